/*
 * Declares one call that fetches transfer details from a parameter map, wrapped as BaseJson around
 * a BasePagingEntity that holds a List<TransferDetailEntity>.
 */
package app.account.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.BasePagingEntity;
import com.ixlatix.mvp.model.entity.otc.TransferDetailEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public abstract interface TransferHistoryModel extends IModel
{
  public abstract Observable<BaseJson<BasePagingEntity<List<TransferDetailEntity>>>> getTransferHistory(Map<String,Object> params);
}
