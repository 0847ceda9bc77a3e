/*
 * Binds the item_futures_empty_mode_1 layout to typed references: three images, three message rows
 * and five text views under a ConstraintLayout root. Callers either inflate the layout through one
 * of the inflate overloads, which then call bind, or hand an already inflated view to bind
 * directly. bind resolves every child once, in a fixed order, and the resulting object only holds
 * those references. Later access reads the public fields rather than searching the view tree
 * again.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemFuturesEmptyMode1Binding implements ViewBinding {
    /**
     * Same view that was passed to bind; bind casts it to ConstraintLayout, so a layout whose top
     * element is another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView emptyImg1;

    @NonNull
    public final ShapeableImageView emptyImg2;

    @NonNull
    public final ShapeableImageView emptyImg3;

    @NonNull
    public final LinearLayout emptyMsgRow1;

    @NonNull
    public final LinearLayout emptyMsgRow2;

    @NonNull
    public final LinearLayout emptyMsgRow3;

    @NonNull
    public final FontTextView emptyText1;

    @NonNull
    public final FontTextView emptyText2;

    @NonNull
    public final FontTextView emptyText3;

    @NonNull
    public final FontTextView emptyText4;

    @NonNull
    public final FontTextView emptyText5;

    private ItemFuturesEmptyMode1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView emptyImg1, @NonNull ShapeableImageView emptyImg2,
            @NonNull ShapeableImageView emptyImg3, @NonNull LinearLayout emptyMsgRow1,
            @NonNull LinearLayout emptyMsgRow2, @NonNull LinearLayout emptyMsgRow3,
            @NonNull FontTextView emptyText1, @NonNull FontTextView emptyText2,
            @NonNull FontTextView emptyText3, @NonNull FontTextView emptyText4,
            @NonNull FontTextView emptyText5) {
        this.rootView = rootView;
        this.emptyImg1 = emptyImg1;
        this.emptyImg2 = emptyImg2;
        this.emptyImg3 = emptyImg3;
        this.emptyMsgRow1 = emptyMsgRow1;
        this.emptyMsgRow2 = emptyMsgRow2;
        this.emptyMsgRow3 = emptyMsgRow3;
        this.emptyText1 = emptyText1;
        this.emptyText2 = emptyText2;
        this.emptyText3 = emptyText3;
        this.emptyText4 = emptyText4;
        this.emptyText5 = emptyText5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuturesEmptyMode1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes get no container to turn
        // into layout params and the root is not attached; the caller must add it somewhere
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuturesEmptyMode1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes can become matching layout
        // params; attachToRoot is false here and attaching is done by addView below, so bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.item_futures_empty_mode_1, parent, false);
        // With attachToParent true the parent must not be null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFuturesEmptyMode1Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup sets id before searching, so when a lookup returns null the break leaves id
        // naming exactly that view; if empty_img_1 and empty_img_2 are found but empty_img_3 is
        // not, the message names empty_img_3 and no later view is checked.
        missingId: {
            id = R.id.empty_img_1;
            ShapeableImageView emptyImg1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyImg1 == null) {
                break missingId;
            }

            id = R.id.empty_img_2;
            ShapeableImageView emptyImg2 = ViewBindings.findChildViewById(rootView, id);
            if (emptyImg2 == null) {
                break missingId;
            }

            id = R.id.empty_img_3;
            ShapeableImageView emptyImg3 = ViewBindings.findChildViewById(rootView, id);
            if (emptyImg3 == null) {
                break missingId;
            }

            id = R.id.empty_msg_row1;
            LinearLayout emptyMsgRow1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyMsgRow1 == null) {
                break missingId;
            }

            id = R.id.empty_msg_row2;
            LinearLayout emptyMsgRow2 = ViewBindings.findChildViewById(rootView, id);
            if (emptyMsgRow2 == null) {
                break missingId;
            }

            id = R.id.empty_msg_row3;
            LinearLayout emptyMsgRow3 = ViewBindings.findChildViewById(rootView, id);
            if (emptyMsgRow3 == null) {
                break missingId;
            }

            id = R.id.empty_text1;
            FontTextView emptyText1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyText1 == null) {
                break missingId;
            }

            id = R.id.empty_text2;
            FontTextView emptyText2 = ViewBindings.findChildViewById(rootView, id);
            if (emptyText2 == null) {
                break missingId;
            }

            id = R.id.empty_text3;
            FontTextView emptyText3 = ViewBindings.findChildViewById(rootView, id);
            if (emptyText3 == null) {
                break missingId;
            }

            id = R.id.empty_text4;
            FontTextView emptyText4 = ViewBindings.findChildViewById(rootView, id);
            if (emptyText4 == null) {
                break missingId;
            }

            id = R.id.empty_text5;
            FontTextView emptyText5 = ViewBindings.findChildViewById(rootView, id);
            if (emptyText5 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new ItemFuturesEmptyMode1Binding((ConstraintLayout) rootView, emptyImg1,
                    emptyImg2, emptyImg3, emptyMsgRow1, emptyMsgRow2, emptyMsgRow3, emptyText1,
                    emptyText2, emptyText3, emptyText4, emptyText5);
        }
        // Only reached through a break; the numeric id is turned into its resource name so the
        // exception message names the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
