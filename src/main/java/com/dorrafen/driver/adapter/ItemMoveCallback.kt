/*
 * Lets an ItemTouchHelper drag rows up or down only, passing each step of a drag to the
 * ItemReorderAdapter's moveItem as a pair of adapter positions; the swipe flags are 0, so swiping
 * is off.
 */
package com.dorrafen.driver.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ItemMoveCallback(private val adapter: ItemReorderAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP.or(ItemTouchHelper.DOWN), 0)
    }

    override fun onMove(recyclerView: RecyclerView, source: ViewHolder, target: ViewHolder): Boolean {
        adapter.moveItem(source.bindingAdapterPosition, target.bindingAdapterPosition)
        // Returning true tells ItemTouchHelper the move was accepted, so the drag carries on from
        // the new position.
        return true
    }

    override fun onSwiped(viewHolder: ViewHolder, i: Int) {// Do nothing
    }
}
