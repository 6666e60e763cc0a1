/*
 * Lets the user pick vehicle groups from a searchable list and reports the outcome to the calling
 * activity through a result Intent. The list is filled from the shared GlobalData singleton's
 * preferred group list, and every search keystroke goes to the adapter's filter. An "EMPTY" extra
 * of "true" first resets the preferred list to the starting groups and clears the selection. The
 * reset row reloads the starting groups and sets a flag that going back returns as "RESET".
 */
package com.dorrafen.driver.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.adapter.VehicleGroupAdapter
import com.dorrafen.driver.model.GlobalData

class VehicleGroupSelectActivity : AppCompatActivity() {
    private var adapter: VehicleGroupAdapter? = null
    /**
     * Set only by the reset row, and returned as the string "true" or "false" under "RESET" when
     * the user goes back.
     */
    private var resetGroup: Boolean = false
    private lateinit var editTextSearch: EditText
    private lateinit var emptyResult: TextView
    val mGlobalData = GlobalData.getInstance()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.vehicleGroupSelect)

        val groupList = findViewById<ListView>(ResourceIds.vehicleGroupList)!!
        val toolbarLayout = findViewById<Toolbar>(ResourceIds.toolbar)!!
        val toolbarTitle = findViewById<TextView>(ResourceIds.toolbarTitle)!!
        val confirmButton = findViewById<Button>(ResourceIds.confirmButton)!!
        val resetLayout = findViewById<ConstraintLayout>(ResourceIds.resetLayout)!!
        editTextSearch = findViewById(ResourceIds.searchEditText)!!
        emptyResult = findViewById(ResourceIds.emptyResult)!!
        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Filters on every change, using the text with leading and trailing whitespace
                // trimmed.
                adapter!!.getFilter().filter(s.trim())
            }
        })
        val extra = intent.getStringExtra("EMPTY")
        // A missing extra is null and compares unequal, so only a "true" value, in any letter
        // case, triggers the reset.
        if (extra.equals("true", true)) {
            mGlobalData?.preferredVehicleGroupList = mGlobalData!!.startVehicleGroup
            mGlobalData!!.selectedVehicleGroup = ArrayList()
        }
        toolbarTitle.text = "Vehicle Groups"
        toolbarLayout.setNavigationIcon(DrawableIds.backIcon)
        toolbarLayout.setNavigationOnClickListener {
            val data = Intent()
            data.putExtra("RESET", resetGroup.toString())
            // Going back is reported as RESULT_CANCELED even after a reset, so the caller learns
            // of the reset only from the "RESET" extra.
            setResult(RESULT_CANCELED, data)
            finish()
        }

        try {
            adapter = VehicleGroupAdapter(
                this,
                mGlobalData!!.preferredVehicleGroupList
            )
            groupList.adapter = adapter
            // The ListView shows this view whenever the adapter has no rows, for example after a
            // search matches nothing.
            groupList.emptyView = emptyResult
            groupList.isScrollingCacheEnabled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        confirmButton.setOnClickListener {
            val data = Intent()
            data.putExtra("ADDED", "true")
            setResult(RESULT_OK, data)
            finish()
        }
        resetLayout.visibility = View.VISIBLE
        resetLayout.setOnClickListener{
            resetGroup = true
            // Replaces the adapter's rows with the starting groups; the preferred list in
            // GlobalData is not reassigned here.
            adapter?.setData(mGlobalData!!.startVehicleGroup)
        }
    }
}
