/*
 * Holds an item view, rejecting null, and passes it to AutoUtils.autoSize once when constructed.
 */
package app.spot.actionbar;

import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

public abstract class AutoSizeViewHolder<T>
{
	protected View itemView;

	public AutoSizeViewHolder(View itemView)
	{
		if (itemView == null)
		{
			throw new IllegalArgumentException("itemView may not be null");
		}

		this.itemView = itemView;
		AutoUtils.autoSize(itemView);
	}

}
