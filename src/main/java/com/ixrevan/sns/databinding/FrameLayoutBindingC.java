/*
 * Holds a FrameLayout in a mutable public root field that is null until assigned; getRoot returns
 * its current value.
 */
package com.ixrevan.sns.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBindingC implements ViewBinding{

    @NonNull
    public FrameLayout root;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
