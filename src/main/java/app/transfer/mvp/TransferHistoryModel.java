/*
 * Contract for fetching one page of transfer history. Request parameters travel in a map, and the
 * paged response arrives as an Observable.
 */
package app.transfer.mvp;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.BasePagingEntity;
import com.ixlatix.mvp.model.entity.otc.TransferDetailEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TransferHistoryModel extends IModel {
    Observable<BaseJson<BasePagingEntity<List<TransferDetailEntity>>>>
    getTransferHistory(Map<String, Object> map);
}
