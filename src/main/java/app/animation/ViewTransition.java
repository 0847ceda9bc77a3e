/*
 * Contract for a view animation with collapse, expand and bounce hooks, a flip-support flag and
 * direct progress application.
 */
package app.animation;

import android.view.View;

public interface ViewTransition
{
	public boolean supportsFlip();

	public void onCollapse(View child, boolean hollywoodStyle);

	public void onExpand(View child, boolean hollywoodStyle);

	public void onBounce(View child, boolean hollywoodStyle);

	public void applyProgress(View view, float px);
}
