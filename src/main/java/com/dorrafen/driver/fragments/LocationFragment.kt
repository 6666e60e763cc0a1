/*
 * Activity that shows a searchable list of locations passed in its launch intent and hands the
 * picked one back to the caller. onCreate takes the serialized list from the "location" extra and
 * wraps it in an adapter. Each edit of the search box refilters that adapter. Selecting a row ends
 * the activity with RESULT_OK and an intent carrying the item's key, its name and a fixed
 * "location" marker. The toolbar back icon ends it with RESULT_CANCELED and no data.
 */
package com.dorrafen.driver.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.adapter.LocationAdapter
import com.dorrafen.driver.model.response.LocationData

class LocationFragment : AppCompatActivity() {

    private var locationList: ArrayList<LocationData>? = null
    private var requestFrom: String? = null
    private lateinit var editTextSearch: EditText
    private lateinit var emptyResult: TextView
    private var adapter: LocationAdapter? = null

    /**
     * Only the stored intent is swapped here; onCreate does not rerun, so the displayed locations
     * stay those from the first launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.searchList)
        val mainListView = findViewById<View>(ResourceIds.listView) as ListView
        val toolbar: Toolbar = findViewById(ResourceIds.toolbar)
        val titleTextView: TextView = findViewById(ResourceIds.toolbarTitle)
        editTextSearch = findViewById(ResourceIds.editTextSearch)
        emptyResult = findViewById(ResourceIds.emptyResult)

        editTextSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable) {}

            // Trimming removes spaces and control characters at both ends before filtering, so "
            // airport  " is filtered as "airport".
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // When user changed the Text
                adapter!!.getFilter().filter(charSequence.trim { it <= ' ' })
            }
        })
        locationList = intent.getSerializableExtra("location") as ArrayList<LocationData>
        requestFrom = intent.getStringExtra("requestFrom")
        titleTextView.text = "Location"
        toolbar.setNavigationIcon(DrawableIds.locationBackArrow)

        toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        // An exception while creating the adapter or configuring the list is only printed; the
        // screen stays open.
        try {

            adapter = LocationAdapter(
                this@LocationFragment,
                locationList!!
            )

            mainListView.adapter = adapter
            // The emptyResult view takes the list's place whenever the adapter has no rows to
            // show, such as after a search with no match.
            mainListView.emptyView = emptyResult
            mainListView.isScrollingCacheEnabled = false
            // A tap is the only path that returns RESULT_OK with a selected location.
            mainListView.setOnItemClickListener { parent, view, position, id ->

                // Get the selected item from the adapter
                val selectedItem =
                    adapter!!.getItem(position) as LocationData
                val primaryKeyId = selectedItem.primaryKeyId
                val mSetupName = selectedItem.setupName

                val returnIntent = Intent()
                // The key travels as a string, so the caller has to read it with getStringExtra.
                returnIntent.putExtra("codeNumber", primaryKeyId.toString())
                returnIntent.putExtra("requestedLocation", "location")
                returnIntent.putExtra("locationName", mSetupName)

                setResult(RESULT_OK, returnIntent)
                finish()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
