package haptics

// The two feedback types that ViewHapticFeedback tells apart.
object HapticConstants {
    fun primaryType(): Int = 1

    fun secondaryType(): Int = 2
}
