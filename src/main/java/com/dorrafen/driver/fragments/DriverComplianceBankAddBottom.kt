/*
 * Shows a non-cancelable bottom sheet that collects a bank name, account name, account number and
 * sort code, and posts them as a DcBankAdd. When the view is created it fills the fields from an
 * optional BankInfo argument and requests static data. The bank names in that data feed both the
 * dropdown adapter and the position lookup done at submit time. On submit, validateField runs
 * first, then driverComplianceAddBank maps the chosen name back to its BankName and sends the
 * request. On success it calls listener.addSuccess and dismisses the sheet. CustomerAdapter
 * filters the names by a case-insensitive substring and falls back to its full copy when no
 * constraint is given.
 */
package com.dorrafen.driver.fragments

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.resources.AppConfig
import app.utils.DelimitedTextWatcher

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.databinding.DriverComplianceBankAddBottomViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.BankInfo
import com.dorrafen.driver.model.BankName
import com.dorrafen.driver.model.DcBankAdd
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.StaticData

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DriverComplianceBankAddBottom : BottomSheetDialogFragment() {
    private lateinit var binding: DriverComplianceBankAddBottomViewBinding
    /**
     * Set by the host; driverComplianceAddBank calls addSuccess only after a status 1000 reply
     * while the fragment is resumed, just before dismissing.
     */
    var listener: AddBankInfo? = null

    interface AddBankInfo {
        fun addSuccess()
        fun removeSuccess()
    }

    /**
     * Holds the bank objects from the static data; it stays null until callBankNames succeeds, and
     * driverComplianceAddBank treats null as no selection possible.
     */
    private var mBankNames: List<BankName>? = null
    /**
     * Display names kept in the same order as mBankNames, so a position found here indexes the
     * matching BankName.
     */
    private val bankNamesArray: ArrayList<String> = ArrayList()

    /**
     * Looked up on every access; if getInstance returns null, the safe calls below skip the
     * request entirely.
     */
    private val communicationManager: CommunicationManager?
        get() = CommunicationManager.getInstance()

    private fun callBankNames() {
        val call = communicationManager?.getStaticData()
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The reply can arrive after the sheet is gone, and binding and requireActivity
                // would then fail, so the reply is dropped.
                if (!isAdded) return
                if (response.code() == 200 && response.body() != null) {
                    val data = response.body()
                    // The status arrives as a string and is parsed to an int; 1000 is the only
                    // value this code treats as success, and any other value shows the server
                    // message.
                    val status = data!!.get("status").getAsString().toInt()
                    if (status == 1000) {
                        val homeResponse = Gson().fromJson(data, StaticData::class.java)
                        // Also stores the whole static data in the shared RegistrationModel,
                        // besides the bank names used here.
                        RegistrationModel.getInstance()!!.staticData = homeResponse.data
                        mBankNames = homeResponse.data?.bankNames
                        // Names are appended in mBankNames order, which keeps positions aligned
                        // for the indexOf lookup at submit.
                        for (car in mBankNames!!) {
                            bankNamesArray.add(car.bankName!!)
                        }
                        // The adapter receives a copy, because its filter clears and refills its
                        // own backing list, and that would otherwise change bankNamesArray.
                        val adapter = CustomerAdapter(requireActivity(), LayoutIds.dropdownItem, ArrayList(bankNamesArray))
                        binding.accountTypeInput.setAdapter<CustomerAdapter>(adapter)
                        binding.accountTypeInput.threshold = 0
                    } else {
                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            data.get("message").getAsString(),
                            getString(StringIds.alertTitle),
                            ""
                        )
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    private fun driverComplianceAddBank() {
        val bankNames = mBankNames
        // indexOf gives -1 when the typed or prefilled text matches no loaded name, including when
        // the names have not arrived yet.
        val bankIndex = bankNamesArray.indexOf(binding.accountTypeInput.text.toString().trim())
        // Reuses the same error row as validateField, but with a message asking the user to select
        // a name rather than enter one.
        if (bankNames == null || bankIndex !in bankNames.indices) {
            binding.rowLayout1.setVisibility(View.VISIBLE)
            binding.titleView.text = "Please select your Bank Name"
            return
        }
        val add = DcBankAdd().apply {
            // For example, if the field reads "HSBC" and bankNamesArray is [Barclays, HSBC], index
            // 1 selects mBankNames[1] and its bankDetailId is sent as a string.
            this.bankDetailId = bankNames[bankIndex].bankDetailId.toString()
            // The account name is read from numberInput, the account number from codeInput and the
            // sort code from nameInput, the same fields validateField checks under those labels.
            this.accountName = binding.numberInput.editText?.text.toString().trim()
            this.accountNumber = binding.codeInput.editText?.text.toString().trim()
            this.sortCode = binding.nameInput.editText?.text.toString().trim()
            this.paymentTypeId = 1
        }
        val call = communicationManager?.driverComplianceAddBank(add)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200 && response.body() != null) {
                    val data = response.body()
                    val status = data!!.get("status").getAsString().toInt()
                    // Outcomes are acted on only while the sheet is resumed; otherwise the
                    // listener is not told and no alert is shown.
                    if (isResumed) {
                        if (status == 1000) {
                            listener?.addSuccess()
                            dismiss()
                        } else {
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                data.get("message").getAsString(),
                                getString(StringIds.alertTitle),
                                ""
                            )
                        }
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    /**
     * Builds the dialog with the sheet theme from AppConfig instead of the default bottom sheet
     * theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
        BottomSheetDialog(requireContext(), AppConfig.bottomSheetTheme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DriverComplianceBankAddBottomViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the sheet; only the cancel button or a
        // successful add dismisses it.
        isCancelable = false
        // When a "BANK" BankInfo is passed, its fields prefill the form, and codeInput receives
        // only last4.
        val bankData = arguments?.getSerializable("BANK") as BankInfo?
        if (bankData != null) {
            binding.accountTypeInput.setText(bankData.bankName.toString())
            binding.numberInput.setText(bankData.accountHolderName.toString())
            binding.codeInput.setText(bankData.last4.toString())
            binding.nameInput.setText(bankData.sortCode.toString())
            binding.termsCheckBox.isChecked = bankData.defaultForCurrency!!
        }
        // Starts loading the names after any prefill, so a prefilled bank name can be matched at
        // submit only once the names have loaded.
        callBankNames()
        binding.nameInput.editText?.addTextChangedListener(
            DelimitedTextWatcher(
                8,
                6,
                3
            )
        )
        binding.submitButton.setOnClickListener {
            // The request is sent only when every field is non-empty; a bank name is matched
            // against the list later, in driverComplianceAddBank.
            if (validateField()) {
                driverComplianceAddBank()
            }
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun validateField(): Boolean {
        // Every check runs without returning early, so all empty fields show their errors at once
        // and each filled field has its earlier error cleared.
        var isValied = true
        // The bank name field is a plain dropdown, so its error is shown through the background
        // and rowLayout1 rather than setError.
        if (binding.accountTypeInput.text.toString().trim().isEmpty()) {
            binding.accountTypeInput.background =
                ContextCompat.getDrawable(requireContext(), DrawableIds.errorBackground)
            binding.rowLayout1.setVisibility(View.VISIBLE)
            binding.titleView.text = "Please enter your Bank Name"
            isValied = false
        } else {
            binding.rowLayout1.setVisibility(View.INVISIBLE)
            binding.accountTypeInput.background =
                ContextCompat.getDrawable(requireContext(), DrawableIds.inputBackground)
        }
        if (binding.numberInput.editText?.text!!.toString().trim().isEmpty()) {
            binding.numberInput.setError("Please enter your Account Name")
            isValied = false
        } else {
            binding.numberInput.clearError()
        }
        if (binding.codeInput.editText?.text!!.toString().trim().isEmpty()) {
            binding.codeInput.setError("Please enter your Account Number")
            isValied = false
        } else {
            binding.codeInput.clearError()
        }
        if (binding.nameInput.editText?.text!!.toString().trim().isEmpty()) {
            binding.nameInput.setError("Please enter your Sort code")
            isValied = false
        } else {
            binding.nameInput.clearError()
        }

        return isValied
    }


    /**
     * Keeps its own full copy of the names, because the filter clears and refills the adapter's
     * backing list.
     */
    inner class CustomerAdapter(
        context: Context,
        resource: Int,
        customers: MutableList<String>
    ) :
        ArrayAdapter<String>(context, resource, customers) {
        lateinit var mCustomers: MutableList<String>
        private val layoutInflater: LayoutInflater

        init {
            mCustomers = ArrayList<String>(customers.size)
            mCustomers.addAll(customers)
            layoutInflater = this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        /**
         * Returning mFilter makes the dropdown use the filtering below instead of ArrayAdapter's
         * built-in filter.
         */
        override fun getFilter(): Filter {
            return this.mFilter
        }

        @SuppressLint("InflateParams")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses a recycled row when one is given; otherwise it inflates dropdownItem without
            // a parent.
            val convertView: View? = convertView ?: layoutInflater.inflate(LayoutIds.dropdownItem, null)
            val car = getItem(position)
            val customer =
                convertView!!.findViewById<TextView>(ResourceIds.dropdownText)
            customer.text = car!!.toString()
            return convertView
        }

        private val mFilter: Filter = object : Filter() {
            override fun convertResultToString(resultValue: Any): String {
                return resultValue.toString()
            }

            // Runs off the main thread and reads only mCustomers, so the live adapter list is not
            // touched until publishResults.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()

                // A null constraint returns zero results, which makes publishResults restore the
                // full list.
                if (constraint == null) {
                    return filterResults
                }

                // "Other" is always offered once, as the last entry
                val entries: MutableList<String> = ArrayList()
                // For example, with [Barclays, Other, HSBC] and constraint "ba", only Barclays
                // matches; any stored "Other" is skipped and then appended at the end, giving
                // [Barclays, Other].
                for (s in this@CustomerAdapter.mCustomers) {
                    if (s.lowercase(
                            Locale.ROOT
                        ).contains(constraint.toString().lowercase(Locale.ROOT)) && !s.equals(
                            "Other",
                            true
                        )
                    ) {
                        entries.add(s)
                    }
                }
                entries.add("Other")

                filterResults.values = entries
                filterResults.count = entries.size

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                this@CustomerAdapter.clear()
                // Any non-null constraint gives a count of at least one because of the appended
                // entry, so the full-list branch applies only to a null constraint.
                if (results != null && results.count > 0) {
                    this@CustomerAdapter.addAll((results.values as ArrayList<String>))
                } else {
                    this@CustomerAdapter.addAll(this@CustomerAdapter.mCustomers)
                }

                this@CustomerAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val TAG: String = "DriverComplianceBankAddBottom"
    }
}
