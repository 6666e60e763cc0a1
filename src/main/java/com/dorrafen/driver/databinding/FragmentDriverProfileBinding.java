/*
 * Turns an inflated view tree for layout LayoutIds.layoutUpperE1 into one object with typed fields
 * for a save button, avatar, edit fields, a grid, sections, a progress bar, dropdowns, labels, a
 * tag container, plain views and two nested bindings. inflate calls inflateAndAttach with no
 * parent. inflateAndAttach inflates, optionally adds the root to a parent, then calls bind. bind
 * checks each required child in a fixed order, nesting one null test inside the previous one. It
 * keeps the last id tried in a single local so that a failure can name it. Once built, the object
 * only exposes the views; nothing in it changes.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.lujun.androidtagview.TagContainerLayout;

import com.dorrafen.driver.view.customview.CircularImageView;
import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references to the 46 views of layout LayoutIds.layoutUpperE1 that this screen reads. bind creates an
 * instance only after all 46 lookups succeed, so no public field is ever null.
 */
public final class FragmentDriverProfileBinding {
    /**
     * Root passed to bind, cast to ConstraintLayout only at the constructor call. A layout whose
     * root element is a different type passes all 46 lookups and then fails that cast.
     */
    private final ConstraintLayout rootView;

    /**
     * Taken from ResourceIds.J1, the first lookup. It is the same constant the details and
     * rate-card bindings also check first.
     */
    public final Button saveButton;
    /**
     * Declared as the project's CircularImageView, so the view under ResourceIds.p6 must be that
     * class or a subclass, or bind's cast fails.
     */
    public final CircularImageView avatarImage;
    /**
     * editField1 to editField10 are all typed CustomEditText, taken from ids r7, w7, E7, I7, S7,
     * j8, t8, u8, B8 and F8 in that order. A framework EditText under any of those ids would pass
     * the null check but fail the cast.
     */
    public final CustomEditText editField1;
    public final CustomEditText editField2;
    public final CustomEditText editField3;
    public final CustomEditText editField4;
    public final CustomEditText editField5;
    public final CustomEditText editField6;
    public final CustomEditText editField7;
    public final CustomEditText editField8;
    public final CustomEditText editField9;
    public final CustomEditText editField10;
    /**
     * Taken from ResourceIds.s9 and cast to GridView. It is checked after the ten edit fields and
     * before both nested bindings.
     */
    public final GridView gridView;
    /**
     * Nested binding built by ToolbarFragmentBinding.bind from the child under ResourceIds.w9. The
     * details screen reads the same id but wraps it in ToolbarBinding, so the two screens expect
     * different child sets under w9.
     */
    public final ToolbarFragmentBinding toolbar;
    /**
     * Nested binding built by RegisterTopLayoutBinding.bind from the child under ResourceIds.Yc.
     * It exposes that subtree's views rather than a single view.
     */
    public final RegisterTopLayoutBinding registerTopLayout;
    /**
     * section1 to section8 come from ids gg, ig, jg, kg, lg, Gh, Hh and ei in that order, each
     * cast to LinearLayout.
     */
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final LinearLayout section3;
    public final LinearLayout section4;
    public final LinearLayout section5;
    public final LinearLayout section6;
    public final LinearLayout section7;
    public final LinearLayout section8;
    /**
     * Taken from ResourceIds.yl, the only ProgressBar. It is checked right after the eighth
     * section.
     */
    public final ProgressBar progressBar;
    /**
     * dropdown1 to dropdown6 come from ids ip, jp, lp, op, pp and qp. The first four ids match the
     * four dropdowns of the details binding.
     */
    public final Spinner dropdown1;
    public final Spinner dropdown2;
    public final Spinner dropdown3;
    public final Spinner dropdown4;
    public final Spinner dropdown5;
    public final Spinner dropdown6;
    /**
     * label1 to label3 come from ids iq, Kr and Sr.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    /**
     * A TagContainerLayout from the androidtagview library, taken from ResourceIds.Xs. It is the
     * only field whose type comes from outside the framework, AndroidX and this project.
     */
    public final TagContainerLayout tagContainer;
    /**
     * Taken from ResourceIds.ot, cast to TextView. It is checked between the tag container and
     * editField11.
     */
    public final TextView label4;
    /**
     * editField11 to editField14 come from ids zt, dv, uv and xv. In lookup order, each is
     * followed directly by a plain View from At, ev, vv and zv respectively.
     */
    public final CustomEditText editField11;
    /**
     * divider1 to divider4 are kept as plain View with no cast. Any kind of view under ids At, ev,
     * vv and zv satisfies bind; only its presence is checked.
     */
    public final View divider1;
    /**
     * label5 to label7 come from ids Ku, Lu and Xu. They are looked up between divider1 and
     * editField12.
     */
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final CustomEditText editField12;
    public final View divider2;
    public final CustomEditText editField13;
    public final View divider3;
    public final CustomEditText editField14;
    public final View divider4;

