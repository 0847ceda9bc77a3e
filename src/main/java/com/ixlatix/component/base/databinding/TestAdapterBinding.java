/*
 * Binds the test_adapter layout. inflate creates the view tree, and bind finds the required
 * tvTitle TextView under the LinearLayout root and stores both; if the TextView is absent, bind
 * throws with the full resource name.
 */
package com.ixlatix.component.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.component.base.R;

public final class TestAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView title;

    private TestAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.root = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TestAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so bind receives the layout root; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.test_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestAdapterBinding bind(@NonNull View rootView) {
        int id;
        // If the lookup fails, the break leaves id set to R.id.tvTitle, and getResourceName turns
        // it into a package:id/tvTitle style name for the exception message.
        missingId: {
            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so another root type throws ClassCastException.
            return new TestAdapterBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
