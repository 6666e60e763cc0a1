/*
 * Holds a driver rate profile whose fields are all nullable, and makes it Parcelable so it can be
 * passed between Android components. Numbers go through writeValue and readValue, which keep null
 * across the round trip, while strings use writeString and readString. The parcel constructor must
 * read the fields in exactly the order writeToParcel writes them. CREATOR builds each instance
 * through that constructor.
 */
package com.dorrafen.driver.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RateCardProfile() : Parcelable {
    var driverId: Long? = null

    var rateProfileId: Long? = null

    var driverRateProfileId: Long? = null

    var profileName: String? = null

    var minRate: Float? = null

    var ratePerMile: Float? = null

    var profileType: Int? = null
    var isGlobal: String? = null

    var userGUID: String? = null

    var discountforLongDistance: Float? = null

    /**
     * Gson reads and writes this property under the JSON key isCrossDispatchON.
     */
    @SerializedName("isCrossDispatchON")
    var crossDispatchON: String? = null

    constructor(parcel: Parcel) : this() {
        // The safe cast yields null when the stored value is null or not a Long.
        driverId = parcel.readValue(Long::class.javaPrimitiveType?.classLoader) as? Long
        rateProfileId = parcel.readValue(Long::class.javaPrimitiveType?.classLoader) as? Long
        driverRateProfileId = parcel.readValue(Long::class.javaPrimitiveType?.classLoader) as? Long
        profileName = parcel.readString()
        minRate = parcel.readValue(Float::class.javaPrimitiveType?.classLoader) as? Float
        ratePerMile = parcel.readValue(Float::class.javaPrimitiveType?.classLoader) as? Float
        profileType = parcel.readValue(Int::class.javaPrimitiveType?.classLoader) as? Int
        isGlobal = parcel.readString()
        userGUID = parcel.readString()
        discountforLongDistance = parcel.readValue(Float::class.javaPrimitiveType?.classLoader) as? Float
        crossDispatchON = parcel.readString()
    }

    /**
     * Any added field must be written here and read in the parcel constructor at the same
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(driverId)
        parcel.writeValue(rateProfileId)
        parcel.writeValue(driverRateProfileId)
        parcel.writeString(profileName)
        parcel.writeValue(minRate)
        parcel.writeValue(ratePerMile)
        parcel.writeValue(profileType)
        parcel.writeString(isGlobal)
        parcel.writeString(userGUID)
        parcel.writeValue(discountforLongDistance)
        parcel.writeString(crossDispatchON)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RateCardProfile> {
        override fun createFromParcel(parcel: Parcel): RateCardProfile {
            return RateCardProfile(parcel)
        }

        override fun newArray(size: Int): Array<RateCardProfile?> {
            return arrayOfNulls(size)
        }
    }
}
