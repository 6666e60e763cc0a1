/*
 * Builds and shows the app's modal dialogs: confirmations with one or two buttons, an HTML
 * message, a delete notice, a partner terms page in a WebView, a trip note card and a list of
 * passengers at a stop. Every public method follows the same order: create an AlertDialog.Builder
 * with a theme from AppConfig, inflate a layout, create and show the dialog, then look up views
 * inside the inflated view, fill them in and attach click listeners. Some methods store their
 * builder and dialog in the object's shared fields, so a later call to a method that uses the same
 * field replaces the reference. Each method catches any Exception and only prints it, so a failure
 * partway through can leave a shown dialog with some views unset.
 */
package com.dorrafen.driver.fragments.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import app.resources.AppConfig
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import preferences.PreferenceStore
import app.utils.NetworkStatus
import app.utils.PrefKeys

import com.dorrafen.driver.adapter.SharedPassengerAdapter3
import com.dorrafen.driver.app.App
import com.dorrafen.driver.extension.loadAwsImageCache
import com.dorrafen.driver.model.SharedPassenger
import com.dorrafen.driver.model.SharedPassengerRes
import com.dorrafen.driver.model.response.TripDetailsResponse
import com.dorrafen.driver.view.customview.SquaredImageView

object Dialog {
    /**
     * Builder and dialog pairs kept between calls: dialogBuilder and alertDialog belong to
     * termsAndCondition, dialogBuilderDialog and alertDialogDialog to customAlertDialog,
     * dialogBuilderHtmlDialog and alertDialogHtmlDialog to customAlertDialogHtml, and
     * noteDialogBuilder and noteDialog to noteDialog.
     */
    var dialogBuilder: AlertDialog.Builder? = null
    var dialogBuilderDialog: AlertDialog.Builder? = null
    /**
     * customAlertDialogDC and customAlertDialogNoAction share this builder and alertDialogNote, so
     * opening either one first dismisses whichever of the two is still showing.
     */
    var dialogBuilderNote: AlertDialog.Builder? = null
    var dialogBuilderHtmlDialog: AlertDialog.Builder? = null
    var noteDialogBuilder: AlertDialog.Builder? = null
    var alertDialog: AlertDialog? = null
    var alertDialogDialog: AlertDialog? = null
    var noteDialog: AlertDialog? = null
    var alertDialogNote: AlertDialog? = null
    var alertDialogHtmlDialog: AlertDialog? = null

    /**
     * Callbacks for cancellationWarningDialog: complete receives the reason passed to that method,
     * and customerNoShow receives its jobId.
     */
    interface CancellationWarning {
        fun complete(reason: Int)
        fun customerNoShow(jobId: Long)
    }

    /**
     * Callbacks that enrouteStopDetails forwards from the passenger list adapter. Each call is
     * made before that dialog is dismissed.
     */
    interface StopPassengerCallback {
        fun onCallStop(passenger: SharedPassenger)
        fun onMessageStop(passenger: SharedPassenger)
    }

    /**
     * Shows a non-cancelable warning with two buttons. Each button calls its CancellationWarning
     * method and then dismisses the dialog. The dialog is held only in a local variable, so no
     * other method can reach or dismiss it.
     */
    fun cancellationWarningDialog(context: Activity, jobId: Long, reason: Int, cancellationWarning: CancellationWarning) {
        try {
            val builder = AlertDialog.Builder(context, AppConfig.dialogTheme)
            val dialogView = context.layoutInflater.inflate(LayoutIds.dialogCancellationWarning, null)
            builder.setView(dialogView)
            val alertDialog = builder.create()
            // With cancelable false, the back key and taps outside the dialog do not close it, so
            // only the two buttons can close it.
            alertDialog.setCancelable(false)
            alertDialog.show()
            // The buttons are looked up in the inflated dialogView, which already exists before
            // show(), so wiring them after show() still works.
            val complete = dialogView.findViewById<Button>(ResourceIds.completeButton)
            val no_show = dialogView.findViewById<Button>(ResourceIds.noShowButton)

            complete.setOnClickListener {
                cancellationWarning.complete(reason)
                alertDialog.dismiss()
            }
            no_show.setOnClickListener {
                cancellationWarning.customerNoShow(jobId)
                alertDialog.dismiss()
            }

        } catch (e: Exception) {
            // If an exception is thrown after show(), the dialog stays on screen without
            // listeners, and it cannot be cancelled.
            e.printStackTrace()
        }
    }


