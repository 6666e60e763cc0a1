/*
 * Binds the new-job detail fragment layout, exposing its required child views and the bindings of
 * its included sub-layouts as final fields. inflate and inflateWithParent inflate the layout
 * resource and pass the root to bind. bind resolves every required id in one fixed sequence and
 * wraps each include in its own binding class as soon as it is found. Only when every lookup
 * succeeds does bind call the private constructor, which copies its arguments into fields whose
 * names often differ from the ids they came from. A missing view ends the sequence with a
 * NullPointerException naming the first absent id.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only by bind, because the constructor is private. None of the final fields
 * change afterwards.
 */
public final class FragmentNewjobdetailBinding {
   /**
    * Holds the root handed to bind, cast to ConstraintLayout. The public field main holds the same
    * object.
    */
   private final ConstraintLayout container;

   /**
    * The TextView found under the id date.
    */
   public final TextView captionTwo;

   /**
    * dropDown and arrivalDetails share one binding class. Each is bound from the root of its own
    * include, so the two objects refer to different views.
    */
   public final AirportTripDetailsLayoutBinding dropDown;

   /**
    * Built by AirportTripDetailsLayoutBinding.bind from the include with id pickup.
    */
   public final AirportTripDetailsLayoutBinding arrivalDetails;

   public final ImageView ivDragger;

   /**
    * The Button with id activeJobAccept.
    */
   public final Button primaryButton;

   /**
    * The Button with id activeJobRejectDecline. Both buttons share a type, so exchanging their
    * constructor arguments would still compile and would swap them.
    */
   public final Button secondaryButton;

   /**
    * Shares CommonRouteLayoutBinding with outboundRoute; each is bound from
    * the root of its own include.
    */
   public final CommonRouteLayoutBinding returnRoute;

   /**
    * Bound from the include with id commonRouteLayoutActiveJobOutBound. returnRoute comes from the
    * include activeJobReturnRouteCommonDetail.
    */
   public final CommonRouteLayoutBinding outboundRoute;

   public final ConstraintLayout layoutTimings;

   public final ConstraintLayout clNewJobDetailsContainer;

   public final ConstraintLayout clPaymentAmountContainer;

   public final ConstraintLayout clLeadCommonContainer;

   public final ImageView ivDrawer;

   public final ImageView ivLeadContact;

   /**
    * The ImageView with id ivMapPickup.
    */
   public final ImageView statusIcon;

   /**
    * Shares CommonDetailsSqurareCardsBinding with squareCardsBottom; each is bound from its
    * own include root.
    */
   public final CommonDetailsSqurareCardsBinding squareCardsTop;

   /**
    * layoutDegration and layoutNotes are both NotesCommonLayoutBinding objects. Each is built from
    * the include whose id matches its field name.
    */
   public final NotesCommonLayoutBinding layoutDegration;

   public final NotesCommonLayoutBinding layoutNotes;

   /**
    * Built from the include with id squareIncludeNewJobTwo. squareCardsTop comes from
    * squareIncludeNewJob.
    */
   public final CommonDetailsSqurareCardsBinding squareCardsBottom;

   /**
    * A CommonBankDetailSmallBinding built from the include with id tagNeeded.
    */
   public final CommonBankDetailSmallBinding bankDetails;

   /**
    * Looked up directly by id as a ViewPager2, not through an include binding.
    */
   public final ViewPager2 vpNewJobDetailImages;

   /**
    * Looked up by the id iv_back.
    */
   public final ImageView ivBack;

   public final ImageView ivCompanyLogo;

   public final LinearLayout llJobStatusHeader;

   public final LinearLayout llActiveHeader;

   public final LinearLayout layoutTimingCommon;

   /**
    * The TextView with id tvDeliveryDate.
    */
   public final TextView dateText;

   /**
    * The TextView with id tvPickupTime.
    */
   public final TextView timeText;

   /**
    * The TextView with id tvPickupDate. dateText, timeText and captionThree do not take their ids'
    * names, so tracing one of them to the layout goes through the constructor's assignments.
    */
   public final TextView captionThree;

