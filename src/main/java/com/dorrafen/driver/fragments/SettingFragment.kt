/*
 * Shows a settings screen whose rows and three appearance tabs send their clicks to one onClick
 * handler, while onViewCreated sets up the text-to-speech switch and the dashboard row. The theme
 * choice and the speech state are kept as strings in PreferenceStore under PrefKeys.themeMode and
 * PrefKeys.ttsState. changeThemeStats reads the theme string back to paint the tabs, and after
 * each change the host activity is told to restyle through NightModeInterface. Moves to other
 * screens are posted as SwitchContentFragmentEvent on the default EventBus rather than made
 * directly. onAttach must store the listener, and onViewCreated must bind the layout, before any
 * click or resume uses them.
 */
package com.dorrafen.driver.fragments

import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds

import preferences.PreferenceStore

import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys

import org.greenrobot.eventbus.EventBus

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.FragmentSettingBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)

/**
 * Declares Void as its model type and acts as its own click listener, so every row and tab wired
 * in onViewCreated lands in onClick, which tells them apart by view id.
 */
class SettingFragment : ContentFragment<Void>(), View.OnClickListener {

    /**
     * Assigned only in onViewCreated; changeThemeStats, the click handlers and onResume all read
     * it, so none of them may run before the view is bound.
     */
    lateinit var binding: FragmentSettingBinding
    /**
     * Set in onViewCreated from the role and the dashboard preference; while it is false, a click
     * on the dashboard row is ignored.
     */
    private var dashboardSettingEnable = false
    /**
     * The attached host, checked in onAttach; it is called after each saved theme change so the
     * app can apply the new appearance.
     */
    private lateinit var listener: NightModeInterface

