// Stand-in for stripe-android's CardInputWidget (not served here): a row of plain fields for number, expiry, CVC and postcode.
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.PaymentMethodCreateParams
import java.util.Calendar

/**
 * The card fields as EditTexts. paymentMethodCard is null until every shown field holds a
 * plausible value: a 13 to 19 digit number passing the Luhn check, an expiry "MM/YY" (or
 * "MM/YYYY") not in the past, a 3 or 4 digit CVC, and a postcode when that field is enabled.
 */
class CardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val cardNumberEditText: EditText = field("Card number", InputType.TYPE_CLASS_NUMBER, 3f)
    val expiryDateEditText: EditText =
        field("MM/YY", InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE, 1.5f)
    val cvcEditText: EditText =
        field("CVC", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD, 1f)
    val postalCodeEditText: EditText =
        field("Postcode", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS, 1.5f)

    init {
        orientation = HORIZONTAL
        postalCodeEditText.visibility = View.GONE
    }

    val paymentMethodCard: PaymentMethodCreateParams.Card?
        get() {
            val number = cardNumberEditText.text.toString().filter { it.isDigit() }
            // Any 13 to 19 digit number that passes the Luhn check gets through here, and any 3 or
            // 4 digit CVC gets through below, whatever the card brand; stripe-android instead
            // checks both lengths against the brand it detects, for example 15 digits and a 4
            // digit CVC for American Express.
            if (number.length !in 13..19 || !passesLuhn(number)) {
                return null
            }
            val expiry = expiryDateEditText.text.toString().trim().split("/")
            if (expiry.size != 2) {
                return null
            }
            val month = expiry[0].trim().toIntOrNull() ?: return null
            var year = expiry[1].trim().toIntOrNull() ?: return null
            if (year < 100) {
                year += 2000
            }
            val now = Calendar.getInstance()
            val thisYear = now.get(Calendar.YEAR)
            if (month !in 1..12 || year < thisYear ||
                (year == thisYear && month < now.get(Calendar.MONTH) + 1)) {
                return null
            }
            val cvc = cvcEditText.text.toString().trim()
            if (cvc.length !in 3..4 || !cvc.all { it.isDigit() }) {
                return null
            }
            var postalCode: String? = null
            if (postalCodeEditText.visibility == View.VISIBLE) {
                postalCode = postalCodeEditText.text.toString().trim()
                if (postalCode.isEmpty()) {
                    return null
                }
            }
            return PaymentMethodCreateParams.Card(number, month, year, cvc, postalCode)
        }

    val paymentMethodCreateParams: PaymentMethodCreateParams?
        get() = paymentMethodCard?.let { PaymentMethodCreateParams.create(it, null, null) }

    fun setPostalCodeEnabled(enabled: Boolean) {
        postalCodeEditText.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun clear() {
        cardNumberEditText.text.clear()
        expiryDateEditText.text.clear()
        cvcEditText.text.clear()
        postalCodeEditText.text.clear()
        cardNumberEditText.requestFocus()
    }

    private fun field(hint: String, type: Int, weight: Float): EditText {
        val editText = EditText(context)
        editText.hint = hint
        editText.inputType = type
        editText.isSingleLine = true
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, weight))
        return editText
    }

    private fun passesLuhn(number: String): Boolean {
        var sum = 0
        for (i in number.indices) {
            var digit = number[number.length - 1 - i] - '0'
            if (i % 2 == 1) {
                digit *= 2
                if (digit > 9) {
                    digit -= 9
                }
            }
            sum += digit
        }
        return sum % 10 == 0
    }
}
