/*
 * Lists vehicle brand names and narrows them by a case-insensitive substring the user types. Every
 * query searches the full constructor list, so a new query starts afresh rather than from the
 * previous result. publishResults swaps in the matches, tells the optional EmptyListener when
 * nothing matches and refreshes the view.
 */
package com.dorrafen.driver.adapter

import app.resources.LayoutIds
import app.resources.ResourceIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.dorrafen.driver.model.Brand

class CountryAdapter2(
    context: Context,
    private val dataFilter: List<Brand>,
    private val emptyListener: EmptyListener?
) : BaseAdapter(), Filterable {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Starts as the constructor list itself, then is replaced by each filter result.
     */
    private var visibleList: List<Brand>? = dataFilter
    private var originalList: List<Brand>? = null

    override fun getCount(): Int {
        return visibleList!!.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A null or empty query returns dataFilter unchanged as the result.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val arrayList: MutableList<Brand?> = ArrayList<Brand?>()
                if (originalList == null) {
                    originalList = ArrayList<Brand>(visibleList!!)
                }
                if (charSequence != null && charSequence.length != 0) {
                    val lowerCase = charSequence.toString().lowercase()
                    var i = 0
                    val size = dataFilter.size
                    while (i < size) {
                        // Kotlin's lowercase() without a locale uses root-locale rules, so
                        // matching does not depend on the device language. For example, the query
                        // "OT" matches both "Toyota" and "Lotus".
                        val lowerCase2: String = dataFilter.get(i).vehicleBrandName!!.lowercase()
                        if (lowerCase2.contains(lowerCase)) {
                            val brands: Brand? = dataFilter.get(i)
                            arrayList.add(brands)
                        }
                        i++
                    }
                    filterResults.count = arrayList.size
                    filterResults.values = arrayList
                } else {
                    filterResults.count = dataFilter.size
                    filterResults.values = dataFilter
                }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // The values always come from performFiltering above, so the cast holds.
                visibleList = filterResults?.values as List<Brand>
                if (visibleList!!.isEmpty()) {
                    // An empty result for a blank query means the source list itself has no
                    // brands.
                    if (charSequence.isNullOrBlank()) {
                        if (emptyListener != null) {
                            emptyListener.isAdapterEmpty("")
                        }
                    } else if (emptyListener != null) {
                        // For the query xyz, the listener receives xyz wrapped in double quote
                        // marks.
                        emptyListener.isAdapterEmpty("\"" + charSequence + "\"")
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the Int 1 when nothing is visible. getView casts to Brand, so it relies on getCount
     * being 0 in that case so that no row is bound.
     */
    override fun getItem(i: Int): Any? {
        return if (visibleList!!.isEmpty()) {
            1
        } else (visibleList!!.get(i))
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View? {
        var view = view
        if (view == null) {
            view =
                this.inflater.inflate(LayoutIds.brandItem, parent, false)
        }
        val country: Brand = getItem(i) as Brand
        // An exception while finding or filling the label is swallowed, and the row keeps the text
        // it already had.
        try {
            val textView = view!!.findViewById<View>(ResourceIds.itemName) as TextView
            textView.text = country.vehicleBrandName
        } catch (unused: Exception) {
        }
        return view
    }

    interface EmptyListener {
        fun isAdapterEmpty(str: String)
    }

    companion object {
        private const val TAG = "CCAdapterCountries"
    }
}
