/*
 * Holds a KYC status code and a note; until set, the int status reads 0 and the note reads null.
 */
package com.ixlatix.mvp.model.entity.account;

public class KYCStatusEntity {

    private int kycStatus;
    private String note;

    public int getKycStatus() {
        return kycStatus;
    }

    public String getNote() {
        return note;
    }

    public void setKycStatus(int kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
