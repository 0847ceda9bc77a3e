/*
 * Binds the children of R.layout.fragment_share_copy_trade_trader to typed final fields, so
 * callers reach each view without their own lookups. inflate adds the layout's children straight
 * into a caller-supplied parent and then passes that same parent to bind, so the parent becomes
 * the binding root. bind looks up twenty-seven required children by id in a fixed order and builds
 * the object through the private constructor only when every lookup succeeds. The first missing
 * child ends the chain with a NullPointerException naming that id's resource, so a layout edit
 * that drops or retypes an id fails when the binding is created, not later at first use.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * Every field is final and is set once by the private constructor, so a binding is a fixed
 * snapshot of the views found when bind ran. Callers get instances only through inflate or bind.
 */
public final class FragmentShareCopyTradeTraderBinding implements ViewBinding {
    /**
     * Plain View bound from R.id.view_trader_avatar_border. It is the last lookup in bind, so it
     * is reached only after every other child has been found.
     */
    @NonNull
    public final View auxView;
    /**
     * Bound from a raw numeric id and checked first in bind. If it is absent, none of the other
     * lookups run and the error names this id.
     */
    @NonNull
    public final Barrier barrier;
    /**
     * Bound from a raw numeric id as the second lookup, right after the barrier.
     */
    @NonNull
    public final ImageView imageFirst;
    /**
     * Bound from a raw numeric id as the third lookup. An absent view here is reported only if the
     * barrier and imageFirst were both found.
     */
    @NonNull
    public final ImageView imageSecond;
    /**
     * A ConstraintLayout child found by a raw numeric id. It is separate from the root, which this
     * class never casts and which may be any View type.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * The seven LinearLayout fields are looked up in bind in first-to-sixth order, then the
     * ConstraintLayout, then layoutSeventh. The order of checks differs from the order in which
     * the fields are declared.
     */
    @NonNull
    public final LinearLayout layoutFifth;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutFourth;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutSeventh;
    @NonNull
    public final LinearLayout layoutSixth;
    @NonNull
    public final LinearLayout layoutThird;
    /**
     * The five NumericalTextView fields come from raw numeric ids, except numericalFifth, which is
     * bound from R.id.tv_win_rate_value.
     */
    @NonNull
    public final NumericalTextView numericalFifth;
    @NonNull
    public final NumericalTextView numericalFirst;
    @NonNull
    public final NumericalTextView numericalFourth;
    @NonNull
    public final NumericalTextView numericalSecond;
    @NonNull
    public final NumericalTextView numericalThird;
    /**
     * Kept private and exposed only through getRoot. After inflate it is the caller's parent
     * container, not a view created by the inflater.
     */
    @NonNull
    private final View rootView;
    /**
     * Cast to ShapeableImageView, so a plain ImageView carrying this id fails at bind time with
     * ClassCastException rather than returning null.
     */
    @NonNull
    public final ShapeableImageView shapeImage;
    /**
     * Bound from R.id.tv_trader_role_tag.
     */
    @NonNull
    public final FontTextView textEighth;
    @NonNull
    public final FontTextView textFifth;
    /**
     * Bound from R.id.tv_followers. It is the first lookup that uses a named R.id field instead of
     * a raw number.
     */
    @NonNull
    public final FontTextView textFirst;
    @NonNull
    public final FontTextView textFourth;
    /**
     * Bound from R.id.tv_win_rate_label.
     */
    @NonNull
    public final FontTextView textNinth;
    @NonNull
    public final FontTextView textSecond;
    /**
     * Bound from R.id.tv_trader_name.
     */
    @NonNull
    public final FontTextView textSeventh;
    /**
     * Bound from R.id.tv_share_time.
     */
    @NonNull
    public final FontTextView textSixth;
    @NonNull
    public final FontTextView textThird;

