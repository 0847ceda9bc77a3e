/*
 * Integer codes for account deletion records. Status gives the review state and RejectReason the
 * causes, matching the status and rejectReason fields of DeleteAccountRecordStatusEntity.
 */
package com.ixlatix.mvp.model.entity.account

object DeleteAccountRecordConstants {

    /**
     * NOT_SUBMITTED is -1, so 0 already means a request under review.
     */
    object Status {
        /**
         * 未提交
         */
        const val NOT_SUBMITTED = -1

        /**
         * 审核中
         */
        const val UNDER_REVIEW = 0

        /**
         * 通过
         */
        const val APPROVED = 1

        /**
         * 拒绝
         */
        const val REJECTED = 2
    }

    /**
     * The source lists these out of numeric order: INFORMATION_MISSING is 1 and
     * NOT_FREQUENT_LOGIN_COUNTRY is 2. Compare by constant, not by position.
     */
    object RejectReason {
        /**
         * 用户主动撤销申请
         */
        const val CANCELED = -1

        /**
         * KYC资料不匹配
         */
        const val KYC_NOT_MATCH = 0

        /**
         * 登录的国家非常用地
         */
        const val NOT_FREQUENT_LOGIN_COUNTRY = 2

        /**
         * 缺少必要的信息
         */
        const val INFORMATION_MISSING = 1

        /**
         * 注册时间不符合规定
         */
        const val WRONG_REGISTER_TIME = 3

        /**
         * 近期的充提行为不符合规定
         */
        const val WRONG_RECENT_DEPOSIT_WITHDRAW_TIME = 4

        /**
         * 订单或仓位
         */
        const val WRONG_TRADE_TIME = 5
    }
}
