/*
 * Orders MultiStops ascending by stopNo using compareValues. A null element throws.
 */
package com.dorrafen.driver.fragments

import com.dorrafen.driver.model.MultiStops

class UpComingFragmentMultiStopsComparator<T> : Comparator<MultiStops> {
    override fun compare(a: MultiStops?, b: MultiStops?): Int = compareValues(a!!.stopNo, b!!.stopNo)
}
