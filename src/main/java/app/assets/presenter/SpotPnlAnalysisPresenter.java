/*
 * Drives the spot profit-and-loss analysis screen: it fetches overview, weekly and monthly
 * summary, per-day detail and today's figures from the model and pushes them into the view.
 * loadData is the entry point. It hides the chart, starts a polling timer that refreshes today's
 * figures, and fires the other three requests, whose results arrive independently. The detail
 * request reads the shared timeRange and fills four chart data sets, indexed 0 to 3, before asking
 * the view to redraw. Selected coin and time range are plain fields changed by setters, and
 * nothing reloads until loadData is called again.
 */
package app.assets.presenter;

import android.app.Application;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.ixlatix.LoadingType;
import com.ixlatix.R;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.entity.TimeEntity;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisDetailEntity;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisOverviewEntity;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisSummaryEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;

import app.portfolio.ui.PnlChartView;

import app.mvp.asset.SpotPnlModel;
import app.mvp.asset.SpotPnlView;
import app.net.observer.CallbackObserver;
import app.callback3.DataListener;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.util.UiUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.TimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** 现货盈亏分析Presenter */
public class SpotPnlAnalysisPresenter extends BasePresenter<SpotPnlModel, SpotPnlView> {

  /**
   * Period for the detail chart. Only loadDetailChart reads it, when a request starts, so a change
   * takes effect on the next loadData.
   */
  private TimeEntity timeRange;

  private String selectedCoin;

  /**
   * Built lazily by getCoinItems and then reused; it is null until that first call.
   */
  private List<SimpleDisplayItem> displayItems;

  /**
   * Candidate coins in display order. getCoinItems filters this list by whether a valuation rate
   * is available.
   */
  private static final List<String> SUPPORTED_COINS = new ArrayList<>();

  static {
    SUPPORTED_COINS.add("USDT");
    SUPPORTED_COINS.add("USDC");
    SUPPORTED_COINS.add("BTC");
    SUPPORTED_COINS.add("ETH");
  }

  /**
   * Current polling subscription, kept so startRefresh can cancel the previous timer before
   * starting another.
   */
  private Disposable refreshDisposable;

  public SpotPnlAnalysisPresenter(
      SpotPnlModel model,
      SpotPnlView view,
      RxErrorHandler rxErrorHandler,
      Application application,
      ValueHolder valueHolder,
      ActivityRouter router) {
    super(model, view);
    // Defaults to USDT, matching getDefaultCoin.
    this.selectedCoin = "USDT";
    this.timeRange = new TimeEntity(ResourceStrings.getString("ob_order_lateast_week"), 3);
  }

  /** 定时刷新回调方法（每30秒执行一次） */
  private void onRefreshTick(Long t) throws Exception {
    // The tick value is ignored; each tick simply re-fetches today's figures.
    loadTodayAnalysis();
  }

