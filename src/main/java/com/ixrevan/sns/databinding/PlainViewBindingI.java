/*
 * Holds any View in a mutable public root field, null until a caller assigns it; getRoot returns
 * it.
 */
package com.ixrevan.sns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlainViewBindingI implements ViewBinding{

    @NonNull
    public View root;

    @NonNull
    @Override
    public View getRoot(){
        return root;
    }
}
