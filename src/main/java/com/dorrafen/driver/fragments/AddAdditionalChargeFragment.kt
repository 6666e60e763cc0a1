/*
 * Fetches the list of chargeable line items when the network is up, lets the driver pick one, and
 * sends an add-invoice request with either a quantity or an amount. onViewCreated reads the
 * arguments, fills the stop selector and, when editing, prefills the form. callLineItemList then
 * loads the items and preselects the edited one through selectItem. selectItem records the choice
 * and switches the fields, and submit validates against that choice before building the request.
 * Both network calls show a loading dialog and dismiss it, and a response is ignored unless its
 * code is 200, the body is present and the fragment is still added.
 */
package com.dorrafen.driver.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.resources.AppConfig
import app.resources.StringIds
import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.DateUtils
import app.utils.NetworkStatus
import app.utils.PrefKeys
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.databinding.FragmentAddAdditionalChargeBinding
import com.dorrafen.driver.fragments.dialogs.Dialog as AlertDialogs
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.AdditionalChargeList
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.request.AddInvoiceRequest
import com.dorrafen.driver.model.request.LineItemRequest
import com.dorrafen.driver.model.response.LineItemResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bottom sheet to request an additional charge for a trip, or to edit a requested one. Its
 * arguments carry the reservation id (tripReservationIdKey), the number of stops (noOfStopsKey)
 * and, when editing, the requested item (itemKey). The host hears of a saved request through
 * BottomCallBack.onSuccess and of every close through onDismiss.
 */
class AddAdditionalChargeFragment : BottomSheetDialogFragment() {

    /**
     * Set through setCallback; with none set, success and dismissal go unreported.
     */
    interface BottomCallBack {
        fun onSuccess()
        fun onDismiss()
    }

    private lateinit var binding: FragmentAddAdditionalChargeBinding
    private var callBack: BottomCallBack? = null
    /**
     * Assigned in onViewCreated; the !! uses in the network callbacks depend on that having run.
     */
    private var appUtils: AppUtils? = null

    private var tripReservationId: Long? = null
    private var noOfStops: Int = 0
    private var editItem: AdditionalChargeList? = null
    private var lineItems: ArrayList<LineItemResponse> = ArrayList()
    /**
     * Null until a category is picked or matched; submit will not send without it.
     */
    private var selectedItem: LineItemResponse? = null

    fun setCallback(callBack: BottomCallBack) {
        this.callBack = callBack
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), AppConfig.bottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddAdditionalChargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appUtils = AppUtils.getOrCreate(requireActivity())
        // getLong gives 0 when the key is absent from non-null arguments, so the id is null only
        // when there are no arguments at all.
        tripReservationId = arguments?.getLong(PrefKeys.tripReservationIdKey())
        noOfStops = arguments?.getInt(PrefKeys.noOfStopsKey(), 0) ?: 0
        // The as cast throws ClassCastException if the stored value is another Serializable type;
        // a missing key gives null.
        editItem = arguments?.getSerializable(PrefKeys.itemKey()) as AdditionalChargeList?

