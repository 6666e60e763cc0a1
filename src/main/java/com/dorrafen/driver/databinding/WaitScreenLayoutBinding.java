/*
 * Binds a layout rooted at a ConstraintLayout to an ImageView and a TextView. inflateWithParent
 * inflates the layout and calls bind, which requires both views and throws a NullPointerException
 * naming the first missing ID.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class WaitScreenLayoutBinding {
  private final ConstraintLayout rootLayout;

  public final ImageView spinnerIcon;

  public final TextView messageText;

  private WaitScreenLayoutBinding(final ConstraintLayout rootLayout, final ImageView spinnerIcon,
      final TextView messageText) {
    this.rootLayout = rootLayout;
    this.spinnerIcon = spinnerIcon;
    this.messageText = messageText;
  }

  public static WaitScreenLayoutBinding inflateWithParent(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The inflate call itself never attaches; the branch below adds the root to parent, which must
    // then be non-null.
    View root = inflater.inflate(LayoutIds.wait_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return WaitScreenLayoutBinding.bind(root);
  }

  public static WaitScreenLayoutBinding bind(final View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    // wait_icon is checked before wait_message_text, so if both are missing the message names
    // wait_icon.
    missingId: {
      id = ResourceIds.wait_icon;
      ImageView spinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIcon == null) {
        break missingId;
      }

      id = ResourceIds.wait_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new WaitScreenLayoutBinding((ConstraintLayout) rootView, spinnerIcon, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Uses no parent, so the root is returned detached.
   */
  public static WaitScreenLayoutBinding inflate(final LayoutInflater inflater) {
    return WaitScreenLayoutBinding.inflateWithParent(inflater, null, false);
  }
}
