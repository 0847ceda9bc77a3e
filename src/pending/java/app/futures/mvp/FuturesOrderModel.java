package app.futures.mvp;

import com.jess.arms.mvp.IModel;
import com.ixlatix.app.kline.entity.FuturesDetailDto;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderResponseDto;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.RiskLimitEntity;
import com.ixlatix.mvp.model.entity.otc.CTCAssetEntity;

import io.reactivex.l_2;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

/**
 * Several calls repeat FuturesContractModel's signatures. getSymbolInfoV2 differs by taking an
 * argument map instead of a symbol String.
 */
public interface FuturesOrderModel extends IModel {

    l_2<BaseJson<List<FuturesMarketSymbolDetailEntity>>> getSymbolInfo(String symbol);

    l_2<BaseJson<List<FuturesDetailDto>>> getSymbolInfoV2(Map<String, Object> args);

     l_2<BaseJson<List<FuturesAssetsEntity>> > getAllAssetEntity();

    l_2<BaseJson<FuturesAssetsEntity>> getAssetInfo(String currency);

    l_2<BaseJson<List<CTCAssetEntity>>> getSysBalances(String currency);


    l_2<BaseJson<FuturesOrderResponseDto>> submitLimitPriceOrder(RequestBody body);

     /**
      * args is a raw Map, so its key and value types are not checked at compile time.
      */
     l_2<BaseJson<List<FuturesCurrentEntrustEntity>>> getAllEntrustList(Map args);

     l_2<BaseJson<String>> cancelLimitOrder(RequestBody body);

     l_2<BaseJson<List<LeverageRiskLimitEntity>>>getLeverageRiskLimit(Map<String, Object> args);

     /**
      * The add and alter stop-loss calls both take a RequestBody, so the method called decides the
      * operation, not the body type.
      */
     l_2<BaseJson<String>> submitAddStopLossPrice(RequestBody args);

     l_2<BaseJson<String>> submitAlterStopLossPrice(RequestBody args);

     l_2<BaseJson<List<FuturesUserPlanOrderEntity>>> getPlanOrders(Map args);

    l_2<BaseJson<List<FuturesStopOrderEntity>>> getStopOrders(Map args);

    l_2<BaseJson<List<FuturesUserTrackOrderEntity>>> getTrackOrders(Map args);

    l_2<BaseJson<String>> saveUserPref(RequestBody body);

    /**
     * The arguments come in the order taskId, then verifyCode, and both are Strings.
     */
    l_2<BaseJson<String>> removeSubmitOrderVerify(String taskId, String verifyCode);

    l_2<BaseJson<String>> submitAlterLeverage(RequestBody body);

    l_2<BaseJson<String>> getShowContractAddress(String symbol);

    l_2<BaseJson<Map<String,String>>> getEstLiqPrice(@Body RequestBody requestBody);

    l_2<BaseJson<List<FuturesHoldPositionEntity>>> getHoldPosition();

    l_2<BaseJson<Map<String,Integer>>> queryTransferScale(String fromCurrency, String toCurrency);

    l_2<BaseJson<String>> submitAlterBatchStopLossOrder(RequestBody body);

    /**
     * The history and close queries take the same Map<String,Object> shape and return
     * FuturesCurrentEntrustEntity lists, like getAllEntrustList.
     */
    l_2<BaseJson<List<FuturesCurrentEntrustEntity>>> getHistoryOrders(@QueryMap  Map<String, Object> params);

    l_2<BaseJson<List<FuturesCurrentEntrustEntity>>> getCloseOrders(@QueryMap  Map<String, Object> params);

    l_2<BaseJson<Map<String,List<RiskLimitEntity>>>> getRiskLimit();

}