   /**
    * Unlike the three fields above, this one keeps the name of its id, tvDeliveryTime.
    */
   public final TextView tvDeliveryTime;

   /**
    * The ProgressBar with id pbJobStatus.
    */
   public final ProgressBar progressBar;

   /**
    * firstPartnerDetails and secondPartnerDetails share BookingPartnerLayoutBinding but come from
    * different include roots.
    */
   public final BookingPartnerLayoutBinding firstPartnerDetails;

   /**
    * Built from the include with id partnerLayoutTwo. firstPartnerDetails comes from
    * partnerLayoutOne.
    */
   public final BookingPartnerLayoutBinding secondPartnerDetails;

   /**
    * Not looked up: bind passes the root for this argument too, so main and container are one
    * object.
    */
   public final ConstraintLayout main;

   public final ImageView ivLogo;

   public final ImageView ivCompLogo;

   public final ScrollView newJobDetailScroll;

   public final LinearLayout newJobDetailExtrasLay;

   public final LinearLayout llAddonsContainer;

   public final TextView tvGrandTotal;

   public final TextView tvSubTotal;

   /**
    * The plain View found under the id view.
    */
   public final View dividerLine;

   public final ConstraintLayout layoutVoicemail;

   /**
    * The TextView with id nickNameJobDetail.
    */
   public final TextView captionFour;

   /**
    * The TextView with id tvLeadContact.
    */
   public final TextView captionFive;

   /**
    * The TextView with id jobDtailEdt, held as a TextView.
    */
   public final TextView captionOne;

   public final TextView jobDetailPhone;

   /**
    * The TextView with id metre.
    */
   public final TextView distanceText;

   public final TextView passengerSkimetr;

   /**
    * The TextView with id luggageDistance.
    */
   public final TextView durationText;

   public final LinearLayout llActiveButtons;

   /**
    * view2 and the border views below are held as plain View. bind applies no cast to them and
    * only checks that each exists.
    */
   public final View view2;

   public final View viewBorderTwo;

   public final View viewBorderThree;

   public final View viewBorderFour;

   public final View viewBorderFive;

   public final View viewBorderSix;

   public final View viewTopBorder2;

