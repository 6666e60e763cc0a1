/*
 * Shows a list of bank accounts in a RecyclerView, one card per account. onCreateViewHolder
 * inflates a row, and its holder looks up the child views once. onBindViewHolder then fills those
 * views from the item at that position and picks the card background by whether the account is the
 * default for its currency. The list may be passed as null, but counting and binding both
 * dereference it with !!, so a list has to be supplied.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrafen.driver.R
import com.dorrafen.driver.model.BankInfo

/**
 * Adapter for displaying bank accounts
 */
class BankInfoAdapter(
    context: Context,
    private val bankInfos: ArrayList<BankInfo>?,
    private val listener: BankActionListener
) :
    RecyclerView.Adapter<BankInfoAdapter.BankViewHolder>() {
    /**
     * Kept for ContextCompat.getDrawable when the card background is chosen during binding.
     */
    private val context: Context

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_bank_info, parent, false)
        return BankViewHolder(view)
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val bankInfo = bankInfos?.get(position)
        holder.bankNameView.text = bankInfo?.bankName
        // Only the last four digits are shown, behind a fixed mask: last4 "1234" becomes "xxxx
        // xxxx 1234".
        holder.last4View.text = "xxxx xxxx " + bankInfo?.last4
        holder.accountHolderView.text = bankInfo?.accountHolderName
        holder.sortCodeView.text = "Sort code: " + bankInfo?.sortCode

        // The !! requires a non-null item and flag. The default account gets bg_bank_default and
        // every other account gets bg_bank. The background is set on each bind, so a recycled card
        // takes its background from its new item.
        if (bankInfo?.defaultForCurrency!!) {
            holder.cardLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_bank_default)
        } else {
            holder.cardLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_bank)
        }

        holder.cardLayout.setOnClickListener(View.OnClickListener { v: View? ->
        })
    }

    override fun getItemCount(): Int {
        return bankInfos!!.size
    }

    /**
     * Finds each row view once, when the row is created, so later binds reuse the same references.
     */
    class BankViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val cardLayout: ConstraintLayout
        val bankNameView: TextView
        val last4View: TextView
        val accountHolderView: TextView
        val sortCodeView: TextView

        init {
            cardLayout = rowView.findViewById(R.id.cl_bank_card)
            bankNameView = rowView.findViewById(R.id.tv_bank_name)
            last4View = rowView.findViewById(R.id.tv_last4)
            accountHolderView = rowView.findViewById(R.id.tv_account_holder)
            sortCodeView = rowView.findViewById(R.id.tv_sort_code)
        }
    }

    interface BankActionListener {
        fun onClick(info: BankInfo?)
    }
}
