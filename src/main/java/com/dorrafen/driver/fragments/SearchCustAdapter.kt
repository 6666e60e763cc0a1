/*
 * Backs a ListView of customer search results that can be narrowed by name. The list passed to the
 * constructor is kept fixed as the source for filtering. `items` holds the subset currently shown;
 * `publishResults` replaces it and calls `notifyDataSetChanged`, so `getCount`, `getItem` and
 * `getView` then read the new subset. `getView` reuses a recycled row when one is given and fills
 * in the name and phone text.
 */
package com.dorrafen.driver.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import app.resources.LayoutIds
import app.resources.ResourceIds

import com.dorrafen.driver.model.SearchCustomerResponse

/**
 * `dataFilter` is never reassigned, so each new constraint filters the full list rather than the
 * previous result.
 */
class SearchCustAdapter(searchCustomerResult: SearchCustomerResult, private val dataFilter: List<SearchCustomerResponse>) : BaseAdapter(), Filterable {
    private val mInflater: LayoutInflater
    private var listData: ArrayList<SearchCustomerResponse>? = null

    /**
     * Starts as the full list. After a filter publishes, positions refer to the filtered subset.
     */
    private var items: List<SearchCustomerResponse> = dataFilter
    override fun getCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val results = FilterResults()
                val FilteredArrayNames: MutableList<SearchCustomerResponse> = ArrayList()
                if (listData == null) {
                    listData = ArrayList<SearchCustomerResponse>(items)
                }
                // A null or empty constraint brings back the whole unfiltered list.
                if (charSequence == null || charSequence.length == 0) {
                    results.count = dataFilter.size
                    results.values = dataFilter
                } else {
                    // Case-insensitive match on first or last name
                    val constraint = charSequence.toString().lowercase()
                    var i = 0
                    val l = dataFilter.size
                    while (i < l) {
                        val data = dataFilter[i]
                        if (data.firstName!!.lowercase().contains(constraint) ||
                            data.lastName!!.lowercase().contains(constraint)
                        )
                            FilteredArrayNames.add(data)
                        i++
                    }
                    results.count = FilteredArrayNames.size
                    results.values = FilteredArrayNames
                }
                return results
            }

            override fun publishResults(p0: CharSequence?, results: FilterResults?) {
                // The list is swapped before the notify call so the ListView re-queries its count
                // and rows against the filtered data.
                items = results!!.values as ArrayList<SearchCustomerResponse>
                notifyDataSetChanged()
            }
        }

    }

    // Returns a placeholder when there are no items
    override fun getItem(position: Int): Any {
        return if (items.isEmpty()) 1 else items[position]
    }

    /**
     * The id is just the position, so a row's id changes whenever the filter changes the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        // `attachToRoot` is false because the ListView adds the returned row itself.
        if (convertView == null) {
            convertView = mInflater.inflate(LayoutIds.l_i_cust, parent, false)
        }

        val country: SearchCustomerResponse

        country = getItem(position) as SearchCustomerResponse
        // Values are joined with no separator, e.g. "Ann" + "Lee" shows "AnnLee", and "1" +
        // "5550100" shows "15550100". A null field makes `!!` throw; the catch still lets the row
        // be returned.
        try {
            (convertView!!.findViewById<View>(ResourceIds.tv_name) as TextView).text = country.firstName!! + country.lastName!!
            (convertView.findViewById<View>(ResourceIds.tv_mobno) as TextView).text = country.countryCode!! + country.mobileNo!!
        } catch (e: Exception) {

        }

        return convertView!!

    }

    companion object {
        private const val TAG = "CCAdapterCountries"
    }

    init {
        // Runs after the property initializers and takes the inflater from the activity passed in.
        mInflater = searchCustomerResult.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
