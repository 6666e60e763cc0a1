/*
 * Runs the payment step of driver sign-up. It takes bank account details from a form, checks them,
 * keeps them for the registration and posts them to the server, and it shows any direct debit
 * account and payment card already on file. On setup it loads the bank list from the model object
 * and asks the server for the saved accounts, which fill the form. Save and continue goes through
 * validate: it reads the fields into the m-prefixed strings, marks errors, copies the values into
 * bankDetail and, when goToNext is true, sends them. Those fields, bankDetail and the
 * RegistrationModel and DriverRegistrationDetails singletons carry state between steps, and
 * getInputDetails must run before saveBankDetails or any check.
 */
package com.dorrafen.driver.fragments

import app.listeners.ComplianceDocumentListener
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.views.bindView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.DelimitedTextWatcher
import app.utils.FormValidator
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import com.dorrafen.driver.model.CardListDetail
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dorrafen.driver.activity.CardUploadDetails
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentRegistrationPaymentBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.AccountDetails
import com.dorrafen.driver.model.BankAccountDetail
import com.dorrafen.driver.model.BankDetails
import com.dorrafen.driver.model.BankName
import com.dorrafen.driver.model.Data
import com.dorrafen.driver.model.DriverRegistrationDetails
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.request.RegisterBankDetails
import com.dorrafen.driver.model.response.DriverDetailsResponse
import com.dorrafen.driver.view.customview.CustomEditText
import com.dorrafen.driver.view.customview.text

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This Fragment used for update bank details.
 */
