/*
 * Order-centric futures model covering symbol lookup, assets and balances, and limit order
 * submission and cancellation. It also adds, alters and batch-alters stop losses. It lists plan,
 * stop, track, history and closed orders and handles leverage, liquidation estimates and transfer
 * scale. Many methods repeat FuturesContractModel signatures, though several parameter maps here
 * are typed Map<String, Object>.
 */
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface FuturesOrderModel extends IModel {

    Observable<BaseJson<List<FuturesMarketSymbolDetailEntity>>> getSymbolInfo(String symbol);

    /**
     * Unlike getSymbolDetailV2, which takes a symbol string, this V2 lookup takes an argument map,
     * so any symbol filter travels inside the map.
     */
    Observable<BaseJson<List<FuturesDetailDto>>> getSymbolInfoV2(Map<String, Object> args);

     Observable<BaseJson<List<FuturesAssetsEntity>> > getAllAssetEntity();

    Observable<BaseJson<FuturesAssetsEntity>> getAssetInfo(String currency);

    Observable<BaseJson<List<CTCAssetEntity>>> getSysBalances(String currency);


    Observable<BaseJson<FuturesOrderResponseDto>> submitLimitPriceOrder(RequestBody body);

     Observable<BaseJson<List<FuturesCurrentEntrustEntity>>> getAllEntrustList(Map args);

     /**
      * A single limit cancel returns a String payload, unlike the contract model's cancel-all
      * calls that return Object.
      */
     Observable<BaseJson<String>> cancelLimitOrder(RequestBody body);

     Observable<BaseJson<List<LeverageRiskLimitEntity>>>getLeverageRiskLimit(Map<String, Object> args);

     Observable<BaseJson<String>> submitAddStopLossPrice(RequestBody args);

     Observable<BaseJson<String>> submitAlterStopLossPrice(RequestBody args);

     Observable<BaseJson<List<FuturesUserPlanOrderEntity>>> getPlanOrders(Map args);

    Observable<BaseJson<List<FuturesStopOrderEntity>>> getStopOrders(Map args);

    Observable<BaseJson<List<FuturesUserTrackOrderEntity>>> getTrackOrders(Map args);

    Observable<BaseJson<String>> saveUserPref(RequestBody body);

    Observable<BaseJson<String>> removeSubmitOrderVerify(String taskId, String verifyCode);

    Observable<BaseJson<String>> submitAlterLeverage(RequestBody body);

    Observable<BaseJson<String>> getShowContractAddress(String symbol);

    Observable<BaseJson<Map<String,String>>> getEstLiqPrice(@Body RequestBody requestBody);

    Observable<BaseJson<List<FuturesHoldPositionEntity>>> getHoldPosition();

    Observable<BaseJson<Map<String,Integer>>> queryTransferScale(String fromCurrency, String toCurrency);

    /**
     * A batch stop-loss alteration goes through one caller-built RequestBody rather than one call
     * per order.
     */
    Observable<BaseJson<String>> submitAlterBatchStopLossOrder(RequestBody body);

    /**
     * History and closed orders reuse the current-entrust entity type, so one element type covers
     * open, historical and closed order lists.
     */
    Observable<BaseJson<List<FuturesCurrentEntrustEntity>>> getHistoryOrders(@QueryMap  Map<String, Object> params);

    Observable<BaseJson<List<FuturesCurrentEntrustEntity>>> getCloseOrders(@QueryMap  Map<String, Object> params);

    Observable<BaseJson<Map<String,List<RiskLimitEntity>>>> getRiskLimit();

}
