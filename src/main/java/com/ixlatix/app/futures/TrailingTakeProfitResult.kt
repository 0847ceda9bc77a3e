/*
 * The outcome of planTrailingOrder: either parameters ready for buildRequest, or a single tip
 * message explaining why the order was rejected.
 */
package com.ixlatix.app.futures

import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity

internal sealed class TrailingTakeProfitResult {
    data class Success(val params: FuturesTrackEntrustParamsEntity) : TrailingTakeProfitResult()
    data class Invalid(val message: String) : TrailingTakeProfitResult()
}
