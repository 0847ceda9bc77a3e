/*
 * View contract for login: a presenter reads the account, password characters, codes and retry
 * count, then reports success, errors, messages, stored account history or a passkey challenge.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixlatix.mvvm.net.response.PasskeyLoginChallenge;

import java.util.List;

public interface LoginView extends IView {
    int getRetryCount();

    String getAccount();

    char[] getPasswordChars();

    String getVerifyCode();

    void onLoginSuccess();

    void showAccountError(String emailOrPhoneTip);

    void showMessage(String emailToastTag, String message);

    void showHistory(List<String> record);

    void showAccountList(List<String> list);

    String getInputCode();

    void onPasskeyChallenge(PasskeyLoginChallenge model);
}
