/*
 * Binds the account screen layout, whose entries are mostly included layouts. bind finds each
 * included root by ID and wraps it in the matching binding class. It uses
 * MyAccountDeleteLayoutBinding for the delete entry, MyAccountSingleLayoutBinding for four entries
 * and DrawerBottomItemLayoutBinding for three. Only versionText is kept as a plain view. inflate
 * and inflateAndAttach route the tree through bind, which returns a fully populated instance or
 * throws a NullPointerException naming the first missing ID.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyAccountBinding {
  /**
   * Top-level view; bind casts rootView to ConstraintLayout, so any other root type fails with
   * ClassCastException.
   */
  private final ConstraintLayout root;

  public final MyAccountDeleteLayoutBinding deleteAccountItem;

  public final MyAccountSingleLayoutBinding personalInfoItem;

  public final MyAccountSingleLayoutBinding vehicleItem;

  public final DrawerBottomItemLayoutBinding supportItem;

  public final MyAccountSingleLayoutBinding documentsItem;

  public final MyAccountSingleLayoutBinding bankItem;

  public final DrawerBottomItemLayoutBinding termsItem;

  public final DrawerBottomItemLayoutBinding privacyItem;

  public final TextView versionText;

  /**
   * Private: instances come only from bind, after all nine children have been found and, where
   * included, wrapped.
   */
  private FragmentMyAccountBinding(ConstraintLayout root,
      MyAccountDeleteLayoutBinding deleteAccountItem,
      MyAccountSingleLayoutBinding personalInfoItem,
      MyAccountSingleLayoutBinding vehicleItem,
      DrawerBottomItemLayoutBinding supportItem,
      MyAccountSingleLayoutBinding documentsItem,
      MyAccountSingleLayoutBinding bankItem,
      DrawerBottomItemLayoutBinding termsItem,
      DrawerBottomItemLayoutBinding privacyItem, TextView versionText) {
    this.root = root;
    this.deleteAccountItem = deleteAccountItem;
    this.personalInfoItem = personalInfoItem;
    this.vehicleItem = vehicleItem;
    this.supportItem = supportItem;
    this.documentsItem = documentsItem;
    this.bankItem = bankItem;
    this.termsItem = termsItem;
    this.privacyItem = privacyItem;
    this.versionText = versionText;
  }

  /**
   * Inflating with attachToRoot false and then calling addView keeps a single bind path. The
   * parent, when given, still shapes the root's layout params. It must be non-null if
   * attachToParent is true.
   */
  public static FragmentMyAccountBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order from delete_account_item to version_text, so only the first
   * missing ID is reported even if several are absent.
   */
  public static FragmentMyAccountBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = ResourceIds.delete_account_item;
      View deleteAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountItem == null) {
        break missingId;
      }
      // The null check comes before this call, so a missing include is reported by this class's
      // message. Whatever the nested bind throws for its own children passes straight out.
      MyAccountDeleteLayoutBinding binding_deleteAccountItem = MyAccountDeleteLayoutBinding.bind(deleteAccountItem);

      id = ResourceIds.personal_info_item;
      View personalInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoItem == null) {
        break missingId;
      }
      MyAccountSingleLayoutBinding binding_personalInfoItem = MyAccountSingleLayoutBinding.bind(personalInfoItem);

      id = ResourceIds.vehicle_item;
      View vehicleItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleItem == null) {
        break missingId;
      }
      MyAccountSingleLayoutBinding binding_vehicleItem = MyAccountSingleLayoutBinding.bind(vehicleItem);

      id = ResourceIds.support_item;
      View supportItem = ViewBindings.findChildViewById(rootView, id);
      if (supportItem == null) {
        break missingId;
      }
      DrawerBottomItemLayoutBinding binding_supportItem = DrawerBottomItemLayoutBinding.bind(supportItem);

      id = ResourceIds.documents_item;
      View documentsItem = ViewBindings.findChildViewById(rootView, id);
      if (documentsItem == null) {
        break missingId;
      }
      MyAccountSingleLayoutBinding binding_documentsItem = MyAccountSingleLayoutBinding.bind(documentsItem);

      id = ResourceIds.bank_item;
      View bankItem = ViewBindings.findChildViewById(rootView, id);
      if (bankItem == null) {
        break missingId;
      }
      MyAccountSingleLayoutBinding binding_bankItem = MyAccountSingleLayoutBinding.bind(bankItem);

      id = ResourceIds.terms_item;
      View termsItem = ViewBindings.findChildViewById(rootView, id);
      if (termsItem == null) {
        break missingId;
      }
      DrawerBottomItemLayoutBinding binding_termsItem = DrawerBottomItemLayoutBinding.bind(termsItem);

      id = ResourceIds.privacy_item;
      View privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }
      DrawerBottomItemLayoutBinding binding_privacyItem = DrawerBottomItemLayoutBinding.bind(privacyItem);

      id = ResourceIds.version_text;
      TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when every lookup and nested bind has completed.
      return new FragmentMyAccountBinding((ConstraintLayout) rootView, binding_deleteAccountItem,
          binding_personalInfoItem, binding_vehicleItem, binding_supportItem, binding_documentsItem,
          binding_bankItem, binding_termsItem, binding_privacyItem, versionText);
    }
    // id was assigned just before the failing lookup, so getResourceName resolves the missing
    // view's ID. For example, a layout with all earlier entries but no bank_item reports the
    // bank_item resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Uses no parent, so the root is neither attached nor given container layout params; the caller
   * adds it later.
   */
  public static FragmentMyAccountBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