   /**
    * Parameters carry the resource-id names and follow bind's lookup order, with the root inserted
    * for container and main. Arguments are matched by position only, and many neighbours share a
    * type: several TextViews and ImageViews, two Buttons, and paired include bindings. A reordered
    * argument list would therefore compile and wire views to the wrong fields.
    */
   private FragmentNewjobdetailBinding(
      ConstraintLayout container,
      TextView date,
      AirportTripDetailsLayoutBinding dropDown,
      AirportTripDetailsLayoutBinding pickup,
      ImageView ivDragger,
      Button activeJobAccept,
      Button activeJobRejectDecline,
      CommonRouteLayoutBinding activeJobReturnRouteCommonDetail,
      CommonRouteLayoutBinding commonRouteLayoutActiveJobOutBound,
      ConstraintLayout layoutTimings,
      ConstraintLayout clNewJobDetailsContainer,
      ConstraintLayout clPaymentAmountContainer,
      ConstraintLayout clLeadCommonContainer,
      ImageView ivDrawer,
      ImageView ivLeadContact,
      ImageView ivMapPickup,
      CommonDetailsSqurareCardsBinding squareIncludeNewJob,
      NotesCommonLayoutBinding layoutDegration,
      NotesCommonLayoutBinding layoutNotes,
      CommonDetailsSqurareCardsBinding squareIncludeNewJobTwo,
      CommonBankDetailSmallBinding tagNeeded,
      ViewPager2 vpNewJobDetailImages,
      ImageView ivBack,
      ImageView ivCompanyLogo,
      LinearLayout llJobStatusHeader,
      LinearLayout llActiveHeader,
      LinearLayout layoutTimingCommon,
      TextView tvDeliveryDate,
      TextView tvPickupTime,
      TextView tvPickupDate,
      TextView tvDeliveryTime,
      ProgressBar pbJobStatus,
      BookingPartnerLayoutBinding partnerLayoutOne,
      BookingPartnerLayoutBinding partnerLayoutTwo,
      ConstraintLayout main,
      ImageView ivLogo,
      ImageView ivCompLogo,
      ScrollView newJobDetailScroll,
      LinearLayout newJobDetailExtrasLay,
      LinearLayout llAddonsContainer,
      TextView tvGrandTotal,
      TextView tvSubTotal,
      View view,
      ConstraintLayout layoutVoicemail,
      TextView nickNameJobDetail,
      TextView tvLeadContact,
      TextView jobDtailEdt,
      TextView jobDetailPhone,
      TextView metre,
      TextView passengerSkimetr,
      TextView luggageDistance,
      LinearLayout llActiveButtons,
      View view2,
      View viewBorderTwo,
      View viewBorderThree,
      View viewBorderFour,
      View viewBorderFive,
      View viewBorderSix,
      View viewTopBorder2
   ) {
      // Receives the root cast performed in bind.
      this.container = container;
      // The first of the renamed assignments. Each right-hand side is named after the resource id,
      // and each left-hand side is the public name callers use.
      this.captionTwo = date;
      this.dropDown = dropDown;
      // The pickup include's binding is published as arrivalDetails.
      this.arrivalDetails = pickup;
      this.ivDragger = ivDragger;
      this.primaryButton = activeJobAccept;
      this.secondaryButton = activeJobRejectDecline;
      this.returnRoute = activeJobReturnRouteCommonDetail;
      this.outboundRoute = commonRouteLayoutActiveJobOutBound;
      this.layoutTimings = layoutTimings;
      this.clNewJobDetailsContainer = clNewJobDetailsContainer;
      this.clPaymentAmountContainer = clPaymentAmountContainer;
      this.clLeadCommonContainer = clLeadCommonContainer;
      this.ivDrawer = ivDrawer;
      this.ivLeadContact = ivLeadContact;
      // The ivMapPickup image is published as statusIcon.
      this.statusIcon = ivMapPickup;
      this.squareCardsTop = squareIncludeNewJob;
      this.layoutDegration = layoutDegration;
      this.layoutNotes = layoutNotes;
      this.squareCardsBottom = squareIncludeNewJobTwo;
      // The tagNeeded include's binding is published as bankDetails.
      this.bankDetails = tagNeeded;
      this.vpNewJobDetailImages = vpNewJobDetailImages;
      this.ivBack = ivBack;
      this.ivCompanyLogo = ivCompanyLogo;
      this.llJobStatusHeader = llJobStatusHeader;
      this.llActiveHeader = llActiveHeader;
      this.layoutTimingCommon = layoutTimingCommon;
      // The three timing texts cross over: tvDeliveryDate goes to dateText, tvPickupTime to
      // timeText, and tvPickupDate to captionThree.
      this.dateText = tvDeliveryDate;
      this.timeText = tvPickupTime;
      this.captionThree = tvPickupDate;
      this.tvDeliveryTime = tvDeliveryTime;
      this.progressBar = pbJobStatus;
      this.firstPartnerDetails = partnerLayoutOne;
      this.secondPartnerDetails = partnerLayoutTwo;
      // Receives the same root object already stored in container.
      this.main = main;
      this.ivLogo = ivLogo;
      this.ivCompLogo = ivCompLogo;
      this.newJobDetailScroll = newJobDetailScroll;
      this.newJobDetailExtrasLay = newJobDetailExtrasLay;
      this.llAddonsContainer = llAddonsContainer;
      this.tvGrandTotal = tvGrandTotal;
      this.tvSubTotal = tvSubTotal;
      // The view with id view is stored as dividerLine.
      this.dividerLine = view;
      this.layoutVoicemail = layoutVoicemail;
      // nickNameJobDetail, tvLeadContact and jobDtailEdt become captionFour, captionFive and
      // captionOne. The caption numbers do not follow the lookup order.
      this.captionFour = nickNameJobDetail;
      this.captionFive = tvLeadContact;
      this.captionOne = jobDtailEdt;
      this.jobDetailPhone = jobDetailPhone;
      // metre is stored as distanceText, and below, luggageDistance as durationText.
      this.distanceText = metre;
      this.passengerSkimetr = passengerSkimetr;
      this.durationText = luggageDistance;
      this.llActiveButtons = llActiveButtons;
      this.view2 = view2;
      this.viewBorderTwo = viewBorderTwo;
      this.viewBorderThree = viewBorderThree;
      this.viewBorderFour = viewBorderFour;
      this.viewBorderFive = viewBorderFive;
      this.viewBorderSix = viewBorderSix;
      this.viewTopBorder2 = viewTopBorder2;
   }

