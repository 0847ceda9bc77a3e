/*
 * Decides whether the new-user reward block shows and builds its display data.
 * syncNewUserRewardActivities fetches activities when a user token exists, filters them through
 * pickActiveReward, and emits the result and its RewardBlockDisplayData into two MutableStateFlows
 * taken from RewardRepository. A per-user hidden flag in CacheManager keeps the block off across
 * syncs once the user dismisses it or a finished activity ages out; resetFlows clears the flows
 * without setting it.
 */
package com.ixlatix.app.home.rewards

import android.text.TextUtils
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.UserSession
import com.ixlatix.app.utils.formatString
import com.ixlatix.app.utils.getString
import com.ixlatix.mvp.model.entity.activity.NewUserRewardActivityEntity
import com.ixlatix.mvp.model.entity.activity.NewUserRewardSubProgress
import com.ixlatix.mvvm.repo.RewardRepository
import app.common.util.ContractDataCache
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Use case for the new-user reward display decision.
 *
 *  1. If the block was hidden by the user → do not show.
 *  2. Pick the first item surfaced by the API (later items are never picked).
 *  3. Check expiry.
 *  4. Check task combination.
 *  5. Check state; decide whether the block is visible.
 */
class NewUserRewardDisplayUseCase(
    private val repository: RewardRepository,
) {

    val rewardFlow: MutableStateFlow<NewUserRewardActivityEntity?> = repository.newUserRewardActivities
    val stateFlow: MutableStateFlow<RewardBlockDisplayData?> = repository.rewardsFlow

    fun resetFlows() {
        rewardFlow.value = null
        stateFlow.value = null
    }

    /**
     * Because the flag is persisted first, every later sync with a token emits null until
     * setHidden(false) is called.
     */
    fun dismissReward() {
        setHidden(true)
        rewardFlow.value = null
        stateFlow.value = null
    }

    suspend fun syncNewUserRewardActivities() {
        // Without a token the flows keep whatever they held before.
        if (!AppSession.hasUserToken()) return
        val resolvedReward = pickActiveReward(
            repository.fetchNewUserRewardActivities()
        )
        rewardFlow.emit(resolvedReward)
        // The reward is emitted before its state, so a collector of both may briefly see the new
        // reward with the old state.
        stateFlow.emit(resolvedReward?.let { buildBlockState(it) })
    }
    private fun pickActiveReward(
        rewards: List<NewUserRewardActivityEntity>?,
    ): NewUserRewardActivityEntity? {
        if (rewards?.isEmpty() == true) return null
        if (isHidden()) {
            return null
        }

        // Only the first item is judged, and each check below ends in null without trying later
        // items. The combination check needs the present task keys, in RewardTaskConfig.taskKeys
        // order, to equal one entry of RewardTaskConfig.taskCombos.
        val candidate = rewards?.firstOrNull() ?: return null

        // 3. Expiry check
        if ((candidate.expireTime - ContractDataCache.getServerTime()) <= 0L) return null

        // 4. Task combination check
        if (RewardTaskConfig.taskCombos.contains(candidate.getPresentSubProgressKeys()).not()) return null

        // 5. State check
        return when (candidate.state) {
            "EXPIRED" -> null
            "COMPLETE", "UN_COMPLETE" -> candidate
            else -> {
                // Other states stay visible for three days after the update day, then get hidden
                if (isWithinThreeDays(ContractDataCache.getServerTime(), candidate.updateTime)) {
                    candidate
                } else {
                    // The persisted flag makes later syncs stop at isHidden, even if the server
                    // data changes.
                    setHidden(true)
                    null
                }
            }
        }
    }

    /**
     * Builds the step progress, the first unfinished task, the subtitle, a button string key and
     * the reward title for one activity; sync calls it only for a reward that passed
     * pickActiveReward.
     */
    fun buildBlockState(item: NewUserRewardActivityEntity): RewardBlockDisplayData {
        val subProgressEntries = item.getSubProgressPairs()
        // Find the first unfinished step
        val targetStep = subProgressEntries.firstOrNull { it.second.state != "COMPLETED" }

        // Step labels
        val stepLabels = when (subProgressEntries.size) {
            // Labels depend only on the step count, not on which task keys are present.
            2 -> listOf(getString("ob_common_recharge"), getString("ob_common_transaction"))
            3 -> listOf(
                getString("ob_task_info_binding"),
                getString("ob_common_recharge"),
                getString("ob_common_transaction")
            )

            else -> emptyList()
        }

        // Step states
        val stepStates = if (subProgressEntries.isEmpty()) {
            listOf(StepState.TODO)
        } else {
            var foundCurrent = false
            subProgressEntries.map { (_, sp) ->
                when {
                    foundCurrent -> StepState.TODO
                    sp.state == "COMPLETED" -> StepState.DONE
                    else -> { foundCurrent = true; StepState.CURRENT }
                }
            }
        }

        val progress = StepProgressData(labels = stepLabels, states = stepStates)

        // Subtitle
        val subtitle = if (targetStep == null) {
            // With every step completed, the subtitle depends on whether the whole activity state
            // is COMPLETE.
            if (item.state == "COMPLETE") {
                getString("ob_welfare_task_finished_go_reward")
            } else {
                getString("ob_welfare_task_finished_more_task")
            }
        } else {
            val (taskKey, sp) = targetStep
            val target = sp.target
            val config = item.taskConfig
            val currency = config.rewardConfig.currency

            when (taskKey) {
                "COMPLETE_USER_INFO" -> {
                    val userInfo = UserSession.getInstance().getUserInfo()
                    // Checks run in the order KYC, phone, email; with no user info, isKyc == false
                    // is false and the empty mobile check matches, so the phone prompt is shown.
                    when {
                        userInfo?.isKyc == false -> getString("ob_task_complete_kyc")
                        TextUtils.isEmpty(userInfo?.getMobile()) -> getString("ob_task_bind_phone")
                        TextUtils.isEmpty(userInfo?.getEmail()) -> getString("ob_task_bind_email")
                        else -> ""
                    }
                }

                "REGISTER_BIND_MOBILE_PHONE" -> getString("ob_task_bind_phone")
                "CONTRACT_TRADE" -> {
                    // target and currency are joined into one argument; a target of 100 with
                    // currency C gives "100 C".
                    formatString(
                        "ob_welfare_task_futures_volume_reach",
                        "$target $currency"
                    )
                }

                "SINGLE_DEPOSIT" -> formatString(
                    "ob_welfare_task_single_deposit_reach",
                    "$target $currency"
                )

                "DEPOSIT" -> formatString(
                    "ob_welfare_task_cumulative_deposit_reach",
                    "$target $currency"
                )

                else -> {
                    ""
                }
            }
        }

        // Button text
        val buttonText = when {
            targetStep == null && item.state == "COMPLETE" -> "ob_task_claim_reward"
            targetStep == null -> "ob_go_welfare_page"
            else -> "ob_task_go_complete"
        }

        val rewardTypeLabel = getRewardTypeLabel(item.taskConfig.rewardType)
        // An unknown reward type gives an empty label, so the title ends with the currency and a
        // trailing space.
        val rewardText = "${item.reward} ${item.taskConfig.rewardConfig.currency} $rewardTypeLabel"

        return RewardBlockDisplayData(
            progressData = progress,
            currentTask = targetStep,
            rewardTitle = rewardText,
            subtitle = subtitle,
            buttonTextKey = buttonText,
            state = item.state,
            expireTime = item.expireTime
        )
    }

    private fun NewUserRewardActivityEntity.getPresentSubProgressKeys(): List<String> {
        // Keys keep RewardTaskConfig.taskKeys order, so the combination check compares an ordered
        // list.
        return RewardTaskConfig.taskKeys.filter { this.subProgressDetail[it] != null }
    }

    private fun NewUserRewardActivityEntity.getSubProgressPairs(): List<Pair<String, NewUserRewardSubProgress>> {
        return RewardTaskConfig.taskKeys.mapNotNull { key ->
            subProgressDetail[key]?.let { key to it }
        }
    }

    fun getRewardTypeLabel(rewardType: String): String {
        return when (rewardType) {
            "CONTRACT_BONUS" -> getString("ob_future_bonus")
            "CONTRACT_LAST_BONUS" -> getString("ob_bonus_later_deduction")
            "CONTRACT_POSITION_BONUS" -> getString("ob_contract_coupons_available")
            "CONTRACT_FEE_TOKEN_BONUS" -> getString("ob_contract_fee_deduction_bonus")
            "COMMON_LOSS_ALLOWANCE_VOUCHER" -> getString("ob_contract_general_loss_coupon")
            "SINGLE_LOSS_ALLOWANCE_VOUCHER" -> getString("ob_contract_single_loss_coupon")
            "COMMON_LIQUIDATION_VOUCHER" -> getString("ob_contract_general_liquidate_coupon")
            "SINGLE_LIQUIDATION_VOUCHER" -> getString("ob_contract_single_liquidate_coupon")
            else -> ""
        }
    }

    /**
     * The cutoff is midnight at the start of the update day in the default time zone, plus three
     * calendar days: an update at 15:00 on day D stays visible until 00:00 on day D+3.
     */
    fun isWithinThreeDays(nowMs: Long, updateTimeMs: Long): Boolean {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = updateTimeMs
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, 3)
        }
        return nowMs < calendar.timeInMillis
    }

    /**
     * The key includes digitalId, so hiding the block for one account does not hide it for
     * another.
     */
    private val hiddenFlagKey: String
        get() = UserSession.getInstance().getUserInfo()?.digitalId + "_SF_NEW_USER_REWARD_HIDDEN"

    fun isHidden(): Boolean {
        return CacheManager.getInstance().getBoolean(hiddenFlagKey, false)
    }

    fun setHidden(value: Boolean) {
        CacheManager.getInstance().putBoolean(hiddenFlagKey, value)
    }
}
