package app.mvp.contract;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.klinechart.FundFlowAnalysis;
import com.ixlatix.mvp.model.entity.klinechart.LargeNetInflow;
import com.ixlatix.mvp.model.entity.klinechart.NetFundInflow;
import com.ixlatix.mvp.model.entity.market.MarketDealEntity;
import com.ixlatix.mvp.model.entity.market.MarketDepthEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;

import io.reactivex.l_2;

import java.util.List;

/**
 * Every call is keyed by a trading pair symbol and returns its entity wrapped in BaseJson. Net
 * inflow returns a list, large inflow a single entity, and fund flow analysis also needs a
 * contractKey.
 */
public interface MarketDataApi extends com.jess.arms.mvp.b_2 {

    /**
     * 获取盘口深度数据
     *
     * @param symbol 交易对
     */
    l_2<BaseJson<MarketDepthEntity>> getMarketDepth(String symbol);

    /**
     * 获取指定交易对信息
     *
     * @param symbol 交易对
     */
    l_2<BaseJson<MarketSymbolEntity>> getMarketSymbol(String symbol);

    /**
     * 获取交易对成交数据
     *
     * @param symbol 交易对
     */
    l_2<BaseJson<MarketDealEntity>> getMarketDeals(String symbol);

    /**
     * 资金净流入
     *
     * @param symbol 交易对
     */
    l_2<BaseJson<List<NetFundInflow>>> getNetFundInflow(String symbol);

    /**
     * 资金大单净流入
     *
     * @param symbol 交易对
     */
    l_2<BaseJson<LargeNetInflow>> getLargeNetInflow(String symbol);

    /**
     * 资金流向分析
     *
     * @param symbol      交易对
     * @param contractKey 参数
     */
    l_2<BaseJson<FundFlowAnalysis>> getFundFlowAnalysis(String symbol, String contractKey);
}
