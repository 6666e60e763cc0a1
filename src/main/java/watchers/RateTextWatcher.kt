package watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// Keeps a rate field a plain number as it is typed: drops "£" and turns a decimal comma into a dot.
class RateTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val rate = s.toString().replace("£", "").replace(",", ".")
        if (rate != s.toString()) {
            editText.removeTextChangedListener(this)
            editText.setText(rate)
            editText.setSelection(rate.length)
            editText.addTextChangedListener(this)
        }
    }
}
