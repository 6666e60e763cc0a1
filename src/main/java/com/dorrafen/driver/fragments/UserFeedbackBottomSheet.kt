/*
 * Shows a bottom sheet where the user picks a score from 1 to 10 on ten radio buttons, then
 * submits, asks to be reminded, or taps the title, and it saves the result in PreferenceStore. The
 * Int fields submit, remindMe and show are flags that the click handlers set to 1. onDestroy reads
 * them to decide whether the sheet was closed without any action. onViewCreated must fill
 * ratingButton before any click, because the two rating helpers index that list by score.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import preferences.PreferenceStore
import app.resources.DrawableIds
import app.resources.StringIds
import app.utils.PrefKeys
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrafen.driver.databinding.FragmentUserFeedbackBottomSheetBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.gateway.communication.CommunicationManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserFeedbackBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; every listener and helper reads it, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentUserFeedbackBottomSheetBinding
    private val communicationManager: CommunicationManager get() = CommunicationManager.getInstance()
    /**
     * Last score picked, from 1 to 10; 0 means no score yet, which the submit handler checks.
     */
    private var rating :Int=0
    /**
     * Filled with rating1 to rating10 in that order, so index i is the button for score i+1.
     */
    private var ratingButton: ArrayList<RadioButton> = ArrayList()
    /**
     * submit, remindMe and show start at 0 and are only ever set to 1, each by its own click
     * handler.
     */
    private var submit:Int=0
    private var remindMe:Int=0
    private var show:Int=0

    companion object {
        const val TAG = "UserFeedbackBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentUserFeedbackBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed without any action: remember the dismissal and its time
        if(submit==0 && remindMe==0 && show==0) {
            PreferenceStore.getInstance(requireContext())!!.putString(PrefKeys.dismissedKey(), "true")
            // This is the same pattern the remind-me handler uses, so both stored times have the
            // same text form.
            val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss",
                Locale.US
            )
            val date = Date()
            PreferenceStore.getInstance(requireContext())!!.putString(
                PrefKeys.dismissedAtKey(),
                dateFormat.format(date)
            )
        }
        // Runs whatever the flags are, so every close puts both state keys back to "default",
        // undoing the "open" written in onResume.
        PreferenceStore.getInstance(requireContext())!!.putString(
            PrefKeys.sessionStateKey(),
            "default"
        )
        PreferenceStore.getInstance(requireContext())!!.putString(
            PrefKeys.lastStateKey(),
            "default"
        )
    }
    override fun onResume() {
        super.onResume()
        PreferenceStore.getInstance(requireContext())!!.putString(
            PrefKeys.sessionStateKey(),
            "open"
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any earlier dismissal mark each time the view is created; in this class only
        // onDestroy without an action sets it to "true" again.
        PreferenceStore.getInstance(requireContext())!!.putString(PrefKeys.dismissedKey(), "default")
        ratingButton.add(binding.ratingTab.rating1)
        ratingButton.add(binding.ratingTab.rating2)
        ratingButton.add(binding.ratingTab.rating3)
        ratingButton.add(binding.ratingTab.rating4)
        ratingButton.add(binding.ratingTab.rating5)
        ratingButton.add(binding.ratingTab.rating6)
        ratingButton.add(binding.ratingTab.rating7)
        ratingButton.add(binding.ratingTab.rating8)
        ratingButton.add(binding.ratingTab.rating9)
        ratingButton.add(binding.ratingTab.rating10)
        // Each score handler fills the buttons up to its score, then clears the ones above it. For
        // score 4, setRatingValue(4) checks indices 0 to 3 and reSetRatingValue(4) unchecks
        // indices 9 down to 4.
        binding.ratingTab.rating1.setOnClickListener {
            rating=1
            setRatingValue(1)
            reSetRatingValue(1)
        }
        binding.ratingTab.rating2.setOnClickListener {
            rating=2
            setRatingValue(2)
            reSetRatingValue(2)
        }
        binding.ratingTab.rating3.setOnClickListener {
            rating=3
            setRatingValue(3)
            reSetRatingValue(3)
        }
        binding.ratingTab.rating4.setOnClickListener {
            rating=4
            setRatingValue(4)
            reSetRatingValue(4)
        }
        binding.ratingTab.rating5.setOnClickListener {
            rating=5
            setRatingValue(5)
            reSetRatingValue(5)
        }
        binding.ratingTab.rating6.setOnClickListener {
            rating=6
            setRatingValue(6)
            reSetRatingValue(6)
        }
        binding.ratingTab.rating7.setOnClickListener {
            rating=7
            setRatingValue(7)
            reSetRatingValue(7)
        }
        binding.ratingTab.rating8.setOnClickListener {
            rating=8
            setRatingValue(8)
            reSetRatingValue(8)
        }
        binding.ratingTab.rating9.setOnClickListener {
            rating=9
            setRatingValue(9)
            reSetRatingValue(9)
        }
        // Score 10 skips reSetRatingValue because no button lies above it; the range 9 downTo 10
        // would be empty anyway.
        binding.ratingTab.rating10.setOnClickListener {
            rating=10
            setRatingValue(10)
        }
        // Tapping the title counts as an action: it disables all three controls, so no later
        // submit or remind-me tap can happen.
        binding.titleText.setOnClickListener{
            show=1
            binding.titleText.isEnabled =false
            binding.positiveButton.isEnabled =false
            binding.negativeButton.isEnabled =false
        }
        // Remind-me locks the controls and stores the current time under remindMeAtKey, using the
        // day-month-year, 24-hour form that the dismissal time uses.
        binding.positiveButton.setOnClickListener {
            binding.titleText.isEnabled =false
            binding.positiveButton.isEnabled =false
            binding.negativeButton.isEnabled =false
            remindMe =1
            val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss",
                Locale.US
            )
            val date = Date()
            PreferenceStore.getInstance(requireContext())!!.putString(PrefKeys.remindMeAtKey(), dateFormat.format(date))
        }
        binding.negativeButton.setOnClickListener {
            // Set before the rating check, so even a tap that only brings up the prompt counts as
            // an action and stops onDestroy from recording a dismissal.
            submit=1
            // With no score, a prompt appears and the controls stay enabled, so the user can rate
            // and tap again; any exception from the dialog is swallowed.
            if(rating<=0 && show!=1) {
                try {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        "Please give your rating.",
                        getString(StringIds.pleaseGiveRating),
                        ""
                    )
                }catch (_: Exception){}
            }else{
                binding.titleText.isEnabled =false
                binding.positiveButton.isEnabled =false
                binding.negativeButton.isEnabled =false
            }
        }
    }

    // Unchecks every button from the last one down to the given index
    private fun reSetRatingValue(value:Int){
        // For value 1, indices 9 down to 1 are unchecked and only the first button stays checked;
        // for value 10 the range is empty.
        for (i in 9 downTo value){
            ratingButton[i].isChecked = false
        }
    }

    /**
     * Checks the first value buttons and colours them by band. Scores 1 to 3 use the low drawables
     * and 4 to 6 the mid ones, with a separate drawable for the first button. For score 5, index 0
     * gets midRatingFirst and indices 1 to 4 get midRatingRest. Buttons above the score keep the
     * background they had.
     */
    private fun setRatingValue(value:Int){
        for (i in 0 until value){
            ratingButton[i].isChecked = true
            if(value<=3){
                if(i==0) {
                    ratingButton[i].background = ContextCompat.getDrawable(requireContext(),
                        DrawableIds.lowRatingFirst
                    )
                }else{
                    ratingButton[i].background = ContextCompat.getDrawable(requireContext(),
                        DrawableIds.lowRatingRest
                    )
                }
            }else if(value<=6){
                if(i==0) {
                    ratingButton[i].background = ContextCompat.getDrawable(requireContext(),
                        DrawableIds.midRatingFirst
                    )
                }else{
                    ratingButton[i].background = ContextCompat.getDrawable(requireContext(),
                        DrawableIds.midRatingRest
                    )
                }
            }else{
                if(i==9){
                }else{
                    ratingButton[i].background = ContextCompat.getDrawable(requireContext(),
                        DrawableIds.highRating
                    )
                }
            }
        }
    }
}
