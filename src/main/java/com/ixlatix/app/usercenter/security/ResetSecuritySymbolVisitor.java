/*
 * Visitor with one method each for the question-list and symbol activities.
 */
package com.ixlatix.app.usercenter.security;

public interface ResetSecuritySymbolVisitor {
    void visitQuestionList(ResetSecurityQuestionListActivity activity);
    void visitSymbol(ResetSecuritySymbolActivity activity);
}
