/*
 * Reformats a field's text after each change into digit groups joined by '-'. afterTextChanged
 * first checks whether the text already matches the pattern and length limit. If it does not, the
 * watcher pulls up to maxDigits digits out of the text and writes them back with separators.
 * Writing the text back triggers afterTextChanged again, and that pass returns once isFormatted
 * accepts the result.
 */
package app.utils

import android.text.Editable
import android.text.TextWatcher

/**
Formats typed digits into groups separated by dashes.
*/
class DelimitedTextWatcher : TextWatcher
{
    private var maxLength: Int              // limit that can be typed
    private var maxDigits: Int              // digits that will be used
    // Counts a digit group plus its separator. isFormatted expects a separator at each index i
    // where i+1 is divisible by this value.
    private var groupSize: Int
    private var groupSizeMinusOne: Int      // (group size - 1)


    // Skips the unused zero slots left by extractDigits. It appends a separator after every
    // group_size-th slot, except the last slot of the array. With group_size 4 and digits 12345 in
    // a 16-slot array, the output is 1234-5.
    private fun insertSeparators(mchars: CharArray, group_size: Int, separator: Char): String
    {
        val builder = StringBuilder()
        val length = mchars.size
        for (i in 0 until length)
        {
            val value = mchars[i]

            if (value != 0.toChar())
            {
                builder.append(value)
                if (i < mchars.size - 1)
                {
                    if ((i + 1) % group_size == 0) // group size minus 1
                        builder.append(separator)
                }

            }
        }
        return builder.toString()
    }


    // Drops every non-digit and stops at maxDigits, so extra digits are discarded. Unfilled slots
    // stay zero.
    private fun extractDigits(s: Editable, maxDigits: Int): CharArray
    {
        val result = CharArray(maxDigits)
        var digitCount = 0

        var i = 0
        while (i < s.length && digitCount < maxDigits)
        {
            val c = s[i]

            if (Character.isDigit(c))
                result[digitCount++] = c

            ++i
        }

        return result
    }


    private fun isFormatted(s: Editable, maxLength: Int, groupSize: Int, separator: Char): Boolean
    {
        // Text longer than maxLength fails the check, so over-long input is rebuilt from at most
        // maxDigits digits.
        var result = s.length <= maxLength

        val length = s.length
        for (i in 0 until length)
        {
            result = if (i > 0 && (i + 1) % groupSize == 0)
                result && separator == s[i]
            else
                result && Character.isDigit(s[i])
        }
        return result
    }


    override fun afterTextChanged(s: Editable)
    {
        val separator = SEPARATOR.toChar()

        if (!isFormatted(s, maxLength, groupSize, separator))
        {
            val mchars = extractDigits(s, maxDigits)

            // With groupSize 5, typing 12345 puts a '5' where a separator belongs, so the text is
            // rewritten as 1234-5.
            s.replace(0, s.length, insertSeparators(mchars, groupSizeMinusOne, separator))
        }
    }


    override fun beforeTextChanged(s: CharSequence, start: Int,
                                   count: Int, after: Int)
    {
        // nothing to do
    }


    override fun onTextChanged(s: CharSequence, start: Int,
                               before: Int, count: Int)
    {
        // nothing to do
    }


    // groupSize includes the separator position, so a value of 5 gives groups of four digits.
    constructor(maxCharLimit: Int, maxDigits: Int, groupSize: Int)
    {
        this.maxLength = maxCharLimit
        this.maxDigits = maxDigits
        this.groupSize = groupSize
        groupSizeMinusOne = groupSize - 1
    }


    companion object
    {
        private val SEPARATOR = '-'
    }
}
