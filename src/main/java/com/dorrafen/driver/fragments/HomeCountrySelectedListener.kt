/*
 * Item-selection listener that recolors the first child of the adapter view white each time an
 * item is picked. Clearing the selection leaves the view unchanged.
 */
package com.dorrafen.driver.fragments

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

class HomeCountrySelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {

        // The cast throws if child 0 is a view other than a TextView.
        val textView = parent.getChildAt(0) as TextView?

        if (textView != null) {
            // Child 0 is null before layout, hence the check.
            textView.setTextColor(Color.WHITE)
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
