/*
 * View contract for an account-deletion screen. It receives separate header and footer list
 * adapters, a loading request and a deletion record status to show.
 */
package app.account.contract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.account.DeleteAccountRecordStatusEntity;

public abstract interface DeleteAccountView extends IView
{
  public abstract void setHeaderAdapter(BaseQuickAdapter adapter);

  public abstract void showLoading();

  public abstract void setFooterAdapter(BaseQuickAdapter adapter);

  public abstract void showStatus(DeleteAccountRecordStatusEntity status);
}
