/*
 * Mutable record of one coin account's figures. Every value is kept as a String, including the
 * amounts and the created and updated stamps, so callers must parse or format them. Field and
 * accessor names keep snake_case, so a reflective mapper that reads field names expects keys
 * spelled the same way.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesAccountsEntity {
    /**
     * The explicit public no-argument constructor lets reflective mappers and callers create an
     * empty instance whose fields are all null.
     */
    public FuturesAccountsEntity() {
    }

    private String account_id;
    /**
     * The amount fields are text, so comparing or summing them needs parsing; a null or
     * non-numeric value fails at that parsing step, not here.
     */
    private String available_vol;
    private String cash_vol;
    private String coin_code;
    private String created_at;
    private String earnings_vol;
    private String freeze_vol;
    private String realised_vol;
    private String updated_at;

    public String getAccount_id() {
        return account_id;
    }

    public String getAvailable_vol() {
        return available_vol;
    }

    public String getCash_vol() {
        return cash_vol;
    }

    public String getCoin_code() {
        return coin_code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getEarnings_vol() {
        return earnings_vol;
    }

    public String getFreeze_vol() {
        return freeze_vol;
    }

    public String getRealised_vol() {
        return realised_vol;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAvailable_vol(String available_vol) {
        this.available_vol = available_vol;
    }

    public void setCash_vol(String cash_vol) {
        this.cash_vol = cash_vol;
    }

    public void setCoin_code(String coin_code) {
        this.coin_code = coin_code;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setEarnings_vol(String earnings_vol) {
        this.earnings_vol = earnings_vol;
    }

    public void setFreeze_vol(String freeze_vol) {
        this.freeze_vol = freeze_vol;
    }

    public void setRealised_vol(String realised_vol) {
        this.realised_vol = realised_vol;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
