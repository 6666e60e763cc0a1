/*
 * Colours the first child of an AdapterView white on each selection; for a Spinner that is the
 * shown item. A null child is skipped, and clearing the selection changes nothing.
 */
package com.dorrafen.driver.fragments

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

class WhiteSelectedTextListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        (parent.getChildAt(0) as TextView?)?.setTextColor(Color.WHITE)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
