/*
 * Feeds a searchable list of locations to an AdapterView and shows only each location's name.
 * getView fills the shared item_country row after hiding its icon and secondary text. The Filter
 * picks items from allItems whose lowercased name contains the lowercased query. publishResults
 * then replaces filteredItems and redraws, so getCount and getItem follow the last published
 * search.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import com.dorrafen.driver.R
import com.dorrafen.driver.model.response.LocationData
import java.io.Serializable
import java.util.Locale

class LocationAdapter(
    context: Context,
    private val allItems: List<LocationData>
) : BaseAdapter(), Filterable {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Starts as the same list as allItems, so all locations show until a search result is
     * published.
     */
    private var filteredItems: List<LocationData> = allItems
    private var originalItems: List<LocationData>? = null


    companion object {
        private const val TAG = "CCAdapterCountries"
    }

    override fun getItem(position: Int): Any? {
        return if (filteredItems.isNullOrEmpty()) {
            1
        } else {
            filteredItems[position] as Serializable
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_country, parent, false)
        }
        // position indexes filteredItems, not allItems.
        val currentItem = getItem(position) as LocationData
        try {
            val tvCountryName = view!!.findViewById<View>(R.id.tv_country_name) as TextView
            val tvSortCode = view.findViewById<View>(R.id.tv_secondary) as TextView
            val image = view.findViewById<ImageView>(R.id.iv_icon)
            // The icon and secondary text are hidden on each bind, so a recycled row is laid out
            // the same way as a new one.
            image.visibility = View.GONE
            tvSortCode.visibility = View.GONE

            tvCountryName.text = currentItem.setupName
        } catch (e: Exception) {
        }
        return view!!
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android calls this on a worker thread. Each search starts from the full allItems
             * list, so removing characters from the query restores the matches it had excluded.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredResults = FilterResults()
                val filteredList = ArrayList<LocationData>()

                if (originalItems == null) {
                    originalItems = ArrayList(filteredItems)
                }

                // A null or empty query shows every location.
                if (constraint == null || constraint.isEmpty()) {
                    filteredResults.count = allItems.size
                    filteredResults.values = allItems
                } else {
                    // The query is not trimmed: "lon" matches "London", but " lon" with a leading
                    // space does not.
                    val query = constraint.toString().lowercase(Locale.getDefault())
                    for (item in allItems) {

                        // The !! requires every location to have a setupName.
                        val name = item.setupName!!
                        if (name.lowercase(Locale.getDefault()).contains(query)) {
                            filteredList.add(item)
                        }
                    }
                    filteredResults.count = filteredList.size
                    filteredResults.values = filteredList
                }
                return filteredResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the UI thread. notifyDataSetChanged makes the list call getCount and
                // getView again for the new result.
                filteredItems = results?.values as List<LocationData>
                notifyDataSetChanged()
            }
        }
    }

    override fun getCount(): Int {
        return filteredItems.size
    }
}
