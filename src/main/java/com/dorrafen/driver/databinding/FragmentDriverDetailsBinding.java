/*
 * Turns an inflated view tree for layout LayoutIds.layoutUpperD1 into one object whose public
 * final fields point at its buttons, image, edit fields, dropdowns, labels and a nested
 * ToolbarBinding. Calls go from inflate to inflateAndAttach to bind. inflate passes no parent.
 * inflateAndAttach inflates without attaching and adds the root to the parent itself when asked.
 * bind does every lookup. bind reuses one local id for all lookups, so when the chain of null
 * checks breaks, id still holds the id that failed, and it is turned into a resource name for the
 * exception. The object keeps no state beyond the views it was built with.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrafen.driver.view.customview.CircularImageView;
import com.dorrafen.driver.view.customview.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to every view in layout LayoutIds.layoutUpperD1 that this screen reads, so callers
 * reach them without repeated lookups. Instances come only from bind, which builds one only after
 * every lookup below succeeds, so no public field is ever null.
 */
public final class FragmentDriverDetailsBinding {
    /**
     * Root of the bound tree as handed to bind. bind casts it to LinearLayout only at the
     * constructor call, after every child lookup has succeeded, so a root of another type fails
     * with ClassCastException rather than the missing-view error.
     */
    private final LinearLayout rootView;