  private void loadDetailChart() {
    // Queries per-day detail for the current timeRange behind a loading dialog. Each element
    // becomes one point in every chart series.
    model.querySpotPnlDetail(timeRange.getStartTime(), timeRange.getEndTime())
        .compose(
            RxTransformers.loadingTransformer(
                view, LoadingType.LOADING_DIALOG.getTypeName()))
        .subscribe(
            new CallbackObserver<>(
                view,
                new DataListener<List<SpotPnlAnalysisDetailEntity>>() {
                  @Override
                  public void onNext(List<SpotPnlAnalysisDetailEntity> data) {
                    // Empty or absent data returns early and leaves whatever the charts already
                    // held. This also guards the size - 1 lookups below.
                    if (ListUtils.isEmpty(data)) {
                      return;
                    }
                    int size = data.size();
                    ArrayList<Entry> cumulativeRateData = new ArrayList<>();
                    ArrayList<Entry> btcCumulativeRateData = new ArrayList<>();
                    ArrayList<Entry> accumulatedProfitData = new ArrayList<>();
                    List<BarEntry> profitBarData = new ArrayList<>();
                    List<Integer> colors = new ArrayList<>();
                    ArrayList<Entry> balanceData = new ArrayList<>();
                    // Theme colors are resolved once here rather than once per element.
                    int gainColor =
                        UiUtils.getThemeAttrData(view.getActivity(), R.attr.assets_profit_green);
                    int lossColor =
                        UiUtils.getThemeAttrData(view.getActivity(), R.attr.assets_loss_red);
                    // Line entries use the record's time as x and also carry it as entry data. Bar
                    // entries instead use the index i as x, so bars sit at 0, 1, 2 and the time is
                    // only attached as data.
                    for (int i = 0; i < size; i++) {
                      // A profit of exactly 0 is colored as a gain because the comparison is >= 0.
                      // For example, profits 5, 0, -3 give gain, gain, loss.
                      SpotPnlAnalysisDetailEntity detailEntity = data.get(i);
                      // 累计收益率折线
                      cumulativeRateData.add(
                          new Entry(
                              detailEntity.getTime(),
                              detailEntity.getAccumulatedRate(),
                              detailEntity.getTime()));
                      // Bitcoin累计收益率折线
                      btcCumulativeRateData.add(
                          new Entry(
                              detailEntity.getTime(),
                              detailEntity.getBtcUsdtAccumulatedRate(),
                              detailEntity.getTime()));
                      // 累计收益折线
                      accumulatedProfitData.add(
                          new Entry(
                              detailEntity.getTime(),
                              detailEntity.getAccumulatedProfit(),
                              detailEntity.getTime()));
                      // 每日收益柱子
                      profitBarData.add(
                          new BarEntry(i, detailEntity.getProfit(), detailEntity.getTime()));
                      // 每日收益柱子颜色
                      colors.add(
                          Float.compare(detailEntity.getProfit(), 0f) >= 0
                              ? gainColor
                              : lossColor);
                      // 账户余额折线
                      balanceData.add(
                          new Entry(
                              detailEntity.getTime(),
                              detailEntity.getTotalBalance(),
                              detailEntity.getTime()));
                    }
                    {
                      // 初始化累计收益率折线图数据
                      PnlChartView pnlChartData = view.createChartData(0);
                      // 自己的累计收益率折线
                      pnlChartData.setCumulativePnlRatioEntries(cumulativeRateData);
                      // BTC累计收益率折线
                      pnlChartData.setBtcCumulativePnlRatioEntries(btcCumulativeRateData);
                      // 最新累计收益率
                      pnlChartData.setCumulativePnlRatio(
                          data.get(size - 1).getAccumulatedRate());
                    }

                    {
                      // 初始化每日收益柱状图数据
                      PnlChartView pnlChartData = view.createChartData(1);
                      // 每日收益（即每日柱子）
                      pnlChartData.setDailyPnlEntries(profitBarData);
                      // 每日收益颜色（即每日柱子颜色）
                      pnlChartData.setDailyPnlColors(colors);
                      // 最新一日收益
                      pnlChartData.setDailyPnl(data.get(size - 1).getProfit());
                    }
                    {
                      // 累计收益折线图
                      PnlChartView pnlChartData = view.createChartData(2);
                      // Chart 2 shows cumulative profit. Its headline value comes from the last
                      // element, like the other charts' latest figures.
                      pnlChartData.setCumulativePnlEntries(accumulatedProfitData);
                      // 最新累计收益
                      pnlChartData.setCumulativePnl(data.get(size - 1).getAccumulatedProfit());
                    }
                    {
                      // 账户余额折线图
                      PnlChartView pnlChartData = view.createChartData(3);
                      // Chart 3, the balance chart, gets entries only and no headline value.
                      pnlChartData.setAssetValueEntries(balanceData);
                    }
                    // 图表时间范围为实际获取数据的范围
                    long startTime = data.get(0).getTime();
                    // The range shown is that of the returned data, from first to last element,
                    // not the requested timeRange. If the data covers less than the requested
                    // period, the label and axes follow the data.
                    long endTime = data.get(size - 1).getTime();
                    view.showPnlRange(startTime, endTime);

                    // Applies the same bounds to all four charts so their axes line up.
                    setChartTimeRange(startTime, endTime);

                    // The redraw comes last, after every chart data set and range has been set.
                    view.refreshCharts();
                  }

                  @Override
                  public void onError(int errorCode, String errorMsg) {
                    // Errors go through the presenter's shared showError, as in the overview and
                    // summary loaders.
                    showError(errorCode, errorMsg);
                  }
                }));
  }

