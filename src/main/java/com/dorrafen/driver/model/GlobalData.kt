/*
 * Process-wide singleton that holds mutable app state shared between screens. This includes route
 * endpoints and multi-stop lists, a notification counter, proof/invoice/cancel image lists,
 * language and vehicle-group selections, and shared-job lists. getInstance creates the one
 * instance lazily, and callers then read and write the fields directly without locking.
 * clearGlobalData resets only the route and counter fields, so every other list keeps its
 * contents.
 */
package com.dorrafen.driver.model

import com.google.android.gms.maps.model.LatLng
import com.dorrafen.driver.model.response.InvoiceImageResponse
import com.dorrafen.driver.model.response.LanguageList
import com.dorrafen.driver.model.response.PendingJobResponse
import com.google.gson.annotations.SerializedName

class GlobalData private constructor() {

    var source: String? = null
    var destination: String? = null
    var latLngSource: LatLng? = null
    var latLngDestination: LatLng? = null
    var multiStopList = ArrayList<String>()
    var multiStopLatLngList = ArrayList<LatLng>()
    var newJobNotificationCount = 0
    /**
     * When Gson serializes or deserializes GlobalData, this property maps to the JSON key
     * "redirectTo".
     */
    @SerializedName("redirectTo")
    var redirectToScreen: String? = null
    var pendingJobWidgetItem: PendingJobResponse? = null
    var attachProofList = ArrayList<String>()
    var invoiceImageList = ArrayList<InvoiceImageResponse>()
    var cancelImageList = ArrayList<CancelPreSignResponse>()
    var preferredLanguageList = ArrayList<LanguageList>()
    var selectedLanguage = ArrayList<String>()
    var googleSheetList = java.util.ArrayList<GoogleSheet>()
    var eTagList1 = ArrayList<String>()
    var eTagList2 = ArrayList<String>()
    var eTagList3 = ArrayList<String>()
    var eTagList4 = ArrayList<String>()
    var eTagList5 = ArrayList<String>()
    var eTagList6 = ArrayList<String>()
    var eTagList7 = ArrayList<String>()
    var eTagList8 = ArrayList<String>()
    var idList = ArrayList<Long>()
    var isMessageSkipped = false
    var dashBoardViewList = ArrayList<DashboardModel>()
    var preferredVehicleGroupList = ArrayList<VehicleGroup>()
    var selectedVehicleGroup = ArrayList<String>()
    var startVehicleGroup = ArrayList<VehicleGroup>()
    var sharedJobList = arrayListOf<SharedPassengerRes>()
    var sharedJobAddress = arrayListOf<String>()
    var detailsJobAddress = arrayListOf<String>()
    var detailsSharedJobList = arrayListOf<SharedPassengerRes>()

    /**
     * Clears the multi-stop lists, the source/destination text and the counter; latLngSource and
     * latLngDestination keep their values.
     */
    fun clearGlobalData() {
        multiStopList.clear()
        multiStopLatLngList.clear()
        source = null
        destination = null
        newJobNotificationCount = 0
    }


    companion object {
        /**
         * Volatile lets the unlocked first null check see a fully built instance, and the second
         * check inside synchronized ensures at most one is created.
         */
        @Volatile
        private var mGlobalData: GlobalData? = null

        fun getInstance(): GlobalData {
            if (mGlobalData == null) {
                synchronized(this) {
                    if (mGlobalData == null) {
                        mGlobalData = GlobalData()
                    }
                }
            }
            // The cast cannot fail, because the field is only ever assigned a non-null instance
            // above.
            return mGlobalData as GlobalData
        }

    }
}
