/*
 * Lists the displays known to DisplayManager and converts each one with the owner's toInfo
 * extension, returning them as a success outcome.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.display.DisplayManager

internal class DisplayInfoLambda(private val owner: DisplayInfoCollector) : () -> Outcome2<List<VirtualDisplayInfo>, DisplayInfoCollector.CollectionState.Ready> {
    fun getDisplays(): Outcome2<List<VirtualDisplayInfo>, DisplayInfoCollector.CollectionState.Ready> {
        // If the service is missing or is not a DisplayManager, the as? cast gives null and the
        // method returns a failure that carries the Ready state.
        val displayManager = owner.applicationContext
            .getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
            ?: return FailureOutcome(DisplayInfoCollector.CollectionState.Ready)

        return SuccessOutcome(
            displayManager.getDisplayList().map { display ->
                owner.run { display.toInfo() }
            }
        )
    }

    override fun invoke(): Outcome2<List<VirtualDisplayInfo>, DisplayInfoCollector.CollectionState.Ready> = getDisplays()
}
