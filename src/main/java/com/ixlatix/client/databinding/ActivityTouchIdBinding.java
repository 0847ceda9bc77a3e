/*
 * Binds R.layout.activity_touch_id to seven typed child views under a ConstraintLayout root.
 * inflate creates the view tree and passes its root to bind. bind looks up each view by id in a
 * fixed order and stops at the first one not found, throwing with its resource name. Otherwise it
 * builds the instance through the private constructor, and the final fields keep those views for
 * the life of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivityTouchIdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView confirmImage;

    @NonNull
    public final FontTextView descriptionText;

    @NonNull
    public final FontTextView hintText;

    @NonNull
    public final FontTextView otherText;

    @NonNull
    public final FontTextView recoveryText;

    @NonNull
    public final TextView secondText;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private ActivityTouchIdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
            @NonNull ImageView confirmImage, @NonNull FontTextView descriptionText,
            @NonNull FontTextView hintText, @NonNull FontTextView otherText,
            @NonNull FontTextView recoveryText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.confirmImage = confirmImage;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.otherText = otherText;
        this.recoveryText = recoveryText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTouchIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTouchIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not parent, is returned and bound.
        // parent still supplies LayoutParams, and attaching follows separately.
        View root = inflater.inflate(R.layout.activity_touch_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTouchIdBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was not found.
        missingId: {
            id = 2131428152;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Field names do not follow the ids. confirmImage is R.id.touch_id_iv, descriptionText
            // is R.id.touch_note_tv, otherText is R.id.tv_switch, recoveryText is R.id.tv_welcome
            // and secondText is R.id.use_pwd_tv.
            id = R.id.touch_id_iv;
            ImageView confirmImage = ViewBindings.findChildViewById(rootView, id);
            if (confirmImage == null) {
                break missingId;
            }

            id = R.id.touch_note_tv;
            FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131431239;
            FontTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tv_switch;
            FontTextView otherText = ViewBindings.findChildViewById(rootView, id);
            if (otherText == null) {
                break missingId;
            }

            id = R.id.tv_welcome;
            FontTextView recoveryText = ViewBindings.findChildViewById(rootView, id);
            if (recoveryText == null) {
                break missingId;
            }

            id = R.id.use_pwd_tv;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout throws ClassCastException if the layout's top
            // element is of another type.
            return new ActivityTouchIdBinding((ConstraintLayout) rootView, actionText, confirmImage,
                    descriptionText, hintText, otherText, recoveryText, secondText);
        }
        // Only a break reaches here. For example, if R.id.tv_switch is missing, the first four
        // lookups succeed and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
