/*
 * Static helpers that forward the primary and secondary haptic type codes from HapticConstants and
 * compare two type codes.
 */
package haptics

abstract class HapticUtils {
    companion object {
        fun primaryType(): Int = HapticConstants.primaryType()

        fun secondaryType(): Int = HapticConstants.secondaryType()

        fun identity(value: Int): Int = value

        fun isEqual(first: Int, second: Int): Boolean = first == second
    }
}
