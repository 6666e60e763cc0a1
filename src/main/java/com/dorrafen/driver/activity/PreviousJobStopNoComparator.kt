/*
 * Orders MultiStops elements by ascending stopNo, and compareValues ranks a null stopNo first.
 */
package com.dorrafen.driver.activity

import com.dorrafen.driver.model.MultiStops
import java.util.Comparator

class PreviousJobStopNoComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int = compareValues((a as MultiStops).stopNo, (b as MultiStops).stopNo)
}
