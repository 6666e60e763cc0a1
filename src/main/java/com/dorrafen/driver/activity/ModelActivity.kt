/*
 * Shows a searchable list of vehicle models for one brand passed in the intent, and lets the user
 * either pick a listed model or type in a new one. Both paths end the same way: they build an
 * Intent with the same extra keys, call setResult(RESULT_OK) and finish. Typing in the search box
 * filters the ModelAdapter, and the adapter reports back through isAdapterEmpty so the empty
 * message can name the searched text. Add New hides the search panel, shows the add panel and
 * copies the search text into the model field. Save first runs the per-field empty checks, then
 * validateFields, and only then splits the month/year text into the result.
 */
package com.dorrafen.driver.activity

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds

import app.utils.MonthYearPicker
import app.utils.PrefKeys
import app.utils.FormValidator

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrafen.driver.adapter.ModelAdapter
import com.dorrafen.driver.model.Model
import com.dorrafen.driver.view.customview.CustomEditText
import com.dorrafen.driver.view.customview.text

import java.util.ArrayList

class ModelActivity : AppCompatActivity(), ModelAdapter.EmptyListener {

    /**
     * Read from the "model" extra in onCreate and handed to the adapter, so it must be assigned
     * before the adapter is built.
     */
    private lateinit var modelList: ArrayList<Model>
    lateinit var addNew: Button
    private lateinit var adapter: ModelAdapter
    /**
     * Comes from the "brand" extra and appears both in the disabled make field and in the
     * selectedBrand banner.
     */
    private lateinit var brand: String

    lateinit var emptyResult: ConstraintLayout
    lateinit var editTextSearch: EditText
    lateinit var emptyElement: TextView

    lateinit var model: CustomEditText
    private lateinit var mStringUtils: FormValidator
    lateinit var selectedBrand: TextView
    lateinit var searchView: ConstraintLayout

    lateinit var make: CustomEditText
    lateinit var yearOfMaking: CustomEditText
    lateinit var licenseToCarry: CustomEditText
    lateinit var cancel: Button
    lateinit var save: Button
    private lateinit var addView: ConstraintLayout
    /**
     * Compared case-insensitively with "DC" to pick title strings. A missing extra leaves it null,
     * which never equals "DC", so the default titles are used.
     */
    private var call: String? = ""

    /**
     * Save calls this and the two helpers below it before validateFields, so each empty field
     * shows or clears its message first. validateFields can then replace a message with a more
     * specific one.
     */
    private fun selectIfModelNull(model: CustomEditText) {
        if (mStringUtils.isEmpty(model.text)) {
            model.showError( "Please enter your vehicle model")
        } else {
            model.hideError()
        }
    }
    private fun selectIfSeatNull(model: CustomEditText) {
        if (mStringUtils.isEmpty(model.text)) {
            model.showError("Please enter your vehicle seats count")
        } else {
            model.hideError()
        }
    }
    private fun selectIfYearNull(model: CustomEditText) {
        if (mStringUtils.isEmpty(model.text)) {
            model.showError( "Please enter your vehicle release year")
        } else {
            model.hideError()
        }
    }

