/*
 * Binds the drawer layout's views to typed, final fields so callers can reach each row without
 * their own lookups. A caller either inflates the layout, which then binds the new root, or passes
 * an existing root to bind. bind looks up each required child by id in a fixed order and wraps
 * nested rows in their own binding classes. It stops at the first absent id with a
 * NullPointerException naming that id. The private constructor runs only after every lookup has
 * passed, and it then adds the two availability rows with a plain findViewById on the root.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DrawerLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the row found at drawer_bottom_item_1; bottomItem2 comes from
   * drawer_bottom_item_2 and uses the same binding type.
   */
  @NonNull
  public final DrawerBottomItemLayoutBinding bottomItem1;

  @NonNull
  public final DrawerBottomItemLayoutBinding bottomItem2;

  @NonNull
  public final DrawerFooterLayoutBinding footerLayout;

  @NonNull
  public final DrawerHeaderLayoutBinding headerLayout;

  /**
   * The ten menu rows share DrawerItemLayoutBinding; menuItemN is built from the child with id
   * drawer_menu_item_N.
   */
  @NonNull
  public final DrawerItemLayoutBinding menuItem1;

  @NonNull
  public final DrawerItemLayoutBinding menuItem10;

  @NonNull
  public final DrawerItemLayoutBinding menuItem2;

  @NonNull
  public final DrawerItemLayoutBinding menuItem3;

  @NonNull
  public final DrawerItemLayoutBinding menuItem4;

  @NonNull
  public final DrawerItemLayoutBinding menuItem5;

  @NonNull
  public final DrawerItemLayoutBinding menuItem6;

  @NonNull
  public final DrawerItemLayoutBinding menuItem7;

  @NonNull
  public final DrawerItemLayoutBinding menuItem8;

  @NonNull
  public final DrawerItemLayoutBinding menuItem9;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final DrawerAvailabilityItemBinding availableItem;

  @NonNull
  public final DrawerAvailabilityItemBinding unavailableItem;

  /**
   * Arguments are positional and follow bind's lookup order, not the field order. Ten of them
   * share the DrawerItemLayoutBinding type, so swapping two still compiles but attaches the wrong
   * row to a field.
   */
  private DrawerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawerHeaderLayoutBinding headerLayout,
      @NonNull DrawerFooterLayoutBinding footerLayout, @NonNull DrawerItemLayoutBinding menuItem1,
      @NonNull DrawerItemLayoutBinding menuItem2, @NonNull DrawerItemLayoutBinding menuItem3,
      @NonNull DrawerItemLayoutBinding menuItem4, @NonNull DrawerItemLayoutBinding menuItem5,
      @NonNull DrawerBottomItemLayoutBinding bottomItem1,
      @NonNull DrawerItemLayoutBinding menuItem6, @NonNull DrawerItemLayoutBinding menuItem7,
      @NonNull DrawerBottomItemLayoutBinding bottomItem2,
      @NonNull DrawerItemLayoutBinding menuItem8, @NonNull DrawerItemLayoutBinding menuItem9,
      @NonNull DrawerItemLayoutBinding menuItem10, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomItem1 = bottomItem1;
    this.bottomItem2 = bottomItem2;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.menuItem1 = menuItem1;
    this.menuItem10 = menuItem10;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
    this.menuItem8 = menuItem8;
    this.menuItem9 = menuItem9;
    this.titleView = titleView;
    // The two availability rows are bound here, after the views bind checks.
    this.availableItem = DrawerAvailabilityItemBinding.bind(
        rootView.findViewById(ResourceIds.availableItem));
    // Like the row above, this lookup uses findViewById on the root rather than the child search
    // in bind. It sits outside the missing-id block, so an absent row here is never turned into
    // the named "Missing required view" error.
    this.unavailableItem = DrawerAvailabilityItemBinding.bind(
        rootView.findViewById(ResourceIds.unavailableItem));
  }

  /**
   * With no parent, the inflater builds no layout params for the root from a container, and the
   * root is left unattached.
   */
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, while false
    // keeps the root detached until the explicit addView below.
    View root = inflater.inflate(LayoutIds.drawer_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the final constructor call casts it; any other
   * root type throws ClassCastException, and only once every child has been found.
   */
  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the first absent view in check
    // order. For example, if drawer_header exists but drawer_footer does not, the header binding
    // is built and then dropped, and the error names drawer_footer.
    missingId: {
      id = ResourceIds.drawer_header;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Nested binds run between lookups, so an exception from a nested binding surfaces before
      // any later id is checked.
      DrawerHeaderLayoutBinding binding_headerLayout = DrawerHeaderLayoutBinding.bind(headerLayout);

      id = ResourceIds.drawer_footer;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      DrawerFooterLayoutBinding binding_footerLayout = DrawerFooterLayoutBinding.bind(footerLayout);

      id = ResourceIds.drawer_menu_item_1;
      View menuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1 == null) {
        break missingId;
      }
      DrawerItemLayoutBinding binding_menuItem1 = DrawerItemLayoutBinding.bind(menuItem1);

      id = ResourceIds.drawer_menu_item_2;
      View menuItem2 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2 == null) {
        break missingId;
      }
      DrawerItemLayoutBinding binding_menuItem2 = DrawerItemLayoutBinding.bind(menuItem2);

      id = ResourceIds.drawer_menu_item_3;
      View menuItem3 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem3 == null) {
        break missingId;
      }
      DrawerItemLayoutBinding binding_menuItem3 = DrawerItemLayoutBinding.bind(menuItem3);

      id = ResourceIds.drawer_menu_item_4;
      View menuItem4 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem4 == null) {
        break missingId;
      }
      DrawerItemLayoutBinding binding_menuItem4 = DrawerItemLayoutBinding.bind(menuItem4);

      id = ResourceIds.drawer_menu_item_5;
      View menuItem5 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem5 == null) {
        break missingId;
      }
      DrawerItemLayoutBinding binding_menuItem5 = DrawerItemLayoutBinding.bind(menuItem5);

      // drawer_bottom_item_1 is checked between menu items 5 and 6, which matches the
      // constructor's argument order rather than the numbering.
      id = ResourceIds.drawer_bottom_item_1;
      View bottomItem1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomItem1 == null) {
        break missingId;
      }
      DrawerBottomItemLayoutBinding binding_bottomItem1 = DrawerBottomItemLayoutBinding.bind(bottomItem1);

      id = ResourceIds.drawer_menu_item_6;
      View menuItem6 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem6 == null) {
        break missingId;
      }
      DrawerItemLayoutBinding binding_menuItem6 = DrawerItemLayoutBinding.bind(menuItem6);

      id = ResourceIds.drawer_menu_item_7;
      View menuItem7 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem7 == null) {
        break missingId;
      }
      DrawerItemLayoutBinding binding_menuItem7 = DrawerItemLayoutBinding.bind(menuItem7);

      id = ResourceIds.drawer_bottom_item_2;
      View bottomItem2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomItem2 == null) {
        break missingId;
      }
      DrawerBottomItemLayoutBinding binding_bottomItem2 = DrawerBottomItemLayoutBinding.bind(bottomItem2);

      id = ResourceIds.drawer_menu_item_8;
      View menuItem8 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem8 == null) {
        break missingId;
      }
      DrawerItemLayoutBinding binding_menuItem8 = DrawerItemLayoutBinding.bind(menuItem8);

      id = ResourceIds.drawer_menu_item_9;
      View menuItem9 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem9 == null) {
        break missingId;
      }
      DrawerItemLayoutBinding binding_menuItem9 = DrawerItemLayoutBinding.bind(menuItem9);

      id = ResourceIds.drawer_menu_item_10;
      View menuItem10 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem10 == null) {
        break missingId;
      }
      DrawerItemLayoutBinding binding_menuItem10 = DrawerItemLayoutBinding.bind(menuItem10);

      id = ResourceIds.drawer_title;
      // The cast assumes the view at drawer_title is a TextView; a view of another type throws
      // ClassCastException instead of the missing-view error.
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DrawerLayoutBinding((ConstraintLayout) rootView, binding_headerLayout, binding_footerLayout, binding_menuItem1, binding_menuItem2, binding_menuItem3, binding_menuItem4, binding_menuItem5, binding_bottomItem1, binding_menuItem6, binding_menuItem7, binding_bottomItem2, binding_menuItem8, binding_menuItem9, binding_menuItem10, titleView);
    }
    // getResourceName turns the failing id into its package:type/entry form, such as a name ending
    // in id/drawer_footer; an id unknown to the resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
