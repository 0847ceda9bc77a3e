/*
 * Shows the take-profit/stop-loss orders attached to one futures position, and lets the user
 * cancel one or all of them, edit them or add new ones. launch starts the screen with a symbol and
 * a position id. initData reads them and passes them to the PositionPresenter before it builds
 * views and listeners. The presenter drives the screen through FuturesPositionView callbacks,
 * several of which act on widgets other than their names suggest; for example, setRefreshing
 * enables the add button. The edit and add flows read the symbol, ticker and position from
 * ContractDataCache and open AlterStopLossDialog once TpslTipDialog completes. Results from the
 * fragment dialogs come back through fragment result listeners registered in onCreate.
 */
package com.ixlatix.app.futures;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ClickDebounceListener;
import app.di3.DialogModule;
import futures.di.FuturesStopLossListComponent;
import app.di5.AppComponent;
import app.di.futures.FuturesStopLossListModule;
import app.futures.mvp.FuturesPositionView;
import app.contract.presenter.PositionPresenter;
import com.ixlatix.app.futures.FuturesTrackingHelper.TpslCancelTracker;
import com.ixlatix.app.futures.FuturesTrackingHelper.TpslCreateTracker;
import com.ixlatix.app.futures.FuturesTrackingHelper.TpslEditTracker;
import app.util.UiUtils;
import app.common.util.ContractDataCache;
import app.common.util.TpslTipDialog;

import com.ixlatix.app.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.entity.contract.FuturesBatchStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCancelStopParamEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesPositionAddStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity;
import com.ixlatix.mvp.ui.adapter.futures.FuturesStopLossListAdapter;
import com.ixlatix.mvp.ui.widget.dialog.centerdialog.CancelAllStopEntrustDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.ContractTrackOrderEditDialog;
import com.ixlatix.mvvm.future.entity.TrackOrderRequestEntity;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.widget.ObToolbar;

import decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FuturesStopLossListActivity extends BaseActivity<PositionPresenter> implements FuturesPositionView {

  /**
   * Package-visible so that StopLossDialogHelper can set it. getDialog returns it, and it may be
   * null.
   */
  LoadingProgressDialog currentDialog;

  private ObToolbar toolbar;
  private RecyclerView recyclerView;
  private Button cancelAllButton;
  private Button addButton;
  private LinearLayout emptyLayout;
  private TextView allSetUpText;

  private FuturesStopLossListAdapter adapter;
  /**
   * The most recently created edit or add dialog. Ticker, liquidation-price and position updates
   * are forwarded to it only while it is visible.
   */
  private AlterStopLossDialog alterStopLossDialog;

  private String symbol;
  private String positionId;
  private String displaySymbol;

  private int firstVisible;
  private int lastVisible;

  /**
   * Tells the first onResume apart from later ones, so the first refresh passes false and every
   * return to the screen passes true.
   */
  private boolean firstResume = true;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.oby_futures_stop_loss_list_act;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered with this activity as the lifecycle owner. The keys must match the request keys
    // the dialogs send their results under, or the results never arrive.
    getSupportFragmentManager().setFragmentResultListener(
        "CancelAllStopEntrustDialog", this,
        (requestKey, bundle) -> onCancelAllResult(requestKey, bundle));
    getSupportFragmentManager().setFragmentResultListener(
        "track_order_edit_dialog", this,
        (requestKey, bundle) -> onTrackOrderEditResult(requestKey, bundle));
  }

  /**
   * Both buttons route taps through ClickDebounceListener.onDebouncedClick rather than a plain
   * click listener.
   */
  private void bindListeners() {
    toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
    cancelAllButton.setOnClickListener(new ClickDebounceListener() {
      @Override
      public void onDebouncedClick(View v) {
        showCancelAllStopDialog();
      }
    });
    addButton.setOnClickListener(new ClickDebounceListener() {
      @Override
      public void onDebouncedClick(View v) {
        onAddStopLossClicked();
      }
    });
  }

  private void onNavigationClicked(View v) {
    finish();
  }

  private void onCancelAllResult(String requestKey, Bundle bundle) {
    // Falls back to this activity's symbol when the dialog's bundle carries none.
    String symbol = bundle.getString("BUNDLE_KEY_SYMBOL", this.symbol);
    if (presenter != null) {
      presenter.cancelAllStopOrders(symbol);
    }
  }

  private void onTrackOrderEditResult(String requestKey, Bundle bundle) {
    // The cast expects a TrackOrderRequestEntity under "request_entity". A missing entry yields
    // null, and then nothing is sent.
    TrackOrderRequestEntity requestEntity = (TrackOrderRequestEntity) bundle.getSerializable("request_entity");
    if (presenter != null) {
      if (requestEntity != null) {
        presenter.editTrackOrder(requestEntity);
      }
    }
  }

  /**
   * The title is the display symbol, then the long or short label, a space and the TP/SL label; a
   * long position on "BTC_USDT" starts with "BTCUSDT" followed by the long label. The title is
   * left unchanged when the position is not in the cache.
   */
  private void updateTitle() {
    FuturesHoldPositionEntity part = ContractDataCache.getHoldingPositionById(positionId);
    if (part == null) return;
    String orderStatus = part.isLongPosition() ? ResourceStrings.getString("ob_long_position") : ResourceStrings.getString("ob_short_position");
    String title = displaySymbol + orderStatus + " " + ResourceStrings.getString("ob_contract_order_tpsl");
    toolbar.setTitle(title);
  }

  /**
   * Must run after readIntentExtras, because updateTitle needs positionId and displaySymbol.
   */
  private void initViews() {
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    recyclerView = findViewById(R.id.rv_list);
    cancelAllButton = findViewById(R.id.btn_cancle_all);
    addButton = findViewById(R.id.btn_add);
    emptyLayout = findViewById(R.id.linear_empty);
    allSetUpText = findViewById(R.id.all_set_up_text);

    updateTitle();
    cancelAllButton.setText(ResourceStrings.getString("ob_order_back_all"));
    addButton.setText(ResourceStrings.getString("ob_common_add"));
    TextView emptyTips = findViewById(R.id.tv_empty);
    emptyTips.setText(ResourceStrings.getString("ob_contract_tp_sl_no_order"));
    allSetUpText.setText(ResourceStrings.getString("ob_contract_tp_sl_orders_all_set_up"));
  }

  private void showCancelAllStopDialog() {
    // 在取消所有止盈止损的时候需要发送此
    cacheHoldPosition();
    // The dialog's answer comes back under the "CancelAllStopEntrustDialog" key and is handled by
    // onCancelAllResult.
    CancelAllStopEntrustDialog cancelAllStopEntrustDialog = CancelAllStopEntrustDialog.newInstance(symbol, positionId);
    cancelAllStopEntrustDialog.show(getSupportFragmentManager(), "CancelAllStopEntrustDialog");
  }

  /**
   * Sends a cancel-click report to TpslCancelTracker for the cached position. No report is sent
   * when the position is not cached.
   */
  private void cacheHoldPosition() {
    FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldingPositionById(positionId);
    if (holdPositionEntity != null) {
      TpslCancelTracker.reportClick("TYPE_ALTER_LIST_TP_SL", holdPositionEntity);
    }
  }

  private void readIntentExtras() {
    symbol = getIntent().getStringExtra("extra_symbol");
    positionId = getIntent().getStringExtra("extra_position_id");
    // Every underscore is removed for display, so "BTC_USDT" becomes "BTCUSDT".
    displaySymbol = symbol.replace("_", "");
    
    // The presenter gets the symbol and position here, in initData, before onResume starts
    // refreshing and polling.
    presenter.setSymbol(symbol);
    presenter.setPositionId(positionId);
  }

  /**
   * Puts the two extras that readIntentExtras reads, then starts the activity from the given
   * context.
   */
  public static void launch(@NonNull Context context, @NonNull String symbol, @NonNull String positionId) {
    Intent intent = new Intent(context, FuturesStopLossListActivity.class);
    intent.putExtra("extra_symbol", symbol);
    intent.putExtra("extra_position_id", positionId);
    context.startActivity(intent);
  }

  @Override
  public void setPositionRange(int first, int last) {
    firstVisible = first;
    lastVisible = last;
  }

  /**
   * Redraws every row, then lets a visible edit dialog refresh itself from the latest ticker.
   */
  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void hidePositionList() {
    adapter.notifyDataSetChanged();
    if (alterStopLossDialog != null && alterStopLossDialog.isVisible()) {
      alterStopLossDialog.refreshOnTickerUpdate();
    }
  }

  @Override
  public void updateLiquidatePrice(LiquidatePriceEntity liquidatePrice) {
    if (alterStopLossDialog != null && alterStopLossDialog.isVisible()) {
      alterStopLossDialog.onLiquidatePriceChanged(liquidatePrice);
    }
  }

  @Override
  public void showHoldPositionDetail(FuturesHoldPositionEntity part) {
    if (alterStopLossDialog != null && alterStopLossDialog.isVisible()) {
      alterStopLossDialog.onPositionUpdated(part);
    }
  }

  /**
   * The flag enables or disables the cancel-all button; no list is shown or hidden here.
   */
  @Override
  public void setPositionListVisible(boolean visible) {
    cancelAllButton.setEnabled(visible);
  }

  /**
   * Enables the add button when show is true and disables it otherwise.
   */
  @Override
  public void setRefreshing(boolean show) {
    addButton.setEnabled(show);
  }

  @Override
  public void hideEmptyPosition() {
    emptyLayout.setVisibility(View.GONE);
  }

  @Override
  public void clearPositionList() {
    // Shows the empty-state layout; the adapter's rows are not cleared here.
    emptyLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public Dialog getDialog() {
    return currentDialog;
  }

  /**
   * The order matters: extras first, then views (the title needs the extras), then listeners
   * (which need the views).
   */
  @Override
  public void initData(Bundle savedInstanceState) {
    readIntentExtras();
    initViews();
    bindListeners();
  }

  /**
   * Shows the all-set-up notice when the flag is true and hides it otherwise.
   */
  @Override
  public void setCloseButtonEnabled(boolean visible) {
    allSetUpText.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onBackAction() {

  }


  /*持仓列表的止盈止损相关操作*/
  @Override
  public void showPositionItems(List<OrderItem> positions) {
    // 第一次必须是new出来的
    if (adapter == null) {
      // The adapter is created once, on the first list delivered; later calls reach only
      // setNewData below.
      adapter = new FuturesStopLossListAdapter(positions);
      adapter.setListener(new FuturesStopLossListAdapter.StopLossActionListener() {
        // Tapping an item cancels it. A stop order goes to cancelStopOrders as a one-element list
        // holding its id, and a trailing order goes to cancelTrackOrder. Other item types and a
        // null presenter are ignored.
        @Override
        public void onItemClick(OrderItem orderItem) {
          if (presenter == null) {
            return;
          }
          if (orderItem instanceof OrderItem.StopOrder) {
            FuturesStopOrderEntity part = ((OrderItem.StopOrder) orderItem).getEntity();
            TpslCancelTracker.reportClickForStopOrder("TYPE_ALTER_LIST_TP_SL", part);
            List<FuturesCancelStopParamEntity> list = new ArrayList<>();
            FuturesCancelStopParamEntity entity = new FuturesCancelStopParamEntity(part.getId());
            list.add(entity);
            presenter.cancelStopOrders(list);
          } else if (orderItem instanceof OrderItem.TrailingTakeProfit) {
            FuturesUserTrackOrderEntity part = ((OrderItem.TrailingTakeProfit) orderItem).getEntity();
            presenter.cancelTrackOrder(part);
          }
        }

        // Editing opens AlterStopLossDialog for a stop order or the track-order edit dialog for a
        // trailing order; other item types do nothing.
        @Override
        public void onEditClick(OrderItem orderItem) {
          if (orderItem instanceof OrderItem.StopOrder) {
            FuturesStopOrderEntity entity = ((OrderItem.StopOrder) orderItem).getEntity();
            showAlterStopLossDialog(entity);
          } else if (orderItem instanceof OrderItem.TrailingTakeProfit) {
            FuturesUserTrackOrderEntity entity = ((OrderItem.TrailingTakeProfit) orderItem).getEntity();
            showTrackOrderEditDialog(entity);
          }
        }
      });
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);
      // Adds 16 dp of spacing between rows, converted to pixels for this context.
      recyclerView.addItemDecoration(new SpacingItemDecoration(UiUtils.dpToPx(this, 16.0F)));
      recyclerView.setAdapter(adapter);
    }

    // Runs on every call, including the one that created the adapter, so the newest list is always
    // applied.
    adapter.setNewData(positions);
  }

  // -------------------- 追踪止损单编辑 --------------------

  private void showTrackOrderEditDialog(FuturesUserTrackOrderEntity order) {
    if (order == null) return;
    // Any result this dialog sends under "track_order_edit_dialog" reaches onTrackOrderEditResult,
    // whatever the show tag is.
    ContractTrackOrderEditDialog dialog = ContractTrackOrderEditDialog.newInstance(order);
    dialog.show(getSupportFragmentManager(), "ContractTrackOrderEditDialog");
  }

  //修改止盈止损点位
  public void showAlterStopLossDialog(FuturesStopOrderEntity order) {
    if (order == null) {
      return;
    }
    FuturesMarketSymbolEntity symbolPart = ContractDataCache.getSymbol(order.getSymbol());
    FuturesTickerEntity futuresTickerEntity = ContractDataCache.getTicker(order.getSymbol());
    FuturesHoldPositionEntity futuresHoldPositionEntity = ContractDataCache.getHoldingPositionById(order.getPositionId());
    // The dialog needs all three cached values. If any is missing, the tap does nothing and no
    // tracking event is sent.
    if (symbolPart == null || futuresTickerEntity == null || futuresHoldPositionEntity == null) {
      return;
    }
    TpslEditTracker.reportClickForStopOrder("TYPE_ALTER_LIST_TP_SL", order);
    // The edit dialog is built only in onComplete, after the tip dialog is done; onResult and
    // onShown are ignored.
    TpslTipDialog.show(this, getSupportFragmentManager(), new TpslTipDialog.TpslTipCallback() {
      @Override
      public void onComplete() {
        // Captures the last price and liquidation price at this moment. Later changes reach the
        // dialog through hidePositionList, updateLiquidatePrice and showHoldPositionDetail while
        // it is visible.
        alterStopLossDialog = AlterStopLossDialog.newInstanceWithStopOrder(symbolPart, order, futuresHoldPositionEntity,  futuresTickerEntity.getLastPrice(), futuresHoldPositionEntity.getLiquidatePrice(), null, null);
        alterStopLossDialog.setSourceTag("TYPE_ALTER_LIST_TP_SL");
        alterStopLossDialog.setStopLossCallback(new AlterStopLossDialog.StopLossCallback() {
          @Override
          public void onSubmit(FuturesStopLossParamsEntity params) {
            // Each submit is dropped if the presenter is null when the user submits.
            if (presenter != null) {
              presenter.submitAlterStopLoss(params);
            }
          }

          @Override
          public void onBatchSubmit(FuturesBatchStopLossParamsEntity singleParams) {
            if (presenter != null) {
              presenter.submitBatchStopLoss(singleParams);
            }
          }
        });
        alterStopLossDialog.show(getSupportFragmentManager(), "AlterStopLossDialog");
      }

      @Override
      public void onResult(boolean result, boolean isCurrPrice) {

      }

      @Override
      public void onShown() {

      }
    });
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the component around this activity and injects it, which supplies presenter before it
    // is used.
    FuturesStopLossListComponent
        .builder()
        .appComponent(appComponent)
        .activityModule(new DialogModule(this))
        .stopLossModule(new FuturesStopLossListModule(this))
        .build()
        .inject(this);
  }

  // 新增止盈止损
  public void onAddStopLossClicked() {
    // 缓存
    FuturesMarketSymbolEntity symbolPart = ContractDataCache.getSymbol(symbol);
    FuturesTickerEntity futuresTickerEntity = ContractDataCache.getTicker(symbol);
    FuturesHoldPositionEntity futuresUserPositionEntity = ContractDataCache.getHoldingPositionById(positionId);
    // Uses this activity's own symbol and positionId rather than an order's. If any cached value
    // is missing, nothing opens and no tracking event is sent.
    if (symbolPart == null || futuresTickerEntity == null || futuresUserPositionEntity == null) {
      return;
    }
    TpslCreateTracker.reportClickForPosition("TYPE_ADD_LIST_TP_SL", futuresUserPositionEntity);

    TpslTipDialog.show(this, getSupportFragmentManager(), new TpslTipDialog.TpslTipCallback() {
      @Override
      public void onComplete() {
        // In add mode the dialog is built from the position alone, with a position-level submit
        // callback and a trailing take-profit validator.
        alterStopLossDialog = AlterStopLossDialog.newInstanceWithPosition(symbolPart, futuresUserPositionEntity, futuresTickerEntity.getLastPrice(), futuresUserPositionEntity.getLiquidatePrice());
        alterStopLossDialog.setSourceTag("TYPE_ADD_LIST_TP_SL");
        alterStopLossDialog.setPositionCallback(new AlterStopLossDialog.PositionStopLossCallback() {
          @Override
          public void onSubmit(FuturesPositionAddStopLossParamsEntity params) {
            if (presenter != null) {
              presenter.submitAddStopLoss(params);
            }
          }
        });
        alterStopLossDialog.setTrailingValidator(new AlterStopLossDialog.TrailingTpValidator() {
          // Trailing input is accepted only if the presenter exists and placeCloseOrder returns
          // true.
          @Override
          public boolean validate(TrailingTakeProfitInput input) {
            if (presenter == null) {
              return false;
            }
            return presenter.placeCloseOrder(input);
          }
        });
        // Shown under a different tag from the edit flow's "AlterStopLossDialog".
        alterStopLossDialog.show(getSupportFragmentManager(), "alterStopLossDialog");
      }

      @Override
      public void onResult(boolean result, boolean isCurrPrice) {

      }

      @Override
      public void onShown() {

      }
    });

  }


  @Override
  public void handleIntent(Intent intent) {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // The refresh flag is false only on the first resume and true on every later one.
    if (firstResume) {
      firstResume = false;
      presenter.refreshStopOrders(positionId, false);
    } else {
      presenter.refreshStopOrders(positionId, true);
    }
    // Listeners and polling start on each resume and are undone in reverse order in onPause.
    presenter.attachAllListeners();
    presenter.startPolling();
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {
    super.onPointerCaptureChanged(hasCapture);
  }

  @Override
  protected void onPause() {
    super.onPause();
    presenter.stopPolling();
    presenter.detachAllListeners();
  }
}
