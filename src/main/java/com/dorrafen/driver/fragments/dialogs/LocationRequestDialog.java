/*
 * An activity shown as a location request dialog that holds the selected option, two trip
 * reservation ids and map references, all exposed through plain getters and setters for outside
 * code. onCreate sets the layout and obtains the AppUtils helper for this activity. It also keeps
 * the display awake while the dialog is open. The map fragment is held in a field reached through
 * its setter, while the GoogleMap field starts null.
 */
package com.dorrafen.driver.fragments.dialogs;

import app.resources.LayoutIds;

import app.utils.AppUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.dorrafen.driver.gateway.communication.CommunicationManager;

import com.google.android.gms.maps.GoogleMap;

public final class LocationRequestDialog extends Activity {
  private String cancelReason = "";

  /**
   * Index of the chosen option. As an int it reads 0 until set.
   */
  private int selectedIndex;

  /**
   * Boxed Long, so an id that was never set stays null rather than reading as 0.
   */
  private Long tripReservationId;

  private Long onGoingTripReservationId;

  private GoogleMap mGoogleMap;

  private SupportMapFragment mSupportMapFragment;

  private AppUtils mAppUtils;

  public final int getSelectedIndex() {
    return this.selectedIndex;
  }

  public final void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public final Long getTripReservationId() {
    return this.tripReservationId;
  }

  public final void setTripReservationId(Long tripReservationId) {
    this.tripReservationId = tripReservationId;
  }

  public final Long getOnGoingTripReservationId() {
    return this.onGoingTripReservationId;
  }

  public final void setOnGoingTripReservationId(Long onGoingTripReservationId) {
    this.onGoingTripReservationId = onGoingTripReservationId;
  }

  /**
   * Looks up the shared CommunicationManager on every call instead of storing it, so there is no
   * field to keep in step.
   */
  public final CommunicationManager getCommunicationManager() {
    return CommunicationManager.Companion.getInstance();
  }

  public final SupportMapFragment getMSupportMapFragment$app_prodRelease() {
    return this.mSupportMapFragment;
  }

  public final void setMSupportMapFragment$app_prodRelease(SupportMapFragment mSupportMapFragment) {
    this.mSupportMapFragment = mSupportMapFragment;
  }

  public LocationRequestDialog() {
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(LayoutIds.LOCATION_REQUEST_DIALOG);
    // Needs the activity as context, so it runs inside onCreate after super.onCreate rather than
    // at field initialisation.
    this.mAppUtils = AppUtils.Companion.getOrCreate(this);
    // keep the screen on while the dialog is shown
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
}
