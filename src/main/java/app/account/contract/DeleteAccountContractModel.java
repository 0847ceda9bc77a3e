/*
 * Declares three account-deletion calls, each returning an RxJava Observable of a BaseJson reply:
 * one cancels a deletion record, one fetches asset-check data and one fetches the record's status.
 */
package app.account.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.DeleteAccountRecordStatusEntity;
import com.ixlatix.mvp.model.entity.assets.DeleteAccountAssetVerifyEntity;

import io.reactivex.Observable;

public abstract interface DeleteAccountContractModel extends IModel
{
  public abstract Observable<BaseJson<Object>> cancelAccountDeletionRecord();

  public abstract Observable<BaseJson<DeleteAccountAssetVerifyEntity>> queryDeleteAccountAssetsData();

  public abstract Observable<BaseJson<DeleteAccountRecordStatusEntity>> queryDeleteAccountRecord();
}
