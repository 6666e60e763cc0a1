/*
 * Shows document history entries as RecyclerView rows with an upload date and, depending on
 * status, a coloured status bar, an action line and a remarks row. HistoryViewHolder finds the row
 * views once. bindHolder fills them from the DocHistory at each position. A tap on a row passes
 * its entry to the listener given to the constructor.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.DocHistory

/**
 * histories must be non-null whenever the RecyclerView asks for the count or binds a row, because
 * both calls dereference it with !!.
 */
class HistoryAdapter(private val context: Context, private val histories: ArrayList<DocHistory>?, private val listener: OnHistoryClickListener) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.layoutLowerQ0, parent, false))
    }

    override fun getItemCount(): Int {
        return histories!!.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    private fun bindHolder(holder: HistoryViewHolder, position: Int) {
        // Holders are not recycled because each status branch sets only some views, and no branch
        // re-enables the action row after status 4 disables it. A reused holder could otherwise
        // carry one row's state into another.
        holder.setIsRecyclable(false)
        val history = histories!![position]

        // uploadedOn must be set on every entry. Statuses 2 to 4 also read actionOn with !!, so it
        // must be set for them.
        var date = history.uploadedOn!!
        holder.uploadedText.text = "Uploaded: $date"

        // Status codes: 1 uploaded, 2 accepted, 3 rejected, 4 ignored.
        val status = history.status
        // A status outside 1 to 4 matches no branch, so the status bar, action text and action row
        // stay as the layout inflates them.
        if (status == 1) {
            holder.statusBar.setBackground(ContextCompat.getDrawable(context, DrawableIds.drawableUpperC))
            holder.actionText.visibility = View.GONE
            holder.actionRow.visibility = View.GONE
        } else if (status == 2) {
            holder.statusBar.setBackground(ContextCompat.getDrawable(context, DrawableIds.drawableUpperB))
            holder.actionText.visibility = View.VISIBLE

            date = history.actionOn!!
            holder.actionText.text = "Accepted: $date"
            holder.actionText.setTextColor(ContextCompat.getColor(context, ColorIds.colorLowerU))
            holder.actionRow.visibility = View.GONE
        } else if (status == 3) {
            holder.statusBar.setBackground(ContextCompat.getDrawable(context, DrawableIds.drawableUpperD))
            holder.actionText.visibility = View.VISIBLE

            date = history.actionOn!!
            holder.actionText.text = "Rejected: $date"
            holder.actionText.setTextColor(ContextCompat.getColor(context, ColorIds.colorLowerV))

            holder.actionRow.visibility = View.VISIBLE
            holder.remarksText.text = history.remarks
        } else if (status == 4) {
            holder.statusBar.setBackground(ContextCompat.getDrawable(context, DrawableIds.drawableUpperA))
            holder.actionText.visibility = View.VISIBLE

            date = history.actionOn!!
            holder.actionText.text = "Ignored: $date"
            holder.actionText.setTextColor(ContextCompat.getColor(context, ColorIds.colorLowerK))

            holder.actionRow.visibility = View.VISIBLE
            holder.remarksText.text = history.remarks
            holder.actionRow.isEnabled = false
        }

        // The listener is attached to the row root, so a tap anywhere on the row reports this
        // entry, whatever its status.
        holder.root.setOnClickListener { listener.onClick(history) }

    }

    interface OnHistoryClickListener {
        fun onClick(history: DocHistory?)
    }

    /**
     * The casts require the layout's root to be a ConstraintLayout and the action row to be a
     * LinearLayout. Otherwise building the holder throws ClassCastException.
     */
    class HistoryViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {

        val root: ConstraintLayout
        val statusBar: View
        val uploadedText: TextView
        val actionText: TextView
        val actionRow: LinearLayout
        val remarksText: TextView

        init {
            this.root = rowView.findViewById(ResourceIds.C9) as ConstraintLayout
            this.statusBar = rowView.findViewById(ResourceIds.dp) as View
            this.uploadedText = rowView.findViewById(ResourceIds.fy) as TextView
            this.actionText = rowView.findViewById(ResourceIds.Cp) as TextView
            this.actionRow = rowView.findViewById(ResourceIds.Jm) as LinearLayout
            this.remarksText = rowView.findViewById(ResourceIds.Im) as TextView
        }
    }
}
