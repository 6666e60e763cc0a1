package com.dorrafen.driver.model

class CancelReasonList {
    var tripCancelReasonId: Int = 0
    var cancelReason: String? = null
    var applyOnDriverApp: String? = null
    var applyOnCustomerApp: String? = null
    var applyOnCPanel: String? = null

    var boolApplyOnDriverApp: String? = null
    var boolApplyOnCustomerApp: String? = null
    var boolApplyOnCPanel: String? = null
    var resp: Boolean?=null
    var msg:String?= null


    override fun toString(): String {
        // Returns only the reason text, or an empty string when cancelReason is null.
        return cancelReason ?: ""
    }

}
