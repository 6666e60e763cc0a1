package com.dorrafen.driver.activity

import app.resources.LayoutIds
import app.utils.PrefKeys

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.dorrafen.driver.databinding.ActivityImagePreviewBinding

import java.io.File
import java.io.FileOutputStream

/**
 * Takes a photo or picks an image from the library, as the "ACTION" extra says
 * (PrefKeys.ImageAction.CAMERA or LIBRARY), shows it, and returns it to the caller: RESULT_OK with
 * the image's file path under PrefKeys.ImageAction.PATH. The image is written to the app's cache
 * folder, so the caller can read and upload it as a file.
 */
class ImagePreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImagePreviewBinding
    private var action: String? = null

    /**
     * The image shown; null until one was taken or picked.
     */
    private var imageFile: File? = null

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            val file = newImageFile("jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            showImage(file)
        } else {
            closeIfEmpty()
        }
    }

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            showImage(copyToFile(uri))
        } else {
            closeIfEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutIds.activity_image_preview, null)
        setContentView(view)
        binding = ActivityImagePreviewBinding.bind(view)

        action = intent.getStringExtra("ACTION")
        binding.toolbar.titleText.text = "Preview"
        binding.toolbar.toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        // Returns the image shown; without one the button does nothing.
        binding.btnUpdate.setOnClickListener {
            val file = imageFile ?: return@setOnClickListener
            setResult(RESULT_OK, Intent().putExtra(PrefKeys.ImageAction.PATH, file.absolutePath))
            finish()
        }
        // Takes or picks another image in place of the one shown.
        binding.updateImageViewButton.setOnClickListener { launch() }

        binding.btnUpdate.visibility = View.GONE
        binding.updateImageViewButton.visibility = View.GONE
        savedInstanceState?.getString(STATE_IMAGE_PATH)?.let { showImage(File(it)) }
        if (savedInstanceState == null) {
            launch()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imageFile?.let { outState.putString(STATE_IMAGE_PATH, it.absolutePath) }
    }

    /**
     * Opens the camera for CAMERA; any other action opens the image library.
     */
    private fun launch() {
        if (action.equals(PrefKeys.ImageAction.CAMERA, ignoreCase = true)) {
            takePicture.launch(null)
        } else {
            pickImage.launch("image/*")
        }
    }

    private fun showImage(file: File) {
        imageFile = file
        binding.updateImageView.setImageBitmap(BitmapFactory.decodeFile(file.path))
        binding.btnUpdate.visibility = View.VISIBLE
        binding.updateImageViewButton.visibility = View.VISIBLE
    }

    /**
     * A cancelled camera or library with no image shown yet cancels this screen too.
     */
    private fun closeIfEmpty() {
        if (imageFile == null) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun copyToFile(uri: Uri): File {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)) ?: "jpg"
        val file = newImageFile(extension)
        contentResolver.openInputStream(uri)!!.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        return file
    }

    private fun newImageFile(extension: String): File {
        return File(cacheDir, "image_" + System.currentTimeMillis() + "." + extension)
    }

    companion object {
        private const val STATE_IMAGE_PATH = "imagePath"
    }
}
