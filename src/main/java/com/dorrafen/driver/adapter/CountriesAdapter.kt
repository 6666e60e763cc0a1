/*
 * Backs a list of countries and narrows it as the user types. The Filter builds a sub-list of
 * allCountries that match by name or code, publishResults swaps that sub-list into
 * filteredCountries and notifies observers, and getCount, getItem and getView read only the
 * filtered list. Each row shows the country name, its code and a flag image loaded through Glide.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.resources.IntegerIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.bumptech.glide.Glide
import com.dorrafen.driver.model.CountriesItems
import java.util.ArrayList
import java.util.Locale

class CountriesAdapter(context: Context, dataFilter: List<CountriesItems>) : BaseAdapter(),
    Filterable {
    /**
     * The full list from the constructor. Filtering reads it and never changes it, so clearing the
     * query always brings back every country.
     */
    private val allCountries: List<CountriesItems>
    private var backupCountries: List<CountriesItems>? = null
    /**
     * The list currently on screen. It starts as the same list as allCountries and is replaced
     * each time a filter result is published.
     */
    private var filteredCountries: List<CountriesItems>
    private var context: Context
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    companion object{
        private const val TAG = "CCAdapterCountries"
    }

    override fun getCount(): Int {
        return filteredCountries.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(sequence: CharSequence?): FilterResults {
                val result = FilterResults()
                val filteredArrayNames: MutableList<CountriesItems> = ArrayList()
                if (backupCountries == null) {
                    backupCountries = ArrayList(filteredCountries)
                }
                // A null or empty query returns the whole list rather than an empty match.
                if (sequence == null || sequence.isEmpty()) {
                    result.values = allCountries
                    result.count = allCountries.size
                } else {
                    // The query and each name are lower-cased with the default locale, so typing
                    // ger or GER both match a name containing Ger. The code is compared as stored,
                    // against the lower-cased query.
                    val constraint = sequence.toString().lowercase(Locale.getDefault())
                    for (i in 0 until allCountries.size) {
                        val data = allCountries[i]
                        if (data.name.lowercase(Locale.getDefault()).contains(constraint.toString()) || data.code.contains(constraint.toString())) {
                            filteredArrayNames.add(data)
                        }
                    }

                    result.count = filteredArrayNames.size
                    result.values = filteredArrayNames
                }
                return result
            }

            /**
             * Runs after performFiltering. Replacing the list and then calling
             * notifyDataSetChanged makes the attached view redraw from the new matches.
             */
            override fun publishResults(sequence: CharSequence?, oFilterResults: FilterResults?) {
                filteredCountries = oFilterResults!!.values as List<CountriesItems>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItem(position: Int): Any {
        return if(filteredCountries.isEmpty()) 1 else filteredCountries[position]
    }

    /**
     * Ids are just positions, so the same id points to a different country once the list has been
     * filtered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A recycled row is reused as it is. Only a missing row is inflated, with attachToRoot
        // false so that the parent attaches it itself.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.layoutUpperY, parent, false)
        }

        val item: CountriesItems = getItem(position) as CountriesItems
        try{
            val name = convertView!!.findViewById<TextView>(ResourceIds.n4)
            val code = convertView.findViewById<TextView>(ResourceIds.m4)
            val countryImage = convertView.findViewById<ImageView>(ResourceIds.he)

            name.text = item.name
            code.text = item.code

            // The flag image is a raw resource named after the lower-cased alias
            Glide.with(context)
                .load(context.resources.getIdentifier(item.alia
                    .lowercase(Locale.getDefault()), "raw", context.packageName))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(context.resources.getDrawable(IntegerIds.integerLowerF))
                .into(countryImage)
        }catch (error: Exception){
        }
        return convertView!!

    }

    /**
     * Both lists start from the same constructor argument, so getCount equals the full size until
     * a filter result is published.
     */
    init {
        this.context = context
        allCountries = dataFilter
        filteredCountries = dataFilter
    }
}
