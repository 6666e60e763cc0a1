/*
 * Keeps one shared, mutable registration state: document paths, status strings for each section, a
 * home-address flag, the selected document index, status data, preference data and static data.
 */
package com.dorrafen.driver.model

import com.google.gson.annotations.SerializedName
import com.dorrafen.driver.model.response.NewData

/**
 * The private constructor leaves getInstance as the only way to obtain an instance.
 */
class RegistrationModel private constructor() {
    var rtw_Path2: String? = null
    var rtw_path_1: String? = null
    var dvla_Path1: String? = null
    var dvla_Path2: String? = null
    var vehiclePhotoPath1: String? = null
    var vehiclePhotoPath2: String? = null
    var insurance_path: String? = null
    var mot_path: String? = null
    var driverProfileStatus: String? = null
    var vehicleProfileStatus: String? = null
    var bankProfileStatus: String? = null
    var isSameAsHomeAddress: Boolean = false
    var selectedDocumentIndex: Int = 0
    var statusData: StatusData? = null
    /**
     * Gson reads and writes this field under the JSON key "ProfileImage".
     */
    @SerializedName("ProfileImage")
    var profileImage: String? = null
    var dvlaLicenseImage: String? = null
    var otherImage: String? = null
    var phv_license_path: String? = null
    var phd_license_path: String? = null
    var dvla_license_path: String? = null
    var vehicle_registration_path: String? = null
    var rtw_path: String? = null
    var other_path: String? = null
    var preferenceData: NewData? = null
    var staticData: Data? = null

    /**
     * This drops only the shared reference. The next getInstance call builds a fresh model with
     * default values, while callers still holding the old object keep its data.
     */
    fun clearInstance() {
        mRegistrationModel = null
    }

    companion object {
        @Volatile
        private var mRegistrationModel: RegistrationModel? = null
        @Synchronized
        fun getInstance(): RegistrationModel? {
            // The model is created lazily, on the first call or on the first call after
            // clearInstance.
            if (mRegistrationModel == null) {
                mRegistrationModel = RegistrationModel()
            }
            return mRegistrationModel
        }
    }


}
