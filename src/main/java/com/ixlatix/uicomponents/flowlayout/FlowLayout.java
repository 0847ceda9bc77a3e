/*
 * Arranges children in wrapping rows, with the rows packed toward the start. setAdapter replaces
 * every child with one view per adapter position, taken from getView.
 */
package com.ixlatix.uicomponents.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import adapter.FlowAdapter;

public class FlowLayout extends FlexboxLayout {

	public FlowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFlexWrap(FlexWrap.WRAP);
		setFlexDirection(FlexDirection.ROW);
		setAlignContent(AlignContent.FLEX_START);
	}


	/**
	 * Existing children are removed first, so calling this again replaces the views instead of
	 * adding duplicates.
	 */
	public void setAdapter(FlowAdapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, this));
		}
	}
}
