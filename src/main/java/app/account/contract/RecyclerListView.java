/*
 * View contract for a list screen. It takes a BaseQuickAdapter, switches the refreshing state on
 * or off, shows an empty state and ends a load-more.
 */
package app.account.contract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;

public abstract interface RecyclerListView extends IView
{
  public abstract void setAdapter(BaseQuickAdapter adapter);

  public abstract void setRefreshing(boolean refreshing);

  public abstract void showEmpty();

  public abstract void finishLoadMore();
}