    /**
     * Private, so instances come only from bind. It copies each of the 47 arguments into the field
     * of the same name, in the order bind passes them, without checking them.
     */
    private FragmentDriverProfileBinding(ConstraintLayout rootView, Button saveButton, CircularImageView avatarImage, CustomEditText editField1, CustomEditText editField2,
                                         CustomEditText editField3, CustomEditText editField4, CustomEditText editField5, CustomEditText editField6, CustomEditText editField7,
                                         CustomEditText editField8, CustomEditText editField9, CustomEditText editField10, GridView gridView, ToolbarFragmentBinding toolbar,
                                         RegisterTopLayoutBinding registerTopLayout, LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4,
                                         LinearLayout section5, LinearLayout section6, LinearLayout section7, LinearLayout section8, ProgressBar progressBar,
                                         Spinner dropdown1, Spinner dropdown2, Spinner dropdown3, Spinner dropdown4, Spinner dropdown5, Spinner dropdown6, TextView label1,
                                         TextView label2, TextView label3, TagContainerLayout tagContainer, TextView label4, CustomEditText editField11, View divider1,
                                         TextView label5, TextView label6, TextView label7, CustomEditText editField12, View divider2, CustomEditText editField13,
                                         View divider3, CustomEditText editField14, View divider4) {
        // Stored but not read by any method here. Callers reach views through the public fields.
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.avatarImage = avatarImage;
        this.editField1 = editField1;
        this.editField2 = editField2;
        this.editField3 = editField3;
        this.editField4 = editField4;
        this.editField5 = editField5;
        this.editField6 = editField6;
        this.editField7 = editField7;
        this.editField8 = editField8;
        this.editField9 = editField9;
        this.editField10 = editField10;
        this.gridView = gridView;
        this.toolbar = toolbar;
        this.registerTopLayout = registerTopLayout;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.section7 = section7;
        this.section8 = section8;
        this.progressBar = progressBar;
        this.dropdown1 = dropdown1;
        this.dropdown2 = dropdown2;
        this.dropdown3 = dropdown3;
        this.dropdown4 = dropdown4;
        this.dropdown5 = dropdown5;
        this.dropdown6 = dropdown6;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.tagContainer = tagContainer;
        this.label4 = label4;
        this.editField11 = editField11;
        this.divider1 = divider1;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.editField12 = editField12;
        this.divider2 = divider2;
        this.editField13 = editField13;
        this.divider3 = divider3;
        this.editField14 = editField14;
        this.divider4 = divider4;
    }

