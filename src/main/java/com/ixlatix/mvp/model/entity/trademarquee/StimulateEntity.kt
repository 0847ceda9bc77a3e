/*
 * Holds one language's stimulate activity details plus an overall state. Each find helper returns
 * the first detail whose activityType exactly equals its literal, so later duplicates are ignored;
 * a null list yields null.
 */
package com.ixlatix.mvp.model.entity.trademarquee

import androidx.annotation.Keep

/**
 * A null state reads as closed.
 */
@Keep
data class StimulateEntity(
    val id: Int? = 0, // integer
    val langCode: String? = "", // string
    val langName: String? = "", // string
    val state: Int? = 0, // integer
    val stimulateActivityDTOS: List<StimulateDetail>?
) {
    /**
     * - [activityType] = CUSTOM / 自定义激励活动
     */
    fun findCustomDetail() = stimulateActivityDTOS?.find { it.activityType == "CUSTOM" }

    /**
     * - [activityType] = INCOME / 激励活动
     */
    fun findIncomeDetail() = stimulateActivityDTOS?.find { it.activityType == "INCOME" }


    /**
     * - [activityType] = AWARD / 奖励
     */
    fun findAwardDetail() = stimulateActivityDTOS?.find { it.activityType == "AWARD" }

    /**
     * 跑马灯功能总开关：state == 1 表示开启
     */
    fun isMarqueeFeatureOpen(): Boolean = state == 1
}
