/*
 * Backs a searchable, checkable language list for an AdapterView. getView binds each shown item
 * and keeps its checkbox in step with two lists held in the shared GlobalData instance:
 * preferredLanguageList, whose isSelect flags mark chosen entries, and selectedLanguage, which
 * holds the chosen names. Ticking a box updates both lists and then calls the optional listener.
 * The Filter narrows allItems by name into filteredItems, which is the list getCount and getItem
 * read.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrafen.driver.R
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.response.LanguageList
import java.io.Serializable
import java.util.Locale

class LanguageAdapter(
    context: Context,
    private val allItems: ArrayList<LanguageList>,
    private val clickListener: LanguageClickListener? = null
) : BaseAdapter(), Filterable {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Starts as the same list object as allItems, so every language shows until a filter result is
     * published.
     */
    private var filteredItems: ArrayList<LanguageList> = allItems
    private val globalData: GlobalData = GlobalData.getInstance()
    private var originalItems: ArrayList<LanguageList>? = null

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
            view = inflater.inflate(R.layout.item_language, parent, false)
        }
        // position indexes filteredItems, so it only matches the current filter result.
        val currentItem = getItem(position) as LanguageList
        // Any exception while binding is caught below and ignored, and the row is still returned.
        try {
            val tvLanguage = view!!.findViewById<View>(R.id.tv_language) as TextView
            val cbLang = view.findViewById<View>(R.id.cb_language) as CheckBox
            val rlAdapter = view.findViewById<View>(R.id.rl_adapter) as RelativeLayout
            tvLanguage.text = currentItem.setupName

            // i is the item's place in the shared preferred list, not its shown position. The
            // click handler also reads allItems at i, so the two lists must be in the same order.
            val i: Int = globalData!!.preferredLanguageList.indexOf(currentItem)
            // An item flagged as selected stays checked only if its name equals, ignoring case,
            // some name in selectedLanguage; for example, "english" matches "English". If nothing
            // matches, its flag is cleared. If selectedLanguage is empty the loop never runs, and
            // the next block clears the flag.
            if (globalData.preferredLanguageList.get(i).isSelect) {
                val listSize = globalData.selectedLanguage.size
                cbLang.isChecked = false
                for (element in 0..<listSize) {
                    if (globalData.preferredLanguageList.get(i).setupName.equals(
                            globalData.selectedLanguage.get(
                                element
                            ), true
                        )
                    ) {
                        cbLang.isChecked = true
                        globalData.preferredLanguageList.get(i).isSelect = true
                        break
                    } else {
                        cbLang.isChecked = false
                        globalData.preferredLanguageList.get(i).isSelect = false
                    }
                }
            } else {
                cbLang.isChecked = false
            }
            // With no chosen names left, every preferred entry is unflagged.
            if (globalData.selectedLanguage.size == 0) {
                globalData.preferredLanguageList.forEach {
                    it.isSelect = false
                }
            }
            // Names are added and removed by their exact text, so removal is case-sensitive,
            // unlike the match above.
            cbLang.setOnClickListener {
                if (cbLang.isChecked) {
                    globalData.preferredLanguageList.get(i).isSelect = true
                    globalData.selectedLanguage.add(allItems.get(i).setupName!!)
                } else {
                    globalData.selectedLanguage.remove(allItems.get(i).setupName!!)
                    globalData.preferredLanguageList.get(i).isSelect = false
                }
                clickListener?.clickLanguage()
            }
        } catch (e: Exception) {
        }
        return view!!
    }

    interface LanguageClickListener {
        fun clickLanguage()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this off the UI thread. Each query searches all of allItems rather than
             * the previous result, so a shorter query widens the list again, and a null or empty
             * query returns the full list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredResults = FilterResults()
                val filteredList = ArrayList<LanguageList>()

                if (originalItems == null) {
                    originalItems = ArrayList(filteredItems)
                }

                if (constraint == null || constraint.isEmpty()) {
                    filteredResults.count = allItems.size
                    filteredResults.values = allItems
                } else {
                    // The query is lowercased in the default locale and trimmed of spaces and
                    // control characters, so " Eng " becomes "eng" and matches "English".
                    val query = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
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

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredItems = results?.values as ArrayList<LanguageList>
                notifyDataSetChanged()
            }
        }
    }

    override fun getCount(): Int {
        return filteredItems.size
    }
}
