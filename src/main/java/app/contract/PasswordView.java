/*
 * View contract giving the new and confirmed passwords as char arrays, plus a success callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface PasswordView extends IView {


    char[] getNewPasswordChars();

    char[] getConfirmPasswordChars();

    void onPasswordResetSuccess();
}
