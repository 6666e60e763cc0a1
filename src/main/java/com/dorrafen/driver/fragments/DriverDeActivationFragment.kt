/*
 * Shows the screen for a deactivated driver and lists the documents tied to the deactivation. Each
 * time the fragment resumes it requests the reasons. A reply with status 1000 and a non-empty list
 * reveals a two-column grid of documents; any other status shows the server's message in an alert.
 * Back press and the logout button both call logout(1), and the support buttons hand off to dialer
 * and email apps. onInjectionHappened must run before any response arrives, because the callbacks
 * read appUtils with !!.
 */
package com.dorrafen.driver.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.DeactivateDocumentAdapter
import com.dorrafen.driver.databinding.FragmentDriverDeActivationBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.DeactivateDocument
import app.resources.LayoutIds
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon

@FragmentConfiguration(transition = FragmentConfiguration.Transition.None, isEntryFragment = false, removeAfterDone = false)
class DriverDeActivationFragment : ContentFragment<Void>() {

    private lateinit var binding: FragmentDriverDeActivationBinding
    /**
     * Null until onInjectionHappened assigns it; every later use in the network callbacks
     * dereferences it with !!.
     */
    private var appUtils: AppUtils? = null

    companion object {
        fun newInstance(): DriverDeActivationFragment = DriverDeActivationFragment()
    }

    override fun getLayout() = LayoutIds.fragmentDriverDeActivation

    /**
     * Back does not pop the screen; it logs out with the same argument as the logout button, and
     * the callback is never invoked.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        logout(1)
    }

    override fun onInjectionHappened(state: Bundle?) {
        val rootActivity = activity as RootActivity
        rootActivity.hideTabs()
        showToolBar()
        rootActivity.setToolBar(
            rootActivity.mToolBar, resources.getString(StringIds.deactivation_title),
            NavigationIcon.DISABLE_DRAWER_N_BACK, true
        )
        appUtils = AppUtils.getOrCreate(requireActivity())
    }

    /**
     * Fetching in onResume means the list is requested again each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        callDocumentData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDriverDeActivationBinding.bind(view)

        binding.logoutButton.setOnClickListener() {
            logout(1)
        }
        binding.callSupportButton.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to confirm the call.
                intent.data = Uri.parse("tel:" + "01632960000")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.emailSupportButton.setOnClickListener {
            try {
                val emailIntent = Intent(Intent.ACTION_SEND)
                // The message/rfc822 type offers the intent to apps that handle email messages.
                emailIntent.type = "message/rfc822"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
                startActivity(emailIntent)
            } catch (e: Exception) {
                // If no app can take the intent, the exception is only printed and the tap does
                // nothing visible.
                e.printStackTrace()
            }
        }
    }

    private fun callDocumentData() {
        communicationManager?.callDeactivateReason()?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Only an HTTP 200 reply with a body is processed; other codes and empty bodies
                // are ignored here.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val responseObj = response.body()!!
                        // The status comes as a JSON string and is parsed to Int, so "1000"
                        // becomes 1000.
                        val status =
                            responseObj.get("status").getAsString().toInt()
                        // Replies that land while the fragment is not resumed are dropped, so
                        // binding and requireContext are not touched then.
                        if (isResumed) {
                            // 1000 is the success status of the API
                            if (status == 1000) {
                                // The TypeToken keeps the generic type, so Gson builds a typed
                                // list of DeactivateDocument from the "data" array.
                                val deactivateReason =
                                    object : TypeToken<ArrayList<DeactivateDocument>?>() {}.type
                                val documentsArray = Gson().fromJson<ArrayList<DeactivateDocument>>(
                                    responseObj.get(
                                        "data"
                                    ),
                                    deactivateReason
                                )

                                // An empty list leaves the title and container at whatever
                                // visibility the layout gives them.
                                if (documentsArray.size>0){
                                    binding.documentsTitle.visibility = View.VISIBLE
                                    binding.documentsContainer.visibility = View.VISIBLE
                                    binding.documentsRecyclerView.adapter = DeactivateDocumentAdapter(documentsArray,requireContext())
                                    // A span count of 2 with vertical orientation fills rows left
                                    // to right, so 5 documents take 3 rows and the last row holds
                                    // one.
                                    binding.documentsRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2, LinearLayoutManager.VERTICAL,false)
                                }


                                appUtils!!.dismissProgressDialog(activity)
                            } else {
                                appUtils!!.dismissProgressDialog(activity)
                                // The alert shows the server's "message" under the standard alert
                                // title.
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    responseObj.get("message").getAsString(),
                                    getString(StringIds.alert_dialog_title),
                                    ""
                                )
                            }
                        }
                    }
                }

            }

            // A transport failure only dismisses the progress dialog; no message is shown.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }
        })
    }

}
