/*
 * Rotates a view around the Y axis using the inherited spring, whose value is a fraction of a half
 * turn. Collapse, expand and bounce set the physics in the base class, then an end value.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Transition that rotates the view around the Y axis
 */
public class RotateYTransition extends BaseViewTransition
{
	@Override
	public boolean supportsFlip() { return true; }

	@Override
	public void onCollapse(View child, boolean hollywoodStyle)
	{
		super.onCollapse(child, hollywoodStyle);
		getSpring().setEndValue(0.3f);
	}

	@Override
	public void onExpand(View child, boolean hollywoodStyle)
	{
		super.onExpand(child, hollywoodStyle);
		getSpring().setEndValue(hollywoodStyle ? 1f : 0f);
	}

	@Override
	public void onBounce(View child, boolean hollywoodStyle)
	{
		super.onBounce(child, hollywoodStyle);
		getSpring().setEndValue(hollywoodStyle ? 1f : 0f);
	}

	@Override
	public void applyProgress(View view, float px)
	{
		setActive(false);
		ViewHelper.setRotationY(view, px * 180f);
	}

	@Override
	public void onSpringUpdate(View target, float currentValue)
	{
		if (isActive())
		{
			// A spring value of 0.3 from collapse becomes 54 degrees, and 1 from a hollywood
			// expand becomes 180.
			ViewHelper.setRotationY(target, currentValue * 180f);
		}
	}

}
