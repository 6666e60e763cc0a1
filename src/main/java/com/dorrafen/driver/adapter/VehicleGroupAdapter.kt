package com.dorrafen.driver.adapter

import app.resources.LayoutIds
import app.resources.ResourceIds

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.VehicleGroup

import java.util.ArrayList
import java.util.Locale

/**
 * BaseAdapter that renders a filterable, checkbox-selectable list of vehicle
 * group names. Supports text search (via [Filterable]) and selection backed
 * by [GlobalData].
 */
class VehicleGroupAdapter(
    context: Context,
    dataFilter: ArrayList<VehicleGroup>
) : BaseAdapter(), Filterable {

    // ── Global state singleton ────────────────────────────────────────────────

    private val globalData : GlobalData? = GlobalData.getInstance()

    // ── Data ──────────────────────────────────────────────────────────────────

    /** Current (possibly filtered) display list. */
    private var displayList : ArrayList<VehicleGroup>

    /** Unfiltered source list (all items). */
    private var allItems    : ArrayList<VehicleGroup>

    /** Snapshot of the display list, taken on the first filter call. */
    private var originalList: ArrayList<VehicleGroup>? = null

    // ── Inflater ──────────────────────────────────────────────────────────────

    private val inflater: LayoutInflater

    // ── Init ──────────────────────────────────────────────────────────────────

    init {
        // The display list and the source list start as the same list object. Filtering only
        // reassigns displayList and never changes allItems.
        displayList = dataFilter
        allItems    = dataFilter

        inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
    }

    // ─────────────────────────────────────────────────────────────────────────
    // setData() — replace the backing list
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Replaces the current data set and resets any selection.
     */
    fun setData(value: ArrayList<VehicleGroup>) {
        // The adapter and GlobalData now share one list instance. isSelect flags set through
        // globalData are on the same objects this adapter shows.
        globalData?.preferredVehicleGroupList = value
        displayList  = value
        allItems     = value
        globalData?.selectedVehicleGroup = ArrayList()
        notifyDataSetChanged()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // BaseAdapter overrides
    // ─────────────────────────────────────────────────────────────────────────

    override fun getCount(): Int = displayList.size

    /**
     * Returns the item object at [position], or 1 when the list is empty.
     */
    override fun getItem(position: Int): Any? =
        if (displayList.isEmpty()) 1 else displayList[position]

    /**
     * The id is the row's position, so it refers to a different item after a filter changes
     * displayList.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Inflates the vehicle group row layout and binds data to it.
     *
     * Reuses [convertView] when available. Both the CheckBox and the whole row
     * write the CheckBox's current state into [GlobalData] when tapped.
     *
     * @param position    Index into [displayList].
     * @param convertView Potentially already-inflated view to reuse.
     * @param parent      Parent [ViewGroup] for inflation.
     * @return            The bound view for this row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(LayoutIds.item_vehicle_group, parent, false)

        // getView is only asked for positions below getCount, so the Int returned for an empty
        // list does not reach this cast.
        val vehicleGroup = getItem(position) as VehicleGroup

        try {
            val vehicleGroupName: TextView   = view.findViewById(ResourceIds.vehicleGroupTextView)
            val chkAdd          : CheckBox   = view.findViewById(ResourceIds.checkBox)
            val row             : ConstraintLayout = view.findViewById(ResourceIds.constraintLayout)

            vehicleGroupName.text = vehicleGroup.vehicleGroupName

            // Restore the checked state if the item was previously selected.
            val indexOf = globalData!!.preferredVehicleGroupList.indexOf(vehicleGroup)

            // indexOf relies on equals. An item missing from preferredVehicleGroupList gives -1,
            // the lookup throws, and the catch returns the view with only its name bound.
            if (globalData.preferredVehicleGroupList[indexOf].isSelect) {
                chkAdd.isChecked = false
                // The box is checked only when the name matches an entry of selectedVehicleGroup,
                // ignoring case. Every mismatch before the match clears the flag, and the match
                // ends the loop.
                for (i in globalData.selectedVehicleGroup.indices) {
                    if (globalData.preferredVehicleGroupList[indexOf].vehicleGroupName.equals(globalData.selectedVehicleGroup[i], true)) {
                        chkAdd.isChecked = true
                        globalData.preferredVehicleGroupList[indexOf].isSelect = true
                        break
                    }
                    else {
                        chkAdd.isChecked = false
                        globalData.preferredVehicleGroupList[indexOf].isSelect = false
                    }
                }
            }
            else {
                chkAdd.isChecked = false
            }

            // With nothing selected, the isSelect flag is cleared on every item, not just this
            // row.
            if (globalData.selectedVehicleGroup.size == 0) {
                for (i in 0 until globalData.preferredVehicleGroupList.size) {
                    globalData.preferredVehicleGroupList[i].isSelect = false
                }
            }

            // ── CheckBox tap listener ─────────────────────────────────────────
            chkAdd.setOnClickListener {
                // CompoundButton toggles before it runs the click listener, so isChecked already
                // holds the new state.
                if (chkAdd.isChecked) {
                    globalData.preferredVehicleGroupList[indexOf].isSelect = true
                    // indexOf indexes preferredVehicleGroupList but is applied to allItems. Both
                    // give the same item only while they share order, as after setData. add does
                    // not skip an existing name, and remove drops only the first match.
                    globalData.selectedVehicleGroup.add(allItems[indexOf].vehicleGroupName!!)
                }
                else {
                    globalData.selectedVehicleGroup.remove(allItems[indexOf].vehicleGroupName!!)
                    globalData.preferredVehicleGroupList[indexOf].isSelect = false
                }
            }

            // ── Whole-row tap listener ────────────────────────────────────────
            // Toggles the CheckBox, then applies its new state, like the CheckBox listener.
            row.setOnClickListener {
                chkAdd.isChecked = !chkAdd.isChecked
                if (chkAdd.isChecked) {
                    globalData.preferredVehicleGroupList[indexOf].isSelect = true
                    globalData.selectedVehicleGroup.add(allItems[indexOf].vehicleGroupName!!)
                }
                else {
                    globalData.selectedVehicleGroup.remove(allItems[indexOf].vehicleGroupName!!)
                    globalData.preferredVehicleGroupList[indexOf].isSelect = false
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return view
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Filterable implementation
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Filters [allItems] by a case-insensitive substring match of the trimmed
     * query against each vehicle group name. An empty query yields all items.
     */
    override fun getFilter(): Filter = object : Filter() {

        // Filter runs performFiltering on a worker thread and publishResults on the UI thread.
        // allItems is read from the worker thread.
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val filteredList  = ArrayList<VehicleGroup>()

            // Snapshot the display list on the first call.
            if (originalList == null) {
                originalList = ArrayList(displayList)
            }

            // An empty query hands back allItems itself, not a copy, so displayList and allItems
            // become the same object again.
            if (sequence == null || sequence.isEmpty()) {
                // Empty query — restore the full list.
                filterResults.count  = allItems.size
                filterResults.values = allItems
            }
            else {
                // Two-pointer trim + lowercase normalisation.
                val value     = sequence.toString()
                // The query and the names are both lowercased with the default locale, so the
                // comparison stays consistent.
                val lower     = value.lowercase(Locale.getDefault())
                val length    = lower.length
                var storeIndex = 0
                var iterator   = 0
                var pointer    = length - 1

                // Drops leading and trailing characters at or below a space, the same rule
                // String.trim() uses. For example, "  van " gives iterator 2 and pointer 4, so the
                // query is "van". An all-blank query ends with iterator past pointer, giving an
                // empty query that every name contains.
                while (iterator <= pointer) {
                    val match = (if (storeIndex == 0) lower[iterator] else lower[pointer]) <= '\u0020'
                    if (storeIndex == 0) {
                        if (match) ++iterator else storeIndex = 1
                    }
                    else {
                        if (match) --pointer else break
                    }
                }

                val query = lower.subSequence(iterator, pointer + 1).toString()

                for (i in 0 until allItems.size) {
                    val orgName   = allItems[i]
                    // A null vehicleGroupName throws here and aborts the whole filter pass.
                    val orgStreet = orgName.vehicleGroupName!!.lowercase(Locale.getDefault())
                    if (orgStreet.contains(query)) {
                        filteredList.add(orgName)
                    }
                }

                filterResults.count  = filteredList.size
                filterResults.values = filteredList
            }

            return filterResults
        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            // results comes from performFiltering above and always holds an ArrayList, so this
            // cast holds.
            displayList = results?.values as ArrayList<VehicleGroup>
            notifyDataSetChanged()
        }
    }
}
