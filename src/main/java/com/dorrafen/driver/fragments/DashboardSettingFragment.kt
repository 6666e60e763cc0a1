/*
 * Lets the driver choose which dashboard cards to show and saves their numeric ids as a JSON list
 * in the preference store. onViewCreated reads that list, falling back to cards 0, 1 and 4 when
 * parsing throws, marks each listed card as selected and adds it to maxCount. onClick toggles a
 * card's select and unselect icons and background, adjusts maxCount and calls buttonEnable, which
 * allows saving only when at least three counted cards are selected. saveSettings rebuilds the
 * list from which select icons are visible, so icon visibility is the state that gets persisted.
 * The offer card can only be toggled while the offer-enabled preference reads "true".
 */
package com.dorrafen.driver.fragments

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.PrefKeys
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.FragmentDashboardSettingBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.DashboardModel
import com.google.gson.Gson

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = true,
    transition = FragmentConfiguration.Transition.None
)
class DashboardSettingFragment : ContentFragment<Void>(), View.OnClickListener {

    // Number of counted dashboard cards currently selected; saving needs at least 3.
    private var maxCount = 0
    private lateinit var binding: FragmentDashboardSettingBinding

    override fun getLayout(): Int =
        LayoutIds.fragment_dashboard_setting

    override fun onBackPressed(callback: BackPressCallback) {
        // Back is handled by posting the same SettingFragment switch event on the default EventBus
        // that the back button click posts.
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(SettingFragment::class.java))
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as RootActivity).apply {
            hideTabs()
            setToolBar(
                mToolBar,
                this@DashboardSettingFragment.resources.getString(StringIds.dashboard_settings),
                NavigationIcon.BACK,
                true
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDashboardSettingBinding.bind(view)
        // An amount must be stored: if the store or the value is null, the !! on the next line
        // throws NullPointerException.
        val amount = PreferenceStore.getInstance(requireContext())?.getString(PrefKeys.amountKey())
        binding.amountText.text = "${requireActivity().getString(StringIds.amount_prefix)}${twoDecimal(amount!!)}"
        val items: ArrayList<DashboardModel>? = try {
            val savedItemsJson = PreferenceStore.getInstance(requireContext())
                ?.getString(PrefKeys.dashboardItemsKey())
            val type = object : TypeToken<ArrayList<DashboardModel>>() {}.type
            // When nothing is stored, Gson returns null for a null string, so items is null and no
            // card starts selected; text that is not a JSON array, such as the "default" marker,
            // throws and lands in the catch.
            Gson().fromJson<Any?>(savedItemsJson, type) as ArrayList<DashboardModel>?
        } catch (e: Exception) {
            // Fall back to the default cards when nothing valid is stored
            val list = arrayListOf(
                DashboardModel(0),
                DashboardModel(1),
                DashboardModel(4)
            )
            val json = Gson().toJson(list)
            // The fallback is written back only when the stored value is "default" in any letter
            // case; any other unparseable value stays stored, so the fallback is rebuilt on every
            // open.
            if (PreferenceStore.getInstance(
                    requireContext()
                )?.getString(PrefKeys.dashboardItemsKey()).equals(
                    "default",
                    ignoreCase = true
                )
            ) {
                PreferenceStore.getInstance(requireContext())?.putString(PrefKeys.dashboardItemsKey(), json)
            }
            list
        }
        // This runs before the items loop, so a stored card 3 then overrides the offer icons set
        // here, even when the offer is locked.
        if (PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.offerEnabledKey()).equals(
                "true", ignoreCase = true
            )
        ) {
            binding.offerLocked.visibility = View.INVISIBLE
            binding.offerUnselect.visibility = View.VISIBLE
            binding.offerSelect.visibility = View.INVISIBLE
        } else {
            binding.offerLocked.visibility = View.VISIBLE
            binding.offerUnselect.visibility = View.INVISIBLE
            binding.offerSelect.visibility = View.INVISIBLE
        }
        // Ids map to cards as 0 earning, 1 pending, 2 notice, 3 offer, 4 job; other ids are
        // ignored. Notice is marked selected but never counted. For the default list [0, 1, 4],
        // earning, pending and job are selected and maxCount ends at 3. A duplicate id counts
        // again, so [0, 0, 1] also gives 3.
        if (items != null) {
            for (item in items) {
                when (item.visibleItem) {
                    0 -> {
                        binding.earningSelect.visibility = View.VISIBLE
                        binding.earningUnselect.visibility = View.INVISIBLE
                        binding.earningLayout.background =
                            ContextCompat.getDrawable(requireContext(), DrawableIds.bg_selected)
                        maxCount += 1
                    }

                    1 -> {
                        binding.pendingSelect.visibility = View.VISIBLE
                        binding.pendingUnselect.visibility = View.INVISIBLE
                        binding.pendingLayout.background =
                            ContextCompat.getDrawable(requireContext(), DrawableIds.bg_selected)
                        maxCount += 1
                    }

                    2 -> {
                        binding.noticeSelect.visibility = View.VISIBLE
                        binding.noticeUnselect.visibility = View.INVISIBLE
                        binding.noticeLayout.background =
                            ContextCompat.getDrawable(requireContext(), DrawableIds.bg_selected)
                    }

                    3 -> {
                        binding.offerSelect.visibility = View.VISIBLE
                        binding.offerUnselect.visibility = View.INVISIBLE
                        binding.offerLayout.background =
                            ContextCompat.getDrawable(requireContext(), DrawableIds.bg_selected)
                        maxCount += 1
                    }

                    4 -> {
                        binding.jobSelect.visibility = View.VISIBLE
                        binding.jobUnselect.visibility = View.INVISIBLE
                        binding.jobLayout.background =
                            ContextCompat.getDrawable(requireContext(), DrawableIds.bg_selected)
                        maxCount += 1
                    }

                    else -> {}
                }
            }
        }
        // Every tappable area uses this fragment as its listener, and onClick tells them apart by
        // view id.
        binding.pendingLayout.setOnClickListener(this)
        binding.jobLayout.setOnClickListener(this)
        binding.noticeLayout.setOnClickListener(this)
        binding.offerLayout.setOnClickListener(this)
        binding.earningLayout.setOnClickListener(this)
        binding.textLayout.setOnClickListener(this)
        binding.modeLayout.setOnClickListener(this)
        binding.availableLayout.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
    }

    /**
     * Each card's selected state is read from whether its select icon is visible; no separate flag
     * is kept.
     */
    override fun onClick(view: View) {
        if (view.id == ResourceIds.pending_layout) {
            if (binding.pendingSelect.visibility == View.VISIBLE) {
                binding.pendingUnselect.visibility = View.VISIBLE
                binding.pendingSelect.visibility = View.INVISIBLE
                binding.pendingLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_unselected)
                maxCount -= 1
            } else {
                binding.pendingUnselect.visibility = View.INVISIBLE
                binding.pendingSelect.visibility = View.VISIBLE
                binding.pendingLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_selected)
                maxCount += 1
            }
            buttonEnable()
        } else if (view.id == ResourceIds.notice_layout) {
            if (binding.noticeSelect.visibility == View.VISIBLE) {
                binding.noticeUnselect.visibility = View.VISIBLE
                binding.noticeSelect.visibility = View.INVISIBLE
                binding.noticeLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_unselected)
            } else {
                binding.noticeUnselect.visibility = View.INVISIBLE
                binding.noticeSelect.visibility = View.VISIBLE
                binding.noticeLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_selected)
            }
            buttonEnable()
        } else if (view.id == ResourceIds.offer_layout) {
            // The preference is reread on every tap, so a change made elsewhere applies without
            // reopening the screen.
            if (PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.offerEnabledKey())
                    .equals("true", ignoreCase = true)
            ) {
                binding.offerLocked.visibility = View.INVISIBLE
                if (binding.offerSelect.visibility == View.VISIBLE) {
                    binding.offerUnselect.visibility = View.VISIBLE
                    binding.offerSelect.visibility = View.INVISIBLE
                    binding.offerLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_unselected)
                    maxCount -= 1
                } else {
                    binding.offerUnselect.visibility = View.INVISIBLE
                    binding.offerSelect.visibility = View.VISIBLE
                    binding.offerLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_selected)
                    maxCount += 1
                }
            } else {
                // When locked, both offer icons are hidden without touching maxCount or the
                // background. If offerSelect was visible before, the offer is left out of the save
                // but is still counted.
                binding.offerLocked.visibility = View.VISIBLE
                binding.offerUnselect.visibility = View.INVISIBLE
                binding.offerSelect.visibility = View.INVISIBLE
            }
            buttonEnable()
        } else if (view.id == ResourceIds.earning_layout) {
            if (binding.earningSelect.visibility == View.VISIBLE) {
                binding.earningUnselect.visibility = View.VISIBLE
                binding.earningSelect.visibility = View.INVISIBLE
                binding.earningLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_unselected)
                maxCount -= 1
            } else {
                binding.earningUnselect.visibility = View.INVISIBLE
                binding.earningSelect.visibility = View.VISIBLE
                binding.earningLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_selected)
                maxCount += 1
            }
            buttonEnable()
        } else if (view.id == ResourceIds.job_layout) {
            if (binding.jobSelect.visibility == View.VISIBLE) {
                binding.jobUnselect.visibility = View.VISIBLE
                binding.jobSelect.visibility = View.INVISIBLE
                binding.jobLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_unselected)
                maxCount -= 1
            } else {
                binding.jobUnselect.visibility = View.INVISIBLE
                binding.jobSelect.visibility = View.VISIBLE
                binding.jobLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_selected)
                maxCount += 1
            }
            buttonEnable()
        } else if (view.id == ResourceIds.text_layout) {
            // The text, mode and available rows only toggle their select icon; they affect neither
            // maxCount nor the saved list.
            if (binding.textSelect.visibility == View.VISIBLE) {
                binding.textSelect.visibility = View.INVISIBLE
            } else {
                binding.textSelect.visibility = View.VISIBLE
            }
        } else if (view.id == ResourceIds.mode_layout) {
            if (binding.modeSelect.visibility == View.VISIBLE) {
                binding.modeSelect.visibility = View.INVISIBLE
            } else {
                binding.modeSelect.visibility = View.VISIBLE
            }
        } else if (view.id == ResourceIds.available_layout) {
            if (binding.availableSelect.visibility == View.VISIBLE) {
                binding.availableSelect.visibility = View.INVISIBLE
            } else {
                binding.availableSelect.visibility = View.VISIBLE
            }
        } else if (view.id == ResourceIds.back_button) {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(SettingFragment::class.java))
        } else if (view.id == ResourceIds.save_button) {
            saveSettings()
        }
    }

    /**
     * Shows the warning and disables saving below three counted cards. With maxCount at 2 the
     * warning is visible and the button is off; one more counted card brings it to 3 and enables
     * saving.
     */
    private fun buttonEnable() {
        if (maxCount >= 3) {
            binding.minSelectionWarning.visibility = View.GONE
            binding.saveButton.isEnabled = true
            binding.saveButton.isFocusable = true
        } else {
            binding.minSelectionWarning.visibility = View.VISIBLE
            binding.saveButton.isEnabled = false
            binding.saveButton.isFocusable = false
        }
    }

    /**
     * Ids are added in the fixed order 0 to 4, whatever the stored order was. With earning, notice
     * and job visible, the saved list is [0, 2, 4]. The list is built without checking maxCount;
     * the only guard is the enabled state that buttonEnable sets on the save button.
     */
    private fun saveSettings() {
        val items = ArrayList<DashboardModel>()
        if (binding.earningSelect.visibility == View.VISIBLE) {
            items.add(DashboardModel(0))
        }
        if (binding.pendingSelect.visibility == View.VISIBLE) {
            items.add(DashboardModel(1))
        }
        if (binding.noticeSelect.visibility == View.VISIBLE) {
            items.add(DashboardModel(2))
        }
        if (binding.offerSelect.visibility == View.VISIBLE) {
            items.add(DashboardModel(3))
        }
        if (binding.jobSelect.visibility == View.VISIBLE) {
            items.add(DashboardModel(4))
        }
        PreferenceStore.getInstance(requireContext())?.putString(PrefKeys.dashboardItemsKey(),
            Gson().toJson(items))
        // The application context is used, so the toast does not depend on this fragment still
        // being attached.
        Toast.makeText(App.getAppContext(), "Dashboard Settings changes updated", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Pads the text to two decimal places by appending zeros, without rounding or truncating.
     * Examples: "12" gives "12.00", "12." gives "12.00", "12.5" gives "12.50", "12.345" stays as
     * it is. Only the part after the first dot is checked, so "1.2.3" gives "1.2.30", and an empty
     * string gives ".00".
     */
    private fun twoDecimal(value: String): String {
        var valuesss = value
        try {
            if (valuesss.contains(".", ignoreCase = true)) {
                if (valuesss.split(".")[1].isNotEmpty()) {
                    if (valuesss.split(".")[1].length == 1) {
                        valuesss += "0"
                    }
                } else {
                    valuesss += "00"
                }
            } else {
                valuesss += ".00"
            }
        } catch (_: Exception) {
        }
        return valuesss
    }
}
