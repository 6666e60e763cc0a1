/*
 * Looks up customers by the country code and mobile number in its launch intent, lists the
 * matches, and returns the chosen customer to the caller as an activity result. `onCreate` wires
 * up the views and sends the search through `CommunicationManager`. A 200 response with status
 * 1000 and a non-empty `data` array is parsed with Gson into a `SearchCustAdapter`; an empty array
 * shows the empty-result layout. Picking a row, the add-booking button, system back and toolbar
 * navigation all call `setResult` and `finish` with the same family of extra keys, using
 * placeholder "e" values when no customer was picked. The label opens a country picker whose
 * returned code is written back into the label.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import app.resources.DrawableIds
import app.resources.ResourceIds
import app.utils.AppUtils
import app.utils.FormValidator

import com.dorrafen.driver.databinding.FragmentSearchCustomerBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.SearchCustomer
import com.dorrafen.driver.model.SearchCustomerResponse
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchCustomerResult : AppCompatActivity() {
    private lateinit var binding: FragmentSearchCustomerBinding
    private lateinit var btnAddBooking: TextView
    private lateinit var btnAdd: Button
    private lateinit var mAppUtils: AppUtils
    lateinit var emptyResult: RelativeLayout
    lateinit var mStringUtils: FormValidator
    var allFieldsValid = false
    private lateinit var rlAddCus:RelativeLayout
    /**
     * Stays null until a non-empty result arrives. The item-click listener is installed at that
     * same moment, so the adapter exists whenever a click reaches it.
     */
    private var adapter: SearchCustAdapter? = null

    /**
     * Calls `getInstance` on every access rather than caching the manager.
     */
    val communicationManager: CommunicationManager
        get() = CommunicationManager.getInstance()

    /**
     * Cancels with the same extra keys a row selection uses, filled with "e", and `customerid` set
     * to "0".
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val intent = Intent()
            intent.putExtra("CounCode", "e")
            intent.putExtra("custno", "e")
            intent.putExtra("custname", "e")
            intent.putExtra("custlastname", "e")
            intent.putExtra("custemail", "e")
            intent.putExtra("iscardreg", "e")
            intent.putExtra("customerid", "0")
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    @SuppressLint("WrongViewCast", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentSearchCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered with this activity as lifecycle owner, so the callback only takes effect
        // while the activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        val lvCust = findViewById<View>(ResourceIds.lv_cust) as ListView
        val tb = findViewById<View>(ResourceIds.tb) as Toolbar
        val tvTitle = findViewById<View>(ResourceIds.tv_title) as TextView
        emptyResult = findViewById<View>(ResourceIds.layoutEmptyData) as RelativeLayout
        btnAddBooking = findViewById<View>(ResourceIds.bt_no) as Button
        btnAdd = findViewById<View>(ResourceIds.bt_add) as Button
        rlAddCus = findViewById<View>(ResourceIds.rl_select_again) as RelativeLayout
        mStringUtils = FormValidator.getInstance(this)
        mAppUtils = AppUtils.getOrCreate(this)

        // Launches `CountryFragment` as an activity through `resultLauncher`. Its result callback
        // writes the chosen code into this label.
        binding.label.setOnClickListener {
            val intent = Intent(this, CountryFragment::class.java)
            resultLauncher.launch(intent)
        }

        // Unlike a row selection, this sets `new_customer` to "true" and leaves out `CounCode` and
        // `custno`. The result is still `RESULT_OK`.
        btnAddBooking.setOnClickListener {
            val intent = Intent()
            intent.putExtra("new_customer", "true")
            intent.putExtra("custname", "e")
            intent.putExtra("custlastname", "e")
            intent.putExtra("custemail", "e")
            intent.putExtra("iscardreg", "e")
            intent.putExtra("customerid", "0")
            setResult(RESULT_OK, intent)
            finish()
        }
        tvTitle.text = "Search Customer"
        tb.setNavigationIcon(DrawableIds.ic_back)
        // Matches the system back path except that `customerid` is the string "null" instead of
        // "0".
        tb.setNavigationOnClickListener {
            val intent = Intent()
            intent.putExtra("CounCode", "e")
            intent.putExtra("custno", "e")
            intent.putExtra("custname", "e")
            intent.putExtra("custlastname", "e")
            intent.putExtra("custemail", "e")
            intent.putExtra("iscardreg", "e")
            intent.putExtra("customerid", "null")
            setResult(RESULT_CANCELED, intent)
            finish()
        }
        // Missing extras or a missing "mob" value make `!!` throw. The catch then leaves the
        // screen shown with no request sent.
        try {
            val extras = intent.extras!!
            val customer = SearchCustomer()
            customer.countryCode = extras.getString("code")
            customer.mobileno = extras.getString("mob")!!

            if (communicationManager != null) {
                // The request runs asynchronously. On Android, Retrofit delivers these callbacks
                // on the main thread by default, so the view updates below run there.
                val callRes: Call<JsonObject>? = communicationManager.searchCustomer(customer)
                if (callRes != null) {
                    callRes.enqueue(object : Callback<JsonObject> {
                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            val ok = getString(android.R.string.ok)
                            // Falls back to `toString` when the throwable has no localized
                            // message.
                            Dialog.customAlertDialogNoAction(this@SearchCustomerResult, t.localizedMessage ?: t.toString(), ok, "")

                        }

                        override fun onResponse(
                            call: Call<JsonObject>,
                            response: Response<JsonObject>
                        ) {
                            // Any non-200 code or empty body falls through with nothing shown.
                            if (response.code() == 200 && response.body()!= null) {//when response code is success
                                val result = response.body()
                                // `status` arrives as a string and is parsed. Only 1000 counts as
                                // a found result; any other value shows the server's `message`
                                // field in a dialog.
                                if (Integer.parseInt(result!!.get("status").getAsString()) == 1000) {//when data found with no status error
                                    val listCustomer = ArrayList< SearchCustomerResponse>()
                                    val data = result.getAsJsonArray("data")
                                    data.toString()
                                    if (data.size() != 0) {// when data fields found
                                        if (data.size() != 0) {
                                            for (i in 0 until data.size()) {
                                                // Gson maps each array element onto
                                                // `SearchCustomerResponse` by matching field names.
                                                listCustomer.add(com.google.gson.Gson().fromJson(data.get(i), SearchCustomerResponse::class.java))
                                            }
                                            emptyResult.setVisibility(View.GONE)
                                            // The activity supplies the inflater, and the parsed
                                            // list becomes the adapter's fixed filter source.
                                            adapter = SearchCustAdapter(
                                                this@SearchCustomerResult,
                                                listCustomer
                                            )
                                            lvCust.setAdapter(adapter)
                                            lvCust.setScrollingCacheEnabled(false)
                                            // `position` indexes the adapter's current items, so
                                            // `getItem` returns the customer shown in the tapped
                                            // row even after filtering.
                                            lvCust.setOnItemClickListener { parent, view, position, id ->

                                                val cust = adapter!!.getItem(position) as SearchCustomerResponse

                                                val code = cust.countryCode
                                                val mobno = cust.mobileNo
                                                val custname = cust.firstName!!
                                                val custlastname = cust.lastName!!
                                                val custemail = cust.emailId!!
                                                val iscardreg = cust.iscardRegistered
                                                val custid = cust.customerId

                                                val intent = Intent()
                                                intent.putExtra("CounCode", code)
                                                intent.putExtra("custno", mobno)
                                                intent.putExtra("custname", custname)
                                                intent.putExtra("custlastname", custlastname)
                                                intent.putExtra("custemail", custemail)
                                                intent.putExtra("iscardreg", iscardreg)
                                                // Same keys as the placeholder results, but carrying
                                                // the chosen customer's values.
                                                intent.putExtra("customerid", custid)

                                                setResult(RESULT_OK, intent)
                                                finish()
                                            }
                                        }
                                    } else {// when no content found
                                        // An empty array only reveals the empty-result layout; the
                                        // list is left as it was.
                                        emptyResult.setVisibility(View.VISIBLE)
                                    }
                                } else {// when the status reports an error
                                    var message = result.get("message").getAsString()

                                    val ok = getString(android.R.string.ok)
                                    Dialog.customAlertDialogNoAction(this@SearchCustomerResult, message, ok, "")
                                }

                            }
                        }
                    })

                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Initialized as a property, so registration happens during construction, before the activity
     * reaches STARTED, as `registerForActivityResult` requires.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            try {
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    // Reads the `codeNumber` extra set by the picker; a missing result intent
                    // throws and is caught below.
                    val code = intent!!.getStringExtra("codeNumber")
                    binding.label.setText(code)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later `getIntent` calls see the new extras. The search
        // runs only in `onCreate`, so a new intent does not repeat it.
        setIntent(intent)
    }

    companion object {
        private const val TAG = "CountryActivity"
    }
}
