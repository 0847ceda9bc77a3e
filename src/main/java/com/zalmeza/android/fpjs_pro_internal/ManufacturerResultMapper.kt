/*
 * Maps the manufacturer outcome to a signal result: on success the value is kept, and on failure
 * the thrown error is dropped and a generic error kind is reported.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ManufacturerResultMapper {

    private val tag = Strings.ErrorTagManufacturer.value

    fun toResult(deviceManufacturer: TypedOutcome<String, Throwable>): SignalResult<String> =
        when (deviceManufacturer) {
            is SuccessOutcome -> SignalResult.Ok(tag, deviceManufacturer.value)
            is FailureOutcome -> SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Generic)
        }
}
