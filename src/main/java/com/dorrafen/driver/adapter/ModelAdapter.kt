/*
 * Lists vehicle model names and narrows them by a case-insensitive substring the user types. Each
 * query scans the whole constructor list rather than the last result. publishResults replaces the
 * visible list, reports an empty outcome to the optional EmptyListener with either an empty string
 * or the quoted query, and refreshes the view.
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
import com.dorrafen.driver.model.Model
import java.util.Locale

class ModelAdapter(
    context: Context,
    private val dataFilter: List<Model>,
    private val emptyListener: EmptyListener?
) : BaseAdapter(), Filterable {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Starts as the constructor list and is replaced by each filter result.
     */
    private var visibleList: List<Model>? = dataFilter
    private var originalList: List<Model>? = null

    override fun getCount(): Int {
        return visibleList!!.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty or null query yields dataFilter itself, so clearing the search restores
             * every model.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val arrayList: MutableList<Model?> = ArrayList<Model?>()
                if (originalList == null) {
                    originalList = ArrayList<Model>(visibleList!!)
                }
                if (charSequence != null && charSequence.length != 0) {
                    // Both the query and each name are lowercased with the device's default
                    // locale, so matching follows that locale's case rules. In a Turkish locale,
                    // for example, "I" lowers to a dotless ı and will not match "i".
                    val lowerCase = charSequence.toString().lowercase(Locale.getDefault())
                    var i = 0
                    val size = dataFilter.size
                    while (i < size) {
                        // Requires modelName to be non-null for every model in the list.
                        val lowerCase2: String = dataFilter.get(i).modelName!!.lowercase(
                            Locale.getDefault()
                        )
                        if (lowerCase2.contains(lowerCase)) {
                            val country: Model? = dataFilter.get(i)
                            arrayList.add(country)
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
                visibleList = filterResults?.values as List<Model>
                if (visibleList!!.isEmpty()) {
                    // No matches for a blank query can only mean the source list is empty, so the
                    // listener gets an empty string.
                    if (charSequence.isNullOrBlank()) {
                        if (emptyListener != null) {
                            emptyListener.isAdapterEmpty("")
                        }
                    } else if (emptyListener != null) {
                        // The query "abc" with no match reaches the listener as abc wrapped in
                        // double quote marks.
                        emptyListener.isAdapterEmpty("\"" + charSequence + "\"")
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the Int 1 instead of a Model when nothing is visible. getView's cast relies on
     * getCount being 0 then, so that no row is bound.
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
                this.inflater.inflate(LayoutIds.modelItem, parent, false)
        }
        val model: Model = getItem(i) as Model
        // An exception while finding or filling the label is swallowed, and a recycled row keeps
        // its old text.
        try {
            val textView = view!!.findViewById<View>(ResourceIds.itemName) as TextView
            textView.text = model.modelName
        } catch (unused: Exception) {
        }
        return view
    }

    interface EmptyListener {
        fun isAdapterEmpty(str: String)
    }

    companion object {
        private const val TAG: String = "CCAdapterCountries"
    }
}
