package com.dorrafen.driver.fragments

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

class RegistrationDriverFragmentOnInjectionHappened10 : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {

        val textView = parent.getChildAt(0) as TextView?

        if (textView != null) {
            // -0x1 is 0xFFFFFFFF, opaque white. Child 0 is null before layout, hence the check.
            textView.setTextColor(-0x1)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
