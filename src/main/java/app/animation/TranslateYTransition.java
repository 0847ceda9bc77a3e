/*
 * Moves a view upward using the inherited spring. Collapse, expand and bounce set the physics in
 * the base class, then an end value that spring updates turn into a translation while active.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Transition that translates view
 */
public class TranslateYTransition extends BaseViewTransition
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
		ViewHelper.setTranslationY(view, -px * 7f);
	}

	@Override
	public void onSpringUpdate(View target, float currentValue)
	{
		if (isActive())
		{
			// The value is negated so positive values lift the view; 0.3 from collapse gives -2.1
			// px, and 1 gives -7 px.
			ViewHelper.setTranslationY(target, -currentValue * 7f);
		}
	}

}
