/*
 * Shows a bottom sheet where the user picks preferred languages from the shared GlobalData
 * singleton and saves them to the server. LanguageAdapter lists preferredLanguageList and marks
 * picks through isSelect, while the tag row mirrors selectedLanguage. Crossing out a tag removes
 * it from both. The first button rebuilds selectedLanguage from the marked items and, if any are
 * marked, sends their primary key ids through CommunicationManager. A status of 1000 notifies the
 * listener and closes the sheet, while the second button notifies and closes without sending
 * anything.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.lujun.androidtagview.TagView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrafen.driver.R
import com.dorrafen.driver.adapter.LanguageAdapter
import com.dorrafen.driver.databinding.PersonalInfoLanguageViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.PersonalInfo
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PersonalInfoLanguageBottom : BottomSheetDialogFragment(), View.OnClickListener,
    LanguageAdapter.LanguageClickListener {
    private lateinit var binding: PersonalInfoLanguageViewBinding
    private var adapter: LanguageAdapter? = null
    /**
     * This singleton is shared with the adapter, so changes to isSelect or selectedLanguage made
     * here are what the list and tags show.
     */
    val mGlobalData: GlobalData? = GlobalData.getInstance()
    /**
     * The caller sets this, and it is called both by the second button and after a successful
     * save.
     */
    var listener: LanguageSelector? = null

    interface LanguageSelector {
        fun languageChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PersonalInfoLanguageViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet cannot be dismissed by swiping or tapping outside, so it closes only through
        // the second button or a save that returns status 1000.
        isCancelable = false
        binding.firstButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
        // Tag positions follow selectedLanguage indices, which onTagCrossClick relies on when it
        // removes by position.
        binding.tagContainer.setTags(mGlobalData?.selectedLanguage)
        // Throws if GlobalData has no instance, since the list is dereferenced with !!.
        adapter = LanguageAdapter(requireContext(), mGlobalData!!.preferredLanguageList, this)
        binding.languageList.adapter = adapter
        adapter?.notifyDataSetChanged()
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
                val key = binding.searchInput.text
                // An empty box clears the filter by passing null; otherwise the trimmed text is
                // used, so a box holding only spaces filters on an empty string.
                if (key.isNotEmpty()) {
                    adapter!!.filter.filter(charSequence?.trim())
                } else {
                    adapter!!.filter.filter(null)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.tagContainer.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {}
            override fun onTagLongClick(position: Int, text: String) {}
            override fun onSelectedTagDrag(position: Int, text: String) {}
            override fun onTagCrossClick(position: Int) {
                try {
                    // The same position is removed from the tag view and from selectedLanguage.
                    // For example, with tags [A, B, C], crossing position 1 removes B from both
                    // lists and then clears isSelect on every list item named B.
                    binding.tagContainer.removeTag(position)
                    val removed = mGlobalData!!.selectedLanguage.removeAt(position)
                    mGlobalData!!.preferredLanguageList.forEach {
                        if (it.setupName == removed) it.isSelect = false
                    }
                    adapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    // Any exception is printed and swallowed, so the sheet stays open.
                    e.printStackTrace()
                }
            }

        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.second_button -> {
                listener?.languageChanged()
                dismiss()
            }

            R.id.first_button -> {
                // selectedLanguage is rebuilt only from the isSelect flags, so whatever the tag
                // row held before is replaced in list order.
                mGlobalData?.selectedLanguage!!.clear()
                for (i in mGlobalData!!.preferredLanguageList.indices) {
                    if (mGlobalData.preferredLanguageList[i].isSelect) {
                        mGlobalData.selectedLanguage.add(
                            mGlobalData.preferredLanguageList[i].setupName!!
                        )
                    }
                }
                // With nothing marked, titleText is shown and no request is sent; otherwise
                // titleText is hidden and the save starts.
                if (mGlobalData.selectedLanguage.size > 0) {
                    binding.titleText.visibility = View.GONE
                    changeLanguage()
                } else {
                    binding.titleText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only redraws the tag row from selectedLanguage and does not change the list flags.
     */
    override fun clickLanguage() {
        binding.tagContainer.setTags(mGlobalData?.selectedLanguage)
    }

    /**
     * The request carries each marked item's primaryKeyId, while selectedLanguage holds setupName
     * strings.
     */
    private fun changeLanguage() {
        val personalInfo = PersonalInfo()
        for (i in mGlobalData!!.preferredLanguageList.indices) {
            if (mGlobalData.preferredLanguageList[i].isSelect) {
                // Throws if PersonalInfo starts with a null preferredLanguages.
                personalInfo.preferredLanguages!!.add(
                    mGlobalData.preferredLanguageList[i].primaryKeyId
                )
            }
        }
        val communicationManager = communicationManager
        if (communicationManager != null) {
            val changeLanguageCall = communicationManager.changeLanguage(personalInfo)
            if (changeLanguageCall != null) {
                changeLanguageCall.enqueue(object : Callback<JsonObject> {
                    @SuppressLint("SetTextI18n")
                    override fun onResponse(
                        call: Call<JsonObject>, response: Response<JsonObject>
                    ) {
                        // Only HTTP 200 with a body is handled; "status" is read as a string and
                        // parsed, so a non-numeric value throws.
                        if (response.code() == 200 && response.body() != null) {
                            val jsonResponse: JsonObject = response.body()!!
                            val statusCode = jsonResponse.get("status").asString.toInt()
                            // When the fragment is not resumed, the result is dropped without
                            // calling the listener or showing a dialog.
                            if (isResumed) {
                                if (statusCode == 1000) {
                                    listener?.languageChanged()
                                    dismiss()
                                } else {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonResponse.get("message").asString,
                                        getString(R.string.ok_dialog),
                                        ""
                                    )
                                }
                            }
                        }
                    }

                    // Network failures are ignored, and the sheet stays open with no message.
                    override fun onFailure(
                        call: Call<JsonObject>, t: Throwable
                    ) {
                    }
                })
            }
        }
    }

    companion object {
        const val TAG = "PersonalInfoLanguageBottom"
    }

    /**
     * Each access asks for the instance again, so a null result simply skips the save.
     */
    private val communicationManager: CommunicationManager?
        get() = CommunicationManager.Companion.getInstance()

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }
}