    /**
     * Taken from ResourceIds.J1, the first id bind checks. If it is absent, the exception names J1
     * before any other view is looked at.
     */
    public final Button primaryButton;
    /**
     * Taken from ResourceIds.K1, the second lookup. A layout missing both J1 and K1 reports only
     * J1, because the failure stops the chain at the first null.
     */
    public final Button secondaryButton;
    /**
     * Declared as the project's CircularImageView, so the view under ResourceIds.p6 must be that
     * class or a subclass, or the cast in bind throws ClassCastException.
     */
    public final CircularImageView avatarImage;
    /**
     * editField1 through editField17 are filled in numeric order, one lookup each, between the
     * avatar lookup and the toolbar lookup. All but editField14 are cast to plain EditText, so any
     * EditText subclass in the layout satisfies them.
     */
    public final EditText editField1;
    public final EditText editField2;
    public final EditText editField3;
    public final EditText editField4;
    public final EditText editField5;
    public final EditText editField6;
    public final EditText editField7;
    public final EditText editField8;
    public final EditText editField9;
    public final EditText editField10;
    public final EditText editField11;
    public final EditText editField12;
    public final EditText editField13;
    /**
     * The only edit field typed as AppCompatEditText rather than EditText. The view under
     * ResourceIds.y8 must be an AppCompatEditText or subclass for bind's cast to pass, and callers
     * get that API on this field without casting.
     */
    public final AppCompatEditText editField14;
    public final EditText editField15;
    public final EditText editField16;
    public final EditText editField17;
    /**
     * A nested binding, not a view. bind finds the child under ResourceIds.w9 as an untyped View
     * and passes it to ToolbarBinding.bind, so the toolbar's own children are reached through this
     * field.
     */
    public final ToolbarBinding toolbar;
    /**
     * Taken from ResourceIds.oh, the first lookup after the toolbar. Its absence is reported only
     * once the 21 views before it exist and the nested toolbar binding has been built.
     */
    public final LinearLayout contentLayout;
    /**
     * dropdown1 to dropdown4 come from ids ip, jp, lp and op in that order, each cast to Spinner.
     */
    public final Spinner dropdown1;
    public final Spinner dropdown2;
    public final Spinner dropdown3;
    public final Spinner dropdown4;
    /**
     * Typed as the project's CustomTextInputLayout. The view under ResourceIds.Ms must be that
     * class for the cast in bind to succeed.
     */
    public final CustomTextInputLayout inputLayout;
    /**
     * label1 to label4 come from ids Xu, cv, iz and lz, the last four lookups. A missing label4 is
     * found only after all 30 earlier lookups have succeeded.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;

    /**
     * Private, so bind is the only way to get an instance. It stores each argument in the field of
     * the same name without checking it, and relies on bind passing only values that have already
     * passed a null check.
     */
    private FragmentDriverDetailsBinding(LinearLayout rootView, Button primaryButton, Button secondaryButton, CircularImageView avatarImage, EditText editField1,
                                         EditText editField2, EditText editField3, EditText editField4, EditText editField5, EditText editField6, EditText editField7,
                                         EditText editField8, EditText editField9, EditText editField10, EditText editField11, EditText editField12, EditText editField13,
                                         AppCompatEditText editField14, EditText editField15, EditText editField16, EditText editField17, ToolbarBinding toolbar,
                                         LinearLayout contentLayout, Spinner dropdown1, Spinner dropdown2, Spinner dropdown3, Spinner dropdown4,
                                         CustomTextInputLayout inputLayout, TextView label1, TextView label2, TextView label3, TextView label4) {
        // Stored but never read by the methods here. The view-typed fields below are the way to
        // reach the tree.
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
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
        this.editField11 = editField11;
        this.editField12 = editField12;
        this.editField13 = editField13;
        this.editField14 = editField14;
        this.editField15 = editField15;
        this.editField16 = editField16;
        this.editField17 = editField17;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.dropdown1 = dropdown1;
        this.dropdown2 = dropdown2;
        this.dropdown3 = dropdown3;
        this.dropdown4 = dropdown4;
        this.inputLayout = inputLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    /**
     * Always inflates with attachToRoot false, and if attachToParent is true, adds the root to
     * parent itself before binding. Passing parent to inflate still lets the inflater build layout
     * params for the root from parent when nothing is attached. parent must be non-null whenever
     * attachToParent is true, because addView is then called on it.
     */
    public static FragmentDriverDetailsBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layoutUpperD1, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws, the root is already a child
            // of parent and stays there.
            parent.addView(root);
        }
        // The freshly inflated root goes straight to bind, so a layout that lacks any required id
        // fails here, not later when a field is used.
        return bind(root);
    }

    /**
     * Looks up each required child of root in a fixed order, with one nested null check per view,
     * and builds the binding only in the innermost branch. A null from any lookup skips all deeper
     * branches and falls through to the throw at the end. For example, if J1 and K1 are found but
     * nothing under root has id p6, the method leaves the chain with id set to p6, and the message
     * names p6's resource.
     */
    public static FragmentDriverDetailsBinding bind(View root) {
        // id is set before each lookup and never after a failed one. On fall-through it therefore
        // holds exactly the id whose lookup returned null.
        int id = ResourceIds.J1;
        // findChildViewById searches the views below root, not root itself, and returns null when
        // none has the id. The cast runs on the result, so a view of the wrong type throws
        // ClassCastException here, a different failure from the missing-view exception.
        Button primaryButton = (Button) ViewBindings.findChildViewById(root, id);
        if (primaryButton != null) {
            id = ResourceIds.K1;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(root, id);
            if (secondaryButton != null) {
                id = ResourceIds.p6;
                // Cast to the project's CircularImageView, the first lookup that needs a custom
                // class rather than a framework widget.
                CircularImageView avatarImage = (CircularImageView) ViewBindings.findChildViewById(root, id);
                if (avatarImage != null) {
                    id = ResourceIds.p7;
                    // First of the 17 edit-field lookups. Each one's null check encloses the next,
                    // so the order below is also the order in which missing edit fields are
                    // reported.
                    EditText editField1 = (EditText) ViewBindings.findChildViewById(root, id);
                    if (editField1 != null) {
                        id = ResourceIds.q7;
                        EditText editField2 = (EditText) ViewBindings.findChildViewById(root, id);
                        if (editField2 != null) {
                            id = ResourceIds.r7;
                            EditText editField3 = (EditText) ViewBindings.findChildViewById(root, id);
                            if (editField3 != null) {
                                id = ResourceIds.S7;
                                EditText editField4 = (EditText) ViewBindings.findChildViewById(root, id);
                                if (editField4 != null) {
                                    id = ResourceIds.w7;
                                    EditText editField5 = (EditText) ViewBindings.findChildViewById(root, id);
                                    if (editField5 != null) {
                                        id = ResourceIds.E7;
                                        EditText editField6 = (EditText) ViewBindings.findChildViewById(root, id);
                                        if (editField6 != null) {
                                            id = ResourceIds.I7;
                                            EditText editField7 = (EditText) ViewBindings.findChildViewById(root, id);
                                            if (editField7 != null) {
                                                id = ResourceIds.S7;
                                                EditText editField8 = (EditText) ViewBindings.findChildViewById(root, id);
                                                if (editField8 != null) {
                                                    id = ResourceIds.k8;
                                                    EditText editField9 = (EditText) ViewBindings.findChildViewById(root, id);
                                                    if (editField9 != null) {
                                                        id = ResourceIds.j8;
                                                        EditText editField10 = (EditText) ViewBindings.findChildViewById(root, id);
                                                        if (editField10 != null) {
                                                            id = ResourceIds.t8;
                                                            EditText editField11 = (EditText) ViewBindings.findChildViewById(root, id);
                                                            if (editField11 != null) {
                                                                id = ResourceIds.u8;
                                                                EditText editField12 = (EditText) ViewBindings.findChildViewById(root, id);
                                                                if (editField12 != null) {
                                                                    id = ResourceIds.x8;
                                                                    EditText editField13 = (EditText) ViewBindings.findChildViewById(root, id);
                                                                    if (editField13 != null) {
                                                                        id = ResourceIds.y8;
                                                                        // The cast here is to AppCompatEditText. A plain
                                                                        // EditText under y8 would pass a null check but fail
                                                                        // this cast.
                                                                        AppCompatEditText editField14 = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
                                                                        if (editField14 != null) {
                                                                            id = ResourceIds.A8;
                                                                            EditText editField15 = (EditText) ViewBindings.findChildViewById(root, id);
                                                                            if (editField15 != null) {
                                                                                id = ResourceIds.B8;
                                                                                EditText editField16 = (EditText) ViewBindings.findChildViewById(root, id);
                                                                                if (editField16 != null) {
                                                                                    id = ResourceIds.F8;
                                                                                    EditText editField17 = (EditText) ViewBindings.findChildViewById(root, id);
                                                                                    if (editField17 != null) {
                                                                                        id = ResourceIds.w9;
                                                                                        // The toolbar child is kept as an untyped View
                                                                                        // because it is only passed on. Its null check works
                                                                                        // like every other lookup, so a missing w9 is
                                                                                        // reported with the usual message.
                                                                                        View children2 = ViewBindings.findChildViewById(root, id);
                                                                                        if (children2 != null) {
                                                                                            // The nested binding is built before oh is checked,
                                                                                            // so ToolbarBinding.bind runs even when a later
                                                                                            // lookup fails and its result is discarded. Any
                                                                                            // exception from it leaves this method at once and
                                                                                            // skips the missing-view message below.
                                                                                            ToolbarBinding toolbar = ToolbarBinding.bind(children2);
                                                                                            id = ResourceIds.oh;
                                                                                            // Cast to LinearLayout. If the view under oh is
                                                                                            // another ViewGroup type, bind throws
                                                                                            // ClassCastException here even though the view
                                                                                            // exists.
                                                                                            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                            if (contentLayout != null) {
                                                                                                id = ResourceIds.ip;
                                                                                                // The next nine lookups keep the same indentation,
                                                                                                // but each if still encloses every lookup after it,
                                                                                                // so the rule of stopping at the first null holds to
                                                                                                // the end.
                                                                                                Spinner dropdown1 = (Spinner) ViewBindings.findChildViewById(root, id);
                                                                                                if (dropdown1 != null) {
                                                                                                id = ResourceIds.jp;
                                                                                                Spinner dropdown2 = (Spinner) ViewBindings.findChildViewById(root, id);
                                                                                                if (dropdown2 != null) {
                                                                                                id = ResourceIds.lp;
                                                                                                Spinner dropdown3 = (Spinner) ViewBindings.findChildViewById(root, id);
                                                                                                if (dropdown3 != null) {
                                                                                                id = ResourceIds.op;
                                                                                                Spinner dropdown4 = (Spinner) ViewBindings.findChildViewById(root, id);
                                                                                                if (dropdown4 != null) {
                                                                                                id = ResourceIds.Ms;
                                                                                                // Cast to the project's CustomTextInputLayout. The
                                                                                                // view under Ms must be that class or a subclass.
                                                                                                CustomTextInputLayout inputLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                                                if (inputLayout != null) {
                                                                                                id = ResourceIds.Xu;
                                                                                                TextView label1 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (label1 != null) {
                                                                                                id = ResourceIds.cv;
                                                                                                TextView label2 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (label2 != null) {
                                                                                                id = ResourceIds.iz;
                                                                                                TextView label3 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (label3 != null) {
                                                                                                id = ResourceIds.lz;
                                                                                                // Last lookup. Only a non-null result here reaches
                                                                                                // the constructor.
                                                                                                TextView label4 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (label4 != null) {
                                                                                                    // Innermost branch, reached only when all 31 lookups
                                                                                                    // returned non-null. root is cast to LinearLayout
                                                                                                    // only here, which assumes the layout's root element
                                                                                                    // is a LinearLayout.
                                                                                                    return new FragmentDriverDetailsBinding((LinearLayout) root,
                                                                                                                                            primaryButton,
                                                                                                                                            secondaryButton,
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
                                                                                                                                            editField11,
                                                                                                                                            editField12,
                                                                                                                                            editField13,
                                                                                                                                            editField14,
                                                                                                                                            editField15,
                                                                                                                                            editField16,
                                                                                                                                            editField17,
                                                                                                                                            toolbar,
                                                                                                                                            contentLayout,
                                                                                                                                            dropdown1,
                                                                                                                                            dropdown2,
                                                                                                                                            dropdown3,
                                                                                                                                            dropdown4,
                                                                                                                                            inputLayout,
                                                                                                                                            label1,
                                                                                                                                            label2,
                                                                                                                                            label3,
                                                                                                                                            label4);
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
        // Reached only after some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry name, using root's Resources. For the p6 example above, the
        // message carries p6's full resource name.
        String missingId = root.getResources().getResourceName(id);
        // Reported as NullPointerException with the fixed prefix joined to that name. Callers that
        // catch it can read which view was missing, but not how many others were also absent,
        // because the chain stops at the first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent is given, so the root gets no layout params from a parent and is never attached.
     * With attachToParent false, the null parent is never dereferenced before bind runs.
     */
    public static FragmentDriverDetailsBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

}
