package com.ixlatix.app.home.rewards

/**
 * The newcomer tasks the rewards block knows, in display order, and the task sets it can show: the
 * step progress view has two or three steps, so a reward is shown when its tasks are two or three
 * of these keys, in this order.
 */
object RewardTaskConfig {
    val taskKeys = listOf("COMPLETE_USER_INFO", "REGISTER_BIND_MOBILE_PHONE", "SINGLE_DEPOSIT", "DEPOSIT", "CONTRACT_TRADE")

    val taskCombos: Set<List<String>> = buildSet {
        for (i in taskKeys.indices) for (j in i + 1 until taskKeys.size) {
            add(listOf(taskKeys[i], taskKeys[j]))
            for (k in j + 1 until taskKeys.size) add(listOf(taskKeys[i], taskKeys[j], taskKeys[k]))
        }
    }
}
