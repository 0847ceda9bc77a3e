/*
 * View contract for registration that reports the check result, success, progress and SMS or email
 * countdowns, and supplies the entered code and retry count.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;

public interface RegisterView extends IView {
    void showSmsCountdown();

    void showRegisterProgress();

    void onRegisterCheckResult(RegisterCheckEntity registerCheckEntity);

    void onRegisterSuccess();

    void resetCountdown();

    void showEmailCountdown();

    String getInputCode();

    int getRetryCount();
}
