/*
 * Turns a location scan outcome into a signal result, choosing the result from three checks:
 * whether location is enabled, whether any permission is present, and whether a location was read.
 * Only an enabled scan with permissions and a location gives Ok with the location's map; every
 * other case gives Err with an error kind for that combination. A failed scan is always Generic.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LocationResultMapper {

    private val logTag = SingletonRegistry.SingletonHolder52.value()

    @JvmStatic
    fun mapResult(result: Outcome2<LocationScan, Throwable>): SignalResult<Map<String, Any?>> =
        when (result) {
            is SuccessOutcome -> {
                val snapshot = result.value
                val locationValue = snapshot.provide()
                val enableState = snapshot.isEnabled()
                val averageAccuracy = snapshot.precision()
                val permissionsDiscrepancy = snapshot.reliability()
                val locationDataValue = snapshot.getEntries()
                // Any non-empty permissions collection counts as granted; which permissions it
                // holds is not checked.
                val permissionsState = snapshot.permissions().isNotEmpty()

                if (enableState && permissionsState && locationValue != null) {
                    val locationData = LocationData.fromLocation(
                        location = locationValue,
                        averageAccuracy = averageAccuracy,
                        permissionsDiscrepancy = permissionsDiscrepancy,
                        provider = locationDataValue
                    )
                    SignalResult.Ok(
                        logTag = logTag,
                        payload = locationData.toMap()
                    )
                } else if (enableState && permissionsState && locationValue == null) {
                    // Enabled and permitted but with no location read: accuracy, discrepancy and
                    // provider are still sent as the error cause under ErrorOther.
                    val userSession = UserSession.create(
                        averageAccuracy = averageAccuracy,
                        permissionsDiscrepancy = permissionsDiscrepancy,
                        provider = locationDataValue
                    )

                    SignalResult.Err(
                        logTag = logTag,
                        cause = userSession.toMap(),
                        errorCode = ErrorKinds.ErrorKind.ErrorOther
                    )
                } else if (!enableState && permissionsState) {

                    // Location disabled while permissions are present maps to Network2, whether or
                    // not a location value exists.
                    SignalResult.Err(
                        logTag = logTag,
                        cause = null,
                        errorCode = ErrorKinds.ErrorKind.Network2
                    )
                } else if (enableState && !permissionsState) {
                    // Enabled without permissions maps to ErrorSpecific, even if a location value
                    // was read.
                    SignalResult.Err(
                        logTag = logTag,
                        cause = null,
                        errorCode = ErrorKinds.ErrorKind.ErrorSpecific
                    )
                } else {
                    // Only reached when location is disabled and permissions are empty, sharing
                    // the Generic kind with a failed scan.
                    SignalResult.Err(
                        logTag = logTag,
                        cause = null,
                        errorCode = ErrorKinds.ErrorKind.Generic
                    )
                }
            }

            is FailureOutcome -> SignalResult.Err(
                logTag = logTag,
                cause = null,
                errorCode = ErrorKinds.ErrorKind.Generic
            )
        }
}
