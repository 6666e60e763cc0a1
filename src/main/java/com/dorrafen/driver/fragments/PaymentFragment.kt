/*
 * Shows the driver's saved payment methods (a bank account, a direct-debit account and a payment
 * card) and routes the user to screens that add or edit them. On injection it reads the driver id
 * from preferences, then runs `callMethod`, which checks connectivity, shows a loading dialog and
 * calls `getCardList`. `getCardList` fetches all three lists in one request and fills or hides
 * each section. The add-card button calls `checkCardAvailable`, which either reloads the list or
 * opens the card entry screen. The fields `driverId`, `creditCardDetailId` and `isCardAdded` carry
 * state between these callbacks and into the bundles passed to the next screens.
 */
package com.dorrafen.driver.fragments

import preferences.PreferenceStore
import app.utils.AppUtils
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import app.views.bindView
import org.greenrobot.eventbus.EventBus

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.dorrafen.driver.activity.CardUploadDetails
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentPaymentCardSummaryBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.AccountDetails
import com.dorrafen.driver.model.CardDetails
import com.dorrafen.driver.model.CardListDetail

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.gson.Gson
import com.google.gson.JsonObject

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = true,
    transition = FragmentConfiguration.Transition.None
)
/**
 * A content fragment with no typed result (`Void?`); screen changes are posted on the default
 * EventBus rather than made through a fragment manager.
 */
class PaymentFragment : ContentFragment<Void?>() {
    val mToolBar: Toolbar by bindView(ResourceIds.toolbar)
    /**
     * Assigned in onViewCreated; any access before that (the click listener setup in
     * onInjectionHappened, the response handlers) throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPaymentCardSummaryBinding
    /**
     * Set to true only by checkCardAvailable when the server returns a default card with a
     * non-zero id; it is never reset to false once set, and it is forwarded to CreditCardFragment.
     */
    var isCardAdded: Boolean = false
    /**
     * Stays 0 when the stored driver detail id is the "default" marker; that 0 is then sent by
     * checkCardAvailable.
     */
    var driverId: Long = 0
    /**
     * Holds the id of the first card from the last successful list response; stays 0 until a card
     * is shown, and is passed to CreditCardFragment when the card row is tapped.
     */
    var creditCardDetailId: Long = 0
    override fun getLayout(): Int {
        return LayoutIds.fragmentPaymentCardSummary
    }

