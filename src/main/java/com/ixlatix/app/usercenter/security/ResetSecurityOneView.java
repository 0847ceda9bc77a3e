/*
 * View contract that adds a single onVerifyDone callback to IView.
 */
package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.IView;

public interface ResetSecurityOneView extends IView {

    void onVerifyDone();
}
