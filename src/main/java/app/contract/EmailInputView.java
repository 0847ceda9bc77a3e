/*
 * View contract supplying the entered email and starting or resetting a countdown.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface EmailInputView extends IView {
    void resetCountdown();

    void startCountdown(int N);

    String getEmail();
}
