/*
 * Shows a driver's vehicle record fetched from the server and lets the driver change two settings,
 * baby seat availability and cross dispatch, with switches. On injection, if the device reports a
 * Wi-Fi or mobile connection, a loading dialog opens and the details are requested; the reply
 * fills the views and seeds the old* fields with the saved switch values. Switch clicks store the
 * chosen value in the current* fields and show the save bar whenever it differs from the saved
 * one. The action button then sends one request per changed setting, and each successful save
 * copies current into old and hides the bar once neither setting differs.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.DriverComplianceVehicleInfoViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.VehicleInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class DriverComplianceVehicleInfoFragment : ContentFragment<Void>() {

    /**
     * Assigned in onInjectionHappened; the `!!` uses below rely on that having run first.
     */
    private var appUtils: AppUtils? = null
    /**
     * Bound in onViewCreated; reading it earlier throws UninitializedPropertyAccessException, as
     * with any lateinit property.
     */
    public lateinit var binding: DriverComplianceVehicleInfoViewBinding

    /**
     * Starts false and is only ever set to true, so the success toast appears at most once per
     * fragment instance.
     */
    private var showMessage: Boolean? = false

    /**
     * Saved values, taken from the server in setVehicleDetails or from a successful save; null
     * until the details have loaded.
     */
    private var oldStateBaby: Boolean? = null
    private var oldDispatch: Boolean? = null

    /**
     * Values picked on the switches; null until the switch is first tapped, and the action button
     * treats null as "not changed".
     */
    var currentStateBaby: Boolean? = null
    var currentDispatch: Boolean? = null

    /**
     * Sends a fresh VehicleInfo holding only the baby seat value; the reply is handled later on
     * the callback, after this method returns.
     */
    private fun changeBabySeat() {

        val vehicleInfo = VehicleInfo()
        vehicleInfo.babySeatAvailable = currentStateBaby
        // This loading dialog is closed by dismissProgressDialog in the callback branches below.
        appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }

        communicationManager?.changeBabySeat(vehicleInfo)?.enqueue(object :
            Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils?.dismissProgressDialog(requireContext())
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                // A non-200 reply only closes the loading dialog; the switch and save bar keep
                // their state, so the driver can press save again.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val baseResponse = response.body()
                        // The status field is read as a string and parsed; a non-numeric value
                        // makes parseInt throw NumberFormatException.
                        val status = Integer.parseInt(baseResponse!!.get("status").asString)
                        appUtils?.dismissProgressDialog(requireContext())
                        // Only status 1000 counts as success; any other status shows the server's
                        // message, and oldStateBaby stays unchanged, so the save bar stays
                        // visible.
                        if (status == 1000) {
                            // This records the baby seat value as saved, and hides the save bar
                            // unless a cross dispatch change is still unsaved.
                            oldStateBaby = currentStateBaby
                            if (currentDispatch == null || oldDispatch == currentDispatch) {
                                binding.vehicleInfoSaveLay.visibility = View.GONE
                            }
                            showSuccessMsg()
                        } else {
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                baseResponse.get("message").asString,
                                getString(StringIds.okButton), ""
                            )
                        }
                    }
                } else {
                    appUtils?.dismissProgressDialog(requireContext())
                }
            }
        })
    }

    /**
     * Mirrors changeBabySeat for cross dispatch; when both settings changed, both requests run at
     * once, and whichever succeeds last hides the bar, because each one checks whether the other
     * setting is still unsaved.
     */
    private fun changeCrossDispatch() {

        val vehicleInfo = VehicleInfo()
        vehicleInfo.crossDispatch = currentDispatch
        appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }


        communicationManager?.updateCrossDispatch(vehicleInfo)?.enqueue(object :
            Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils?.dismissProgressDialog(requireContext())
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val baseResponse = response.body()
                        val status = Integer.parseInt(baseResponse!!.get("status").asString)
                        appUtils?.dismissProgressDialog(requireContext())
                        if (status == 1000) {
                            // Marking the value as saved keeps a second press of the action button
                            // from resending it.
                            oldDispatch = currentDispatch
                            // Example: baby seat saved earlier (old == current) or never touched
                            // (current null), so the bar hides; if the baby seat is still pending,
                            // the bar stays until that save succeeds.
                            if (currentStateBaby == null || oldStateBaby == currentStateBaby) {
                                binding.vehicleInfoSaveLay.visibility = View.GONE
                            }
                            showSuccessMsg()
                        } else {
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                baseResponse.get("message").asString,
                                getString(StringIds.okButton), ""
                            )
                        }
                    }
                } else {
                    appUtils?.dismissProgressDialog(requireContext())
                }
            }
        })
    }

    /**
     * Expects the caller to have opened the loading dialog already, as onInjectionHappened does;
     * every reply branch closes it.
     */
    private fun getVehicleDetails() {


        communicationManager?.getVehicleInfoDetails()?.enqueue(object :
            Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val baseResponse = response.body()
                        val status = Integer.parseInt(baseResponse!!.get("status").asString)
                        if (status != 1000) {
                            appUtils!!.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                baseResponse.get("message").asString,
                                getString(StringIds.okButton), ""
                            )
                        } else {
                            // The "data" object is mapped onto VehicleInfo by Gson; if it is JSON
                            // null, the result is null and the `!!` on the next call throws.
                            val data =
                                Gson().fromJson(baseResponse.get("data"), VehicleInfo::class.java)
                            appUtils!!.dismissProgressDialog(activity)
                            setVehicleDetails(data!!)
                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(activity)
                    // Non-200 replies go to handleUnAuthorized, inherited from ContentFragment.
                    handleUnAuthorized(response)
                }
            }
        })
    }

    /**
     * Copies the record onto the views; which field goes into which view is fixed only by these
     * assignments, not by the view names.
     */
    @SuppressLint("SetTextI18n")
    private fun setVehicleDetails(vehicleInfo: VehicleInfo) {

        // These `!!` reads, like those for luxuryVehicleAvailable and blackCab, throw if the
        // server leaves the flag out. Seeding old* here is what the switch listeners compare
        // against.
        oldStateBaby = vehicleInfo.babySeatAvailable!!
        oldDispatch = vehicleInfo.crossDispatch!!

        binding.detailValueNine.text = vehicleInfo.vehicleGroupName
        binding.footerLabelFour.text = vehicleInfo.yearOfRelease.toString()
        binding.detailLabelEight.text = vehicleInfo.carColour
        binding.noticeText.text = vehicleInfo.numberOfSeats.toString()
        // Setting isChecked in code does not fire the click listeners, so currentStateBaby and
        // currentDispatch stay null until the driver taps.
        binding.consentSwitch.isChecked = vehicleInfo.babySeatAvailable!!
        // Boolean flags are shown as the literal texts "Yes" or "No".
        binding.footerLabelOne.text = if (vehicleInfo.luxuryVehicleAvailable!!) "Yes" else "No"
        binding.detailLabelSeven.text = if (vehicleInfo.blackCab!!) "Yes" else "No"

        binding.detailValueEight.text = vehicleInfo.registeredKeeperFirstName
        binding.detailLabelNine.text = vehicleInfo.registeredKeeperLastName
        binding.footerLabelThree.text = vehicleInfo.vehicleRegistrationNumber
        binding.detailValueSeven.text = vehicleInfo.vehicleBrandName
        binding.footerValueTwo.text = vehicleInfo.vehicleModelName

        binding.enableSwitch.isChecked = vehicleInfo.crossDispatch!!
        binding.detailLabelOne.text = vehicleInfo.vehiclePHVLicenseNumber
        binding.fieldValueThree.text = vehicleInfo.vehiclePHVLicenseExpiryDate
        binding.fieldLabelTwo.text = vehicleInfo.vehicleInsuranceNumber
        binding.fieldValueOne.text = vehicleInfo.vehicleInsuranceExpiryDate
        binding.fieldLabelThree.text = vehicleInfo.motExpiryDate

        // Icon for the vehicle group; an unknown or missing group falls back to the four seater icon
        when (vehicleInfo.vehicleGroupName) {
            "luxury", "Luxury" -> binding.thirdIcon.setImageResource(DrawableIds.luxury)
            "big executive", "Big executive", "big Executive", "Big Executive" -> binding.thirdIcon.setImageResource(
                DrawableIds.bigExecutive
            )
            "4seater", "4Seater", "4 Seater", "4 seater" -> binding.thirdIcon.setImageResource(
                DrawableIds.fourSeater
            )
            "6seater", "6 seater", "6 Seater", "6Seater" -> binding.thirdIcon.setImageResource(
                DrawableIds.sixSeater
            )
            "8seater", "8 seater", "8Seater", "8 Seater" -> binding.thirdIcon.setImageResource(
                DrawableIds.eightSeater
            )
            "executive 4", "executive 4 seater", "Executive 4", "Executive 4 Seater" -> binding.thirdIcon.setImageResource(
                DrawableIds.executiveFourSeater
            )
            "executive", "Executive" -> binding.thirdIcon.setImageResource(DrawableIds.executive)
            "executive 8", "executive 8 seater", "Executive 8", "Executive 8 Seater" -> binding.thirdIcon.setImageResource(
                DrawableIds.executiveEightSeater
            )
            "Executive 6", "executive 6", "Executive 6 Seater", "executive 6 seater" -> binding.thirdIcon.setImageResource(
                DrawableIds.executiveSixSeater
            )
            "luxury 4", "luxury 4 seater", "Luxury 4", "Luxury 4 Seater" -> binding.thirdIcon.setImageResource(
                DrawableIds.luxuryFourSeater
            )
            else -> {
                binding.thirdIcon.setImageResource(DrawableIds.fourSeater)
                // A null group name also lands in this branch, and the text set earlier for
                // detailValueNine is overwritten here.
                binding.detailValueNine.text = "Group Not Assigned"
            }
        }

    }

    override fun getLayout(): Int {
        return LayoutIds.driverComplianceVehicleInfoView
    }

    /**
     * Visibility of the save bar serves as the "unsaved changes" flag. The callback is not called;
     * navigation happens by posting a SwitchContentFragmentEvent for MyProfileFragment.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        if (binding.vehicleInfoSaveLay.visibility == View.VISIBLE){
            Dialog.customAlertDialog(requireActivity(),
                    "Do you want to discard the vehicle details changes ?","Yes","No",
                    { dialog -> dialog?.dismiss()
                        // Choosing "Yes" leaves without sending the pending switch values.
                        EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyProfileFragment::class.java))
                    },{
                    // Choosing "No" only closes the dialog and stays on this screen.
                    dialog -> dialog?.dismiss()
            })
        }
        else {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyProfileFragment::class.java))
        }

    }

    /**
     * appUtils is set first because every later call here and in the callbacks depends on it.
     * Without a connection, only an alert appears: the views stay empty and old* stay null.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUtils = AppUtils.getOrCreate(requireActivity())
        val rootActivity = activity as RootActivity
        showToolBar()

        rootActivity.setToolBar(rootActivity.mToolBar, "Vehicle info", NavigationIcon.BACK, true)
        rootActivity.hideTabs()

        val connectivityStatus = NetworkStatus.getStatus(requireActivity())
        if (connectivityStatus == NetworkStatus.WIFI ||
            connectivityStatus == NetworkStatus.MOBILE
        ) {
            // This dialog is closed by getVehicleDetails' callbacks, not here.
            appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
            getVehicleDetails()
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                this.getString(StringIds.no_internet_connection),
                this.getString(android.R.string.ok), ""
            )
        }


    }

    override fun onResume() {
        super.onResume()
        val rootActivity = activity as RootActivity
        // Tabs are hidden again on every resume, not only at injection.
        rootActivity.hideTabs()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DriverComplianceVehicleInfoViewBinding.bind(view)

        // Example: saved false, driver taps on, so current is true, it differs, and the bar shows;
        // the dialog then asks for confirmation, and "No" puts everything back to the saved state.
        binding.consentSwitch.setOnClickListener {
            currentStateBaby = binding.consentSwitch.isChecked
            if (oldStateBaby != currentStateBaby) {
                binding.vehicleInfoSaveLay.visibility = View.VISIBLE
            } else {
                binding.vehicleInfoSaveLay.visibility = View.GONE
            }
            // currentStateBaby was just set from isChecked, so the `!!` cannot fail here.
            if (currentStateBaby!!){
                // Before the details load, oldStateBaby is null.
                // Confirmation is asked when turning the seat on from a saved "off" or an unknown value.
                if (oldStateBaby != true){
                    Dialog.customAlertDialogDC(requireActivity(),
                            "Safety first for our young passengers.\nAre you sure you have Baby Seat onboard?",
                            "Yes","No","Baby Seat Onboard",{
                        dialog -> dialog?.dismiss()
                    },{
                        dialog ->  dialog?.dismiss()
                        // Reverting sets current to false; with a saved value of false this
                        // matches it again, so hiding the bar is consistent.
                        currentStateBaby = false
                        binding.consentSwitch.isChecked = false
                        binding.vehicleInfoSaveLay.visibility = View.GONE
                    })
                }
            }
        }
        // Unlike the baby seat, confirmation here needs a known saved value of false, so turning
        // it on before the details load asks nothing.
        binding.enableSwitch.setOnClickListener {
            currentDispatch = binding.enableSwitch.isChecked
            if (oldDispatch != currentDispatch) {
                binding.vehicleInfoSaveLay.visibility = View.VISIBLE
            } else {
                binding.vehicleInfoSaveLay.visibility = View.GONE
            }
            // Example: oldDispatch false, driver enables, and the dialog shows; oldDispatch null
            // (not loaded) skips the dialog, though the bar still shows.
            if (currentDispatch != null && oldDispatch != null){
                if (currentDispatch!!){
                    if (!oldDispatch!!){
                        Dialog.customAlertDialogDC(requireActivity(),
                                "By enabling this feature you accept to secure low range vehicle types.\nEx - 6 Seater driver accepting to do 4 Seater jobs as well.",
                                "Yes","No","Cross dispatch",{
                            dialog -> dialog?.dismiss()
                        },{
                            dialog ->  dialog?.dismiss()
                            currentDispatch = false
                            binding.enableSwitch.isChecked = false
                            binding.vehicleInfoSaveLay.visibility = View.GONE
                        })
                    }
                }
            }

        }

        // Each setting is sent only if it was tapped and differs from the saved value; if neither
        // is, pressing does nothing. If both are, two requests start, each opening its own loading
        // dialog.
        binding.actionButton.setOnClickListener {
            if (oldDispatch != currentDispatch && currentDispatch != null) {
                changeCrossDispatch()
            }
            if (oldStateBaby != currentStateBaby && currentStateBaby != null) {
                changeBabySeat()
            }

        }


        // Collapses the details; secondIcon and arrow swap so that just one of them is visible.
        binding.secondIcon.setOnClickListener {
            binding.detailsLayout.visibility = View.GONE
            binding.secondIcon.visibility = View.INVISIBLE
            binding.arrow.visibility = View.VISIBLE
        }
        binding.arrow.setOnClickListener {
            binding.detailsLayout.visibility = View.VISIBLE
            binding.secondIcon.visibility = View.VISIBLE
            binding.arrow.visibility = View.INVISIBLE

            // Posting delays the scroll until after the layout pass that shows detailsLayout, so
            // scrolling to the bottom reaches the expanded content.
            binding.contentScroll.post {
                binding.contentScroll.fullScroll(View.FOCUS_DOWN)
            }
        }

        // Toggles the details, reading a visible arrow as "collapsed".
        binding.fieldLabelOne.setOnClickListener {
            if (binding.arrow.visibility == View.VISIBLE) {
                binding.detailsLayout.visibility = View.VISIBLE
                binding.secondIcon.visibility = View.VISIBLE
                binding.arrow.visibility = View.INVISIBLE

                binding.contentScroll.post {
                    binding.contentScroll.fullScroll(View.FOCUS_DOWN)
                }
            } else {
                binding.detailsLayout.visibility = View.GONE
                binding.secondIcon.visibility = View.INVISIBLE
                binding.arrow.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Only the first successful save shows the toast; later saves, or the second of two saves at
     * once, show nothing.
     */
    private fun showSuccessMsg() {
        if (!showMessage!!) {
            Toast.makeText(
                requireContext(),
                "Vehicle details updated successfully",
                Toast.LENGTH_SHORT
            ).show()
            showMessage = true
        }
    }
}
