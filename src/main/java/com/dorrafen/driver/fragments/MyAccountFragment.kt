/*
 * Shows the driver's account menu as a list of titled rows. Each tap posts a
 * SwitchContentFragmentEvent on the default EventBus, so the actual navigation is left to
 * whichever subscriber handles that event. Setup runs in two stages: onInjectionHappened
 * configures the RootActivity toolbar, then onViewCreated binds the layout, fills in row titles
 * and icons, and attaches click listeners. Profile, notification settings and account deletion
 * open at once, while the other rows first require a Wi-Fi or mobile connection.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import org.greenrobot.eventbus.EventBus
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentMyAccountBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false,
        transition = FragmentConfiguration.Transition.None)
class MyAccountFragment : ContentFragment<Void>() {
    var mimeType: String? = null

    override fun getLayout(): Int {
        return LayoutIds.fragment_my_account
    }

    private lateinit var binding: FragmentMyAccountBinding
    /**
     * Back closes the whole hosting activity rather than returning to an earlier fragment.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        requireActivity().finish()
    }

    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
        // The unchecked cast throws ClassCastException if this fragment is hosted by anything
        // other than RootActivity.
        val activity = activity as RootActivity
        showToolBar()
        val mToolBar = activity.mToolBar
        // The toolbar title comes from a string resource, and the drawer icon replaces a back
        // arrow.
        activity.setToolBar(mToolBar, resources.getString(StringIds.my_account),
                NavigationIcon.DRAWER)
        mAppUtils = AppUtils.getOrCreate(activity)
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume so the toolbar and tabs are shown again whenever this screen
        // returns to the front.
        showToolBar()
        (activity as RootActivity).visibleTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and only assigned here, so touching it before onViewCreated throws
        // UninitializedPropertyAccessException.
        binding = FragmentMyAccountBinding.bind(view)
        binding.documentsItem.title.text = "Profile"
        binding.bankItem.title.text = "Notification Settings"
        binding.personalInfoItem.title.text = "About Example Cabs"
        binding.vehicleItem.title.text = "Contact"
        binding.termsItem.title.text = "Privacy Policy"
        binding.privacyItem.title.text = "Terms & Conditions"
        binding.supportItem.title.text = "Help & Support"

        // Only these four rows get an icon set in code; the remaining rows keep whatever their
        // layout provides.
        binding.documentsItem.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                DrawableIds.ic_profile))
        binding.bankItem.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                DrawableIds.ic_notification))
        binding.personalInfoItem.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                DrawableIds.ic_about))
        binding.vehicleItem.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                DrawableIds.ic_contact))

        // Each row gets its own listener instance, but the listener holds no state, so sharing one
        // instance would behave the same.
        binding.documentsItem.container.setOnClickListener(OnItemCLickListener())
        binding.personalInfoItem.container.setOnClickListener(OnItemCLickListener())
        binding.supportItem.container.setOnClickListener(OnItemCLickListener())
        binding.privacyItem.container.setOnClickListener(OnItemCLickListener())
        binding.termsItem.container.setOnClickListener(OnItemCLickListener())
        binding.bankItem.container.setOnClickListener(OnItemCLickListener())
        binding.vehicleItem.container.setOnClickListener(OnItemCLickListener())
        binding.deleteAccountItem.container.setOnClickListener(OnItemCLickListener())
    }

    /**
     * The class is inner so it can reach the fragment's activity, requireActivity and getString.
     */
    private inner class OnItemCLickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // The destination is chosen by comparing the tapped view's id with container ids from
            // the layout, not by which binding row was wired.
            if (view.id == ResourceIds.profile_container) {
                EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyProfileFragment::class.java))
            } else if (view.id == ResourceIds.notification_container) {
                // The extra "CALL" = "Account" travels with the event through withFragmentSettings
                // for the notification screen to read.
                val bundle = Bundle()
                bundle.putString("CALL", "Account")
                EventBus.getDefault().post(SwitchContentFragmentEvent.create(NotificationSettingFragment::class.java).withFragmentSettings(bundle))
            } else if (view.id == ResourceIds.delete_account_container) {
                EventBus.getDefault().post(SwitchContentFragmentEvent.create(DeleteAccountFragment::class.java))
            } else {
                // The remaining items are only opened with a wifi or mobile connection
                val netWorkType = NetworkStatus.getStatus(activity)
                // Any other status, including no connection at all, falls through to the alert
                // dialog.
                if (netWorkType == NetworkStatus.WIFI || netWorkType == NetworkStatus.MOBILE) {
                    // A tapped id that matches none of these branches does nothing.
                    when (view.id) {
                        ResourceIds.help_support_container -> {
                            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HelpSupportFragment::class.java))
                        }
                        ResourceIds.terms_container -> {
                            EventBus.getDefault().post(SwitchContentFragmentEvent.create(TermsConditionFragment::class.java))
                        }
                        ResourceIds.about_container -> {
                            EventBus.getDefault().post(SwitchContentFragmentEvent.create(AboutLeapFragment::class.java))
                        }
                        ResourceIds.privacy_container -> {
                            EventBus.getDefault().post(SwitchContentFragmentEvent.create(PrivacyPolicyFragment::class.java))
                        }
                        ResourceIds.contact_container -> {
                            EventBus.getDefault().post(SwitchContentFragmentEvent.create(ContactUsFragment::class.java))
                        }
                    }
                } else {
                    // Shows a dialog that only informs the user, with an OK button and an empty
                    // final argument.
                    Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.network_not_available), getString(android.R.string.ok), "")
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no setup bundle.
         */
        fun newInstance(): MyAccountFragment {
            return MyAccountFragment()
        }
    }
}
