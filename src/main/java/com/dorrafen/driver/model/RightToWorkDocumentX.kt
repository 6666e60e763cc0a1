/*
 * Pairs a document's expiration date, kept as text, with a day count.
 */
package com.dorrafen.driver.model

data class RightToWorkDocumentX(
    val expirationDate: String,
    val numberOfDaysForExpiration: Int
)