    /**
     * Satisfies ViewBinding by returning the view handed to bind, which for inflate is the
     * caller's parent rather than a new top-level view.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which supplies every argument already
     * null-checked. The parameters follow bind's lookup order rather than the order in which the
     * fields are declared. A new view must be added at the same position in both this list and the
     * call that builds the binding.
     */
    private FragmentShareCopyTradeTraderBinding(@NonNull View rootView, @NonNull Barrier barrier, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ShapeableImageView shapeImage, @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird, @NonNull LinearLayout layoutFourth, @NonNull LinearLayout layoutFifth, @NonNull LinearLayout layoutSixth, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout layoutSeventh, @NonNull FontTextView textFirst, @NonNull FontTextView textSecond, @NonNull NumericalTextView numericalFirst, @NonNull FontTextView textThird, @NonNull NumericalTextView numericalSecond, @NonNull FontTextView textFourth, @NonNull NumericalTextView numericalThird, @NonNull FontTextView textFifth, @NonNull NumericalTextView numericalFourth, @NonNull FontTextView textSixth, @NonNull FontTextView textSeventh, @NonNull FontTextView textEighth, @NonNull FontTextView textNinth, @NonNull NumericalTextView numericalFifth, @NonNull View auxView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.shapeImage = shapeImage;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.constraintLayout = constraintLayout;
        this.layoutSeventh = layoutSeventh;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.numericalFirst = numericalFirst;
        this.textThird = textThird;
        this.numericalSecond = numericalSecond;
        this.textFourth = textFourth;
        this.numericalThird = numericalThird;
        this.textFifth = textFifth;
        this.numericalFourth = numericalFourth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.numericalFifth = numericalFifth;
        this.auxView = auxView;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the inflated children directly to parent,
     * so there is no separate root to return. bind then searches parent itself for the required
     * ids, and the result's getRoot is that parent.
     */
    @NonNull
    public static FragmentShareCopyTradeTraderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is annotated @NonNull but is still checked at runtime. A null parent yields a
        // NullPointerException whose message is just the word parent, and nothing is inflated.
        if (parent != null) {
            inflater.inflate(R.layout.fragment_share_copy_trade_trader, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Each lookup sits inside the previous one's non-null branch, so the checks run strictly in
     * order and stop at the first absent child, whose id the matching else branch stores in i. For
     * example, if the barrier and imageFirst are found but imageSecond is not, i becomes
     * 2131428964, no later lookup runs, and the exception names that resource.
     */
    @NonNull
    public static FragmentShareCopyTradeTraderBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child. Every path that reaches the throw at the end
        // assigns it exactly once, in the else branch paired with the failed check.
        int i;
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
        // and returns null when no descendant has the id. The cast throws ClassCastException
        // instead if a view with this id has another type.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, 2131427550);
        if (barrier != null) {
            ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, 2131428821);
            if (imageFirst != null) {
                ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, 2131428964);
                if (imageSecond != null) {
                    ShapeableImageView shapeImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131428969);
                    if (shapeImage != null) {
                        LinearLayout layoutFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131429085);
                        if (layoutFirst != null) {
                            LinearLayout layoutSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131429107);
                            if (layoutSecond != null) {
                                LinearLayout layoutThird = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131429115);
                                if (layoutThird != null) {
                                    LinearLayout layoutFourth = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131429136);
                                    if (layoutFourth != null) {
                                        LinearLayout layoutFifth = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131429144);
                                        if (layoutFifth != null) {
                                            LinearLayout layoutSixth = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131429145);
                                            if (layoutSixth != null) {
                                                // The only ConstraintLayout lookup, placed between
                                                // layoutSixth and layoutSeventh in the chain.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131429183);
                                                if (constraintLayout != null) {
                                                    LinearLayout layoutSeventh = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131429189);
                                                    if (layoutSeventh != null) {
                                                        // From here on most ids come from named R.id fields.
                                                        // A missing one follows the same path and is
                                                        // reported by its resource name, just like the
                                                        // raw-number ids above.
                                                        FontTextView textFirst = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_followers);
                                                        if (textFirst != null) {
                                                            FontTextView textSecond = (FontTextView) ViewBindings.findChildViewById(rootView, 2131431290);
                                                            if (textSecond != null) {
                                                                // The NumericalTextView lookups alternate with
                                                                // FontTextView lookups, so the chain checks label
                                                                // and value views in pairs.
                                                                NumericalTextView numericalFirst = (NumericalTextView) ViewBindings.findChildViewById(rootView, 2131431299);
                                                                if (numericalFirst != null) {
                                                                    FontTextView textThird = (FontTextView) ViewBindings.findChildViewById(rootView, 2131431419);
                                                                    if (textThird != null) {
                                                                        NumericalTextView numericalSecond = (NumericalTextView) ViewBindings.findChildViewById(rootView, 2131431420);
                                                                        if (numericalSecond != null) {
                                                                            FontTextView textFourth = (FontTextView) ViewBindings.findChildViewById(rootView, 2131431457);
                                                                            if (textFourth != null) {
                                                                                NumericalTextView numericalThird = (NumericalTextView) ViewBindings.findChildViewById(rootView, 2131431458);
                                                                                if (numericalThird != null) {
                                                                                    FontTextView textFifth = (FontTextView) ViewBindings.findChildViewById(rootView, 2131431459);
                                                                                    if (textFifth != null) {
                                                                                        NumericalTextView numericalFourth = (NumericalTextView) ViewBindings.findChildViewById(rootView, 2131431460);
                                                                                        if (numericalFourth != null) {
                                                                                            // The last five text lookups and auxView all use
                                                                                            // named R.id fields.
                                                                                            FontTextView textSixth = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_time);
                                                                                            if (textSixth != null) {
                                                                                                FontTextView textSeventh = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_trader_name);
                                                                                                if (textSeventh != null) {
                                                                                                    FontTextView textEighth = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_trader_role_tag);
                                                                                                    if (textEighth != null) {
                                                                                                        FontTextView textNinth = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_win_rate_label);
                                                                                                        if (textNinth != null) {
                                                                                                            NumericalTextView numericalFifth = (NumericalTextView) ViewBindings.findChildViewById(rootView, R.id.tv_win_rate_value);
                                                                                                            if (numericalFifth != null) {
                                                                                                                // Looked up as a plain View with no cast, so a view
                                                                                                                // of any type carrying this id is accepted.
                                                                                                                View auxView = ViewBindings.findChildViewById(rootView, R.id.view_trader_avatar_border);
                                                                                                                if (auxView != null) {
                                                                                                                    // Reached only when all twenty-seven lookups
                                                                                                                    // returned non-null, which is what keeps the
                                                                                                                    // @NonNull contract on every field.
                                                                                                                    return new FragmentShareCopyTradeTraderBinding(rootView, barrier, imageFirst, imageSecond, shapeImage, layoutFirst, layoutSecond, layoutThird, layoutFourth, layoutFifth, layoutSixth, constraintLayout, layoutSeventh, textFirst, textSecond, numericalFirst, textThird, numericalSecond, textFourth, numericalThird, textFifth, numericalFourth, textSixth, textSeventh, textEighth, textNinth, numericalFifth, auxView);
                                                                                                                }
                                                                                                                // The else branches below sit in reverse lookup
                                                                                                                // order, each paired with the if directly above it,
                                                                                                                // so the innermost failure is handled first.
                                                                                                                i = R.id.view_trader_avatar_border;
                                                                                                            } else {
                                                                                                                i = R.id.tv_win_rate_value;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.tv_win_rate_label;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.tv_trader_role_tag;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.tv_trader_name;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.tv_share_time;
                                                                                            }
                                                                                        } else {
                                                                                            // From this branch outward the recorded ids are raw
                                                                                            // numbers again, matching the numeric lookups in the
                                                                                            // upper half of the chain.
                                                                                            i = 2131431460;
                                                                                        }
                                                                                    } else {
                                                                                        i = 2131431459;
                                                                                    }
                                                                                } else {
                                                                                    i = 2131431458;
                                                                                }
                                                                            } else {
                                                                                i = 2131431457;
                                                                            }
                                                                        } else {
                                                                            i = 2131431420;
                                                                        }
                                                                    } else {
                                                                        i = 2131431419;
                                                                    }
                                                                } else {
                                                                    i = 2131431299;
                                                                }
                                                            } else {
                                                                i = 2131431290;
                                                            }
                                                        } else {
                                                            i = R.id.tv_followers;
                                                        }
                                                    } else {
                                                        i = 2131429189;
                                                    }
                                                } else {
                                                    i = 2131429183;
                                                }
                                            } else {
                                                i = 2131429145;
                                            }
                                        } else {
                                            i = 2131429144;
                                        }
                                    } else {
                                        i = 2131429136;
                                    }
                                } else {
                                    i = 2131429115;
                                }
                            } else {
                                i = 2131429107;
                            }
                        } else {
                            i = 2131429085;
                        }
                    } else {
                        i = 2131428969;
                    }
                } else {
                    i = 2131428964;
                }
            } else {
                i = 2131428821;
            }
        } else {
            // Only the barrier check reaches this outermost branch, so a missing barrier is
            // reported even when other children are missing too.
            i = 2131427550;
        }
        // getResourceName turns the recorded id into a package:type/entry string. For example,
        // when textFirst is missing the name ends in id/tv_followers. An id unknown to these
        // resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(i);
        // A missing view is reported as a NullPointerException whose message carries the resource
        // name rather than the raw number, so the log shows which layout id to restore.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
