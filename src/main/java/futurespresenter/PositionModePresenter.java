/*
 * Sends a position-mode change as a JSON body and waits for the reply off the main thread. On
 * success it records the mode in the app component's shared extras, then tells the view.
 */
package futurespresenter;

import com.google.gson.Gson;
import app.context.AppContext;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.callback3.DataListener;
import app.net.observer.CallbackObserver;
import contract.PositionModeApi;
import futuresview.PositionModeView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * Sends the chosen position mode (1 one-way, 2 two-way) and, once the server accepts it, stores it
 * as the application-wide mode and shows it.
 */
public class PositionModePresenter extends BasePresenter<PositionModeApi, PositionModeView> {
    public PositionModePresenter(PositionModeApi model, PositionModeView view) {
        super(model, view);
    }

    public void setPositionMode(int mode) {
        Map<String, Integer> map = new HashMap<>();
        // The body is one field, so mode 2 gives {"positionMode":2}.
        map.put("positionMode", mode);
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the view may be touched.
        model.changePositionMode(RequestBody.create(new Gson().toJson(map), Api.JSON))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        onRequestError(code, errorMsg);
                    }

                    @Override
                    public void onNext(String data) {
                        // The mode is stored even when the view is gone, so the app-wide setting
                        // follows what the server accepted.
                        AppContext.getInstance().getAppComponent().extras().put("APP_CONTRACT_POSITION_MODE", mode);
                        // The view may be null once detached.
                        if (view != null) {
                            view.updatePositionMode(mode);
                        }
                    }
                }));
    }
}
