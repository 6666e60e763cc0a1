/*
 * Pairs two mutable document lists, each starting empty rather than null.
 */
package com.dorrafen.driver.model

import com.dorrafen.driver.model.response.DocumentDetailsList

import java.util.ArrayList

class DocumentDetails {
    var documentDetailList: ArrayList<DocumentDetailsList> = ArrayList()
    var documentExpiryList: ArrayList<DocumentExpiryList> = ArrayList()
}
