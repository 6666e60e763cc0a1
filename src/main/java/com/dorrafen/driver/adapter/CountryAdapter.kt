/*
 * Lists countries by setupName and filters them by case-insensitive substring. The filter always
 * searches allCountries and publishes its result into displayCountries, which getCount, getItem
 * and getView read. A null or empty query restores the full list.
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
import com.dorrafen.driver.model.response.Country
import app.resources.LayoutIds
import app.resources.ResourceIds
import java.util.ArrayList
import java.util.Locale

internal class CountryAdapter(context: Context, dataFilter: MutableList<Country>) : BaseAdapter(),
    Filterable {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Unfiltered source list. Filtering never modifies it.
     */
    private val allCountries: MutableList<Country> = dataFilter
    private var filteredCountries: MutableList<Country>? = null
    /**
     * Currently shown list. It starts as the same list object as allCountries and is replaced by
     * each published filter result.
     */
    private var displayCountries: MutableList<Country>? = allCountries


    override fun getCount(): Int {
        return displayCountries!!.size
    }

    override fun getItem(position: Int): Any {
        return if (displayCountries!!.isEmpty()) 1 else displayCountries!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates only when no recycled view is given. It hides the hidden text and the info icon and
     * sets the name. Any exception while binding is discarded, and the view is returned as it
     * stands.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.country_list_item, parent, false)
        }
        val country: Country = getItem(/* position = */ position) as Country
        try {
            val countryName: TextView = convertView!!.findViewById<TextView>(ResourceIds.countryName)
            val tvHiddenText: TextView = convertView.findViewById<TextView>(ResourceIds.country_hidden_text)
            val imgInfo: ImageView? = convertView.findViewById<ImageView>(ResourceIds.country_info_icon)
            tvHiddenText.setVisibility(/* visibility = */ View.GONE)
            imgInfo!!.setVisibility(/* visibility = */ View.GONE)
            countryName.setText(/* text = */ country.setupName)
        } catch (e: Exception) {
        }
        return convertView!!
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults: FilterResults = FilterResults()
                val filteredCountry: MutableList<Country> = ArrayList<Country>()
                if (filteredCountries == null) {
                    filteredCountries = ArrayList<Country>(/* c = */ displayCountries!!)
                }
                // Null or empty query: the result is allCountries itself, not a copy.
                if (constraint == null || constraint.length == 0) {
                    filterResults.count = allCountries.size
                    filterResults.values = allCountries
                } else {
                    // Query and name are both lowercased with Locale.ROOT before the substring
                    // test. For example, "IN" becomes "in" and matches both "India" and "Finland".
                    val filterPattern: String = constraint.toString().lowercase(Locale.ROOT)
                    for (i in allCountries.indices) {
                        val data: Country = allCountries[i]
                        if (data.setupName!!.lowercase(Locale.ROOT)
                                .contains(other = filterPattern, ignoreCase = false)
                        ) {
                            filteredCountry.add(element = data)
                        }
                    }
                    filterResults.count = filteredCountry.size
                    filterResults.values = filteredCountry
                }
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Swaps in the published list and refreshes, so getCount now follows the filter
                // result.
                displayCountries = results?.values as MutableList<Country>
                notifyDataSetChanged()
            }

        }
    }
}
