/*
 * Closed two-state marker: a value is either Ready or Pending.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class SealedOutcome {
    object Ready : SealedOutcome()
    object Pending : SealedOutcome()
}
