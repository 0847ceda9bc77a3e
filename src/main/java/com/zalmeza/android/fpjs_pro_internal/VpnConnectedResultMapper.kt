/*
 * Turns a boolean outcome into a SignalResult under one shared tag: success passes the value
 * through, and failure maps the permission state to an error kind and carries no value.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Boolean result mapper
 */
internal object VpnConnectedResultMapper {
    /** Tag attached to every produced result */
    private val tag = SingletonRegistry.SingletonHolder33.value()

    /**
     * Builds boolean result from outcome
     */
    @JvmStatic
    fun toBooleanResult(p: TypedOutcome<Boolean, NetworkChecker.PermissionState>): SignalResult<Boolean> {
        return when (p) {
            is SuccessOutcome -> SignalResult.Ok(tag, p.value as Boolean)
            is FailureOutcome -> {
                // As a when expression without else it must cover every PermissionState, so adding
                // a state requires a branch here.
                val kind = when (p.error as NetworkChecker.PermissionState) {
                    NetworkChecker.PermissionState.Denied -> ErrorKinds.ErrorKind.Network2
                    NetworkChecker.PermissionState.Failed -> ErrorKinds.ErrorKind.Generic
                }
                SignalResult.Err(tag, null, kind)
            }
        }
    }
}
