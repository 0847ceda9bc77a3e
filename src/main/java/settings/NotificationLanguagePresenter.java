/*
 * Sends the chosen notification language to the user-center service and closes the page once the
 * server accepts it. There is no model: the base presenter gets null, and the request goes through
 * the repository manager instead.
 */
package settings;

import com.ixlatix.app.usercenter.preference.KycView;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.jess.arms.mvp.IModel;

import app.cache.result.RepositoryManager;
import app.callback3.DataListener;
import app.net.observer.CallbackObserver;

/**
 * Saves the language notifications are sent in, and closes the page once the user center has it.
 */
public class NotificationLanguagePresenter extends BasePresenter<IModel, KycView> {
    private final RepositoryManager repositoryManager;

    public NotificationLanguagePresenter(KycView view, RepositoryManager repositoryManager) {
        // No model is passed, so code in this class must reach the server through
        // repositoryManager.
        super(null, view);
        this.repositoryManager = repositoryManager;
    }

    public void updateLanguage(String language) {
        repositoryManager.obtainRetrofitService(UserService.class).setNotificationLanguage(language)
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        // On failure the page stays open so the user can try again; the base
                        // presenter reports the error.
                        onRequestError(code, errorMsg);
                    }

                    @Override
                    public void onNext(String data) {
                        if (view != null) {
                            // Only an accepted change closes the page; the reply data is ignored.
                            view.killMyself();
                        }
                    }
                }));
    }
}