   /**
    * Inflates with attachToRoot false, so container only supplies layout parameters. The view is
    * added by hand when parentAttach is true, and container must then be non-null because addView
    * is called on it.
    */
   public static FragmentNewjobdetailBinding inflateWithParent(final LayoutInflater inflater, final ViewGroup container, final boolean parentAttach) {
       final View view = inflater.inflate(LayoutIds.fragmentNewJobDetail, container, false);
       // Attaching happens before bind. If a required child is missing, the view is already inside
       // container when the NullPointerException is thrown.
       if (parentAttach) {
           container.addView(view);
       }
       return bind(view);
    }

   /**
    * children is the layout root despite its name, and every id is searched beneath it. The
    * nesting reaches the constructor only after every lookup returned non-null. Any null skips
    * past all the closing braces to the failure path at the end.
    */
   public static FragmentNewjobdetailBinding bind(View children) {
       // id is overwritten right before every lookup, so on failure it still names the lookup that
       // returned null. For example, if date, dropDown and pickup are found but ivDragger is
       // missing, id ends as ResourceIds.ivDragger.
       int id = ResourceIds.date;
       // A view of the wrong class under an expected id fails at this cast with a
       // ClassCastException and never reaches the missing-view message.
       TextView date = (TextView) ViewBindings.findChildViewById(children, id);
       if (date != null) {
          id = ResourceIds.dropDown;
          // Include roots are fetched as plain View and handed to their own binding class, which
          // resolves the views inside the include.
          View dropDown = ViewBindings.findChildViewById(children, id);
          if (dropDown != null) {
             // The nested binding is built right away, before any later id is checked. If that
             // nested bind throws, the outer sequence stops and its remaining ids are never looked
             // up.
             final AirportTripDetailsLayoutBinding dropDownBinding = AirportTripDetailsLayoutBinding.bind(dropDown);
             id = ResourceIds.pickup;
             View pickup = ViewBindings.findChildViewById(children, id);
             if (pickup != null) {
                // A second AirportTripDetailsLayoutBinding from a different include id. If pickup
                // is missing, the dropDown binding already built is discarded and id reports
                // pickup.
                final AirportTripDetailsLayoutBinding pickupBinding = AirportTripDetailsLayoutBinding.bind(pickup);
                id = ResourceIds.ivDragger;
                ImageView ivDragger = (ImageView) ViewBindings.findChildViewById(children, id);
                if (ivDragger != null) {
                   id = ResourceIds.activeJobAccept;
                   Button activeJobAccept = (Button) ViewBindings.findChildViewById(children, id);
                   if (activeJobAccept != null) {
                      id = ResourceIds.activeJobRejectDecline;
                      Button activeJobRejectDecline = (Button) ViewBindings.findChildViewById(children, id);
                      if (activeJobRejectDecline != null) {
                         id = ResourceIds.activeJobReturnRouteCommonDetail;
                         View activeJobReturnRouteCommonDetail = ViewBindings.findChildViewById(children, id);
                         if (activeJobReturnRouteCommonDetail != null) {
                            // The return-route include is bound before the outbound one. This
                            // order only changes which id is reported when both are missing.
                            final CommonRouteLayoutBinding activeJobReturnRouteCommonDetailBinding = CommonRouteLayoutBinding.bind(activeJobReturnRouteCommonDetail);
                            id = ResourceIds.commonRouteLayoutActiveJobOutBound;
                            View commonRouteLayoutActiveJobOutBound = ViewBindings.findChildViewById(children, id);
                            if (commonRouteLayoutActiveJobOutBound != null) {
                               final CommonRouteLayoutBinding commonRouteLayoutActiveJobOutBoundBinding = CommonRouteLayoutBinding.bind(commonRouteLayoutActiveJobOutBound);
                               id = ResourceIds.layoutTimings;
                               // The four ConstraintLayout containers that follow are looked up
                               // directly, not as includes.
                               ConstraintLayout layoutTimings = (ConstraintLayout) ViewBindings.findChildViewById(children, id);
                               if (layoutTimings != null) {
                                  id = ResourceIds.clNewJobDetailsContainer;
                                  ConstraintLayout clNewJobDetailsContainer = (ConstraintLayout) ViewBindings.findChildViewById(children, id);
                                  if (clNewJobDetailsContainer != null) {
                                     id = ResourceIds.clPaymentAmountContainer;
                                     ConstraintLayout clPaymentAmountContainer = (ConstraintLayout) ViewBindings.findChildViewById(children, id);
                                     if (clPaymentAmountContainer != null) {
                                        id = ResourceIds.clLeadCommonContainer;
                                        ConstraintLayout clLeadCommonContainer = (ConstraintLayout) ViewBindings.findChildViewById(children, id);
                                        if (clLeadCommonContainer != null) {
                                           id = ResourceIds.ivDrawer;
                                           ImageView ivDrawer = (ImageView) ViewBindings.findChildViewById(children, id);
                                           if (ivDrawer != null) {
                                              id = ResourceIds.ivLeadContact;
                                              ImageView ivLeadContact = (ImageView) ViewBindings.findChildViewById(children, id);
                                              if (ivLeadContact != null) {
                                                 id = ResourceIds.ivMapPickup;
                                                 ImageView ivMapPickup = (ImageView) ViewBindings.findChildViewById(children, id);
                                                 if (ivMapPickup != null) {
                                                    id = ResourceIds.squareIncludeNewJob;
                                                    View squareIncludeNewJob = ViewBindings.findChildViewById(children, id);
                                                    if (squareIncludeNewJob != null) {
                                                       // The first square-cards include is bound here. The
                                                       // second is not checked until both notes includes
                                                       // have been bound.
                                                       final CommonDetailsSqurareCardsBinding squareIncludeNewJobBinding = CommonDetailsSqurareCardsBinding.bind(squareIncludeNewJob);
                                                       id = ResourceIds.layoutDegration;
                                                       View layoutDegration = ViewBindings.findChildViewById(children, id);
                                                       if (layoutDegration != null) {
                                                          // Both notes includes go through
                                                          // NotesCommonLayoutBinding.bind, each from its own
                                                          // found root.
                                                          final NotesCommonLayoutBinding layoutDegrationBinding = NotesCommonLayoutBinding.bind(layoutDegration);
                                                          id = ResourceIds.layoutNotes;
                                                          View layoutNotes = ViewBindings.findChildViewById(children, id);
                                                          if (layoutNotes != null) {
                                                             final NotesCommonLayoutBinding layoutNotesBinding = NotesCommonLayoutBinding.bind(layoutNotes);
                                                             id = ResourceIds.squareIncludeNewJobTwo;
                                                             View squareIncludeNewJobTwo = ViewBindings.findChildViewById(children, id);
                                                             if (squareIncludeNewJobTwo != null) {
                                                                final CommonDetailsSqurareCardsBinding squareIncludeNewJobTwoBinding = CommonDetailsSqurareCardsBinding.bind(squareIncludeNewJobTwo);
                                                                id = ResourceIds.tagNeeded;
                                                                View tagNeeded = ViewBindings.findChildViewById(children, id);
                                                                if (tagNeeded != null) {
                                                                   // The tagNeeded include is bound as
                                                                   // CommonBankDetailSmallBinding. The constructor
                                                                   // later stores it as bankDetails.
                                                                   final CommonBankDetailSmallBinding tagNeededBinding = CommonBankDetailSmallBinding.bind(tagNeeded);
                                                                   id = ResourceIds.vpNewJobDetailImages;
                                                                   ViewPager2 vpNewJobDetailImages = (ViewPager2) ViewBindings.findChildViewById(children, id);
                                                                   if (vpNewJobDetailImages != null) {
                                                                      id = ResourceIds.iv_back;
                                                                      // The id iv_back is what a missing-back-button
                                                                      // failure would report.
                                                                      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(children, id);
                                                                      if (ivBack != null) {
                                                                         id = ResourceIds.ivCompanyLogo;
                                                                         ImageView ivCompanyLogo = (ImageView) ViewBindings.findChildViewById(children, id);
                                                                         if (ivCompanyLogo != null) {
                                                                            id = ResourceIds.llJobStatusHeader;
                                                                            LinearLayout llJobStatusHeader = (LinearLayout) ViewBindings.findChildViewById(children, id);
                                                                            if (llJobStatusHeader != null) {
                                                                               id = ResourceIds.llActiveHeader;
                                                                               LinearLayout llActiveHeader = (LinearLayout) ViewBindings.findChildViewById(children, id);
                                                                               if (llActiveHeader != null) {
                                                                                  id = ResourceIds.layoutTimingCommon;
                                                                                  LinearLayout layoutTimingCommon = (LinearLayout) ViewBindings.findChildViewById(children, id);
                                                                                  if (layoutTimingCommon != null) {
                                                                                     id = ResourceIds.tvDeliveryDate;
                                                                                     // The four timing TextViews are looked up in the
                                                                                     // order delivery date, pickup time, pickup date,
                                                                                     // delivery time. When several are absent, the first
                                                                                     // of these is the one reported.
                                                                                     TextView tvDeliveryDate = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                     if (tvDeliveryDate != null) {
                                                                                        id = ResourceIds.tvPickupTime;
                                                                                        TextView tvPickupTime = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                        if (tvPickupTime != null) {
                                                                                           id = ResourceIds.tvPickupDate;
                                                                                           TextView tvPickupDate = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                           if (tvPickupDate != null) {
                                                                                              id = ResourceIds.tvDeliveryTime;
                                                                                              TextView tvDeliveryTime = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                              if (tvDeliveryTime != null) {
                                                                                                 id = ResourceIds.pbJobStatus;
                                                                                                 // pbJobStatus must be a ProgressBar, or the cast
                                                                                                 // throws before the partner includes are reached.
                                                                                                 ProgressBar pbJobStatus = (ProgressBar) ViewBindings.findChildViewById(children, id);
                                                                                                 if (pbJobStatus != null) {
                                                                                                    id = ResourceIds.partnerLayoutOne;
                                                                                                    View partnerLayoutOne = ViewBindings.findChildViewById(children, id);
                                                                                                    if (partnerLayoutOne != null) {
                                                                                                       // The two partner includes are bound one after the
                                                                                                       // other from separate ids, each with its own
                                                                                                       // BookingPartnerLayoutBinding.
                                                                                                       final BookingPartnerLayoutBinding partnerLayoutOneBinding = BookingPartnerLayoutBinding.bind(partnerLayoutOne);
                                                                                                       id = ResourceIds.partnerLayoutTwo;
                                                                                                       View partnerLayoutTwo = ViewBindings.findChildViewById(children, id);
                                                                                                       if (partnerLayoutTwo != null) {
                                                                                                          final BookingPartnerLayoutBinding partnerLayoutTwoBinding = BookingPartnerLayoutBinding.bind(partnerLayoutTwo);
                                                                                                          id = ResourceIds.ivLogo;
                                                                                                          ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(children, id);
                                                                                                          if (ivLogo != null) {
                                                                                                             id = ResourceIds.ivCompLogo;
                                                                                                             ImageView ivCompLogo = (ImageView) ViewBindings.findChildViewById(children, id);
                                                                                                             if (ivCompLogo != null) {
                                                                                                                id = ResourceIds.newJobDetailScroll;
                                                                                                                ScrollView newJobDetailScroll = (ScrollView) ViewBindings.findChildViewById(children, id);
                                                                                                                if (newJobDetailScroll != null) {
                                                                                                                   id = ResourceIds.newJobDetailExtrasLay;
                                                                                                                   LinearLayout newJobDetailExtrasLay = (LinearLayout) ViewBindings.findChildViewById(children, id);
                                                                                                                   if (newJobDetailExtrasLay != null) {
                                                                                                                      id = ResourceIds.llAddonsContainer;
                                                                                                                      LinearLayout llAddonsContainer = (LinearLayout) ViewBindings.findChildViewById(children, id);
                                                                                                                      if (llAddonsContainer != null) {
                                                                                                                         id = ResourceIds.tvGrandTotal;
                                                                                                                         TextView tvGrandTotal = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                                                         if (tvGrandTotal != null) {
                                                                                                                            id = ResourceIds.tvSubTotal;
                                                                                                                            TextView tvSubTotal = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                                                            if (tvSubTotal != null) {
                                                                                                                               id = ResourceIds.view;
                                                                                                                               // The id view is kept as a plain View with no cast.
                                                                                                                               // It becomes dividerLine.
                                                                                                                               View view = ViewBindings.findChildViewById(children, id);
                                                                                                                               if (view != null) {
                                                                                                                                  id = ResourceIds.layoutVoicemail;
                                                                                                                                  ConstraintLayout layoutVoicemail = (ConstraintLayout) ViewBindings.findChildViewById(children, id);
                                                                                                                                  if (layoutVoicemail != null) {
                                                                                                                                     id = ResourceIds.nickNameJobDetail;
                                                                                                                                     TextView nickNameJobDetail = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                                                                     if (nickNameJobDetail != null) {
                                                                                                                                        id = ResourceIds.tvLeadContact;
                                                                                                                                        TextView tvLeadContact = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                                                                        if (tvLeadContact != null) {
                                                                                                                                           id = ResourceIds.jobDtailEdt;
                                                                                                                                           TextView jobDtailEdt = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                                                                           if (jobDtailEdt != null) {
                                                                                                                                              id = ResourceIds.jobDetailPhone;
                                                                                                                                              TextView jobDetailPhone = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                                                                              if (jobDetailPhone != null) {
                                                                                                                                                 id = ResourceIds.metre;
                                                                                                                                                 TextView metre = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                                                                                 if (metre != null) {
                                                                                                                                                    id = ResourceIds.passengerSkimetr;
                                                                                                                                                    TextView passengerSkimetr = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                                                                                    if (passengerSkimetr != null) {
                                                                                                                                                       id = ResourceIds.luggageDistance;
                                                                                                                                                       TextView luggageDistance = (TextView) ViewBindings.findChildViewById(children, id);
                                                                                                                                                       if (luggageDistance != null) {
                                                                                                                                                          id = ResourceIds.llActiveButtons;
                                                                                                                                                          LinearLayout llActiveButtons = (LinearLayout) ViewBindings.findChildViewById(children, id);
                                                                                                                                                          if (llActiveButtons != null) {
                                                                                                                                                             id = ResourceIds.view2;
                                                                                                                                                             // view2 and the border views through viewTopBorder2
                                                                                                                                                             // are plain View lookups. Only their presence is
                                                                                                                                                             // checked.
                                                                                                                                                             View view2 = ViewBindings.findChildViewById(children, id);
                                                                                                                                                             if (view2 != null) {
                                                                                                                                                                id = ResourceIds.viewBorderTwo;
                                                                                                                                                                View viewBorderTwo = ViewBindings.findChildViewById(children, id);
                                                                                                                                                                if (viewBorderTwo != null) {
                                                                                                                                                                   id = ResourceIds.viewBorderThree;
                                                                                                                                                                   View viewBorderThree = ViewBindings.findChildViewById(children, id);
                                                                                                                                                                   if (viewBorderThree != null) {
                                                                                                                                                                      id = ResourceIds.viewBorderFour;
                                                                                                                                                                      View viewBorderFour = ViewBindings.findChildViewById(children, id);
                                                                                                                                                                      if (viewBorderFour != null) {
                                                                                                                                                                         id = ResourceIds.viewBorderFive;
                                                                                                                                                                         View viewBorderFive = ViewBindings.findChildViewById(children, id);
                                                                                                                                                                         if (viewBorderFive != null) {
                                                                                                                                                                            id = ResourceIds.viewBorderSix;
                                                                                                                                                                            View viewBorderSix = ViewBindings.findChildViewById(children, id);
                                                                                                                                                                            if (viewBorderSix != null) {
                                                                                                                                                                               id = ResourceIds.viewTopBorder2;
                                                                                                                                                                               View viewTopBorder2 = ViewBindings.findChildViewById(children, id);
                                                                                                                                                                               if (viewTopBorder2 != null) {
                                                                                                                                                                                  // The innermost point, reached when all lookups
                                                                                                                                                                                  // succeed. children is cast to ConstraintLayout
                                                                                                                                                                                  // twice, for container and for main. A root of
                                                                                                                                                                                  // another type throws a ClassCastException here,
                                                                                                                                                                                  // after every child has already been found.
                                                                                                                                                                                  return new FragmentNewjobdetailBinding((ConstraintLayout) children, date, dropDownBinding, pickupBinding, ivDragger, activeJobAccept, activeJobRejectDecline, activeJobReturnRouteCommonDetailBinding, commonRouteLayoutActiveJobOutBoundBinding, layoutTimings, clNewJobDetailsContainer, clPaymentAmountContainer, clLeadCommonContainer, ivDrawer, ivLeadContact, ivMapPickup, squareIncludeNewJobBinding, layoutDegrationBinding, layoutNotesBinding, squareIncludeNewJobTwoBinding, tagNeededBinding, vpNewJobDetailImages, ivBack, ivCompanyLogo, llJobStatusHeader, llActiveHeader, layoutTimingCommon, tvDeliveryDate, tvPickupTime, tvPickupDate, tvDeliveryTime, pbJobStatus, partnerLayoutOneBinding, partnerLayoutTwoBinding, (ConstraintLayout) children, ivLogo, ivCompLogo, newJobDetailScroll, newJobDetailExtrasLay, llAddonsContainer, tvGrandTotal, tvSubTotal, view, layoutVoicemail, nickNameJobDetail, tvLeadContact, jobDtailEdt, jobDetailPhone, metre, passengerSkimetr, luggageDistance, llActiveButtons, view2, viewBorderTwo, viewBorderThree, viewBorderFour, viewBorderFive, viewBorderSix, viewTopBorder2);
                                                                                                                                                                               }
                                                                                                                                                                            }
                                                                                                                                                                         }
                                                                                                                                                                      }
                                                                                                                                                                   }
                                                                                                                                                                }
                                                                                                                                                             }
                                                                                                                                                          }
                                                                                                                                                       }
                                                                                                                                                    }
                                                                                                                                                 }
                                                                                                                                              }
                                                                                                                                           }
                                                                                                                                        }
                                                                                                                                     }
                                                                                                                                  }
                                                                                                                               }
                                                                                                                            }
                                                                                                                         }
                                                                                                                      }
                                                                                                                   }
                                                                                                                }
                                                                                                             }
                                                                                                          }
                                                                                                       }
                                                                                                    }
                                                                                                 }
                                                                                              }
                                                                                           }
                                                                                        }
                                                                                     }
                                                                                  }
                                                                               }
                                                                            }
                                                                         }
                                                                      }
                                                                   }
                                                                }
                                                             }
                                                          }
                                                       }
                                                    }
                                                 }
                                              }
                                           }
                                        }
                                     }
                                  }
                               }
                            }
                         }
                      }
                   }
                }
             }
          }
       }
       // Reached whenever any lookup returned null. getResourceName turns the numeric id left in
       // id into its resource name.
       final String missingId = children.getResources().getResourceName(id);
       // The message is the fixed prefix followed by that name. The exception type is
       // NullPointerException, although nothing was dereferenced.
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   /**
    * No parent is given, so the root's layout attributes do not produce LayoutParams, and the root
    * is left unattached for the caller to place.
    */
   public static FragmentNewjobdetailBinding inflate(final LayoutInflater inflater) {
      return inflateWithParent(inflater, null, false);
    }
}
