/*
 * First step of password reset. It reads country and account from CountryCodeView, runs a captcha
 * through GeetestUtils, and on a passed captcha checks the account on the server. On success it
 * opens ResetPasswordCheckAccountActivity with the response. selectCountry is a separate path that
 * fetches a country entity and writes it back to the view.
 */
package com.ixlatix.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ixlatix.LoadingType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.login.ResetPasswordCheckAccountActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.ResetPwdCAReturnEntity;

import app.callback3.DataListener;
import app.callback3.ResultCallback;
import app.contract.AccountCheckModel;
import app.contract.CountryCodeView;
import app.net.observer.CallbackObserver;

/**
 * 忘记密码
 */
public class CheckAccountPresenter extends BasePresenter<AccountCheckModel, CountryCodeView> implements ResultCallback {

    public CheckAccountPresenter(AccountCheckModel model, CountryCodeView rootView) {
        super(model, rootView);
    }

    /*
     * 验证回调：用返回的验证结果校验账号
     */
    @Override
    public void onResult(String gtResult, String validate) {
        // Only the validate value is forwarded; gtResult is not used.
        checkAccount(validate);
    }

    public void checkAccount(String validate) {
        // Guards against a callback arriving after onDestroy has set the view to null.
        if (view == null) {
            return;
        }

        RequestMap parameters = new RequestMap();
        // "country" takes the view's hint text and "account" the entered text; the type is always
        // the forget-password send type.
        parameters.put("country", view.getCountryCodeHint());
        parameters.put("account", view.getCountryCodeText());
        parameters.put("type", AppConfig.SendVerfType.FORGET_PASSWORD);
        model.checkAccount(parameters, validate)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<ResetPwdCAReturnEntity>() {
            @Override
            public void onError(int errorType, String error) {
                onRequestError(errorType, error);
            }

            @Override
            public void onNext(ResetPwdCAReturnEntity data) {
                if (data != null) {

                    // The response travels as the "bean" extra, the same key
                    // ResetPwdVerifyPresenter.loadEntityFromIntent reads, along with the entered
                    // account and the current index.
                    Intent intent = new Intent(view.getActivity(), ResetPasswordCheckAccountActivity.class);
                    intent.putExtra("bean", data);
                    intent.putExtra("account", view.getCountryCodeText());
                    intent.putExtra("accountType", view.getCountryCodeIndex());
                    view.startActivitySafely(intent);
                }
            }
        }));
    }

    private void updateCountry(CountryEntity c) {
        view.updateCountryCode(c);
    }

    public void selectCountry() {
        // The fetched country goes to view.updateCountryCode through updateCountry.
        AppSession.fetchCountryEntity(view, AppConfig.SelectCountryModuleType.RESET_PWD.getValue(), c -> updateCountry(c));
    }

    public void requestVerificationCode() {
        // An empty entry is rejected with the email prompt, whichever account type is selected.
        if (TextUtils.isEmpty(view.getCountryCodeText())) {
            view.showToast(ResourceStrings.getString("ob_user_please_input_the_email_address"));
            return;
        }

        String additionEmail = "";
        String account;
        String countryCode = "";
        // Index 2 is the phone path: the country hint and the entered text go as countryCode and
        // account. Any other index sends the text as additionEmail, with account and countryCode
        // left empty.
        if (view.getCountryCodeIndex() == 2) {
            countryCode = view.getCountryCodeHint();
            account = view.getCountryCodeText();
        } else {
            additionEmail = view.getCountryCodeText();
            account = "";
        }
        // This presenter is the ResultCallback, so a passed captcha continues in onResult and then
        // checkAccount.
        GeetestUtils.verifyCaptcha(view, AppConfig.SendVerfType.FORGET_PASSWORD.getType(), this, additionEmail, account, countryCode, false);
    }
}
