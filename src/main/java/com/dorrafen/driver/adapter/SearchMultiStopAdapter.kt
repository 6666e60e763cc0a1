/*
 * Supplies the rows of a ListView for multi-stop address search. Each entry is a map whose
 * "description" value is shown, appended entries can be flagged as headers, and one final extra
 * row shows an attribution layout and is disabled. addItem and addHeader append and notify;
 * getItemViewType works out the row kind from the position, and getView uses it to choose a layout
 * and a cached SearchMultiStopViewHolder. The Filter returns all entries for any constraint and
 * then refreshes the list.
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
import java.util.TreeSet
import com.dorrafen.driver.R

class SearchMultiStopAdapter(private var context: Context) : BaseAdapter(), Filterable {
    private val items = ArrayList<HashMap<String, Any?>>()
    /**
     * Header indices, taken as items.size - 1 right after each append, so a header added third is
     * stored as 2.
     */
    private val headerPositions = TreeSet<Int>()
    private var filter: SearchFilter? = null

    fun addItem(item: HashMap<String, Any?>) {
        items.add(item)
        notifyDataSetChanged()
    }

    fun addHeader(item: HashMap<String, Any?>) {
        items.add(item)
        headerPositions.add(items.size - 1)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): HashMap<String, Any?> {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits at position items.size, one past the last entry; headers are found by a
        // lookup in the sorted set.
        return if (position == items.size) TYPE_FOOTER else if (headerPositions.contains(position)) TYPE_HEADER else TYPE_ITEM
    }

    override fun getViewTypeCount(): Int {
        return 3
    }

    override fun getCount(): Int {
        // The extra row is the footer, so with no entries the count is 1 and only the attribution
        // row shows.
        return items.size + 1
    }

    override fun isEnabled(position: Int): Boolean {
        // Headers cannot be tapped; the footer reports TYPE_FOOTER here, and its view is disabled
        // separately when inflated.
        return getItemViewType(position) != TYPE_HEADER
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val holder: SearchMultiStopViewHolder
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val type = getItemViewType(position)
        if (view == null) {
            holder = SearchMultiStopViewHolder()
            when (type) {
                TYPE_ITEM, TYPE_FOOTER -> {
                    // The footer has its own view type and its own layout, identified by its
                    // position.
                    if (position != items.size) {
                        view = inflater.inflate(R.layout.listview_row, null)
                        holder.descriptionView = view.findViewById(R.id.description_view)
                    } else {
                        view = inflater.inflate(R.layout.powered_by_google_attribution_layout, null)
                        (view as View).isEnabled = false
                        view.setOnClickListener(null)
                    }
                }
                TYPE_HEADER -> {
                    view = inflater.inflate(R.layout.listview_row_highlight, null)
                    holder.descriptionView = view.findViewById(R.id.highlight_description_view)
                }
            }
            if (view != null) {
                view.tag = holder
            }
        } else {
            // A convertView handed back by the list matches this position's view type, so the tag
            // set when it was inflated holds the right holder.
            holder = view.tag as SearchMultiStopViewHolder
        }
        if (position == items.size) {
            // Footer rows only need the logo view found. Other rows copy "description" into their
            // text view when it is present, and keep a recycled row's previous text when the key
            // is null.
            holder.iconView = view!!.findViewById(R.id.poweredByLogoView)
        } else {
            val item = items[position]
            if (item["description"] != null) holder.descriptionView!!.text = (item["description"] as CharSequence)
        }
        return view
    }

    class SearchMultiStopViewHolder {
        var descriptionView: TextView? = null
        var iconView: ImageView? = null
    }

    private inner class SearchFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A non-empty constraint gets a new list holding every entry, and an empty or null one
            // gets the adapter's own list; no entry is dropped in either case.
            return if (constraint != null && constraint.isNotEmpty()) {
                val filteredItems: ArrayList<HashMap<String, Any?>> = ArrayList()
                for (item in items) {
                    filteredItems.add(item)
                }
                results.values = filteredItems
                results.count = filteredItems.size
                results
            } else {
                results.values = items
                results.count = items.size
                results
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // A zero count invalidates the data set; any other count notifies a change.
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getFilter(): Filter {
        // The filter is built on the first request, and the same instance is returned after that.
        if (filter == null) {
            filter = SearchFilter()
        }
        return filter as SearchFilter
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_FOOTER = 2
    }
}
