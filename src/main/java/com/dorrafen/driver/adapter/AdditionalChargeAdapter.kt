/*
 * Shows a list of additional charge requests as RecyclerView rows and passes the row taps on to a
 * ChargeActionListener. Each bind reads one list element and uses only its first line item. The
 * numeric status picks the status label and colour and whether edit and delete stay visible.
 * Remarks and rejection reasons that run long are cut short with an underlined "more" link, which
 * opens a dialog holding the full text. The list must not be null, because getItemCount
 * dereferences it with !!.
 */
package com.dorrafen.driver.adapter

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.utils.FormValidator
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.model.AdditionalChargeList

class AdditionalChargeAdapter(
    private val activity: Activity,
    private val context: Context,
    private val list: List<AdditionalChargeList>?,
    private val actionListener: ChargeActionListener
) : RecyclerView.Adapter<AdditionalChargeAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list!!.size

    private fun onDeleteClick(model: AdditionalChargeList, view: View) {
        actionListener.onClickDelete(model)
    }

    private fun onEditClick(model: AdditionalChargeList, view: View) {
        actionListener.onClickEdit(model)
    }

    private fun onProofClick(model: AdditionalChargeList, view: View) {
        actionListener.onClickProof(model)
    }

    /**
     * Uses only the first line item. Null remarks or an empty lineItems list throws here; the
     * catch prints the stack trace and leaves the view's existing text in place. Empty remarks
     * also leave the text unchanged.
     */
    private fun setRemarksText(m: AdditionalChargeList?, viewHolder: ViewHolder) {
        try {
            if (m?.lineItems?.get(0)?.lineItemRemarks!!.isNotEmpty()) {
                // The cut-off test is 30 characters but only 28 are kept. A 40-character remark
                // shows its first 28 characters followed by an underlined "more" in the link
                // colour. A 29-character remark is shown whole and gets no click listener.
                if (m.lineItems?.get(0)?.lineItemRemarks!!.length >= 30) {
                    val color = ContextCompat.getColor(context, ColorIds.linkText)
                    // The resolved colour int is concatenated into the font tag, and Html.fromHtml
                    // turns the markup into styled text.
                    val text =
                        m.lineItems?.get(0)?.lineItemRemarks!!.substring(0, 28) + "<font color=" + color + "> <u>more</u></font>"
                    viewHolder.remarksView.text = Html.fromHtml(text)
                    viewHolder.remarksView.setOnClickListener {
                        showRemarksDialog(m, it)
                    }
                } else {
                    viewHolder.remarksView.text = m.lineItems?.get(0)?.lineItemRemarks
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showRemarksDialog(m: AdditionalChargeList, it: View?) {
        // Shows the full first-item remarks with an OK button label and an empty second label.
        Dialog.customAlertDialogNoAction(
            activity,
            m.lineItems?.get(0)?.lineItemRemarks!!,
            context.getString(android.R.string.ok), ""
        )
    }

    private fun showRejectionReason(m: AdditionalChargeList, it: View?) {
        // Shows the full rejection reason in the same dialog form as the remarks.
        Dialog.customAlertDialogNoAction(
            activity,
            m.rejectedReason!!,
            context.getString(android.R.string.ok), ""
        )
    }

    // Pads the amount to two decimal places
    private fun formatAmount(amount: String): String {
        var amount1 = amount
        try {
            // Works on the string form. "12" becomes "12.00", "12.5" becomes "12.50", "12."
            // becomes "12.00" (split gives an empty second part), and "12.34" is returned
            // unchanged. Any exception is swallowed and the string is returned as it stands at
            // that point.
            if (amount1.contains(".", true)) {
                if (amount1.split(".")[1].isNotEmpty()) {
                    if (amount1.split(".")[1].length == 1) {
                        amount1 += "0"
                    }
                } else {
                    amount1 += "00"
                }
            } else {
                amount1 += ".00"
            }
        } catch (e: Exception) {
        }
        return amount1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.additionalChargeItem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Looks up every row view once, when the holder is created, so binds reuse these references.
     */
    class ViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val nameView = rowView.findViewById<TextView>(ResourceIds.chargeName)
        val remarksView = rowView.findViewById<TextView>(ResourceIds.chargeRemarks)
        val statusView = rowView.findViewById<TextView>(ResourceIds.chargeStatus)
        val amountView = rowView.findViewById<TextView>(ResourceIds.chargeAmount)
        val approvedAmountView = rowView.findViewById<TextView>(ResourceIds.approvedAmount)
        val approvedIcon = rowView.findViewById<ImageView>(ResourceIds.approvedAmountIcon)
        val qtyIcon = rowView.findViewById<ImageView>(ResourceIds.quantityIcon)
        val qtyView = rowView.findViewById<TextView>(ResourceIds.quantity)
        val unitIcon = rowView.findViewById<ImageView>(ResourceIds.unitIcon)
        val unitView = rowView.findViewById<TextView>(ResourceIds.unitValue)
        val proofIcon = rowView.findViewById<ImageView>(ResourceIds.proofIcon)
        val editIcon = rowView.findViewById<ImageView>(ResourceIds.editIcon)
        val deleteIcon = rowView.findViewById<ImageView>(ResourceIds.deleteIcon)
        val reasonLayout = rowView.findViewById<LinearLayout>(ResourceIds.rejectionLayout)
        val rejectionView = rowView.findViewById<TextView>(ResourceIds.rejectionReason)
    }

    private fun bindItem(viewHolder: ViewHolder, position: Int) {
        val m = list?.get(position)

        viewHolder.nameView.text = m?.invoiceLineItemName
        // Reset on every bind so that only rejected rows show the rejection area.
        viewHolder.reasonLayout.visibility = View.GONE

        // Handles codes 0, 1, 2 and 4 only. Any other code, or a null model, leaves the status
        // text and colour unchanged. Approved and rejected rows hide edit and delete; the other
        // branches never set them visible again.
        when (m?.status) {
            0 -> {
                viewHolder.statusView.text = "( Pending )"
                viewHolder.statusView.setTextColor(ContextCompat.getColor(context, ColorIds.pendingStatus))
            }
            1 -> {
                viewHolder.deleteIcon.visibility=View.GONE
                viewHolder.editIcon.visibility=View.GONE
                viewHolder.statusView.text = "( Approved )"
                viewHolder.statusView.setTextColor(ContextCompat.getColor(context, ColorIds.approvedStatus))
            }
            2 -> {
                viewHolder.statusView.text = "( Rejected )"
                viewHolder.deleteIcon.visibility=View.GONE
                viewHolder.editIcon.visibility=View.GONE
                viewHolder.statusView.setTextColor(ContextCompat.getColor(context, ColorIds.rejectedStatus))

                // A rejected model must have a non-null rejectedReason. Reasons of 35 or more
                // characters keep 34 characters plus the "more" link. For example, a 50-character
                // reason shows 34 characters and opens the full text when tapped.
                if (m?.rejectedReason!!.length >= 35) {
                    val color = ContextCompat.getColor(context, ColorIds.linkText)
                    val text =
                        m.rejectedReason!!.substring(0, 34) + "<font color=" + color + "> <u>more</u></font>"
                    viewHolder.rejectionView.text = Html.fromHtml(text)
                    viewHolder.rejectionView.setOnClickListener {
                        showRejectionReason(m, it)
                    }
                } else {
                    viewHolder.rejectionView.text = m.rejectedReason
                }
                viewHolder.reasonLayout.visibility = View.VISIBLE
            }
            4 -> {
                viewHolder.statusView.text = "( Ignored )"
                viewHolder.statusView.setTextColor(ContextCompat.getColor(context, ColorIds.ignoredStatus))
            }
        }

        // The remarks text is set once per bind.
        setRemarksText(m, viewHolder)

        if (m?.status == 1) {
            viewHolder.amountView.text =
                "£" + formatAmount(FormValidator.truncate(m.lineItems?.get(0)?.requestedLineItemAmount.toString().toDouble(),2).toString())
            viewHolder.approvedAmountView.text =
                "£" + formatAmount(FormValidator.truncate(m.approvedLineItemAmount.toString().toDouble(),2).toString())
            viewHolder.approvedAmountView.visibility = View.VISIBLE
            viewHolder.approvedIcon.visibility = View.VISIBLE
        } else {
            viewHolder.amountView.text =
                "£" + formatAmount(FormValidator.truncate(m?.lineItems?.get(0)?.requestedLineItemAmount.toString().toDouble(),2).toString())
        }

        // enableQtyBaseRequest must be non-null. A requestUnit of 1 fills the unit field; any
        // other value fills the quantity field. The approved quantity is shown for approved rows
        // and the first item's requested quantity otherwise. These views are only ever made
        // visible here, never hidden.
        if (m?.enableQtyBaseRequest!!) {
            if (m.requestUnit == 1) {
                viewHolder.unitIcon.visibility = View.VISIBLE
                viewHolder.unitView.visibility = View.VISIBLE
                viewHolder.unitView.text =
                    (if (m.status == 1) m.approvedLineItemQty else m.lineItems?.get(0)?.requestedLineItemQty).toString()
            } else {
                viewHolder.qtyIcon.visibility = View.VISIBLE
                viewHolder.qtyView.visibility = View.VISIBLE
                viewHolder.qtyView.text =
                    (if (m.status == 1) m.approvedLineItemQty else m.lineItems?.get(0)?.requestedLineItemQty).toString()
            }
        }

        // proofDocsAvailable on the first line item must be non-null.
        if (m.lineItems?.get(0)?.proofDocsAvailable!!)
            viewHolder.proofIcon.visibility = View.VISIBLE
        else
            viewHolder.proofIcon.visibility = View.GONE

        // The listeners are set again on every bind so that each one captures this row's model
        // rather than an earlier one.
        viewHolder.proofIcon.setOnClickListener { onProofClick(m, it) }

        viewHolder.editIcon.setOnClickListener { onEditClick(m, it) }

        viewHolder.deleteIcon.setOnClickListener { onDeleteClick(m, it) }
    }

    /**
     * The host implements this to receive the tapped row's model for editing, deleting or viewing
     * proof.
     */
    interface ChargeActionListener {
        fun onClickEdit(model: AdditionalChargeList)
        fun onClickDelete(model: AdditionalChargeList)
        fun onClickProof(model: AdditionalChargeList)
    }
}
