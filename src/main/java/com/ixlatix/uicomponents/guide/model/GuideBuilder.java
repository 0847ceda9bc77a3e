package com.ixlatix.uicomponents.guide.model;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import app.guide.tooltip.GuideTooltip;
import app.util.UiUtils;

import component.GuideComponent;
import component.GuideTip;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the highlights of a guide
 */
public class GuideBuilder{
	private int overlayStyle;
	//background color of the guide
	private int overlayColor;
	private GuideComponent component;

	private int[] focusPositions;
	private Animation enterAnimation;
	private Animation exitAnimation;
	/**
	 * Defaults to true, so the guide closes automatically unless setAutoDismiss(false) is called.
	 */
	private boolean autoDismiss=true;

	//components to be highlighted
	private List<HighLight> highlights;

	public GuideBuilder(){
		highlights=new ArrayList<>();
	}

	public static GuideBuilder create(){
		return new GuideBuilder();
	}

	/**
	 * add components to be visible
	 * all view need to be visible must be invoked.
	 * @param highLightView the view which need high light
	 * @param shape the shape of the high light view
	 * @param radius the corner radius of the shape
	 * @param paddingInfo padding between high light view and shape
	 * @param tipDialog the tip explain the high light view
	 * @return this builder
	 */
	public GuideBuilder addHighLight(View highLightView, HighLight.Shape shape, int radius,
	                                 ViewHighLight.PaddingInfo paddingInfo, @Nullable GuideTooltip tipDialog){
		// The radius is in pixels. addRoundRectHighLight converts 2dp before passing it.
		ViewHighLight highLight=new ViewHighLight(highLightView, shape, radius, paddingInfo);
		// With a tooltip, the tooltip and the highlight reference each other, and overlayClickable
		// is turned on. That also makes ViewHighLight recompute its rect on every getHighlightRect
		// call.
		if (tipDialog!=null){
			tipDialog.highLight=highLight;
			//init the options in highlight
			HighLightOptions highLightOptions=new HighLightOptions.OptionsBuilder()
					//need listener which tip explain this highlight view
					.setHighLightListener(tipDialog)
					.setOverlayClickable(true)
					.build();
			highLight.setOptions(highLightOptions);
		}
		// Highlights are kept in insertion order. There is no duplicate check, so adding the same
		// view twice gives two entries.
		highlights.add(highLight);
		return this;
	}

	/**
	 * add components to be visible(use ROUND_RECTANGLE as default)
	 * @param highLightView the view which need high light
	 * @param paddingInfo padding between high light view and shape
	 * @param explainTip the tip explain the high light view
	 * @return this builder
	 */
	public GuideBuilder addRoundRectHighLight(
			View highLightView, ViewHighLight.PaddingInfo paddingInfo,
			GuideTooltip explainTip
	){
		return addHighLight(highLightView, HighLight.Shape.ROUND_RECTANGLE,
		                    UiUtils.dpToPx(highLightView.getContext(), 2), paddingInfo, explainTip
		);
	}

	public GuideBuilder addDefaultHighLight(View highLightView,GuideTooltip explainTip){
		// 10 is passed as raw pixels, with no dp conversion. The rect grows by 20 in width and 20
		// in height.
		return addRoundRectHighLight(highLightView,new ViewHighLight.PaddingInfo(10,10,10,10),explainTip);
	}

	public int getOverlayColor(){
		return overlayColor;
	}

	public GuideComponent getComponent(){
		return component;
	}
	public GuideBuilder setComponent(GuideComponent component){
		this.component=component;
		return this;
	}
	public int[] getFocusPositions(){
		return focusPositions;
	}

	//whether to close automatically
	public boolean isAutoDismiss(){
		return autoDismiss;
	}

	public Animation getEnterAnimation(){
		return enterAnimation;
	}

	public Animation getExitAnimation(){
		return exitAnimation;
	}

	/**
	 * The builder's own list is returned, so changes made by the caller affect this builder.
	 */
	public List<HighLight> getHighlights(){
		return highlights;
	}

	public int getOverlayStyle(){
		return overlayStyle;
	}

	//always returns null
	public GuideTip getTipComponent(){
		return null;
	}

	//get the corresponding listener of tipDialog and inform the tipDialog
	public List<GuideTooltip> getHighLightListeners(){
		// Order follows highlights. Highlights without a tooltip are skipped, so indexes here may
		// not match getHighlights.
		List<GuideTooltip> listeners=new ArrayList<>();
		for (HighLight highLight : highlights){
			HighLightOptions options=highLight.getOptions();
			if (options!=null&&options.highLightListener!=null){
				listeners.add(options.highLightListener);
			}
		}
		return listeners;
	}

	public GuideBuilder setAutoDismiss(boolean autoDismiss){
		this.autoDismiss=autoDismiss;
		return this;
	}
}
