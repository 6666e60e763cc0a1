/*
 * Lets the user pick a vehicle brand from a list passed in the launching intent, or enter a new
 * brand, model, seat count and release month/year, and returns the choice to the caller as result
 * extras. onCreate binds the views, wires a search box whose text filters the CountryAdapter2
 * list, and switches between a search panel and an add panel. A list tap returns the brand with
 * selectedFrom FILTER. Save runs the empty checks and validateFields, and only if those pass
 * returns the typed values with selectedFrom NEW and zero ids. The adapter reports an empty filter
 * result through isAdapterEmpty, which rewrites the empty-state message.
 */
package com.dorrafen.driver.activity

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.FormValidator
import app.utils.MonthYearPicker
import app.utils.PrefKeys
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrafen.driver.adapter.CountryAdapter2
import com.dorrafen.driver.model.Brand
import com.dorrafen.driver.view.customview.CustomEditText
import com.dorrafen.driver.view.customview.text

class BrandActivity : AppCompatActivity(), CountryAdapter2.EmptyListener {
    /**
     * Raw list from the brand extra, cast to List<Brand> when the adapter is built, so its
     * elements are expected to be Brand.
     */
    private var brandList: ArrayList<*>? = null
    private var adapter: CountryAdapter2? = null
    /**
     * Launch mode from the call extra. The value DC, in any letter case, selects the DC titles for
     * the search and add panels.
     */
    private var call: String? = ""
    lateinit var editTextSearch: EditText
    lateinit var emptyElement: TextView
    private lateinit var searchView: ConstraintLayout
    private lateinit var addView: ConstraintLayout
    private lateinit var emptyResult: ConstraintLayout
    /**
     * Set in onCreate from FormValidator.getInstance. Every validation helper dereferences it with
     * !!, so they must run only after onCreate.
     */
    private var mStringUtils: FormValidator? = null
    private lateinit var addNew: Button
    lateinit var make: CustomEditText
    lateinit var model: CustomEditText
    private lateinit var licenseToCarry: CustomEditText
    private lateinit var yearOfMaking: CustomEditText
    lateinit var cancel: Button
    lateinit var save: Button
    /**
     * Shows the brand error when the field is empty and clears any error otherwise. Save calls
     * this and its three siblings before validateFields, so errors left from an earlier attempt
     * are cleared on fields that are now filled.
     */
    private fun selectIfBrandNull(editText: CustomEditText?) {
        when {
            mStringUtils!!.isEmpty(editText!!.text) -> {
                editText.showError("Please enter your vehicle brand")
            }
            else -> {
                editText.hideError()
            }
        }
    }

    /**
     * Shows or clears the model error depending on whether the field is empty
     */
    private fun selectIfModelNull(editText: CustomEditText?) {
        when {
            mStringUtils!!.isEmpty(editText!!.text) -> {
                editText.showError("Please enter your vehicle model")
            }
            else -> {
                editText.hideError()
            }
        }
    }

    /**
     * Same empty check for the licenseToCarry field, whose message asks for the seat count.
     */
    private fun selectIfSeatNull(editText: CustomEditText?) {
        when {
            mStringUtils!!.isEmpty(editText!!.text) -> {
                editText.showError("Please enter your vehicle seats count")
            }
            else -> {
                editText.hideError()
            }
        }
    }

    /**
     * Same empty check for the month/year field.
     */
    private fun selectIfYearNull(editText: CustomEditText?) {
        when {
            mStringUtils!!.isEmpty(editText!!.text) -> {
                editText.showError("Please enter your vehicle release year")
            }
            else -> {
                editText.hideError()
            }
        }
    }


    /**
     * Rejects input containing characters other than letters, digits, whitespace and . @ _ -
     */

