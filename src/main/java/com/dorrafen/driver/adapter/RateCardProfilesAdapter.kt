/*
 * Shows a list of rate-card profiles, one row per profile, with its name and per-mile rate.
 * getView reuses a row when one is passed in. It keeps that row's two text views in a ViewHolder
 * stored as the row's tag, so the view lookups only happen when a row is first inflated.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.RateCardProfile

class RateCardProfilesAdapter(context: FragmentActivity,private val profiles: List<RateCardProfile>,private val selected:Boolean,private val marketData:RateCardProfile?) : BaseAdapter() {
    private val context:FragmentActivity = context

    override fun getCount(): Int {
        return profiles.size
    }

    override fun getItem(position: Int):Any?  {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup):View {
        var convertView: View? = convertView
        val holder:ViewHolder
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(LayoutIds.rateCardProfileItem, parent, false)
            holder = ViewHolder()
            holder.nameView = convertView!!.findViewById(ResourceIds.rateCardName)
            holder.rateView = convertView.findViewById(ResourceIds.rateCardRate)

        } else {
            // A reused row must have been built by this adapter, because its tag is cast straight
            // to ViewHolder.
            holder = convertView.tag as ViewHolder
        }
        convertView!!.tag = holder
        holder.nameView!!.setText(profiles.get(position).profileName)
        holder.rateView!!.setText("\u00A3"+profiles.get(position).ratePerMile+"/mi")
        return convertView
    }

    private inner  class ViewHolder {
        var rateView:TextView? = null
        var nameView:TextView? = null
    }
}
