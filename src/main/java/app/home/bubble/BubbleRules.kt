/*
 * Pure functions that choose which home bubble to show and return changed copies of
 * HomeBubbleState; nothing is stored here, and each update takes effect only through the returned
 * state.
 */
package app.home.bubble

import com.ixlatix.app.home.editable.model.HomeBubble
import com.ixlatix.app.home.editable.model.HomeBubbleState

/**
 * 气泡规则：
 * - Editable 为空：不走气泡
 * - adjusted=1：若 bGone，变 NONE；若 !bGone，固定 B
 * - adjusted=0：A gone -> NONE；A 未关过或关后满一周 -> A；否则 NONE
 */
object BubbleRules {

    fun resolveBubble(
        state: HomeBubbleState,
        nowMs: Long,
        editableEmpty: Boolean
    ): HomeBubble {
        if (editableEmpty) return HomeBubble.NONE
        if (state.adjusted) {
            return if (state.bGone) HomeBubble.NONE else HomeBubble.B
        }
        if (state.aGone) return HomeBubble.NONE
        if (state.aClosedAt == 0L) return HomeBubble.A
        // Closed at T and checked at exactly T plus seven days, A shows again; one millisecond
        // earlier, NONE.
        return if (nowMs - state.aClosedAt >= ONE_WEEK_MS) {
            HomeBubble.A
        } else {
            HomeBubble.NONE
        }
    }

    /** A 首次关闭时记录关闭时间；A 关后满一周，置 bGone */
    fun resetAfterWeek(state: HomeBubbleState, nowMs: Long): HomeBubbleState {
        if (state.aGone) return state
        // The first call records the close time, and later calls never refresh it; they only set
        // bGone once a full week has passed since that first close.
        if (state.aClosedAt == 0L) {
            return state.copy(aClosedAt = nowMs)
        }
        return if (nowMs - state.aClosedAt >= ONE_WEEK_MS) {
            state.copy(bGone = true)
        } else {
            state
        }
    }

    /** 未调整过时：adjusted = true */
    fun markAdjusted(state: HomeBubbleState): HomeBubbleState {
        return if (!state.adjusted) state.copy(adjusted = true) else state
    }

    /** A gone = true */
    fun markBubbleGone(state: HomeBubbleState): HomeBubbleState =
        state.copy(aGone = true)

    /**
     * 604,800,000 ms.
     */
    private const val ONE_WEEK_MS = 7L * 24 * 60 * 60 * 1000
}
