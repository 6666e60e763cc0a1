/*
 * Declares a check of whether an old and a new list position hold the same item.
 */
package com.dorrafen.driver.adapter;

public interface ItemComparator {
    boolean areItemsSame(int oldPosition, int newPosition);
}
