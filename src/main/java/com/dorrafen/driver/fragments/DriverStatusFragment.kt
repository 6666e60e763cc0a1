/*
 * Shows a driver's registration status along with support phone and email contacts. When the view
 * is created it clears any progress dialog, deletes the app directory and requests the status. A
 * reply with status 1000 copies the driver code, support email, phone and status text from "data"
 * into fields, and showData then renders them and wires their tap actions. Other statuses show the
 * server message, non-200 replies go to handleUnAuthorized, and transport failures show the error
 * text. The fields are filled only by the callback and read only by showData, so showData must
 * follow their assignment.
 */
package com.dorrafen.driver.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentPendingStatusBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.response.RegistrationStatusResponse
import java.io.File
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.PrefKeys

/**
 * Marked as an entry fragment with a Blend transition that is removed after it is done.
 */
@FragmentConfiguration(transition = FragmentConfiguration.Transition.Blend, isEntryFragment = true, removeAfterDone = true)
class DriverStatusFragment : ContentFragment<Void>() {

    private lateinit var binding: FragmentPendingStatusBinding
    /**
     * These four values stay null until a successful reply; showData reads number, email and
     * regStatus with !!.
     */
    private var driverCode: String? = null
    private var number: String? = null
    private var email: String? = null
    private var regStatus: String? = null

    override fun getLayout() = LayoutIds.fragmentPendingStatus

    /**
     * Back press logs out with argument 1, the same call the logout button makes.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        logout(1)
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootActivity = activity as RootActivity
        rootActivity.hideTabs()
        showToolBar()
        rootActivity.setToolBar(
            rootActivity.mToolBar, getString(StringIds.registration_status_title),
            NavigationIcon.BACK, true
        )
        // Later calls in onViewCreated and in both callbacks read mAppUtils with !!, so they
        // depend on this assignment having run first.
        mAppUtils = AppUtils.getOrCreate(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPendingStatusBinding.bind(view)
        mAppUtils!!.dismissProgressDialog(activity)
        // Every time the view is created, everything under AppConstants.appDirectory is removed
        // recursively before the status request starts.
        AppUtils.deleteRecursively(File(AppConstants.appDirectory))
        callCheckStatusWebService()
        // Turns email addresses in the contact text into tappable mailto links; the following line
        // gives those links the linkText color.
        Linkify.addLinks(binding.contactInfoText,Linkify.EMAIL_ADDRESSES)
        binding.contactInfoText.setLinkTextColor(ContextCompat.getColor(requireActivity(), ColorIds.linkText))
    }

    private fun callCheckStatusWebService() {
        communicationManager?.callCheckDriverRegistrationStatus()
            ?.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    // A 200 reply with a null body does nothing; any other HTTP code dismisses the
                    // progress dialog and is passed to handleUnAuthorized.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val responseObj: JsonObject = response.body()!!
                            val status =
                                responseObj.get("status").getAsString().toInt()
                            // Responses arriving after the view is gone are dropped without
                            // touching the binding.
                            if (isAdded && view != null) {
                                // 1000 is the success status of the API
                                if (status == 1000) {
                                    // "data" is a single object, so a plain class token is enough
                                    // and no TypeToken is needed.
                                    val statusObj = Gson().fromJson(
                                        responseObj.get("data"),
                                        RegistrationStatusResponse::class.java
                                    )
                                    driverCode = statusObj.driverCode
                                    email = statusObj.supportEmailId
                                    number = statusObj.supportPhoneNo
                                    regStatus = statusObj.registrationStatusStr
                                    showData()
                                } else {
                                    mAppUtils!!.dismissProgressDialog(activity)
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        responseObj.get("message").getAsString(),
                                        getString(StringIds.alert_dialog_title),
                                        ""
                                    )
                                }
                            }
                        }
                    } else {
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

                // The alert is guarded by isAdded because requireActivity throws when the fragment
                // is detached; a null localizedMessage falls back to toString().
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    mAppUtils!!.dismissProgressDialog(activity)
                    if (isAdded) {
                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            t.localizedMessage ?: t.toString(),
                            getString(StringIds.alert_dialog_title),
                            ""
                        )
                    }
                }
            })
    }

    private fun showData() {
        mAppUtils!!.dismissProgressDialog(activity)
        val string = getString(StringIds.driver_code_label)
        // The colored span runs from PrefKeys.getStatusStart() to the end, so with a start of 3
        // and 10 characters, characters 3 through 9 are colored.
        val sString = SpannableString(string + PrefKeys.getStatusSuffix())
        sString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity(),
                    ColorIds.highlight
                )
            ), PrefKeys.getStatusStart(), sString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.driverCodeText.text = sString
        // The driver code is appended only when present, and it gets its own span from the same
        // start offset, which leaves its first getStatusStart() characters uncolored.
        driverCode?.let {
            val sValue = SpannableString(it)
            sValue.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireActivity(),
                        ColorIds.highlight
                    )
                ), PrefKeys.getStatusStart(), sValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.driverCodeText.append(sValue)
        }
        binding.phoneText.text = number!!
        binding.emailText.text = email!!
        binding.phoneText.setOnClickListener {
            val i = Intent(Intent.ACTION_DIAL)
            // Dials whatever text the phone view currently shows, which is the number set just
            // above.
            i.data = Uri.parse("tel:${binding.phoneText.text}")
            startActivity(i)
        }

        binding.emailText.setOnClickListener {
            // The recipient is read back from the email view when tapped; the subject and body are
            // fixed literals.
            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(binding.emailText.text.toString()))
                putExtra(Intent.EXTRA_SUBJECT, "subject of email")
                putExtra(Intent.EXTRA_TEXT, "body of email")
            }

            try {
                // The chooser lets the user pick a mail app; when none can handle the intent,
                // ActivityNotFoundException is caught and a toast is shown instead.
                startActivity(Intent.createChooser(emailIntent, "Send mail..."))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        binding.logoutButton.setOnClickListener {
            logout(1)
        }
        // Status text is set last, after all tap handlers are wired.
        binding.statusText.text = regStatus!!
    }
}
