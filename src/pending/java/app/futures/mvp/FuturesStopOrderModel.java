package app.futures.mvp;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;

import io.reactivex.l_2;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface FuturesStopOrderModel extends IModel {


     l_2<BaseJson<String>> submitAddStopLossPrice(RequestBody args);

     l_2<BaseJson<String>> submitAlterStopLossPrice(RequestBody args);

    /**
     * args is a raw Map, so its key and value types are not checked.
     */
    l_2<BaseJson<List<FuturesStopOrderEntity>>> getStopOrders(Map args);

    l_2<BaseJson<List<FuturesUserTrackOrderEntity>>> getTrackOrders(Map args);

    l_2<BaseJson<String>> submitAlterBatchStopLossOrder(RequestBody body);

    l_2<BaseJson<Object>> cancelAllStopOrder(RequestBody requestBody);

    /**
     * cancelTrackOrders and cancelTrackOrderByIds share one signature. Both take a RequestBody, so
     * only the method chosen tells them apart.
     */
    l_2<BaseJson<Object>> cancelTrackOrders(RequestBody requestBody);

    l_2<BaseJson<Object>> cancelTrackOrderByIds(RequestBody requestBody);

    l_2<BaseJson<Object>> cancelStopOrders(RequestBody requestBody);

}
