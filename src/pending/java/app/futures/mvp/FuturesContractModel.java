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

import io.reactivex.l_2;

import java.util.List;
import java.util.Map;

import leverage.LeverageModeResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Every call returns an l_2 around the response. Most use BaseJson, but getLeverageMode and
 * changeLeverageMode use ApiResponse, so their results are unwrapped differently.
 */
public interface FuturesContractModel extends IModel {

    /**
     * Returns a list even for a single symbol, so callers must cope with an empty one.
     */
    l_2<BaseJson<List<FuturesMarketSymbolDetailEntity>>> getSymbolDetail(String symbol);

    /**
     * Takes the same symbol argument as getSymbolDetail but yields FuturesDetailDto items.
     */
    l_2<BaseJson<List<FuturesDetailDto>>> getSymbolDetailV2(String symbol);

    l_2<BaseJson<List<FuturesAssetsEntity>> > getAllAssetEntity();

    l_2<BaseJson<FuturesAssetsEntity>> getAssetInfo(String currency);

    l_2<BaseJson<List<CTCAssetEntity>>> getSysBalances(String currency);

    l_2<BaseJson<TaskCouponDataEntity>> getTaskCouponList(Map<String,String> params);

    l_2<BaseJson<Map<String,List<RiskLimitEntity>>>> getRiskLimit();

    /**
     * Wrapped in ApiResponse, not BaseJson, unlike most calls here.
     */
    l_2<ApiResponse<Integer>> getLeverageMode();

    l_2<BaseJson<FundingRateEntity>> getFundingRate(String symbol);

     l_2<BaseJson<FuturesStepDepthEntity>> queryDepthStep(String symbol, Map<String, String> body,String sBase);

     l_2<BaseJson<FuturesOrderResponseDto>> submitLimitPriceOrder(RequestBody body);

     /**
      * This raw Map params, like those in the order queries below, accepts any key or value types
      * without a compile-time check.
      */
     l_2<BaseJson<List<FuturesCurrentEntrustEntity>>> getAllEntrustList(Map params);

     l_2<BaseJson<Object>> cancelAllLimitOrder(RequestBody body);

     l_2<BaseJson<Object>> cancelAllPlanOrder(RequestBody body);

     l_2<BaseJson<Object>> cancelAllStopOrder(RequestBody body);

     l_2<BaseJson<Object>> cancelAllTrackOrder(RequestBody body);

     l_2<BaseJson<List<FuturesUserPlanOrderEntity>>> getUserPlanOrders(Map params);

     l_2<BaseJson<List<FuturesStopOrderEntity>>> getStopOrders(Map params);

     l_2<BaseJson<List<FuturesUserTrackOrderEntity>>> getTrackOrders(Map params);

     l_2<BaseJson<UserPrefEntity>> getUserPref();

     l_2<BaseJson<String>> saveUserPref(RequestBody body);

     l_2<BaseJson<List<String>>> closeAllPosition();

     /**
      * Unlike most queries here, params is typed Map<String,Object>, so it allows values that are
      * not Strings.
      */
     l_2<BaseJson<List<FuturesPositionSaved>>> getFuturesPositionSaved(Map<String,Object> params);

     l_2<BaseJson<List<LeverageRiskLimitEntity>>> getLeverageRiskLimit(Map params);

     l_2<BaseJson<String>> submitTrackOrder(RequestBody body);

     /**
      * Both arguments are Strings, so swapping taskId and verifyCode still compiles.
      */
     l_2<BaseJson<String>> removeSubmitOrderVerify(String taskId, String verifyCode);

     l_2<BaseJson<FuturesFeeRateEntity>> getFutureFeeRate(Map<String, Object> params);

     l_2<BaseJson<List<MarketOrderSlippagePrefEntity>>> getMarketOrderSlippagePref(String currency);

     l_2<ApiResponse<LeverageModeResult>> changeLeverageMode(@Body RequestBody body);

     l_2<BaseJson<Integer>> getPositionMode();

     l_2<BaseJson<Map<String, String>>> getEstLiqPrice(@Body RequestBody requestBody);

     l_2<BaseJson<String>> setMarketOrderMaxSlippage(RequestBody requestBody);

     l_2<BaseJson<List<FuturesHoldPositionEntity>>> getHoldPosition();

     l_2<BaseJson<FuturesVoucherDto>> getPositionVoucher(Map<String, String> args);

     /**
      * fromCurrency and toCurrency are both Strings, so swapping them still compiles. The result
      * is a map from String keys to Integer values.
      */
     l_2<BaseJson<Map<String,Integer>>> queryTransferScale(String fromCurrency, String toCurrency);

     l_2<BaseJson<List<FuturesTickerEntity>>>  getTickerInfo();

     l_2<BaseJson<Object>> createContractAccount();

     l_2<BaseJson<String>> submitAlterLeverage(RequestBody requestBody);

     l_2<BaseJson<SymbolRiskTips>> getRiskSymbolsTips(String symbol, Map<String, String> params);

     l_2<BaseJson<FuturesLiquidityTimeResponse>> getContractLowLiquidity();

     /**
      * The Boolean inside BaseJson is boxed, so unboxing it throws NullPointerException if it is
      * null.
      */
     l_2<BaseJson<Boolean>> getCloseAllEnable();

     l_2<BaseJson<Integer>> getTaskVoucherCount(Map<String, String> params);

     l_2<BaseJson<String>> submitPlanPriceOrder(RequestBody requestBody);

     l_2<BaseJson<String>> getContractShareThreshold();

     l_2<BaseJson<String>> getShowContractAddress(String symbol);

     l_2<BaseJson<SystemSettingEntity>> getSystemSettings();
}