@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class RegistrationPaymentFragment : ContentFragment<Data>() {

    /**
     * Raw form values, filled by getInputDetails. The validators and saveBankDetails read them
     * with !!, so getInputDetails has to run before either. mSortCode is also written by
     * saveBankDetails (dashes removed), registerForBankDetails (field text) and getCardList (saved
     * account), and checkAllDetail reads it.
     */
    private var mAccountName: String? = null
    private var mSortCode: String? = null
    private var mDirectDebitSortCode: String? = null
    private var mAccountNumber: String? = null
    private var mIbanNumber: String? = null
    /**
     * Bank list from the model object, or an empty list when there is none. getBankNamesArray
     * keeps its order, so an index into the name list is also an index here; saveBankDetails
     * relies on that to find bankDetailId.
     */
    private var mBankNames: List<BankName>? = null
    private var mSwiftCode: String? = null
    /**
     * IBAN of the first saved account, set by getCardList together with the IBAN field.
     */
    private var iBanCode = ""
    /**
     * One instance for the fragment's whole life. saveBankDetails overwrites a field only when its
     * input is non-empty, so a value from an earlier save stays when that input is later left
     * empty.
     */
    private val bankDetail = BankAccountDetail()

    /**
     * Bank name as last read from the field by getInputDetails, or as matched from a saved account
     * in getCardList. The bank-name watcher compares each new text with it to decide whether to
     * clear the dependent fields, and allFieldsValid and saveBankDetails look it up in the bank
     * list.
     */
    private var mBankName: String? = null

    /**
     * Validator used for every empty check and field rule here; a non-null result from its
     * validate methods is the error text to show.
     */
    private var mStringUtils: FormValidator? = null

    private lateinit var binding: FragmentRegistrationPaymentBinding

    //(id = R.id.toolbar)
    val mToolBar by bindView<Toolbar>(ResourceIds.toolbar)

    // (id = R.id.imgHederView)

    val mHearderView by bindView<ConstraintLayout>(ResourceIds.imgHederView)

    //(id = R.id.et_bank_name)
    val mEtBankName by bindView<AppCompatAutoCompleteTextView>(ResourceIds.et_bank_name)

    // (id = R.id.et_account_name)

    val mEtAccountName by bindView<CustomEditText>(ResourceIds.et_account_name)

    //(id = R.id.et_sort_code)

    val mEtSortCode by bindView<CustomEditText>(ResourceIds.et_sort_code)

    //(id = R.id.et_account_number)

    val mEtAccountNumber by bindView<CustomEditText>(ResourceIds.et_account_number)

    //(id = R.id.et_swift_code)

    val mEtSwiftCode by bindView<CustomEditText>(ResourceIds.et_swift_code)

    //(id = R.id.et_iban_code)

    val mEtIbanCode by bindView<CustomEditText>(ResourceIds.et_iban_code)

    //(id = R.id.tv_generic_error)

    val mTvGenericError by bindView<TextView>(ResourceIds.tv_generic_error)

    //(id = R.id.ll_debit_account)

    val mLlDebitAccount by bindView<LinearLayout>(ResourceIds.ll_debit_account)

    //(id = R.id.ll_card)

    val mLlCard by bindView<LinearLayout>(ResourceIds.ll_card)

    //(id = R.id.tv_debit_account_no)

    val mTvDebitAccountNo by bindView<TextView>(ResourceIds.tv_debit_account_no)

    //(id = R.id.tv_debit_account)

    val mTvDebitAccount by bindView<TextView>(ResourceIds.tv_debit_account)

    //(id = R.id.tv_debit_bank)

    val mTvDebitBank by bindView<TextView>(ResourceIds.tv_debit_bank)

    //(id = R.id.btn_add_direct_debit)

    val mBtnAddDirectDebit by bindView<Button>(ResourceIds.btn_add_direct_debit)

    //(id = R.id.btn_add_credit_card)

    val mBtnAddCreditCard by bindView<Button>(ResourceIds.btn_add_credit_card)

    //(id = R.id.tv_card_no)

    val mTvCardNo by bindView<TextView>(ResourceIds.tv_card_no)

    //(id = R.id.tv_card_expiry)

    val mTvCardExpiry by bindView<TextView>(ResourceIds.tv_card_expiry)

    //(id = R.id.tv_sca)

    val mTvSca by bindView<TextView>(ResourceIds.tv_sca)

    //(id = R.id.iv_cash)

    val mIvCash by bindView<ImageView>(ResourceIds.iv_cash)

    //(id = R.id.tv_test)

    val mTvTest by bindView<TextView>(ResourceIds.tv_test)

    //(id = R.id.btn_save_and_cont)

    val mBtnSavenContinue by bindView<Button>(ResourceIds.btn_save_and_cont)

    //(id = R.id.btn_change)

    val mBtnChange by bindView<Button>(ResourceIds.btn_change)

    //(id = R.id.btn_prev)

    val mBtnPrevious by bindView<Button>(ResourceIds.btn_prev)

    val mBtnComplete by bindView<Button>(ResourceIds.btn_complete)
    private var mRegistrationModel: RegistrationModel? = null
    /**
     * Stays 0 until onViewCreated parses the stored driver detail id. The add-card button sends it
     * to checkCardAvailable.
     */
    private var driverId: Long = 0

    /**
     * When true, a form that passes validation is also sent to the server. isSwitchAllowed sets it
     * to false, so leaving the page only validates and saves locally. onResume and the save button
     * set it back to true.
     */
    private var goToNext:Boolean = true

    /**
     * Sets up helpers, the toolbar and the bank list, then subscribes to EventBus and asks for the
     * saved accounts. mBankNames must be set here before onViewCreated builds the adapter, because
     * getBankNamesArray reads it with !!.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        mStringUtils = FormValidator.getInstance(requireActivity())
        mRegistrationModel = RegistrationModel.getInstance()
        // Reads the current configuration locale and sets the JVM default to US. It then writes
        // the locale it read back into the activity resources, so resources keep their language
        // while default-locale formatting uses US.
        val locale: Locale = resources.configuration.locale
        Locale.setDefault(Locale.US)
        val resources: Resources = requireActivity().resources
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        hideToolBar()
        val mActivity = activity as RootActivity
        showToolBar()
        val mToolBar = mActivity.mToolBar
        mActivity.setToolBar(
            mToolBar,
            getString(StringIds.payment_details),
            NavigationIcon.BACK,
            true
        )
        // With no model object the list stays empty. The suggestions are then empty, and every
        // typed bank fails the list check in allFieldsValid.
        val modelObject = getModelObject(null)
        if (modelObject != null) {
            mBankNames = modelObject.bankNames
        } else {
            mBankNames = ArrayList()
        }

        mAppUtils!!.hideKeyboardForActivity(activity)
        EventBus.getDefault().register(this)
        // Fetches the saved account, direct debit and card details. callMethod does this only
        // while the device reports Wi-Fi or mobile data.
        callMethod(CardListDetail(), ::getCardList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding gives access to the step header and to the bank-name error row (fourthLayout,
        // tenthLabel), which the checks below show and hide.
        binding = FragmentRegistrationPaymentBinding.bind(view)

        binding.topLayout.stepOne.visibility = View.VISIBLE
        binding.topLayout.stepFour.visibility = View.VISIBLE
        binding.topLayout.stepSix.visibility = View.VISIBLE

        val mPrefStore: PreferenceStore = PreferenceStore.getInstance(requireActivity())!!
        // Parsed only when the stored value is not "default", as in registerForBankDetails and
        // getCardList.
        if (!mPrefStore.getString(PrefKeys.driverDetailIdKey).equals("default", true)) {
            // toLong throws NumberFormatException if the stored value is neither "default" nor a
            // number.
            driverId = mPrefStore.getString(PrefKeys.driverDetailIdKey).toLong()
        }

        // Attached to the inner EditText of the sort code view. If that EditText is null, no
        // watcher is added. saveBankDetails later strips any "-" from the value.
        mEtSortCode.editText?.addTextChangedListener(DelimitedTextWatcher(8, 6, 3))
        mBtnSavenContinue.setText(getString(StringIds.save_and_continue))

        // goToNext is set before validate, so a valid form is also sent to the server here, even
        // after a switch attempt left it false.
        mBtnSavenContinue.setOnClickListener {
            goToNext = true
            validate()
        }

        // Done on the IBAN keyboard runs validate with whatever goToNext holds. Returning false
        // leaves the event unconsumed, so the default Done handling still happens.
        mEtIbanCode.editText?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validate()
            }
            false
        }
        // Built once from the bank names as they stand now. The adapter keeps its own copy, so
        // later changes to mBankNames do not reach the suggestions.
        val mAdapter: CustomerAdapter = CustomerAdapter(
            requireActivity(),
            LayoutIds.item_bank_name,
            getBankNamesArray()
        )
        mEtBankName.setAdapter(mAdapter)
        // AutoCompleteTextView treats a threshold of 0 or less as 1, so suggestions start after
        // the first typed character.
        mEtBankName.setThreshold(0)
        mEtBankName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            // Example: mBankName is "Alpha Bank" and the user types "Beta". Account number, sort
            // code, IBAN and SWIFT are emptied, and account name is kept. While mBankName is still
            // null, every edit clears them, because no text equals null.
            override fun afterTextChanged(editable: Editable) {
                // A different bank clears the dependent fields
                if (!mEtBankName.text.toString().equals(mBankName, ignoreCase = true)) {
                    mEtAccountNumber.setText("")
                    mEtSortCode.setText("")
                    mEtIbanCode.setText("")
                    mEtSwiftCode.setText("")
                }
            }
        })
        mEtBankName.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ -> }

        // Opens CreditCardFragment to change the card. creditCardDetailId comes from the first
        // card in getCardList, is 0 if no card was loaded, and goes under both id keys.
        mBtnChange.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("creditCardDetailId", creditCardDetailId)
            bundle.putBoolean("isCardAdded", isCardAdded)
            bundle.putBoolean("isNewRegistration", true)
            bundle.putLong("cardDetailId", creditCardDetailId)
            EventBus.getDefault()
                .post(
                    SwitchContentFragmentEvent.create(CreditCardFragment::class.java)
                        .withFragmentSettings(bundle)
                )
        }

        // Completes the registration only if a sort code is known; checkAllDetail decides.
        mBtnComplete.setOnClickListener {
            checkAllDetail()
        }

        // Goes back to the documents step without saving; onBeforeHidden handles local saving when
        // the fragment is hidden.
        mBtnPrevious.setOnClickListener {
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(RegistrationDocumentsUploadFragment::class.java))
        }
    }

    /**
     * creditCardDetailId is filled from the first card in getCardList. isCardAdded is set by
     * checkCardAvailable. Both are passed to CreditCardFragment.
     */
    private var creditCardDetailId: Long = 0
    private var isCardAdded: Boolean = false

    /**
     * Builds the names in mBankNames order and allocates a new list on each call. Each bankName
     * must be non-null, and mBankNames must already be set.
     */
    private fun getBankNamesArray(): ArrayList<String> {
        val strings = ArrayList<String>()
        for (bankName in mBankNames!!) {
            strings.add(bankName.bankName!!)
        }
        return strings
    }

    @Subscribe
    fun onEvent(response: DriverDetailsResponse) {
        response.driverDetailId
    }

    /**
     * Runs the given request only on Wi-Fi or mobile data. Otherwise it shows the no-connection
     * alert and the action is never called.
     */
    private fun callMethod(driverDetail: CardListDetail, action: (CardListDetail) -> Unit) {
        val connectionType = NetworkStatus.getStatus(requireActivity())
        if (connectionType == NetworkStatus.WIFI ||
                connectionType == NetworkStatus.MOBILE) {
            action(driverDetail)
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(), getString(StringIds.no_internet_connection), getString(
                    StringIds.alert
            ), "")
        }
    }

    /**
     * Applies the field rules to the values getInputDetails last read and returns false if any
     * rule fails. The bank must match a listed name exactly. The bank text goes through
     * validateAccountName, SWIFT through validateReference and IBAN through validateCode, and each
     * error is shown on its view. It runs inside isMandatoryFilled and again from validate, so
     * errors are drawn twice for one press.
     */
    @SuppressLint("RestrictedApi")
    private fun allFieldsValid(): Boolean {

        var isAllGood = true

        // contains uses exact, case-sensitive equality. With the list ["Alpha Bank"], the input
        // "alpha bank" fails and marks the four main fields even when they are filled.
        if (!getBankNamesArray().contains(mBankName)) {
            selectIfAccountNameNull(mEtAccountName)
            selectIfNullEdit(mEtBankName)
            selectIfSortCodeNull(mEtSortCode)

            selectIfAccountNumberNull(mEtAccountNumber)

            isAllGood = false
        }

        // mBankName is a field's toString here, so it is not null when validate runs. An empty
        // name skips this rule and is left to the list check above.
        if (mBankName.toString().isNotEmpty()) {
            if (mStringUtils!!.validateAccountName(mBankName!!) != null) {

                binding.fourthLayout.visibility = View.VISIBLE
                binding.tenthLabel.text = mStringUtils!!.validateAccountName(mBankName!!)
                mEtBankName.background = ContextCompat.getDrawable(requireContext(), DrawableIds.edit_error_registration_rect)

                isAllGood = false
            } else {

                binding.fourthLayout.visibility = View.INVISIBLE
                mEtBankName.background = ContextCompat.getDrawable(requireContext(), DrawableIds.edit_fill_registration_rect)
            }
        }

        // The validator is called twice, once to test and once to get its message. An empty SWIFT
        // or IBAN passes only if the validator accepts empty text.
        if (mStringUtils!!.validateReference(mSwiftCode!!) != null) {
            mEtSwiftCode.showError(mStringUtils!!.validateReference(mSwiftCode!!).toString())
            isAllGood = false
        } else {
            mEtSwiftCode.hideError()
        }
        if (mStringUtils!!.validateCode(mIbanNumber!!) != null) {
            mEtIbanCode.showError(mStringUtils!!.validateCode(mIbanNumber!!).toString())
            isAllGood = false
        } else {
            mEtIbanCode.hideError()
        }

        return isAllGood
    }

    /**
     * Copies every input into the m-prefixed fields. The bank name goes through toString, so
     * mBankName is never null after this call.
     */
    private fun getInputDetails() {
        mAccountName = mEtAccountName.text
        mSortCode = mEtSortCode.text
        mAccountNumber = mEtAccountNumber.text
        mIbanNumber = mEtIbanCode.text
        mSwiftCode = mEtSwiftCode.text
        mBankName = mEtBankName.text.toString()
    }

    /**
     * Returns true only when account name, sort code, account number and bank name are all
     * non-empty by FormValidator.isEmpty; SWIFT and IBAN are not required. Both branches mark the
     * fields and run allFieldsValid, whose result is dropped here, so rule errors show even when
     * fields are missing.
     */
    @SuppressLint("RestrictedApi")
    private fun isMandatoryFilled(): Boolean {
        return if (!mStringUtils!!.isEmpty(mAccountName!!) && !mStringUtils!!.isEmpty(
                    mSortCode!!
            ) && !mStringUtils!!.isEmpty(mAccountNumber!!) && !mStringUtils!!.isEmpty(mBankName!!)
        ) {
            selectIfAccountNameNull(mEtAccountName)
            selectIfAccountNumberNull(mEtAccountNumber)
            selectIfSortCodeNull(mEtSortCode)
            selectIfNullEdit(mEtBankName)
            allFieldsValid()
            true
        } else {
            mTvGenericError.text = getString(StringIds.mandatory_fields_error)
            mTvGenericError.visibility = View.VISIBLE
            selectIfAccountNameNull(mEtAccountName)
            selectIfAccountNumberNull(mEtAccountNumber)
            selectIfSortCodeNull(mEtSortCode)
            selectIfNullEdit(mEtBankName)
            allFieldsValid()
            false
        }
    }

    /**
     * Order matters: errors are cleared, inputs are read, then the required and rule checks run.
     * Only a fully valid form is saved to bankDetail and marked valid in RegistrationModel, and it
     * is sent when goToNext is true. The return value is what isSwitchAllowed reports.
     */
    private fun validate(): Boolean {
        var isAllGood = false
        mAppUtils!!.hideKeyboardForActivity(activity)
        resetErrorFields()
        getInputDetails()
        if (!isMandatoryFilled()) {
            mTvGenericError.text = getString(StringIds.mandatory_fields_error)
            mTvGenericError.visibility = View.VISIBLE
        } else if (allFieldsValid()) {
            // isSwitchAllowed reads this status; setUserVisibleHint resets it to the default
            // status when the page is shown.
            mRegistrationModel!!.bankProfileStatus = PrefKeys.BankProfileStatusValid
            mTvGenericError.visibility = View.GONE
            isAllGood = true
            saveBankDetails()
            if(goToNext) {
                registerForBankDetails()
            }
        } else {
            mTvGenericError.text = getString(StringIds.invalid_fields_error)
            mTvGenericError.visibility = View.VISIBLE
        }
        return isAllGood
    }

    /**
     * Clears every field's error and the bank-name error row before a new check, so errors from an
     * earlier press do not linger.
     */
    @SuppressLint("RestrictedApi")
    private fun resetErrorFields() {
        mEtIbanCode.hideError()
        mEtSwiftCode.hideError()
        mEtSortCode.hideError()
        mEtAccountName.hideError()
        mEtAccountNumber.hideError()
        mEtBankName.error = null
        binding.fourthLayout.visibility = View.INVISIBLE
        mEtBankName.background = ContextCompat.getDrawable(requireContext(), DrawableIds.edit_fill_registration_rect)
    }

    /**
     * A non-empty mSortCode is taken as proof that bank details exist. It is set by
     * getInputDetails, saveBankDetails, registerForBankDetails, or an account loaded in
     * getCardList. The button is re-enabled at once, and callCompleteDriverRegistration disables
     * it again while its request runs.
     */
    private fun checkAllDetail() {
        mBtnComplete.setEnabled(false)
        if (!mSortCode.isNullOrEmpty()) {
            mBtnComplete.setEnabled(true)
            callCompleteDriverRegistration()
        } else {
            mBtnComplete.setEnabled(true)
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.bank_details_missing),
                getString(StringIds.add_bank_details),
                ""
            )
        }
    }

    /**
     * Moves the last read inputs into bankDetail and hands bankDetail to the
     * DriverRegistrationDetails singleton. Empty inputs leave the earlier value in place. It needs
     * getInputDetails to have run, since it reads every value with !!.
     */
    private fun saveBankDetails() {

        if (mAccountName!!.isNotEmpty()) bankDetail.accountName =
                mAccountName!!.trim { it <= ' ' }
        if (mAccountNumber!!.isNotEmpty()) bankDetail.accountNumber =
                mAccountNumber!!.trim { it <= ' ' }
        if (mSortCode!!.isNotEmpty()) {
            // Example: "12-34-56" becomes "123456". mSortCode is replaced too, so checkAllDetail
            // sees the stripped form.
            mSortCode = mSortCode!!.trim { it <= ' ' }.replace("-", "")
            bankDetail.sortCode = mSortCode
        }
        if (mBankName!!.isNotEmpty()) {
            // The match is exact and case-sensitive. With names ["Alpha", "Beta"] whose ids are 7
            // and 9, "Beta" gives index 1 and bankDetailId 9. A name not in the list leaves the
            // previous id in place.
            val bankNameIndex = getBankNamesArray().indexOf(mBankName!!)
            if (bankNameIndex != -1) {
                bankDetail.bankDetailId =
                        mBankNames!![bankNameIndex].bankDetailId.toString().toLong()
            }
        }
        // Payment type is always the constant from PrefKeys, whatever the input.
        bankDetail.paymentTypeId = PrefKeys.PaymentTypeId
        try {
            if (!mStringUtils!!.isEmpty(mSwiftCode!!)) {
                bankDetail.swifTcode = mSwiftCode!!.trim { it <= ' ' }
            }
        } catch (ex: NumberFormatException) {
        }

        if (mIbanNumber!!.isNotEmpty()) bankDetail.ibaNcode =
                mIbanNumber!!.trim { it <= ' ' }
        DriverRegistrationDetails.getInstance().bankAccountDetail = bankDetail
    }

    /**
     * Asks the server to finish registration. The button is disabled while the call runs and
     * enabled again on failure or on any response.
     */
    private fun callCompleteDriverRegistration() {
        mBtnComplete.isEnabled = false
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        communicationManager?.callCompleteRegistration()?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mBtnComplete.isEnabled = true
                mAppUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // Non-200 responses go to handleUnAuthorized after the loading dialog closes.
                if (response.code() == 200) {
                    mBtnComplete.isEnabled = true
                    mAppUtils!!.dismissProgressDialog(activity)
                    if (response.body() != null) {
                        val jsonObject = response.body()!!
                        // When the fragment is no longer resumed, the answer is dropped after the
                        // dialog closes, so no dialog or navigation is attempted.
                        if (isResumed()) {
                            // Expects a status field whose string form is an integer; a missing
                            // field or non-numeric text throws here.
                            val status =
                                jsonObject.get("status").asString.toInt()
                            mAppUtils!!.dismissProgressDialog(activity)
                            // Status 1000 moves on to DriverStatusFragment. Any other status shows
                            // the server message, if the response has one.
                            if (status == 1000) {
                                EventBus.getDefault()
                                    .post(SwitchContentFragmentEvent.create(DriverStatusFragment::class.java))
                            } else {
                                if (jsonObject.get("message") != null) {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonObject.get("message").asString,
                                        getString(StringIds.alert),
                                        ""
                                    )
                                }
                            }
                            mBtnComplete.isEnabled = true
                        }
                    }
                } else {
                    mBtnComplete.isEnabled = true
                    mAppUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    /**
     * Sends the validated bank details for the stored driver and shows a loading dialog. It runs
     * after saveBankDetails, whose bankDetail values it copies. Save and continue stays disabled
     * until any answer arrives.
     */
    private fun registerForBankDetails() {
        mBtnSavenContinue.isEnabled = false
        mAppUtils!!.hideKeyboardForActivity(activity)
        val registerBankDetails = RegisterBankDetails()
        val mPrefStore: PreferenceStore = PreferenceStore.getInstance(requireContext())!!
        // If the stored id is "default", driverDetailId is left unset in the request.
        if (!mPrefStore.getString(PrefKeys.driverDetailIdKey).equals("default", true)) {
            registerBankDetails.driverDetailId =
                mPrefStore.getString(PrefKeys.driverDetailIdKey).toLong()
        }

        registerBankDetails.accountName = bankDetail.accountName
        registerBankDetails.accountNumber = bankDetail.accountNumber

        // The sort code is sent as it stands in the field, not the dash-free copy in bankDetail.
        // mSortCode takes that text too, which checkAllDetail reads.
        mSortCode = mEtSortCode.text
        registerBankDetails.sortCode = mEtSortCode.text

        registerBankDetails.bankDetailId = bankDetail.bankDetailId
        registerBankDetails.sWIFTcode = bankDetail.swifTcode
        registerBankDetails.iBANcode = bankDetail.ibaNcode
        registerBankDetails.paymentTypeId = bankDetail.paymentTypeId
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        communicationManager?.registerBankDetails(registerBankDetails)?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mBtnSavenContinue.isEnabled = true
                mAppUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // A non-200 response closes the dialog, enables the button and goes to
                // handleUnAuthorized.
                if (response.code() == 200) {
                    mBtnSavenContinue.isEnabled = true
                    mAppUtils!!.dismissProgressDialog(activity)
                    if (response.body() != null) {
                        val jsonObject = response.body()!!
                        if (isResumed()) {
                            val status =
                                jsonObject.get("status").asString.toInt()
                            mAppUtils!!.dismissProgressDialog(activity)
                            // Status 1000 with non-null data relabels the button as update and
                            // shows a toast. Status 1000 with null data changes nothing visible.
                            // Any other status shows the server message when the message field is
                            // not JSON null.
                            if (status == 1000) {
                                if (!jsonObject.get("data").isJsonNull) {
                                    mBtnSavenContinue.text = getString(StringIds.update)
                                    Toast.makeText(
                                        activity!!,
                                        "Bank account added successfully.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else if (!jsonObject.get("message").isJsonNull) {
                                Dialog.customAlertDialogNoAction(requireActivity(), jsonObject.get(
                                    "message").asString,
                                    getString(StringIds.alert),
                                    ""
                                )
                            }
                            mBtnSavenContinue.isEnabled = true
                        }
                    }
                } else {
                    mAppUtils!!.dismissProgressDialog(activity)
                    mBtnSavenContinue.isEnabled = true
                    handleUnAuthorized(response)
                }
            }
        })
    }

    /**
     * A card counts as added when data decodes to a CardListDetail with a non-zero id. isCardAdded
     * is never set back to false here once true. With a card, the card area is shown and the list
     * reloaded. Without one, CreditCardFragment opens to add a card.
     */
    private fun checkCardAvailable(driverDetailId: Long) {
        val connectionType = NetworkStatus.getStatus(requireActivity())
        if (connectionType == NetworkStatus.WIFI ||
                connectionType == NetworkStatus.MOBILE) {

            val cardUpload = CardUploadDetails()
            cardUpload.driverDetailId = driverDetailId
            // Queries the default card for the given driver. The loading dialog is closed on
            // failure, on non-200 and on any answer while resumed.
            communicationManager?.defaultCardDetail(cardUpload)?.enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    mAppUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    // Only a 200 answer with a body is read. An answer that arrives after the
                    // fragment leaves the resumed state is dropped.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val jsonObject = response.body()!!
                            if (isResumed()) {
                                mAppUtils!!.dismissProgressDialog(activity)
                                val status =
                                    jsonObject.get("status").asString.toInt()
                                if (status == 1000) {
                                    if (!jsonObject.get("data").isJsonNull
                                            && Gson().fromJson(jsonObject.get("data"), CardListDetail::class.java).id != 0L) {
                                        isCardAdded = true
                                    }
                                    if (isCardAdded) {
                                        mLlCard.visibility = View.VISIBLE
                                        callMethod(CardListDetail(), ::getCardList)
                                    } else {
                                        isCardAdded = false
                                        val bundle = Bundle()
                                        bundle.putBoolean("isBooking", false)
                                        bundle.putLong("cardDetailId", creditCardDetailId)
                                        bundle.putBoolean("isCardAdded", isCardAdded)
                                        bundle.putBoolean("isNewRegistration", true)

                                        EventBus.getDefault()
                                            .post(SwitchContentFragmentEvent.create(CreditCardFragment::class.java).withFragmentSettings(bundle))
                                    }
                                } else {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonObject.get("message").asString, getString(StringIds.alert)
                                        , ""
                                    )
                                }
                            }
                        }
                    } else {
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }
            })
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(), getString(StringIds.no_internet_connection), getString(
                    StringIds.alert
            ), "")
        }
    }

    /**
     * Feeds the bank-name dropdown. Its own filter matches on name prefix and falls back to the
     * full list when nothing matches.
     */
    inner class CustomerAdapter(context: Context, textViewResourceId: Int, customers: List<String>) :
            ArrayAdapter<String>(
                    context, textViewResourceId, customers) {
        lateinit var mCustomers: MutableList<String>
        private val layoutInflater: LayoutInflater

        init {
            // ArrayAdapter keeps the list it is given as its live data, and clear() empties it.
            // This copy keeps the full set of names for later filters.
            mCustomers = ArrayList(customers.size)
            mCustomers.addAll(customers)
            layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        // Suggests the bank names that start with the typed text
        private val mFilter: Filter = object : Filter() {
            override fun convertResultToString(resultValue: Any?): CharSequence {
                return resultValue as String
            }

            // Example with names ["Alpha Bank", "Beta Bank"]: "al" gives ["Alpha Bank"], and ""
            // gives both, since every name starts with the empty string. A null constraint gives
            // count 0.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                if (constraint != null) {
                    val suggestions = ArrayList<String>()
                    for (customer in mCustomers) {
                        if (customer.startsWith(constraint.toString(), ignoreCase = true)) {
                            suggestions.add(customer)
                        }
                    }
                    results.values = suggestions
                    results.count = suggestions.size
                }
                return results
            }

            // No match, or count 0, puts back all names, so typing "zz" shows the whole list
            // rather than an empty dropdown.
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                clear()
                if (results != null && results.count > 0) {
                    @Suppress("UNCHECKED_CAST")
                    addAll(results.values as List<String>)
                } else {
                    addAll(mCustomers)
                }
                notifyDataSetChanged()
            }
        }

        override fun getFilter(): Filter {
            return mFilter
        }

        /**
         * Reuses convertView when given, otherwise inflates item_bank_name without a parent, then
         * writes the name at this position into tv_bank_name.
         */
        @SuppressLint("InflateParams")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                convertView = layoutInflater.inflate(LayoutIds.item_bank_name, null)
            }
            val customer: String = getItem(position)!!
            val customerNameLabel = convertView!!.findViewById<View>(ResourceIds.tv_bank_name) as TextView
            customerNameLabel.text = customer
            return convertView
        }
    }

    /**
     * Loads the saved direct debit, bank account and card and fills the view with the first of
     * each. It also wires the add-debit and add-card buttons, but only after a status 1000 answer
     * with non-null data. The parameter is not part of the request.
     */
    fun getCardList(driverDetail: CardListDetail) {
        val cardUpload = CardUploadDetails()
        val mPrefStore: PreferenceStore = PreferenceStore.getInstance(requireActivity())!!
        // With a stored id of "default", the request goes out with driverDetailId unset.
        if (!mPrefStore.getString(PrefKeys.driverDetailIdKey).equals("default",true)) {
            cardUpload.driverDetailId = mPrefStore.getString(PrefKeys.driverDetailIdKey).toLong()
        }
        communicationManager?.getCardDetail(cardUpload)?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonObject = response.body()!!
                        // status is read before the resumed check, so a malformed status throws
                        // even for an answer the fragment would otherwise drop.
                        val status =
                            jsonObject.get("status").asString.toInt()
                        if (isResumed()) {
                            mAppUtils!!.dismissProgressDialog(activity)
                            if (status == 1000) {
                                val type = object : TypeToken<ArrayList<AccountDetails>>() {}.type
                                // data is decoded as one AccountDetails object. A JSON null or
                                // missing data gives null, and then nothing below runs.
                                val accountDetails: AccountDetails? = Gson().fromJson(jsonObject.get("data"), AccountDetails::class.java)

                                if (accountDetails != null) {

                                    if (accountDetails.directDebit != null) {

                                        // Only the first debit account is shown. An empty list
                                        // shows the add button, and a null list leaves the debit
                                        // views as they were.
                                        if (accountDetails.directDebit!!.size > 0) {
                                            mLlDebitAccount.visibility = View.VISIBLE
                                            mTvDebitAccountNo.text =
                                                    "**** ${accountDetails.directDebit!![0]!!.creditCardNo}"
                                            mTvDebitAccount.text =
                                                    "Name : ${accountDetails.directDebit!![0]!!.accountName}"
                                            mTvDebitBank.text =
                                                    "Sort code : ${accountDetails.directDebit!![0]!!.sortCode}"
                                            mDirectDebitSortCode = accountDetails.directDebit!![0]!!.sortCode

                                            mTvDebitAccount.visibility = View.GONE
                                            mBtnAddDirectDebit.visibility = View.GONE
                                        } else {
                                            mBtnAddDirectDebit.visibility = View.VISIBLE
                                        }
                                    }
                                    // The first saved account fills the form and relabels the save
                                    // button as update. ibancode is read with !!, so it must be
                                    // non-null.
                                    if (accountDetails.account != null && accountDetails.account!!.size > 0) {

                                        mBtnSavenContinue.text = getString(StringIds.update)
                                        iBanCode = accountDetails.account!![0].ibancode!!
                                        mSortCode = accountDetails.account!![0].sortCode

                                        mEtAccountName.setText(accountDetails.account!![0].accountName)
                                        mEtIbanCode.setText(accountDetails.account!![0].ibancode.toString())
                                        mEtSwiftCode.setText(accountDetails.account!![0].swiftcode?.toString() ?: "")
                                        mEtAccountNumber.setText(accountDetails.account!![0].accountNumber.toString())
                                        mEtSortCode.setText(accountDetails.account!![0].sortCode)

                                        // mBankName is set before the bank field's text. The
                                        // bank-name watcher then sees equal names and does not
                                        // clear the account fields just filled above. An id with
                                        // no match leaves the bank field unchanged.
                                        val bankDetailId = accountDetails.account!![0].bankDetailId
                                        for (index in 0 until mBankNames!!.size) {
                                            if (bankDetailId != null && mBankNames!![index].bankDetailId == bankDetailId.toInt()) {
                                                mBankName = mBankNames!![index].bankName
                                                mEtBankName.setText(mBankNames!![index].bankName)
                                                break
                                            }
                                        }
                                    }

                                    // Opens AddDirectDebitAccountFragment in new-registration
                                    // mode. Connectivity is checked again at tap time.
                                    mBtnAddDirectDebit.setOnClickListener {
                                        val connectionType = NetworkStatus.getStatus(activity)
                                        if (connectionType == NetworkStatus.WIFI ||
                                                connectionType == NetworkStatus.MOBILE) {
                                            val bundle = Bundle()
                                            bundle.putBoolean("isNewRegistration", true)
                                            EventBus.getDefault().post(SwitchContentFragmentEvent.create(AddDirectDebitAccountFragment::class.java).withFragmentSettings(
                                                bundle))
                                        } else {
                                            Dialog.customAlertDialogNoAction(
                                                requireActivity(), getString(
                                                    StringIds.no_internet_connection
                                            ), getString(StringIds.alert), "")
                                        }
                                    }

                                    // A null card list leaves the card views untouched. An empty
                                    // list hides them and shows the add-card button.
                                    if (accountDetails.card != null) {

                                        if (accountDetails.card!!.size > 0) {
                                            mLlCard.visibility = View.VISIBLE
                                            mTvCardNo.visibility = View.VISIBLE
                                            mTvCardExpiry.visibility = View.VISIBLE
                                            mIvCash.visibility = View.VISIBLE
                                            // Kept for the change button and for
                                            // checkCardAvailable's bundle.
                                            creditCardDetailId =
                                                accountDetails.card!![0]!!.creditCardDetailId
                                            mTvCardNo.text =
                                                "**** **** **** ${accountDetails.card!![0]!!.creditCardNo}"
                                            mTvCardExpiry.text =
                                                "Expires ${accountDetails.card!![0]!!.creditCardExpiryDate}"
                                            // The SCA notice shows only for a card whose
                                            // scaMigrated is false.
                                            if (!accountDetails.card!![0]!!.scaMigrated) {
                                                mTvSca.visibility = View.VISIBLE
                                            } else {
                                                mTvSca.visibility = View.GONE
                                            }

                                            // Case-insensitive match to a brand image. Example:
                                            // "VISA" picks the visa drawable. Any other type keeps
                                            // whatever image the view already had.
                                            val cardImgType = accountDetails.card!![0]!!.cardType
                                            if (cardImgType.equals("visa",true)) {
                                                mIvCash.setImageDrawable(
                                                    ContextCompat.getDrawable(
                                                        activity!!,
                                                        DrawableIds.visa
                                                    )
                                                )
                                            } else if (cardImgType.equals(
                                                    "mastercard",true
                                            )
                                            ) {
                                                mIvCash.setImageDrawable(
                                                    ContextCompat.getDrawable(
                                                        activity!!,
                                                        DrawableIds.mastercard
                                                    )
                                                )
                                            } else if (cardImgType.equals("amex",true)) {
                                                mIvCash.setImageDrawable(
                                                    ContextCompat.getDrawable(
                                                        activity!!,
                                                        DrawableIds.amex
                                                    )
                                                )
                                            } else if (cardImgType.equals("discover",true)) {
                                                mIvCash.setImageDrawable(
                                                    ContextCompat.getDrawable(
                                                        activity!!,
                                                        DrawableIds.discover
                                                    )
                                                )
                                            } else if (cardImgType.equals(
                                                    "unionpay",
                                                    true
                                            )
                                            ) {
                                                mIvCash.setImageDrawable(
                                                    ContextCompat.getDrawable(
                                                        activity!!,
                                                        DrawableIds.unionpay
                                                    )
                                                )
                                            } else if (cardImgType.equals("jcb",true)) {
                                                mIvCash.setImageDrawable(
                                                    ContextCompat.getDrawable(
                                                        activity!!,
                                                        DrawableIds.jcb
                                                    )
                                                )
                                            } else if (cardImgType.equals("diners",true)) {
                                                mIvCash.setImageDrawable(
                                                    ContextCompat.getDrawable(
                                                        activity!!,
                                                        DrawableIds.diners
                                                    )
                                                )
                                            }
                                            mBtnAddCreditCard.visibility = View.GONE
                                        } else {
                                            mLlCard.visibility = View.GONE
                                            mTvCardNo.visibility = View.GONE
                                            mTvCardExpiry.visibility = View.GONE
                                            mIvCash.visibility = View.GONE
                                            mBtnAddCreditCard.visibility = View.VISIBLE
                                        }
                                    }
                                    // Add card checks connectivity, then asks checkCardAvailable
                                    // with driverId from onViewCreated, which is 0 if the stored
                                    // id was "default".
                                    mBtnAddCreditCard.setOnClickListener {
                                        val connectionType = NetworkStatus.getStatus(activity)
                                        if (connectionType == NetworkStatus.WIFI ||
                                                connectionType == NetworkStatus.MOBILE) {
                                            checkCardAvailable(driverId)
                                        } else {
                                            Dialog.customAlertDialogNoAction(
                                                requireActivity(), getString(
                                                    StringIds.no_internet_connection
                                            ), getString(StringIds.alert), "")
                                        }
                                    }

                                }
                            } else {
                                // A status other than 1000 shows the server message. A missing
                                // message field throws here.
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    jsonObject.get("message").asString, getString(
                                        StringIds.alert
                                ), "")
                            }
                        }
                    }
                } else {
                    // Non-200 closes the dialog and passes the response to handleUnAuthorized.
                    mAppUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    private fun reloadData(mBank: BankDetails) {

        var bankDetailModel = DriverRegistrationDetails.getInstance().bankAccountDetail

        if (mBank.accountName != null) mEtAccountName.setText(mBank.accountName.toString())
        if (mBank.ibancode != null) mEtIbanCode.setText(mBank.ibancode.toString())
        if (mBank.swiftcode != null) mEtSwiftCode.setText(mBank.swiftcode.toString())
        if (mBank.accountNumber != null) mEtAccountNumber.setText(
                mBank.accountNumber.toString()
        )
        if (mBank.sortCode != null) {

            val sortCode = mBank.sortCode.toString()
            val first2 = sortCode.substring(0, 2)
            val next2 = sortCode.substring(2, 4)
            val last2 = sortCode.substring(4, 6)

            val mSortCode: String = "$first2-$next2-$last2"

            mEtSortCode.setText(mSortCode)
        }

        val bankDetailId = mBank.bankDetailId
        for (index in 0 until mBankNames!!.size) {
            if (bankDetailId != null && mBankNames!![index].bankDetailId == bankDetailId.toInt()) {
                mEtBankName.setText(mBankNames!![index].bankName)
                break
            }
        }
    }

    /**
     * Shows a sort code error only when the given field is empty, and clears the error otherwise.
     */
    private fun selectIfSortCodeNull(editText: CustomEditText) {
        if (mStringUtils!!.isEmpty(editText.text)) {
            editText.showError("Please enter your Sort code")
        } else {
            editText.hideError()
        }
    }

    /**
     * Tests mEtBankName's text whatever view is passed; callers pass mEtBankName. Empty shows the
     * error row with its message and the error background. Non-empty resets only the background,
     * not the row.
     */
    private fun selectIfNullEdit(editText: EditText) {
        if (mStringUtils!!.isEmpty(mEtBankName.text.toString())) {
            editText.background = ContextCompat.getDrawable(
               requireContext(), DrawableIds.edit_error_registration_rect
            )
            binding.fourthLayout.visibility = View.VISIBLE
            binding.tenthLabel.text = "Please enter your Bank Name"
        } else {
            editText.background = ContextCompat.getDrawable(requireContext(), DrawableIds.edit_fill_registration_rect)
        }
    }

    /**
     * Same empty check as the sort code helper, with the account number message.
     */
    private fun selectIfAccountNumberNull(editText: CustomEditText) {
        if (mStringUtils!!.isEmpty(editText.text)) {
            editText.showError("Please enter your Account Number")
        } else {
            editText.hideError()
        }
    }

    /**
     * Same empty check as the sort code helper, with the account name message.
     */
    private fun selectIfAccountNameNull(editText: CustomEditText) {
        if (mStringUtils!!.isEmpty(editText.text)) {
            editText.showError("Please enter your Account Name")
        } else {
            editText.hideError()
        }
    }

    /**
     * Restores goToNext after a switch attempt set it false and hides the activity's tabs for this
     * step.
     */
    override fun onResume() {
        super.onResume()
        goToNext = true
        val mActivity = activity as RootActivity
        mActivity.hideTabs()
    }


    override fun onPause() {
        super.onPause()
        // Stops delivery of the DriverDetailsResponse events this fragment registered for in
        // onInjectionHappened.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reads and saves the inputs into bankDetail and the registration singleton without
     * validation, so partial input is kept while the page is hidden.
     */
    override fun onBeforeHidden() {
        super.onBeforeHidden()
        getInputDetails()
        saveBankDetails()
    }

    /**
     * Back goes to the documents step. No validation or saving runs here beyond what
     * onBeforeHidden does.
     */
    override fun onBackPressed(backPressCallback: BackPressCallback) {
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(RegistrationDocumentsUploadFragment::class.java))
    }

    /**
     * Allows a switch at once while no bank status is set. Otherwise the form must validate, and
     * with goToNext false it is saved locally but not sent. Synchronized so that concurrent calls
     * on this fragment do not interleave the flag and the check.
     */
    @Synchronized
    override fun isSwitchAllowed(): Boolean {
        goToNext = false
        val registrationModel = RegistrationModel.getInstance()!!
        if (registrationModel.bankProfileStatus == null) return true else {
            return validate()
        }
    }

    /**
     * When the page becomes visible, a bank status that is already set goes back to the default
     * status. A null status stays null, so isSwitchAllowed still skips validation.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {

            mRegistrationModel = RegistrationModel.getInstance()
            if (mRegistrationModel!!.bankProfileStatus != null) {
                mRegistrationModel!!.bankProfileStatus = PrefKeys.BankProfileStatusDefault
            }
        }
    }

    override fun getLayout(): Int =
        LayoutIds.fragmentRegistrationPayment

    companion object {
        lateinit var mListener: ComplianceDocumentListener
        
        /**
         * Puts the given Data into the arguments under PrefKeys.staticDataKey. The listener is
         * kept in the companion, which every instance shares, so the last call wins.
         */
        fun newInstance(listener: ComplianceDocumentListener, staticData: Data): RegistrationPaymentFragment {
            mListener = listener
            val args = Bundle()
            val fragment = RegistrationPaymentFragment()
            args.putSerializable(PrefKeys.staticDataKey, staticData)
            fragment.arguments = args
            return fragment
        }
    }




    fun appendLog(text: String) {
        val logFile = File("sdcard/log.file")
        if (!logFile.exists()) {
            try {
                logFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        try {
            //BufferedWriter for performance, true to set append to file flag
            val buf = BufferedWriter(
                FileWriter(
                    logFile,
                    true
                )
            )
            buf.append(text)
            buf.newLine()
            buf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