        // The stop selector lists the pickup (0) and each stop of the trip.
        val stops = ArrayList<String>()
        // The range is inclusive: noOfStops 2 yields the entries "0", "1" and "2", so each
        // position equals its label.
        for (i in 0..noOfStops) {
            stops.add(i.toString())
        }
        binding.unitSpinner.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, stops)
        // Hidden until selectItem finds an item that allows per-stop requests.
        binding.unitSpinner.visibility = View.GONE

        binding.categoryAutoComplete.setOnItemClickListener { parent, _, position, _ ->
            val name = parent.getItemAtPosition(position) as String
            // Matches by display name, so with duplicate names the first item wins, and no match
            // sets selectedItem to null.
            selectItem(lineItems.firstOrNull { it.invoiceLineItemName == name })
        }

        val item = editItem
        if (item != null) {
            binding.titleTextView.text = item.invoiceLineItemName
            binding.categoryAutoComplete.setText(item.invoiceLineItemName)
            // The category cannot be changed while editing, so the selection comes only from the
            // id match after the list loads.
            binding.categoryAutoComplete.isEnabled = false
            if (!item.lineItems.isNullOrEmpty()) {
                val lineItem = item.lineItems[0]
                if (lineItem.requestedLineItemAmount != null) {
                    binding.amountEditText.setText(lineItem.requestedLineItemAmount.toString())
                }
                if (lineItem.requestedLineItemQty != null) {
                    // toInt truncates, so a stored 2.7 shows as "2".
                    binding.quantityEditText.setText(lineItem.requestedLineItemQty!!.toInt().toString())
                }
                binding.noteEditText.setText(lineItem.lineItemRemarks)
            }
        }

        binding.secondImageView.setOnClickListener { dismiss() }
        binding.submitButton.setOnClickListener { submit() }

        val status = NetworkStatus.getStatus(activity)
        // Only Wi-Fi or mobile counts as online; otherwise the list is never fetched, no item can
        // be selected, and submit stops at validation.
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            callLineItemList()
        } else {
            AlertDialogs.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_internet_connection),
                getString(android.R.string.ok), ""
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs after a successful submit, so the host then receives onSuccess followed
        // by onDismiss.
        callBack?.onDismiss()
    }

    /**
     * A quantity-based item asks for a quantity, any other for an amount. Items that can be
     * requested per stop show the stop selector.
     */
    private fun selectItem(item: LineItemResponse?) {
        selectedItem = item
        if (item == null) return
        // A null flag counts as false, so the amount field is shown.
        if (item.enableQtyBaseRequest == true) {
            binding.quantityEditText.visibility = View.VISIBLE
            binding.amountLayout.visibility = View.GONE
        } else {
            binding.quantityEditText.visibility = View.GONE
            binding.amountLayout.visibility = View.VISIBLE
        }
        // With noOfStops at 0 the selector stays hidden even for per-stop items.
        binding.unitSpinner.visibility =
            if (item.enableForAddChargeRequestForStop == true && noOfStops > 0) View.VISIBLE else View.GONE
    }

    private fun callLineItemList() {
        appUtils!!.showLoadingDialog { }
        val request = LineItemRequest()
        val call = CommunicationManager.getInstance(requireContext()).callGetLineItemList(request)
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                appUtils!!.dismissProgressDialog(activity)
                // The dialog is dismissed before this check, so it closes even when the response
                // is dropped.
                if (response.code() != 200 || response.body() == null || !isAdded) return
                val jsonResponse = response.body()!!
                // status arrives as a string and is parsed here; a non-numeric value throws
                // NumberFormatException.
                val status = jsonResponse["status"].asString.toInt()
                if (status == 1000 && !jsonResponse["data"].isJsonNull) {
                    // Replaces the whole list, so the name lookup in the click listener sees the
                    // fresh items.
                    lineItems = Gson().fromJson(jsonResponse["data"], LineItemListTypeToken().type)
                    val names = lineItems.map { it.invoiceLineItemName ?: "" }
                    binding.categoryAutoComplete.setAdapter(
                        ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, names)
                    )
                    // When editing, the item being edited is preselected.
                    val item = editItem
                    if (item != null) {
                        // Matched by id rather than by name; if the edited item is no longer
                        // listed, selectedItem becomes null.
                        selectItem(lineItems.firstOrNull { it.invoiceLineItemId == item.invoiceLineItemId })
                    }
                } else if (status != 1000) {
                    AlertDialogs.customAlertDialogNoAction(
                        requireActivity(),
                        jsonResponse["message"].asString,
                        getString(android.R.string.ok), ""
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    private fun submit() {
        val item = selectedItem
        if (item == null) {
            binding.subtitleTextView.text = getString(StringIds.fill_required_fields)
            binding.subtitleTextView.visibility = View.VISIBLE
            return
        }
        val quantityBased = item.enableQtyBaseRequest == true
        val value = if (quantityBased) binding.quantityEditText.text.toString().trim()
        else binding.amountEditText.text.toString().trim()
        // The entered value must parse as a Double: "12.5" passes, while "" or "abc" shows the
        // required-fields message.
        if (value.isEmpty() || value.toDoubleOrNull() == null) {
            binding.subtitleTextView.text = getString(StringIds.fill_required_fields)
            binding.subtitleTextView.visibility = View.VISIBLE
            return
        }
        binding.subtitleTextView.visibility = View.GONE

        val request = AddInvoiceRequest()
        request.invoiceLineItemId = item.invoiceLineItemId
        request.tripReservationId = tripReservationId
        request.lineItemRemarks = binding.noteEditText.text.toString()
        request.invoiceLineItemDate = DateUtils.formatNow(AppConstants.dateTimeFormatDashed)
        if (quantityBased) {
            // The quantity is truncated to a whole number, so "2.9" becomes 2, while
            // requestedQtyOrAmount below keeps 2.9.
            request.requestedLineItemQty = value.toDouble().toInt()
        } else {
            request.lineItemAmount = value.toDouble()
        }
        request.requestedQtyOrAmount = value.toDouble()
        if (binding.unitSpinner.visibility == View.VISIBLE) {
            // The selector is read only while visible; its position equals the stop number because
            // the entries run from 0 to noOfStops in order.
            request.stopNo = binding.unitSpinner.selectedItemPosition
        }
        val editing = editItem
        // Sent only when editing an item that has a detail id; a new request leaves the field
        // unset.
        if (editing?.invoiceableTripReqLineItemDetailId != null) {
            request.invoiceableTripReqLItemDetId = editing.invoiceableTripReqLineItemDetailId
        }
        // Proof images already uploaded for this request travel with it by id.
        for (image in GlobalData.getInstance().invoiceImageList) {
            // The images come from the shared GlobalData instance, and any with a null id are
            // skipped.
            if (image.imageId != null) {
                request.proofImageIds.add(image.imageId)
            }
        }

        // Disabled until the call returns, so repeated taps cannot send a second request while one
        // is in flight.
        binding.submitButton.isEnabled = false
        appUtils!!.showLoadingDialog { }
        val call = CommunicationManager.getInstance(requireContext()).callAddInvoice(request)
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                appUtils!!.dismissProgressDialog(activity)
                // Re-enabled before the isAdded check, so the button is restored even when the
                // response is dropped.
                binding.submitButton.isEnabled = true
                if (response.code() != 200 || response.body() == null || !isAdded) return
                val jsonResponse = response.body()!!
                val status = jsonResponse["status"].asString.toInt()
                if (status == 1000) {
                    callBack?.onSuccess()
                    dismiss()
                } else {
                    AlertDialogs.customAlertDialogNoAction(
                        requireActivity(),
                        jsonResponse["message"].asString,
                        getString(android.R.string.ok), ""
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                // A network failure only closes the dialog and restores the button; no message is
                // shown.
                appUtils!!.dismissProgressDialog(activity)
                binding.submitButton.isEnabled = true
            }
        })
    }
}
