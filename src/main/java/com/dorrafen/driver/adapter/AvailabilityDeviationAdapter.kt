/*
 * Renders availability deviations as rows showing a date or date range, a time window or an
 * unavailable label, and a delete icon. The row list is bound by position straight from mList;
 * getItem and getItemId are not used for lookups. Tapping delete calls deleteDeviation, which runs
 * only on a Wi-Fi or mobile connection, shows a loading dialog and sends the request through
 * CommunicationManager. Only HTTP 200 with a body whose "status" is 1000 removes the row, from
 * mList itself, so the list the caller passed in shrinks too. Every other outcome dismisses the
 * dialog and shows an alert.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.AvailabilityDeviation
import com.dorrafen.driver.model.DeviationId
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.AppUtils
import app.utils.FormValidator
import app.utils.NetworkStatus

internal class AvailabilityDeviationAdapter(private val mContext: FragmentActivity, private val mList: MutableList<AvailabilityDeviation>) : BaseAdapter() {

    /**
     * Shows the progress dialog before the delete request, and each callback branch dismisses it.
     */
    private val loadingDialog: AppUtils? = AppUtils.getOrCreate(mContext)

    /**
     * Holds a row's child views and is stored in the row's tag, so a recycled row skips the
     * findViewById lookups.
     */
    private class ViewHolder {
        var container: RelativeLayout? = null
        var dateText: TextView? = null
        var timeText: TextView? = null
        var deleteIcon: ImageView? = null
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Inflates a new row only when there is no recycled view; otherwise it reuses the holder from
     * the tag. It then rebinds every field, because a recycled row still shows the previous item's
     * text.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: ViewHolder
        if (view == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(LayoutIds.deviation_list_item, parent, false)

            holder = ViewHolder()
            holder.timeText = view.findViewById(ResourceIds.time_text) as TextView
            holder.dateText = view.findViewById(ResourceIds.dateText) as TextView
            holder.deleteIcon = view.findViewById(ResourceIds.deleteIcon) as ImageView
            holder.container = view.findViewById(ResourceIds.item_container) as RelativeLayout

        } else {
            holder = view.tag as ViewHolder
        }
        view.tag = holder

        val startDate = mList[position].startDate
        val endDate = mList[position].endDate
        // startDate must be non-null on both paths. A null end date or an end equal to the start
        // (case-insensitive string match) shows a single date through toDisplayDate. Start A and
        // end B show "A - B", with both values converted by toIsoDate.
        if (endDate == null || endDate.equals(startDate!!, ignoreCase = true)) {
            holder.dateText!!.text = FormValidator.Helper.toDisplayDate(startDate!!)
        } else {
            holder.dateText!!.text = FormValidator.Helper.toIsoDate(startDate) +
                    " - " +
                    FormValidator.Helper.toIsoDate(endDate)
        }
        // Available with an end time shows both times wrapped in font tags carrying the resolved
        // colour int and parsed as HTML. Available without an end time shows nothing. Unavailable
        // shows the unavailable label.
        if (mList[position].isAvailable) {
            val startTime = mList[position].startTime
            if (mList[position].endTime != null) {
                val colorR = ContextCompat.getColor(mContext, ColorIds.time_highlight)
                val text = "<font color=$colorR>$startTime</font> ${mContext.getString(StringIds.time_separator)} <font color=$colorR>${mList[position].endTime}</font>"
                holder.timeText!!.text = Html.fromHtml(text)
            } else {
                holder.timeText!!.text = ""
            }
        } else {
            holder.timeText!!.text = mContext.getString(StringIds.unavailable_label)
        }

        // Reattached on every bind so a recycled row deletes the item at the position it currently
        // shows.
        holder.deleteIcon!!.setOnClickListener { handleDeleteClick(position) }

        return view
    }

    private fun handleDeleteClick(position: Int) {
        val deviationId = mList[position].availabilityDeviationId
        deleteDeviation(deviationId!!, position)
    }

    /**
     * On any other connection status it returns without a request, dialog or message.
     */
    private fun deleteDeviation(deviationId: Int, position: Int) {
        val connectionStatus = NetworkStatus.getStatus(mContext)
        if (connectionStatus == NetworkStatus.WIFI || connectionStatus == NetworkStatus.MOBILE) {
            loadingDialog!!.showLoadingDialog { di -> dismissDialog(di) }
            val deviationRequest = DeviationId()
            deviationRequest.availabilityDeviationId = deviationId
            val communicationManager = CommunicationManager.getInstance(mContext)
            val call = communicationManager.deleteDeviation(deviationRequest)
            call.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Success needs HTTP 200, a non-null body, and "status" parsing as an integer
                    // to 1000.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val `object` = response.body() as JsonObject

                            val statusCode = Integer.parseInt(`object`.get("status").asString)
                            // Server-reported failure: the server's "message" is shown with an OK
                            // button, and the row stays.
                            if (statusCode != 1000) {
                                loadingDialog.dismissProgressDialog(mContext)
                                Dialog.customAlertDialogNoAction(mContext, `object`.get("message").asString, mContext.getString(android.R.string.ok), "")
                                return
                            }

                            loadingDialog.dismissProgressDialog(mContext)
                            // Uses the position captured at bind time. notifyDataSetChanged then
                            // rebinds the rows, so the later ones get their shifted positions and
                            // fresh listeners.
                            mList.removeAt(position)
                            notifyDataSetChanged()
                        } else {
                            loadingDialog.dismissProgressDialog(mContext)
                            Dialog.customAlertDialogNoAction(mContext, "There seems to be difficulty in connecting. Please try after sometime.", mContext.getString(StringIds.error_dialog_button), "")
                        }
                    } else {
                        loadingDialog.dismissProgressDialog(mContext)
                        Dialog.customAlertDialogNoAction(mContext, "There seems to be difficulty in connecting. Please try after sometime.", mContext.getString(StringIds.error_dialog_button), "")
                    }
                }

                // Transport failure shows the same generic connection message as a non-200
                // response or an empty body.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    loadingDialog.dismissProgressDialog(mContext)
                    Dialog.customAlertDialogNoAction(mContext, "There seems to be difficulty in connecting. Please try after sometime.", mContext.getString(StringIds.error_dialog_button), "")
                }
            })
        }
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