    /**
     * Always inflates with attachToRoot false, so the inflater can use parent for layout params
     * without attaching. The root is added by hand only when attachToParent is true, which needs a
     * non-null parent.
     */
    public static FragmentDriverProfileBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layoutUpperE1, parent, false);
        if (attachToParent) {
            // Done before bind, so a root added here stays in parent even if bind then throws for
            // a missing view.
            parent.addView(root);
        }
        // Binding happens right after inflation, so any required id the layout lacks is reported
        // at this call.
        return bind(root);
    }

    /**
     * Checks 46 children of view in a fixed order and builds the binding only in the innermost
     * branch. Any null ends the chain and jumps to the throw at the end, with id still set to the
     * id that failed. For example, if everything up to tagContainer exists but nothing has id ot,
     * id stays ot and the exception names ot's resource. Exceptions from the two nested bind calls
     * or from any cast propagate unchanged.
     */
    public static FragmentDriverProfileBinding bind(View view) {
        // id is reassigned before each lookup and left alone after a failure. That is how the
        // final throw knows which view was missing.
        int id = ResourceIds.J1;
        // findChildViewById looks only below view, never at view itself, and returns null if no
        // descendant carries the id. The Button cast applies only to a non-null result.
        Button saveButton = (Button) ViewBindings.findChildViewById(view, id);
        if (saveButton != null) {
            id = ResourceIds.p6;
            // Cast to the project's CircularImageView. A plain ImageView under p6 would throw
            // ClassCastException here.
            CircularImageView avatarImage = (CircularImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImage != null) {
                id = ResourceIds.r7;
                // First of the ten CustomEditText lookups. Each cast needs the project's class,
                // and the nesting makes them fail in field order.
                CustomEditText editField1 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                if (editField1 != null) {
                    id = ResourceIds.w7;
                    CustomEditText editField2 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                    if (editField2 != null) {
                        id = ResourceIds.E7;
                        CustomEditText editField3 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                        if (editField3 != null) {
                            id = ResourceIds.I7;
                            CustomEditText editField4 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                            if (editField4 != null) {
                                id = ResourceIds.S7;
                                CustomEditText editField5 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                                if (editField5 != null) {
                                    id = ResourceIds.j8;
                                    CustomEditText editField6 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                                    if (editField6 != null) {
                                        id = ResourceIds.t8;
                                        CustomEditText editField7 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                                        if (editField7 != null) {
                                            id = ResourceIds.u8;
                                            CustomEditText editField8 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                                            if (editField8 != null) {
                                                id = ResourceIds.B8;
                                                CustomEditText editField9 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                                                if (editField9 != null) {
                                                    id = ResourceIds.F8;
                                                    CustomEditText editField10 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                                                    if (editField10 != null) {
                                                        id = ResourceIds.s9;
                                                        // Cast to GridView. A list or other adapter view
                                                        // under s9 would fail this cast.
                                                        GridView gridView = (GridView) ViewBindings.findChildViewById(view, id);
                                                        if (gridView != null) {
                                                            id = ResourceIds.w9;
                                                            // Taken as an untyped View because it is only handed
                                                            // to the nested binding. Its null check still
                                                            // reports a missing w9 with the usual message.
                                                            View children3 = ViewBindings.findChildViewById(view, id);
                                                            if (children3 != null) {
                                                                // Built before any later lookup runs, so it is
                                                                // created and thrown away whenever a later view is
                                                                // missing.
                                                                ToolbarFragmentBinding toolbar = ToolbarFragmentBinding.bind(children3);
                                                                id = ResourceIds.Yc;
                                                                // Second nested-binding lookup, also untyped. It has
                                                                // the same null check as the others.
                                                                View children4 = ViewBindings.findChildViewById(view, id);
                                                                if (children4 != null) {
                                                                    // Like the toolbar, this nested binding is
                                                                    // constructed before the sections are checked. An
                                                                    // exception thrown inside it propagates out of bind
                                                                    // without the missing-view message.
                                                                    RegisterTopLayoutBinding registerTopLayout = RegisterTopLayoutBinding.bind(children4);
                                                                    id = ResourceIds.gg;
                                                                    // First of the eight LinearLayout sections. Each
                                                                    // cast fails if the view under that id is a
                                                                    // different ViewGroup.
                                                                    LinearLayout section1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (section1 != null) {
                                                                        id = ResourceIds.ig;
                                                                        LinearLayout section2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (section2 != null) {
                                                                            id = ResourceIds.jg;
                                                                            LinearLayout section3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (section3 != null) {
                                                                                id = ResourceIds.kg;
                                                                                LinearLayout section4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (section4 != null) {
                                                                                    id = ResourceIds.lg;
                                                                                    LinearLayout section5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (section5 != null) {
                                                                                        id = ResourceIds.Gh;
                                                                                        LinearLayout section6 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (section6 != null) {
                                                                                            id = ResourceIds.Hh;
                                                                                            LinearLayout section7 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (section7 != null) {
                                                                                                id = ResourceIds.ei;
                                                                                                LinearLayout section8 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (section8 != null) {
                                                                                                id = ResourceIds.yl;
                                                                                                // Cast to ProgressBar. It is the 24th lookup, so
                                                                                                // every view before it must exist for its absence to
                                                                                                // be reported.
                                                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                                if (progressBar != null) {
                                                                                                id = ResourceIds.ip;
                                                                                                // First of the six Spinner lookups, which run from
                                                                                                // ip through qp.
                                                                                                Spinner dropdown1 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                                                if (dropdown1 != null) {
                                                                                                id = ResourceIds.jp;
                                                                                                Spinner dropdown2 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                                                if (dropdown2 != null) {
                                                                                                id = ResourceIds.lp;
                                                                                                Spinner dropdown3 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                                                if (dropdown3 != null) {
                                                                                                id = ResourceIds.op;
                                                                                                Spinner dropdown4 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                                                if (dropdown4 != null) {
                                                                                                id = ResourceIds.pp;
                                                                                                Spinner dropdown5 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                                                if (dropdown5 != null) {
                                                                                                id = ResourceIds.qp;
                                                                                                Spinner dropdown6 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                                                if (dropdown6 != null) {
                                                                                                id = ResourceIds.iq;
                                                                                                TextView label1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (label1 != null) {
                                                                                                id = ResourceIds.Kr;
                                                                                                TextView label2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (label2 != null) {
                                                                                                id = ResourceIds.Sr;
                                                                                                TextView label3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (label3 != null) {
                                                                                                id = ResourceIds.Xs;
                                                                                                // Cast to the library's TagContainerLayout, so the
                                                                                                // layout must use that class or a subclass under Xs.
                                                                                                TagContainerLayout tagContainer = (TagContainerLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (tagContainer != null) {
                                                                                                id = ResourceIds.ot;
                                                                                                TextView label4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (label4 != null) {
                                                                                                id = ResourceIds.zt;
                                                                                                CustomEditText editField11 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                                                                                                if (editField11 != null) {
                                                                                                id = ResourceIds.At;
                                                                                                // No cast on this lookup or the other three plain
                                                                                                // Views, so only a null can stop the chain here.
                                                                                                View divider1 = ViewBindings.findChildViewById(view, id);
                                                                                                if (divider1 != null) {
                                                                                                id = ResourceIds.Ku;
                                                                                                TextView label5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (label5 != null) {
                                                                                                id = ResourceIds.Lu;
                                                                                                TextView label6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (label6 != null) {
                                                                                                id = ResourceIds.Xu;
                                                                                                // Xu is the same id the details binding uses for its
                                                                                                // label1. Here it fills label7.
                                                                                                TextView label7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (label7 != null) {
                                                                                                id = ResourceIds.dv;
                                                                                                CustomEditText editField12 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                                                                                                if (editField12 != null) {
                                                                                                id = ResourceIds.ev;
                                                                                                View divider2 = ViewBindings.findChildViewById(view, id);
                                                                                                if (divider2 != null) {
                                                                                                id = ResourceIds.uv;
                                                                                                CustomEditText editField13 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                                                                                                if (editField13 != null) {
                                                                                                id = ResourceIds.vv;
                                                                                                View divider3 = ViewBindings.findChildViewById(view, id);
                                                                                                if (divider3 != null) {
                                                                                                id = ResourceIds.xv;
                                                                                                CustomEditText editField14 = (CustomEditText) ViewBindings.findChildViewById(view, id);
                                                                                                if (editField14 != null) {
                                                                                                id = ResourceIds.zv;
                                                                                                // The 46th and last lookup. Only a non-null result
                                                                                                // reaches the constructor.
                                                                                                View divider4 = ViewBindings.findChildViewById(view, id);
                                                                                                if (divider4 != null) {
                                                                                                    // Reached only when every lookup returned non-null.
                                                                                                    // view is cast to ConstraintLayout here, after all
                                                                                                    // children are known to exist.
                                                                                                    return new FragmentDriverProfileBinding((ConstraintLayout) view,
                                                                                                                                            saveButton,
                                                                                                                                            avatarImage,
                                                                                                                                            editField1,
                                                                                                                                            editField2,
                                                                                                                                            editField3,
                                                                                                                                            editField4,
                                                                                                                                            editField5,
                                                                                                                                            editField6,
                                                                                                                                            editField7,
                                                                                                                                            editField8,
                                                                                                                                            editField9,
                                                                                                                                            editField10,
                                                                                                                                            gridView,
                                                                                                                                            toolbar,
                                                                                                                                            registerTopLayout,
                                                                                                                                            section1,
                                                                                                                                            section2,
                                                                                                                                            section3,
                                                                                                                                            section4,
                                                                                                                                            section5,
                                                                                                                                            section6,
                                                                                                                                            section7,
                                                                                                                                            section8,
                                                                                                                                            progressBar,
                                                                                                                                            dropdown1,
                                                                                                                                            dropdown2,
                                                                                                                                            dropdown3,
                                                                                                                                            dropdown4,
                                                                                                                                            dropdown5,
                                                                                                                                            dropdown6,
                                                                                                                                            label1,
                                                                                                                                            label2,
                                                                                                                                            label3,
                                                                                                                                            tagContainer,
                                                                                                                                            label4,
                                                                                                                                            editField11,
                                                                                                                                            divider1,
                                                                                                                                            label5,
                                                                                                                                            label6,
                                                                                                                                            label7,
                                                                                                                                            editField12,
                                                                                                                                            divider2,
                                                                                                                                            editField13,
                                                                                                                                            divider3,
                                                                                                                                            editField14,
                                                                                                                                            divider4);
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
        // Reached after the first null lookup. getResourceName maps the numeric id to its
        // package:type/entry name through view's Resources, so the message names the id instead of
        // printing a bare number.
        String missingId = view.getResources().getResourceName(id);
        // The fixed prefix is joined to that name. Only the first missing view is reported, even
        // if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not
     * attached. The null parent is never dereferenced because attachToParent is false.
     */
    public static FragmentDriverProfileBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

}
