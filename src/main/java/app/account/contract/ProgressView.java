/*
 * View contract whose one addition to IView is a showProgress call.
 */
package app.account.contract;

import com.jess.arms.mvp.IView;

public abstract interface ProgressView extends IView
{
  public abstract void showProgress();
}
