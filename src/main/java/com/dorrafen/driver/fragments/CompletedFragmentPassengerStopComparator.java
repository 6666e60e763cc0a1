/*
 * Orders SharedPassengerRes entries ascending by stop number through Kotlin's compareValues,
 * putting a null stop number before all others. Any other element type fails the cast.
 */
package com.dorrafen.driver.fragments;

import com.dorrafen.driver.model.SharedPassengerRes;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CompletedFragmentPassengerStopComparator<T> implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    return ComparisonsKt.compareValues(((SharedPassengerRes)a).getStopNo(), ((SharedPassengerRes)b).getStopNo());
  }
}
