/*
 * Filters the adapter's customer names by case-insensitive substring, then refills the adapter
 * with the matches in publishResults, which Android's Filter calls after performFiltering.
 */
package com.dorrafen.driver.fragments

import android.widget.Filter

class CustomerAdapterFilter(private val customerAdapter: RegistrationPaymentFragment.CustomerAdapter) :
    Filter() {
    override fun convertResultToString(resultValue: Any): String {
        return resultValue.toString()
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filterResults = FilterResults()
        // A null constraint leaves count at 0, which makes publishResults restore the full list.
        if (constraint != null) {
            val suggestions = ArrayList<String>()
            for (eachCustomer in customerAdapter.mCustomers) {
                // Existing "Other" entries are skipped so the single one appended below comes
                // last; e.g. "ot" over ["Otto","Other"] yields ["Otto","Other"].
                if (eachCustomer.lowercase().contains(constraint.toString().lowercase()) && !eachCustomer.equals("Other", true)) {
                    suggestions.add(eachCustomer)
                }
            }
            suggestions.add("Other")

            filterResults.values = suggestions
            filterResults.count = suggestions.size
        }

        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        customerAdapter.clear()
        // A non-null constraint always yields at least "Other", so only a null constraint falls
        // back to all of mCustomers.
        if (results != null && results.count > 0) {
            customerAdapter.addAll(results.values as ArrayList<String>)
        } else {
            customerAdapter.addAll(customerAdapter.mCustomers)
        }
        customerAdapter.notifyDataSetChanged()
    }
}
