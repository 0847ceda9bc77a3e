/*
 * Declares the network reads and writes a futures trading screen uses. These cover symbol and
 * ticker data, assets and balances, risk and leverage limits, and submission, listing and bulk
 * cancellation of limit, plan, stop and track orders. They also cover positions, user preferences,
 * fees, slippage, vouchers and system settings. Parameters come as string maps, raw maps or
 * prebuilt RequestBody objects, so the caller builds the request content itself. The interface
 * declares no call order between methods.
 */
package app.futures.mvp;

import com.jess.arms.mvp.IModel;
import com.ixlatix.app.futures.FuturesLiquidityTimeResponse;
import com.ixlatix.app.kline.entity.FuturesDetailDto;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesFeeRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderResponseDto;
import com.ixlatix.mvp.model.entity.contract.FuturesStepDepthEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.MarketOrderSlippagePrefEntity;
import com.ixlatix.mvp.model.entity.contract.RiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.SymbolRiskTips;
import com.ixlatix.mvp.model.entity.contract.SystemSettingEntity;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.ixlatix.mvp.model.entity.otc.CTCAssetEntity;
import com.ixlatix.mvvm.net.ApiResponse;
import com.ixlatix.mvvm.net.response.FuturesPositionSaved;
import com.ixlatix.mvvm.net.response.FuturesVoucherDto;
import com.ixlatix.mvvm.net.response.TaskCouponDataEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import common.EmptyResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Every call returns an Observable around the response. Most use BaseJson, but getLeverageMode and
 * changeLeverageMode use ApiResponse, so their results are unwrapped differently.
 */
public interface FuturesContractModel extends IModel {

    /**
     * Both symbol detail calls take one symbol yet return a list; this one yields market symbol
     * detail entities, while the V2 call below yields the kline package's detail DTOs.
     */
    Observable<BaseJson<List<FuturesMarketSymbolDetailEntity>>> getSymbolDetail(String symbol);

    Observable<BaseJson<List<FuturesDetailDto>>> getSymbolDetailV2(String symbol);

    /**
     * Takes no filter and returns a list, whereas getAssetInfo takes a currency and returns a
     * single asset entity.
     */
    Observable<BaseJson<List<FuturesAssetsEntity>> > getAllAssetEntity();

    Observable<BaseJson<FuturesAssetsEntity>> getAssetInfo(String currency);

    /**
     * Balances come back as the otc package's asset entities, not futures asset entities, even
     * though the lookup key is a currency string.
     */
    Observable<BaseJson<List<CTCAssetEntity>>> getSysBalances(String currency);

    Observable<BaseJson<TaskCouponDataEntity>> getTaskCouponList(Map<String,String> params);

    /**
     * Risk limits arrive grouped: each string key maps to its own list of risk limit entities.
     */
    Observable<BaseJson<Map<String,List<RiskLimitEntity>>>> getRiskLimit();

    /**
     * The Integer is wrapped in ApiResponse; changeLeverageMode is its write counterpart, while
     * getPositionMode returns its Integer through BaseJson.
     */
    Observable<ApiResponse<Integer>> getLeverageMode();

    Observable<BaseJson<FundingRateEntity>> getFundingRate(String symbol);

     /**
      * The map parameter is named body but is a string-valued map, not a RequestBody, and the
      * sBase string is passed separately from it.
      */
     Observable<BaseJson<FuturesStepDepthEntity>> queryDepthStep(String symbol, Map<String, String> body,String sBase);

     /**
      * Only limit orders return a structured FuturesOrderResponseDto; submitTrackOrder and
      * submitPlanPriceOrder return a bare String.
      */
     Observable<BaseJson<FuturesOrderResponseDto>> submitLimitPriceOrder(RequestBody body);

     Observable<BaseJson<List<FuturesCurrentEntrustEntity>>> getAllEntrustList(Map params);

     /**
      * The four cancel-all calls each take a prebuilt RequestBody and type their payload as
      * Object, so callers get no structured result beyond the BaseJson wrapper.
      */
     Observable<BaseJson<Object>> cancelAllLimitOrder(RequestBody body);

     Observable<BaseJson<Object>> cancelAllPlanOrder(RequestBody body);

     Observable<BaseJson<Object>> cancelAllStopOrder(RequestBody body);

     Observable<BaseJson<Object>> cancelAllTrackOrder(RequestBody body);

     Observable<BaseJson<List<FuturesUserPlanOrderEntity>>> getUserPlanOrders(Map params);

     Observable<BaseJson<List<FuturesStopOrderEntity>>> getStopOrders(Map params);

     Observable<BaseJson<List<FuturesUserTrackOrderEntity>>> getTrackOrders(Map params);

     Observable<BaseJson<UserPrefEntity>> getUserPref();

     Observable<BaseJson<String>> saveUserPref(RequestBody body);

     /**
      * Takes no arguments, so closing all positions is not scoped by symbol at this layer; the
      * result is a list of strings.
      */
     Observable<BaseJson<List<String>>> closeAllPosition();

     Observable<BaseJson<List<FuturesPositionSaved>>> getFuturesPositionSaved(Map<String,Object> params);

     Observable<BaseJson<List<LeverageRiskLimitEntity>>> getLeverageRiskLimit(Map params);

     Observable<BaseJson<String>> submitTrackOrder(RequestBody body);

     Observable<BaseJson<String>> removeSubmitOrderVerify(String taskId, String verifyCode);

     Observable<BaseJson<FuturesFeeRateEntity>> getFutureFeeRate(Map<String, Object> params);

     Observable<BaseJson<List<MarketOrderSlippagePrefEntity>>> getMarketOrderSlippagePref(String currency);

     Observable<ApiResponse<EmptyResult>> changeLeverageMode(@Body RequestBody body);

     Observable<BaseJson<Integer>> getPositionMode();

     /**
      * The estimated liquidation price comes back as a string-to-string map rather than a typed
      * entity.
      */
     Observable<BaseJson<Map<String, String>>> getEstLiqPrice(@Body RequestBody requestBody);

     Observable<BaseJson<String>> setMarketOrderMaxSlippage(RequestBody requestBody);

     Observable<BaseJson<List<FuturesHoldPositionEntity>>> getHoldPosition();

     Observable<BaseJson<FuturesVoucherDto>> getPositionVoucher(Map<String, String> args);

     Observable<BaseJson<Map<String,Integer>>> queryTransferScale(String fromCurrency, String toCurrency);

     Observable<BaseJson<List<FuturesTickerEntity>>>  getTickerInfo();

     Observable<BaseJson<Object>> createContractAccount();

     Observable<BaseJson<String>> submitAlterLeverage(RequestBody requestBody);

     Observable<BaseJson<SymbolRiskTips>> getRiskSymbolsTips(String symbol, Map<String, String> params);

     Observable<BaseJson<FuturesLiquidityTimeResponse>> getContractLowLiquidity();

     /**
      * Reports as a Boolean whether closing all positions is enabled, which a caller can check
      * before closeAllPosition.
      */
     Observable<BaseJson<Boolean>> getCloseAllEnable();

     Observable<BaseJson<Integer>> getTaskVoucherCount(Map<String, String> params);

     Observable<BaseJson<String>> submitPlanPriceOrder(RequestBody requestBody);

     Observable<BaseJson<String>> getContractShareThreshold();

     Observable<BaseJson<String>> getShowContractAddress(String symbol);

     Observable<BaseJson<SystemSettingEntity>> getSystemSettings();
}
