/*
 * A FrameLayout that inflates a fixed empty-search layout into itself and lets callers change only
 * its status text.
 */
package com.ixlatix.uicomponents.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.uicomponents.R;

public class SearchEmptyView extends FrameLayout{
    private TextView statusText;


    public SearchEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_search_empty, this, true);
        statusText = root.findViewById(R.id.tv_status);
    }

    public void setStatusText(CharSequence str) {
        // The call goes straight to the inflated TextView, so the layout must contain tv_status;
        // otherwise statusText is null and this throws.
        statusText.setText(str);
    }
}
