/*
 * Holds the hot category zones in a state flow that starts as an empty list. syncHotCategories
 * asks the API for at most five entries and replaces the list only when the envelope reports
 * success and carries non-null data, so observers of zones see each successful result.
 */
package com.ixlatix.app.home.alrovex.data

import app.alrovex.AlroVexApi
import com.ixlatix.app.home.alrovex.api.AlroVexZoneDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AlroVexZoneRepo(private val api: AlroVexApi) {

    companion object {}

    private val mutableZones = MutableStateFlow<List<AlroVexZoneDto>>(emptyList())
    val zones: StateFlow<List<AlroVexZoneDto>> = mutableZones.asStateFlow()

    suspend fun syncHotCategories() {
        try {
            val envelope = api.getHotCategories(limit = 5)
            val data = envelope.data
            if (envelope.isSuccess && data != null) {
                mutableZones.value = data
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
