package com.dorrafen.driver.fragments

import app.resources.ResourceIds
import imaging.ImageMath
import app.listeners.ComplianceDocumentListener
import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrafen.driver.databinding.FragmentReDocumentsBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.math.ln
import kotlin.math.pow

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)

class RegistrationDocumentsUploadFragment : ContentFragment<Void?>(), ComplianceDocumentListener {

    private lateinit var binding: FragmentReDocumentsBinding

    private var mContentResolver: ContentResolver? = null
    private var mIvClickedView: ConstraintLayout? = null
    /**
     * A fragment-level flag stays false after its slot's upload starts. Nothing shown sets it back
     * to true.
     */
    private var imageUploaded1 = true
    private var imageUploaded2 = true
    private var imageUploaded3 = true
    private var imageUploaded4 = true
    private var imageUploaded5 = true
    private var imageUploaded6 = true
    private var imageUploaded7 = true
    private var imageUploaded8 = true


    private fun callWebService(){
        callGetConfirmWebService()
    }

    /**
     * Both camera and image-read permission must be granted. From API 33 on, READ_MEDIA_IMAGES
     * replaces READ_EXTERNAL_STORAGE.
     */
    private fun checkCameraPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        val result1 =
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)
            }else{
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }


    private fun checkStoragePermission(): Boolean {
        var result: Int
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            result = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)
        }else{
            result =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)

        }
        return result == PackageManager.PERMISSION_GRANTED
    }


    @Throws(IOException::class)
    @SuppressLint("SimpleDateFormat")
    private fun createTempFileProfile(uri: Uri): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        // createTempFile adds a unique part after the timestamp prefix, so two picks in the same
        // second do not collide.
        val file = File.createTempFile(
            imageFileName, ".jpg", requireContext().filesDir
        )

        saveOutput(uri, file)
        return file
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Only the
     * top-level result is returned, and failures on children are ignored.
     */
    private fun deleteTempFiles(file: File): Boolean {
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    if (child.isDirectory) {
                        deleteTempFiles(child)
                    } else {
                        child.delete()
                    }
                }
            }
        }

        return file.delete()
    }

    private fun fixOrientationBugOfProcessedBitmap(
        bitmap: Bitmap?,
        file: File?,
    ): Bitmap? {
        try {

            // Any failure returns null, including a null file or a null bitmap that needs
            // rotating.
            var correctBitmap = bitmap

            //Images picked from external gallery or camera have its orientation in EXIF data

            //Get orientation of from EXIF data
            val orientation = getCameraPhotoOrientation(Uri.parse(file!!.absolutePath))

            //if orientation is not zero then rotate the image
            if (orientation != 0) {
                val matrix = Matrix()
                // The EXIF data is read a second time here to get the same angle.
                matrix.postRotate(
                    getCameraPhotoOrientation(Uri.parse(file.absolutePath)).toFloat()
                )

                correctBitmap = Bitmap.createBitmap(
                    correctBitmap!!,
                    0, 0,
                    correctBitmap.width,
                    correctBitmap.height,
                    matrix,
                    true
                )
            }

            return correctBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun getAppSpecificAlbumStorageDir(context: Context): File? {
        var file: File? = null
        try {
            // If external storage is unavailable, getExternalFilesDir returns null and this
            // becomes the relative path "DriverApp".
            file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "DriverApp"
            )
            if (!file.exists()) {
                if (!file!!.mkdirs()) {
                    Toast.makeText(
                        requireContext(), "Directory not created",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(), e.message,
                Toast.LENGTH_LONG
            ).show()
        }
        // The directory is returned even when mkdirs failed, so callers cannot assume it exists.
        return file
    }

    /**
     * Returns null for a null uri, a missing or unreadable stream, or a failed decode. The IO
     * errors are swallowed without logging.
     */
    private fun getBitmap(uri: Uri?, file: File): Bitmap? {
        var bitmap: Bitmap? = null

        if (uri != null) {
            var stream: InputStream? = null
            try {
                stream = mContentResolver!!.openInputStream(
                    uri
                )
                // The first pass only reads the dimensions into options and decodes no pixels.
                val options =
                    BitmapFactory.Options().apply {
                        this.inJustDecodeBounds = true
                    }
                BitmapFactory.decodeStream(stream, null, options)
                stream!!.close()

                // Power-of-two sample size that brings the larger side down to about 1024 px
                var sampleSizeValue = 1
                // Images whose sides are both 1024 or less decode at full size with a sample size
                // of 1.
                if (options.outHeight > 1024 || options.outWidth > 1024) {
                    val sampleBy = ImageMath.larger(options.outHeight, options.outWidth)
                    val paramValue = 1024.0 / sampleBy
                    // Example: a larger side of 4000 gives 1024/4000 = 0.256, and log base 0.5 of
                    // that is about 1.97, which rounds to 2, so the sample size is 2^2 = 4 and the
                    // decode is about 1000 px. For 1500 the rounding gives 1, so the sample size
                    // is 2 and the decode is 750 px.
                    sampleSizeValue = 2.0.pow(
                        (Math.round(ln(paramValue) / ln(0.5))
                            .toInt()).toDouble()
                    ).toInt()
                }

                val optionsDecode =
                    BitmapFactory.Options().apply {
                        this.inSampleSize = sampleSizeValue
                    }
                // The first decode consumed the stream, so it is reopened for the real decode.
                stream = mContentResolver!!.openInputStream(
                    uri
                )
                val tempbitmap =
                    BitmapFactory.decodeStream(stream, null, optionsDecode)
                stream!!.close()

                // Orientation is read from the file, not the uri, so the file must already hold
                // this image's bytes.
                bitmap = this.fixOrientationBugOfProcessedBitmap(tempbitmap, file)
            } catch (e: FileNotFoundException) {
            } catch (e: IOException) {
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } finally {
                try {
                    // This is a second close on the normal path and the only close when an
                    // exception skipped the earlier ones.
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return bitmap
    }

    /**
     * Only the 90, 180 and 270 EXIF values map to a rotation. Flipped and transposed values and
     * read errors give 0, and the image is left unrotated.
     */
    private fun getCameraPhotoOrientation(imageUri: Uri): Int {
        var rotate = 0
        try {
            // The file path is recovered from a uri built out of an absolute path.
            val exif = ExifInterface(imageUri.path!!)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    rotate = 90
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    rotate = 180
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    rotate = 270
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rotate
    }

    /**
     * Wraps the single alias in a one-element list.
     */
    private fun getUrlList(alias: String): ArrayList<String> {
        val list: ArrayList<String> = arrayListOf()
        list.add(alias)
        return list
    }

    private fun imageUploadingTask(vararg alias: String){
        // Each call creates its own single-thread executor, so uploads for different slots can run
        // at the same time.
        val executor: Executor = Executors.newSingleThreadExecutor()
        // The handler is bound to the main looper so the background task can hand results back to
        // the UI thread.
        val handler = Handler(Looper.getMainLooper())
        // Per-slot flags: false marks the slot whose upload is started here
        var slotUploaded1 = true
        var slotUploaded2 = true
        var slotUploaded3 = true
        var slotUploaded4 = true
        var slotUploaded5 = true
        var slotUploaded6 = true
        var slotUploaded7 = true
        var slotUploaded8 = true
        // Slot ids do not map to flags in numeric order: documentSlot5 sets flag 1 and
        // documentSlot1 sets flag 3. If the id matches no slot, every flag stays true, but the
        // upload still starts.
        when(this.mIvClickedView!!.id){
            ResourceIds.documentSlot5 ->{
                imageUploaded1 = false
                slotUploaded1 = false
                // Making the button unclickable stops a second upload for the same slot while this
                // one runs.
                binding.uploadSingle5.uploadButton.isClickable = false
                binding.uploadSingle5.progressView.visibility = View.VISIBLE
                binding.editView5.doneView.visibility = View.VISIBLE
                binding.uploadSingle5.doneView.visibility = View.VISIBLE
            }
            ResourceIds.documentSlot7 ->{
                imageUploaded2 = false
                slotUploaded2 = false
                binding.uploadSingle7.uploadButton.isClickable = false
                binding.uploadSingle7.progressView.visibility = View.VISIBLE
                binding.editView7.doneView.visibility = View.VISIBLE
                binding.uploadSingle7.doneView.visibility = View.VISIBLE
            }
            ResourceIds.documentSlot1 ->{
                imageUploaded3 = false
                slotUploaded3 = false
                binding.uploadSingle1.uploadButton.isClickable = false
                binding.uploadSingle1.progressView.visibility = View.VISIBLE
                binding.editView1.doneView.visibility = View.VISIBLE
                binding.uploadSingle1.doneView.visibility = View.VISIBLE
            }
            ResourceIds.documentSlot4 ->{
                imageUploaded4 = false
                slotUploaded4 = false
                binding.uploadSingle4.uploadButton.isClickable = false
                binding.uploadSingle4.progressView.visibility = View.VISIBLE
                binding.editView4.doneView.visibility = View.VISIBLE
                binding.uploadSingle4.doneView.visibility = View.VISIBLE
            }
            ResourceIds.documentSlot8 ->{
                imageUploaded5 = false
                slotUploaded5 = false
                binding.uploadSingle8.uploadButton.isClickable = false
                binding.uploadSingle8.progressView.visibility = View.VISIBLE
                binding.editView8.doneView.visibility = View.VISIBLE
                binding.uploadSingle8.doneView.visibility = View.VISIBLE
            }
            ResourceIds.documentSlot2 ->{
                imageUploaded6 = false
                slotUploaded6 = false
                binding.uploadSingle2.uploadButton.isClickable = false
                binding.uploadSingle2.progressView.visibility = View.VISIBLE
                binding.editView2.doneView.visibility = View.VISIBLE
                binding.uploadSingle2.doneView.visibility = View.VISIBLE
            }
            ResourceIds.documentSlot6 ->{
                imageUploaded7 = false
                slotUploaded7 = false
                binding.uploadSingle6.uploadButton.isClickable = false
                binding.uploadSingle6.progressView.visibility = View.VISIBLE
                binding.editView6.doneView.visibility = View.VISIBLE
                binding.uploadSingle6.doneView.visibility = View.VISIBLE
            }
            ResourceIds.documentSlot3 ->{
                imageUploaded8 = false
                slotUploaded8 = false
                binding.uploadSingle3.uploadButton.isClickable = false
                binding.uploadSingle3.progressView.visibility = View.VISIBLE
                binding.editView3.doneView.visibility = View.VISIBLE
                binding.uploadSingle3.doneView.visibility = View.VISIBLE
            }
        }

        // The slot flags are final by this point, so the background task sees only this call's
        // slot marked false.
        executor.execute {
            this.uploadImagesInBackground(
                alias,
                slotUploaded1,
                slotUploaded2,
                slotUploaded3,
                slotUploaded4,
                slotUploaded5,
                slotUploaded6,
                slotUploaded7,
                slotUploaded8,
                handler
            )
        }
    }

}
