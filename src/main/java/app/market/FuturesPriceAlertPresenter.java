/*
 * Presenter for the add-futures-price-alert screen. loadSymbol fills the view from the contract
 * symbol cache, and tickers delivered by the inherited socket handling go straight to the view.
 * createPriceAlert turns the user's input into a JSON request. It splits the integer alert type
 * 0–5 into a rule type code and a side code, and for types 2–5 it divides the value by 100 first.
 * On success the view shows a toast and finishWithSuccess is called; on failure the shared request
 * error handling runs.
 */
package app.market;

import android.app.Application;

import app.contract.presenter.ContractWebSocketPresenter;

import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.utilslib.DecimalUtils;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.common.util.ContractDataCache;
import contract.IPriceAlertAddModel;
import contract.PriceAlertAddView;
import app.net.observer.CallbackObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FuturesPriceAlertPresenter extends ContractWebSocketPresenter<IPriceAlertAddModel, PriceAlertAddView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder cache;
    private ActivityRouter navigator;

    public FuturesPriceAlertPresenter(IPriceAlertAddModel model, PriceAlertAddView rootView, RxErrorHandler errorHandler, Application application, ValueHolder cache,
                                      ActivityRouter navigator) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.cache = cache;
        this.navigator = navigator;
    }

    /**
     * Maps the type by pairs: 0 and 1 give "0", 2 and 3 give "1", 4 and 5 give "2". Any other type
     * keeps the empty string, which is then sent in the request as it is.
     */
    private String ruleType(int type) {
        String ruleType = "";
        switch (type) {
            case 0:
                ruleType = "0";
                break;

            case 1:
                ruleType = "0";
                break;

            case 2:
                ruleType = "1";
                break;

            case 3:
                ruleType = "1";
                break;

            case 4:
                ruleType = "2";
                break;

            case 5:
                ruleType = "2";
                break;
        }
        return ruleType;
    }

    /**
     * Even types 0, 2, 4 give side "0" and odd types 1, 3, 5 give side "1". Out-of-range types
     * give the empty string. Combined with ruleType, type 3 becomes rule "1" with side "1", and
     * type 4 becomes rule "2" with side "0".
     */
    private String sideOf(int type) {
        String side = "";
        switch (type) {
            case 0:
                side = "0";
                break;

            case 1:
                side = "1";
                break;

            case 2:
                side = "0";
                break;

            case 3:
                side = "1";
                break;

            case 4:
                side = "0";
                break;

            case 5:
                side = "1";
                break;
        }
        return side;
    }

    /**
     * Types 2 to 5 divide the string value by 100 through decimal string arithmetic, so an input
     * of "5" is sent as 5/100. Types 0 and 1, and any other type, pass the value through
     * unchanged.
     */
    private String adjustValue(int type, String value) {
        if (2 == type || 3 == type
            || 4 == type || 5 == type) {
            // value /= 100
            return DecimalUtils.divide(value, "100");
        }
        return value;
    }

    /**
     * 创建预警
     */
    public void createPriceAlert(String symbol, String value, int type) {
        // The three derived strings all depend only on type, so the same type always yields the
        // same rule/side pair.
        String ruleType = ruleType(type);

        String adjustValue = adjustValue(type, value);

        String side = sideOf(type);
        // 构建请求参数
        // {
        //         "symbol": "WAXP_USDT",
        //         "ruleType": "0",
        //         "value": "0.15",
        //         "side": "0"
        // }
        JSONObject paramsItem = new JSONObject();
        // Keys are fixed literals and values are strings, so put is not expected to throw here. If
        // it did, the partly filled object would still be sent below.
        try {
            paramsItem.put("symbol", symbol);
            paramsItem.put("ruleType", ruleType);
            paramsItem.put("value", adjustValue);
            paramsItem.put("side", side);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 调用预警的接口
        model.createPriceAlert(RequestBody.create(paramsItem.toString(), Api.JSON))
                .compose(RxTransformers.loadingStatusTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    // Request failures go to the base presenter's shared error handling;
                    // finishWithSuccess is not called, so the screen stays open.
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        onRequestError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(String data) {
                        // The response body is ignored. The localized toast is shown before
                        // finishWithSuccess is called on the view.
                        showToast(ResourceStrings.getString("ob_market_price_alert_successfully_created"));
                        view.finishWithSuccess();
                    }
                }));
    }

    public void loadSymbol(String symbol) {
        // The symbol is stored in the inherited field before the cached contract entity is looked
        // up and handed to the view.
        this.symbol = symbol;
        FuturesMarketSymbolEntity contractSymbol = ContractDataCache.getSymbol(symbol);
        view.onSymbolInfoUpdated(contractSymbol);
    }

    @Override
    public void onDestroy() {
        // Parent teardown runs first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.navigator = null;
        this.cache = null;
        this.application = null;
    }

    @Override
    protected void onTickerReceived(FuturesTickerEntity tickerEntity) {
        // Every ticker the socket base delivers is forwarded to the view without filtering.
        view.onTickerUpdated(tickerEntity);
    }
}
