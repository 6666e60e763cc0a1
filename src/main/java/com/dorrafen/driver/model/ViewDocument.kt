/*
 * Serializable holder of current and previous documents plus a dependent-document list that starts
 * empty.
 */
package com.dorrafen.driver.model

import java.io.Serializable
import java.util.ArrayList

class ViewDocument : Serializable {

    var activeDocument: ActiveDocument? = null
    var previousDocument: ActiveDocument? = null
    var dependentDocumentList = ArrayList<VRMDependentDoc>()
}
