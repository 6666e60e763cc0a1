/*
 * Builds a typed holder for the views of the earnings layout. inflate inflates
 * LayoutIds.fragmentMyEarnings, optionally adds it to a parent, and hands the result to bind. bind
 * looks up every required child by resource id under the given root, in a fixed order. Only when
 * all lookups succeed does it pass them by position to the private constructor, which stores them
 * in public final fields. The toolbar child is wrapped in its own ToolbarFragmentBinding. If any
 * lookup returns null, bind stops and throws a NullPointerException naming the first missing id,
 * so a layout that drops or renames an id fails at bind time.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and
 * assigned once, so a binding always refers to the views of the single tree it was built from.
 * Many field names do not follow the resource ids they hold, so the comments below map renamed
 * fields back to the id bind used to find them.
 */
public final class FragmentMyEarningsBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; every other field was found beneath it,
     * and it stays private to this class.
     */
    private final ConstraintLayout rootView;
    /**
     * Set from the Button found under ResourceIds.earningsButton.
     */
    public final Button submitButton;
    /**
     * Holds the RadioButton found under ResourceIds.radioToday. radioButton2, radioButton3,
     * radioButton4 and radioButton5 hold radioYesterday, radioWeek, radioMonth and radioCustom, in
     * that order.
     */
    public final RadioButton radioButton;
    /**
     * Holds the view under ResourceIds.earningsCustomEditText; endDateInput on the next line holds
     * the one under earningsCustomEditText2.
     */
    public final CustomEditText startDateInput;
    public final CustomEditText endDateInput;
    /**
     * A nested binding built by ToolbarFragmentBinding.bind from the view under
     * ResourceIds.toolbar; the raw toolbar view itself is not stored as a field here.
     */
    public final ToolbarFragmentBinding toolbar;
    /**
     * Holds earningsLinearLayout; linearLayout2 through linearLayout5 hold earningsLinearLayout2
     * through earningsLinearLayout5, with matching suffixes.
     */
    public final LinearLayout middleLayout;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final RadioButton radioButton2;
    /**
     * Found by its own id, earningsRadioGroup. bind does not check that the five radio buttons are
     * children of this group, only that each of their ids exists beneath the root.
     */
    public final RadioGroup radioGroup;
    /**
     * constraintLayout through constraintLayout6 hold the views under earningsConstraintLayout
     * through earningsConstraintLayout6. These are separate lookups and are distinct from
     * rootView, which is the root itself.
     */
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout constraintLayout5;
    public final ConstraintLayout constraintLayout6;
    /**
     * Holds the ScrollView under ResourceIds.earningsScrollView.
     */
    public final ScrollView scrollView;
    /**
     * Holds the TextView under ResourceIds.earningsTextView, the one id in that series with no
     * number suffix.
     */
    public final TextView totalText;
    public final RadioButton radioButton3;
    /**
     * textView2 through textView5 hold earningsTextView2 through earningsTextView5.
     */
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    /**
     * Holds earningsTextView6. seventhStatText on the next line holds earningsTextView7, so the
     * numbering runs on by position even where a field is renamed.
     */
    public final TextView yearText;
    public final TextView seventhStatText;
    /**
     * textView8 through textView12 hold earningsTextView8 through earningsTextView12.
     */
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    /**
     * Holds earningsTextView13. textView14 holds earningsTextView14, and fifteenthStatText holds
     * earningsTextView15.
     */
    public final TextView thirteenthStatText;
    public final TextView textView14;
    public final TextView fifteenthStatText;
    /**
     * textView16 through textView23 hold earningsTextView16 through earningsTextView23, the last
     * of the series.
     */
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    /**
     * topDivider holds the child found under ResourceIds.earningsView and bottomDivider the one under
     * ResourceIds.earningsView2. Inside bind the matching locals are named view2 and view3,
     * because the parameter already uses the name view.
     */
    public final View topDivider;
    public final View bottomDivider;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;

    /**
     * Parameters reach fields purely by position, and many share a type: twenty-three TextViews,
     * five RadioButtons, seven ConstraintLayouts counting the root, five LinearLayouts, two
     * CustomEditTexts and two plain Views. Swapping two same-typed arguments in bind's call still
     * compiles and silently binds the wrong view. Parameter names such as textView6 or view differ
     * from the fields they feed, so follow the assignment lines, not the names, when changing the
     * order.
     */
    private FragmentMyEarningsBinding(ConstraintLayout rootView, Button button, RadioButton radioButton, CustomEditText customEditText, CustomEditText customEditText2, ToolbarFragmentBinding toolbar, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, RadioButton radioButton2, RadioGroup radioGroup, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ScrollView scrollView, TextView textView, RadioButton radioButton3, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, View view, View view2, RadioButton radioButton4, RadioButton radioButton5) {
        this.rootView = rootView;
        this.submitButton = button;
        this.radioButton = radioButton;
        this.startDateInput = customEditText;
        this.endDateInput = customEditText2;
        this.toolbar = toolbar;
        this.middleLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.radioButton2 = radioButton2;
        this.radioGroup = radioGroup;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.scrollView = scrollView;
        // The first TextView parameter, found under earningsTextView, lands in totalText; there is
        // no field named textView.
        this.totalText = textView;
        this.radioButton3 = radioButton3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        // textView6 and textView7 feed yearText and seventhStatText, so the earningsTextView
        // numbering carries straight through the renamed fields.
        this.yearText = textView6;
        this.seventhStatText = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.thirteenthStatText = textView13;
        this.textView14 = textView14;
        this.fifteenthStatText = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.topDivider = view;
        this.bottomDivider = view2;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
    }

    /**
     * Inflates with a null parent and no attachment. With no parent, the inflater has nothing to
     * build layout params from, so the layout root's layout attributes are not turned into params
     * here; the caller adds the returned root somewhere itself.
     */
    public static FragmentMyEarningsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup to the inflater while attachToRoot is false lets the root take layout
     * params generated by viewGroup without adding it; any add happens on the next lines. When z
     * is true, viewGroup must be non-null, because addView is called on it directly. When z is
     * false, viewGroup may be null.
     */
    public static FragmentMyEarningsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fragmentMyEarnings, viewGroup, false);
        // The view is added before bind runs, so if bind then throws, the inflated view is already
        // inside viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Both inflate paths end here, so the same missing-id check applies whether or not the
        // view was attached.
        return bind(inflate);
    }

    /**
     * Expects a view that already holds the earnings layout. Each child is found with
     * ViewBindings.findChildViewById, which searches beneath the given view and returns null when
     * nothing has that id. Each non-null result opens the next nested step, so the constructor is
     * reached only when every lookup succeeds. Any null falls out of the nesting to the throw at
     * the end.
     */
    public static FragmentMyEarningsBinding bind(View view) {
        // Declared up front because it is assigned inside the condition that checks earningsView2,
        // where a declaration is not allowed.
        View view3;
        // i always holds the id of the lookup in progress. It is reassigned before each lookup, so
        // when a lookup fails and control drops to the throw, i names exactly the missing id.
        int i = ResourceIds.earningsButton;
        // The cast runs on the result before the null check. A null casts without error, but a
        // view of another type under this id throws ClassCastException here, not the
        // NullPointerException used for missing ids.
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        // None of these nested ifs has an else; a null result just skips everything deeper and
        // lands on the single throw after the nesting.
        if (button != null) {
            i = ResourceIds.radioToday;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
            if (radioButton != null) {
                i = ResourceIds.earningsCustomEditText;
                CustomEditText customEditText = (CustomEditText) ViewBindings.findChildViewById(view, i);
                if (customEditText != null) {
                    i = ResourceIds.earningsCustomEditText2;
                    CustomEditText customEditText2 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                    if (customEditText2 != null) {
                        i = ResourceIds.toolbar;
                        // The toolbar is looked up as a plain View because its concrete type is
                        // not needed here; only ToolbarFragmentBinding.bind reads into it.
                        View toolbarView = ViewBindings.findChildViewById(view, i);
                        if (toolbarView != null) {
                            // Hands the toolbar subtree to its own binding class. Nothing here
                            // catches what that call throws, so an error inside the toolbar
                            // reaches the caller as that class raised it, not with this method's
                            // message.
                            ToolbarFragmentBinding bind = ToolbarFragmentBinding.bind(toolbarView);
                            i = ResourceIds.earningsLinearLayout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = ResourceIds.earningsLinearLayout2;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout2 != null) {
                                    i = ResourceIds.earningsLinearLayout3;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout3 != null) {
                                        i = ResourceIds.earningsLinearLayout4;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout4 != null) {
                                            i = ResourceIds.earningsLinearLayout5;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout5 != null) {
                                                // Lookups run in this fixed order, not grouped by
                                                // type. When several ids are missing, only the first
                                                // in this order is reported; for example,
                                                // radioYesterday is reported ahead of a missing
                                                // earningsRadioGroup.
                                                i = ResourceIds.radioYesterday;
                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                                if (radioButton2 != null) {
                                                    i = ResourceIds.earningsRadioGroup;
                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, i);
                                                    if (radioGroup != null) {
                                                        // The six ConstraintLayout lookups are separate from
                                                        // the root; a child that carries one of these ids is
                                                        // required even though the root has the same type.
                                                        i = ResourceIds.earningsConstraintLayout;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                        if (constraintLayout != null) {
                                                            i = ResourceIds.earningsConstraintLayout2;
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                            if (constraintLayout2 != null) {
                                                                i = ResourceIds.earningsConstraintLayout3;
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                if (constraintLayout3 != null) {
                                                                    i = ResourceIds.earningsConstraintLayout4;
                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (constraintLayout4 != null) {
                                                                        i = ResourceIds.earningsConstraintLayout5;
                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (constraintLayout5 != null) {
                                                                            i = ResourceIds.earningsConstraintLayout6;
                                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (constraintLayout6 != null) {
                                                                                i = ResourceIds.earningsScrollView;
                                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                                                                if (scrollView != null) {
                                                                                    i = ResourceIds.earningsTextView;
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView != null) {
                                                                                        // radioWeek is checked between earningsTextView and
                                                                                        // earningsTextView2. Moving a lookup changes which
                                                                                        // id a partly broken layout reports, but not what a
                                                                                        // complete layout returns.
                                                                                        i = ResourceIds.radioWeek;
                                                                                        RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                                                                        if (radioButton3 != null) {
                                                                                            i = ResourceIds.earningsTextView2;
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView2 != null) {
                                                                                                i = ResourceIds.earningsTextView3;
                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView3 != null) {
                                                                                                    i = ResourceIds.earningsTextView4;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (textView4 != null) {
                                                                                                        i = ResourceIds.earningsTextView5;
                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView5 != null) {
                                                                                                            i = ResourceIds.earningsTextView6;
                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView6 != null) {
                                                                                                                // earningsTextView7 becomes the constructor's
                                                                                                                // textView7, which ends up in seventhStatText.
                                                                                                                i = ResourceIds.earningsTextView7;
                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView7 != null) {
                                                                                                                    i = ResourceIds.earningsTextView8;
                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView8 != null) {
                                                                                                                        i = ResourceIds.earningsTextView9;
                                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView9 != null) {
                                                                                                                            i = ResourceIds.earningsTextView10;
                                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView10 != null) {
                                                                                                                                i = ResourceIds.earningsTextView11;
                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (textView11 != null) {
                                                                                                                                    i = ResourceIds.earningsTextView12;
                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (textView12 != null) {
                                                                                                                                        i = ResourceIds.earningsTextView13;
                                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (textView13 != null) {
                                                                                                                                            i = ResourceIds.earningsTextView14;
                                                                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (textView14 != null) {
                                                                                                                                                i = ResourceIds.earningsTextView15;
                                                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (textView15 != null) {
                                                                                                                                                    i = ResourceIds.earningsTextView16;
                                                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                        i = ResourceIds.earningsTextView17;
                                                                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                            i = ResourceIds.earningsTextView18;
                                                                                                                                                            TextView textView18 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (textView18 != null) {
                                                                                                                                                                i = ResourceIds.earningsTextView19;
                                                                                                                                                                TextView textView19 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (textView19 != null) {
                                                                                                                                                                    i = ResourceIds.earningsTextView20;
                                                                                                                                                                    TextView textView20 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (textView20 != null) {
                                                                                                                                                                        i = ResourceIds.earningsTextView21;
                                                                                                                                                                        TextView textView21 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (textView21 != null) {
                                                                                                                                                                            i = ResourceIds.earningsTextView22;
                                                                                                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (textView22 != null) {
                                                                                                                                                                                i = ResourceIds.earningsTextView23;
                                                                                                                                                                                TextView textView23 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                if (textView23 != null) {
                                                                                                                                                                                    i = ResourceIds.earningsView;
                                                                                                                                                                                    View view2 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                    // Both divider lookups share one condition, and i is
                                                                                                                                                                                    // set to earningsView2 inside the second operand,
                                                                                                                                                                                    // which runs only if earningsView was found. If
                                                                                                                                                                                    // earningsView is missing, the && stops early, i
                                                                                                                                                                                    // still equals earningsView, and that id is
                                                                                                                                                                                    // reported. If earningsView is found but
                                                                                                                                                                                    // earningsView2 is missing, i has already moved to
                                                                                                                                                                                    // earningsView2 when the throw reads it.
                                                                                                                                                                                    if (view2 != null && (view3 = ViewBindings.findChildViewById(view, (i = ResourceIds.earningsView2))) != null) {
                                                                                                                                                                                        i = ResourceIds.radioMonth;
                                                                                                                                                                                        // radioMonth and radioCustom are the last two
                                                                                                                                                                                        // checks, so a layout missing only these passes
                                                                                                                                                                                        // every other lookup first.
                                                                                                                                                                                        RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                        if (radioButton4 != null) {
                                                                                                                                                                                            i = ResourceIds.radioCustom;
                                                                                                                                                                                            RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                            if (radioButton5 != null) {
                                                                                                                                                                                                // Reached only after all 47 child lookups returned
                                                                                                                                                                                                // non-null. The root is cast to ConstraintLayout
                                                                                                                                                                                                // only here, so a root of another type fails with
                                                                                                                                                                                                // ClassCastException after every child check has
                                                                                                                                                                                                // already passed.
                                                                                                                                                                                                return new FragmentMyEarningsBinding((ConstraintLayout) view, button, radioButton, customEditText, customEditText2, bind, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, radioButton2, radioGroup, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, scrollView, textView, radioButton3, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, view2, view3, radioButton4, radioButton5);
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
        // Reached when any lookup returned null. getResourceName turns the int in i into its full
        // name, in package:type/entry form, so the message names the missing view. It throws
        // Resources.NotFoundException itself if i is not a valid resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