    /**
     * Every check runs, even after one fails, so all field errors appear at once, and the result
     * is true only if none failed. When several checks hit the same field, the last message shown
     * wins.
     */
    private fun validateFields() : Boolean {
        var valid = true
        if (
            mStringUtils.validatePasswordRequired(model.text.trim().toString())
            == PrefKeys.getInvalidCode()
        ) {
            model.showError("Please enter your vehicle model")
            valid = false
        }
        if (
            mStringUtils.validatePasswordRequired(licenseToCarry.text.trim().toString())
            == PrefKeys.getInvalidCode()
        ) {
            licenseToCarry.showError("Please enter your vehicle seats count")
            valid = false
        }
        // The numeric checks parse only when the required check passed. Together they accept 1 to
        // 30 inclusive: for example, "0" fails the first check, "30" passes both and "31" fails
        // the second.
        if (
            mStringUtils.validatePasswordRequired(licenseToCarry.text.trim().toString())
            != PrefKeys.getInvalidCode()
        ) {
            if (licenseToCarry.text.trim().toString().toInt() <= 0) {
                licenseToCarry.showError("License to carry should be greater than 0")
                valid = false
            }
        }
        if (
            mStringUtils.validatePasswordRequired(licenseToCarry.text.trim().toString())
            != PrefKeys.getInvalidCode()
        ) {
            if (licenseToCarry.text.trim().toString().toInt() > 30) {
                licenseToCarry.showError("License to carry cannot exceed 30")
                valid = false
            }
        }
        // A result of exactly 20 from validatePasswordStrength is treated as an invalid year
        // entry. For a blank field, the required check below runs later and its message replaces
        // this one.
        if (mStringUtils.validatePasswordStrength(yearOfMaking.text.trim().toString())
            == 20
        ) {
            yearOfMaking.showError("Please enter valid year and month")
            valid = false
        }
        if (
            mStringUtils.validatePasswordRequired(yearOfMaking.text.trim().toString())
            == PrefKeys.getInvalidCode()
        ) {
            yearOfMaking.showError("Please enter your vehicle release year and month")
            valid = false
        }
        return valid
    }

