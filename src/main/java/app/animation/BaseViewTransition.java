package app.animation;

import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.SpringSystem;

/**
 * Base view transition that contains a spring
 */
public abstract class BaseViewTransition
	implements ViewTransition
{
	private Spring spring;
	private boolean active;
	/**
	 * Spring updates are applied to this view, not to the child passed to onCollapse, onExpand or
	 * onBounce; it stays null until setTarget is called.
	 */
	View target; // the view being transitioned

	public BaseViewTransition()
	{
		// createSpring also assigns the field itself. The listener reads target only when an
		// update arrives, so setTarget may be called later.
		spring = createSpring();
	}

	@Override
	public void onCollapse(View child, boolean hollywoodStyle)
	{
		// Subclasses call this before setting the end value, so updates from the new motion pass
		// their isActive check.
		setActive(true);
		spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(100D, 5D));
	}

	@Override
	public void onExpand(View child, boolean hollywoodStyle)
	{
		setActive(true);
		spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50D, 2D));
	}

	@Override
	public void onBounce(View child, boolean hollywoodStyle)
	{
		setActive(true);
		spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(150D, 6D));
	}

	/**
	 * Set the view that receives the spring updates.
	 * @param target
	 */
	public void setTarget(View target)
	{
		this.target = target;
	}

	/**
	 * 创建弹簧，并加入弹簧回弹监听
	 */
	public Spring createSpring()
	{
		spring = SpringSystem.create().createSpring();
		spring.addListener(new SimpleSpringListener()
		{
			@Override
			public void onSpringUpdate(Spring spring)
			{
				//不断给外框设置 随着这个动能势能改变的值
				BaseViewTransition.this.onSpringUpdate(target, (float) spring.getCurrentValue());
			}
		});
		return spring;
	}

	/**
	 * 实现动画的骨架
	 * Per-subclass update method
	 * @param target
	 * @param px
	 */
	public abstract void onSpringUpdate(View target, float px);

	/**
	 * @return the spring object
	 */
	public Spring getSpring()
	{
		return spring;
	}

	/**
	 * @return true when active
	 */
	public boolean isActive()
	{
		return active;
	}

	/**
	 * Set when active
	 * @param active
	 */
	public void setActive(boolean active)
	{
		this.active = active;
		// Deactivating also puts the spring at rest, so a running motion stops moving the view.
		if (!active && spring != null)
		{
			spring.setAtRest();
		}
	}

}
