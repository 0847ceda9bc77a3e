/*
 * Manages spot price warnings: create, delete one, delete all, and list. Each mutating call sends
 * its request through the model behind a loading dialog. On success it shows a toast and reloads
 * the full list through loadPriceWarnings, which uses a different loading type and passes the
 * result to the view. Create failures go to the shared request error handling and are logged.
 * Delete failures show the server's message as a toast.
 */
package app.market;

import android.app.Application;

import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.market.MarketPriceNotifyEntity;
import com.ixlatix.mvp.presenter.BasePresenter;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.log.AppLog;
import contract.IMarketPriceWarningModel;
import contract.MarketPriceWarningView;
import app.net.observer.SimpleObserver;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceWarningPresenter extends BasePresenter<IMarketPriceWarningModel, MarketPriceWarningView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder cache;
    private ActivityRouter navigator;

    public PriceWarningPresenter(IMarketPriceWarningModel model, MarketPriceWarningView rootView, RxErrorHandler errorHandler, Application application, ValueHolder cache,
                                 ActivityRouter navigator) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.cache = cache;
        this.navigator = navigator;
    }

    /**
     * 创建预警
     */
    public void createPriceWarning(String symbol, String value, int type) {
        // 构建请求参数
        // {"symbol":"LTKBTC","priceNotifierTypes":[{"type":1,"price":"0.00000550"}]}
        JSONObject paramsItem = new JSONObject();
        // The body wraps a single type/price pair in an array, as in the sample above. The type is
        // sent as a JSON number and the value as the caller's string, unconverted.
        try {
            JSONObject typeItem = new JSONObject();
            typeItem.put("type", type);
            typeItem.put("price", value);

            JSONArray typeArray = new JSONArray();
            typeArray.put(typeItem);

            paramsItem.put("symbol", symbol);
            paramsItem.put("priceNotifierTypes", typeArray);
        } catch (JSONException e) {
            // Only the stack trace is printed; the request is still sent with whatever fields were
            // put before the failure.
            e.printStackTrace();
        }
        // 调用预警的接口
        model.addPriceNotifier(RequestBody.create(paramsItem.toString(), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new SimpleObserver(view, new DataListener<String>() {
                    // Create errors use the base presenter's handling and are also logged with
                    // their message under the presenter's tag.
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        onRequestError(errorCode, errorMsg);
                        AppLog.withTag(tag).debug("createWarning:onFail()" + errorMsg);
                    }

                    @Override
                    public void onNext(String data) {
                        // On success the form input is cleared, and then the list is fetched again
                        // from the server.
                        AppLog.withTag(tag).debug("createWarning:onNext()" + data);
                        showToast(ResourceStrings.getString("ob_create_success"));
                        view.clearInput();
                        //加载最新的预警数据
                        loadPriceWarnings();
                    }
                }));
    }

    public void deleteAllPriceWarnings() {
        // Delete-all uses the same loading dialog as create. Errors show the server message
        // directly instead of going through onRequestError.
        model.deleteAllPriceNotifier()
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new SimpleObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onNext(String jsonStr) {
                        showToast(ResourceStrings.getString("ob_common_success"));
                        loadPriceWarnings();
                    }
                }));
    }

    /**
     * 删除预警
     */
    public void deletePriceWarning(String id, String symbol) {
        // Both id and symbol are passed to the model. After a successful delete the whole list is
        // refetched rather than the row being removed locally.
        model.deletePriceNotifier(id, symbol)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new SimpleObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onNext(String jsonStr) {
                        showToast(ResourceStrings.getString("ob_delete_success"));
                        loadPriceWarnings();
                    }
                }));
    }

    /**
     * 获取所有预警
     */
    public void loadPriceWarnings() {
        // Uses LOADING_NULL, unlike the dialog type used by the mutating calls, so this load can
        // follow them with its own loading type.
        model.getAllPriceNotifier()
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new SimpleObserver(view, new DataListener<List<MarketPriceNotifyEntity>>() {
                    // Errors are ignored, so the view keeps its previous list when loading fails.
                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onNext(List<MarketPriceNotifyEntity> data) {
                        // Each load hands the whole list to the view in a single call.
                        view.updateList(data);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.navigator    = null;
        this.cache        = null;
        this.application  = null;
    }
}
