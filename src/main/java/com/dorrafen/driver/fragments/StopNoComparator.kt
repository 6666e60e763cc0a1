/*
 * Orders items by their stop number, ascending, after casting each one to MultiStops.
 */
package com.dorrafen.driver.fragments

import com.dorrafen.driver.model.MultiStops

class StopNoComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // compareValues puts a null stopNo before any non-null one.
        return compareValues((o1 as MultiStops).stopNo, (o2 as MultiStops).stopNo)
    }
}
