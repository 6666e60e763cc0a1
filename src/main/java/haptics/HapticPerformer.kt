/*
 * A one-method contract for running haptic feedback of an integer type.
 */
package haptics

interface HapticPerformer {
    fun performFeedback(feedbackType: Int)
}
