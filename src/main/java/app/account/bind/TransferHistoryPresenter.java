/*
 * Loads paged transfer history into a list screen. setTransferFilter stores the transfer state and
 * mode. Each loadTransferHistory call then builds a request map from that filter and the current
 * page, and fetches it with retries. The results are appended to the shared items list backing the
 * adapter. page is the next page to request: a refresh resets it to 1, and each successful load
 * moves it forward. Loading indicators are switched on at subscribe time and switched back after
 * the request ends.
 */
package app.account.bind;

import android.app.Application;

import com.ixlatix.LoadingType;
import com.ixlatix.app.config.AppConfig.TransferState;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RetryPolicy;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.entity.BasePagingEntity;
import com.ixlatix.mvp.model.entity.otc.TransferDetailEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvp.ui.adapter.CommonTransferHistoryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cache.ValueHolder;

import app.account.contract.RecyclerListView;
import app.account.contract.TransferHistoryModel;

import app.cache.result.ActivityRouter;

import app.net.observer.CallbackObserver;

import app.callback3.DataListener;

import app.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TransferHistoryPresenter extends BasePresenter<TransferHistoryModel, RecyclerListView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder appCache;
    private ActivityRouter appManager;

    public TransferHistoryPresenter(TransferHistoryModel model, RecyclerListView rootView,
                                    RxErrorHandler handler, Application application, ValueHolder cache,
                                    ActivityRouter manager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appCache = cache;
        this.appManager = manager;
    }

    private CommonTransferHistoryAdapter adapter;
    /**
     * Owned by the adapter as its data source; only onNext clears or appends to it, followed by
     * the matching adapter notification.
     */
    private List<TransferDetailEntity> items = new ArrayList<>();
    private int transferMode;
    private String transferState;
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;

    /**
     * Size of items just before the latest append; used as the start of the inserted range on a
     * load-more.
     */
    private int insertStart;

    /**
     * Runs at subscribe time. A refresh shows the loading layout, while a load-more ends the
     * view's load-more state.
     */
    private void toggleRequestLoading(boolean refresh, Disposable disposable) throws Exception {
        if (refresh) {
            view.showLoading(LoadingType.LOADING_LAYOUT.getTypeName());
        } else {
            view.finishLoadMore();
        }
    }

    /**
     * Runs after the request ends with either success or error: refresh changes the loading state,
     * load-more calls showEmpty.
     */
    private void toggleLoadingLayout(boolean refresh) throws Exception {
        if (refresh) {
            view.onLoadingStateChanged(LoadingType.LOADING_LAYOUT.getTypeName());
        } else {
            view.showEmpty();
        }
    }

    /**
     * 获取划转状态
     */
    public String getTransferState(){
        return transferState;
    }

    /**
     * 加载划转历史
     */
    public void loadTransferHistory(boolean refresh){
        // The adapter is built once and wraps items, so later loads only change the list and
        // notify it.
        if (adapter == null) {
            adapter = new CommonTransferHistoryAdapter(items,view.getActivity());
            view.setAdapter(adapter);
        }
        if (refresh) {
            page = 1;
        }

        Map<String ,Object> map = new RequestMap();
        map.put("page",page);

        // A matching transferState wins over transferMode. Only when neither state matches does
        // mode 1 add the single sys filter; otherwise only the page is sent.
        if(TransferState.CURRENCY_TO_CONTRACT.getType().equals(transferState)){
            // 从币币转入合约
            map.put("toSys","SWAP");
            map.put("fromSys","MAIN");
        }else if(TransferState.CONTRACT_TO_CURRENCY.getType().equals(transferState)){
            // 从合约转入币币
            map.put("toSys","MAIN");
            map.put("fromSys","SWAP");
        }else if(transferMode == 1){
            map.put("sys","SWAP");
        }
        // The first subscribeOn keeps the network source on the io scheduler. The later
        // subscribeOn runs the doOnSubscribe loading toggle on the main thread. Results and the
        // after-terminate toggle are observed on the main thread.
        model.getTransferHistory(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryPolicy(1,2))
                .doOnSubscribe(disposable -> toggleRequestLoading(refresh, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> toggleLoadingLayout(refresh))
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new CallbackObserver<>(view, new DataListener<BasePagingEntity<List<TransferDetailEntity>>>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        showError(errorCode,errorMessage);
                    }

                    @Override
                    public void onNext(BasePagingEntity<List<TransferDetailEntity>> pagingEntity) {
                        // A null entity or null result shows the empty state and returns, leaving
                        // page and items unchanged.
                        if (pagingEntity == null) {
                            view.showEmptyState();
                            return;
                        }
                        List<TransferDetailEntity> records = pagingEntity.getResult();
                        if (records == null){
                            view.showEmptyState();
                            return;
                        }
                        if (refresh) {
                            // A refresh always advances page, even with zero records. So an empty
                            // first page still moves page from 1 to 2.
                            page = page + 1;
                            items.clear();
                            if (records.size()==0){
                                view.showEmptyState();
                            }else {
                                view.hideLoading();
                            }
                            view.setRefreshing(false);
                        } else {
                            view.hideLoading();
                            // A load-more advances page only when records arrived, so an empty
                            // page is requested again next time.
                            if (records.size() > 0 ) {
                                page = page + 1;
                            }
                        }
                        insertStart = items.size();
                        items.addAll(records);
                        if (refresh) {
                            adapter.notifyDataSetChanged();
                        } else {
                            // With 20 items already shown and 10 new records, this notifies the
                            // range starting at 20 with length 10.
                            adapter.notifyItemRangeInserted(insertStart, records.size());
                        }
                        // page is already the next page to request, so passing totalPage means the
                        // last page has arrived. For example, after page 3 of 3 loads, page is 4
                        // and 4 > 3.
                        if (page > pagingEntity.getTotalPage()) {
                            view.setRefreshing(true);
                        }

                    }
                }));
    }

    /**
     * 划转模式
     */
    public void setTransferFilter(int mode,String state){
        // Takes effect on the next loadTransferHistory call; it does not reset page or the loaded
        // items.
        this.transferMode = mode;
        this.transferState = state;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.appCache = null;
        this.application = null;
    }
}
