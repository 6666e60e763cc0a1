/*
 * Provides shared UI and file helpers around a lazily created singleton. getOrCreate builds the
 * single instance, which creates the storage folders when it is constructed. Each call to
 * getOrCreate also stores the given context in a static field. The dialog helpers cast that stored
 * context to a FragmentActivity and show or find a ProgressDialogFragment under the fixed tag
 * "dialog", so getOrCreate must have been called with an activity first. Keyboard helpers go
 * through InputMethodManager, and the companion adds bitmap, file and URI helpers that keep no
 * state. Exceptions in the fragment lookup and transactions are caught and dropped.
 */
package app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.resources.AppConfig
import com.dorrafen.driver.fragments.dialogs.ProgressDialogFragment
import com.dorrafen.driver.model.DeviceDetail
import preferences.PreferenceStore
import java.io.File

/**
 * The constructor is private, so instances come only from getOrCreate.
 */
class AppUtils private constructor()
{
    /**
     * Holds the dialog last built by showMessageDialog. Each call replaces it.
     */
    private var alert: AlertDialog? = null


    init
    {
        // Runs only when the singleton is constructed, not on every getOrCreate call.
        createAppDirectories()
    }


    /**
     * Both branches end by creating rawDirectory when it is missing. mkdirs also creates any
     * missing parent folders, and its boolean result is not checked.
     */
    fun createAppDirectories()
    {
        val appDir = File(AppConstants.appDirectory)
        if (!appDir.exists())
        {
            appDir.mkdirs()
            val rawDir = File(AppConstants.rawDirectory)
            if (!rawDir.exists())
                rawDir.mkdirs()
        }
        else
        {
            val rawDir = File(AppConstants.rawDirectory)
            if (!rawDir.exists())
                rawDir.mkdirs()
        }
    }


    /**
     * Looks in the stored context's support fragment manager for the fragment tagged "dialog". It
     * returns null when nothing is there, when that tag holds another fragment type, or when the
     * cast of a null or non-FragmentActivity context throws and the exception is caught.
     */
    private fun findProgressDialog(): ProgressDialogFragment?
    {
        try
        {
            val parent = context as FragmentActivity
            val fm = parent.supportFragmentManager
            val frag = fm.findFragmentByTag("dialog")

            return if (frag is ProgressDialogFragment)
                frag
            else null
        }
        catch (e: Exception)
        {
            // can be safely ignored
        }
        return null
    }


    /**
     * Finds the dialog through the stored context but flushes transactions on the passed one. With
     * a non-null context the dismissal runs at once; with null it is only queued.
     */
    fun dismissProgressDialog(context: Context?)
    {
        try
        {
            val fragment = findProgressDialog()
            if (fragment == null)
                return

            fragment.dismissAllowingStateLoss()

            if (context != null)
            {
                val parent = context as FragmentActivity
                val fm = parent.supportFragmentManager

                // Runs the queued dismissal now, so a following findProgressDialog no longer finds
                // the fragment.
                fm.executePendingTransactions()
            }
        }
        catch (e: Exception)
        {
            // can be safely ignored
        }
    }


    /**
     * With no manager given, this uses the stored context's activity. DialogFragment.show adds the
     * fragment under the tag "dialog", which is the tag findProgressDialog searches for.
     */
    private fun showDialogFragment(dlg: DialogFragment, fm: FragmentManager?)
    {
        try
        {
            if (fm == null)
            {
                val parent    = context as FragmentActivity
                val fmRaw     = parent.supportFragmentManager!!
                val fragmentT = fmRaw.beginTransaction()
                dlg.show(fmRaw, "dialog")
                fragmentT.commit()
            }
            else
            {
                val fragmentT = fm.beginTransaction()
                dlg.show(fm, "dialog")
                fragmentT.commit()
            }
        }
        catch (e: Exception)
        {
            // can be safely ignored
        }
    }


    /**
     * Allows at most one progress dialog: nothing new is shown while a ProgressDialogFragment is
     * already under the "dialog" tag.
     */
    private fun showProgressDialog(cancelable: Boolean, fm: FragmentManager?)
    {
        val pd = findProgressDialog()
        if (pd == null)
        {
            showDialogFragment(ProgressDialogFragment.newInstance(
                    cancelable, context!!), fm)
        }
    }


    /**
     * Fills a DeviceDetail from constants and Build fields, and the locale is always "en". The
     * stored registration token is copied, unless it equals "default" or is empty (compared
     * ignoring case). In that case "0" is sent.
     */
    fun getDeviceDetail(context: Context): DeviceDetail
    {
        val dd = DeviceDetail()
        dd.appPlatformId = AppConstants.appPlatformId
        dd.appPlatformVer = android.os.Build.VERSION.RELEASE
        dd.appType = AppConstants.appType
        dd.appDeviceLocale = "en"
        dd.appDeviceModel = android.os.Build.MODEL
        dd.appDeviceName = android.os.Build.MANUFACTURER

        val reg_id = PreferenceStore[context]!!.getString(PrefKeys.getRegistrationTokenKey())
        if (reg_id.equals("default", true) ||
                PreferenceStore[context]!!.getString(
                        PrefKeys.getRegistrationTokenKey()
                ).equals(
                        "",
                        true
                ))
        {
            dd.deviceRegistrationToken = "0"
        }
        else
        {
            dd.deviceRegistrationToken = PreferenceStore[context]!!.getString(
                    PrefKeys.getRegistrationTokenKey())
        }

        return dd
    }


