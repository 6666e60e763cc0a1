/*
 * Feeds a searchable list of license authorities to an AdapterView and shows only each entry's
 * name. getView reuses the item_country row, hides its icon and secondary text, and fills in the
 * name of the item at the filtered position. The Filter matches a lowercased query against
 * allItems. publishResults then swaps filteredItems and redraws, so getCount and getItem follow
 * the last published search.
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
import com.dorrafen.driver.model.response.LicenseAuthorityList
import java.io.Serializable
import java.util.Locale

class LicenseAuthorityAdapter(
    context: Context,
    private val allItems: List<LicenseAuthorityList>
) : BaseAdapter(), Filterable {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Starts as the same list as allItems, so every authority shows before any search.
     */
    private var filteredItems: List<LicenseAuthorityList> = allItems
    private var originalItems: List<LicenseAuthorityList>? = null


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
        // position indexes filteredItems, the current search result.
        val currentItem = getItem(position) as LicenseAuthorityList
        try {
            val tvCountryName = view!!.findViewById<View>(R.id.tv_country_name) as TextView
            val tvSortCode = view.findViewById<View>(R.id.tv_secondary) as TextView
            val image = view.findViewById<ImageView>(R.id.iv_icon)
            // Hidden on each bind, so a recycled row is laid out the same way as a new one.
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
             * Runs off the UI thread. Each query scans all of allItems, and a null or empty query
             * brings back the full list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredResults = FilterResults()
                val filteredList = ArrayList<LicenseAuthorityList>()

                if (originalItems == null) {
                    originalItems = ArrayList(filteredItems)
                }

                if (constraint == null || constraint.isEmpty()) {
                    filteredResults.count = allItems.size
                    filteredResults.values = allItems
                } else {
                    // The query is lowercased but not trimmed, so " eng" does not match "English".
                    val query = constraint.toString().lowercase(Locale.getDefault())
                    for (item in allItems) {

                        // The !! requires every item to have a setupName.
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

            /**
             * Runs on the UI thread. notifyDataSetChanged makes the list call getCount and getView
             * again for the new result.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredItems = results?.values as List<LicenseAuthorityList>
                notifyDataSetChanged()
            }
        }
    }

    override fun getCount(): Int {
        return filteredItems.size
    }
}
