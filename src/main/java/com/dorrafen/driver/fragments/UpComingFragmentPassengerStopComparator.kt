/*
 * Orders SharedPassengerRes ascending by stopNo using compareValues. A null element throws
 * NullPointerException.
 */
package com.dorrafen.driver.fragments

import com.dorrafen.driver.model.SharedPassengerRes

class UpComingFragmentPassengerStopComparator<T> : Comparator<SharedPassengerRes> {
    override fun compare(a: SharedPassengerRes?, b: SharedPassengerRes?): Int = compareValues(a!!.stopNo, b!!.stopNo)
}
