/*
 * Public-field holder for a registration token, kept intact by @Keep.
 */
package com.ixlatix.mvp.model.entity.account;

import androidx.annotation.Keep;

@Keep
public class MixRegisterCheckData {
    public String regToken;
}
