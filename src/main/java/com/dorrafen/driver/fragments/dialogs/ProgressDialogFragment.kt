/*
 * Shows a progress dialog that the back button cannot close, with a spinner image loaded through
 * Glide and a message view. newInstance stores a mode flag in the companion, and onCreateView
 * reads it to choose between two layouts: the spinner with a rotation animation loaded, or the
 * message with the spinner hidden. When the dialog is dismissed, the animation is cancelled and
 * reset if this instance loaded it.
 */
package com.dorrafen.driver.fragments.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.resources.AttrIds
import app.resources.IntegerIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.bumptech.glide.Glide

class ProgressDialogFragment : BaseDialogFragment() {
    private var circleImage: ImageView? = null
    private var rotation: Animation? = null
    override fun onDismiss(dialog: DialogInterface) {
        // rotation is only loaded in standard mode, so stopAnimation and its non-null assertions
        // run only when this instance loaded it.
        if (rotation != null) {
            stopAnimation()
        }
        super.onDismiss(dialog)
    }

    /**
     * Only loads the animation into rotation and does not attach it to a view. Having it non-null
     * is what makes onDismiss call stopAnimation.
     */
    internal fun startAnimation() {
        rotation = AnimationUtils.loadAnimation(activity, AttrIds.rotate)
    }

    private fun stopAnimation() {
        rotation!!.cancel()
        rotation!!.reset()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Progress dialog cannot be dismissed with the back button
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(LayoutIds.dialogProgress, null)
        val loadingSpinner = view.findViewById<View>(ResourceIds.progressImage) as ImageView
        Glide.with(this)
            .load(IntegerIds.progressLoader)
            .into(loadingSpinner)
        val message = view.findViewById<View>(ResourceIds.progressMessage) as TextView
        // In standard mode the Glide spinner stays visible. Otherwise the spinner is hidden but
        // still keeps its space, and the message view is shown.
        if (isStandardProgressDialog) {
            startAnimation()
        } else {
            loadingSpinner.visibility = View.INVISIBLE
            message.visibility = View.VISIBLE
        }
        return view
    }

    companion object {
        /**
         * The flag is shared by all instances and read in onCreateView, so the value from the most
         * recent newInstance call applies to any dialog whose view is created afterwards.
         */
        private var isStandardProgressDialog = false
        fun newInstance(isStandardProgressDialog: Boolean, context: Context): ProgressDialogFragment {
            ProgressDialogFragment.isStandardProgressDialog = isStandardProgressDialog
            return ProgressDialogFragment()
        }
    }
}
