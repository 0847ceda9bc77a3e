/*
 * Loads paged futures asset flow records, 20 per page, into a FuturesAssetFlowAdapter backed by
 * resultList, and loads the supported currencies offered as filter choices. The setters store
 * filters (currency, type, inOutType, symbol) that are read on the next loadAssetFlow call,
 * together with the selected time range. A refresh restarts at page 1 and replaces the list, while
 * a non-refresh call appends the next page. currentPage advances only when a page returns items,
 * so an empty load-more asks for the same page again.
 */
package app.contract.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;

import com.google.common.collect.Lists;
import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.RetryPolicy;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.TimeEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetFlowEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvp.ui.adapter.futures.FuturesAssetFlowAdapter;
import com.ixlatix.uicomponents.dialog.DisplayFormatKt;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.futures.mvp.AssetRecordView;
import app.futures.mvp.ContractAssetFlowModel;
import app.net.observer.CallbackObserver;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FuturesAssetFlowPresenter extends BasePresenter<ContractAssetFlowModel, AssetRecordView> {


    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder storage;
    private ActivityRouter router;


    private FuturesAssetFlowAdapter assetFlowAdapter;
    /**
     * Shared with the adapter and only changed in place through clear and addAll, so the adapter
     * always sees the current rows.
     */
    private List<FuturesAssetFlowEntity.ResultListDTO> resultList = new ArrayList<>();
    /**
     * List size before an append, used as the start position for the insert notification.
     */
    private int lastItemCount;

    private String currency;
    private String type;
    private String inOutType;
    private String symbol;
    /**
     * One-based number of the next page to request.
     */
    private int currentPage = 1;
    private List<TimeEntity> timeOptions = Lists.newArrayList(new TimeEntity(ResourceStrings.getString("ob_order_leatest_day"), 2)
            , new TimeEntity(ResourceStrings.getString("ob_order_lateast_week"), 1)
            , new TimeEntity(ResourceStrings.getString("ob_order_leatest_month"), 0)
            , new TimeEntity(ResourceStrings.getString("ob_order_define_time"), 3));
    /**
     * Defaults to the second option, the one labelled by the week string.
     */
    private TimeEntity selectedTime = timeOptions.get(1);
    /**
     * Kept so that a new load can dispose the previous request before it replies.
     */
    private CallbackObserver<FuturesAssetFlowEntity> assetFlowSubscriber;

    public FuturesAssetFlowPresenter(ContractAssetFlowModel model, AssetRecordView rootView
            , RxErrorHandler handler, Application application, ValueHolder storage, ActivityRouter router) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.storage = storage;
        this.router = router;
    }


    /**
     * Runs from doOnSubscribe. A refresh shows the full layout loading state, and a load-more
     * calls refreshList instead.
     */
    private void toggleLoading(boolean isRefresh, Disposable disposable) throws Exception {
        if (isRefresh) {
            view.showLoading(LoadingType.LOADING_LAYOUT.getTypeName());
        } else {
            view.refreshList();
        }
    }

    /**
     * Runs from doAfterTerminate, so after either success or error it hides the layout loading on
     * a refresh or ends the load-more on a paged load.
     */
    private void toggleLayoutLoading(boolean isRefresh) throws Exception {
        if (isRefresh) {
            view.dismissLoading(LoadingType.LOADING_LAYOUT.getTypeName());
        } else {
            view.finishLoadMore();
        }
    }

    /**
     * On success the recent options are always shown; setupFilter decides whether the filter
     * options are filled as well. Stream errors go to errorHandler, which is skipped once
     * onDestroy has cleared it.
     */
    public void loadCurrencies(boolean setupFilter) {
        model.getSupportCurrencies()
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))//未来币对 - 资金流水 - 搜索 -支持的币种
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseJson<List<String>>>() {
                               @Override
                               public void onComplete() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   if (errorHandler != null) {
                                       errorHandler.handleError(e);
                                   }
                               }

                               @Override
                               public void onNext(BaseJson<List<String>> entity) {
                                   if (entity == null) return;
                                   if (entity.getCode() == BaseJson.CODE_MAIN_OK) {
                                       // The reply is dropped unless the view is a Fragment.
                                       if (!(view instanceof Fragment)) {
                                           return;
                                       }
                                       List<DisplayItem> displayCurrencies = new ArrayList<>();
                                       // Each currency string is wrapped in a CurrencyItem so the
                                       // dialog components can display it.
                                       for (String currency : entity.getData()) {
                                           CurrencyItem displayItem = new CurrencyItem(currency);
                                           displayCurrencies.add(displayItem);
                                       }
                                       if (setupFilter) {
                                           view.showFilterOptions(displayCurrencies);
                                       }
                                       view.showRecentOptions(displayCurrencies);
                                   } else {
                                       // A reply with a non-OK code is shown as an error, and no
                                       // options are updated.
                                       showError(entity.getCode(), entity.getMsg());
                                   }
                               }
                           }
                );
    }

    /**
     * @param refresh true后端重新加载
     */
    public void loadAssetFlow(boolean refresh) {
        // Builds the adapter on the first call only, and reads the "pair" page argument into
        // symbol only at that time; a later setSymbol overrides it.
        if (assetFlowAdapter == null) {
            if (view.getPageArguments() != null) {
                symbol = view.getPageArguments().getString("pair");
            }
            assetFlowAdapter = new FuturesAssetFlowAdapter(resultList);
            assetFlowAdapter.setRemarkListener(this::showBonusHint);
            view.setListAdapter(assetFlowAdapter);
        }

        if (refresh) {
            currentPage = 1;
        }

        // Empty filters are left out of the request entirely, while the time bounds are always
        // sent.
        Map<String, Object> parmas = new RequestMap();
        parmas.put("currentPage", currentPage);
        parmas.put("pageSize", 20);//每页20条
        if (!TextUtils.isEmpty(symbol)) {
            parmas.put("symbol", symbol);
        }
        if (!TextUtils.isEmpty(currency)) {
            parmas.put("currency", currency);
        }

        if (!TextUtils.isEmpty(type)) {
            parmas.put("type", type);
        }

        if (!TextUtils.isEmpty(inOutType)) {
            parmas.put("inOutType", inOutType);
        }

        parmas.put("beginTime", selectedTime.getStartTime());
        parmas.put("endTime", selectedTime.getPeriodEnd());

        if (assetFlowSubscriber != null) {
            assetFlowSubscriber.dispose();
        }
        assetFlowSubscriber = new CallbackObserver<FuturesAssetFlowEntity>(view, new DataListener<FuturesAssetFlowEntity>() {

            @Override
            public void onError(int code, String msg) {
                showError(code, msg);
            }

            @Override
            public void onNext(FuturesAssetFlowEntity entity) {
                if (entity == null) {
                    return;
                }

                // A refresh clears the old rows even when the new page is empty, so the empty
                // state shows together with an emptied list after notifyDataSetChanged.
                if (refresh) {
                    resultList.clear();
                    if (!ListUtils.isEmpty(entity.getResultList())) {
                        view.hideLoadingState();
                        currentPage++;
                    } else {
                        view.showEmptyState();
                    }
                } else {
                    view.hideLoadingState();
                    if (!ListUtils.isEmpty(entity.getResultList())) {
                        currentPage++;
                    } else {
                        return;
                    }
                }

                lastItemCount = resultList.size();
                List<FuturesAssetFlowEntity.ResultListDTO> items = entity.getResultList();
                if (!ListUtils.isEmpty(items)) {
                    resultList.addAll(items);
                }
                if (refresh) {
                    assetFlowAdapter.notifyDataSetChanged();
                } else {
                    // This branch is only reached when the load-more page has rows, because an
                    // empty page returned earlier, so the size is that of a non-empty list.
                    assetFlowAdapter.notifyItemRangeInserted(lastItemCount, entity.getResultList().size());
                }
            }
        });
        String standName = CacheUtils.getCurrentStandardName();
        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so the loading UI, run on the main
        // thread. Results are delivered on the main thread and dropped once the view is destroyed.
        model.getContractAssetFlow(standName, parmas).subscribeOn(Schedulers.io())
                .retryWhen(new RetryPolicy(1, 2))
                .doOnSubscribe(disposable -> {
                    toggleLoading(refresh, disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    toggleLayoutLoading(refresh);
                })
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(assetFlowSubscriber);
    }

    /**
     * Adapts a currency string to DisplayItem: the currency itself is the display field, and the
     * formatted text is built by the shared formatter.
     */
    public class CurrencyItem implements DisplayItem {
        private String currency;

        public CurrencyItem(String currency) {
            this.currency = currency;
        }

        @Override
        public String getDisplayField() {
            return currency;
        }

        @Override
        public String getFormatText() {
            return DisplayFormatKt.formatDisplay(this);
        }
    }

    /**
     * This setter and the following ones only store a filter; the list changes after the next
     * loadAssetFlow call.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInOutType(String inOutType) {
        this.inOutType = inOutType;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Passed to the adapter as its remark listener; shows the given text in a cancelable, centered
     * confirm dialog under a fixed fragment tag.
     */
    public void showBonusHint(String hintTex) {

        SimpleConfirmDialog dialog = new SimpleConfirmDialog.Builder()
                .setTitle(ResourceStrings.getString("ob_assets_bonus_revoked"))
                .setContentGravity(Gravity.CENTER)
                .setContentText(hintTex)
                .setCancelable(true).setPositiveText(ResourceStrings.getString("ob_i_ready_know")).build();
        dialog.show(view.getSupportFragmentManager(), "bonusHintDialogTag");
    }

    /**
     * Clears the injected collaborators after the base cleanup, so a late stream error skips the
     * errorHandler call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.router = null;
        this.storage = null;
        this.application = null;
    }
}
