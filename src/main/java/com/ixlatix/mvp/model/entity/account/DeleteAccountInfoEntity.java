/*
 * Carries the time an account-deletion request was submitted.
 */
package com.ixlatix.mvp.model.entity.account;

public class DeleteAccountInfoEntity {
    private long submissionTime;

    public long getSubmissionTime() {
        return submissionTime;
    }

    public void setSubmissionTime(long submissionTime) {
        this.submissionTime = submissionTime;
    }
}
