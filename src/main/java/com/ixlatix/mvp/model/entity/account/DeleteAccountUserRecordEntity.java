/*
 * Deletion-request status. has() and isHas() read the same flag, and submissionTime() and
 * getSubmissionTime() read the same time.
 */
package com.ixlatix.mvp.model.entity.account;

public class DeleteAccountUserRecordEntity {
    private long submissionTime;
    private boolean has;

    public long getSubmissionTime() {
        return submissionTime;
    }

    public boolean has() {
        return has;
    }

    public boolean isHas() {
        return has;
    }

    public void setHas(boolean has) {
        this.has = has;
    }

    public void setSubmissionTime(long submissionTime) {
        this.submissionTime = submissionTime;
    }

    public long submissionTime() {
        return submissionTime;
    }
}
