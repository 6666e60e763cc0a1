package com.dorrafen.driver.fragments

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

class RegistrationDriverFragmentOnInjectionHappened8 : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {

        val textView = parent.getChildAt(0) as TextView?

        if (textView != null) {
            // -0x1000000 is 0xFF000000, opaque black. Child 0 is null before layout, hence the
            // check.
            textView.setTextColor(-0x1000000)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
