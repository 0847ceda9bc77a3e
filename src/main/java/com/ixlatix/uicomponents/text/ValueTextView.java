/*
 * Inflates the top-indicator layout into this frame and exposes its isb_progress text view only
 * through setValue and setMaxLines.
 */
package com.ixlatix.uicomponents.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.uicomponents.R;

/**
 * 显示数值的 TextView 容器
 */
public class ValueTextView extends FrameLayout {
	private TextView textView;
	public ValueTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public ValueTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View indicator = LayoutInflater.from(context)
						.inflate(R.layout.layout_top_indicator, this, true);
		// The layout is attached to this frame, so findViewById searches the inflated children;
		// both setters rely on this view having been found.
		textView = indicator.findViewById(R.id.isb_progress);
	}

	public void setValue(String value) {
		textView.setText(value);
	}
	/**
	 * Passed straight to the text view; nothing here sets a default, so until this is called the
	 * line limit comes from the inflated layout.
	 */
	public void setMaxLines(int maxLines) {
		textView.setMaxLines(maxLines);
	}
}
