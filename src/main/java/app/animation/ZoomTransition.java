/*
 * Zooms a view through the inherited spring, whose value is added to a scale of 1. Collapse,
 * expand and bounce set the physics in the base class, then an end value that is applied to both
 * axes while active.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * transition that zooms in and out
 */
public class ZoomTransition extends BaseViewTransition
{

	@Override
	public boolean supportsFlip() { return true; }

	@Override
	public void onCollapse(View child, boolean hollywoodStyle)
	{
		super.onCollapse(child, hollywoodStyle);
		getSpring().setEndValue(0.1f);
	}

	@Override
	public void onExpand(View child, boolean hollywoodStyle)
	{
		super.onExpand(child, hollywoodStyle);
		getSpring().setEndValue(hollywoodStyle ? 0.2F : 0);
	}

	@Override
	public void onBounce(View child, boolean hollywoodStyle)
	{
		super.onBounce(child, hollywoodStyle);
		getSpring().setEndValue(hollywoodStyle ? 0.2F : 0);
	}

	@Override
	public void applyProgress(View view, float px)
	{
		setActive(false);
		ViewHelper.setScaleX(view, 1f + 0.4f * px);
		ViewHelper.setScaleY(view, 1f + 0.4f * px);
		ViewHelper.setTranslationY(view, 1f + 0.5f * px);
	}


	@Override
	public void onSpringUpdate(View target, float currentValue)
	{
		if (isActive())
		{
			// A collapse target of 0.1 gives scale 1.1, the hollywood target of 0.2 gives 1.2, and
			// 0 restores 1.
			float scale = 1f + currentValue;
			ViewHelper.setScaleY(target, scale);
			ViewHelper.setScaleX(target, scale);
		}
	}

}
