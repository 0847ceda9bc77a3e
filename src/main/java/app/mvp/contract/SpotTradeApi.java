/*
 * Declares the spot trading model calls as RxJava Observables: depth, symbol info, up-down alerts,
 * risk warnings, the matching futures symbol, order submit, edit and cancel, positions, open
 * orders, balance and popup config. Most results come wrapped in BaseJson. The limit, market and
 * trigger order submissions instead return a raw ResponseBody, which leaves decoding the reply to
 * the caller. Order submissions take a prebuilt RequestBody, while modify, cancel, open-order and
 * popup queries take key-value maps.
 */
package app.mvp.contract;

import androidx.annotation.NonNull;

import com.ixlatix.app.kline.entity.CurrencyMatchFuturesDto;
import com.ixlatix.mvp.model.BaseList;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity;
import com.ixlatix.mvp.model.entity.market.ExchangePopEntity;
import com.ixlatix.mvp.model.entity.market.MarketDepthEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.BalanceEntity;
import com.ixlatix.mvp.model.entity.transaction.MarketRiskWarnEntity;
import com.ixlatix.mvp.model.entity.transaction.SpotPosition;
import com.ixlatix.mvp.model.entity.transaction.SymbolUpDownEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

/**
 * getMarketDepth and getMarketSymbol repeat the signatures in MarketDataApi exactly; the remaining
 * methods cover trading, positions and account data.
 */
public interface SpotTradeApi extends com.jess.arms.mvp.IModel {
    /**
     * 获取盘口深度数据
     *
     * @param symbol 交易对
     */
    Observable<BaseJson<MarketDepthEntity>> getMarketDepth(String symbol);

    /**
     * 获取指定交易对信息
     *
     * @param symbol 交易对
     */
    Observable<BaseJson<MarketSymbolEntity>> getMarketSymbol(String symbol);

    /**
     * 获取币种涨跌提醒
     *
     * @param symbol 交易对
     */
    Observable<BaseJson<SymbolUpDownEntity>> getSymbolUpDownAlert(@NonNull String symbol);

    /**
     * 获取币种风险提示
     *
     * @param symbol 交易对
     */
    Observable<BaseJson<MarketRiskWarnEntity>> getCoinRiskWarn(String symbol);

    /**
     * 查询对应的合约交易对
     *
     * @param baseCoin 基础币种
     */
    Observable<BaseJson<CurrencyMatchFuturesDto>> getJumpSymbol(String baseCoin);

    /**
     * 限价委托下单
     *
     * @param body body
     */
    Observable<ResponseBody> submitLimitEntrustOrder(RequestBody body);

    /**
     * Market order submission; like the limit and trigger variants it takes a prebuilt RequestBody
     * and hands back the undecoded ResponseBody, not a BaseJson wrapper.
     */
    Observable<ResponseBody> submitMarketEntrustRequest(RequestBody body);

    /**
     * 删除下单验证
     *
     * @param checkId 验证id
     * @param symbol  交易对
     */
    Observable<BaseJson<String>> removeSubmitOrderVerify(String checkId, String symbol);

    /**
     * 触发委托下单
     *
     * @param body body
     */
    Observable<ResponseBody> submitTriggerEntrustOrder(RequestBody body);

    /**
     * 持仓保存均价
     *
     * @param body body
     */
    Observable<BaseJson<String>> saveSpotPositionAvgPrice(@Body RequestBody body);

    /**
     * 获取现货持仓
     *
     */
    Observable<BaseJson<List<SpotPosition>>> getSpotPosition();

    /**
     * 修改委托单
     *
     * @param body body
     */
    Observable<BaseJson<Object>> modifyOrder(Map<String, Object> body);

    /**
     * 撤单
     *
     * @param body body
     */
    Observable<BaseJson<String>> cancelSpotOrder(Map<String, Object> body);

    /**
     * 获取现货当前委托
     *
     * @param queryParam queryParam
     */
    Observable<BaseJson<BaseList<OpenOrderEntity>>> getSpotOpenOrders(Map<String, Object> queryParam);

    /**
     * 获取当前币种余额
     */
    Observable<BaseJson<List<BalanceEntity>>> getBalance(String symbol);

    /**
     * 查询弹窗配置
     */
    Observable<BaseJson<ExchangePopEntity>> queryExchangePopConfig(@QueryMap Map<String, Object> body);

}
