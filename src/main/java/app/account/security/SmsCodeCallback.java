/*
 * Handles the result of an SMS code request for a presenter. Errors go to the presenter's shared
 * handling. A success shows a confirmation, starts the SMS countdown and records the send for the
 * current account, the key captured at construction and the user's country.
 */
package app.account.security;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;

import app.callback3.DataListener;

@SuppressWarnings("ALL")
class SmsCodeCallback implements DataListener<String> {
   final AccountVerifyPresenter presenter;
    final  UserInfoEntity entity;
   final  String verifyKey;

    SmsCodeCallback(AccountVerifyPresenter presenter, UserInfoEntity entity, String verifyKey) {
        this.presenter = presenter;
        this.entity = entity;
        this.verifyKey = verifyKey;
    }

    @Override
    public void onError(int code, String message) {
        presenter.onRequestError(code, message);
    }

    @Override
    public void onNext(String str) {
        // Stops if the view is gone, since every later step needs it.
        if (presenter.view == null) {
            return;
        }
        presenter.showMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
        presenter.view.getSmsCountdownInput().startCountdown();
        String country = entity.getCountry();
        SendVerifyHelper.getInstance().recordSend(presenter.view.getAccount(), verifyKey, country);
    }
}
