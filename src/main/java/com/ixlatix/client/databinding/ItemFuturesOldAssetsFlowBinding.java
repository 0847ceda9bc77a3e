/*
 * Gives typed access to the item_futures_old_assets_flow layout: a category icon, a nested content
 * container, coupon texts and a rule link, an expiry warning, an expandable rule description, a
 * new tag, day change and holdings texts, and two vertical guidelines. inflate builds the tree and
 * hands its root to bind, which searches the tree once for each of fourteen required children and
 * wraps them with the root. Because the guidelines are looked up too, removing one from the layout
 * makes bind throw even though a guideline draws nothing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.ExpandableTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class ItemFuturesOldAssetsFlowBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts the incoming view to ConstraintLayout, and
     * contentContainer is a second, separate ConstraintLayout found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain ImageView; like every other field it is set once at bind time and never reassigned,
     * since all fields are final.
     */
    @NonNull
    public final ImageView categoryIcon;

    @NonNull
    public final ConstraintLayout contentContainer;

    /**
     * Declared with the underline text view type; the looked-up view is assigned to this type in
     * bind, so the element in the layout must be that class or a subclass or a ClassCastException
     * follows.
     */
    @NonNull
    public final UnderlineFontTextView couponQuantityText;

    @NonNull
    public final TextView couponTypeText;

    @NonNull
    public final TextView couponValueText;

    @NonNull
    public final UnderlineFontTextView couponViewRuleLink;

    @NonNull
    public final TextView expiryWarningText;

    @NonNull
    public final ExpandableTextView ruleDescriptionText;

    @NonNull
    public final TextView tagNewText;

    @NonNull
    public final TextView txtDayChangePercent;

    @NonNull
    public final TextView txtDayChangeValue;

    @NonNull
    public final TextView txtHoldings;

    @NonNull
    public final Guideline verticalGuideline;

    @NonNull
    public final Guideline verticalGuideline2;

    private ItemFuturesOldAssetsFlowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView categoryIcon, @NonNull ConstraintLayout contentContainer,
            @NonNull UnderlineFontTextView couponQuantityText, @NonNull TextView couponTypeText,
            @NonNull TextView couponValueText, @NonNull UnderlineFontTextView couponViewRuleLink,
            @NonNull TextView expiryWarningText, @NonNull ExpandableTextView ruleDescriptionText,
            @NonNull TextView tagNewText, @NonNull TextView txtDayChangePercent,
            @NonNull TextView txtDayChangeValue, @NonNull TextView txtHoldings,
            @NonNull Guideline verticalGuideline, @NonNull Guideline verticalGuideline2) {
        this.rootView = rootView;
        this.categoryIcon = categoryIcon;
        this.contentContainer = contentContainer;
        this.couponQuantityText = couponQuantityText;
        this.couponTypeText = couponTypeText;
        this.couponValueText = couponValueText;
        this.couponViewRuleLink = couponViewRuleLink;
        this.expiryWarningText = expiryWarningText;
        this.ruleDescriptionText = ruleDescriptionText;
        this.tagNewText = tagNewText;
        this.txtDayChangePercent = txtDayChangePercent;
        this.txtDayChangeValue = txtDayChangeValue;
        this.txtHoldings = txtHoldings;
        this.verticalGuideline = verticalGuideline;
        this.verticalGuideline2 = verticalGuideline2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuturesOldAssetsFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuturesOldAssetsFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; attachToRoot is false so bind
        // receives the layout root, and attaching is left to addView below.
        View root = inflater.inflate(R.layout.item_futures_old_assets_flow, parent, false);
        // With attachToParent true a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFuturesOldAssetsFlowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup sets id first, so a null result breaks out with id naming that view; if
        // category_icon through rule_description_text resolve but tag_new_text does not, id is
        // tag_new_text when the block is left and the lookups for the five views after it never
        // run.
        missingId: {
            id = R.id.category_icon;
            ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (categoryIcon == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.coupon_quantity_text;
            UnderlineFontTextView couponQuantityText = ViewBindings.findChildViewById(rootView, id);
            if (couponQuantityText == null) {
                break missingId;
            }

            id = R.id.coupon_type_text;
            TextView couponTypeText = ViewBindings.findChildViewById(rootView, id);
            if (couponTypeText == null) {
                break missingId;
            }

            id = R.id.coupon_value_text;
            TextView couponValueText = ViewBindings.findChildViewById(rootView, id);
            if (couponValueText == null) {
                break missingId;
            }

            id = R.id.coupon_view_rule_link;
            UnderlineFontTextView couponViewRuleLink = ViewBindings.findChildViewById(rootView, id);
            if (couponViewRuleLink == null) {
                break missingId;
            }

            id = R.id.expiry_warning_text;
            TextView expiryWarningText = ViewBindings.findChildViewById(rootView, id);
            if (expiryWarningText == null) {
                break missingId;
            }

            id = R.id.rule_description_text;
            ExpandableTextView ruleDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (ruleDescriptionText == null) {
                break missingId;
            }

            id = R.id.tag_new_text;
            TextView tagNewText = ViewBindings.findChildViewById(rootView, id);
            if (tagNewText == null) {
                break missingId;
            }

            id = R.id.txt_day_change_percent;
            TextView txtDayChangePercent = ViewBindings.findChildViewById(rootView, id);
            if (txtDayChangePercent == null) {
                break missingId;
            }

            id = R.id.txt_day_change_value;
            TextView txtDayChangeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDayChangeValue == null) {
                break missingId;
            }

            id = R.id.txt_holdings;
            TextView txtHoldings = ViewBindings.findChildViewById(rootView, id);
            if (txtHoldings == null) {
                break missingId;
            }

            id = R.id.vertical_guideline;
            Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            id = R.id.vertical_guideline2;
            Guideline verticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline2 == null) {
                break missingId;
            }

            // All fourteen lookups passed; the cast of rootView is the last point that can fail.
            return new ItemFuturesOldAssetsFlowBinding((ConstraintLayout) rootView, categoryIcon,
                    contentContainer, couponQuantityText, couponTypeText, couponValueText,
                    couponViewRuleLink, expiryWarningText, ruleDescriptionText, tagNewText,
                    txtDayChangePercent, txtDayChangeValue, txtHoldings,
                    verticalGuideline, verticalGuideline2);
        }
        // Only reached through a break; getResourceName turns the numeric id into the view's
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
