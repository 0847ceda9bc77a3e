/*
 * Public-field result of an account-existence check together with a judgeToken. @Keep preserves
 * the class and its fields from shrinking.
 */
package com.ixlatix.mvp.model.entity.account;

import androidx.annotation.Keep;

@Keep
public class CheckAccountExistData {
    public String judgeToken;
    public boolean exist;
}
