/*
 * Scales a view directly, without a spring. Collapse and expand snap both axes to 0.75 or 1 only
 * when hollywoodStyle is false, and bounce plays an animation only when it is true.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * 缩放
 */
public class ScaleTransition
	implements ViewTransition
{
	@Override
	public boolean supportsFlip() { return false; }

	@Override
	public void onCollapse(View child, boolean hollywoodStyle)
	{
		if (!hollywoodStyle)
		{
			ViewHelper.setScaleX(child, 0.75f);
			ViewHelper.setScaleY(child, 0.75f);
		}
	}

	@Override
	public void onExpand(View child, boolean hollywoodStyle)
	{
		if (!hollywoodStyle)
		{
			ViewHelper.setScaleX(child, 1f);
			ViewHelper.setScaleY(child, 1f);
		}
	}

	@Override
	public void onBounce(View view, boolean hollywoodStyle)
	{
		if (!hollywoodStyle)
		{
			return;
		}
		AnimatorSet set = new AnimatorSet();
		// Both axes play the same keyframes together for 500 ms, overshooting from 0.75 to 1.3 and
		// 1.2 before settling at 1.
		set.playTogether(
			ObjectAnimator.ofFloat(view, "scaleX", 0.75f, 1.3f, 1.0f, 1.2f, 1.0f),
			ObjectAnimator.ofFloat(view, "scaleY", 0.75f, 1.3f, 1.0f, 1.2f, 1.0f)
		);
		set.setDuration(500);
		set.start();
	}

	@Override
	public void applyProgress(View view, float fraction)
	{

	}

}
