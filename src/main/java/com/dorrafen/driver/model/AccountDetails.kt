/*
 * Groups CardDetails lists under four payment kinds, each starting empty rather than null.
 */
package com.dorrafen.driver.model

class AccountDetails {
    var card: ArrayList<CardDetails> = ArrayList()
    var cash: ArrayList<CardDetails> = ArrayList()
    var account: ArrayList<CardDetails> = ArrayList()
    var directDebit: ArrayList<CardDetails> = ArrayList()
}
