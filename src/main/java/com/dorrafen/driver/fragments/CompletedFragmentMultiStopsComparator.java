/*
 * Orders MultiStops ascending by stop number with Kotlin's compareValues, which places a null stop
 * number first.
 */
package com.dorrafen.driver.fragments;

import com.dorrafen.driver.model.MultiStops;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CompletedFragmentMultiStopsComparator<T> implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    return ComparisonsKt.compareValues(((MultiStops)a).getStopNo(), ((MultiStops)b).getStopNo());
  }
}
