package com.dorrafen.driver.fragments

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.listeners.ComplianceDocumentListener
import app.resources.ResourceIds
import app.resources.StringIds
import app.resources.ResourceIds
import preferences.PreferenceStore
import app.utils.AppUtils
import app.utils.NavigationIcon
import app.utils.PrefKeys
import com.dorrafen.driver.activity.BrandActivity
import com.dorrafen.driver.activity.ModelActivity
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.extension.loadImageWithCacheWithProgress
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.Brand
import com.dorrafen.driver.model.Model
import com.dorrafen.driver.model.ViewDocument

// Members used here but declared elsewhere in the class:
//   private fun clearDoc()
//   private fun pickImage()
//   private fun uploadCall()
//   private fun setToolbarName(status: Int?)
//   private fun setPendingDoc()
//   private fun setPendingVehicleDoc()
//   private fun checkCameraPermission(): Boolean
//   private fun requestCameraPermission()
//   private fun checkStoragePermission(): Boolean
//   private fun requestStoragePermission()
//   private fun actionProfilePic(s: String)
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class DriverComplianceDocumentUploadFragment : ContentFragment<Void?>(), ComplianceDocumentListener,
    View.OnClickListener, VRMFlowEditBottom.VRMEditListener, VRMFlowSuccessBottom.VRMSuccessListener {
    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    private var uploadNewDoc: Boolean? = null
    private var key: Int? = null
    private lateinit var cameraPermission: Array<String>
    private lateinit var storagePermission: Array<String>
    private var viewDocumentExit: ViewDocument? = null
    private var previewOn: Boolean? = null
    private var uploadImagePath: String? = null
    private var bitmap: Bitmap? = null
    private var imageChange = false
    private var appUtils: AppUtils? = null
    private var brandArrayList: ArrayList<Brand>? = null
    private var modelArrayList: ArrayList<Model>? = null
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment must be hosted by RootActivity. Any other host fails on this cast, and the
        // same cast recurs in the click handlers.
        val holdActivity = activity as RootActivity
        showToolBar()
        holdActivity.setToolBar(
            holdActivity.mToolBar,
            "Documents",
            NavigationIcon.BACK,
            true,
            false,
            true
        )
        holdActivity.hideTabs()
        // cameraPermission and storagePermission are lateinit. The permission checks must not run
        // before this method has assigned them.
        appUtils = AppUtils.getOrCreate(requireActivity())
        // On API 33 and above, READ_EXTERNAL_STORAGE no longer grants access to images, so
        // READ_MEDIA_IMAGES is requested there instead. The camera set also carries the image-read
        // permission so that a taken photo can be read back.
        cameraPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    override fun onClick(view: View) {
        when {
            view.id == ResourceIds.buttonNewRequest -> {
                uploadNewDoc = true
                // clearDoc runs before the form is shown, so fields from the current document do
                // not carry into the new request.
                clearDoc()
                binding.layoutNotice.visibility = View.GONE
                binding.layoutAttachmentAlt.visibility = View.VISIBLE
                binding.buttonCancel.visibility = View.VISIBLE
                val rootActivity = activity as RootActivity
                rootActivity.setToolBar(
                    rootActivity.mToolBar,
                    "New Request",
                    NavigationIcon.BACK,
                    true,
                    false,
                    true
                )
            }
            view.id == ResourceIds.layoutPickImage -> {
                val docOnPending = PreferenceStore
                    .getInstance(App.getAppContext()!!)?.getString(
                        "DOC_PENDING_VIEW"
                    )
                // A new image can be picked straight away unless the previous document's status is
                // 3 or 4. With status 3 or 4, picking is allowed only from the default documents
                // view, or while uploadNewDoc is true for a new request. The same rule is repeated
                // for imagePickImage and textPickImage, so a change here must be made in all
                // three.
                if ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 3)
                    && ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 4))
                ) {
                    pickImage()
                } else if (docOnPending.equals("default")) {
                    pickImage()
                } else {
                    if (uploadNewDoc!!) pickImage()
                }
            }
            view.id == ResourceIds.imagePickImage -> {
                val docOnPending = PreferenceStore
                    .getInstance(App.getAppContext()!!)?.getString(
                        "DOC_PENDING_VIEW"
                    )
                if ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 3)
                    && ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 4))
                ) {
                    pickImage()
                } else if (docOnPending.equals("default")) {
                    pickImage()
                } else {
                    if (uploadNewDoc!!) pickImage()
                }
            }
            view.id == ResourceIds.textPickImage -> {
                val docOnPending = PreferenceStore
                    .getInstance(App.getAppContext()!!)?.getString(
                        "DOC_PENDING_VIEW"
                    )
                if ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 3)
                    && ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 4))
                ) {
                    pickImage()
                } else if (docOnPending.equals("default")) {
                    pickImage()
                } else {
                    if (uploadNewDoc!!) pickImage()
                }
            }
            view.id == ResourceIds.buttonUpload -> {
                uploadCall()
            }
            view.id == ResourceIds.buttonBackToDocuments -> {
                binding.layoutPendingHeader.visibility = View.GONE
                binding.layoutDocumentHeader.visibility = View.VISIBLE
                binding.layoutPendingDocument.visibility = View.GONE
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.layoutPendingDocument.visibility = View.GONE
                binding.buttonCancel.visibility = View.VISIBLE
                binding.layoutDocumentActions.visibility = View.VISIBLE
                binding.layoutRequestActions.visibility = View.GONE
                appUtils?.hideKeyboardForActivity(requireActivity())
                PreferenceStore.getInstance(App.getAppContext()!!)?.putString(
                    "DOC_PENDING_VIEW",
                    "default"
                )
                // Typed or picked data is cleared only when leaving a new request. Returning from
                // the pending view keeps the current document fields.
                if (uploadNewDoc!!) {
                    uploadNewDoc = false
                    clearDoc()
                }
                // Any picked image is dropped, so a later pending preview reloads from the stored
                // document.
                imageChange = false
                uploadImagePath = ""
                val rootActivity = activity as RootActivity
                rootActivity.setToolBar(
                    rootActivity.mToolBar,
                    "Documents",
                    NavigationIcon.BACK,
                    true,
                    false,
                    true
                )
            }
            view.id == ResourceIds.buttonViewPending -> {
                // The status may be null when there is no previous document, and setToolbarName
                // receives it as is.
                setToolbarName(viewDocumentExit?.previousDocument?.status)
                binding.layoutNotice.visibility = View.GONE
                binding.layoutAttachmentAlt.visibility = View.VISIBLE
                binding.layoutPendingDocument.visibility = View.VISIBLE
                // This flag is read by the pick-image handlers to decide whether picking is
                // allowed while the pending document is shown.
                PreferenceStore.getInstance(App.getAppContext()!!)?.putString(
                    "DOC_PENDING_VIEW", "true"
                )
                imageChange = false
                // A key of 2 loads the vehicle variant of the pending document. Every other key,
                // including null, loads the standard one.
                if (key != 2) setPendingDoc() else setPendingVehicleDoc()
            }

            view.id == ResourceIds.brandSelect -> {
                val brand = Intent(activity, BrandActivity::class.java)
                brand.putExtra("brand", brandArrayList)
                brand.putExtra("call", "DC")
                // This is started on the host activity, so the result goes to the activity's
                // onActivityResult under code 222, not to this fragment. The handler there must
                // use the same code. Model selection uses 333 in the same way.
                requireActivity().startActivityForResult(brand, 222)
            }
            view.id == ResourceIds.modelSelect -> {
                // A brand must be chosen before the model list opens. Text that is only whitespace
                // counts as empty once trimmed.
                val model: String = binding.textInputBrand.editText?.text!!.trim().toString()
                if (model.length == 0) {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        "Please select your vehicle brand",
                        getString(StringIds.ok),
                        ""
                    )
                } else {
                    val brand = Intent(activity, ModelActivity::class.java)
                    brand.putExtra("model", modelArrayList)
                    brand.putExtra("brand", model)
                    brand.putExtra("call", "DC")
                    requireActivity().startActivityForResult(brand, 333)
                }
            }
            view.id == ResourceIds.previewActiveDocument -> {
                binding.layoutDocumentContent.visibility = View.GONE
                binding.layoutImagePreview.visibility = View.VISIBLE
                previewOn = true
                val rootActivity = activity as RootActivity
                rootActivity.setToolBar(
                    rootActivity.mToolBar,
                    "Preview",
                    NavigationIcon.BACK,
                    true
                )
                // A key of 2 is the same case that loads setPendingVehicleDoc, and it previews
                // imagePath. Every other key, including null, previews documentPath.
                val filePath = if ((key != null && key == 2)) {
                    viewDocumentExit?.activeDocument?.imagePath
                } else {
                    viewDocumentExit?.activeDocument?.documentPath
                }
                if (filePath!!.isNotEmpty()) {
                    // The progress dialog is dismissed on success, on error and on the empty-path
                    // branch, so no outcome leaves it on screen.
                    loadImageWithCacheWithProgress(
                        binding.imagePreview,
                        customCacheDir = null,
                        imageUrl = filePath,
                        placeholder = ContextCompat.getDrawable(App.getAppContext()!!, ResourceIds.documentPlaceholder)!!,
                        onSuccess = {
                            appUtils?.dismissProgressDialog(
                                App.getAppContext()!!
                            )
                        },
                        onError = {
                            appUtils?.dismissProgressDialog(
                                App.getAppContext()!!
                            )
                        }
                    )
                } else {
                    appUtils?.dismissProgressDialog(
                        App.getAppContext()!!
                    )
                    binding.imagePreview.setImageResource(ResourceIds.documentPlaceholder)
                }
            }
            view.id == ResourceIds.previewPendingDocument -> {
                // imageChange marks a locally picked image. In that case the preview shows the
                // in-memory bitmap instead of reloading the stored previous document. A null
                // bitmap leaves the preview empty.
                if (!imageChange) {
                    binding.layoutDocumentContent.visibility = View.GONE
                    binding.layoutImagePreview.visibility = View.VISIBLE
                    previewOn = true
                    val rootActivity = activity as RootActivity
                    rootActivity.setToolBar(
                        rootActivity.mToolBar,
                        "Preview",
                        NavigationIcon.BACK,
                        true
                    )
                    val url = if ((key != null && key == 2)) {
                        viewDocumentExit?.previousDocument?.imagePath
                    } else {
                        viewDocumentExit?.previousDocument?.documentPath
                    }
                    if (url!!.isNotEmpty()) {
                        loadImageWithCacheWithProgress(
                            binding.imagePreview,
                            customCacheDir = null,
                            imageUrl = url,
                            placeholder = ContextCompat.getDrawable(App.getAppContext()!!, ResourceIds.documentPlaceholder)!!,
                            onSuccess = {
                                appUtils?.dismissProgressDialog(
                                    App.getAppContext()!!
                                )
                            },
                            onError = {
                                appUtils?.dismissProgressDialog(
                                    App.getAppContext()!!
                                )
                            }
                        )
                    } else {
                        binding.imagePreview.setImageResource(ResourceIds.documentPlaceholder)
                        appUtils?.dismissProgressDialog(
                            App.getAppContext()!!
                        )
                    }
                } else {
                    binding.layoutDocumentContent.visibility = View.GONE
                    binding.layoutImagePreview.visibility = View.VISIBLE
                    previewOn = true
                    val rootActivity = activity as RootActivity
                    rootActivity.setToolBar(
                        rootActivity.mToolBar,
                        "Preview",
                        NavigationIcon.BACK,
                        true
                    )
                    appUtils?.dismissProgressDialog(
                        App.getAppContext()!!
                    )
                    binding.imagePreview.setImageBitmap(bitmap)
                }
            }
            view.id == ResourceIds.editVrm -> {
                // If the bottom sheet fails to show, the error is printed and swallowed, so the
                // tap leaves the screen unchanged.
                try {
                    val buttonSheetFragment = VRMFlowEditBottom()
                    buttonSheetFragment.setListener(this)
                    buttonSheetFragment.show(requireFragmentManager(), "VRMFlowBottom")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onPicModeSelected(mode: String) {
        // The mode is matched against the camera mode ignoring case. Any other value, including an
        // unknown one, is treated as gallery.
        val picMode =
            if (mode.equals(PrefKeys.CameraMode.camera(), ignoreCase = true)) {
                PrefKeys.PicMode.camera()
            } else {
                PrefKeys.PicMode.gallery()
            }

        if (picMode == PrefKeys.PicMode.camera()) {
            //camera clicked
            if (!checkCameraPermission()) {
                requestCameraPermission()
            } else {
                actionProfilePic(picMode)
            }
        } else {
            // The gallery path checks only the storage set, not the camera permission.
            if (!checkStoragePermission()) {
                requestStoragePermission()
            } else {
                actionProfilePic(picMode)
            }
        }
    }

}
