/*
 * Rotates a view in the plane. Collapse, expand and bounce set the spring physics in the base
 * class, then set an end angle in degrees, which spring updates apply only while the transition is
 * active.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Rotate transformation
 */
public class RotateTransition extends BaseViewTransition
{
	@Override
	public boolean supportsFlip() { return true; }

	@Override
	public void onCollapse(View child, boolean hollywoodStyle)
	{
		super.onCollapse(child, hollywoodStyle);
		getSpring().setEndValue(180d);
	}

	@Override
	public void onExpand(View child, boolean hollywoodStyle)
	{
		super.onExpand(child, hollywoodStyle);
		getSpring().setEndValue(hollywoodStyle ? 360d : 0d);
	}

	@Override
	public void onBounce(View child, boolean hollywoodStyle)
	{
		super.onBounce(child, hollywoodStyle);
		getSpring().setEndValue(hollywoodStyle ? 360d : 0d);
	}

	@Override
	public void applyProgress(View view, float px)
	{
		setActive(false);
		// Manual progress first deactivates the spring so that spring updates stop; px 0.5 gives
		// 180 degrees.
		ViewHelper.setRotation(view, px * 360f);
	}

	@Override
	public void onSpringUpdate(View target, float currentValue)
	{
		if (isActive())
		{
			ViewHelper.setRotation(target, currentValue);
		}
	}
}
