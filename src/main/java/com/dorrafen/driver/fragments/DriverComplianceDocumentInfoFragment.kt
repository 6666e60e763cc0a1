/*
 * Shows the driver's compliance documents as eight rows, each with an expiry state and a
 * change-request state, and opens an upload screen when a row is tapped. On injection the fragment
 * sets up the toolbar, hides the tabs and fetches expiry details behind a loading dialog. A status
 * 1000 reply is parsed into an ExpiryDocument, kept in expiryDocumentResponse, painted onto the
 * rows and saved to PreferenceStore as a ten-entry list. onViewCreated gives each row its title
 * and a click handler that posts a SwitchContentFragmentEvent with a DOC_TYPE, EXPIRY and date
 * bundle. Four of those handlers read the fetched response, so they need a successful fetch first.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.resources.DrawableIds
import app.resources.LayoutIds
import preferences.PreferenceStore
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.PrefKeys
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentInfoViewBinding
import com.dorrafen.driver.extension.changeStatus
import com.dorrafen.driver.extension.expireOnDate
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.ExpiryData
import com.dorrafen.driver.model.ExpiryDocument
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(
    isEntryFragment = false, removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class DriverComplianceDocumentInfoFragment : ContentFragment<Void>() {
    /**
     * Assigned in onViewCreated and read by setExpiryData and setChangeRequestStatus, so the fetch
     * callback can only paint rows once the view has been bound.
     */
    private lateinit var binding: DriverComplianceDocumentInfoViewBinding
    /**
     * Assigned in onInjectionHappened before the fetch starts; getDocumentExpiryDetails and its
     * callbacks dereference it with !!, so that order must be kept.
     */
    private var appUtils: AppUtils? = null
    /**
     * Null until a status 1000 reply has been parsed. The PHV license, vehicle insurance, vehicle
     * PHV license and MOT click handlers read day counts from it with !!, so those rows need it to
     * be loaded.
     */
    private var expiryDocumentResponse: ExpiryDocument? = null

    override fun getLayout(): Int = LayoutIds.DRIVER_COMPLIANCE_DOCUMENT_INFO

    /**
     * The supplied callback is not used; back is handled only by posting a switch event that names
     * MyProfileFragment.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(
                MyProfileFragment::class.java
            )
        )
    }

    /**
     * Sets up the toolbar and tabs, then starts the network fetch. appUtils is assigned before
     * getDocumentExpiryDetails because that method uses it at once to show the loading dialog.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the host is RootActivity; any other host throws ClassCastException.
        val mActivity = activity as RootActivity
        showToolBar()
        mActivity.setToolBar(mActivity.mToolBar, "Documents", NavigationIcon.BACK, true)
        mActivity.hideTabs()

        appUtils = AppUtils.getOrCreate(requireActivity())

        getDocumentExpiryDetails()

    }

    /**
     * Hides the tabs again on every resume, so they stay hidden when the user comes back to this
     * screen.
     */
    override fun onResume() {
        super.onResume()
        val mActivity = activity as RootActivity
        mActivity.hideTabs()
    }


    /**
     * Binds the layout and wires each included row with a fixed title and a click handler. Each
     * handler opens DriverComplianceDocumentUploadFragment with DOC_TYPE, EXPIRY and a date stored
     * under PrefKeys.expirationDateKey. Rows that have no expiry on this path send 0 and an empty
     * date.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DriverComplianceDocumentInfoViewBinding.bind(view)
        binding.rightToWork.docTitle.text = "Right To Work"
        // DOC_TYPE 6 uses only fixed values, so this row does not depend on the fetched response
        // and can open before it arrives.
        binding.rightToWork.docRow.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DOC_TYPE", 6)
            bundle.putInt("EXPIRY", 0)
            bundle.putString(PrefKeys.expirationDateKey, "")
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    DriverComplianceDocumentUploadFragment::class.java
                )
                    .withFragmentSettings(bundle)
            )
        }

        binding.phvLicense.docTitle.text = "PHD License"
        // DOC_TYPE 7 takes the fetched day count, and the !! throws if the response or its count
        // is still null. Unlike the insurance, vehicle PHV and MOT rows, the date is passed
        // without !!, so a null date is put into the bundle as null.
        binding.phvLicense.docRow.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DOC_TYPE", 7)
            bundle.putInt("EXPIRY", expiryDocumentResponse?.phvLicenseDocument?.numberOfDaysForExpiration!!)
            bundle.putString(
                PrefKeys.expirationDateKey, expiryDocumentResponse?.phvLicenseDocument?.expirationDate
            )
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    DriverComplianceDocumentUploadFragment::class.java
                )
                    .withFragmentSettings(bundle)
            )
        }

        binding.dvlaLicense.docTitle.text = "DVLA License"
        // DOC_TYPE 8 uses fixed values: EXPIRY 0 and an empty date.
        binding.dvlaLicense.docRow.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DOC_TYPE", 8)
            bundle.putInt("EXPIRY", 0)
            bundle.putString(PrefKeys.expirationDateKey, "")
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    DriverComplianceDocumentUploadFragment::class.java
                )
                    .withFragmentSettings(bundle)
            )
        }
        binding.vehicleRegistration.docTitle.text = "Vehicle Registration "
        // DOC_TYPE 2 sends EXPIRY 0 and an empty date, so it does not read expiryDocumentResponse.
        binding.vehicleRegistration.docRow.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DOC_TYPE", 2)
            bundle.putInt("EXPIRY", 0)
            bundle.putString(PrefKeys.expirationDateKey, "")
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    DriverComplianceDocumentUploadFragment::class.java
                )
                    .withFragmentSettings(bundle)
            )

        }
        binding.vehicleInsurance.docTitle.text = "Vehicle Insurance"
        // DOC_TYPE 3 asserts both the insurance day count and the insurance date with !!, so both
        // must be non-null in the fetched response.
        binding.vehicleInsurance.docRow.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DOC_TYPE", 3)
            bundle.putInt("EXPIRY", expiryDocumentResponse?.vehicleInsuranceDocument?.numberOfDaysForExpiration!!)
            bundle.putString(
                PrefKeys.expirationDateKey, expiryDocumentResponse?.vehicleInsuranceDocument?.expirationDate!!
            )
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    DriverComplianceDocumentUploadFragment::class.java
                )
                    .withFragmentSettings(bundle)
            )

        }
        binding.vehiclePhvLicense.docTitle.text = "PHV License"
        // DOC_TYPE 4 uses the same pattern, with the vehicle PHV license day count and date both
        // required to be non-null.
        binding.vehiclePhvLicense.docRow.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DOC_TYPE", 4)
            bundle.putInt("EXPIRY", expiryDocumentResponse?.vehiclePHVLicenseDocument?.numberOfDaysForExpiration!!)
            bundle.putString(
                PrefKeys.expirationDateKey, expiryDocumentResponse?.vehiclePHVLicenseDocument?.expirationDate!!
            )
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    DriverComplianceDocumentUploadFragment::class.java
                )
                    .withFragmentSettings(bundle)
            )

        }
        binding.motDocument.docTitle.text = "MOT Document"
        // DOC_TYPE 5 uses the same pattern, with the MOT day count and date both required to be
        // non-null.
        binding.motDocument.docRow.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DOC_TYPE", 5)
            bundle.putInt("EXPIRY", expiryDocumentResponse?.motDocument?.numberOfDaysForExpiration!!)
            bundle.putString(
                PrefKeys.expirationDateKey, expiryDocumentResponse?.motDocument?.expirationDate!!
            )
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    DriverComplianceDocumentUploadFragment::class.java
                )
                    .withFragmentSettings(bundle)
            )
        }

        binding.otherDocument.docTitle.text = "Document"
        // DOC_TYPE 9 uses fixed values and does not read the fetched response.
        binding.otherDocument.docRow.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DOC_TYPE", 9)
            bundle.putInt("EXPIRY", 0)
            bundle.putString(PrefKeys.expirationDateKey, "")
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    DriverComplianceDocumentUploadFragment::class.java
                )
                    .withFragmentSettings(bundle)
            )
        }
    }


    /**
     * Shows a loading dialog and enqueues the expiry request. Every branch in the callbacks that
     * handles a reply closes the progress dialog itself, whether the reply is a success, a status
     * other than 1000, a non-200 code or a transport failure.
     */
    private fun getDocumentExpiryDetails() {
        appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        val callback = communicationManager?.getDocumentExpiryDetails()
        // enqueue runs the call asynchronously. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, which lets these callbacks touch views directly.
        callback?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>, response: Response<JsonObject?>
            ) {
                // Only HTTP 200 is parsed. Every other code closes the dialog and hands the raw
                // response to handleUnAuthorized.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonResponse = response.body()!!
                        // The status member is read as a string and converted with toInt, so a
                        // missing member or non-numeric text throws before the when is reached.
                        val status = jsonResponse["status"].asString.toInt()

                        // Rows are only updated while the fragment is resumed; a reply that
                        // arrives at any other time leaves binding untouched.
                        if (isResumed) {
                            when (status) {
                                // 1000 is the only status whose data member is parsed; any other
                                // value shows the server's message in an alert.
                                1000 -> {
                                    val jsonParser: Gson = Gson()
                                    val expiryDocument: ExpiryDocument? =
                                        jsonParser.fromJson(jsonResponse["data"], ExpiryDocument::class.java)
                                    // Stored before the rows are painted, so that the row click
                                    // handlers can read the day counts and dates.
                                    expiryDocumentResponse = expiryDocument
                                    // The dialog is closed before painting begins.
                                    appUtils!!.dismissProgressDialog(activity)

                                    // Expiry state is painted first, then change-request state.
                                    // The two steps write to different views of each row:
                                    // statusIcon and expiryInfo first, then docStatus and
                                    // llDocStatus.
                                    setExpiryData(expiryDocument!!)
                                    setChangeRequestStatus(expiryDocument)

                                    // Builds a ten-entry list whose index matches the DOC_TYPE
                                    // each row sends. Indices 0 to 2 and 9 hold a placeholder with
                                    // 0 days, index 2 being vehicle registration and 9 the other
                                    // document. Then 3 is insurance, 4 vehicle PHV, 5 MOT, 6 right
                                    // to work, 7 PHV license and 8 DVLA. Reordering these adds
                                    // would change which entry sits at each DOC_TYPE index.
                                    val expDocList: MutableList<ExpiryData?> = ArrayList()
                                    // The same ExpiryData instance is added four times. Gson
                                    // writes each occurrence out as a separate JSON object, so the
                                    // stored array still has ten elements.
                                    val expiryData: ExpiryData = ExpiryData()
                                    expiryData.numberOfDaysForExpiration = 0;

                                    expDocList.add(expiryData)
                                    expDocList.add(expiryData)
                                    expDocList.add(expiryData)
                                    expDocList.add(expiryDocument.vehicleInsuranceDocument)
                                    expDocList.add(expiryDocument.vehiclePHVLicenseDocument)
                                    expDocList.add(expiryDocument.motDocument)
                                    expDocList.add(expiryDocument.rightToWorkDocument)
                                    expDocList.add(expiryDocument.phvLicenseDocument)
                                    expDocList.add(expiryDocument.dvlaDocument)
                                    expDocList.add(expiryData)

                                    // Saved as a JSON array string under DOC_INFO_OBJECT.
                                    // App.appContext must be non-null here, and if getInstance
                                    // returns null the write is skipped.
                                    PreferenceStore.getInstance(App.appContext!!)?.putString(
                                        "DOC_INFO_OBJECT", Gson().toJson(expDocList)
                                    )
                                }

                                else -> {
                                    appUtils!!.dismissProgressDialog(activity)
                                    // The message member must be present; asString on a missing
                                    // member throws before the alert is built.
                                    val message = jsonResponse["message"].asString
                                    val positive = getString(android.R.string.ok)
                                    // Shows the message with OK as the positive label and an empty
                                    // string as the last argument.
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(), message, positive, ""
                                    )
                                }
                            }
                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            // A transport or conversion failure only closes the dialog; no message is shown and
            // the rows keep whatever they showed before.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)

            }
        })
    }

    /**
     * Paints seven dated rows by one rule and the other-document row by availability. For a dated
     * row, an empty expirationDate hides expiryInfo and shows VALID. Otherwise expiryInfo shows
     * expireOnDate(days, date), and the icon follows the day count: above 14 gives VALID, 0 to 14
     * gives WARNING and below 0 gives EXPIRED. For example, 20 gives VALID, 14 and 0 give WARNING,
     * and -3 gives EXPIRED. Each document and its date must be non-null, because isEmpty()!!
     * throws on a null chain.
     */
    @SuppressLint("SetTextI18n")
    private fun setExpiryData(expired: ExpiryDocument) {

        if (expired.phvLicenseDocument?.expirationDate?.isEmpty()!!) {
            binding.phvLicense.expiryInfo.visibility = View.GONE
            binding.phvLicense.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    App.appContext!!, DrawableIds.VALID
                )
            )
        } else {
            binding.phvLicense.expiryInfo.visibility = View.VISIBLE
            val expireDays = expired.phvLicenseDocument?.numberOfDaysForExpiration!!
            val mtExpireDate = expired.phvLicenseDocument?.expirationDate!!
            // The test is strictly greater than 14, so a count of exactly 14 falls through to the
            // warning branch.
            if (expireDays > 14) {
                binding.phvLicense.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
                binding.phvLicense.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        App.appContext!!, DrawableIds.VALID
                    )
                )

            } else {
                // 0 to 14 inclusive gives WARNING, so a document whose count is 0 still shows a
                // warning, not the expired icon.
                if (expireDays >= 0) {
                    binding.phvLicense.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.WARNING
                        )
                    )
                } else {
                    binding.phvLicense.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.EXPIRED
                        )
                    )
                }
                binding.phvLicense.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
            }
            if (expireDays < 0) {
                binding.phvLicense.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(App.appContext!!, DrawableIds.EXPIRED)
                )
            }
        }

        // Same rule as the PHV license row, applied to the vehicle PHV license document and its
        // row.
        if (expired.vehiclePHVLicenseDocument?.expirationDate?.isEmpty()!!) {
            binding.vehiclePhvLicense.expiryInfo.visibility = View.GONE
            binding.vehiclePhvLicense.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    App.appContext!!, DrawableIds.VALID
                )
            )
        } else {
            binding.vehiclePhvLicense.expiryInfo.visibility = View.VISIBLE
            val expireDays = expired.vehiclePHVLicenseDocument?.numberOfDaysForExpiration!!
            val mtExpireDate = expired.vehiclePHVLicenseDocument?.expirationDate!!
            if (expireDays > 14) {
                binding.vehiclePhvLicense.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
                binding.vehiclePhvLicense.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        App.appContext!!, DrawableIds.VALID
                    )
                )

            } else {
                if (expireDays >= 0) {
                    binding.vehiclePhvLicense.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.WARNING
                        )
                    )
                } else {
                    binding.vehiclePhvLicense.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.EXPIRED
                        )
                    )
                }
                binding.vehiclePhvLicense.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
            }
            if (expireDays < 0) {
                binding.vehiclePhvLicense.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(App.appContext!!, DrawableIds.EXPIRED)
                )
            }
        }




        // Same rule, applied to the MOT document and its row.
        if (expired.motDocument?.expirationDate?.isEmpty()!!) {
            binding.motDocument.expiryInfo.visibility = View.GONE
            binding.motDocument.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    App.appContext!!, DrawableIds.VALID
                )
            )
        } else {
            binding.motDocument.expiryInfo.visibility = View.VISIBLE
            val expireDays = expired.motDocument?.numberOfDaysForExpiration!!
            val mtExpireDate = expired.motDocument?.expirationDate!!
            if (expireDays > 14) {
                binding.motDocument.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
                binding.motDocument.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        App.appContext!!, DrawableIds.VALID
                    )
                )

            } else {
                if (expireDays >= 0) {
                    binding.motDocument.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.WARNING
                        )
                    )
                } else {
                    binding.motDocument.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.EXPIRED
                        )
                    )
                }
                binding.motDocument.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
            }
            if (expireDays < 0) {
                binding.motDocument.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(App.appContext!!, DrawableIds.EXPIRED)
                )
            }
        }




        // Same rule, applied to the vehicle insurance document and its row.
        if (expired.vehicleInsuranceDocument?.expirationDate?.isEmpty()!!) {
            binding.vehicleInsurance.expiryInfo.visibility = View.GONE
            binding.vehicleInsurance.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    App.appContext!!, DrawableIds.VALID
                )
            )
        } else {
            binding.vehicleInsurance.expiryInfo.visibility = View.VISIBLE
            val expireDays = expired.vehicleInsuranceDocument?.numberOfDaysForExpiration!!
            val mtExpireDate = expired.vehicleInsuranceDocument?.expirationDate!!
            if (expireDays > 14) {
                binding.vehicleInsurance.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
                binding.vehicleInsurance.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        App.appContext!!, DrawableIds.VALID
                    )
                )

            } else {
                if (expireDays >= 0) {
                    binding.vehicleInsurance.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.WARNING
                        )
                    )
                } else {
                    binding.vehicleInsurance.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.EXPIRED
                        )
                    )
                }
                binding.vehicleInsurance.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
            }
            if (expireDays < 0) {
                binding.vehicleInsurance.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(App.appContext!!, DrawableIds.EXPIRED)
                )
            }
        }

        // Registration, right to work and DVLA also make expiryLabel and expiryDivider INVISIBLE
        // when the date is empty. INVISIBLE keeps their space in the layout, whereas GONE, used
        // for expiryInfo, removes it.
        if (expired.vehicleRegistrationDocument?.expirationDate?.isEmpty()!!) {
            binding.vehicleRegistration.expiryInfo.visibility = View.GONE
            binding.vehicleRegistration.expiryLabel.visibility = View.INVISIBLE
            binding.vehicleRegistration.expiryDivider.visibility = View.INVISIBLE
            binding.vehicleRegistration.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    App.appContext!!, DrawableIds.VALID
                )
            )
        } else {
            binding.vehicleRegistration.expiryInfo.visibility = View.VISIBLE
            val expireDays = expired.vehicleRegistrationDocument?.numberOfDaysForExpiration!!
            val mtExpireDate = expired.vehicleRegistrationDocument?.expirationDate!!
            if (expireDays > 14) {
                binding.vehicleRegistration.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
                binding.vehicleRegistration.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        App.appContext!!, DrawableIds.VALID
                    )
                )

            } else {
                if (expireDays >= 0) {
                    binding.vehicleRegistration.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.WARNING
                        )
                    )
                } else {
                    binding.vehicleRegistration.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.EXPIRED
                        )
                    )
                }
                binding.vehicleRegistration.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
            }
            if (expireDays < 0) {
                binding.vehicleRegistration.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(App.appContext!!, DrawableIds.EXPIRED)
                )
            }
        }




        // Same rule as the registration row, including the invisible label and divider when no
        // date is present.
        if (expired.rightToWorkDocument?.expirationDate?.isEmpty()!!) {
            binding.rightToWork.expiryInfo.visibility = View.GONE
            binding.rightToWork.expiryLabel.visibility = View.INVISIBLE
            binding.rightToWork.expiryDivider.visibility = View.INVISIBLE
            binding.rightToWork.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    App.appContext!!, DrawableIds.VALID
                )
            )
        } else {
            binding.rightToWork.expiryInfo.visibility = View.VISIBLE
            val expireDays = expired.rightToWorkDocument?.numberOfDaysForExpiration!!
            val mtExpireDate = expired.rightToWorkDocument?.expirationDate!!
            if (expireDays > 14) {
                binding.rightToWork.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
                binding.rightToWork.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        App.appContext!!, DrawableIds.VALID
                    )
                )

            } else {
                if (expireDays >= 0) {
                    binding.rightToWork.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.WARNING
                        )
                    )
                } else {
                    binding.rightToWork.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.EXPIRED
                        )
                    )
                }
                binding.rightToWork.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
            }
            if (expireDays < 0) {
                binding.rightToWork.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(App.appContext!!, DrawableIds.EXPIRED)
                )
            }
        }




        // Same rule as the registration row, applied to the DVLA document.
        if (expired.dvlaDocument?.expirationDate?.isEmpty()!!) {
            binding.dvlaLicense.expiryInfo.visibility = View.GONE
            binding.dvlaLicense.expiryLabel.visibility = View.INVISIBLE
            binding.dvlaLicense.expiryDivider.visibility = View.INVISIBLE
            binding.dvlaLicense.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    App.appContext!!, DrawableIds.VALID
                )
            )
        } else {
            binding.dvlaLicense.expiryInfo.visibility = View.VISIBLE
            val expireDays = expired.dvlaDocument?.numberOfDaysForExpiration!!
            val mtExpireDate = expired.dvlaDocument?.expirationDate!!
            if (expireDays > 14) {
                binding.dvlaLicense.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
                binding.dvlaLicense.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        App.appContext!!, DrawableIds.VALID
                    )
                )

            } else {
                if (expireDays >= 0) {
                    binding.dvlaLicense.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.WARNING
                        )
                    )
                } else {
                    binding.dvlaLicense.statusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext!!, DrawableIds.EXPIRED
                        )
                    )
                }
                binding.dvlaLicense.expiryInfo.text = expireOnDate(expireDays, mtExpireDate)
            }
            if (expireDays < 0) {
                binding.dvlaLicense.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(App.appContext!!, DrawableIds.EXPIRED)
                )
            }
        }


        // The other-document row never shows an expiry. Its label and divider are always
        // invisible, and expiryInfo is hidden first and reappears only to carry the no-file text.
        binding.otherDocument.expiryInfo.visibility = View.GONE
        binding.otherDocument.expiryLabel.visibility = View.INVISIBLE
        binding.otherDocument.expiryDivider.visibility = View.INVISIBLE

        // Availability is shown by opacity, not by icon: both branches use VALID, with alpha 1.0
        // for present and 0.4 for absent on the icon, text and title. Alpha is set in both
        // branches, so a repaint always leaves the row in one of the two states. documentAvailable
        // must be non-null for the !!.
        if (expired.otherDocument?.documentAvailable!!) {
            binding.otherDocument.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    App.appContext!!, DrawableIds.VALID
                )
            )
            binding.otherDocument.statusIcon.alpha = 1.0f
            binding.otherDocument.expiryInfo.alpha = 1.0f
            binding.otherDocument.docTitle.alpha = 1.0f
        } else {
            binding.otherDocument.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    App.appContext!!, DrawableIds.VALID
                )
            )
            binding.otherDocument.expiryInfo.text = "No File Found"
            binding.otherDocument.expiryInfo.visibility = View.VISIBLE
            binding.otherDocument.statusIcon.alpha = 0.4f
            binding.otherDocument.expiryInfo.alpha = 0.4f
            binding.otherDocument.docTitle.alpha = 0.4f
        }
    }

    /**
     * Calls the changeStatus extension on each row's docStatus view with the status code, its
     * text, the row's llDocStatus container and the app context. Rows whose document or
     * changeRequestDetail is null are not touched, so whatever an earlier paint left on them
     * stays.
     */
    private fun setChangeRequestStatus(expired: ExpiryDocument) {


        if (expired.phvLicenseDocument?.changeRequestDetail != null) binding.phvLicense.docStatus.changeStatus(
            expired.phvLicenseDocument?.changeRequestDetail?.changeRequestStatus,
            expired.phvLicenseDocument?.changeRequestDetail?.changeRequestStatusStr,
            binding.phvLicense.llDocStatus,
            App.appContext!!
        )

        if (expired.vehiclePHVLicenseDocument?.changeRequestDetail != null) binding.vehiclePhvLicense.docStatus.changeStatus(
            expired.vehiclePHVLicenseDocument?.changeRequestDetail?.changeRequestStatus,
            expired.vehiclePHVLicenseDocument?.changeRequestDetail?.changeRequestStatusStr,
            binding.vehiclePhvLicense.llDocStatus,
            App.appContext!!
        )

        if (expired.motDocument?.changeRequestDetail != null) binding.motDocument.docStatus.changeStatus(
            expired.motDocument?.changeRequestDetail?.changeRequestStatus,
            expired.motDocument?.changeRequestDetail?.changeRequestStatusStr,
            binding.motDocument.llDocStatus,
            App.appContext!!
        )

        if (expired.vehicleInsuranceDocument?.changeRequestDetail != null) binding.vehicleInsurance.docStatus.changeStatus(
            expired.vehicleInsuranceDocument?.changeRequestDetail?.changeRequestStatus,
            expired.vehicleInsuranceDocument?.changeRequestDetail?.changeRequestStatusStr,
            binding.vehicleInsurance.llDocStatus,
            App.appContext!!
        )

        if (expired.vehicleRegistrationDocument?.changeRequestDetail != null) binding.vehicleRegistration.docStatus.changeStatus(
            expired.vehicleRegistrationDocument?.changeRequestDetail?.changeRequestStatus,
            expired.vehicleRegistrationDocument?.changeRequestDetail?.changeRequestStatusStr,
            binding.vehicleRegistration.llDocStatus,
            App.appContext!!
        )

        if (expired.rightToWorkDocument?.changeRequestDetail != null) binding.rightToWork.docStatus.changeStatus(
            expired.rightToWorkDocument?.changeRequestDetail?.changeRequestStatus,
            expired.rightToWorkDocument?.changeRequestDetail?.changeRequestStatusStr,
            binding.rightToWork.llDocStatus,
            App.appContext!!
        )

        if (expired.dvlaDocument?.changeRequestDetail != null) binding.dvlaLicense.docStatus.changeStatus(
            expired.dvlaDocument?.changeRequestDetail?.changeRequestStatus,
            expired.dvlaDocument?.changeRequestDetail?.changeRequestStatusStr,
            binding.dvlaLicense.llDocStatus,
            App.appContext!!
        )

        if (expired.otherDocument?.changeRequestDetail != null) binding.otherDocument.docStatus.changeStatus(
            expired.otherDocument?.changeRequestDetail?.changeRequestStatus,
            expired.otherDocument?.changeRequestDetail?.changeRequestStatusStr,
            binding.otherDocument.llDocStatus,
            App.appContext!!
        )

    }
}
