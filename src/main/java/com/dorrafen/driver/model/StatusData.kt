/*
 * Holds registration status: bank flag, ids, status text, support entries and a document list
 * whose getter strips fixed names.
 */
package com.dorrafen.driver.model

import java.util.Arrays
import java.util.Vector

class StatusData {
    var bankAccountAdded: Boolean? = null

    var customerId: String? = null

    // Drops entries listed in filterList before returning the list
    var documentList: MutableList<String>? = ArrayList()
        get() {
            // Removal goes through the stored list's own iterator, so ["DL", "Passport"] becomes
            // ["Passport"] in both the result and the field. A null field is returned as null.
            field?.apply {
                val iterator = this.iterator()
                while (iterator.hasNext()) {
                    if (filterList.contains(iterator.next())) {
                        iterator.remove()
                    }
                }
            }
            return field
        }

    var driverDetailId: Long? = null

    var registrationStatus: String? = null

    var supportDetailEntity: List<SupportDetailEntity> = ArrayList()

    companion object {
        // Matching uses exact, case-sensitive equality.
        private val filterList = Vector<String>(Arrays.asList("DL", "Social security number", "Local residence proof"))

    }
}
