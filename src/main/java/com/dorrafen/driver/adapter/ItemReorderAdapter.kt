package com.dorrafen.driver.adapter

/**
 * What ItemMoveCallback needs from the list it reorders. A drag reaches moveItem, which hands the
 * two positions to areItemsSame, where the adapter swaps the rows.
 */
interface ItemReorderAdapter {

    fun areItemsSame(fromPosition: Int, toPosition: Int): Boolean

    fun moveItem(fromPosition: Int, toPosition: Int) {
        areItemsSame(fromPosition, toPosition)
    }
}
