/*
 * Pairs a number with a mutable selection flag that starts unselected.
 */
package com.dorrafen.driver.model

data class Sample(
    var number: Int,
    var isSelected: Boolean = false
)
