package contract;

import app.account.contract.EmptyModelTwo;
import io.reactivex.Observable;

/**
 * The requests that HelpCenterPresenter makes on HelpCenterModel.
 */
public interface HelpCenterContractModel extends EmptyModelTwo {
    Observable<String> getPhoneCustomerLinkUrl();

    Observable<Boolean> isShowPhoneCustomer();
}
