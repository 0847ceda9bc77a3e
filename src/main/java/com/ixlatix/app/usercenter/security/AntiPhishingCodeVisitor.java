/*
 * One-method visitor that receives an AntiPhishingCodeActivity to act on.
 */
package com.ixlatix.app.usercenter.security;

public interface AntiPhishingCodeVisitor {
    void visitAntiPhishingCode(AntiPhishingCodeActivity activity);
}
