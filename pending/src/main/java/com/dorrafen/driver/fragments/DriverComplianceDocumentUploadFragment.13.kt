package com.dorrafen.driver.fragments

import app.listeners.ComplianceDocumentListener
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.utils.BackPressCallback
import app.utils.PrefKeys
import preferences.PreferenceStore
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.Model
import com.dorrafen.driver.model.ViewDocument

import java.util.ArrayList

@FragmentConfiguration(transition = FragmentConfiguration.Transition.None, isEntryFragment = false, removeAfterDone = false)
class DriverComplianceDocumentUploadFragment : ContentFragment<Void>(),
    ComplianceDocumentListener,
    View.OnClickListener, VRMFlowEditBottom.VRMEditListener,
    VRMFlowSuccessBottom.VRMSuccessListener {

    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    /**
     * Set to 2 together with getDocumentVehicleDetails, and to 3 to 5 together with
     * getDocumentDetails.
     */
    private var key: Int? = null
    private var modelId: Long? = null

    private var viewDocumentExit: ViewDocument? = null

    private var previewOn: Boolean? = false
    private var vrmNavigation: Boolean? = false

    /**
     * An empty string means no image has been picked yet.
     */
    private var uploadImagePath: String? = ""

    private var modelArrayList: ArrayList<Model>? = null

    private var brandId: Long? = 0

    private var editableRelease: String? = ""

    private var luxuryVehicle: Boolean? = false
    private var luxuryPeriod: Int? = null

    private var mNumberOfSeats: String? = ""
    private var yearOfRelease: String? = ""

    private var statusId: String? = ""
    private var imageChange: Boolean = false
    private var deActive: Boolean? = false

    /**
     * statusId is stored before the step is checked, so it is kept even when step is outside 0..4,
     * which changes nothing else. For steps 2 to 4, key is step + 1 (2 gives 3, 4 gives 5), and
     * vrmNavigation makes the next back press return to the vehicle form.
     */
    override fun navigationSuccessFlow(step: Int, statusId: String) {
        this.statusId = statusId
        when (step) {
            0 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "true")
                callVrmFlow()
            }

            1 -> {
                (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "default")
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                getDocumentVehicleDetails()
                callBrandWebservice()
            }

            2 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "true")
                key = 3
                vrmNavigation = true
                binding.layoutFinal.visibility = View.GONE
                getDocumentDetails()
            }

            3 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "true")
                key = 4
                vrmNavigation = true
                binding.layoutFinal.visibility = View.GONE
                getDocumentDetails()
            }

            4 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "true")
                key = 5
                vrmNavigation = true
                binding.layoutFinal.visibility = View.GONE
                getDocumentDetails()
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Brand picker result
            222 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val selectedImageName = data?.getStringExtra("selectedFrom")
                    // equals on a nullable String gives false for a missing extra, so a result
                    // without "selectedFrom" takes the brand-and-model branch.
                    if (selectedImageName.equals("FILTER")) {
                        val brand_name = data?.getStringExtra("vehicleBrandName")
                        binding.editDocumentNumber.setText(brand_name.toString())
                        // The brand id comes back as a string. A missing or non-numeric value
                        // throws here before any field is reset.
                        brandId = data?.getStringExtra("vehicleBrandId")!!.toLong()

                        // A brand id of 0 or less loads no models, and the cached model list is
                        // emptied instead.
                        if (brandId!! > 0) {
                            callModelWebservice()
                        } else {
                            modelArrayList?.clear()
                        }

                        // A new brand makes the old model, seat count and release year invalid, so
                        // they are blanked and modelId goes back to 0.
                        binding.editAddress.setText("")
                        binding.editExpiryDate.setText("")
                        binding.editFinal.setText("")
                        modelId = 0
                        mNumberOfSeats = null
                        this.yearOfRelease = null
                        modelId = 0

                    } else {
                        // This result carries brand and model together, so all model extras must
                        // be present. A null or non-numeric passenger count or luxury period
                        // throws.
                        val brand_name = data?.getStringExtra("vehicleBrandName")
                        binding.editDocumentNumber.setText(brand_name.toString())
                        brandId = data?.getStringExtra("vehicleBrandId")!!.toLong()

                        modelArrayList?.clear()

                        val modelName = data.getStringExtra("modelName")
                        binding.editAddress.setText(modelName.toString())
                        modelId = data.getStringExtra("vehicleModelId")!!.toLong()
                        val releaseYear = data.getStringExtra("yearOfRelease")
                        this.editableRelease = releaseYear.toString()
                        binding.editFinal.setText(releaseYear!!)

                        var boolLuxury = data.getStringExtra("luxury")
                        luxuryVehicle = boolLuxury!!.toBoolean()
                        binding.checkAgree.isChecked = luxuryVehicle!!


                        var noOfPassengers = data.getStringExtra("noOfPassengers")
                        var passengers = noOfPassengers!!.toInt()
                        binding.editExpiryDate.setText(passengers.toString())

                        var period = data.getStringExtra("luxuryPeriod")
                        luxuryPeriod = period!!.toInt()

                        // Model id 0 shows the luxury checkbox and hides the header.
                        if (modelId == 0L){
                            binding.checkAgree.visibility = View.VISIBLE
                            binding.layoutHeader.visibility = View.INVISIBLE
                        }

                    }


                }
            }

            100 -> {
                if (resultCode == Activity.RESULT_OK) {

                    val imgCode = data!!.getStringExtra("codeNumber")

                }

            }

            // Cropped image result
            1 -> if (resultCode == Activity.RESULT_OK) {
                val imgPath = Uri.parse(
                    data!!.getStringExtra(PrefKeys.Extras.outputUriKey())
                )
                showCroppedImage(createTempFileProfile(imgPath))

            } else {
                // A cancelled crop is silent. Any other non-OK result must carry "error_msg" in a
                // non-null Intent, or the !! throws.
                if (resultCode != Activity.RESULT_CANCELED) {
                    val e1 = data!!.getStringExtra("error_msg")
                    Toast.makeText(requireActivity(), e1, Toast.LENGTH_LONG).show()
                }
            }

            // Model picker result
            333 -> {

                if (resultCode == Activity.RESULT_OK) {

                    val modelName = data?.getStringExtra("modelName")
                    binding.editAddress.setText(modelName.toString())
                    modelId = data?.getStringExtra("vehicleModelId")!!.toLong()
                    val releaseYear = data.getStringExtra("yearOfRelease")
                    this.editableRelease = releaseYear.toString()
                    binding.editFinal.setText(releaseYear!!)

                    var boolLuxury = data.getStringExtra("luxury")
                    luxuryVehicle = boolLuxury!!.toBoolean()
                    binding.checkAgree.isChecked = luxuryVehicle!!


                    var noOfPassengers = data.getStringExtra("noOfPassengers")
                    var passengers = noOfPassengers!!.toInt()
                    binding.editExpiryDate.setText(passengers.toString())

                    var period = data.getStringExtra("luxuryPeriod")
                    luxuryPeriod = period!!.toInt()

                    // This runs after luxuryVehicle and luxuryPeriod are set, so it sees the newly
                    // picked model's values.
                    luxuryTypeConsider()

                }

            }
        }
    }

    /**
     * Back presses are handled in a fixed order: preview, then the VRM document steps, then the
     * deactivated state, then unsaved image changes. Each case returns, so only one runs per
     * press.
     */
    override fun onBackPressed(callback: BackPressCallback) {

        if (previewOn!!) {
            setToolbarName(viewDocumentExit?.previousDocument?.status)
            binding.layoutBottom.visibility = View.VISIBLE
            binding.layoutFrontContainer.visibility = View.GONE
            previewOn = false
            return
        }

        if (vrmNavigation!!) {
            vrmNavigation = false
            binding.layoutNotice.visibility = View.VISIBLE
            binding.layoutAttachmentAlt.visibility = View.GONE
            binding.textSectionThree.visibility = View.GONE
            clearDoc()
            key = 2
            // With no previous document, statusId becomes the four-letter string "null", not a
            // Kotlin null.
            statusId = if (viewDocumentExit?.previousDocument != null) {
                viewDocumentExit?.previousDocument?.status.toString()
            } else {
                "null"
            }

            // The VRM document steps go back to the vehicle form, so key 2 and the vehicle and
            // brand reloads match what step 1 of navigationSuccessFlow does.
            getDocumentVehicleDetails()
            callBrandWebservice()
            return
        }

        if (deActive!!) {
            // HomeFragment is posted before the info fragment, so the info fragment is the last
            // switch requested.
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java));
            PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_DE_ACTIVE_CALL", "default")
            PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_PENDING_VIEW", "default")
            PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_EDITED", "default")
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceDocumentInfoFragment::class.java))
            return
        }

        // An empty uploadImagePath counts as no image chosen, so the discard prompt only appears
        // once an image has been set and changed. The press stops here while the dialog is shown.
        if (imageChange && uploadImagePath!!.isNotEmpty()) {
            Dialog.customAlertDialog(
                requireActivity(),
                "Do you want to discard the document changes ?",
                "Yes",
                "No",
                {
                    agreeDialog?.dismiss()
                },
                {
                    agreeDialog?.dismiss()
                })

            return
        }

        (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_PENDING_VIEW", "default")
        (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "default")
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceDocumentInfoFragment::class.java))

    }


}
