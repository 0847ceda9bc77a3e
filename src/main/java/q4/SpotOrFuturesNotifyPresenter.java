/*
 * Drives the notification settings page through two back ends: the futures model for user
 * preferences, and the user-center service for push switches. That service is obtained from the
 * RepositoryManager on each call. initSpotSettings loads only the switches, while
 * initContractSettings also loads the preferences. Those two requests run side by side, so their
 * results can reach the page in either order. Every request runs on the IO scheduler, calls back
 * on the main thread, and checks the view for null first. A save shows its new value on the page
 * only after the server accepts it.
 */
package q4;

import com.google.gson.Gson;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.account.SpotOrFuturesNotifyConfigEntity;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.ixlatix.mvp.presenter.BasePresenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.cache.result.RepositoryManager;
import app.callback3.DataListener;
import app.futures.mvp.FuturesContractModel;
import app.net.observer.CallbackObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * The spot and futures notification settings: the futures alert preferences are read and saved
 * as user preferences, the trade-success pushes as notify switches of the user center.
 */
public class SpotOrFuturesNotifyPresenter extends BasePresenter<FuturesContractModel, SpotOrFuturesNotifyView> {
    /**
     * Supplies UserService for the switch requests, which the futures model does not cover.
     */
    private final RepositoryManager repositoryManager;

    public SpotOrFuturesNotifyPresenter(FuturesContractModel model, SpotOrFuturesNotifyView view, RepositoryManager repositoryManager) {
        super(model, view);
        this.repositoryManager = repositoryManager;
    }

    public void initSpotSettings() {
        loadNotifySwitchConfig();
    }

    public void initContractSettings() {
        loadNotifySwitchConfig();
        // Runs in parallel with the switch load started just above; neither waits for the other.
        model.getUserPref().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(view, new DataListener<UserPrefEntity>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        onRequestError(code, errorMsg);
                    }

                    @Override
                    public void onNext(UserPrefEntity entity) {
                        if (view != null && entity != null) {
                            view.showUserPref(entity);
                            // The first two alert fields are passed as empty strings; only the
                            // margin-ratio and funding thresholds come from the stored preference.
                            view.showAlertSettings("", "", entity.getLiquidateWarnNotifyThreshold(), entity.getPositionFundingNotifyRatio());
                        }
                    }
                }));
    }

    /**
     * Saves one futures preference; the page shows it once the server has accepted it.
     */
    public void putString(String key, String value) {
        // The body is a JSON object with the pair under the fields "key" and "value", so one call
        // saves exactly one preference.
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("value", value);
        model.saveUserPref(RequestBody.create(new Gson().toJson(map), Api.JSON))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        // On failure onUserPrefSaved is not called, so the page keeps whatever it
                        // showed before.
                        onRequestError(code, errorMsg);
                    }

                    @Override
                    public void onNext(String data) {
                        if (view != null) {
                            view.onUserPrefSaved(key, value);
                        }
                    }
                }));
    }

    /**
     * Saves one push switch; the page shows it once the server has accepted it, and a refused
     * change sets the trade-success switch back.
     */
    public void putBoolean(String key, boolean value) {
        // The key itself becomes the JSON field name, e.g. putBoolean("x", true) sends {"x":true}.
        String json = new Gson().toJson(Collections.singletonMap(key, value));
        repositoryManager.obtainRetrofitService(UserService.class).setNotifySwitchConfig(RequestBody.create(json, Api.JSON))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        if (view != null) {
                            // A refused change sets the trade-success switch to the opposite of
                            // the requested value, whatever key was sent. onRequestError is not
                            // called here.
                            view.setTradeSuccessSwitch(!value);
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        if (view != null) {
                            // On success the trade-success switch is set to the requested value,
                            // again whichever key was saved.
                            view.setTradeSuccessSwitch(value);
                        }
                    }
                }));
    }

    /**
     * Shared by both init methods, so spot and contract pages load the same switch config.
     */
    private void loadNotifySwitchConfig() {
        repositoryManager.obtainRetrofitService(UserService.class).getNotifySwitchConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(view, new DataListener<SpotOrFuturesNotifyConfigEntity>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        onRequestError(code, errorMsg);
                    }

                    @Override
                    public void onNext(SpotOrFuturesNotifyConfigEntity entity) {
                        if (view != null && entity != null) {
                            view.showNotifySwitchConfig(entity);
                        }
                    }
                }));
    }
}
