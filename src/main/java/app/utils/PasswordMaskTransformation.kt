/*
 * Shows every character of a password field as '*', including the character just typed, by
 * wrapping the source text instead of using the default masking.
 */
package app.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

//Show the user a masked password
class PasswordMaskTransformation: PasswordTransformationMethod()
{
    override fun getTransformation(source: CharSequence, view: View): CharSequence
    {
        return MaskedCharSequence(source)
    }


    /**
     * Reads length and slices from the source when asked. Every index returns '*', and subSequence
     * wraps its slice so copied parts stay masked too.
     */
    private inner class MaskedCharSequence(private val source: CharSequence) : CharSequence
    {
        override val length: Int
            get() = source.length

        override fun get(index: Int): Char = '*'


        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence
        {
            return MaskedCharSequence(source.subSequence(startIndex, endIndex))
        }
    }
}
