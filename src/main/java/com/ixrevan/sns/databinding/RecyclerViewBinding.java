/*
 * Holds a RecyclerView in a mutable public root field, null until a caller assigns it; getRoot
 * returns its current value.
 */
package com.ixrevan.sns.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {

    @NonNull
    public RecyclerView root;

    @NonNull
    @Override
    public RecyclerView getRoot(){
        return root;
    }
}
