/*
 * Stop-loss and track order calls: add, alter and batch-alter stop losses, list stop and track
 * orders, and cancel them in bulk or by ids, each taking a caller-built RequestBody or untyped
 * Map.
 */
package app.futures.mvp;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface FuturesStopOrderModel extends IModel {


     Observable<BaseJson<String>> submitAddStopLossPrice(RequestBody args);

     Observable<BaseJson<String>> submitAlterStopLossPrice(RequestBody args);

    Observable<BaseJson<List<FuturesStopOrderEntity>>> getStopOrders(Map args);

    Observable<BaseJson<List<FuturesUserTrackOrderEntity>>> getTrackOrders(Map args);

    Observable<BaseJson<String>> submitAlterBatchStopLossOrder(RequestBody body);

    Observable<BaseJson<Object>> cancelAllStopOrder(RequestBody requestBody);

    /**
     * Track orders have two cancel forms, a general one and one by ids; both type their payload as
     * Object.
     */
    Observable<BaseJson<Object>> cancelTrackOrders(RequestBody requestBody);

    Observable<BaseJson<Object>> cancelTrackOrderByIds(RequestBody requestBody);

    Observable<BaseJson<Object>> cancelStopOrders(RequestBody requestBody);

}