    /**
     * Ignores the callback and always switches to HomeFragment, whatever screen led here.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }

    override fun onInjectionHappened(bundle: Bundle?) {
        // Forwards to onCreate rather than to a super onInjectionHappened.
        super.onCreate(bundle)

        // The preference holds either the marker "default" (matched case-insensitively) or a
        // numeric id; a non-numeric value other than that marker would make toLong throw.
        if (!PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverDetailIdKey)
                .equals("default", true)
        )
            driverId = PreferenceStore.getInstance(requireActivity())!!
                .getString(PrefKeys.driverDetailIdKey).toLong()
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        // requireView() needs the view to exist already, so this hook must run after onCreateView.
        mAppUtils!!.hideKeyboardForView(getActivity(), requireView())
        // The CardListDetail passed in is only forwarded; getCardList never reads its contents.
        callMethod(CardListDetail()) {
            getCardList(it)
        }
        // Tapping the card row opens CreditCardFragment in edit mode (isNewRegistration false)
        // with the current card id and flag. If no card has loaded yet, the id sent is 0.
        binding.cardBackground2.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("creditCardDetailId", creditCardDetailId)
            bundle.putBoolean("isCardAdded", isCardAdded)
            bundle.putBoolean("isNewRegistration", false)
            EventBus.getDefault()
                .post(
                    SwitchContentFragmentEvent.create(CreditCardFragment::class.java)
                        .withFragmentSettings(bundle)
                )
        }
    }

    /**
     * Runs on every resume, so the toolbar title and back icon are restored when the user returns
     * from a screen this one opened.
     */
    override fun onResume() {
        super.onResume()
        val rootActivity = activity as RootActivity
        rootActivity.setToolBar(
            rootActivity.mToolBar,
            resources.getString(StringIds.payment_options),
            NavigationIcon.BACK, true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is created before super so that anything super triggers can already use it.
        binding = FragmentPaymentCardSummaryBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Online (Wi-Fi or mobile) shows a loading dialog and calls onSuccess right away with data.
     * Otherwise it shows a no-internet alert and onSuccess never runs. The dialog is closed later
     * by the request callbacks.
     */
    fun callMethod(data: CardListDetail, onSuccess: (CardListDetail) -> Unit) {
        val networkStatus = NetworkStatus.getStatus(requireActivity())

        if (networkStatus == NetworkStatus.WIFI || networkStatus == NetworkStatus.MOBILE) {
            mAppUtils!!.showLoadingDialog { it.dismiss() }
            onSuccess(data)
        } else Dialog.customAlertDialogNoAction(
            requireActivity(),
            getString(StringIds.text_no_internet_connection),
            getString(android.R.string.ok),
            ""
        )
    }

    @SuppressLint("SetTextI18n")
    fun getCardList(data: CardListDetail) {
        // The request carries only the driver detail id, left at its default when the preference
        // holds the "default" marker.
        val carduploadDetails = CardUploadDetails()
        if (!PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverDetailIdKey)
                .equals("default", true)
        )
            carduploadDetails.driverDetailId =
                PreferenceStore.getInstance(requireActivity())!!
                    .getString(PrefKeys.driverDetailIdKey).toLong()
        // If communicationManager is null, no request is made.
        communicationManager?.getCardDetail(carduploadDetails)
            ?.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    if (response.code() == 200) {
                        // An HTTP 200 response with no body ends handling here.
                        val jsonObject = response.body() ?: return
                        // status arrives as a JSON string and is parsed to an int, so a
                        // non-numeric value throws here.
                        val status = jsonObject["status"].asString.toInt()
                        // UI updates run only while the fragment is resumed, so a response that
                        // arrives after leaving the screen does not touch the views.
                        if (isResumed) {
                            mAppUtils!!.dismissProgressDialog(getActivity())
                            // 1000 is the only status treated as success; any other value shows
                            // the server's "message" text in an alert.
                            if (status == 1000) {
                                val cardDetails: AccountDetails = Gson().fromJson(
                                    jsonObject["data"],
                                    AccountDetails::class.java
                                )
                                // Only the first account entry is shown. For example, creditCardNo
                                // "5678" is displayed as "**** 5678".
                                if (cardDetails.account.size != 0) {
                                    binding.cardBackground1.visibility = View.VISIBLE
                                    binding.ccNumber1.text =
                                        "**** " + (cardDetails.account[0] as CardDetails).creditCardNo
                                    binding.nameOfCard.text =
                                        "Name : " + (cardDetails.account[0] as CardDetails).accountName
                                    binding.accountNo.text =
                                        "Sort code : " + (cardDetails.account[0] as CardDetails).sortCode + " Bank name : " + (cardDetails.account[0] as CardDetails).bankName
                                }
                                // When a direct-debit entry exists, its details are shown and the
                                // add button is hidden. When the list is empty, the add button is
                                // shown instead.
                                if (cardDetails.directDebit.size > 0) {
                                    binding.cardBackground3.visibility = View.VISIBLE
                                    binding.ccNumber.text =
                                        "**** " + (cardDetails.directDebit[0] as CardDetails).creditCardNo
                                    binding.cardHolderName.text =
                                        "Name : " + (cardDetails.directDebit[0] as CardDetails).accountName
                                    binding.tvEmail.text =
                                        "Sort code : " + (cardDetails.directDebit[0] as CardDetails).sortCode
                                    binding.cardHolderName.visibility = View.GONE
                                    binding.plusBtn5.visibility = View.GONE
                                } else {
                                    binding.plusBtn5.visibility = View.VISIBLE
                                }
                                // setOnClickListener replaces the previous listener, so re-running
                                // this on each response does not stack handlers.
                                binding.plusBtn5.setOnClickListener(View.OnClickListener {
                                    // Connectivity is checked again at tap time because it may
                                    // have changed since the list loaded.
                                    val networkStatus = NetworkStatus.getStatus(getActivity())
                                    if (networkStatus == NetworkStatus.WIFI || networkStatus == NetworkStatus.MOBILE) {
                                        val bundle = Bundle()
                                        bundle.putBoolean("isNewRegistration", false)
                                        EventBus.getDefault()
                                            .post(
                                                SwitchContentFragmentEvent.create(
                                                    AddDirectDebitAccountFragment::class.java
                                                )
                                                    .withFragmentSettings(bundle)
                                            )
                                    } else Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        getString(StringIds.text_no_internet_connection),
                                        getString(
                                            android.R.string.ok
                                        ), ""
                                    )
                                })

                                // With at least one card, the first card's id is stored for the
                                // edit flow and its number is masked to the last digits. For
                                // example, "4242" becomes "**** **** **** 4242".
                                if (cardDetails.card.size > 0) {
                                    binding.cardBackground2.visibility = View.VISIBLE
                                    binding.cardNumber.visibility = View.VISIBLE
                                    binding.bankName.visibility = View.VISIBLE
                                    binding.language.visibility = View.VISIBLE
                                    creditCardDetailId =
                                        (cardDetails.card[0] as CardDetails).creditCardDetailId
                                    binding.cardNumber.text =
                                        "**** **** **** " + (cardDetails.card[0] as CardDetails).creditCardNo
                                    binding.bankName.text =
                                        "Expires " + (cardDetails.card[0] as CardDetails).creditCardExpiryDate
                                    // The "update later" notice is only ever made visible here,
                                    // never hidden, so it stays shown for the life of the view
                                    // once set.
                                    if ((cardDetails.card[0] as CardDetails).scaMigrated.not()) {
                                        binding.updateLater.visibility = View.VISIBLE
                                    }
                                    // Only the exact lowercase values "mastercard", "amex" and
                                    // "visa" set an icon; any other type leaves the current image
                                    // unchanged.
                                    when ((cardDetails.card[0] as CardDetails).cardType) {
                                        "mastercard" -> {
                                            binding.language.setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    requireContext(), DrawableIds.icMastercard
                                                )
                                            )
                                        }

                                        "amex" -> {
                                            binding.language.setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    requireContext(), DrawableIds.icAmex
                                                )
                                            )
                                        }

                                        "visa" -> {
                                            binding.language.setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    requireContext(), DrawableIds.icVisa
                                                )
                                            )
                                        }
                                    }
                                    // The add-card button shows only when there is no card, so a
                                    // driver has at most one card shown here.
                                    binding.plusBtn4.visibility = View.GONE
                                }
                                else {
                                    binding.cardBackground2.visibility = View.GONE
                                    binding.cardNumber.visibility = View.GONE
                                    binding.bankName.visibility = View.GONE
                                    binding.language.visibility = View.GONE
                                    binding.plusBtn4.visibility = View.VISIBLE
                                }
                                // Tapping add-card first asks the server for a default card
                                // (checkCardAvailable) rather than opening the card form straight
                                // away.
                                binding.plusBtn4.setOnClickListener(View.OnClickListener {
                                    val networkStatus = NetworkStatus.getStatus(getActivity())
                                    if (networkStatus == NetworkStatus.WIFI || networkStatus == NetworkStatus.MOBILE) {
                                        checkCardAvailable(driverId)
                                    } else Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        getString(StringIds.text_no_internet_connection),
                                        getString(
                                            android.R.string.ok
                                        ), ""
                                    )
                                })
                            } else {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    jsonObject["message"].asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            }
                        }
                    } else {
                        // Any non-200 code closes the dialog and hands the response to
                        // handleUnAuthorized.
                        mAppUtils!!.dismissProgressDialog(getActivity())
                        handleUnAuthorized(response)
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    // A transport failure only closes the dialog; no message is shown and the
                    // sections keep their previous state.
                    mAppUtils!!.dismissProgressDialog(getActivity())
                }
            })
    }

    /**
     * Called with the driverId field, so it sends 0 when the preference held the "default" marker.
     * Like callMethod, it shows a no-internet alert when offline.
     */
    fun checkCardAvailable(driverDetailId: Long) {
        val networkStatus = NetworkStatus.getStatus(requireActivity())

        if (networkStatus == NetworkStatus.WIFI || networkStatus == NetworkStatus.MOBILE) {
            // The dialog opened here is closed by the response callbacks below.
            mAppUtils!!.showLoadingDialog { it.dismiss() }
            val carduploadDetails = CardUploadDetails().apply {
                this.driverDetailId = driverDetailId
            }
            communicationManager?.defaultCardDetail(carduploadDetails)
                ?.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>, response: Response<JsonObject?>
                    ) {
                        if (response.code() == 200) {
                            val jsonObject = response.body() ?: return
                            if (isResumed) {
                                mAppUtils!!.dismissProgressDialog(getActivity())
                                // The status is parsed only after the isResumed check, unlike in
                                // getCardList.
                                val status = jsonObject["status"].asString.toInt()
                                if (status == 1000) {
                                    // Both conditions must hold: data is not JSON null, and the
                                    // parsed id is non-zero. For example, data {"id":0} leaves the
                                    // flag unchanged.
                                    if (!(jsonObject["data"].isJsonNull) && Gson().fromJson(
                                            jsonObject["data"], CardListDetail::class.java
                                        ).id != 0L
                                    ) {
                                        isCardAdded = true
                                    }
                                    // If a card exists, the card section is shown and the whole
                                    // list is fetched again through callMethod, which opens a new
                                    // loading dialog.
                                    if (isCardAdded) {
                                        binding.cardBackground2.visibility = View.VISIBLE
                                        callMethod(CardListDetail()) {
                                            getCardList(it)
                                        }
                                    } else {
                                        isCardAdded = false
                                        // If no card exists, the app navigates to
                                        // CreditCardFragment outside booking and outside
                                        // registration so the user can add one.
                                        val bundle = Bundle()
                                        bundle.putBoolean("isBooking", false)
                                        bundle.putBoolean("isCardAdded", isCardAdded)
                                        bundle.putBoolean("isNewRegistration", false)
                                        EventBus.getDefault()
                                            .post(
                                                SwitchContentFragmentEvent.create(
                                                    CreditCardFragment::class.java
                                                ).withFragmentSettings(bundle)
                                            )
                                    }
                                } else {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonObject["message"].asString,
                                        getString(android.R.string.ok),
                                        ""
                                    )
                                }
                            }
                        } else {
                            // The error path matches getCardList: the dialog is closed and
                            // handleUnAuthorized is called.
                            mAppUtils!!.dismissProgressDialog(getActivity())
                            handleUnAuthorized(response)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        // A transport failure only closes the dialog; isCardAdded and the screen
                        // stay unchanged.
                        mAppUtils!!.dismissProgressDialog(getActivity())
                    }
                })
        } else Dialog.customAlertDialogNoAction(
            requireActivity(),
            getString(StringIds.text_no_internet_connection),
            getString(android.R.string.ok),
            ""
        )
    }
}
