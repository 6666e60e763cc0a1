/*
 * Plays haptic feedback on the given view, mapping the primary type code to the long-press effect
 * and the secondary type code to the text-handle-move effect.
 */
package haptics

import android.view.HapticFeedbackConstants
import android.view.View

class ViewHapticFeedback(private val hapticView: View) : HapticPerformer {

    override fun performFeedback(feedbackType: Int) {
        // A type code that matches neither branch plays no feedback.
        when {
            HapticUtils.isEqual(feedbackType, HapticUtils.primaryType()) -> {
                hapticView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
            HapticUtils.isEqual(feedbackType, HapticUtils.secondaryType()) -> {
                hapticView.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            }
        }
    }
}
