package com.ixlatix.app.usercenter.security;

/**
 * Injects the anti-phishing code activity; ResetSecurityComponent's builder returns it.
 */
public interface SecurityVisitor {
    void visitAntiPhishingCode(AntiPhishingCodeActivity activity);
}
