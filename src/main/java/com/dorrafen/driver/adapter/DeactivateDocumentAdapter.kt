/*
 * Shows a fixed list of documents in a RecyclerView. onCreateViewHolder inflates one row layout
 * per holder, and onBindViewHolder hands each position to bindDocument, which writes the
 * document's name and a prefixed expiry label into the holder's two text views. The adapter only
 * reads the list it is given.
 */
package com.dorrafen.driver.adapter

import app.resources.LayoutIds
import app.resources.ResourceIds

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrafen.driver.model.DeactivateDocument

/**
 * Read-only RecyclerView adapter that lists documents with their expiry dates.
 */
class DeactivateDocumentAdapter(
    private val documentList: ArrayList<DeactivateDocument>,
    private val context: Context
) : RecyclerView.Adapter<DeactivateDocumentAdapter.ViewHolder>() {

    // ─────────────────────────────────────────────────────────────────────────────
    // Inner ViewHolder
    // ─────────────────────────────────────────────────────────────────────────────

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both views are looked up once per holder, so rebinding a recycled row only sets text.
         */
        val nameView: TextView =
            itemView.findViewById(ResourceIds.deactivateNameTextView)

        val expiryView: TextView =
            itemView.findViewById(ResourceIds.deactivateExpiryTextView)
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // RecyclerView.Adapter overrides
    // ─────────────────────────────────────────────────────────────────────────────

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_deactivate_document, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = documentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindDocument(holder, position)
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // bindDocument
    // ─────────────────────────────────────────────────────────────────────────────

    fun bindDocument(holder: ViewHolder, position: Int) {
        // The position comes from RecyclerView and must be below getItemCount, which reads this
        // same list, so the list must not shrink without notifying the adapter.
        val document = documentList[position]
        holder.nameView.text = document.documentName
        holder.expiryView.text = "Expiry: " + document.documentExpiryDate
    }
}
