/*
 * KYC verification session data: an access token, an ISO alpha-3 country code and a record id.
 */
package com.ixlatix.mvp.model.entity.account;

public class KYCVerifyEntity {

    private String accessToken;
    private String countryCodeAlpha3;
    private String recordId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getCountryCodeAlpha3() {
        return countryCodeAlpha3;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCountryCodeAlpha3(String countryCodeAlpha3) {
        this.countryCodeAlpha3 = countryCodeAlpha3;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
