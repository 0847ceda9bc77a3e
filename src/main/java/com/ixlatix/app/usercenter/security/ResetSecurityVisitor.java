/*
 * Visitor with one method each for the verification and submit activities.
 */
package com.ixlatix.app.usercenter.security;

public interface ResetSecurityVisitor {
    void visitVerification(ResetSecurityVerificationActivity activity);
    void visitSubmit(ResetSecuritySubmitActivity activity);
}
