package com.ixlatix.uicomponents.guide.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

public interface HighLight {

	/**
	 * The position and size of the component that needs to be highlighted
	 *
	 * @param layout the layout of background
	 */
	RectF getHighlightRect(View layout);

	/**
	 * drawing shape of component
	 */
	Shape getShape();

	/**
	 * The radius of the highlight
	 */
	float getRadius();

	/**
	 * round corner radius
	 */
	int getRoundRadius();

	/**
	 * Null when no options were set. Callers must check, as getHighLightListeners does.
	 */
	@Nullable
	HighLightOptions getOptions();

	enum Shape {
		CIRCLE,
		RECTANGLE,
		OVAL,
		ROUND_RECTANGLE
	}
}
