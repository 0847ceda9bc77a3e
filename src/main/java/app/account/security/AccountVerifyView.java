/*
 * Declares view operations for resetting a countdown and for reaching the mobile and email
 * countdown inputs.
 */
package app.account.security;

import com.jess.arms.mvp.IView;
import com.ixlatix.uicomponents.input.CountdownInputView;

public interface AccountVerifyView extends IView {

    void resetCountdown();
    CountdownInputView getMobileCountdownView();
    CountdownInputView getEmailCountdownView();
}
