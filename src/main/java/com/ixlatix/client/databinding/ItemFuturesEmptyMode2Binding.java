/*
 * Holds typed references to the views of the item_futures_empty_mode_2 layout: an icon, one image,
 * a content container, one message row, a title and three text views, all below a ConstraintLayout
 * root. The inflate overloads create the view tree and pass its root to bind; bind can also be
 * called on a view inflated elsewhere. bind looks each child up once and fails on the first absent
 * one, so a returned binding always has every field set.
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

public final class ItemFuturesEmptyMode2Binding implements ViewBinding {
    /**
     * bind casts the incoming view to ConstraintLayout, so a layout with a different top element
     * fails with a ClassCastException before any field is set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView emptyIcon;

    @NonNull
    public final ShapeableImageView emptyImg1;

    @NonNull
    public final LinearLayout emptyContent;

    @NonNull
    public final LinearLayout emptyMsgRow1;

    @NonNull
    public final FontTextView emptyTitle;

    @NonNull
    public final FontTextView emptyText1;

    /**
     * Only empty_text1, empty_text3 and empty_text4 are looked up here, so unlike the mode 1
     * binding this class has no emptyText2 or emptyText5.
     */
    @NonNull
    public final FontTextView emptyText3;

    @NonNull
    public final FontTextView emptyText4;

    private ItemFuturesEmptyMode2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView emptyIcon, @NonNull ShapeableImageView emptyImg1,
            @NonNull LinearLayout emptyContent, @NonNull LinearLayout emptyMsgRow1,
            @NonNull FontTextView emptyTitle, @NonNull FontTextView emptyText1,
            @NonNull FontTextView emptyText3, @NonNull FontTextView emptyText4) {
        this.rootView = rootView;
        this.emptyIcon = emptyIcon;
        this.emptyImg1 = emptyImg1;
        this.emptyContent = emptyContent;
        this.emptyMsgRow1 = emptyMsgRow1;
        this.emptyTitle = emptyTitle;
        this.emptyText1 = emptyText1;
        this.emptyText3 = emptyText3;
        this.emptyText4 = emptyText4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuturesEmptyMode2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuturesEmptyMode2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root rather than the parent; attaching, if
        // asked, happens afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_futures_empty_mode_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFuturesEmptyMode2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labelled block lets every failed lookup jump to the single throw below with id still
        // holding the view that was not found; the check order is icon, image, content, row,
        // title, then texts, which decides which id is reported when several are absent.
        missingId: {
            id = R.id.empty_icon;
            ShapeableImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.empty_img_1;
            ShapeableImageView emptyImg1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyImg1 == null) {
                break missingId;
            }

            id = R.id.empty_content;
            LinearLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
            if (emptyContent == null) {
                break missingId;
            }

            id = R.id.empty_msg_row1;
            LinearLayout emptyMsgRow1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyMsgRow1 == null) {
                break missingId;
            }

            id = R.id.empty_title;
            FontTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.id.empty_text1;
            FontTextView emptyText1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyText1 == null) {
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

            // Reached only after all eight lookups returned a view.
            return new ItemFuturesEmptyMode2Binding((ConstraintLayout) rootView, emptyIcon,
                    emptyImg1, emptyContent, emptyMsgRow1, emptyTitle, emptyText1, emptyText3,
                    emptyText4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
