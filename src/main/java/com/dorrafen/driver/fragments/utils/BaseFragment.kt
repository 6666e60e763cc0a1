/*
 * Base for screens that inflate a layout by id, bind its views with ButterKnife and keep a
 * settings Bundle that survives recreation. onCreate passes the activity to the
 * CommunicationManager singleton. onCreateView restores the settings from saved state, and
 * onSaveInstanceState writes them back under one key. onViewCreated hands control to the subclass
 * through onInjectionHappened, then waits for the first global layout, sets layoutDone and runs
 * any runnable that executeAfterFirstLayout queued. Other helpers show or hide the activity's
 * shared toolbar and set up the home button of a given toolbar.
 */
package com.dorrafen.driver.fragments.utils

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.resources.DrawableIds
import app.resources.ResourceIds
import butterknife.ButterKnife
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.gateway.communication.CommunicationManager

abstract class BaseFragment : Fragment() {
    enum class TOOLBAR_HOME_ACTION {
        DRAWER, BACK, NO_BUTTON, ACTIVE, WITHOUT_BACK
    }

    /**
     * Starts as the empty Bundle from init, can be replaced by setSettings or by restored state,
     * and is read and written by the getSetting and putSetting helpers.
     */
    private var settings: Bundle? = null

    @JvmField
    var layoutDone: Boolean = false

    @JvmField
    var deferredAfterLayoutRunnable: Runnable? = null

    init {
        this.settings = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCommunicationManager()
    }

    protected abstract fun getLayout(): Int

    fun hideBottomView() {
    }

    fun hideToolBar() {
        val activityView = requireActivity().window.decorView
        val toolbar = activityView.findViewById<View>(ResourceIds.rootToolbar) as Toolbar
        toolbar.visibility = View.GONE
    }

    fun hideToolBarnStatusBar() {
        val activityView = requireActivity().window.decorView
        // Assigning the flag replaces any other system UI flags on the decor view. The status bar
        // is hidden together with the toolbar.
        activityView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        val toolbar = activityView.findViewById<View>(ResourceIds.rootToolbar) as Toolbar
        toolbar.visibility = View.GONE
    }


    @Synchronized
    open fun isSwitchAllowed(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState != null) {
            // Reads the bundle that onSaveInstanceState stored under SETTINGS.
            this.settings = savedInstanceState.getParcelable<Parcelable>(SETTINGS) as Bundle?
        }

        val view = inflater.inflate(getLayout(), null)
        ButterKnife.bind(this, view)

        return view
    }

    protected abstract fun onInjectionHappened(intentExtras: Bundle?)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards whatever the base Fragment put into outState, leaving only
        // the settings entry.
        outState.clear()
        outState.putParcelable(SETTINGS, this.settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutDone = false
        // Receives the saved state, not the fragment arguments, so it is null on a first creation.
        onInjectionHappened(savedInstanceState)
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                @Suppress("deprecation")
                override fun onGlobalLayout() {
                    val observer = view.viewTreeObserver
                    if (observer.isAlive) {
                        // Removing the listener on the first callback keeps later layouts from
                        // running this block again.
                        observer.removeGlobalOnLayoutListener(this)
                    }
                    layoutDone = true
                    if (deferredAfterLayoutRunnable != null) {
                        deferredAfterLayoutRunnable!!.run()
                        // Cleared after running so the queued work happens only once.
                        deferredAfterLayoutRunnable = null
                    }
                }
            })
        }
    }

    protected fun <T> getSetting(key: String): T? {
        return getSetting(key, null)
    }

    protected fun <T> getSetting(key: String, def: T?): T? {
        val res = settings!!.get(key)
        // T is erased, so the safe cast does not check the type. def is returned only when the key
        // is missing or maps to null. For example, getSetting("count", 0) on an empty bundle
        // returns 0.
        return res as? T ?: def
    }

    private val currentBaseFragment: BaseFragment?
        get() {
            val f = requireActivity().supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
            return f as BaseFragment?
        }

    protected fun executeAfterFirstLayout(runnable: Runnable) {
        // When layout is already done, the runnable runs right away on the calling thread.
        if (layoutDone) {
            runnable.run()
        } else {
            this.deferredAfterLayoutRunnable = runnable
        }
    }

    val bundle: Bundle
        get() = settings!!

    val communicationManager: CommunicationManager?
        get() = CommunicationManager.getInstance()

    protected fun <T : Any> putSetting(key: String, value: T) {
        // Only Boolean, String, Int and Parcelable values are stored. A Long, for example, reaches
        // the else branch and throws.
        when (value) {
            is Boolean -> {
                settings!!.putBoolean(key, value)
            }
            is String -> {
                settings!!.putString(key, value)
            }
            is Int -> {
                settings!!.putInt(key, value)
            }
            is Parcelable -> {
                settings!!.putParcelable(key, value)
            }
            else -> {
                throw IllegalStateException("FIXME: unsupported setting type " + value.javaClass)
            }
        }
    }

    protected fun removeSetting(key: String) {
        settings!!.remove(key)
    }

    fun setCommunicationManager() {
        val context = this.requireActivity()
        // Called for its effect with the activity as context and the result is not kept. The
        // communicationManager getter later calls getInstance() without a context.
        CommunicationManager.getInstance(context)
    }

    fun setSettings(settings: Bundle?) {
        // A null argument keeps the current bundle.
        if (settings != null) {
            this.settings = settings
        }
    }

    protected fun setToolBar(myToolbar: Toolbar, title: String, home_action: TOOLBAR_HOME_ACTION) {
        val activityView = requireActivity().window.decorView
        // Replaces the fullscreen flag that hideToolBarnStatusBar may have set.
        activityView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The toolbar's own title is blanked and the text goes into the toolbarTitle view inside
        // it.
        myToolbar.title = ""
        val mTitle = myToolbar.findViewById<View>(ResourceIds.toolbarTitle) as TextView
        mTitle.text = title

        val activity = requireActivity() as RootActivity
        activity.setSupportActionBar(myToolbar)

        // DRAWER leaves the action bar's home settings untouched. ACTIVE shows the menu icon with
        // the home button enabled, and BACK shows the back icon with the home button disabled.
        // NO_BUTTON and WITHOUT_BACK hide the home indicator.
        if (home_action != TOOLBAR_HOME_ACTION.DRAWER) {
            if (home_action == TOOLBAR_HOME_ACTION.ACTIVE) {
                val actionBar: ActionBar = activity.supportActionBar!!
                actionBar.setHomeAsUpIndicator(DrawableIds.menu)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(true)
            } else if (home_action == TOOLBAR_HOME_ACTION.BACK) {
                val actionBar: ActionBar = activity.supportActionBar!!
                actionBar.setHomeAsUpIndicator(DrawableIds.back)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(false)
            } else {
                val actionBar: ActionBar = activity.supportActionBar!!
                actionBar.setDisplayHomeAsUpEnabled(false)
                actionBar.setHomeButtonEnabled(false)
            }
        }
    }

    fun showToolBar() {
        val activityView = requireActivity().window.decorView
        val toolbar = activityView.findViewById<View>(ResourceIds.rootToolbar) as Toolbar
        toolbar.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Key under which the whole settings bundle is saved in instance state.
         */
        private const val SETTINGS = "settings"
    }
}
