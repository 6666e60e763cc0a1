/*
 * Serializable container of bank names, vehicle types and right-to-work documents, each starting
 * as an empty list.
 */
package com.dorrafen.driver.model

import java.io.Serializable
import java.util.ArrayList

class Data : Serializable {
    var bankNames: List<BankName> = ArrayList()
    var vehicleTypes: List<VehicleType> = ArrayList()
    var rightToWorkDocuments: List<RightToWorkDocument> = ArrayList()
}
