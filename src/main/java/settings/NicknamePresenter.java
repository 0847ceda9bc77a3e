/*
 * Loads and changes the nickname through NicknameModel, with each request composed with
 * RxTransformers.ioToMainSchedulers(). The two loads are independent, and each updates its own
 * part of the page. A successful change does not show the submitted name directly; instead it
 * starts both loads again, so the page shows whatever the server now reports as effective and
 * under review.
 */
package settings;

import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.entity.account.NickEntity;
import com.ixlatix.mvp.presenter.BasePresenter;

import app.callback3.DataListener;
import app.net.observer.CallbackObserver;

/**
 * Loads the effective nickname and the review status of a submitted one, and submits a new name;
 * once a submitted name is accepted, the effective name and the review status are loaded again.
 */
public class NicknamePresenter extends BasePresenter<NicknameModel, NicknameView> {
    public NicknamePresenter(NicknameModel model, NicknameView view) {
        super(model, view);
    }

    public void loadNickname() {
        model.queryNickEffective().compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        // Load failures go to the base presenter's handler, unlike a failed change
                        // below.
                        onRequestError(code, errorMsg);
                    }

                    @Override
                    public void onNext(String nickname) {
                        if (view != null) {
                            view.updateNickname(nickname);
                        }
                    }
                }));
    }

    public void loadNicknameStatus() {
        model.queryNickCheck().compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<NickEntity>(view, new DataListener<NickEntity>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        onRequestError(code, errorMsg);
                    }

                    @Override
                    public void onNext(NickEntity entity) {
                        if (view != null) {
                            view.showNicknameStatus(entity);
                        }
                    }
                }));
    }

    public void modifyNickname(String nickname) {
        model.modifyNickname(nickname).compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        // A refused change shows only the message on the page; the code is not
                        // used and no reload happens.
                        if (view != null) {
                            view.showError(errorMsg);
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        // The two reloads are separate requests and may finish in either order;
                        // the reply data of the change itself is unused.
                        loadNickname();
                        loadNicknameStatus();
                    }
                }));
    }
}