    /**
     * Contract the host context must meet for onAttach to succeed.
     */
    interface NightModeInterface {
        fun changeAppearance()
    }

    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    // Highlights the appearance tab that matches the saved theme mode.
    private fun changeThemeStats() {
        val themeMode = PreferenceStore.get(App.getAppContext()!!)
        val savedMode = themeMode?.getString(PrefKeys.themeMode)
        // Three-way choice on the stored mode: "1" marks modeOneTab, "0" or "default" marks
        // defaultModeTab, and any other value, "2" or a missing one included, marks modeTwoTab.
        // For example, a stored "2" or an unknown string falls to the last branch, so exactly one
        // tab is highlighted in every case.
        if (savedMode == "1") {
            binding.appearanceTab.defaultModeTab.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.unselectedTabBackground
                )
            binding.appearanceTab.modeOneTab.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.selectedTabBackground
                )
            binding.appearanceTab.modeTwoTab.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.unselectedTabBackground
                )
        } else if (savedMode == "0" || savedMode == "default") {
            binding.appearanceTab.defaultModeTab.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.selectedTabBackground
                )
            binding.appearanceTab.modeOneTab.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.unselectedTabBackground
                )
            binding.appearanceTab.modeTwoTab.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.unselectedTabBackground
                )
        } else {
            binding.appearanceTab.defaultModeTab.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.unselectedTabBackground
                )
            binding.appearanceTab.modeOneTab.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.unselectedTabBackground
                )
            binding.appearanceTab.modeTwoTab.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.selectedTabBackground
                )
        }
    }

    override fun getLayout(): Int {
        return LayoutIds.fragmentSetting
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with ClassCastException when the host does not implement the interface, so
        // later listener calls never reach an unset lateinit.
        if (context !is NightModeInterface) {
            throw ClassCastException(
                requireContext().toString()
                        + " must implement NightModeInterface."
            )
        } else {
            listener = context
        }
    }

    override fun onBackPressed(callback: BackPressCallback) {
        // Back always leads to MyProfileFragment by event, whichever screen opened this one.
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyProfileFragment::class.java))
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the hosting activity to be a RootActivity and throws
        // ClassCastException otherwise. The toolbar then gets the settings title and a back icon,
        // and the tabs are hidden.
        val rootActivity = activity as RootActivity
        showToolBar()
        val mToolBar = rootActivity.mToolBar
        val mToolBarTitle = resources.getString(StringIds.settingsTitle)
        rootActivity.setToolBar(mToolBar, mToolBarTitle, NavigationIcon.BACK, true)
        rootActivity.hideTabs()
    }

    /**
     * In-memory copy of PrefKeys.ttsState, "true" when speech is on and "default" when it is off;
     * the switch listener takes its direction from this value, not from the switch itself.
     */
    var currentState: String? = "default"

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.first_setting_layout -> {
                val preferences = PreferenceStore.get(App.getAppContext()!!)
                val curThemeMode = preferences.getString(PrefKeys.themeMode)
                // Acts only when the stored mode is one of the other three values. A click on the
                // mode already stored, or a stored value that none of these match, changes nothing
                // and does not notify the host.
                if (curThemeMode.equals("default", true)
                    || curThemeMode.equals("0", true)
                    || curThemeMode.equals("2", true)
                ) {
                    // Before the theme changes, ttsState is rewritten from currentState, so the
                    // stored speech setting matches what this screen last held.
                    preferences.putString(PrefKeys.ttsState, currentState)
                    preferences.putString(PrefKeys.themeMode, "1")
                    // The order matters: the new mode must be saved first because changeThemeStats
                    // reads it back from preferences, and only then is the host asked to restyle.
                    changeThemeStats()
                    listener.changeAppearance()
                }
            }

            ResourceIds.secondSettingLayout -> {
                // Navigates only when onViewCreated enabled the dashboard row; otherwise the click
                // does nothing.
                if (dashboardSettingEnable) EventBus.getDefault().post(
                    SwitchContentFragmentEvent.create(
                        DashboardSettingFragment::class.java
                    )
                )
            }

            ResourceIds.third_setting_layout -> {
                val preferences = PreferenceStore.get(App.getAppContext()!!)
                val curThemeMode = preferences.getString(PrefKeys.themeMode)
                // Same pattern as the first branch but writing "0". For example, a stored "2"
                // passes the check, "0" is saved, and changeThemeStats then marks defaultModeTab.
                if (curThemeMode.equals("1", true)
                    || curThemeMode.equals("default", true)
                    || curThemeMode.equals("2", true)
                ) {
                    preferences.putString(PrefKeys.ttsState, currentState)
                    preferences.putString(PrefKeys.themeMode, "0")
                    changeThemeStats()
                    listener.changeAppearance()
                }
            }

            ResourceIds.theme_mode_two_layout -> {
                val preferences = PreferenceStore.get(App.getAppContext()!!)
                val curThemeMode = preferences.getString(PrefKeys.themeMode)
                // Writes "2", so changeThemeStats falls to its last branch and marks modeTwoTab.
                if (curThemeMode.equals("default", true)
                    || curThemeMode.equals("0", true)
                    || curThemeMode.equals("1", true)
                ) {
                    preferences.putString(PrefKeys.ttsState, currentState)
                    preferences.putString(PrefKeys.themeMode, "2")
                    changeThemeStats()
                    listener.changeAppearance()
                }
            }

            ResourceIds.fourth_setting_layout -> {
                EventBus.getDefault().post(
                    SwitchContentFragmentEvent.create(
                        com.dorrafen.driver.fragments.DeleteAccountFragment::class.java
                    )
                )

            }

            ResourceIds.fifthSettingLayout -> {
                EventBus.getDefault().post(
                    SwitchContentFragmentEvent.create(
                        com.dorrafen.driver.fragments.NotificationSettingFragment::class.java
                    )
                )
            }
            ResourceIds.settingFirstSettingLayout -> {
                val userPreferences = PreferenceStore.get(requireContext())!!
                // The stored userId must be a numeric string, because toLong throws
                // NumberFormatException otherwise, before any event is posted.
                val userId = userPreferences.getString(PrefKeys.userId)

                val status = NetworkStatus.getStatus(requireActivity())
                // The password screen opens only on a Wi-Fi or mobile connection; any other status
                // shows an alert with just an OK button instead.
                if ((status
                            == NetworkStatus.WIFI
                            ) || (status == NetworkStatus.MOBILE)
                ) {
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(
                            ChangePasswordFragment::class.java
                        ).withModelObject(requireContext(), userId.toLong())
                    )

                } else {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(StringIds.message30),
                        getString(android.R.string.ok),
                        ""
                    )
                }


            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view, fills the row titles and wires every row and tab to onClick before
        // calling changeThemeStats, which needs the binding.
        binding = FragmentSettingBinding.bind(view)
        binding.firstSettingLayout.title.text = getString(StringIds.name66)
        binding.fourthSettingLayout.title.text = getString(StringIds.name19)
        binding.thirdSettingLayout.title.text = getString(StringIds.name65)
        binding.sixthSettingLayout.title.text = getString(StringIds.name404)
        binding.secondSettingLayout.title.text = getString(StringIds.name4)
        binding.fifthSettingLayout.title.text = getString(StringIds.name123)
        binding.firstSettingLayout.itemLayout.setOnClickListener(this)
        binding.fourthSettingLayout.itemLayout.setOnClickListener(this)
        binding.thirdSettingLayout.itemLayout.setOnClickListener(this)
        binding.sixthSettingLayout.itemLayout.setOnClickListener(this)
        binding.secondSettingLayout.itemLayout.setOnClickListener(this)
        binding.fifthSettingLayout.itemLayout.setOnClickListener(this)
        binding.appearanceTab.defaultModeTab.setOnClickListener(this)
        binding.appearanceTab.modeOneTab.setOnClickListener(this)
        binding.appearanceTab.modeTwoTab.setOnClickListener(this)
        changeThemeStats()
        // The sixth row shows a toggle in place of the navigation arrow.
        binding.sixthSettingLayout.toggleSwitch.visibility = View.VISIBLE
        binding.sixthSettingLayout.arrowIcon.visibility = View.GONE
        val applicationPreferences = PreferenceStore.get(App.getAppContext()!!)
        currentState = applicationPreferences.getString(PrefKeys.ttsState)
        // Only "true", compared without case, turns the switch on. "default" and everything else
        // mean off.
        var state: Boolean = applicationPreferences.getString(PrefKeys.ttsState).equals(
            "true",
            true
        )
        binding.sixthSettingLayout.toggleSwitch.isChecked = state
        binding.sixthSettingLayout.toggleSwitch.setOnClickListener {
            // The direction comes from currentState. When it reads "true", one tap turns speech
            // off at once and stores "default"; otherwise the confirmation dialog must be answered
            // first.
            state = currentState.equals("true", true)
            if (state) {
                state = false
                binding.sixthSettingLayout.toggleSwitch.isChecked = false
                currentState = "default"
                applicationPreferences.putString(PrefKeys.ttsState, "default")
            } else {
                val message = "By enabling this feature you will be able to listen to push notifications."
                // "Yes" stores "true" and checks the switch, while "No" stores "default" and
                // unchecks it, so either answer leaves the switch matching the stored value.
                Dialog.customAlertDialogDC(
                    requireActivity(),
                    message,
                    "Yes",
                    "No", "Text To Speech",
                    { dialog ->
                        dialog?.dismiss()
                        // currentState is read again on the next click, so it sees the confirmed
                        // value.
                        state = true
                        binding.sixthSettingLayout.toggleSwitch.isChecked = true
                        currentState = "true"
                        applicationPreferences.putString(PrefKeys.ttsState, "true")
                    }
                )
                { dialog ->
                    dialog?.dismiss()
                    state = false
                    binding.sixthSettingLayout.toggleSwitch.isChecked = false
                    currentState = "default"
                    applicationPreferences.putString(PrefKeys.ttsState, "default")
                }
            }
        }
        val appPreferences = PreferenceStore.get(requireActivity())!!
        val isDashboardReportSettingEnabled =
            appPreferences.getString(PrefKeys.dashboardSettingKey)
        val roleKey = applicationPreferences.getString(PrefKeys.roleKey)
        // Role "6", compared without case, always disables the dashboard row. For any other role,
        // the row is disabled only when dashboardSettingKey equals "false" ignoring case, and any
        // other value enables it. For example, role "3" with "FALSE" gives grey text, while role
        // "3" with "true" gives normal text and a working click.
        if (!roleKey.equals(
                "6",
                true
            )
        ) {
            if (isDashboardReportSettingEnabled.equals(
                    "false",
                    true
                )
            ) {
                dashboardSettingEnable = false
                // The grey text and arrow only show the disabled state; the flag set above is what
                // blocks navigation in onClick.
                binding.secondSettingLayout.title.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), ColorIds.disabledText
                    )
                )
                binding.secondSettingLayout.arrowIcon.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(), ColorIds.disabledText
                    )
                )
            } else {
                dashboardSettingEnable = true
                binding.secondSettingLayout.title.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), ColorIds.enabledText
                    )
                )
                binding.secondSettingLayout.arrowIcon.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(), ColorIds.enabledText
                    )
                )
            }
        } else {
            dashboardSettingEnable = false
            binding.secondSettingLayout.title.setTextColor(
                ContextCompat.getColor(
                    requireContext(), ColorIds.disabledText
                )
            )
            binding.secondSettingLayout.arrowIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(), ColorIds.disabledText
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The tabs are hidden again on every resume, and the switch is re-synced from the stored
        // ttsState so it shows the saved value rather than whatever was last drawn.
        val rootActivity = activity as RootActivity
        rootActivity.hideTabs()
        val applicationPreferences = PreferenceStore.get(App.getAppContext()!!)
        // The !! requires both the store and a stored ttsState to be non-null; a null here throws
        // NullPointerException.
        currentState = applicationPreferences?.getString(PrefKeys.ttsState)!!
        val state = currentState.equals(
            "true",
            true
        )
        binding.sixthSettingLayout.toggleSwitch.isChecked = state
    }

}
