/*
 * Carries a password check result: strength score, reason text, per-rule flags and an overall
 * validity flag.
 */
package com.dorrafen.driver.model

data class PasswordStrength(
    var strength: Int? = 0,
    var reason: String? = "",
    var isDigit: Boolean = false,
    var isUpper: Boolean = false,
    var isLower: Boolean = false,
    var isSpecial: Boolean = false,
    var isLength: Boolean = false,
    var isValid: Boolean = false
)
