package com.dorrafen.driver.model.parcelable

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import java.util.UUID

/**
 * Carries a model object of any type to a ContentFragment, through the fragment's saved state as
 * well. The object itself stays in this process under a generated key; only the key goes into the
 * parcel, so getData returns the very object that was wrapped. After the process is recreated the
 * key finds nothing and getData returns null.
 */
class WrappedModelObject<V> private constructor(private val key: String) : Parcelable {

    /**
     * The wrapped object. The context is not needed to reach it, as the objects are kept in memory.
     */
    @Suppress("UNCHECKED_CAST")
    fun getData(context: Context): V {
        return objects[key] as V
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
    }

    companion object {
        private val objects = HashMap<String, Any?>()

        fun <V> wrap(context: Context, obj: V): WrappedModelObject<V> {
            val key = UUID.randomUUID().toString()
            objects[key] = obj
            return WrappedModelObject(key)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WrappedModelObject<*>> = object : Parcelable.Creator<WrappedModelObject<*>> {
            override fun createFromParcel(parcel: Parcel): WrappedModelObject<*> {
                return WrappedModelObject<Any?>(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WrappedModelObject<*>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
