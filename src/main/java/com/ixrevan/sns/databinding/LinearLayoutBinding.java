/*
 * Holds a LinearLayout in a mutable public root field that is null until assigned; getRoot returns
 * its current value.
 */
package com.ixrevan.sns.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding{

    @NonNull
    public LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
