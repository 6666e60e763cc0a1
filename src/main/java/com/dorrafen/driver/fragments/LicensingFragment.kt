/*
 * Activity that shows a searchable list of licensing authorities taken from its launch intent and
 * returns the chosen one to the caller. onCreate reads the serialized list from the
 * "licensingAuthority" extra and wraps it in an adapter. A text watcher refilters that adapter on
 * every edit of the search box. Tapping a row finishes with RESULT_OK and an intent holding the
 * item's key, its name and a fixed "license" marker. The toolbar back arrow finishes with
 * RESULT_CANCELED and no data.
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
import com.dorrafen.driver.adapter.LicenseAuthorityAdapter
import com.dorrafen.driver.model.response.LicenseAuthorityList

class LicensingFragment : AppCompatActivity() {

    private var licensingAuthorityList: ArrayList<LicenseAuthorityList>? = null
    private var requestFrom: String? = null
    private lateinit var editTextSearch: EditText
    private lateinit var emptyResult: TextView
    private var adapter: LicenseAuthorityAdapter? = null

    /**
     * Replacing the stored intent makes later intent reads see the newest launch; onCreate does
     * not run again, so the list already shown is not reloaded.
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

            // Trimming drops spaces and control characters at both ends, so "  north " filters as
            // "north"; the adapter decides how the text matches.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // When user changed the Text
                adapter!!.getFilter().filter(charSequence.trim { it <= ' ' })
            }
        })
        licensingAuthorityList = intent.getSerializableExtra("licensingAuthority") as ArrayList<LicenseAuthorityList>
        requestFrom = intent.getStringExtra("requestFrom")
        titleTextView.text = "Licensing Authority"
        toolbar.setNavigationIcon(DrawableIds.backArrow)

        toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        // Any exception while building the adapter or wiring the list is printed, and onCreate
        // still returns normally.
        try {

            adapter = LicenseAuthorityAdapter(
                this@LicensingFragment,
                licensingAuthorityList!!
            )

            mainListView.adapter = adapter
            // The list shows emptyResult in its place whenever the adapter reports no rows, for
            // example after a filter matches nothing.
            mainListView.emptyView = emptyResult
            mainListView.isScrollingCacheEnabled = false
            // Only this listener returns RESULT_OK, so the caller gets an authority only after an
            // explicit tap.
            mainListView.setOnItemClickListener { parent, view, position, id ->

                // Get the selected item from the adapter
                val selectedItem =
                    adapter!!.getItem(position) as LicenseAuthorityList
                val primaryKeyId = selectedItem.primaryKeyId
                val mSetupName = selectedItem.setupName

                val returnIntent = Intent()
                // The key is sent as text, so the receiver must read it with getStringExtra.
                returnIntent.putExtra("codeNumber", primaryKeyId.toString())
                returnIntent.putExtra("requestedLicensing", "license")
                returnIntent.putExtra("authorityName", mSetupName)

                setResult(RESULT_OK, returnIntent)
                finish()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
