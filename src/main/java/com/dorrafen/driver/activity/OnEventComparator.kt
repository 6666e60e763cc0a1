/*
 * Orders NewPreBookingJob elements by remainingTime, smallest first, and compareValues places a
 * null remainingTime first.
 */
package com.dorrafen.driver.activity

import com.dorrafen.driver.model.NewPreBookingJob
import java.util.Comparator

class OnEventComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int = compareValues((a as NewPreBookingJob).remainingTime, (b as NewPreBookingJob).remainingTime)
}
