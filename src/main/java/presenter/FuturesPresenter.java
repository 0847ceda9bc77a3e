/*
 * Presenter for the futures settings pages. loadUserPref fetches preferences on the io scheduler
 * and hands them to the view on the main thread. updateUserPref posts a JSON body holding key and
 * value fields and applies the value to the view only when the call succeeds. Between onPageResume
 * and onPagePause it listens on the personal user-preference socket channel and applies each
 * pushed key/value pair, so those two calls must come in pairs.
 */
package presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPrefEntity;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.ixlatix.mvp.presenter.BasePresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.callback3.DataListener;
import app.context2.WsMessageListener;
import app.facade.CallbackRouter;
import app.futures.mvp.FuturesContractModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.net.observer.CallbackObserver;
import contract.ContractView;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * The futures settings pages: loads and saves the user's futures preferences, and while the page
 * is shown passes each preference pushed over the socket on to it.
 */
public class FuturesPresenter extends BasePresenter<FuturesContractModel, ContractView> {
    /**
     * Held in a field so that the object registered on resume is the same one removed on pause. A
     * fresh this::onUserPrefMessage each time would be a different object and would not be found.
     */
    private final WsMessageListener userPrefListener = this::onUserPrefMessage;

    public FuturesPresenter(FuturesContractModel model, ContractView view) {
        super(model, view);
    }

    public void onPageResume() {
        CallbackRouter.registerPersonalUserPreference(userPrefListener);
    }

    public void onPagePause() {
        CallbackRouter.unregisterPersonalUserPreference(userPrefListener);
    }

    public void loadUserPref() {
        model.getUserPref().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new CallbackObserver(new DataListener<UserPrefEntity>() {
                    // Load errors are ignored, and the page keeps what it already shows.
                    @Override
                    public void onError(int i, String str) {}

                    @Override
                    public void onNext(UserPrefEntity entity) {
                        if (view != null) {
                            view.onUserPrefLoaded(entity);
                        }
                    }
                }));
    }

    public void updateUserPref(String key, String value) {
        Map<String, String> map = new HashMap<>();
        // The body is a JSON object such as one with key "k" and value "v", built by Gson from
        // this map.
        map.put("key", key);
        map.put("value", value);
        model.saveUserPref(RequestBody.create(new Gson().toJson(map), Api.JSON))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int i, String str) {}

                    @Override
                    public void onNext(String str) {
                        // The page moves its switch only once the server has accepted the change.
                        if (view != null) {
                            // The key and value are the ones captured when the request was made.
                            view.applyPrefValue(key, value);
                        }
                    }
                }));
    }

    private void onUserPrefMessage(String message) {
        Type type = new TypeToken<BaseWsJson<FuturesUserPrefEntity>>() {}.getType();
        // With no subscribeOn, parsing runs on the thread that delivered the message, and only the
        // view update moves to the main thread. Malformed JSON or a null data field becomes an
        // error inside fromCallable, which the empty error handler swallows.
        Observable.fromCallable(() -> (FuturesUserPrefEntity) ((BaseWsJson) new Gson().fromJson(message, type)).getData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A pushed message may arrive after the view has been released.
                    if (view != null) {
                        view.applyPrefValue(entity.getKey(), entity.getValue());
                    }
                }, throwable -> {});
    }
}