  /**
   * Sets the start and then the end time on each of chart indexes 0 to 3. A new chart index would
   * need adding here as well.
   */
  private void setChartTimeRange(long startTime, long endTime) {
    view.createChartData(0).setStartTime(startTime);
    view.createChartData(1).setStartTime(startTime);
    view.createChartData(2).setStartTime(startTime);
    view.createChartData(3).setStartTime(startTime);
    view.createChartData(0).setEndTime(endTime);
    view.createChartData(1).setEndTime(endTime);
    view.createChartData(2).setEndTime(endTime);
    view.createChartData(3).setEndTime(endTime);
  }

  private void loadOverview() {
    // Uses LOADING_NULL instead of the dialog used by the detail request. A null result is
    // skipped, so the previous total stays on screen.
    model.querySpotPnlOverview()
        .compose(
            RxTransformers.loadingTransformer(
                view, LoadingType.LOADING_NULL.getTypeName()))
        .subscribe(
            new CallbackObserver<>(
                view,
                new DataListener<SpotPnlAnalysisOverviewEntity>() {
                  @Override
                  public void onNext(SpotPnlAnalysisOverviewEntity data) {
                    if (data != null) {
                      view.showCurrency(data.getUsdtTotal());
                    }
                  }

                  @Override
                  public void onError(int errorCode, String errorMsg) {
                    showError(errorCode, errorMsg);
                  }
                }));
  }

  private void loadSummary() {
    // Uses the same loading mode as the overview. One response supplies both the weekly and the
    // monthly figure.
    model.querySpotPnlSummary()
        .compose(
            RxTransformers.loadingTransformer(
                view, LoadingType.LOADING_NULL.getTypeName()))
        .subscribe(
            new CallbackObserver<>(
                view,
                new DataListener<SpotPnlAnalysisSummaryEntity>() {
                  @Override
                  public void onNext(SpotPnlAnalysisSummaryEntity data) {
                    if (data != null) {
                      view.showWeeklyPnl(data.getWeek());
                      view.showMonthlyPnl(data.getMonth());
                    }
                  }

                  @Override
                  public void onError(int errorCode, String errorMsg) {
                    showError(errorCode, errorMsg);
                  }
                }));
  }

  /**
   * Unlike the other loaders, this applies no loading transformer, only scheduler switching and a
   * binding that ends the request when the activity is destroyed. As a result, polls run without a
   * loading indicator.
   */
  private void loadTodayAnalysis() {
    // 由定时器每30秒自动轮询
    model.spotAnalysisToday()
        .compose(RxTransformers.ioToMainSchedulers())
        .compose(RxTransformers.bindUntilActivityDestroy(view))
        .subscribe(
            new CallbackObserver<>(
                view,
                new DataListener<SpotPnlAnalysisTodayEntity>() {
                  // Failed polls are not reported; the next tick issues a fresh request.
                  @Override
                  public void onError(int errorCode, String errorMsg) {
                  }

                  @Override
                  public void onNext(SpotPnlAnalysisTodayEntity data) {
                    view.showTodayPnl(data);
                  }
                }));
  }

  /**
   * Returns the position of selectedCoin in displayItems. getCoinItems must have run first,
   * because displayItems is null before then. Falls back to 0 when the coin is not listed, for
   * example BTC after BTC was filtered out.
   */
  public int getSelectedCoinIndex() {
    SimpleDisplayItem item;
    for (int i = 0; i < displayItems.size(); i++) {
      item = displayItems.get(i);
      if (selectedCoin.equals(item.getDisplayField())) {
        return i;
      }
    }
    return 0;
  }

  public String getSelectedCoin() {
    return selectedCoin;
  }

