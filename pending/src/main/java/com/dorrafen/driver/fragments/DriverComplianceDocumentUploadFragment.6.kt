package com.dorrafen.driver.fragments

import app.listeners.ComplianceDocumentListener
import app.resources.DrawableIds
import preferences.PreferenceStore
import app.utils.NavigationIcon

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.ViewDocument

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class DriverComplianceDocumentUploadFragment : ContentFragment<Void>(),
    ComplianceDocumentListener, VRMFlowEditBottom.VRMEditListener,
    View.OnClickListener, VRMFlowSuccessBottom.VRMSuccessListener {

    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    private var viewDocumentExit: ViewDocument? = null
    private var statusId :String? = null
    private var uploadNewDoc : Boolean? = null
    private var imageChange : Boolean = false
    private lateinit var editedYear : String
    private var currentYear : Int? = null
    private var luxuryPeriod : Int? = null
    private var key : Int? = null
    private var modelId: Long? = null
    private var luxuryVehicle : Boolean? = null
    private var expiry : Int? = null


    /**
     * Each call registers another watcher on the same field, so calling this twice runs every
     * branch twice per keystroke.
     */
    private fun luxuryTypeConsider(){
        binding.editFinal.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int,after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Reassigned on every change, so editedYear always holds the full current text,
                // not just the typed characters.
                editedYear = charSequence.toString()
                // Any exception is only printed. That covers a null luxuryVehicle, luxuryPeriod,
                // currentYear or app context, and non-digit text that fails toInt(). The views
                // then keep whatever they showed before.
                try {
                    if (luxuryVehicle!!) {
                        // Only a four-character entry is judged; shorter or longer text falls to
                        // the non-luxury display.
                        if (editedYear.length == 4) {
                            // A modelId of exactly 0 swaps the result header for the agreement
                            // checkbox; a null modelId is treated like any non-zero id.
                            if (modelId == null || modelId!! != 0L) {
                                binding.checkAgree.isInvisible= true
                                binding.layoutHeader.isInvisible =false
                                // Luxury means the entered year plus luxuryPeriod reaches
                                // currentYear. With luxuryPeriod 5, a year five or fewer years
                                // before currentYear is luxury, and a year six years before is
                                // not.
                                if (editedYear.toInt() + luxuryPeriod!! >= currentYear!!) {
                                    // Only the luxury result ticks the box automatically; this
                                    // branch never clears it.
                                    binding.checkAgree.isChecked = true
                                    binding.textRequired.text = "Your vehicle is considered as LUXURY"
                                    binding.imageFrontPreview.setImageDrawable( ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.luxuryIcon))
                                } else {
                                    binding.textRequired.text = "Your vehicle is considered as NON LUXURY"
                                    binding.imageFrontPreview.setImageDrawable( ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.nonLuxuryIcon))
                                }
                            } else {
                                binding.checkAgree.isInvisible = false
                                binding.layoutHeader.isInvisible = true
                            }
                        } else {
                            if (modelId == null || modelId!! != 0L) {
                                binding.checkAgree.isInvisible = true
                                binding.layoutHeader.isInvisible = false
                                binding.checkAgree.isChecked = false
                                binding.textRequired.text = "Your vehicle is considered as NON LUXURY"
                                binding.imageFrontPreview.setImageDrawable(ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.nonLuxuryIcon)
                                )
                            } else {
                                binding.checkAgree.isInvisible = false
                                binding.layoutHeader.isInvisible = true
                                binding.checkAgree.isChecked = false
                            }
                        }
                    } else {
                        // When luxuryVehicle is false, the entered text is never judged and the
                        // result is always non-luxury.
                        binding.checkAgree.isInvisible = true
                        binding.layoutHeader.isInvisible = false
                        binding.checkAgree.isChecked = false
                        binding.textRequired.text = "Your vehicle is considered as NON LUXURY"
                        binding.imageFrontPreview.setImageDrawable(ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.nonLuxuryIcon))
                    }
                }catch (exception:Exception){
                    exception.printStackTrace()
                }
                }
            })
    }

    private fun navigateScreen(){
        // The check is against the text "null", not a null reference, so only that text skips the
        // method; any other value must be decimal digits, because the toInt() calls below throw on
        // anything else and nothing here catches it.
        if (statusId != "null"){
            // Both branches handle each status the same way, so expiry only has to be non-null
            // here; !! throws otherwise.
            if (expiry!! < 0){
                // Status 1 opens the pending document for editing. Status 2 and any status other
                // than 1, 3 or 4 start a fresh upload. Statuses 3 and 4 change nothing.
                when(statusId!!.toInt()){
                    1 -> {
                        setToolbarName(viewDocumentExit?.previousDocument?.status)
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.VISIBLE
                        // Stored as the string "true", not a boolean, so readers of
                        // DOC_PENDING_VIEW must compare text.
                        PreferenceStore.getInstance(App.getAppContext()!!)?.putString("DOC_PENDING_VIEW","true")
                        imageChange = false
                        // A key of 2 loads the pending vehicle document; a null or any other key
                        // loads the general pending document.
                        if (key != null && key == 2){
                            setPendingVehicleDoc()
                        }else{
                            setPendingDoc()
                        }
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            name = "Edit Request",
                            icon = NavigationIcon.BACK, true, false, true
                        )
                    }
                    2 -> {
                        // uploadNewDoc is set and the old document cleared before the upload
                        // section is shown, so the new request starts with no leftover attachment.
                        uploadNewDoc = true
                        clearDoc()
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.GONE
                        binding.imageSection.visibility = View.GONE
                        binding.layoutSection.isVisible = true
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            name = "New Request",
                            icon = NavigationIcon.BACK, true, false, true
                        )
                    }
                    3, 4 -> {
                        // These statuses leave the screen unchanged
                    }
                    else -> {
                        uploadNewDoc = true
                        clearDoc()
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.GONE
                        binding.imageSection.visibility = View.GONE
                        binding.layoutSection.isVisible = true
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            name = "New Request",
                            icon = NavigationIcon.BACK, true, false, true
                        )
                    }
                }
            }else {
                when(statusId!!.toInt()){
                    1 -> {
                        setToolbarName(viewDocumentExit?.previousDocument?.status)
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.VISIBLE
                        PreferenceStore.getInstance(App.getAppContext()!!)?.putString("DOC_PENDING_VIEW", "true")
                        imageChange = false
                        if (key != null && key == 2){
                            setPendingVehicleDoc()
                        }else{
                            setPendingDoc()
                        }
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            name = "Edit Request",
                            icon = NavigationIcon.BACK, true, false, true
                        )
                    }
                    2 -> {
                        uploadNewDoc = true
                        clearDoc()
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.GONE
                        binding.imageSection.visibility = View.GONE
                        binding.layoutSection.isVisible = true
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            name = "New Request",
                            icon = NavigationIcon.BACK, true, false, true
                        )
                    }
                    3, 4 -> {
                        // These statuses leave the screen unchanged
                    }
                    else -> {
                        uploadNewDoc = true
                        clearDoc()
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.GONE
                        binding.imageSection.visibility = View.GONE
                        binding.layoutSection.isVisible = true
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            name = "New Request",
                            icon = NavigationIcon.BACK, true, false, true
                        )
                    }
                }
            }
        }
    }
}