    /**
     * Shows a two-button confirmation with a plain-text message and caller-supplied button labels.
     * Both callbacks run after the dialog has already been dismissed, and each receives that
     * dialog, which may be null only if create() returned null.
     */
    fun customAlertDialog(context: Activity, message: String, positive: String, negative: String,onPositiveDialog: (AlertDialog?) -> Unit, onNegativeDialog: (AlertDialog?) -> Unit) {
        try{
            // Each call replaces the shared builder and dialog fields. A dialog from an earlier
            // call is not dismissed here and stays open alongside the new one.
            dialogBuilderDialog = AlertDialog.Builder(context, AppConfig.dialogTheme)
            val dialogView = context.layoutInflater.inflate(LayoutIds.dialogCustomAlert, null)
            dialogBuilderDialog?.setView(dialogView)
            alertDialogDialog = dialogBuilderDialog?.create()
            alertDialogDialog?.setCancelable(false)
            alertDialogDialog?.show()

            val ok = dialogView.findViewById<Button>(ResourceIds.positiveButton)
            val details = dialogView.findViewById<TextView>(ResourceIds.dialogMessage)
            details.text = message
            val cancel = dialogView.findViewById<Button>(ResourceIds.negativeButton)
            ok.text = positive
            cancel.text = negative

            // Each button closes the dialog built in this call, then hands it to its callback.
            val dialog = alertDialogDialog
            ok.setOnClickListener {
                dialog?.dismiss()
                onPositiveDialog(dialog)
            }
            cancel.setOnClickListener {
                dialog?.dismiss()
                onNegativeDialog(dialog)
            }



        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Same flow as customAlertDialog, but uses its own layout and shared fields, and renders the
     * message as HTML.
     */
    fun customAlertDialogHtml(context: Activity, message: String, positive: String, negative: String,onPositiveDialog: (AlertDialog?) -> Unit, onNegativeDialog: (AlertDialog?) -> Unit) {
        try{
            dialogBuilderHtmlDialog = AlertDialog.Builder(context, AppConfig.dialogTheme)
            val dialogView = context.layoutInflater.inflate(LayoutIds.dialogCustomAlertHtml, null)
            dialogBuilderHtmlDialog?.setView(dialogView)
            alertDialogHtmlDialog = dialogBuilderHtmlDialog?.create()
            alertDialogHtmlDialog?.setCancelable(false)
            alertDialogHtmlDialog?.show()

            val ok = dialogView.findViewById<Button>(ResourceIds.positiveButton)
            val details = dialogView.findViewById<TextView>(ResourceIds.dialogMessage)
            // Html.fromHtml turns tags in message into styled text. For example, "<b>Note</b>
            // text" shows "Note" in bold followed by plain " text".
            details.text = Html.fromHtml(message)
            val cancel = dialogView.findViewById<Button>(ResourceIds.negativeButton)
            ok.text = positive
            cancel.text = negative

            // Capturing the dialog in a local means a later call that overwrites
            // alertDialogHtmlDialog cannot redirect these listeners to a different dialog.
            val dialog = alertDialogHtmlDialog
            ok.setOnClickListener {
                dialog?.dismiss()
                onPositiveDialog(dialog)
            }
            cancel.setOnClickListener {
                dialog?.dismiss()
                onNegativeDialog(dialog)
            }



        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Confirmation that switches between one and two buttons depending on whether negative is
     * empty. It can show an optional title, and it closes any dialog still held in alertDialogNote
     * first.
     */
    fun customAlertDialogDC(context: Activity, message: String, positive: String, negative: String,title:String?=null,onPositiveDialog: (AlertDialog?) -> Unit, onNegativeDialog: (AlertDialog?) -> Unit) {
        try{
            // If alertDialogNote is already open, dismiss it before showing a new dialog
            alertDialogNote?.dismiss()
            dialogBuilderNote = AlertDialog.Builder(context, AppConfig.dialogTheme)
            val dialogView = context.layoutInflater.inflate(LayoutIds.dialogCustomAlert, null)
            dialogBuilderNote?.setView(dialogView)
            alertDialogNote = dialogBuilderNote?.create()
            alertDialogNote?.setCancelable(false)
            alertDialogNote?.show()
            val oneButton = dialogView.findViewById<LinearLayout>(ResourceIds.oneButtonLayout)
            val twoButton = dialogView.findViewById<LinearLayout>(ResourceIds.twoButtonLayout)
            val titleDC = dialogView.findViewById<TextView>(ResourceIds.dialogTitle)
            // When title is null, the title view keeps whatever visibility and text the layout
            // gives it.
            if (title != null) {
                titleDC.visibility = View.VISIBLE
                titleDC.text = title
            }

            // The positive callback attaches to a different button depending on the layout. With
            // negative "" and positive "OK", the single okButton shows "OK" and fires
            // onPositiveDialog. With negative "Cancel", positiveButton fires it and negativeButton
            // fires onNegativeDialog.
            val ok = dialogView.findViewById<Button>(if (negative.isEmpty()) ResourceIds.okButton else ResourceIds.positiveButton)
            val details = dialogView.findViewById<TextView>(ResourceIds.dialogMessage)
            details.text = message
            val cancel = dialogView.findViewById<Button>(ResourceIds.negativeButton)
            ok.text = positive
            cancel.text = negative

            // INVISIBLE rather than GONE keeps the hidden button row's space in the layout. The
            // cancel button still receives its empty text, but it sits in the hidden row.
            if (negative.isEmpty()) {
                oneButton.visibility = View.VISIBLE
                twoButton.visibility = View.INVISIBLE
            }else{
                oneButton.visibility = View.INVISIBLE
                twoButton.visibility = View.VISIBLE

            }

            // Both listeners act on the dialog captured here, even if alertDialogNote is later
            // replaced by another call.
            val dialog = alertDialogNote
            ok.setOnClickListener {
                dialog?.dismiss()
                onPositiveDialog(dialog)
            }
            cancel.setOnClickListener {
                dialog?.dismiss()
                onNegativeDialog(dialog)
            }



        }catch (e : Exception){
            e.printStackTrace()
            // Any failure closes the partly built dialog held in alertDialogNote, so a
            // non-cancelable dialog is not left on screen.
            alertDialogNote?.dismiss()
        }
    }

    /**
     * Variant of customAlertDialogDC where only the single okButton runs a callback. In the
     * two-button layout, both buttons just dismiss. The default onOkDialog does nothing.
     */
    fun customAlertDialogNoAction(context: Activity, message: String, positive: String, negative: String,title:String?=null,onOkDialog: (AlertDialog?) -> Unit={0}) {
        try{
            // If alertDialogNote is already open, dismiss it before showing a new dialog
            alertDialogNote?.dismiss()
            dialogBuilderNote = AlertDialog.Builder(context, AppConfig.dialogTheme)
            val dialogView = context.layoutInflater.inflate(LayoutIds.dialogCustomAlert, null)
            dialogBuilderNote?.setView(dialogView)
            alertDialogNote = dialogBuilderNote?.create()
            alertDialogNote?.setCancelable(false)
            alertDialogNote?.show()
            val oneButton = dialogView.findViewById<LinearLayout>(ResourceIds.oneButtonLayout)
            val twoButton = dialogView.findViewById<LinearLayout>(ResourceIds.twoButtonLayout)
            val ok = dialogView.findViewById<Button>(ResourceIds.okButton)
            val titleDC = dialogView.findViewById<TextView>(ResourceIds.dialogTitle)
            if (title != null) {
                titleDC.visibility = View.VISIBLE
                titleDC.setText(title)
            }

            val positive1 = dialogView.findViewById<Button>(ResourceIds.positiveButton)
            val details = dialogView.findViewById<TextView>(ResourceIds.dialogMessage)
            details.text = message
            val negative1 = dialogView.findViewById<Button>(ResourceIds.negativeButton)
            positive1.text = positive
            negative1.text = negative

            if (negative.isEmpty()) {
                oneButton.visibility = View.VISIBLE
                twoButton.visibility = View.INVISIBLE
            }else{
                oneButton.visibility = View.INVISIBLE
                twoButton.visibility = View.VISIBLE

            }

            // The two-button row never calls onOkDialog. Both its buttons only close the dialog.
            positive1.setOnClickListener {
                alertDialogNote?.dismiss()
            }
            // This listener reads alertDialogNote when the button is clicked, not when the dialog
            // is built. It therefore passes and dismisses whichever dialog the shared field holds
            // at that moment. The callback runs before the dismiss.
            ok.setOnClickListener {
                onOkDialog(alertDialogNote)
                alertDialogNote?.dismiss()

            }
            negative1.setOnClickListener {
                alertDialogNote?.dismiss()
            }



        }catch (e : Exception){
            e.printStackTrace()
            alertDialogNote?.dismiss()
        }
    }

    /**
     * Confirmation whose single okButton runs onOkDialog but does not close the dialog, so the
     * callback must dismiss it. The two-button row's buttons only dismiss.
     */
    fun customAlertDialogAction(context: Activity, message: String, positive: String, negative: String,onOkDialog: (AlertDialog?) -> Unit) {
        try{
            val builder = AlertDialog.Builder(context, AppConfig.dialogTheme)
            val dialogView = context.layoutInflater.inflate(LayoutIds.dialogCustomAlert, null)
            builder.setView(dialogView)
            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.show()
            val oneButton = dialogView.findViewById<LinearLayout>(ResourceIds.oneButtonLayout)
            val twoButton = dialogView.findViewById<LinearLayout>(ResourceIds.twoButtonLayout)

            val ok = dialogView.findViewById<Button>(ResourceIds.okButton)
            val details = dialogView.findViewById<TextView>(ResourceIds.dialogMessage)
            details.text = message

            // This button does not call dismiss(). Unless onOkDialog closes the dialog, it stays
            // open, because it is not cancelable.
            ok.setOnClickListener {
                onOkDialog(alertDialog)
            }

            val okDialog = dialogView.findViewById<Button>(ResourceIds.positiveButton)
            val cancel = dialogView.findViewById<Button>(ResourceIds.negativeButton)
            okDialog.text = positive
            cancel.text = negative

            // Same layout switch as customAlertDialogDC. An empty negative shows only the okButton
            // row.
            if (negative.isEmpty()) {
                oneButton.visibility = View.VISIBLE
                twoButton.visibility = View.INVISIBLE
            }else{
                oneButton.visibility = View.INVISIBLE
                twoButton.visibility = View.VISIBLE

            }

            okDialog.setOnClickListener {
                alertDialog.dismiss()
            }
            cancel.setOnClickListener {
                alertDialog.dismiss()
            }



        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Single-button notice in which the message is written into the dialogTitle view, and OK only
     * dismisses the dialog.
     */
    fun customDeleteAlertDialog(context: Activity, message: String) {
        try{
            val builder = AlertDialog.Builder(context, AppConfig.dialogTheme)
            val dialogView = context.layoutInflater.inflate(LayoutIds.dialogDeleteAlert, null)
            builder.setView(dialogView)
            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.show()

            val details = dialogView.findViewById<TextView>(ResourceIds.dialogTitle)
            details.text = message
            val ok = dialogView.findViewById<Button>(ResourceIds.okButton)
            ok.setOnClickListener {
                alertDialog.dismiss()
            }

        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shows a partner's terms as HTML in a WebView with the partner name as the heading. Uses the
     * detail dialog theme and the shared dialogBuilder and alertDialog fields. The HTML is loaded
     * only when the device reports a Wi-Fi or mobile connection.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun termsAndCondition(context: Activity,  htmlString: String,b2bName:String) {
        try{

                dialogBuilder = AlertDialog.Builder(context, AppConfig.detailDialogTheme)
                val dialogView = context.layoutInflater.inflate(LayoutIds.dialogTermsAndCondition, null)
                dialogBuilder?.setView(dialogView)
                alertDialog = dialogBuilder?.create()
                alertDialog?.setCancelable(false)
                alertDialog?.show()
                val webView = dialogView.findViewById<WebView>(ResourceIds.termsWebView)
                val b2bNameView = dialogView.findViewById<TextView>(ResourceIds.b2bNameText)
                val cancel = dialogView.findViewById<Button>(ResourceIds.closeButton)
                // An empty b2bName falls back to the literal heading "Partner Job".
                b2bNameView.text = if (b2bName.isEmpty()) "Partner Job" else b2bName
                val connectedTo = NetworkStatus.getStatus(context)

                // Without a Wi-Fi or mobile connection, the WebView is left unconfigured and
                // empty, but the dialog still shows and can be closed.
                if (connectedTo== NetworkStatus.WIFI || connectedTo == NetworkStatus.MOBILE){
                    // The !! throws if App.appContext is null, and the outer catch swallows that
                    // exception. The WebView then stays empty while the dialog remains open.
                    val pref = PreferenceStore.getInstance(App.appContext!!)?.getString(PrefKeys.themeKey())
                    // Any stored theme other than "default" or "0" renders the page dark
                    val darkMode = pref != "default" && pref != "0"

                    // setForceDark is applied only when the WebView supports FORCE_DARK. Otherwise
                    // the page renders with the WebView's default colours regardless of the stored
                    // theme.
                    if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        if (darkMode) {
                            WebSettingsCompat.setForceDark(webView.settings, WebSettings.FORCE_DARK_ON)
                        } else {
                            WebSettingsCompat.setForceDark(webView.settings, WebSettings.FORCE_DARK_OFF)
                        }
                    }
                    webView.webViewClient = WebViewClient()
                    webView.settings.javaScriptEnabled = false
                    webView.settings.domStorageEnabled = true
                    webView.settings.javaScriptCanOpenWindowsAutomatically = true
                    webView.settings.pluginState = WebSettings.PluginState.ON
                    webView.settings.mediaPlaybackRequiresUserGesture = false
                    webView.webChromeClient = WebChromeClient()
                    // The HTML string is loaded inline with a null base URL, so nothing is fetched
                    // to get the main document. Relative links in htmlString have no base to
                    // resolve against.
                    webView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null)
                }

                // The close listener holds the dialog built in this call, not the shared
                // alertDialog field.
                val dialog = alertDialog
                cancel.setOnClickListener {
                    dialog?.dismiss()
                }


        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    



    /**
     * Fixed-layout delete confirmation. Each button dismisses the dialog and then passes it to its
     * callback.
     */
    fun deleteAlertDialogAction(context: Activity, onPositiveDialog: (AlertDialog?) -> Unit,onNegativeDialog: (AlertDialog?) -> Unit) {
        try{
            val builder = AlertDialog.Builder(context, AppConfig.dialogTheme)
            val dialogView = context.layoutInflater.inflate(LayoutIds.dialogDeleteAction, null)
            builder.setView(dialogView)
            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.show()
            val ok = dialogView.findViewById<Button>(ResourceIds.okButton)
            val cancel = dialogView.findViewById<Button>(ResourceIds.cancelButton)

            ok.setOnClickListener {
                alertDialog.dismiss()
                onPositiveDialog(alertDialog)
            }
            cancel.setOnClickListener {
                alertDialog.dismiss()
                onNegativeDialog(alertDialog)
            }



        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shows a trip detail card with the customer's name, rating and photo, estimated earning,
     * distance, payment mode, date, and an optional note and stats block chosen by showNotes and
     * showFights. The card is stored in the shared noteDialog field, and the OK button runs
     * onOkDialog before closing the card.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun noteDialog(
        context: Activity,
        showNotes:Boolean,
        showFights:Boolean,
        noteData: String,
        dateTime:String,
        fightData: Array<String>,
        pendingJobResponse: TripDetailsResponse,
        onOkDialog: (AlertDialog?) -> Unit = {},
    ) {
        try{
                noteDialogBuilder = AlertDialog.Builder(context, AppConfig.detailDialogTheme)
                val dialogView = context.layoutInflater.inflate(LayoutIds.dialogNote, null)
                noteDialogBuilder?.setView(dialogView)
                noteDialog = noteDialogBuilder?.create()
                noteDialog?.setCancelable(false)
                noteDialog?.show()
                val profileImage = dialogView.findViewById<SquaredImageView>(ResourceIds.profileImage)
                val bar = dialogView.findViewById<RatingBar>(ResourceIds.ratingbar)
                val first = dialogView.findViewById<TextView>(ResourceIds.firstNameText)
                val last = dialogView.findViewById<TextView>(ResourceIds.lastNameText)

                val distance = dialogView.findViewById<TextView>(ResourceIds.distanceText)
                val distanceIcon = dialogView.findViewById<ImageView>(ResourceIds.distanceIcon)
                val distanceTitle = dialogView.findViewById<TextView>(ResourceIds.distanceTitle)

                val earning = dialogView.findViewById<TextView>(ResourceIds.earningText)
                val earningIcon = dialogView.findViewById<ImageView>(ResourceIds.earningIcon)
                val earningTitle = dialogView.findViewById<TextView>(ResourceIds.earningTitle)

                val payment = dialogView.findViewById<TextView>(ResourceIds.paymentText)
                val paymentIcon = dialogView.findViewById<ImageView>(ResourceIds.paymentIcon)

                val noteLayout = dialogView.findViewById<View>(ResourceIds.noteLayout)
                val fightLayout = dialogView.findViewById<View>(ResourceIds.fightLayout)

                val date = dialogView.findViewById<TextView>(ResourceIds.dateText)
                val note = dialogView.findViewById<ConstraintLayout>(ResourceIds.noteContainer)
                val noteDataText = dialogView.findViewById<TextView>(ResourceIds.noteDataText)
                val fights = dialogView.findViewById<ConstraintLayout>(ResourceIds.fightContainer)
                val fight2Stat = dialogView.findViewById<TextView>(ResourceIds.fight2Text)
                val fight1Stat = dialogView.findViewById<TextView>(ResourceIds.fight1Text)
                val fight3Stat = dialogView.findViewById<TextView>(ResourceIds.fight3Text)
                val fight4Stat = dialogView.findViewById<TextView>(ResourceIds.fight4Text)
                val ok = dialogView.findViewById<Button>(ResourceIds.noteOkButton)

                // The currency symbol is prefixed to the fare padded by twoDecimal. A fare whose
                // string is "12.5" becomes the symbol followed by "12.50".
                val estimatedEarning = context.getString(StringIds.currencySymbol) + twoDecimal(pendingJobResponse.estimatedDriverTripFare.toString())
                // The distance is shown as its string form plus "mi" with no space. A distance of
                // 3.2 displays as "3.2mi".
                val distanceInUnit = pendingJobResponse.distance.toString() + "mi"
                earningTitle.text = context.getString(StringIds.estimatedEarning)
                earningIcon.setImageDrawable(context.getDrawable(DrawableIds.icEarning))
                earning.text = estimatedEarning
                distanceTitle.text = context.getString(StringIds.distance)
                distanceIcon.setImageDrawable(context.resources.getDrawable(DrawableIds.icDistance))
                distance.text = distanceInUnit

            // The match ignores case, so "cash" and "CASH" both show "Cash". Any other mode leaves
            // the payment text and icon as the layout defines them.
            when {
                pendingJobResponse.paymentMode.equals("Cash", ignoreCase = true) -> {
                    payment.text = "Cash"
                    paymentIcon.setImageDrawable(context.resources.getDrawable(DrawableIds.icCash))
                }
                pendingJobResponse.paymentMode.equals("Card", ignoreCase = true) -> {
                    payment.text = "Card"
                    paymentIcon.setImageDrawable(context.resources.getDrawable(DrawableIds.icCard))
                }
                pendingJobResponse.paymentMode.equals("Account", ignoreCase = true) -> {
                    payment.text = "Account"
                    paymentIcon.setImageDrawable(context.resources.getDrawable(DrawableIds.icAccount))
                }
            }

                val fName = pendingJobResponse.customerFirstName
                val lName = pendingJobResponse.customerLastName
                first.text = fName
                last.text = lName
                val netRating = pendingJobResponse.customerRating.toString()
                // Keeps only the characters before the first "." of the rating's string form. For
                // 4.7 that is "4". If the string has no ".", substring throws and the outer catch
                // ends the setup early.
                val rating: String = netRating.substring(0, netRating.indexOf("."))

                // The checks run in order from 1 to 5 and look for the digit anywhere in the
                // whole-number part. "4" gives 4 stars, "0" matches none and falls back to 2
                // stars, and "12" matches "1" first and gives 1 star.
                if (rating.contains("1")) {
                    bar.rating = 1f
                } else if (rating.contains("2")) {
                    bar.rating = 2f
                } else if (rating.contains("3")) {
                    bar.rating = 3f
                } else if (rating.contains("4")) {
                    bar.rating = 4f
                } else if (rating.contains("5")) {
                    bar.rating = 5f
                }else bar.rating = 2f

            val profileImageUrl = pendingJobResponse.customerProfileImage
            // A non-empty image URL is loaded through loadAwsImageCache with the placeholder
            // drawable. A null or empty URL shows the placeholder directly.
            if (pendingJobResponse.customerProfileImage?.isNotEmpty() == true) {
                val placeholderId = DrawableIds.icProfilePlaceholder
                val placeholderDrawable = ContextCompat.getDrawable(context, placeholderId)
                profileImage.loadAwsImageCache(profileImageUrl.toString(), placeholderDrawable!!)
            } else {
                profileImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icProfilePlaceholder))
            }


                date.text = dateTime

            // showNotes controls the note block, and showFights controls the stats block. When
            // both are false, both blocks are GONE.
            when {
                showNotes && showFights -> {
                    note.visibility = View.VISIBLE
                    noteLayout.visibility = View.VISIBLE
                    noteDataText.text = noteData
                    // Whenever showFights is true, fightData must hold at least four elements. A
                    // shorter array throws here, and the outer catch skips the rest of the setup,
                    // including the OK listener.
                    fight1Stat.text = fightData[0]
                    fight2Stat.text = fightData[1]
                    fight3Stat.text = fightData[2]
                    fight4Stat.text = fightData[3]
                    // The stats block is hidden only when the first two entries are blank after
                    // trimming and the last two equal exactly "x0". For example, [" ", "", "x0",
                    // "x0"] hides it, while ["", "", "x0", "x1"] shows it.
                    if (fightData[0].trim().isEmpty() && fightData[1].trim().isEmpty() && fightData[2] == "x0" && fightData[3] == "x0") {
                        fights.visibility = View.GONE
                        fightLayout.visibility = View.GONE
                    }else {
                        fights.visibility = View.VISIBLE
                        fightLayout.visibility = View.VISIBLE
                    }
                }
                showNotes && !showFights -> {
                    note.visibility = View.VISIBLE
                    noteLayout.visibility = View.VISIBLE
                    fights.visibility = View.GONE
                    fightLayout.visibility = View.GONE
                    noteDataText.text = noteData
                }
                !showNotes && showFights -> {
                    note.visibility = View.GONE
                    noteLayout.visibility = View.GONE
                    fight1Stat.text = fightData[0]
                    fight2Stat.text = fightData[1]
                    fight3Stat.text = fightData[2]
                    fight4Stat.text = fightData[3]
                    if (fightData[0].trim().isEmpty() && fightData[1].trim().isEmpty() && fightData[2] == "x0" && fightData[3] == "x0") {
                        fights.visibility = View.GONE
                        fightLayout.visibility = View.GONE
                    }else {
                        fights.visibility = View.VISIBLE
                        fightLayout.visibility = View.VISIBLE
                    }
                }
                else -> {
                    note.visibility = View.GONE
                    noteLayout.visibility = View.GONE
                    fights.visibility = View.GONE
                    fightLayout.visibility = View.GONE
                }
            }

                // The OK listener holds the dialog built in this call, so a later noteDialog call
                // that replaces the shared field does not change what this button closes.
                val dialog = noteDialog
                ok.setOnClickListener {
                    // The callback runs before dismiss and receives the dialog built in this call.
                    onOkDialog(dialog)
                    dialog?.dismiss()
                }




        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shows the stop address above a list of the passengers at that stop. Call and message actions
     * from the list are forwarded to listener, and then the dialog is closed. The builder and
     * inflater come from activity, while the adapter and layout manager receive context.
     */
    fun enrouteStopDetails(
        activity: Activity,
        context: Context,
        stopAddress: String,
        sharedPassengerList: List<SharedPassenger>?,
        sharedPassengerRes: SharedPassengerRes?,
        listener: StopPassengerCallback
    ) {
        try {
            val builder = AlertDialog.Builder(activity, AppConfig.dialogTheme)
            val dialogView = activity.layoutInflater.inflate(LayoutIds.dialogEnrouteStopDetails, null)
            builder.setView(dialogView)
            val alertDialog = builder.create()
            // This is the only dialog in the object that can be closed with back or by tapping
            // outside. In that case neither listener method is called.
            alertDialog.setCancelable(true)
            alertDialog.show()

            val recyclerView = dialogView.findViewById<RecyclerView>(ResourceIds.passengerRecyclerView)
            val stopText = dialogView.findViewById<TextView>(ResourceIds.stopAddressText)
            stopText.text = stopAddress

            // The passenger list and response objects are passed to the adapter exactly as given,
            // including null. The anonymous listener forwards each action before dismissing the
            // dialog.
            val adapter = SharedPassengerAdapter3(context, sharedPassengerList, sharedPassengerRes, object : SharedPassengerAdapter3.PassengerActionListener {
                override fun onCallStop(passenger: SharedPassenger) {
                    listener.onCallStop(passenger)
                    alertDialog.dismiss()
                }

                override fun onMessageStop(passenger: SharedPassenger) {
                    listener.onMessageStop(passenger)
                    alertDialog.dismiss()
                }
            })
            // A vertical LinearLayoutManager must be set, or the RecyclerView lays out no rows.
            recyclerView.setLayoutManager(
                LinearLayoutManager(context)
            )
            recyclerView.setAdapter(adapter)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Pads an amount to two decimal places
    private fun twoDecimal(valx: String): String {
        // Pads the decimal part of the amount's string to at least two digits. "12" becomes
        // "12.00", "12." becomes "12.00", "12.5" becomes "12.50", and "12.345" is returned
        // unchanged. Only the text after the first "." is checked, and nothing is rounded.
        var value = valx
        try{
            if (value.contains(".", true)) {
                if (value.split(".").get(1).isNotEmpty()) {
                    if (value.split(".").get(1).length == 1){
                        value += "0"
                    }
                }else value += "00"

            }else value += ".00"
        }catch (e : Exception){
        }

        return value
    }

    /**
     * Non-cancelable notice with a single OK button that only dismisses the dialog. The layout
     * supplies all of its text.
     */
    fun statusChangedDialog(context: Activity) {
        try{
            val builder = AlertDialog.Builder(context, AppConfig.dialogTheme)
            val dialogView = context.layoutInflater.inflate(LayoutIds.dialogStatusChanged, null)
            builder.setView(dialogView)
            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.show()

            val ok = dialogView.findViewById<Button>(ResourceIds.statusOkButton)

            ok.setOnClickListener {
                alertDialog.dismiss()
            }

        }catch (e : Exception){
            e.printStackTrace()
        }
    }




}