    /**
     * Called by the adapter through EmptyListener with the current filter text. Empty text gives
     * the generic message, while any other text is shown in bold inside it.
     */
    override fun isAdapterEmpty(value: String) {
        if (value.isEmpty())
            emptyElement.text = Html.fromHtml(
                "The Model you are looking for is not in the list," +
                        " you can click on the Add New button to add it to the list."
            )
        else
            emptyElement.text = Html.fromHtml(
                "The Model <b>" + value + "</b> you are looking for is not in the list," +
                        " you can click on the Add New button to add it to the list."
            )
    }
    /**
     * Extras are read before any view is wired, and the adapter is created last. The text watcher
     * refers to the adapter, but it only fires on later text changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityModel)

        val listView = findViewById<ListView>(ResourceIds.listView)
        val toolbar: androidx.appcompat.widget.Toolbar = findViewById(ResourceIds.toolbar)
        val txtTitle: TextView = findViewById(ResourceIds.txtTitle)

        mStringUtils = FormValidator.getInstance(this)
        // The caller must put a serialized list of Model under "model" and a String under "brand"
        // for these casts to succeed.
        modelList = intent.getSerializableExtra("model") as ArrayList<Model>
        brand = intent.getSerializableExtra("brand") as String
        call = intent.getStringExtra("call")

        if (call.equals("DC", true))
            txtTitle.text = getString(StringIds.dcModelTitle)
        else
            txtTitle.text = getString(StringIds.modelTitle)

        toolbar.setNavigationIcon(DrawableIds.backIcon)
        // Back returns RESULT_CANCELED with no data, so the caller gets no model.
        toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish() }
        editTextSearch = findViewById(ResourceIds.editTextSearch)
        emptyResult = findViewById(ResourceIds.emptyResult)
        emptyElement = findViewById(ResourceIds.emptyElement)
        selectedBrand = findViewById(ResourceIds.selectedBrand)
        addNew = findViewById(ResourceIds.addNew)
        searchView = findViewById(ResourceIds.searchView)

        make = findViewById(ResourceIds.make)
        // Disabling the make field keeps the brand fixed to the one passed in.
        make.editText?.isEnabled = false
        make.setText(brand)
        selectedBrand.text = Html.fromHtml("Your selected vehicle brand is a <b>" + "\"" +
                brand + "\"" + "</b>")
        model = findViewById(ResourceIds.model)
        licenseToCarry = findViewById(ResourceIds.licenseToCarry)
        // Two characters cap the typed value at 99, and validateFields narrows it further to at
        // most 30.
        licenseToCarry.editText?.filters = arrayOf(InputFilter.LengthFilter(2))
        yearOfMaking = findViewById(ResourceIds.yearOfMaking)
        val minYear = PrefKeys.getMinYear()
        val maxYear = PrefKeys.getMaxYear()
        // The picker is bound to the field's edit text and end icon, limited to the min and max
        // years from PrefKeys. Save later reads this text as month before year, split on "/":
        // "03/2019" gives monthOfRelease "03" and yearOfRelease "2019".
        MonthYearPicker(this, null, minYear, maxYear).attach(
            yearOfMaking.editText!!,
            yearOfMaking.endIcon!!,
        )
        cancel = findViewById(ResourceIds.cancel)
        save = findViewById(ResourceIds.save)
        addView = findViewById(ResourceIds.addView)

        editTextSearch.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Characters at or below a space, such as whitespace and control characters, are
                // trimmed from both ends before filtering, so " Civic " filters the same as
                // "Civic".
                adapter.filter.filter(s.trim { it <= ' ' })
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
                // Empty
            }
            override fun afterTextChanged(view: Editable) {
                // Empty
            }
        })

        // The panels are swapped rather than a new screen opened, and the model field is prefilled
        // with whatever the user had searched for.
        addNew.setOnClickListener {
            if (call.equals("DC", true))
                txtTitle.text = getString(StringIds.dcAddModelTitle)
            else
                txtTitle.text = getString(StringIds.modelTitle)
            searchView.visibility = View.GONE
            addView.visibility = View.VISIBLE
            model.setText(editTextSearch.text.trim().toString())
        }

        save.setOnClickListener{
            val data = Intent()
            selectIfModelNull(model)
            selectIfYearNull(yearOfMaking)
            selectIfSeatNull(licenseToCarry)

            // A typed model gets vehicleModelId "0", luxuryPeriod "0" and luxury "false". Every
            // value is passed as a String, using the same keys as the list-pick path.
            if (validateFields()) {
                val modelName = model.text.trim().toString()
                val noOfPassengers = licenseToCarry.text.trim().toString()
                val yearOfRelease =
                    yearOfMaking.text.trim().toString().split("/")[1]
                val monthOfRelease =
                    yearOfMaking.text.trim().toString().split("/")[0]
                data.putExtra("vehicleModelId", "0")
                data.putExtra("modelName", modelName)
                data.putExtra("luxuryPeriod", "0")
                data.putExtra("luxury", "false")
                data.putExtra("noOfPassengers", noOfPassengers)
                data.putExtra("yearOfRelease", yearOfRelease)
                data.putExtra("monthOfRelease", monthOfRelease)

                setResult(RESULT_OK, data)
                finish()
            }
        }


        // Switches back to the search panel. The add-panel fields are not cleared, so reopening
        // Add New shows the earlier entries, except the model field, which Add New overwrites.
        cancel.setOnClickListener {
            if (call.equals("DC", true))
                txtTitle.text = getString(StringIds.dcModelListTitle)
            else
                txtTitle.text = getString(StringIds.modelTitle)
            searchView.visibility = View.VISIBLE
            addView.visibility = View.GONE
        }

        try {
            adapter = ModelAdapter(this, modelList, this)
            listView.adapter = adapter
            // The list shows emptyResult whenever the adapter reports no items, such as when a
            // search filters everything out.
            listView.emptyView = emptyResult
            listView.isScrollingCacheEnabled = false
            // A picked item always returns luxury "true" and monthOfRelease "00". Its numeric
            // fields are turned into Strings so the caller reads the same types as on the save
            // path.
            listView.setOnItemClickListener { _, _, position, _ ->
                val selectedItem = adapter.getItem(position) as Model
                val data = Intent()
                data.putExtra("vehicleModelId", selectedItem.vehicleModelId.toString())
                data.putExtra("modelName", selectedItem.modelName)
                data.putExtra("yearOfRelease", selectedItem.yearOfRelease)
                data.putExtra("monthOfRelease", "00")
                data.putExtra("luxuryPeriod", selectedItem.luxuryPeriod.toString())
                data.putExtra("luxury", "true")
                data.putExtra("noOfPassengers", selectedItem.noOfPassengers.toString())
                setResult(RESULT_OK, data)
                finish() }
        } catch (e: Exception) { }
    }

    /**
     * Only replaces the stored intent so later getIntent calls see the new extras. onCreate does
     * not rerun, so the list and brand already shown stay as they were.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    companion object {
        private const val TAG = "ModelActivity"
    }
}
