/*
 * Carries the paging and filter values for a job search (limit, offset, search key, source and
 * destination points with radii, travel-date range, trip-type flags and id lists) and lets them
 * cross Android component boundaries as a Parcelable. writeToParcel and the Parcel constructor
 * form a matched pair that walks the same fields in the same order, and CREATOR links that
 * constructor to the framework.
 */
package com.dorrafen.driver.model

import android.os.Parcel
import android.os.Parcelable

class NewJob() : Parcelable {

    /**
     * driverDetailId, driverId and tripReservationId are not written to the parcel, so a copy
     * rebuilt from a Parcel has them null.
     */
    var driverDetailId: Long? = null
    var driverId: Long? = null
    var tripReservationId: Long? = null
    /**
     * Paging defaults ask for the first 10 results starting at offset 0.
     */
    var _limit: Int? = 10
    var _offset: Int? = 0
    var sourceRadius: Double? = 0.0
    var destinationRadius: Double? = 0.0

    var searchkey: String? = null

    var driverdetailid: Long? = null


    var sourceLat: Double = 0.0

    var sourceLong: Double = 0.0

    var destinationLat: Double = 0.0

    var destinationLong: Double = 0.0

    var fromTravelDate: String? = null
    var toTravelDate: String? = null
    var normalTrip: Boolean = false
    var airportPickup: Boolean = false
    var airportDropoff: Boolean = false
    var vehicleGroupIds : ArrayList<Int>? = null
    var sourceAirportDetailIds : ArrayList<Double>? = null
    var destinationAirportDetailIds : ArrayList<Double>? = null


    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding, removing or reordering a
     * field in one method without the other shifts every later read. Nullable numbers go through
     * readValue, whose type tag restores a written null as null.
     */
    constructor(parcel: Parcel) : this() {
        _limit = parcel.readValue(Int::class.java.classLoader) as? Int
        _offset = parcel.readValue(Int::class.java.classLoader) as? Int
        searchkey = parcel.readString()
        driverdetailid = parcel.readValue(Long::class.java.classLoader) as? Long
        sourceLat = parcel.readDouble()
        sourceLong = parcel.readDouble()
        sourceRadius = parcel.readValue(Int::class.java.classLoader) as? Double
        destinationLat = parcel.readDouble()
        destinationLong = parcel.readDouble()
        destinationRadius = parcel.readValue(Int::class.java.classLoader) as? Double
        fromTravelDate = parcel.readString()
        toTravelDate = parcel.readString()
        // Each flag travels as one byte, 1 for true and 0 for false.
        normalTrip = parcel.readByte() != 0.toByte()
        airportPickup = parcel.readByte() != 0.toByte()
        airportDropoff = parcel.readByte() != 0.toByte()
        // readList appends into the list it is given, so each list is created first; a list
        // written as null comes back empty rather than null.
        vehicleGroupIds = ArrayList()
        parcel.readList(vehicleGroupIds!!, Int::class.java.classLoader)
        sourceAirportDetailIds = ArrayList()
        parcel.readList(sourceAirportDetailIds!!, Long::class.java.classLoader)
        destinationAirportDetailIds = ArrayList()
        parcel.readList(destinationAirportDetailIds!!, Long::class.java.classLoader)

    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints every field, including the ones the parcel does not carry.
     */
    override fun toString(): String {
        return "NewJob(driverId=$driverId, _limit=$_limit, _offset=$_offset, searchkey=$searchkey, " +
                "tripReservationId=$tripReservationId, driverdetailid=$driverdetailid, driverDetailId=$driverDetailId, " +
                "sourceLat=$sourceLat, sourceLong=$sourceLong, sourceRadius=$sourceRadius, destinationLat=$destinationLat, " +
                "destinationLong=$destinationLong, destinationRadius=$destinationRadius, " +
                "vehicleGroupIds=$vehicleGroupIds, fromTravelDate=$fromTravelDate, toTravelDate=$toTravelDate, normalTrip=$normalTrip," +
                " airportPickup=$airportPickup, airportDropoff=$airportDropoff, " +
                "sourceAirportDetailIds=$sourceAirportDetailIds, destinationAirportDetailIds=$destinationAirportDetailIds" +
                ")"
    }

    /**
     * The field order here is the wire format that the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(_limit)
        parcel.writeValue(_offset)
        parcel.writeString(searchkey)
        parcel.writeValue(driverdetailid)
        parcel.writeDouble(sourceLat)
        parcel.writeDouble(sourceLong)
        parcel.writeValue(sourceRadius)
        parcel.writeDouble(destinationLat)
        parcel.writeDouble(destinationLong)
        parcel.writeValue(destinationRadius)
        parcel.writeString(fromTravelDate)
        parcel.writeString(toTravelDate)
        parcel.writeByte(if (normalTrip) 1 else 0)
        parcel.writeByte(if (airportPickup) 1 else 0)
        parcel.writeByte(if (airportDropoff) 1 else 0)
        parcel.writeList(vehicleGroupIds)
        parcel.writeList(sourceAirportDetailIds)
        parcel.writeList(destinationAirportDetailIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewJob> = object : Parcelable.Creator<NewJob> {
            override fun createFromParcel(parcel: Parcel): NewJob {
                return NewJob(parcel)
            }

            override fun newArray(size: Int): Array<NewJob?> {
                return arrayOfNulls(size)
            }
        }
    }

}
