/*
 * Reports the outcome of an exchange as one Serializable object: a total amount and a fee, a list
 * of strings for successes, and a list of FailedSymbol records that each carry a currency, a
 * numeric error code and a message. Both lists stay null until set.
 */
package com.ixlatix.mvp.model.entity.assets;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ExchangeResultEntity implements Serializable {

    private BigDecimal exchangeAmount;
    private List<FailedSymbol> failedList;
    private BigDecimal fee;
    private List<String> successList;

    public BigDecimal getExchangeAmount() {
        return exchangeAmount;
    }

    public List<FailedSymbol> getFailedList() {
        return failedList;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public List<String> getSuccessList() {
        return successList;
    }

    public void setExchangeAmount(BigDecimal exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public void setFailedList(List<FailedSymbol> failedList) {
        this.failedList = failedList;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public void setSuccessList(List<String> successList) {
        this.successList = successList;
    }

    /**
     * Static nested class, so it needs no outer instance; it implements Serializable because Java
     * serialization of the parent requires every element in the failed list to be serializable.
     */
    public static final class FailedSymbol implements Serializable {

        private String currency;
        private int errorCode;
        private String errorMessage;

        /**
         * This is the only constructor, so there is no no-arg form; the setters can still change
         * each field afterwards.
         */
        public FailedSymbol(String currency, int errorCode, String errorMessage) {
            this.currency = currency;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public String getCurrency() {
            return currency;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
}
