/*
 * Shows a country picker screen and returns the chosen country to its caller. The caller passes
 * the list as the serializable extra "country" and a "requestFrom" tag. Text typed in the search
 * field is trimmed and fed to the adapter's filter, and the empty view appears when nothing
 * matches. Tapping a row finishes with RESULT_OK and the country id, name and a marker chosen by
 * requestFrom. The toolbar's navigation button finishes with RESULT_CANCELED.
 */
package com.dorrafen.driver.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.AdapterView.OnItemClickListener
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.adapter.CountryAdapter
import com.dorrafen.driver.model.response.Country

/**
 * Needed for the unchecked cast of the serializable extra to ArrayList<Country>.
 */
@Suppress("UNCHECKED_CAST")
class HomeCountryFragment : AppCompatActivity() {
    private var adapter: CountryAdapter? = null
    private var countryList: ArrayList<Country>? = null
    private lateinit var editTextSearch: EditText
    private lateinit var emptyResult: TextView
    /**
     * Read once in onCreate, and it decides which marker extra goes back with the result.
     */
    private var requestFrom: String? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.homeCountry)

        val lv = findViewById<ListView>(ResourceIds.countryListView)
        val toolbar: Toolbar = findViewById(ResourceIds.toolbar)
        val headerName = findViewById<TextView>(ResourceIds.headerName)
        emptyResult = findViewById(ResourceIds.emptyResult)

        editTextSearch = findViewById<EditText>(ResourceIds.editTextSearch)

        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Characters up to space are trimmed at both ends, so " Fra " filters as "Fra".
                adapter!!.filter.filter(charSequence.trim { it <= ' ' })
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        countryList =
            intent.getSerializableExtra("country") as ArrayList<Country>
        requestFrom = intent.getStringExtra("requestFrom")

        headerName.text = "Country"

        toolbar.setNavigationIcon(DrawableIds.toolbarNavigationIcon)
        toolbar.setNavigationOnClickListener { setResult(RESULT_CANCELED); finish() }
        // Adapter setup is wrapped in a try, so a null countryList throws at countryList!! and is
        // printed, leaving the list without an adapter or click handling.
        try {
            adapter = CountryAdapter(
                this,
                countryList!!
            )
            lv.adapter = adapter
            lv.emptyView = emptyResult
            lv.isScrollingCacheEnabled = false

            lv.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    val c = adapter?.getItem(position) as Country
                    val countryID = c.primaryKeyId
                    val countryName = c.setupName
                    val returnIntent = Intent()

                    // The match ignores case, so "HomeCountry" counts as "homeCountry". For a tag
                    // that matches neither value, RESULT_OK is still set, with an intent that
                    // carries no extras.
                    if (requestFrom!!.equals(
                            "homeCountry",
                            true
                        )
                    ) {
                        // The id is sent as a String under "codeNumber" for both home and birth
                        // requests.
                        returnIntent.putExtra(
                            "codeNumber",
                            countryID.toString()
                        )
                        returnIntent.putExtra(
                            "requestedHome",
                            "homeCountry"
                        )
                        returnIntent.putExtra(
                            "countryName",
                            countryName
                        )
                    } else if (requestFrom!!.equals(
                            "birthCountry",
                            true
                        )
                    ) {
                        returnIntent.putExtra(
                            "codeNumber",
                            countryID.toString()
                        )
                        returnIntent.putExtra(
                            "requestedBirth",
                            "birthCountry"
                        )
                        returnIntent.putExtra(
                            "countryName",
                            countryName
                        )
                    }

                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // This only replaces the stored intent. The list and requestFrom were read in onCreate and
        // are not reloaded from the new extras.
        setIntent(intent)
    }
}
