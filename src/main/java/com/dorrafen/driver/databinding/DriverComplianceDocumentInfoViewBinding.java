/*
 * Binds the compliance document list, which holds eight included copies of the document row
 * layout. For each include, bind finds the included root below this root by the include's id. It
 * then hands that root to DocumentInfoRowBinding.bind, which looks up the row's own views below
 * it, and the eight resulting row bindings are returned together. Limiting each inner lookup to
 * its include lets all rows share the same inner ids without clashing.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the document list of the compliance screen: one included row per document type.
 */
public final class DriverComplianceDocumentInfoViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each row field wraps the include whose id matches the field name, and its docRow is that
   * included root.
   */
  @NonNull
  public final DocumentInfoRowBinding dvlaLicense;

  @NonNull
  public final DocumentInfoRowBinding motDocument;

  @NonNull
  public final DocumentInfoRowBinding otherDocument;

  @NonNull
  public final DocumentInfoRowBinding phvLicense;

  @NonNull
  public final DocumentInfoRowBinding rightToWork;

  @NonNull
  public final DocumentInfoRowBinding vehicleInsurance;

  @NonNull
  public final DocumentInfoRowBinding vehiclePhvLicense;

  @NonNull
  public final DocumentInfoRowBinding vehicleRegistration;

  /**
   * Rows arrive in the order bind searches them, from rightToWork to otherDocument.
   */
  private DriverComplianceDocumentInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DocumentInfoRowBinding rightToWork, @NonNull DocumentInfoRowBinding phvLicense,
      @NonNull DocumentInfoRowBinding dvlaLicense,
      @NonNull DocumentInfoRowBinding vehicleRegistration,
      @NonNull DocumentInfoRowBinding vehicleInsurance,
      @NonNull DocumentInfoRowBinding vehiclePhvLicense,
      @NonNull DocumentInfoRowBinding motDocument, @NonNull DocumentInfoRowBinding otherDocument) {
    this.rootView = rootView;
    this.rightToWork = rightToWork;
    this.phvLicense = phvLicense;
    this.dvlaLicense = dvlaLicense;
    this.vehicleRegistration = vehicleRegistration;
    this.vehicleInsurance = vehicleInsurance;
    this.vehiclePhvLicense = vehiclePhvLicense;
    this.motDocument = motDocument;
    this.otherDocument = otherDocument;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static DriverComplianceDocumentInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each include is found and its row bound before the next include is searched, so a fault in
      // an earlier row throws before later includes are checked.
      id = ResourceIds.rightToWork;
      View rightToWork = ViewBindings.findChildViewById(rootView, id);
      if (rightToWork == null) {
        break missingId;
      }
      // If the row lacks a child, this nested bind throws with the child's id, for example
      // docTitle, rather than rightToWork. Only a missing include reaches this method's own
      // message.
      DocumentInfoRowBinding binding_rightToWork = DocumentInfoRowBinding.bind(rightToWork);

      id = ResourceIds.phvLicense;
      View phvLicense = ViewBindings.findChildViewById(rootView, id);
      if (phvLicense == null) {
        break missingId;
      }
      DocumentInfoRowBinding binding_phvLicense = DocumentInfoRowBinding.bind(phvLicense);

      id = ResourceIds.dvlaLicense;
      View dvlaLicense = ViewBindings.findChildViewById(rootView, id);
      if (dvlaLicense == null) {
        break missingId;
      }
      DocumentInfoRowBinding binding_dvlaLicense = DocumentInfoRowBinding.bind(dvlaLicense);

      id = ResourceIds.vehicleRegistration;
      View vehicleRegistration = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRegistration == null) {
        break missingId;
      }
      DocumentInfoRowBinding binding_vehicleRegistration = DocumentInfoRowBinding.bind(vehicleRegistration);

      id = ResourceIds.vehicleInsurance;
      View vehicleInsurance = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInsurance == null) {
        break missingId;
      }
      DocumentInfoRowBinding binding_vehicleInsurance = DocumentInfoRowBinding.bind(vehicleInsurance);

      id = ResourceIds.vehiclePhvLicense;
      View vehiclePhvLicense = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePhvLicense == null) {
        break missingId;
      }
      DocumentInfoRowBinding binding_vehiclePhvLicense = DocumentInfoRowBinding.bind(vehiclePhvLicense);

      id = ResourceIds.motDocument;
      View motDocument = ViewBindings.findChildViewById(rootView, id);
      if (motDocument == null) {
        break missingId;
      }
      DocumentInfoRowBinding binding_motDocument = DocumentInfoRowBinding.bind(motDocument);

      id = ResourceIds.otherDocument;
      View otherDocument = ViewBindings.findChildViewById(rootView, id);
      if (otherDocument == null) {
        break missingId;
      }
      // Last of the eight rows; when every include and every row child is present, no exception is
      // thrown and all eight bindings reach the constructor.
      DocumentInfoRowBinding binding_otherDocument = DocumentInfoRowBinding.bind(otherDocument);

      return new DriverComplianceDocumentInfoViewBinding((ConstraintLayout) rootView,
          binding_rightToWork, binding_phvLicense, binding_dvlaLicense, binding_vehicleRegistration,
          binding_vehicleInsurance, binding_vehiclePhvLicense, binding_motDocument,
          binding_otherDocument);
    }
    // Reached only after a break, so id names the include that was missing, never a child inside a
    // row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
