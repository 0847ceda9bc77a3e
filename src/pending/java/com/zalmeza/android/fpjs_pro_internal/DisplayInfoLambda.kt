package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.display.DisplayManager

internal class DisplayInfoLambda(private val owner: DisplayInfoCollector) : () -> Outcome<List<VirtualDisplayInfo>, DisplayInfoCollector.Outcome.Ready> {
    fun getDisplays(): Outcome<List<VirtualDisplayInfo>, DisplayInfoCollector.Outcome.Ready> {
        // If the display service is missing or is not a DisplayManager, the result is a failure,
        // not an empty list.
        val displayManager = owner.applicationContext
            .getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
            ?: return Failure(DisplayInfoCollector.Outcome.Ready)

        return Success(
            displayManager.getDisplayList().map { display ->
                owner.run { display.toInfo() }
            }
        )
    }

    override fun invoke(): Outcome<List<VirtualDisplayInfo>, DisplayInfoCollector.Outcome.Ready> = getDisplays()
}
