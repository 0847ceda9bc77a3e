package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.d_2;

/**
 * A view with a single callback, used by AntiPhishingModule.
 */
public interface ResetSecurityOneView extends d_2 {

    void onVerifyDone();
}
