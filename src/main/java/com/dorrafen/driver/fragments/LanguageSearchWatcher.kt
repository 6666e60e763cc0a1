/*
 * Refilters the fragment's adapter on every text change: the trimmed text becomes the constraint,
 * or null when the search box is empty.
 */
package com.dorrafen.driver.fragments

import android.text.Editable
import android.text.TextWatcher

/**
 * Filters fragment.adapter as the search text changes.
 */
class LanguageSearchWatcher (private var fragment: RegistrationDriverFragment): TextWatcher {



    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * Emptiness is read from mEtSearch rather than s, and trim drops every char at or below space,
     * so text of only spaces still filters.
     */
    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) { if (fragment.mEtSearch!!.text.length > 0) fragment.adapter!!.getFilter().filter(
        s.trim { it <= ' ' }) else fragment.adapter!!.getFilter().filter(
        null
    )
    }

    override fun afterTextChanged(s: Editable) {}
}
