/*
 * Bottom sheet with a close button. When its view is created, it writes "open" under the
 * text-to-speech preference key and registers itself as the button's click listener. A tap on that
 * button dismisses the sheet.
 */
package com.dorrafen.driver.fragments

import preferences.PreferenceStore
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.utils.PrefKeys
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrafen.driver.app.App

class TextToSpeechBottom : BottomSheetDialogFragment(), View.OnClickListener{
    companion object {
        const val TAG = "AppearanceBottom"
    }

    override fun onClick(v: View?) {
        // Only clicks whose view id is the close button dismiss the sheet, and clicks from any
        // other view are ignored.
        if (v?.id == ResourceIds.btn_close) {
            dismiss()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(LayoutIds.text_to_speech_bottom, container, false);
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context: Context = App.Companion.getAppContext()!!
        // Unlike the context, the store is used null-safely, so a missing store skips the write.
        val pref: PreferenceStore? = PreferenceStore.getInstance(context)
        pref?.putString(PrefKeys.textToSpeechKey(), "open")


        view.findViewById<Button>(ResourceIds.btn_close).setOnClickListener(this);
    }
}
