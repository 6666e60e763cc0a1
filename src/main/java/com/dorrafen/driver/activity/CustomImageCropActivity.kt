/*
 * Runs a two-step image crop screen on top of the cropper library's CropImageActivity, using its
 * own view binding for the layout. The first press of the second button starts a crop. The
 * overridden setResult then keeps the screen open, stores the cropped uri in imagePath, shows it
 * and re-enables the button. A second press returns that uri to the caller with RESULT_OK, and the
 * other button cancels with an empty intent.
 */
package com.dorrafen.driver.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.resources.StringIds
import app.utils.PrefKeys
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.dorrafen.driver.databinding.ActivitySampleImageCropBinding

class CustomImageCropActivity : CropImageActivity() {
    /**
     * Inflated before super.onCreate, so the setContentView override below already has
     * binding.root when the base class sets its content.
     */
    private lateinit var binding: ActivitySampleImageCropBinding
    private var imagePath: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySampleImageCropBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)

        binding.cropToolbarLayout.toolbarTitle.text = getString(StringIds.cropToolbarTitle)

        binding.cropToolbarLayout.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.cropToolbarLayout.rotateButton.setOnClickListener {
            onRotateClick()
        }

        binding.secondButton.setOnClickListener {
            // The label decides the step. It reads "Crop" before cropping and the done label
            // after, and the button stays disabled until setResult re-enables it.
            if (binding.secondButton.text == "Crop") {
                cropImage()
                binding?.cropToolbarLayout?.rotateButton?.visibility = View.INVISIBLE
                binding?.secondButton!!.text = getString(StringIds.cropDoneLabel)
                binding.secondButton.isEnabled = false
            } else {

                try {
                    // If no crop result has been stored yet, imagePath!! throws here, the catch
                    // prints it and the screen stays open.
                    val resultIntent = Intent().apply {
                        putExtra(
                            PrefKeys.extras.imageUri.key(),
                            imagePath!!.toString()
                        )
                    }
                    setResult(
                        RESULT_OK,
                        resultIntent
                    )

                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding?.button!!.setOnClickListener {
            setResult(
                Activity.RESULT_CANCELED,
                Intent()
            )
            finish()
        }

        binding.cropImageView.setOnCropWindowChangedListener { updateExpectedImageSize() }

        setCropImageView(binding.cropImageView)
    }

    override fun setContentView(view: View) {
        super.setContentView(binding.root)
    }

    /**
     * A non-null picked image is loaded into this screen's crop view rather than the base class's
     * own.
     */
    override fun onPickImageResult(uri: Uri?) {
        super.onPickImageResult(uri)

        if (uri != null) {
            binding.cropImageView.setImageUriAsync(uri)
        }
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        super.onSetImageUriComplete(view, uri, error)

        updateRotationCounter()

        updateExpectedImageSize()
    }

    private fun updateExpectedImageSize() {
    }

    private fun onRotateClick() {
        // Each press turns the image a further 90 degrees, so four presses bring it back upright.
        binding.cropImageView.rotateImage(90)
        updateRotationCounter()
    }

    private fun updateRotationCounter() {
    }

    override fun getResultIntent(uri: Uri?, error: java.lang.Exception?, sampleSize: Int): Intent {
        val result = super.getResultIntent(
            uri,
            error,
            sampleSize
        )
        val extra = "Extra data"
        // Adds a fixed string under "EXTRA_KEY" to whatever intent the library builds for its
        // result.
        result.putExtra(
            "EXTRA_KEY",
            extra
        )
        return result
    }

    /**
     * super is called only when cropping fails, so a finished crop does not close the screen. The crop is shown and
     * kept for the done button instead.
     */
    override fun setResult(uri: Uri?, error: java.lang.Exception?, sampleSize: Int) {
        if (uri == null || error != null) {
            super.setResult(uri, error, sampleSize)
            return
        }
        // Wraps the crop output in the library's result type to read uriContent, which points at
        // the cropped file.
        val result = com.canhub.cropper.CropImage.ActivityResult(
            binding.cropImageView.imageUri,
            uri,
            error,
            binding.cropImageView.cropPoints,
            binding.cropImageView.cropRect,
            binding.cropImageView.rotatedDegrees,
            binding.cropImageView.wholeImageRect,
            sampleSize
        )
        this.imagePath = result.uriContent
        // Loads the cropped image in place of the source, so the done press returns the same image
        // the user sees.
        binding.cropImageView.setImageUriAsync(result.uriContent)
        binding.secondButton.isEnabled = true
    }
}
