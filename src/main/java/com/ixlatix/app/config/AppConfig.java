/*
 * Groups the codes the app exchanges with the server as nested enums, one per kind of value. Each
 * constant carries its code and exposes it through a getter. Some enums use the constant's own
 * identifier as the code, and others store a string or int passed to the constructor.
 * DepthPositionType and HomePageFunctionModuleType also map an int back to a constant by scanning
 * all their values. No enum holds state beyond its fixed code.
 */
package com.ixlatix.app.config;

/**
 * The codes that the app sends to and reads from the server, one enum per kind.
 */
public class AppConfig {

    /** Scene of a verification code request. */
    public enum SendVerfType {
        /**
         * getType returns name(), so each code is the identifier itself, for example
         * REGISTER_CHECK sends "REGISTER_CHECK". Renaming a constant therefore changes the value
         * sent.
         */
        REGISTER_CHECK, REGISTER_SUBMIT, MIX_REG_LOGIN, LOGIN, LOGIN_SECOND_AUTH, QR_CODE_LOGIN,
        FORGET_PASSWORD, CHANGE_PASSWORD, BINDINGPHONE, MODIFY_PHONE, BIND_EMAIL, MODIFY_EMAIL,
        BIND_GOOGLE_AUTH, UNBIND_GOOGLE_AUTH, INTERNAL_BIND_THIRDPARTY, ASSET_CASH,
        WITHDRAW_ADDRESS_CHANGE, WITHDRAW_VERIFY, SPOT_OR_CONTRACT_ORDER;

        public String getType() {
            return name();
        }
    }

    /**
     * Same pattern as SendVerfType: getValue returns the identifier, so the constant names are the
     * wire values.
     */
    public enum VerifyLogicType {
        SELF_FROZEN, PASS_KEY_REG, PASS_KEY_DELETE, PASS_KEY_LOGIN, WITHDRAW_WHITELIST_SWITCH_ON,
        WITHDRAW_WHITELIST_SWITCH_OFF, SUBMIT_ACCOUNT_DELETION, SECURITY_LOST_RECORD_SUBMIT,
        SECURITY_LOST_RECORD_SUBMIT_PRE_CHECK;

        public String getValue() {
            return name();
        }
    }

    public enum VerifyType {
        /**
         * The codes here are lower-case strings and differ from the identifiers, for example EMAIL
         * maps to "email". Renaming these constants keeps the codes unchanged.
         */
        EMAIL("email"), MOBILE("mobile"), GOOGLE("google");

        private final String value;

        VerifyType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum LoginType {
        /**
         * PHONE maps to "mobile", not "phone", so compare by getValue rather than by name.
         */
        EMAIL("email"), PHONE("mobile");

        private final String value;

        LoginType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ThirdLoginType {
        GOOGLE("google"), TELEGRAM("telegram");

        private final String value;

        ThirdLoginType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum SelectCountryModuleType {
        /**
         * getValue returns name(), so the module codes equal the identifiers.
         */
        LOGIN, REGISTER, RESET_PWD, BINDING_PHONE, MODIFY_PHONE, KYC, RESET_SECURITY;

        public String getValue() {
            return name();
        }
    }

    public enum TransferState {
        /**
         * The transfer direction codes are strings: CURRENCY_TO_CONTRACT is "1" and
         * CONTRACT_TO_CURRENCY is "2".
         */
        CURRENCY_TO_CONTRACT("1"), CONTRACT_TO_CURRENCY("2");

        private final String type;

        TransferState(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public enum KLineOpenPriceType {
        LAST_CLOSING_PRICE("0"), FIRST_TRADING_PRICE("1");

        private final String value;

        KLineOpenPriceType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum CashStatus {
        SUCCESS("SUCCESS"), CANCEL("CANCEL");

        private final String status;

        CashStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    public enum RechargeStatus {
        PRE_SUCCESS("PRE_SUCCESS"), SUCCESS("SUCCESS");

        private final String status;

        RechargeStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    public enum StateOfGestures {
        /**
         * These are int state codes numbered 0 to 2 in declaration order.
         */
        VERIFY(0), SWITCH(1), UPDATE(2);

        private final int state;

        StateOfGestures(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    public enum KycState {
        /**
         * The KYC state codes start at 0 for PROGRESS. UNDERREVIEW is 3, after FAIL, and does not
         * sit in the middle of the numbering.
         */
        PROGRESS(0), SUCCESS(1), FAIL(2), UNDERREVIEW(3);

        private final int state;

        KycState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    public enum KycLevel {
        NO_LEVEL(0), JUNIOR(1), SENIOR(2);

        private final int level;

        KycLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    public enum CurrencyTradeType {
        /**
         * REVERSE_CONTRACT uses an underscore in its code, "reverse_contract".
         */
        NORMAL("normal"), CONTRACT("contract"), REVERSE_CONTRACT("reverse_contract");

        private final String type;

        CurrencyTradeType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public enum DepthPositionType {
        BUY_AND_SELL(0), BUY(1), SELL(2);

        private final int value;

        DepthPositionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** Null for a value that no type has. */
        public static DepthPositionType valueOf(int value) {
            for (DepthPositionType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum FuturesNormalOrderState {
        /**
         * Normal order states start at 0 (WAIT_SEND), while FuturesPlanOrderState starts at 1. The
         * same int means different states in the two enums.
         */
        WAIT_SEND(0), UNDONE(1), DONE(2), REVOKED(3), INVALID(4);

        private final int status;

        FuturesNormalOrderState(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public enum FuturesPlanOrderState {
        /**
         * Plan order states run from 1 to 5. FAIL here is 3, whereas REVOKED is 3 in
         * FuturesNormalOrderState.
         */
        NOT_TRIGGERED(1), EXECUTED(2), FAIL(3), CANCELED(4), INVALID(5);

        private final int status;

        FuturesPlanOrderState(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public enum FuturesHoldPositionState {
        HOLDING(1), CLOSED(2);

        private final int status;

        FuturesHoldPositionState(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public enum FuturesCategory {
        /**
         * The category codes start at 1, and 0 names no category.
         */
        LIMIT(1), FORCE_CLOSE(2), ESCROW(3), ADL(4);

        private final int type;

        FuturesCategory(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum OTCOrderStatus {
        NOT_PAID(1), PROCESSING(2);

        private final int status;

        OTCOrderStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * The types of the home page's function items. INVITE_REBATE is HomeFeature.INVITE_REBATE (7);
     * the other numbers are the app's own.
     */
    public enum HomePageFunctionModuleType {
        /**
         * The numbers run from -1 to 25 with no gaps, and UNKNOWN is the only negative one.
         */
        UNKNOWN(-1), MORE(0), MY_ASSETS(1), COIN_TRADE(2), CONTRACT_TRADE(3), OTC(4), TRANSFER(5),
        USER_CENTER(6), INVITE_REBATE(7), REGISTER(8), LOGIN(9), QUOTE(10), VIP(11), DEPOSIT(12),
        RED_PACKAGE(13), FAVORITE_SYMBOLS(14), SERVICE(15), H5(16), DEX_HOME(17), CONTRACT_KLINE(18),
        MARGIN_KLINE(19), RESPONSIVE_WEB(20), COIN_KLINE(21), CONTRACT_COUPON(22), DEMO_TRADING(23),
        ANNOUNCEMENT_LIST(24), MARGIN_TRADE(25);

        private final int value;

        HomePageFunctionModuleType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type with this number; UNKNOWN for a number that names none. */
        public static HomePageFunctionModuleType valueOf(int value) {
            for (HomePageFunctionModuleType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
