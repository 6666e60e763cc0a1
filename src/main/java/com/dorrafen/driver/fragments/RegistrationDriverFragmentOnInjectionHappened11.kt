package com.dorrafen.driver.fragments

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

class RegistrationDriverFragmentOnInjectionHappened11 : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        (parent.getChildAt(0) as TextView?)?.setTextColor(-0x1)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
