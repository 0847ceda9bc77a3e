package userpresenter;

import com.ixlatix.mvp.presenter.BasePresenter;

import contract.HelpCenterContractModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import userview.HelpCenterView;

/**
 * Asks whether phone support is offered and, if so, fetches its link for the page. A failed
 * request hides the row.
 */
public class HelpCenterPresenter extends BasePresenter<HelpCenterContractModel, HelpCenterView> {
    public HelpCenterPresenter(HelpCenterContractModel model, HelpCenterView view) {
        super(model, view);
    }

    public void fetchHelpUrl() {
        // The row starts hidden; it shows only when phone support is offered.
        Disposable disposable = model.isShowPhoneCustomer()
                .flatMap(show -> show ? model.getPhoneCustomerLinkUrl() : Observable.<String>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    if (view != null) {
                        view.setHelpUrl(url);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.hideContactView();
                    }
                });
        addDisposable(disposable);
    }
}
