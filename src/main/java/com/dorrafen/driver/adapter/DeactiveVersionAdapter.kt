/*
 * Lists driver documents and turns a tap into a navigation request. bindDocument fills each row
 * with the document name and an expiry label. That label comes from expireOnDate, or from
 * expireBefore for a requested document with statusId 2. When a re-upload request exists,
 * changeStatus also draws a status line. The row's click handler maps the document to a numeric
 * code through getDocumentCode. It then calls navigate on the listener with the days elapsed, the
 * expiry text and a status string. When the listener is null, or days elapsed is null, a tap does
 * nothing.
 */
package com.dorrafen.driver.adapter

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrafen.driver.extension.changeStatus
import com.dorrafen.driver.extension.expireBefore
import com.dorrafen.driver.extension.expireOnDate
import com.dorrafen.driver.model.DeActiveVersion2

/**
 * RecyclerView adapter that lists driver documents with their expiry and the status
 * of any requested re-upload. Tapping a row reports the document through [OnNavigateListener].
 */
class DeactiveVersionAdapter(
    private val context: Context,
    private val documentList: ArrayList<DeActiveVersion2>,
    private val listener: OnNavigateListener?
) : RecyclerView.Adapter<DeactiveVersionAdapter.ViewHolder>() {

    /**
     * Receives a tapped row as the code from getDocumentCode, the raw days elapsed, the expiry
     * date text, and a status string that is the requested document's statusId, "2" or "null".
     */
    interface OnNavigateListener {
        fun navigate(classId: Int, days: Int, expiry: String, status: String)
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Inner ViewHolder
    // ─────────────────────────────────────────────────────────────────────────────

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * All six views are looked up once per holder; bindDocument rewrites the ones it touches
         * on every bind because holders are recycled between rows.
         */
        val nameView: TextView =
            itemView.findViewById(ResourceIds.documentNameTextView)

        val expiryView: TextView =
            itemView.findViewById(ResourceIds.expiryTextView)

        val statusView: TextView =
            itemView.findViewById(ResourceIds.statusTextView)

        val statusLayout: LinearLayout =
            itemView.findViewById(ResourceIds.statusLayout)

        val iconView: ImageView =
            itemView.findViewById(ResourceIds.statusImageView)

        val container: ConstraintLayout =
            itemView.findViewById(ResourceIds.containerLayout)
    }

    override fun getItemCount(): Int = documentList.size

    // ─────────────────────────────────────────────────────────────────────────────
    // getDocumentCode
    //
    // Maps a document's name or identifier to the code passed to navigate():
    //   7 = PHD License, 4 = PHV License, 5 = MOT, 3 = Vehicle Insurance,
    //   0 = none of these
    // ─────────────────────────────────────────────────────────────────────────────

    private fun getDocumentCode(name: String, identifier: String): Int {
        // Branches are tried in order, and each matches either the case-insensitive name or the
        // identifier, so a mismatched pair resolves to the first branch it hits: name "MOT" with
        // identifier "7" yields 7, not 5, while name "mot" with identifier "9" yields 5.
        return when {
            name.equals("PHD License", true) || identifier == "7" -> {
                7
            }
            name.equals("PHV License", true) || identifier == "4" -> {
                4
            }
            name.equals("MOT", true) || identifier == "5" -> {
                5
            }
            name.equals("Vehicle Insurance", true) || identifier == "3" -> {
                3
            }
            else -> 0
        }
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // RecyclerView.Adapter overrides
    // ─────────────────────────────────────────────────────────────────────────────

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // A single layout serves every row, so viewType is ignored.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_deactive_version, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindDocument(holder, position)
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // bindDocument
    // ─────────────────────────────────────────────────────────────────────────────

    fun bindDocument(holder: ViewHolder, position: Int) {
        val document = documentList[position]

        holder.nameView.text = document.documentName

        // Compute the expiry label from the days elapsed and the expiry date
        holder.expiryView.text = document.noOfDaysElapsed?.let { element ->
            expireOnDate(element, document.documentExpiryDate.toString())
        }

        // Clears any status left over from a recycled holder. When there is no requested document,
        // or its statusId is not 1 to 4, nothing below sets this text again, so the row shows no
        // status.
        holder.statusView.text = ""
        // The layout is made visible before changeStatus receives it, so each bind starts from the
        // same visibility whatever an earlier row left.
        holder.statusLayout.visibility = View.VISIBLE
        if (document.requestedDocument != null) {
            // A re-upload has been requested — show its status
            when (document.requestedDocument?.statusId) {
                // Statuses 1, 3 and 4 keep the expireOnDate label set above and differ only in
                // what changeStatus does with the id and status text.
                1 -> {
                    holder.statusView.changeStatus(
                        document.requestedDocument?.statusId,
                        document.requestedDocument?.status,
                        holder.statusLayout, context
                    )
                    holder.iconView.setImageResource(DrawableIds.ic_document_status)
                }
                2 -> {
                    holder.statusView.changeStatus(
                        document.requestedDocument?.statusId,
                        document.requestedDocument?.status,
                        holder.statusLayout, context
                    )
                    holder.iconView.setImageResource(DrawableIds.ic_document_status)
                    // Status 2 is the only case that replaces the date-based label with
                    // expireBefore's text for the days elapsed.
                    holder.expiryView.text = document.noOfDaysElapsed?.let { element ->
                        expireBefore(element)
                    }
                }
                3 -> {
                    holder.statusView.changeStatus(
                        document.requestedDocument?.statusId,
                        document.requestedDocument?.status,
                        holder.statusLayout, context
                    )
                    holder.iconView.setImageResource(DrawableIds.ic_document_status)
                }
                4 -> {
                    holder.statusView.changeStatus(
                        document.requestedDocument?.statusId,
                        document.requestedDocument?.status,
                        holder.statusLayout, context
                    )
                    holder.iconView.setImageResource(DrawableIds.ic_document_status)
                }
            }
        } else {
            // Without a request, the icon and the expireOnDate label are set again, and the status
            // text stays empty.
            holder.iconView.setImageResource(DrawableIds.ic_document_status)
            holder.expiryView.text = document.noOfDaysElapsed?.let { element ->
                expireOnDate(element, document.documentExpiryDate.toString())
            }
        }

        // A tap anywhere on the row navigates.
        holder.container.setOnClickListener {
            // The row is read from the list at tap time, using the position captured when the row
            // was bound.
            val doc = documentList[position]
            doc.noOfDaysElapsed ?: return@setOnClickListener

            // Every branch below unwraps noOfDaysElapsed with !!; a null value returns above.
            // When the requested document has a null statusId, toString() sends the same "null"
            // text as the non-negative branch.
            if (doc.requestedDocument != null) {
                // Pass on the status of the requested document
                listener?.navigate(
                    getDocumentCode(
                        doc.documentName.toString(),
                        doc.documentIdentifier.toString()
                    ),
                    doc.noOfDaysElapsed!!,
                    doc.documentExpiryDate.toString(),
                    doc.requestedDocument?.statusId.toString()
                )
            } else {
                // No requested document — status from days elapsed:
                //   negative days → "2"
                //   otherwise     → "null"
                if (doc.noOfDaysElapsed!! < 0) {
                    // A negative day count with no request sends status "2", the same id that
                    // shows the expireBefore label in bindDocument; for example, days -3 sends
                    // (code, -3, expiry, "2").
                    listener?.navigate(
                        getDocumentCode(
                            doc.documentName.toString(),
                            doc.documentIdentifier.toString()
                        ),
                        doc.noOfDaysElapsed!!,
                        doc.documentExpiryDate.toString(),
                        "2"
                    )
                } else {
                    // Zero or positive days send the literal text "null", so the receiver gets a
                    // string, not a null reference.
                    listener?.navigate(
                        getDocumentCode(
                            doc.documentName.toString(),
                            doc.documentIdentifier.toString()
                        ),
                        doc.noOfDaysElapsed!!,
                        doc.documentExpiryDate.toString(),
                        "null"
                    )
                }
            }
        }
    }
}
