/*
 * Backs a list of map rows with three row kinds: plain items, section headers and one trailing
 * footer. addItem and addHeaderItem append to the same list, and addHeaderItem also records the
 * new index, so the order of calls decides where headers appear. getItemViewType takes each row's
 * kind from those indices and the footer position. getView then inflates and caches a view for
 * that kind, and isEnabled keeps headers unselectable.
 */
package com.dorrafen.driver.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import app.resources.LayoutIds
import app.resources.ResourceIds
import java.util.TreeSet

class SearchToCustomAdapter(private val context: Context) : BaseAdapter(), Filterable {
    private val items: ArrayList<HashMap<String, Any>> = ArrayList()
    /**
     * Holds the indices of header rows, which stay valid because items only grows by appending.
     * For example, addItem, addHeaderItem, addItem gives three items, headerPositions {1}, a count
     * of 4 and the footer at position 3.
     */
    private val headerPositions: TreeSet<Int> = TreeSet()
    private var filter: ItemFilter? = null


    fun addItem(item: HashMap<String, Any>) {
        this.items.add(item)
        notifyDataSetChanged()
    }

    fun addHeaderItem(item: HashMap<String, Any>) {
        this.items.add(item)
        headerPositions.add(items.size - 1)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): HashMap<String, Any> {
        return items[position]
    }

    // One extra row is reserved for the footer after the last item.
    override fun getCount(): Int {
        return items.size + 1
    }

    override fun getFilter(): Filter {
        // The filter is created on the first request and the same instance is returned afterwards.
        if (filter == null)
            filter = ItemFilter()
        return filter!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The footer position (items.size) reports its own TYPE_FOOTER, so its view is recycled only
     * for the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size)
            TYPE_FOOTER
        else if (headerPositions.contains(position))
            TYPE_SECTION
        else
            TYPE_ITEM
    }

    /**
     * The lint warning is suppressed because rows are inflated with a null parent, so layout
     * parameters on their root elements in XML are not applied.
     */
    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        val mInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowType = getItemViewType(position)
        var v = convertView
        var holder: ViewHolder? = null
        // A view is inflated only when convertView is null. Otherwise the ViewHolder stored in its
        // tag is reused.
        if (v == null) {
            holder = ViewHolder()
            if (rowType == TYPE_ITEM || rowType == TYPE_FOOTER) {
                if (position != items.size) {
                    v = mInflater.inflate(LayoutIds.layoutLowerD4, null)
                    holder.description = v.findViewById(ResourceIds.dq) as TextView
                } else {
                    // The footer is disabled and its click listener is cleared, so taps on it do
                    // nothing, and its holder gets no description view.
                    v = mInflater.inflate(LayoutIds.layoutUpperL2, null)
                    v.isEnabled = false
                    v.setOnClickListener(null)
                }

            } else if (rowType == TYPE_SECTION) {
                v = mInflater.inflate(LayoutIds.layoutLowerE4, null)
                holder.description = v.findViewById(ResourceIds.fq) as TextView
            }
            if (v != null)
                v.tag = holder
        } else
            holder = v.tag as ViewHolder

        if (position != items.size) {
            val item = items[position]
            // A row whose map has no "description" entry keeps the text its view already had. When
            // the entry exists it must be a CharSequence, or the cast throws.
            if (item["description"] != null)
                holder!!.description!!.text = item["description"] as CharSequence?
        } else {
            holder!!.icon = v!!.findViewById(ResourceIds.Te) as ImageView
        }
        return v
    }

    /**
     * Must equal the number of distinct values getItemViewType returns (TYPE_ITEM, TYPE_SECTION
     * and TYPE_FOOTER), so recycled views match their row type.
     */
    override fun getViewTypeCount(): Int {
        return 3
    }

    /**
     * Header rows are not selectable. The footer is not treated as a header here, so its
     * non-clickability comes only from the view built in getView.
     */
    override fun isEnabled(position: Int): Boolean {
        return getItemViewType(position) != TYPE_SECTION
    }

    private class ViewHolder {

        var description: TextView? = null
        var icon: ImageView? = null
    }

    private inner class ItemFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {

            val results = FilterResults()

            // A null or empty constraint returns the items list itself. Any other constraint
            // returns a new list holding every item in the same order.
            if (constraint == null || constraint.isEmpty()) {
                results.values = items
                results.count = items.size
            } else {

                val filterList = ArrayList<HashMap<String, Any>>()
                for (item in items) {
                    filterList.add(item)
                }
                results.values = filterList
                results.count = filterList.size
            }

            return results

        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

            // results must be non-null. A positive count reports changed data, and a count of zero
            // invalidates the list.
            if (results!!.count > 0)
                notifyDataSetChanged()
            else
                notifyDataSetInvalidated()

        }

    }

    companion object {

        /**
         * These values must stay distinct and below getViewTypeCount, because the list uses them
         * to pick which pool of recycled views to draw from.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_SECTION = 1
        private const val TYPE_FOOTER = 2
    }

}
