/*
 * Shows the additional charges of one trip reservation in two lists, still-requested items and all
 * other charges, and lets the user add, edit, delete and view proof for them. onViewCreated reads
 * the reservation id, stop count and "Add" flag from the fragment settings, binds two adapters to
 * the shared reqItem and chargeItem lists, and wires the expand and collapse icons. onResume
 * checks the network and calls callGetList, which refills both lists from the server and switches
 * between the empty, requested and charge layouts. The add/edit dialog reports back through
 * onSuccess or onDismiss, and both of those, like a successful delete, reload the list.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.activity.ViewerPageActivity
import com.dorrafen.driver.adapter.AdditionalChargeAdapter
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.FragmentAdditionalChargeBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.AdditionalChargeList
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.TripReservationId
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the callback for the add/edit bottom sheet and for row actions from both adapters, so
 * every change made elsewhere comes back here and triggers a reload.
 */
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class InvoiceFragment : ContentFragment<Void>(), AddAdditionalChargeFragment.BottomCallBack, AdditionalChargeAdapter.ChargeActionListener {

    private lateinit var binding: FragmentAdditionalChargeBinding
    private var appUtils: AppUtils? = null
    /**
     * Read from settings in onViewCreated and force-unwrapped on back press, add and edit, so the
     * caller must always supply it.
     */
    private var tripReservationId: Long? = null
    /**
     * Mirrors the "Add" setting; onViewCreated unwraps it with !!, so a missing setting throws,
     * and it decides whether the action button is shown.
     */
    private var add: Boolean? = null
    private var noOfStops: Int? = null
    private val mGlobalData: GlobalData? = GlobalData.getInstance()
    private var appearance = false
    private var footerView: View? = null
    /**
     * reqItem and chargeItem are the list instances handed to the two adapters; callGetList clears
     * and refills them in place rather than assigning new lists.
     */
    private var reqItem: MutableList<AdditionalChargeList>? = ArrayList()
    private var chargeItem: MutableList<AdditionalChargeList>? = ArrayList()
    private var adapter: AdditionalChargeAdapter? = null
    private var adapterCharge: AdditionalChargeAdapter? = null
    /**
     * Holds the last non-empty server list; an empty response leaves it unchanged and only
     * switches to the empty layout.
     */
    private var requestedList: List<AdditionalChargeList>? = null

    override fun getLayout(): Int {
        return LayoutIds.invoice_fragment
    }

    /**
     * Back clears the shared invoice image list and switches to CompletedFragment through
     * EventBus, passing the reservation id along.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        mGlobalData!!.invoiceImageList.clear()
        val bundle = Bundle()
        bundle.putLong(PrefKeys.tripReservationIdKey(), tripReservationId!!)
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(CompletedFragment::class.java).withFragmentSettings(bundle))
    }

    /**
     * Posts the reservation id and handles the reply in a Retrofit callback; the UI is only
     * touched when the fragment is still resumed.
     */
    private fun callGetList() {
        appUtils?.showLoadingDialog { }
        val tripReservation = TripReservationId()
        tripReservation.tripReservationId = tripReservationId
        val call = this.communicationManager?.callGetRequestedAdditionalChargeList(tripReservation)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val resp = response.body()!!
                        // The status arrives as a string and is parsed to an int; 1000 is the
                        // success code that the branches below test.
                        val respCode = resp["status"].asString.toInt()
                        if (isResumed) {
                            if (respCode == 1000) {
                                // The TypeToken keeps the generic element type, which erasure
                                // would otherwise drop, so Gson can build AdditionalChargeList
                                // objects from the "data" array.
                                val type = object : TypeToken<java.util.ArrayList<AdditionalChargeList?>?>() {}.type
                                val list: java.util.ArrayList<AdditionalChargeList> = Gson().fromJson(resp["data"], type)
                                if (list.size > 0) {
                                    requestedList = list
                                    reqItem?.clear()
                                    chargeItem?.clear()
                                    // Splits by status, for example statuses [0, 2, 0] give two
                                    // entries in reqItem and one in chargeItem.
                                    for (i in requestedList!!.indices) {
                                        val item = requestedList!![i]
                                        // Items with status 0 are still requested; all others are charges
                                        val status = item.status
                                        if (status == 0) {
                                            reqItem?.add(item)
                                            adapter!!.notifyItemChanged(i)
                                        } else {
                                            chargeItem?.add(item)
                                            adapterCharge!!.notifyItemChanged(i)
                                        }
                                    }
                                    binding.chargesRecyclerView.layoutManager = LinearLayoutManager(context)
                                    // adapter, which holds the status-0 items, is bound to
                                    // chargesRecyclerView, while adapterCharge, which holds all
                                    // other items, is bound to itemsRecyclerView.
                                    binding.chargesRecyclerView.adapter = adapter
                                    binding.itemsRecyclerView.layoutManager = LinearLayoutManager(context)
                                    binding.itemsRecyclerView.adapter = adapterCharge
                                    adapter!!.notifyDataSetChanged()
                                    adapterCharge!!.notifyDataSetChanged()
                                    // Both sections are shown first and each empty one is then
                                    // hidden; for example statuses [1, 3] leave reqItem empty, so
                                    // contentLayout goes GONE while detailsLayout stays VISIBLE.
                                    binding.listLayout.visibility = View.GONE
                                    binding.contentLayout.visibility = View.VISIBLE
                                    binding.detailsLayout.visibility = View.VISIBLE
                                    if (reqItem?.size == 0 && chargeItem?.size == 0) {
                                        binding.listLayout.visibility = View.VISIBLE
                                        binding.contentLayout.visibility = View.GONE
                                        binding.detailsLayout.visibility = View.GONE
                                    } else{
                                        if(reqItem?.size == 0){
                                            binding.contentLayout.visibility = View.GONE
                                        }
                                        if(chargeItem?.size == 0){
                                            binding.detailsLayout.visibility = View.GONE
                                        }
                                    }
                                } else {
                                    binding.listLayout.visibility = View.VISIBLE
                                    binding.contentLayout.visibility = View.GONE
                                    binding.detailsLayout.visibility = View.GONE
                                }
                                appUtils!!.dismissProgressDialog(activity)
                            } else {
                                // A non-1000 status closes the loader and shows the server's
                                // message text.
                                appUtils!!.dismissProgressDialog(activity)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    resp["message"].asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            }
                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(activity)
                    // Any HTTP code other than 200 is handed to handleUnAuthorized after the
                    // loader is closed.
                    handleUnAuthorized(response)
                }
            }
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // The loader is dismissed even when the fragment is no longer resumed, but the
                // network-error alert appears only while it is resumed.
                appUtils!!.dismissProgressDialog(activity)
                if (isResumed) {
                    Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.networkError), getString(android.R.string.ok), "")
                }
            }
        })
    }

    @SuppressLint("InflateParams")
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootActivity = activity as RootActivity?
        showToolBar()
        rootActivity!!.setToolBar(rootActivity.mToolBar, "Additional Charge", NavigationIcon.BACK, true, false)
    }

    override fun onResume() {
        // appUtils must be set before callGetList, which uses it for the loading dialog; because
        // this runs on every resume, the list also reloads when returning from ViewerPageActivity.
        appUtils = AppUtils.getOrCreate(requireActivity())
        val status = NetworkStatus.getStatus(activity)
        // Only WIFI and MOBILE count as connected; any other status shows the network-error alert
        // instead of loading.
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            callGetList()
        } else {
            Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.networkError), getString(android.R.string.ok), "")
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is assigned here, before onResume, so callGetList can use it when its callback
        // runs.
        binding = FragmentAdditionalChargeBinding.bind(view)
        val preferenceStore = PreferenceStore.getInstance(App.getAppContext()!!)
        val appearanceValue = preferenceStore?.getString(PrefKeys.appearanceKey())
        appearance = appearanceValue != "default" && appearanceValue != "0"
        footerView = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            .let { (it as LayoutInflater).inflate(LayoutIds.additional_charge_adapter_layout, null, false) }
        // Settings are cast with as, so a missing value becomes null while a value of another type
        // throws ClassCastException.
        tripReservationId = getSetting(PrefKeys.tripReservationIdKey()) as Long?
        noOfStops = getSetting(PrefKeys.noOfStopsKey()) as Int?
        add = getSetting("Add") as Boolean?
        if (add!!) binding.actionButton.visibility = View.VISIBLE else binding.actionButton.visibility = View.GONE

        // Opens the add dialog with the stop count and reservation id and registers this fragment
        // as its callback, so onSuccess or onDismiss reloads the list afterwards.
        binding.actionButton.setOnClickListener {
            val fragment = AddAdditionalChargeFragment()
            val bundle = Bundle()
            bundle.putInt(PrefKeys.noOfStopsKey(), noOfStops!!)
            bundle.putLong(PrefKeys.tripReservationIdKey(), tripReservationId!!)
            fragment.show(requireFragmentManager(), "AddAdditionalChargeFragment")
            fragment.arguments = bundle
            fragment.setCallback(this)
        }

        // Both adapters report row actions back to this fragment through the same listener.
        adapter = AdditionalChargeAdapter(requireActivity(), requireContext(), reqItem, this)
        adapterCharge = AdditionalChargeAdapter(requireActivity(), requireContext(), chargeItem, this)
        binding.chargesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.chargesRecyclerView.adapter = adapter
        binding.itemsRecyclerView.adapter = adapterCharge
        // fourthIcon and thirdIcon form one expand/collapse pair for chargesRecyclerView; a click
        // hides the tapped icon and shows its partner, so only one of the pair is visible at a
        // time.
        binding.fourthIcon.setOnClickListener{
            binding.fourthIcon.visibility = View.INVISIBLE
            binding.thirdIcon.visibility = View.VISIBLE
            binding.chargesRecyclerView.visibility = View.VISIBLE
        }
        binding.thirdIcon.setOnClickListener{
            binding.fourthIcon.visibility = View.VISIBLE
            binding.thirdIcon.visibility = View.INVISIBLE
            binding.chargesRecyclerView.visibility = View.GONE
        }
        // firstIcon and secondIcon do the same for itemsRecyclerView.
        binding.firstIcon.setOnClickListener{
            binding.firstIcon.visibility = View.INVISIBLE
            binding.secondIcon.visibility = View.VISIBLE
            binding.itemsRecyclerView.visibility = View.VISIBLE
        }
        binding.secondIcon.setOnClickListener{
            binding.firstIcon.visibility = View.VISIBLE
            binding.secondIcon.visibility = View.INVISIBLE
            binding.itemsRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Closing the dialog refetches too, even if nothing was saved.
     */
    override fun onDismiss() {
        callGetList()
    }

    override fun onSuccess() {
        callGetList()
    }

    /**
     * Same dialog as the add button, but the item is passed as a Serializable argument so the
     * dialog opens on that item.
     */
    override fun onClickEdit(item: AdditionalChargeList) {
        val fragment = AddAdditionalChargeFragment()
        val bundle = Bundle()
        bundle.putInt(PrefKeys.noOfStopsKey(), noOfStops!!)
        bundle.putLong(PrefKeys.tripReservationIdKey(), tripReservationId!!)
        bundle.putSerializable(PrefKeys.itemKey(), item)
        fragment.show(requireFragmentManager(), "AddAdditionalChargeFragment")
        fragment.arguments = bundle
        fragment.setCallback(this)
    }

    /**
     * Asks for confirmation with the item's name and removes it only on OK, using
     * invoiceableTripReqLineItemDetailId, which is force-unwrapped.
     */
    override fun onClickDelete(item: AdditionalChargeList) {
        Dialog.customAlertDialog(requireActivity(), "Do you want to remove ${item?.invoiceLineItemName} ?", getString(StringIds.ok), getString(StringIds.cancel),
            { view ->
                view!!.dismiss()
                callRemoveRequestedInvoice(item?.invoiceableTripReqLineItemDetailId!!)
            }) { view -> view!!.dismiss() }
    }

    /**
     * Sends the line item id as invoiceableTripReqDetId without a loading dialog; on status 1000
     * it reloads the whole list rather than removing the row locally.
     */
    private fun callRemoveRequestedInvoice(invoiceableTripReqLineItemDetailId: Long) {
        val tripReservation = TripReservationId()
        tripReservation.invoiceableTripReqDetId = invoiceableTripReqLineItemDetailId
        val call = this.communicationManager?.callRemoveInvoiceItem(tripReservation)

        // A non-200 response is dropped without any message to the user.
        call?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val resp = response.body()!!
                        val respCode = resp["status"].asString.toInt()
                        if (respCode == 1000) {
                            callGetList()
                        } else if (isAdded) {
                            Dialog.customAlertDialogNoAction(requireActivity(), resp["message"].asString, getString(android.R.string.ok), "")
                        }
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                if (isResumed) {
                    Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.networkError), getString(android.R.string.ok), "")
                }
            }
        })
    }


    /**
     * Opens ViewerPageActivity in proof mode with flag "1", the id as a string, the item name, and
     * only the first line item's proof documents.
     */
    override fun onClickProof(item: AdditionalChargeList) {
        val intent = Intent(requireContext(), ViewerPageActivity::class.java)
        intent.putExtra("ID", item?.invoiceableTripReqLineItemDetailId.toString())
        intent.putExtra(PrefKeys.proofDocumentsKey(), item?.lineItems?.get(0)?.proofDocuments!!)
        intent.putExtra(PrefKeys.proofFlagKey(), "1")
        intent.putExtra(PrefKeys.invoiceLineItemNameKey(), item.invoiceLineItemName)
        requireActivity().startActivity(intent)
    }


    companion object {
        const val REQUEST_CODE_UPDATE_PIC = 1
        /**
         * Creates the fragment without arguments, so the caller must still supply the reservation
         * id, stop count and "Add" settings that onViewCreated reads.
         */
        fun newInstance() = InvoiceFragment()
    }
}
