/*
 * Defines four singleton states: pending, ready, failed and closed.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class ResultState {
    object PendingState : ResultState()

    object ReadyState : ResultState()

    object FailedState : ResultState()

    object ClosedState : ResultState()
}