    private fun setAlphanumericFilter(editText: EditText) {
        // Matches any single character outside letters, digits, whitespace and the four symbols .
        // @ _ -.
        val pattern = Regex("[^a-zA-Z0-9\\s.@_-]")
        // Each inserted chunk is rebuilt without the disallowed characters. If anything was
        // dropped, the whole chunk is rejected by returning an empty string; otherwise null keeps
        // it as typed. Example: pasting ab$ rebuilds to ab, which differs, so nothing is inserted,
        // while typing ab inserts ab.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source != null) {
                val filteredSource = StringBuilder()
                val input = source.toString()
                for (i in input.indices) {
                    val character = input[i]
                    if (!pattern.matches(character.toString())) {
                        filteredSource.append(character)
                    }
                }
                val isSame = filteredSource.toString() == source.toString()
                if (!isSame) {
                    return@InputFilter ""
                }
            }
            return@InputFilter null
        }

        // Assigning the array replaces any filters already on the search box.
        editText.filters = arrayOf(filter)
    }

    /** Fields Validation method*/
    private fun validateFields(): Boolean {
        // Every check runs even after one fails, so all invalid fields show errors at once. When a
        // field hits several checks, the later showError call runs last.
        var isValid = true
        // Each validator result is compared with this required-error code to decide whether the
        // trimmed field was empty.
        val emptyString = PrefKeys.requiredErrorCode()
        val vehicleBrand = mStringUtils!!.validatePasswordRequired(make!!.text.toString().trim())
        val vehicleModel = mStringUtils!!.validatePasswordRequired(model!!.text.toString().trim())
        val licenseToCarryStat = mStringUtils!!.validatePasswordRequired(licenseToCarry!!.text.toString().trim())
        val licenseToCarry0 = mStringUtils!!.validatePasswordRequired(licenseToCarry!!.text.toString().trim())
        val licenseToCarry1 = mStringUtils!!.validatePasswordRequired(licenseToCarry!!.text.toString().trim())
        val yearOfManufacturing = mStringUtils!!.validatePasswordStrength(yearOfMaking!!.text.toString().trim())
        val yearOfManufacturingRequired = mStringUtils!!.validatePasswordRequired(yearOfMaking!!.text.toString().trim())
        if (vehicleBrand == emptyString) {
            isValid = false
            make.showError("Please enter your vehicle brand")
        }

        if (vehicleModel == emptyString) {
            isValid = false
            model.showError("Please enter your vehicle model")
        }

        if (licenseToCarryStat == emptyString) {
            isValid = false
            licenseToCarry.showError("Please enter your vehicle seats count")
        }
        // Range checks run only when the field is non-empty. With the two-character limit set in
        // onCreate, the value must be 1 through 30. Example: 45 passes the required check, then
        // fails the greater-than-30 check.
        if (licenseToCarry0 != emptyString) {
            if (licenseToCarry.text.toString().trim().toInt() <= 0) {
                isValid = false
                licenseToCarry.showError("License to carry should be greater than 0")
            }
        }
        if (licenseToCarry1 != emptyString) {
            if (licenseToCarry.text.toString().trim().toInt() > 30) {
                isValid = false
                licenseToCarry.showError("License to carry cannot exceed 30")
            }
        }
        // The strength validator's result for the year text is compared with 20 here. The required
        // check below is compared with the required-error code, and when both fire, the required
        // message is set last.
        if (yearOfManufacturing == 20) {
            isValid = false
            yearOfMaking.showError("Please enter valid year and month")
        }

        if (yearOfManufacturingRequired == emptyString) {
            isValid = false
            yearOfMaking.showError("Please enter your vehicle release year and month")
        }



        return isValid
    }

    /**
     * Called by the adapter when filtering leaves no rows. A blank query gives the generic
     * message; otherwise the query is shown in bold inside the message through HTML.
     */
    @SuppressLint("SetTextI18n")
    override fun isAdapterEmpty(value: String) {
        if (value.isEmpty() || value.length == 0) {
            emptyElement.text =
                Html.fromHtml("The Model you are looking for is not in the list, you can click on the Add New button to add it to the list.", Html.FROM_HTML_MODE_COMPACT)
        } else {
            emptyElement.text =
                Html.fromHtml("The Model <b>$value</b> you are looking for is not in the list, you can click on the Add New button to add it to the list.", Html.FROM_HTML_MODE_COMPACT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityBrand)
        mStringUtils = FormValidator.getInstance(this)
        val carModelList = findViewById<ListView>(ResourceIds.carModelList)
        val toolbar = findViewById<Toolbar>(ResourceIds.toolbar)
        val txtTitle = findViewById<TextView>(ResourceIds.txtTitle)
        editTextSearch = findViewById(ResourceIds.editTextSearch)
        setAlphanumericFilter(editTextSearch)
        emptyResult = findViewById(ResourceIds.emptyResult)
        emptyElement = findViewById(ResourceIds.emptyElement)
        addNew = findViewById(ResourceIds.addNew)
        searchView = findViewById(ResourceIds.searchView)
        make = findViewById(ResourceIds.make)
        model = findViewById(ResourceIds.model)
        licenseToCarry = findViewById(ResourceIds.licenseToCarry)
        // Limits seat input to two characters, replacing any filters on the inner edit text.
        licenseToCarry.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
        yearOfMaking = findViewById(ResourceIds.yearOfMaking)
        // Attaches a month/year picker to the year field's inner edit text and end icon, starting
        // from PrefKeys' initial year and month. Save later splits this text on a slash, month
        // first and then year.
        MonthYearPicker(this,null,PrefKeys.initialYear(),PrefKeys.initialMonth()).attach(yearOfMaking.editText!!,yearOfMaking.endIcon!!)
        cancel = findViewById(ResourceIds.cancel)
        save = findViewById(ResourceIds.save)
        addView = findViewById(ResourceIds.addView)
        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // Trims leading and trailing characters up to the space code before filtering, so
                // surrounding whitespace does not change the search.
                adapter!!.getFilter().filter(charSequence.trim { it <= ' ' })
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable) {}
        })
        // The brand extra is required here, because the cast throws if it is absent or not an
        // ArrayList.
        brandList = intent.getSerializableExtra("brand") as ArrayList<*>
        call = intent.getStringExtra("call")
        if ("DC".equals(call, ignoreCase = true)) {
            txtTitle.text = this.getString(StringIds.dcSearchTitle)
        }else{
            txtTitle.text = this.getString(StringIds.defaultTitle)
        }

        toolbar.setNavigationIcon(DrawableIds.backIcon)
        // Back navigation returns RESULT_CANCELED with no data.
        toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // Switches from the search panel to the add panel and copies the trimmed search text into
        // the brand field, so a brand not found in the list need not be typed twice.
        addNew.setOnClickListener {
            if ("DC".equals(call, ignoreCase = true)) {
                txtTitle.text = this.getString(StringIds.dcAddTitle)
            }else{
                txtTitle.text = this.getString(StringIds.defaultTitle)
            }
            searchView.visibility = View.GONE
            addView.visibility = View.VISIBLE
            val searchStringInModelList = editTextSearch.text.toString().trim()
            make.setText(searchStringInModelList)

        }
        // The four empty checks set or clear errors first. Then validateFields repeats them with
        // range checks and decides whether a result is returned.
        save.setOnClickListener {
            val i = Intent()
            selectIfModelNull(model)
            selectIfYearNull(yearOfMaking)
            selectIfSeatNull(licenseToCarry)
            selectIfBrandNull(make)
            if (validateFields()) {
                val vehibleBrand = make?.text.toString().trim()
                val vehicleModel = model?.text.toString().trim()
                // This local name shadows the licenseToCarry field for the rest of the block, so
                // later uses in the block refer to the trimmed string.
                val licenseToCarry = licenseToCarry?.text.toString().trim()
                // Example: 03/2019 splits into month 03 at index 0 and year 2019 at index 1.
                val yaerOfRelease = yearOfMaking?.text.toString().trim().split("/")
                val yearOfRl = yaerOfRelease[1]
                val monthOfRl = yaerOfRelease[0]
                // New entries carry zero ids, count 0, luxury false and luxuryPeriod 0, all as
                // strings. The caller can tell them apart from list picks by selectedFrom NEW.
                i.putExtra("selectedFrom", "NEW")
                i.putExtra("vehicleBrandId", "0")
                i.putExtra("vehicleBrandName", vehibleBrand)
                i.putExtra("count", "0")
                i.putExtra("vehicleModelId", "0")
                i.putExtra("modelName", vehicleModel)
                i.putExtra("luxuryPeriod", "0")
                i.putExtra("luxury", "false")
                i.putExtra("noOfPassengers", licenseToCarry)
                i.putExtra("yearOfRelease", yearOfRl)
                i.putExtra("monthOfRelease", monthOfRl)
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        }
        // Returns to the search panel without clearing the add form, so its values remain if Add
        // New is pressed again. Add New then overwrites only the brand field.
        cancel.setOnClickListener {
            if ("DC".equals(call, ignoreCase = true)) {
                txtTitle.text = this.getString(StringIds.dcSearchTitle)
            }else{
                txtTitle.text = this.getString(StringIds.defaultTitle)
            }
            searchView.visibility = View.VISIBLE
            addView.visibility = View.GONE
        }
        try {
            // The unchecked cast assumes every element of the brand extra is a Brand. The adapter
            // receives this activity as its empty-list listener.
            adapter = CountryAdapter2(this, brandList!! as List<Brand>, this)
            carModelList.adapter = adapter
            carModelList.emptyView = emptyResult
            carModelList.isScrollingCacheEnabled = false
            carModelList.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View, i: Int, j: Long) {
                    // The item comes from the adapter rather than from brandList, so the tapped
                    // row is resolved through whatever rows the adapter currently holds.
                    val brand: Brand = adapter!!.getItem(i) as Brand
                    val id: Int = brand.getVehicleBrandId()
                    val brand1: String? = brand.getVehicleBrandName()
                    val countBrand = brand.getCount()
                    val i = Intent()
                    i.putExtra("selectedFrom", "FILTER")
                    // Id and count are sent as strings by concatenation, so id 7 becomes 7. Only
                    // these four extras are set for a list pick.
                    i.putExtra("vehicleBrandId", "" + id)
                    i.putExtra("vehicleBrandName", brand1)
                    i.putExtra("count", "" + countBrand)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new one. The extras read in
        // onCreate are not read again here.
        setIntent(intent)
    }

    companion object {
        private const val TAG = "BrandActivity"
    }
}
