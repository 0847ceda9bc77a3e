/*
 * Describes a highlight drawn around a view, with its shape, corner radius, padding and options.
 * getHighlightRect finds the view's rectangle relative to a layout, enlarges it by the padding and
 * caches the result. The rectangle is computed again on later calls only when the options mark the
 * overlay clickable. getRadius gives a circle radius of half the view's larger side plus the left
 * padding.
 */
package com.ixlatix.uicomponents.guide.model;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import guide.ViewRectUtils;

public class ViewHighLight implements HighLight{
	private View highlightView;
	private Shape shape;
	private int cornerRadius;
	/**
	 * Filled on the first getHighlightRect call; later calls with another layout return this same
	 * rectangle unless the overlay is clickable.
	 */
	private RectF cachedRect;
	private PaddingInfo padding;
	private HighLightOptions options;

	public ViewHighLight(View highlightView, Shape shape, int cornerRadius, PaddingInfo padding){
		this.highlightView=highlightView;
		this.shape=shape;
		this.cornerRadius=cornerRadius;
		this.padding=padding;
	}

	/**
	 * Example: a view at (20,30)-(120,80) with padding 10 on every side gives (10,20)-(130,90).
	 */
	private RectF computeRect(View layout){
		RectF rectF=new RectF();
		Rect rect=ViewRectUtils.getRelativeRect(layout, highlightView);
		rectF.left=rect.left - padding.left;
		rectF.top=rect.top - padding.top;
		rectF.right=rect.right + padding.right;
		rectF.bottom=rect.bottom + padding.bottom;
		return rectF;
	}

	@Override
	public RectF getHighlightRect(View layout){
		if (highlightView==null){
			throw new IllegalArgumentException("the highlight view is null!");
		}
		if (cachedRect==null){
			cachedRect=computeRect(layout);
		}else{
			//update cachedRect
			if (options!=null&&options.overlayClickable){
				cachedRect=computeRect(layout);
			}
		}
		return cachedRect;
	}

	@Override
	public int getRoundRadius(){
		return cornerRadius;
	}

	@Override
	public Shape getShape(){
		return shape;
	}

	public void setOptions(HighLightOptions options){
		this.options=options;
	}

	@Override
	public HighLightOptions getOptions(){
		return options;
	}

	@Override
	public float getRadius(){
		if (highlightView==null){
			throw new IllegalArgumentException("the highlight view is null!");
		}
		// Example: a 100 by 40 view with left padding 10 gives max(50, 20) + 10 = 60; integer
		// division rounds odd sizes down.
		int blankSize=Math.max(highlightView.getWidth()/2, highlightView.getHeight()/2);
		return blankSize+padding.left;
	}

	public static class PaddingInfo{
		int left;
		int right;
		int top;
		int bottom;

		/**
		 * The arguments come in the order left, top, right, bottom, which differs from the order
		 * the fields are declared in.
		 */
		public PaddingInfo(int left, int top, int right, int bottom){
			this.left=left;
			this.right=right;
			this.top=top;
			this.bottom=bottom;
		}

		@Override
		public String toString(){
			return "PaddingInfo{" +
					"leftPadding=" + left +
					", rightPadding=" + right +
					", topPadding=" + top +
					", bottomPadding=" + bottom +
					'}';
		}
	}
}
