/*
 * Lets the user pick a country from a list loaded from the bundled countries.json asset, and
 * returns the choice to the calling activity. onCreate wires up the views, reads the asset through
 * loadJSONFromAsset, builds CountriesItems sorted by name, and hands them to CountriesAdapter. The
 * search field drives that adapter's filter. Tapping a row finishes with RESULT_OK and extras
 * taken from that item, while the toolbar back arrow finishes with RESULT_CANCELED.
 */
package com.dorrafen.driver.fragments

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.dorrafen.driver.adapter.CountriesAdapter
import com.dorrafen.driver.model.CountriesItems

import org.json.JSONObject

class CountryFragment : Activity() {

    lateinit var editTextSearch: EditText
    lateinit var emptyResult: TextView
    private var adapter: CountriesAdapter? = null

    /**
     * Reads the whole asset as UTF-8 and parses it. Returns null when opening, reading or parsing
     * throws, and onCreate then skips building the list.
     */
    private fun loadJSONFromAsset(): JSONObject? {
        return try {
            val `is` = assets.open("countries.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            val json = String(buffer, Charsets.UTF_8)
            JSONObject(json)
        } catch (ex: Exception) {
            null
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_country)
        val countriesList = findViewById(ResourceIds.countriesList) as ListView
        val toolbar = findViewById(ResourceIds.toolbar) as Toolbar
        val codeTitle = findViewById(ResourceIds.countryCodeTitle) as TextView
        editTextSearch = findViewById(ResourceIds.searchEditText) as EditText
        emptyResult = findViewById(ResourceIds.emptyResultText) as TextView
        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Leading and trailing characters at or below a space are trimmed before
                // filtering, so typing "  ind " filters on "ind".
                adapter!!.filter.filter(s.trim { it <= ' ' })
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        codeTitle.text = "Country Code"
        toolbar.setNavigationIcon(DrawableIds.ic_back)
        toolbar.setNavigationOnClickListener {
            // Back navigation returns no Intent, so the caller gets RESULT_CANCELED with no
            // extras.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        try {
            val countriesChannelList = ArrayList<CountriesItems>()
            val obj = loadJSONFromAsset()
            if (obj != null) {
                // Each entry must have name, dial_code and code. A missing key makes getString
                // throw, which is caught below, and the adapter is then never attached.
                val m_jArry = obj.getJSONArray("countrys")
                for (i in 0 until m_jArry.length()) {
                    val jo_inside = m_jArry.getJSONObject(i)
                    val name = jo_inside.getString("name")
                    val dial_code = jo_inside.getString("dial_code")
                    val code = jo_inside.getString("code")
                    val countriesDatas = CountriesItems(name, dial_code, code)
                    countriesChannelList.add(countriesDatas)
                }
                // String.compareTo orders by character code, so it is case-sensitive: "Zambia"
                // sorts before "albania".
                countriesChannelList.sortWith { lhs, rhs -> lhs.name.compareTo(rhs.name) }
                adapter = CountriesAdapter(this, countriesChannelList)
                countriesList.adapter = adapter
                // The emptyResult text shows whenever the adapter holds zero rows, for example
                // when the search matches nothing.
                countriesList.emptyView = emptyResult
                countriesList.isScrollingCacheEnabled = false
                countriesList.onItemClickListener =
                        AdapterView.OnItemClickListener { parent, view, position, id ->
                            val item = adapter!!.getItem(position) as CountriesItems
                            // The caller receives item.code under "codeNumber" and item.alia under
                            // "flag".
                            val code = item.code
                            val countryCode = Intent()
                            countryCode.putExtra("codeNumber", code)
                            countryCode.putExtra("flag", item.alia)
                            setResult(Activity.RESULT_OK, countryCode)
                            finish()
                        }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onNewIntent(intent: Intent) {
        // Stores the new Intent so later getIntent calls return it. The list is not reloaded.
        setIntent(intent)
    }

    companion object {
        private val TAG = "CountryActivity"
    }

}