  /**
   * Builds the list on the first call, or whenever it is empty. USDT is always kept, along with
   * any other coin whose USDT rate is not the string "0". For example, if only BTC has rate "0",
   * the list is USDT, USDC, ETH. Later calls return the same list without re-reading rates.
   */
  public List<SimpleDisplayItem> getCoinItems() {
    if (ListUtils.isEmpty(displayItems)) {
      displayItems = new ArrayList<>();
      String coin;
      String rate;
      for (int i = 0; i < SUPPORTED_COINS.size(); i++) {
        coin = SUPPORTED_COINS.get(i);
        rate = ValuationHelper.getInstance().getRateViaUsdt(coin);
        if ("USDT".equals(coin) || !"0".equals(rate)) {
          displayItems.add(new SimpleDisplayItem(coin));
        }
      }
    }
    return displayItems;
  }

  /**
   * USDT, compared case-insensitively, shows 2 decimals; every other coin shows 8.
   */
  public int getValuationDecimals() {
    if ("USDT".equalsIgnoreCase(selectedCoin)) {
      return 2;
    }
    return 8;
  }

  public String getDefaultCoin() {
    return "USDT";
  }

  public int getDefaultDecimals() {
    return 2;
  }

  /**
   * 获取某一日的昨天23时59分59秒999毫秒的时间戳
   */
  public long getPreviousDayEndMillis(Date date) {
    // Truncates the date to midnight in the Asia/Shanghai zone, then steps back 1 ms. The result
    // is 23:59:59.999 of the previous day, so any moment on one day maps to the last millisecond
    // of the day before. The zone is fixed, so results do not follow the device zone.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
    calendar.setTime(date);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    calendar.add(Calendar.MILLISECOND, -1);
    return calendar.getTimeInMillis();
  }

  /**
   * 获取若干天之前的0时0分0秒0毫秒的时间戳
   */
  public long getDaysAgoStartMillis(int amount) {
    // Returns midnight today in Asia/Shanghai minus amount days. An amount of 0 gives today's
    // start and 7 gives the start of the day a week back. Calendar.add carries across month and
    // year boundaries, and a negative amount moves forward.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
    calendar.setTime(new Date());
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    calendar.add(Calendar.DATE, amount * -1);
    return calendar.getTimeInMillis();
  }

  /**
   * Applies the same truncation as getPreviousDayEndMillis without the 1 ms step back, giving the
   * start of the given day in Asia/Shanghai.
   */
  public long getDayStartMillis(Date date) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
    calendar.setTime(date);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis();
  }

  public TimeEntity getTimeRange() {
    return timeRange;
  }

  /**
   * Hiding the chart first keeps stale charts off screen until the detail response arrives. The
   * three requests run concurrently, so their callbacks can arrive in any order. The timer's first
   * tick fires at once, so today's figures load immediately.
   */
  public void loadData() {
    view.hideChart();
    startRefresh();
    loadSummary();
    loadOverview();
    loadDetailChart();
  }

  /**
   * Only stores the coin. It affects getValuationDecimals and getSelectedCoinIndex but sends no
   * request.
   */
  public void setSelectedCoin(String coin) {
    this.selectedCoin = coin;
  }

  /**
   * Not applied until loadDetailChart runs again through loadData.
   */
  public void setTimeRange(TimeEntity timeRange) {
    this.timeRange = timeRange;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  private void startRefresh() {
    // Disposing the earlier timer keeps repeated loadData calls from stacking several 30-second
    // pollers.
    if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
      refreshDisposable.dispose();
      refreshDisposable = null;
    }
    // intervalRange emits up to Integer.MAX_VALUE ticks, the first after zero delay and the rest
    // 30 seconds apart. The subscription also ends when the activity is destroyed.
    this.refreshDisposable =
        Observable.intervalRange(0, Integer.MAX_VALUE, 0, 30, TimeUnit.SECONDS)
            .compose(RxTransformers.bindUntilActivityDestroy(view))
            .subscribe(this::onRefreshTick);
    // Also registers the subscription with the base presenter's disposables.
    addDisposable(this.refreshDisposable);
  }
}
