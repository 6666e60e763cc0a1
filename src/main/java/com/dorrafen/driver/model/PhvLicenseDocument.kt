/*
 * Pairs an expiration date string with an integer day count.
 */
package com.dorrafen.driver.model

data class PhvLicenseDocument(
        val expirationDate: String,
        val numberOfDaysForExpiration: Int
        )
