/*
 * View contract on IView for spot Pnl: it shows weekly, monthly and today figures, a currency name
 * and a time range, builds a PnlChartView for a chart type, and refreshes or hides charts.
 */
package app.mvp.asset;

import app.portfolio.ui.PnlChartView;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisSummaryEntity;

public interface SpotPnlView extends IView {


    void refreshCharts();

    void showWeeklyPnl(SpotPnlAnalysisSummaryEntity.WeekDTO week);

    void showTodayPnl(SpotPnlAnalysisTodayEntity summaryEntity);

    void showMonthlyPnl(SpotPnlAnalysisSummaryEntity.MonthDTO months);

    void showCurrency(String currencyName);

    void showPnlRange(long startTime, long endTime);


    PnlChartView createChartData(int type);

    void hideChart();
}
