/*
 * Loads OTC transfer history page by page into a list adapter. loadHistory(true) restarts from
 * page 1 and replaces the rows, while loadHistory(false) appends the next page. page holds the
 * next page number to request, and the end-of-list flag is set once it passes the server's total
 * page count. Loading indicators appear on subscribe and are cleared after the request terminates.
 */
package app.transfer.mvp;

import android.app.Application;

import io.reactivex.schedulers.Schedulers;
import app.cache.ValueHolder;
import app.callback3.DataListener;
import app.cache.result.ActivityRouter;
import app.net.observer.CallbackObserver;
import app.schedulers.AndroidSchedulers;

import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.RequestMap;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.BasePagingEntity;
import com.ixlatix.mvp.model.entity.otc.TransferDetailEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvp.ui.adapter.otc.TransferHistoryAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TransferHistoryPresenter extends BasePresenter<TransferHistoryModel, TransferHistoryView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder appManager;
    private ActivityRouter cacheManager;
    /**
     * Next page to request. It starts at 1, is reset by a first load, and is advanced only after a
     * non-null response.
     */
    private int page = 1;
    /**
     * Position in items where the latest page begins, used for the range-insert notification.
     */
    private int itemOffset;
    /**
     * Rows shown by the adapter. loadHistory clears and appends to this same list instead of
     * replacing it.
     */
    private List<TransferDetailEntity> items = new ArrayList<>();
    private TransferHistoryAdapter adapter;

    public TransferHistoryPresenter(TransferHistoryModel model, TransferHistoryView rootView,
                                    RxErrorHandler handler, Application application,
                                    ValueHolder appManager, ActivityRouter cacheManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        this.cacheManager = cacheManager;
    }

    /**
     * The adapter is created on the first call, in either mode, and handed to the view only then.
     */
    public void loadHistory(boolean firstLoad) {
        if (adapter == null) {
            adapter = new TransferHistoryAdapter(items);
            view.setAdapter(adapter);
        }
        if (firstLoad) {
            page = 1;
        }
        // Request parameters: the page number and a fixed "OTC" system value.
        RequestMap map = new RequestMap();
        map.put("page", page);
        map.put("sys", "OTC");
        Observable<BaseJson<BasePagingEntity<List<TransferDetailEntity>>>> history =
                model.getTransferHistory(map);
        // The request subscribes on an io thread and retries once after a delay. The later
        // subscribeOn to the main thread only moves the doOnSubscribe callback, so the indicators
        // are shown on the UI thread. observeOn delivers both results and the doAfterTerminate
        // cleanup on the main thread.
        history.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // A first load uses the full loading layout; a load-more uses the footer
                    // indicator.
                    if (firstLoad) {
                        view.setLoadingType(LoadingType.LOADING_LAYOUT.getTypeName());
                    } else {
                        view.showLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (firstLoad) {
                        view.endLoading(LoadingType.LOADING_LAYOUT.getTypeName());
                    } else {
                        view.hideLoadMore();
                    }
                })
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new CallbackObserver(view, new DataListener<BasePagingEntity<List<TransferDetailEntity>>>() {
                    // Errors, with the code and message from CallbackObserver, are passed on to
                    // showError.
                    @Override
                    public void onError(int code, String message) {
                        showError(code, message);
                    }

                    @Override
                    public void onNext(BasePagingEntity<List<TransferDetailEntity>> data) {
                        // A null body or null result list shows the empty state and leaves page
                        // and items untouched.
                        if (data == null) {
                            view.showEmptyState();
                            return;
                        }
                        // This local list shadows the field, hence the qualified
                        // TransferHistoryPresenter.this.items below.
                        List<TransferDetailEntity> items = data.getResult();
                        if (items == null) {
                            view.showEmptyState();
                            return;
                        }
                        // A first load always moves page to 2, clears old rows even when the new
                        // page is empty, and reopens loading by clearing the end flag. A load-more
                        // advances page only when rows came back, so an empty page is requested
                        // again next time.
                        if (firstLoad) {
                            page++;
                            TransferHistoryPresenter.this.items.clear();
                            if (items.size() == 0) {
                                view.showEmptyState();
                            } else {
                                view.hideLoadingState();
                            }
                            view.setLoadEnd(false);
                        } else {
                            view.hideLoadingState();
                            if (items.size() > 0) {
                                page++;
                            }
                        }
                        // Records the insert position before appending. With 20 existing rows and
                        // 20 new ones, rows 20 to 39 are reported as inserted.
                        itemOffset = TransferHistoryPresenter.this.items.size();
                        TransferHistoryPresenter.this.items.addAll(items);
                        if (firstLoad) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeInserted(itemOffset, items.size());
                        }
                        // Data ends once page passes the total. With totalPage 3, the first load
                        // leaves page at 2, two load-mores that return rows move it to 4, and then
                        // the end flag is set. With totalPage 1, the first load already ends the
                        // list.
                        if (page > data.getTotalPage()) {
                            view.setLoadEnd(true);
                        }
                    }
                }));
    }


    /**
     * Drops the injected references after the base cleanup; the adapter and rows are not cleared
     * here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.appManager = null;
        this.application = null;
    }
}
