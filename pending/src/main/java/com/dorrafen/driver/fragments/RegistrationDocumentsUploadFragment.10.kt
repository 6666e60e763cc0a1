package com.dorrafen.driver.fragments

import android.os.Bundle
import android.os.StrictMode
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.ComplianceDocumentListener
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.PrefKeys
import com.dorrafen.driver.databinding.FragmentReDocumentsBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.response.NewData

// Registration step where the driver uploads the required documents. It wires up the document
// upload and edit click handlers, applies the labels, and holds the nested click listener and the
// companion factory.
@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class RegistrationDocumentsUploadFragment : ContentFragment<Void>(), ComplianceDocumentListener {

    private lateinit var binding: FragmentReDocumentsBinding

    /**
     * All eight flags start true; the upload button calls validate() only while every one of them
     * is true, otherwise it shows the generic error.
     */
    private var imageUploaded1: Boolean = true
    private var imageUploaded2: Boolean = true
    private var imageUploaded3: Boolean = true
    private var imageUploaded4: Boolean = true
    private var imageUploaded5: Boolean = true
    private var imageUploaded6: Boolean = true
    private var imageUploaded7: Boolean = true
    private var imageUploaded8: Boolean = true
    /**
     * The image and container of the document most recently chosen for picking; null until one has
     * been tapped.
     */
    private var mIvClickedImage: ImageView? = null
    private var mIvClickedView: ConstraintLayout? = null
    private var userGUID: String? = null

    companion object {
        /**
         * Passes NewData through the arguments bundle under PrefKeys.keyStaticData, because
         * fragment arguments are kept when the system recreates the fragment with its no-argument
         * constructor.
         */
        fun newInstance(staticData: NewData): RegistrationDocumentsUploadFragment {
            val fragment = RegistrationDocumentsUploadFragment()
            val args = Bundle()
            args.putSerializable(PrefKeys.keyStaticData, staticData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click handlers below read binding when a click happens, so it must be assigned
        // before any of them can run.
        binding = FragmentReDocumentsBinding.bind(view)

        // Shows both header slots on this step.
        binding.header.leadingView.visibility = View.VISIBLE
        binding.header.trailingView.visibility = View.VISIBLE

        callGetDocumentDetails()
        // Registers this fragment, as a ComplianceDocumentListener, to receive the picture-mode
        // callback.
        setPicModeSelectListener(this)

        binding.document1.documentTitle.text = requireContext().getString(StringIds.document1Label)
        binding.document2.documentTitle.text = requireContext().getString(StringIds.document2Label)
        binding.document3.documentTitle.text = requireContext().getString(StringIds.document3Label)
        binding.document4.documentTitle.text = requireContext().getString(StringIds.document4Label)
        binding.document5.documentTitle.text = requireContext().getString(StringIds.document5Label)
        binding.document6.documentTitle.text = requireContext().getString(StringIds.document6Label)
        binding.document7.documentTitle.text = requireContext().getString(StringIds.document7Label)
        binding.document8.documentTitle.text = requireContext().getString(StringIds.document8Label)

        // Each container gets its own listener instance; each instance branches on the id of the
        // clicked view, so one shared instance would behave the same.
        binding.document1.documentContainer.setOnClickListener(DocumentClickListener())
        binding.document2.documentContainer.setOnClickListener(DocumentClickListener())
        binding.document3.documentContainer.setOnClickListener(DocumentClickListener())
        binding.document4.documentContainer.setOnClickListener(DocumentClickListener())
        binding.document5.documentContainer.setOnClickListener(DocumentClickListener())
        binding.document6.documentContainer.setOnClickListener(DocumentClickListener())
        binding.document7.documentContainer.setOnClickListener(DocumentClickListener())
        binding.document8.documentContainer.setOnClickListener(DocumentClickListener())

        // The upload button goes through the same id-based listener as the document containers.
        mBtnUpload.setOnClickListener(DocumentClickListener())

        // Hides document 1's container and drops its image, leaving the other documents unchanged.
        binding.document1Actions.primaryAction.setOnClickListener {
            binding.document1.documentContainer.visibility = View.GONE
            binding.document1.documentImage.setImageDrawable(null)
        }

        binding.document2Actions.primaryAction.setOnClickListener {
            binding.document2.documentContainer.visibility = View.GONE
            binding.document2.documentImage.setImageDrawable(null)
        }

        binding.document3Actions.primaryAction.setOnClickListener {
            binding.document3.documentContainer.visibility = View.GONE
            binding.document3.documentImage.setImageDrawable(null)
        }

        binding.document4Actions.primaryAction.setOnClickListener {
            binding.document4.documentContainer.visibility = View.GONE
            binding.document4.documentImage.setImageDrawable(null)
        }

        binding.document5Actions.primaryAction.setOnClickListener {
            binding.document5.documentContainer.visibility = View.GONE
            binding.document5.documentImage.setImageDrawable(null)
        }

        binding.document6Actions.primaryAction.setOnClickListener {
            binding.document6.documentContainer.visibility = View.GONE
            binding.document6.documentImage.setImageDrawable(null)
        }

        binding.document7Actions.primaryAction.setOnClickListener {
            binding.document7.documentContainer.visibility = View.GONE
            binding.document7.documentImage.setImageDrawable(null)
        }

        binding.document8Actions.primaryAction.setOnClickListener {
            binding.document8.documentContainer.visibility = View.GONE
            binding.document8.documentImage.setImageDrawable(null)
        }

        binding.document1Actions.secondaryAction.setOnClickListener {
            // Same effect as tapping document 1's container: both targets are set before
            // pickImage() so they refer to this document when it runs.
            mIvClickedImage = binding.document1.documentImage
            mIvClickedView = binding.document1.documentContainer
            pickImage()
        }

        binding.document2Actions.secondaryAction.setOnClickListener {
            mIvClickedImage = binding.document2.documentImage
            mIvClickedView = binding.document2.documentContainer
            pickImage()
        }

        binding.document3Actions.secondaryAction.setOnClickListener {
            mIvClickedImage = binding.document3.documentImage
            mIvClickedView = binding.document3.documentContainer
            pickImage()
        }

        binding.document4Actions.secondaryAction.setOnClickListener {
            mIvClickedImage = binding.document4.documentImage
            mIvClickedView = binding.document4.documentContainer
            pickImage()
        }

        binding.document5Actions.secondaryAction.setOnClickListener {
            mIvClickedImage = binding.document5.documentImage
            mIvClickedView = binding.document5.documentContainer
            pickImage()
        }

        binding.document6Actions.secondaryAction.setOnClickListener {
            mIvClickedImage = binding.document6.documentImage
            mIvClickedView = binding.document6.documentContainer
            pickImage()
        }

        binding.document7Actions.secondaryAction.setOnClickListener {
            mIvClickedImage = binding.document7.documentImage
            mIvClickedView = binding.document7.documentContainer
            pickImage()
        }

        binding.document8Actions.secondaryAction.setOnClickListener {
            mIvClickedImage = binding.document8.documentImage
            mIvClickedView = binding.document8.documentContainer
            pickImage()
        }

        // This finishes the host activity, which leaves the whole flow rather than stepping back
        // one fragment.
        mBtnPrevious.setOnClickListener { requireActivity().finish() }

        // With no detections enabled, this replaces the VM policy for the whole process, so checks
        // set by any earlier policy stop for every screen, not just this one, and stay off after
        // this fragment is gone.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }

    /**
     * Stores the value as given, including null.
     */
    fun setUserGUID(userGUID: String?) {
        this.userGUID = userGUID
    }

    inner class DocumentClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Dispatch is by view id, so a view whose id matches none of these branches gets no
            // action.
            when (v.id) {

                ResourceIds.document1Container -> {
                    // Both targets are set before pickImage() so they refer to the tapped document
                    // when it runs.
                    mIvClickedImage = binding.document1.documentImage
                    mIvClickedView = binding.document1.documentContainer
                    pickImage()
                }

                ResourceIds.document2Container -> {
                    mIvClickedImage = binding.document2.documentImage
                    mIvClickedView = binding.document2.documentContainer
                    pickImage()
                }

                ResourceIds.document3Container -> {
                    mIvClickedImage = binding.document3.documentImage
                    mIvClickedView = binding.document3.documentContainer
                    pickImage()
                }

                ResourceIds.document4Container -> {
                    mIvClickedImage = binding.document4.documentImage
                    mIvClickedView = binding.document4.documentContainer
                    pickImage()
                }

                ResourceIds.document5Container -> {
                    mIvClickedImage = binding.document5.documentImage
                    mIvClickedView = binding.document5.documentContainer
                    pickImage()
                }

                ResourceIds.document6Container -> {
                    mIvClickedImage = binding.document6.documentImage
                    mIvClickedView = binding.document6.documentContainer
                    pickImage()
                }

                ResourceIds.document7Container -> {
                    mIvClickedImage = binding.document7.documentImage
                    mIvClickedView = binding.document7.documentContainer
                    pickImage()
                }

                ResourceIds.document8Container -> {
                    mIvClickedImage = binding.document8.documentImage
                    mIvClickedView = binding.document8.documentContainer
                    pickImage()
                }

                // mBtnUpload shares this listener, so it only reaches this branch if its view id
                // equals ResourceIds.btnUpload.
                ResourceIds.btnUpload -> {
                    if (imageUploaded1 && imageUploaded2 && imageUploaded3 && imageUploaded4
                        && imageUploaded5 && imageUploaded6 && imageUploaded7 && imageUploaded8
                    ) {
                        validate()
                    } else {
                        mTvGenericError.text = getString(StringIds.uploadAllDocumentsError)
                        mTvGenericError.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
