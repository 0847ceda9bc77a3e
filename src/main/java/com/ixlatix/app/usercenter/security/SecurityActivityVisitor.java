/*
 * Visitor with one method each for the recent-login-record and account-security activities.
 */
package com.ixlatix.app.usercenter.security;

public interface SecurityActivityVisitor {
    void visitRecentLoginRecord(RecentLoginRecordActivity activity);
    void visitAccountSecurity(AccountSecurityActivity activity);
}