    /**
     * Only a focused view's window token can close the keyboard, so nothing happens when no view
     * in the activity has focus.
     */
    fun hideKeyboardForActivity(activity: Activity?)
    {
        if (activity != null)
        {
            var view: View? = null
            val inputManager = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus != null)
                view = activity.currentFocus

            if (view != null)
            {
                // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
                inputManager.hideSoftInputFromWindow(view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }


    /**
     * Shows the keyboard for the focused view unless it is already shown. With no focused view,
     * nothing happens.
     */
    fun showKeyboardIfNeeded(activity: Activity?)
    {
        val view = activity?.currentFocus
        // The root view is passed so the visibility check measures the whole window, not just the
        // focused field.
        if (view != null && !isKeyboardVisible(view.rootView))
        {
            val inputManager = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }


    fun hideKeyboardForView(context: Context?, v: View)
    {
        if (context != null)
        {
            val inputManager = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager


            // Flags of 0 hide the keyboard without the HIDE_NOT_ALWAYS restriction, so a forced
            // keyboard is also closed.
            inputManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }


    /**
     * Treats the keyboard as open when the gap between the root view's bottom and the visible
     * frame's bottom is more than 128 dp. At density 2.0 the threshold is 256 px: a 700 px gap
     * counts as visible, and a 100 px gap does not.
     */
    fun isKeyboardVisible(rootView: View): Boolean
    {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)

        val dm = rootView.resources.displayMetrics
        val heightDiff = rootView.bottom - rect.bottom
        return heightDiff > 128 * dm.density
    }


    /**
     * Builds the dialog on the stored context, not on a passed one. The ok argument is a string
     * resource id for the button label. The back button closes the dialog, but touching outside it
     * does not.
     */
    fun showMessageDialog(message: String, ok: Int)
    {
        try
        {
            if (context != null)
            {
                val builder = AlertDialog.Builder(context, AppConfig.alertDialogTheme)
                builder.setMessage(message)
                        .setPositiveButton(ok) { dialog, id -> dialog.dismiss() }
                        .setCancelable(true)

                alert = builder.create()
                alert!!.setCanceledOnTouchOutside(false)
                alert!!.show()
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }


    /**
    Hides the keyboard if it is already shown else
    shows the keyboard
    */
    fun toggleKeyboard(context: Context?)
    {
        if (context != null)
        {
            val inputManager = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // A keyboard opened here with SHOW_FORCED stays up when hideKeyboardForActivity is
            // called, because HIDE_NOT_ALWAYS does not close forced input.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    fun showLoadingDialog(cancelListener: DialogInterface.OnCancelListener)
    {
        // Always requests a cancelable dialog through the stored activity's fragment manager.
        // Nothing new appears if a progress dialog is already showing.
        showProgressDialog(true, null)
    }


    companion object
    {
        private val TAG = "AppUtils"

        // ==================== members ===============================

        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null

        // Volatile makes a newly assigned singleton reference visible to other threads.
        @Volatile
        private var instance: AppUtils? = null


        // Reads outWidth and outHeight, which an earlier decode must have filled. The result is 1
        // when the image already fits. For a 4000x3000 image and a 1000x750 request, the halves
        // are 2000 and 1500. Both exceed the request at 1, so the value doubles to 2. At 2, 2000/2
        // = 1000 is not more than 1000, so the loop stops at 2.
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int
        {
            // Calculate inSampleSize
            var inSampleSize = 1
            val height = options.outHeight
            val width = options.outWidth

            if (height > reqHeight || width > reqWidth)
            {
                val halfHeight = height / 2
                val halfWidth = width / 2
                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth)
                {
                    inSampleSize *= 2
                }
            }

            return inSampleSize
        }


        // Works depth first, because File.delete removes only empty directories. listFiles gives
        // null for a plain file, so that file is deleted directly. Failures on children are not
        // reported on their own, but they leave the directory non-empty, so the final delete
        // returns false. A path that does not exist returns false.
        fun deleteRecursively(path: File): Boolean
        {
            if (path.exists())
            {
                val children = path.listFiles() ?: return path.delete()

                for (child in children)
                {
                    if (child.isDirectory)
                    {
                        deleteRecursively(child)
                    }
                    else
                    {
                        child.delete()
                    }
                }
            }

            return path.delete()
        }


        fun getFileUri(path: String): Uri
        {
            // Builds a file-scheme Uri without checking that the file exists.
            return Uri.fromFile(File(path))
        }


        /**
        Returns the singleton instance of this class, creating it if needed,
        and keeps the given context for later dialogs.
       */
        fun getOrCreate(context: Context): AppUtils
        {
            if (instance == null)
            {
                instance = AppUtils()
            }

            // Replaced on every call, even when the instance already exists, so the dialogs use
            // the context passed most recently.
            this.context = context
            return instance!!
        }
    }
}
