package app.mvp.contract;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.klinechart.FundFlowAnalysis;
import com.ixlatix.mvp.model.entity.klinechart.LargeNetInflow;
import com.ixlatix.mvp.model.entity.klinechart.NetFundInflow;
import com.ixlatix.mvp.model.entity.market.MarketDealEntity;
import com.ixlatix.mvp.model.entity.market.MarketDepthEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Every call is keyed by a trading pair symbol and returns its entity wrapped in BaseJson. Net
 * inflow returns a list, large inflow a single entity, and fund flow analysis also needs a
 * contractKey.
 */
public interface MarketDataApi extends com.jess.arms.mvp.IModel {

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
     * 获取交易对成交数据
     *
     * @param symbol 交易对
     */
    Observable<BaseJson<MarketDealEntity>> getMarketDeals(String symbol);

    /**
     * 资金净流入
     *
     * @param symbol 交易对
     */
    Observable<BaseJson<List<NetFundInflow>>> getNetFundInflow(String symbol);

    /**
     * 资金大单净流入
     *
     * @param symbol 交易对
     */
    Observable<BaseJson<LargeNetInflow>> getLargeNetInflow(String symbol);

    /**
     * 资金流向分析
     *
     * @param symbol      交易对
     * @param contractKey 参数
     */
    Observable<BaseJson<FundFlowAnalysis>> getFundFlowAnalysis(String symbol, String contractKey);
}
