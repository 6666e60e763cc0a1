/*
 * Shows a RecyclerView list of debit entries, each row masking everything but the last four digits
 * and showing the sort code, and hands the tapped entry to the OnDebitClickListener given at
 * construction. Rows are inflated in onCreateViewHolder, their views cached by DebitViewHolder,
 * and filled for each position in onBindViewHolder.
 */
package com.dorrafen.driver.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dorrafen.driver.model.DebitInfo
import com.dorrafen.driver.R

class DebitInfoAdapter(private val context: Context, private val items: ArrayList<DebitInfo>?, private val listener: OnDebitClickListener) : RecyclerView.Adapter<DebitInfoAdapter.DebitViewHolder>() {

    /**
     * Looks up the three row views once per inflated row, so each rebind only sets text and a
     * click listener.
     */
    class DebitViewHolder(rowView: View) : ViewHolder(rowView) {
        val rootLayout: ConstraintLayout
        val sortCodeView: TextView
        val last4View: TextView

        init {
            rootLayout = rowView.findViewById(R.id.debit_container)
            last4View = rowView.findViewById(R.id.last4_view)
            sortCodeView = rowView.findViewById(R.id.sort_code_view)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebitViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.debit_list_item, parent, false)
        return DebitViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: DebitViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val debitInfo = items?.get(position)
        holder.last4View.text = "xxxx xxxx xxxx ${debitInfo?.last4}"
        holder.sortCodeView.text = "Sort code: ${debitInfo?.sortCode}"
        // The listener captures this position's entry, so a recycled holder is given the new entry
        // on every bind.
        holder.rootLayout.setOnClickListener { listener.onClick(debitInfo!!) }
    }

    override fun getItemCount(): Int {
        // items must be non-null once the list is laid out; the !! throws otherwise.
        return items!!.size
    }

    interface OnDebitClickListener {
        fun onClick(item: DebitInfo)
    }
}
