/*
 * Immutable data class pairing an expiration date string with a day count.
 */
package com.dorrafen.driver.model

data class MotDocument(
    val expirationDate: String,
    val numberOfDaysForExpiration: Int
)
