/*
 * Holds the options for one highlight: whether the overlay is clickable, the tooltip tied to it,
 * and a click listener.
 */
package com.ixlatix.uicomponents.guide.model;

import android.view.View;

import app.guide.tooltip.GuideTooltip;

public class HighLightOptions {
	public boolean overlayClickable;
	//the tip which explain current highlight view
	public GuideTooltip highLightListener;
	//the clicked listener of highlight
	public View.OnClickListener onClickListener;

	public static class OptionsBuilder{
		private HighLightOptions options=new HighLightOptions();

		/**
		 * Returns the builder's own instance rather than a copy, so setter calls made after build
		 * still change it.
		 */
		public HighLightOptions build(){
			return options;
		}
		public OptionsBuilder setOverlayClickable(boolean overlayClickable){
			this.options.overlayClickable=overlayClickable;
			return this;
		}
		public OptionsBuilder setHighLightListener(GuideTooltip highLightListener){
			this.options.highLightListener=highLightListener;
			return this;
		}
	}
}
