/*
 * Shows status text and builds expiry messages from a signed day count, where negative means past.
 * changeStatus toggles a parent view and recolours the text for known status codes. The three
 * expire functions turn the day offset into wording, with or without a date.
 */
package com.dorrafen.driver.extension

import android.content.Context
import android.view.View
import android.widget.TextView

import app.resources.ColorIds

/**
 * Codes 1, 3 and 4 show the parent and set the text in that code's colour; 2 hides the parent;
 * null or any other code leaves both views unchanged.
 */
fun TextView.changeStatus(status: Int?, text: String?, viewParent: View, context: Context) {
    when (status) {
        1 -> {
            viewParent.visibility = View.VISIBLE
            this.text = text
            this.setTextColor(context.resources.getColor(ColorIds.statusOneColor))
        }
        2 -> {
            viewParent.visibility = View.GONE
        }
        3 -> {
            viewParent.visibility = View.VISIBLE
            this.text = text
            this.setTextColor(context.resources.getColor(ColorIds.statusThreeColor))
        }
        4 -> {
            viewParent.visibility = View.VISIBLE
            this.text = text
            this.setTextColor(context.resources.getColor(ColorIds.statusFourColor))
        }
    }
}

/**
 * Examples: 0 gives "Expiring Today", 1 "Expiring Tomorrow", 4 "Expiry in 4 Days", -1 "Expired
 * before 1 Day" and -3 "Expired before 3 Days"; the sign is dropped by removing the minus from the
 * text.
 */
fun expireOn(expiryInterval: Int): String {
    val difMinutes = expiryInterval
    val mString: String
    if (difMinutes == 0) {
        mString = "Expiring Today"
        return mString
    }
    if (difMinutes == 1) {
        mString = "Expiring Tomorrow"
        return mString
    }
    if (difMinutes < 0) {
        val minute = difMinutes.toString().replace("-", "")
        mString =
            if (difMinutes == -1) "Expired before $minute Day" else "Expired before $minute Days"
    } else {
        mString = "Expiry in $difMinutes Days"
    }
    return mString
}

/**
 * Only the sign matters: negative offsets give "Expired on" plus the date, and zero or positive
 * ones give "Expiry on" plus the date.
 */
fun expireOnDate(expiryInterval: Int, dateStr: String): String {
    val difMinutes = expiryInterval
    val mString: String

    if (difMinutes == 0) {
        mString = "Expiry on $dateStr"
        return mString
    }
    if (difMinutes == 1) {
        mString = "Expiry on $dateStr"
        return mString
    }
    if (difMinutes < 0) {
        val minute = difMinutes.toString().replace("-", "")
        mString = if (difMinutes == -1) "Expired on $dateStr" else "Expired on $dateStr"
    } else {
        mString = "Expiry on $dateStr"
    }
    return mString
}

/**
 * The sign is not checked, so 3 and -3 both give "Expired before 3 Days"; only -1 uses the
 * singular "Day".
 */
fun expireBefore(expiryInterval: Int): String {
    val minute = expiryInterval.toString().replace("-", "")
    val mString =
        if (expiryInterval == -1) "Expired before $minute Day" else "Expired before $minute Days"
    return mString
}
