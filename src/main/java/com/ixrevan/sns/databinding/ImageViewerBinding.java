/*
 * Binds the sns_layout_image_viewer layout: a ConstraintLayout root holding an
 * SNSRotationZoomableImageView, a ViewPager2, two SNSImageButton views and a toolbar. inflate
 * builds the tree and hands it to bind, which resolves the five children by id in a fixed order.
 * bind returns them together, or throws naming the first id it could not find.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSImageButton;
import com.ixrevan.sns.core.widget.SNSRotationZoomableImageView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class ImageViewerBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SNSRotationZoomableImageView imageView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final SNSImageButton rotateCcwButton;

    @NonNull
    public final SNSImageButton rotateCwButton;

    @NonNull
    public final SNSToolbarView toolbarView;

    public ImageViewerBinding(
        @NonNull ConstraintLayout root,
        @NonNull SNSRotationZoomableImageView imageView,
        @NonNull ViewPager2 pager,
        @NonNull SNSImageButton rotateCcwButton,
        @NonNull SNSImageButton rotateCwButton,
        @NonNull SNSToolbarView toolbarView) {
        this.root = root;
        this.imageView = imageView;
        this.pager = pager;
        this.rotateCcwButton = rotateCcwButton;
        this.rotateCwButton = rotateCwButton;
        this.toolbarView = toolbarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot(){
        return root;
    }

    @NonNull
    public static ImageViewerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates unattached so the layout root, not parent, is what gets bound; with
        // attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.sns_layout_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageViewerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and left there on break, so the error names the first
        // absent view. If sns_rotate_cw is gone after the image, pager and counter-clockwise
        // button are found, the message reports that id.
        missingId: {
            id = R.id.sns_image_view;
            SNSRotationZoomableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.sns_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.sns_rotate_ccw;
            SNSImageButton rotateCcwButton = ViewBindings.findChildViewById(rootView, id);
            if (rotateCcwButton == null) {
                break missingId;
            }

            id = R.id.sns_rotate_cw;
            SNSImageButton rotateCwButton = ViewBindings.findChildViewById(rootView, id);
            if (rotateCwButton == null) {
                break missingId;
            }

            id = R.id.sns_toolbar;
            SNSToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            // Built only when all five children exist; the ConstraintLayout cast happens last, so
            // a root of another type raises ClassCastException instead of the missing-view error.
            return new ImageViewerBinding((ConstraintLayout) rootView, imageView, pager, rotateCcwButton,
                rotateCwButton, toolbarView);
        }
        // Reached only by a break; the numeric id becomes its full resource name so the message
        // identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
