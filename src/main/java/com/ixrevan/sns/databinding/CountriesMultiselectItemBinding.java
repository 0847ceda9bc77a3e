/*
 * Binds one row of the sns_countries_list_multiselect_item layout. inflate builds the row and
 * passes it to bind, which looks up the flag, checkbox and label by id and returns them with the
 * root, or throws naming the first id not found. The flag and label use the framework ids
 * android.R.id.icon and android.R.id.text1, while the checkbox uses an id from the app's own R
 * class.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSFlagView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class CountriesMultiselectItemBinding implements ViewBinding{

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SNSFlagView flagView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final SNSSubtitle2TextView subtitleView;

    public CountriesMultiselectItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull SNSFlagView flagView,
        @NonNull AppCompatCheckBox checkBox,
        @NonNull SNSSubtitle2TextView subtitleView) {
        this.root = root;
        this.flagView = flagView;
        this.checkBox = checkBox;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot(){
        return root;
    }

    @NonNull
    public static CountriesMultiselectItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates with attachToRoot false so the row itself is returned and bound; when
        // attachToParent is true, parent must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.sns_countries_list_multiselect_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountriesMultiselectItemBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the message after the block names whichever view was
        // absent first, checking icon, then sns_checkbox, then text1.
        int id;
        missingId: {
            id = android.R.id.icon;
            SNSFlagView flagView = ViewBindings.findChildViewById(rootView, id);
            if (flagView == null) {
                break missingId;
            }

            id = R.id.sns_checkbox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = android.R.id.text1;
            SNSSubtitle2TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view error.
            return new CountriesMultiselectItemBinding((ConstraintLayout) rootView, flagView, checkBox, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
