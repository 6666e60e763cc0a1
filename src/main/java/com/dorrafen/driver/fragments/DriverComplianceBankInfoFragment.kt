/*
 * Shows a payment-info screen with three collapsible sections, for bank accounts, a credit card
 * and a direct-debit account, all filled from one payment-details request. onInjectionHappened
 * sets the AppUtils instance, the toolbar and hidden tabs, and getPaymentDetails relies on that
 * AppUtils for its loading dialog. onViewCreated checks connectivity, starts the load and wires
 * click handlers that expand or collapse each section. The Retrofit callback parses the response's
 * data into PaymentInfo and builds a new adapter and layout manager for each list that has data.
 * Bank edits go through a bottom sheet whose addSuccess and removeSuccess callbacks reload
 * everything, while card and debit actions navigate by posting SwitchContentFragmentEvent on
 * EventBus.
 */
package com.dorrafen.driver.fragments

import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrafen.driver.activity.CardUploadDetails
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.BankInfoAdapter
import com.dorrafen.driver.adapter.CardInfoAdapter
import com.dorrafen.driver.adapter.DebitInfoAdapter
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceBankInfoViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.BankInfo
import com.dorrafen.driver.model.CardInfo
import com.dorrafen.driver.model.DebitInfo
import com.dorrafen.driver.model.PaymentInfo
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class DriverComplianceBankInfoFragment : ContentFragment<Void>(),BankInfoAdapter.BankActionListener,
    CardInfoAdapter.CardClickListener, DebitInfoAdapter.OnDebitClickListener, DriverComplianceBankAddBottom.AddBankInfo{
    private lateinit var binding: DriverComplianceBankInfoViewBinding
    /**
     * Replaced by reference with the server's connectedAccount list on each successful load, so
     * the bank adapter shows that list directly.
     */
    private var bankItems: ArrayList<BankInfo> = ArrayList()
    /**
     * Holds at most one card, since the response carries a single creditCardDetail; its emptiness
     * decides the secondary button's label.
     */
    private var cardItems: ArrayList<CardInfo> = ArrayList()
    /**
     * Holds at most one direct-debit account; while it is empty, expanding the debit section
     * offers the tertiary (add) button.
     */
    private var debitItems: ArrayList<DebitInfo> = ArrayList()
    private var adapterBank: BankInfoAdapter? = null
    private var adapterCard: CardInfoAdapter? = null
    private var adapterDebit: DebitInfoAdapter? = null
    private var appUtils: AppUtils? = null
    /**
     * Reassigned with a new instance for each list, because a RecyclerView cannot share a
     * LayoutManager already attached to another.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Id of the first loaded card, sent when the secondary button reads as a change; it stays 0
     * until a card with a non-null id loads.
     */
    private var cardDetailId : Long = 0

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DriverComplianceBankInfoViewBinding.bind(view)
        // Payment details are only loaded over Wi-Fi or mobile data
        val networkStatus = NetworkStatus.getStatus(requireActivity())
        // Only WIFI and MOBILE count as connected; any other status shows an alert and skips the
        // load, so all three lists stay empty.
        if (networkStatus != NetworkStatus.WIFI && networkStatus != NetworkStatus.MOBILE) {
            Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.no_network_connection),getString(android.R.string.ok),"")
        } else {
            getPaymentDetails()
        }


        // Text size marks state throughout: a section title is 12 while its list is expanded and
        // 14 while collapsed.
        binding.titleView.setTextSize(12f)
        // Each section has an arrow, shown while collapsed, and an iconView, shown while expanded;
        // tapping either swaps the pair and shows or hides the list.
        binding.bankArrow.setOnClickListener {
            binding.bankArrow.visibility = View.INVISIBLE
            binding.iconView2.visibility = View.VISIBLE
            binding.listView1.visibility = View.VISIBLE
            binding.titleView.setTextSize(12f)
        }
        binding.iconView2.setOnClickListener {
            binding.bankArrow.visibility = View.VISIBLE
            binding.iconView2.visibility = View.INVISIBLE
            binding.listView1.visibility = View.GONE
            binding.titleView.setTextSize(14f)
        }
        // The button label is computed from cardItems at tap time, so a load that finishes after
        // expanding does not relabel it until the section is expanded again.
        binding.creditCardArrow.setOnClickListener {
            binding.creditCardArrow.visibility = View.INVISIBLE
            binding.iconView4.visibility = View.VISIBLE
            binding.listView2.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.VISIBLE
            if (cardItems.isEmpty()) {
                binding.secondaryButton.text = "Add Credit Card"
            }else{
                binding.secondaryButton.text = "Change Credit Card"
            }

            binding.sectionTitleView1.setTextSize(12f)
        }
        binding.iconView4.setOnClickListener {
            binding.creditCardArrow.visibility = View.VISIBLE
            binding.iconView4.visibility = View.INVISIBLE
            binding.listView2.visibility = View.GONE
            binding.secondaryButton.visibility = View.GONE
            binding.sectionTitleView1.setTextSize(14f)
        }
        // The add-debit button appears only when no debit account is loaded, which keeps this
        // screen to a single debit account.
        binding.debitArrow.setOnClickListener {
            binding.debitArrow.visibility = View.INVISIBLE
            binding.iconView6.visibility = View.VISIBLE
            binding.listView3.visibility = View.VISIBLE
            if (debitItems.isEmpty()) {
                binding.tertiaryButton.visibility = View.VISIBLE
            }else{
                binding.tertiaryButton.visibility = View.GONE
            }

            binding.sectionTitleView2.setTextSize(12f)
        }
        binding.iconView6.setOnClickListener {
            binding.debitArrow.visibility = View.VISIBLE
            binding.iconView6.visibility = View.INVISIBLE
            binding.listView3.visibility = View.GONE
            binding.tertiaryButton.visibility = View.GONE
            binding.sectionTitleView2.setTextSize(14f)
        }
        // Opens the bank bottom sheet with a null BANK argument, where onClick(BankInfo) passes
        // the tapped bank; registering this fragment as listener lets the sheet trigger a reload
        // through addSuccess.
        binding.primaryButton.setOnClickListener {
            try {
                val bundle = Bundle()
                bundle.putSerializable("BANK",null)
                val addBankInfo = DriverComplianceBankAddBottom()
                addBankInfo.listener = this
                addBankInfo.arguments = bundle
                addBankInfo.show(
                    requireFragmentManager(),
                    "DriverComplianceBankAddBottom"
                )
            }catch (ex:Exception){
                ex.printStackTrace()
            }

        }
        // Uses bankArrow's visibility as the section's state: visible means collapsed, so the tap
        // expands, otherwise it collapses, matching the arrow and icon handlers.
        binding.titleView.setOnClickListener {
            if (binding.bankArrow.visibility == View.VISIBLE) {
                binding.bankArrow.visibility = View.INVISIBLE
                binding.iconView2.visibility = View.VISIBLE
                binding.listView1.visibility = View.VISIBLE
                binding.titleView.setTextSize(12f)
            } else {
                binding.bankArrow.visibility = View.VISIBLE
                binding.iconView2.visibility = View.INVISIBLE
                binding.listView1.visibility = View.GONE
                binding.titleView.setTextSize(14f)
            }
        }
        binding.sectionTitleView1.setOnClickListener {
            if (binding.creditCardArrow.visibility == View.VISIBLE) {
                binding.creditCardArrow.visibility = View.INVISIBLE
                binding.iconView4.visibility = View.VISIBLE
                binding.listView2.visibility = View.VISIBLE
                binding.secondaryButton.visibility = View.VISIBLE
                if (cardItems.isEmpty()) {
                    binding.secondaryButton.text = "Add Credit Card"
                }else{
                    binding.secondaryButton.text = "Change Credit Card"
                }
                binding.sectionTitleView1.setTextSize(12f)
            } else {
                binding.creditCardArrow.visibility = View.VISIBLE
                binding.iconView4.visibility = View.INVISIBLE
                binding.listView2.visibility = View.GONE
                binding.secondaryButton.visibility = View.GONE
                binding.sectionTitleView1.setTextSize(14f)
            }
        }
        binding.sectionTitleView2.setOnClickListener {
            if (binding.debitArrow.visibility == View.VISIBLE) {
                binding.debitArrow.visibility = View.INVISIBLE
                binding.iconView6.visibility = View.VISIBLE
                binding.listView3.visibility = View.VISIBLE
                if (debitItems.isEmpty()) {
                    binding.tertiaryButton.visibility = View.VISIBLE
                } else{
                    binding.tertiaryButton.visibility = View.GONE
                }

                binding.sectionTitleView2.setTextSize(12f)
            } else {
                binding.debitArrow.visibility = View.VISIBLE
                binding.iconView6.visibility = View.INVISIBLE
                binding.listView3.visibility = View.GONE
                binding.tertiaryButton.visibility = View.GONE
                binding.sectionTitleView2.setTextSize(14f)
            }
        }
        // The label chosen on expand picks the route: "Add Credit Card" sends cardDetailId 0,
        // anything else sends the stored id; after loading a card with id 57 the label reads
        // "Change Credit Card" and the bundle carries 57.
        binding . secondaryButton . setOnClickListener {
            if (binding.secondaryButton.text=="Add Credit Card") {
                val bundle = Bundle()
                bundle.putLong("cardDetailId", 0)
                EventBus.getDefault().post(
                    SwitchContentFragmentEvent.create(DriverComplianceCreditCardFragment::class.java).withFragmentSettings(bundle)
                )
            }else{
                val bundle = Bundle()
                bundle.putLong("cardDetailId", cardDetailId)
                EventBus.getDefault().post(
                    SwitchContentFragmentEvent.create(DriverComplianceCreditCardFragment::class.java).withFragmentSettings(bundle)
                )
            }
        }
        // Connectivity is checked again at tap time, since the network may have changed since the
        // screen opened.
        binding . tertiaryButton . setOnClickListener {
            val networkStatus = NetworkStatus.getStatus(activity)
            if (networkStatus != NetworkStatus.WIFI && networkStatus != NetworkStatus.MOBILE) {
                Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.no_network_connection),getString(StringIds.alert_button_text),"")
            } else {
                EventBus.getDefault().post(
                    SwitchContentFragmentEvent.create(DriverComplianceDebitAddFragment::class.java)
                )
            }
        }
    }

    /**
     * Shows the loading dialog, then enqueues the request asynchronously; the dialog is dismissed
     * on a 200 reply before parsing, on any other code and on failure.
     */
    private fun getPaymentDetails() {
        appUtils!!.showLoadingDialog(
            { dialog: DialogInterface -> dialog.dismiss() }
        )
        // An empty CardUploadDetails is sent as the request argument.
        val uploadDetails = CardUploadDetails()
        val response = communicationManager?.getPaymentDetails(uploadDetails)
        response?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A 200 reply with a null body only dismisses the dialog and leaves the lists
                // unchanged.
                if (response.code() == 200) {
                    appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                    if (response.body() != null) {
                        val jsonResponse = response.body()!!
                        // The status arrives as a string and is converted with toInt; only 1000
                        // leads to parsing data, and any other value shows the server's message
                        // instead.
                        val status = jsonResponse.get("status").getAsString().toInt()
                        if (status == 1000) {
                            val jsonParser = Gson()
                            // Gson maps the "data" object onto PaymentInfo; each of its three
                            // parts may be null and is handled independently below.
                            val paymentInfo = jsonParser.fromJson(jsonResponse.get("data"), PaymentInfo::class.java) as PaymentInfo
                            // Each section has its own try, so an exception in one, for example
                            // requireContext throwing after the fragment has detached, does not
                            // stop the other sections from filling.
                            try {
                                if (paymentInfo.connectedAccount != null){
                                    // Clearing happens on the old list before the reference is
                                    // swapped, so an earlier adapter holding it ends up empty.
                                    bankItems.clear()
                                    bankItems = paymentInfo.connectedAccount!!

                                    adapterBank = BankInfoAdapter(requireContext(), bankItems, this@DriverComplianceBankInfoFragment)
                                    layoutManager = LinearLayoutManager(requireContext())
                                    binding.listView1.layoutManager = layoutManager
                                    binding.listView1.adapter = adapterBank
                                    adapterBank?.notifyDataSetChanged()
                                }

                            }catch (ex : Exception){
                                ex.printStackTrace()
                            }

                            // The single creditCardDetail is wrapped into a one-element list so it
                            // can feed a RecyclerView adapter.
                            try {
                                if (paymentInfo.creditCardDetail != null) {
                                    cardItems.clear()
                                    cardItems.add(paymentInfo.creditCardDetail!!)
                                    adapterCard = CardInfoAdapter(
                                        requireContext(),
                                        cardItems,
                                        this@DriverComplianceBankInfoFragment
                                    )
                                    layoutManager = LinearLayoutManager(requireContext())
                                    binding.listView2.layoutManager = layoutManager
                                    binding.listView2.adapter = adapterCard
                                    adapterCard?.notifyDataSetChanged()
                                    // A null creditCardDetailId makes the assertion throw; the
                                    // catch below then leaves the list already shown but
                                    // cardDetailId unchanged.
                                    if (cardItems.size>0){
                                        cardDetailId = cardItems[0].creditCardDetailId!!
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                            // Mirrors the card branch with the single directDebitAccount; a loaded
                            // account hides the add button the next time the section expands.
                            try {
                                if (paymentInfo.directDebitAccount != null){
                                    debitItems.clear()
                                    debitItems.add(paymentInfo.directDebitAccount!!)
                                    adapterDebit = DebitInfoAdapter(requireContext(), debitItems, this@DriverComplianceBankInfoFragment)
                                    layoutManager = LinearLayoutManager(requireContext())
                                    binding.listView3.layoutManager = layoutManager
                                    binding.listView3.adapter = adapterDebit
                                    adapterDebit?.notifyDataSetChanged()
                                }

                            }catch (ex: Exception){
                                ex.printStackTrace()
                            }

                        } else {
                            // Shows the server's message field in an alert; the catch covers a
                            // missing message or a detached fragment.
                            try {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    jsonResponse.get("message").getAsString(),
                                    getString(android.R.string.ok),
                                    ""
                                )
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                }
            }

            // A transport or parsing failure only dismisses the dialog, with no message, and the
            // lists keep their previous contents.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils!!.dismissProgressDialog(App.getAppContext()!!)
            }
        })
    }

    /**
     * Back always switches to MyProfileFragment through EventBus.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(MyProfileFragment::class.java))
    }

    override fun getLayout(): Int {
        return LayoutIds.driver_compliance_bank_info_view
    }

    /**
     * Sets appUtils, which getPaymentDetails dereferences with !!, then shows the toolbar titled
     * "Payment info" with a back icon and hides the tabs.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUtils = AppUtils.getOrCreate(requireActivity())
        // The cast throws if the host activity is not a RootActivity.
        val rootActivity = activity as RootActivity
        showToolBar()
        rootActivity.setToolBar(
            rootActivity.mToolBar,
            "Payment info",
            NavigationIcon.BACK,
            true
        )
        rootActivity.hideTabs()
    }

    /**
     * Tabs are hidden on every resume as well as at injection, so they stay hidden when the
     * fragment comes back into view.
     */
    override fun onResume() {
        super.onResume()
        val rootActivity = activity as RootActivity
        rootActivity.hideTabs()
    }

    /**
     * Tapping a bank row opens the same bottom sheet as the add button, but with the tapped bank
     * passed as BANK.
     */
    override fun onClick(info: BankInfo?) {
        try {
            val bundle = Bundle()
            bundle.putSerializable("BANK",info)
            val addBankInfo = DriverComplianceBankAddBottom()
            addBankInfo.listener = this
            addBankInfo.arguments = bundle
            addBankInfo.show(
                requireFragmentManager(),
                "DriverComplianceBankAddBottom"
            )
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    /**
     * Both sheet callbacks re-run the full load, which rebuilds all three lists rather than only
     * the bank list.
     */
    override fun addSuccess() {
         getPaymentDetails()
    }

    override fun removeSuccess() {
        getPaymentDetails()
    }

    /**
     * Navigates to the credit-card fragment with the tapped card's id; a null info or id throws
     * here, since there is no try.
     */
    override fun onClick(info: CardInfo?) {
        val bundle = Bundle()
        bundle.putLong("cardDetailId", info?.creditCardDetailId!!)
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(DriverComplianceCreditCardFragment::class.java)
                .withFragmentSettings(bundle)
        )
    }

    override fun onClick(debitInfo: DebitInfo) {
    }
}
