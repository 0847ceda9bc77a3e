/*
 * Gives typed access to the three required children of the activity_symbol_search layout: an input
 * field, a frame container and a toolbar. Either inflate overload ends in bind, which looks each
 * child up by id below the root and builds the binding only if all three are found. Otherwise it
 * throws a NullPointerException naming the first missing id, checked in the order input_text,
 * frame_layout, toolbar.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

/** 标的搜索页面 View Binding Class，代表 activity_symbol_search.xml 布局文件 */
public final class ActivitySymbolSearchBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must
     * be one.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final InputTextView inputText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ObToolbar toolbar;

    private ActivitySymbolSearchBinding(@NonNull LinearLayout rootView, @NonNull InputTextView inputText,
                                        @NonNull FrameLayout frameLayout, @NonNull ObToolbar toolbar) {
        this.root = rootView;
        this.inputText = inputText;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySymbolSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it. The parent
     * is also passed to the inflater so that the root gets LayoutParams of the parent's type.
     */
    @NonNull
    public static ActivitySymbolSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_symbol_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySymbolSearchBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below, reporting its id.
        int id;
        // A failed check breaks out of this block with id still set to the failing lookup,
        // skipping the return and reaching the exception.
        missingId: {
            id = R.id.input_text;
            InputTextView inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivitySymbolSearchBinding((LinearLayout) rootView, inputText, frameLayout,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
