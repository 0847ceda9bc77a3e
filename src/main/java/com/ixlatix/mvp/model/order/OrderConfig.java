/*
 * Groups order-screen constants into nested interfaces, read as OrderConfig.Group.NAME. Each int
 * code is built by adding to the one before it, so ViewType runs 0 to 2, TradeOrderDirection 0 to
 * 2 and OrderStatus 0 to 9 in declaration order. TradeType and TriggerType hold literal string
 * tokens instead.
 */
package com.ixlatix.mvp.model.order;

public class OrderConfig {
    public interface ViewType {
        //当前委托
        int ORDER_OPEN_ORDER = 0;
        //历史委托
        int ORDER_ORDER_HISTORY = ORDER_OPEN_ORDER +1;
        //成交明细
        int ORDER_TRADE_HISTORY = ORDER_ORDER_HISTORY + 1;
    }

    public interface TradeType {
        String ORDER_TYPE_OF_BUY = "BUY";
        String ORDER_TYPE_OF_SELL = "SELL";
    }

    /**
     * Reuses the names ORDER_TYPE_OF_BUY and ORDER_TYPE_OF_SELL from TradeType, but as ints 1 and
     * 2 with 0 for all, so callers must qualify by interface to get the intended type.
     */
    public interface TradeOrderDirection {
        int ORDER_TYPE_OF_ALL = 0;
        int ORDER_TYPE_OF_BUY = ORDER_TYPE_OF_ALL +1;
        int ORDER_TYPE_OF_SELL = ORDER_TYPE_OF_BUY + 1;
    }

    public interface TimeType {
        int DEFAULT_DAY = 0;
        /**
         * Unlike the other groups this is not a +1 chain: week is 6 and month is 29, both offsets
         * from DEFAULT_DAY's 0.
         */
        int DEFAULT_WEEK = DEFAULT_DAY + 6;
        int DEFAULT_MONTH = DEFAULT_DAY + 29;
    }

    public interface TriggerType {
        String TRIGGER_GE = "GE";
        String TRIGGER_LE = "LE";

    }

    /**
     * Each status is the previous one plus one, so inserting a constant in the middle shifts the
     * code of every status after it.
     */
    public interface OrderStatus {

        /**
         * 未激活
         */
        int ORDER_INACTIVE = 0;
        /**
         * 未成交
         */
        int ORDER_NOT_DEAL = ORDER_INACTIVE + 1;

        /**
         * 已完成
         */
        int ORDER_COMPLETED = ORDER_NOT_DEAL + 1;

        /**
         * 部份成交
         */
        int ORDER_PART_DEAL = ORDER_COMPLETED + 1;

        /**
         * 已撤销
         */
        int ORDER_HAVE_REVOKE = ORDER_PART_DEAL + 1;

        /**
         * 部份撤销
         */
        int ORDER_REVOKE_PART = ORDER_HAVE_REVOKE + 1;

        /**
         * 提交中
         */
        int ORDER_SUBMISSION = ORDER_REVOKE_PART + 1;

        /**
         * 待撤销
         */
        int ORDER_TO_CANCEL = ORDER_SUBMISSION + 1;

        /**
         * 已触发
         */
        int ORDER_HAVE_TOUCH = ORDER_TO_CANCEL + 1;

        /**
         * 未触发
         */
         int ORDER_TOUCH_FAILED = ORDER_HAVE_TOUCH + 1;
    }
}
