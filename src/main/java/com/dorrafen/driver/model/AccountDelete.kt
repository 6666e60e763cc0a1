/*
 * Carries a reason and a password for deleting an account; both default to empty strings.
 */
package com.dorrafen.driver.model

class AccountDelete {
    var deleteReason: String = ""
    var password: String = ""
}
