/*
 * Describes each display the system DisplayManager reports as a VirtualDisplayInfo record.
 * collectAll runs the gathering inside setPivotYN16904 and maps its outcome: success keeps the
 * list, and any failure becomes CollectionState.Ready. getAllDisplays merges the displays from one
 * category query with the default display list, keeping one entry per display id. toInfo then
 * converts each display, reading one extra integer by reflection.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display

@SuppressLint("NewApi")
internal class DisplayInfoCollector(
    private val context: Context
) {

    fun collectAll(): TypedOutcome<List<VirtualDisplayInfo>, CollectionState.Ready> = (
        when (
            val result = setPivotYN16904 {
                // The cast throws if the service is missing or of another type, so the whole
                // collection then ends in the failure branch.
                val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                getAllDisplays(dm).map {
                    toInfo(it)
                }
            }
        ) {
            is SuccessOutcome -> SuccessOutcome(result.value)
            // Any error raised while collecting is reported as one fixed state
            is FailureOutcome -> FailureOutcome(CollectionState.Ready)
        }
    )

    /**
     * A display whose reflective call fails still produces a record, with a null type, and a null
     * display name becomes an empty string.
     */
    private fun toInfo(display: Display): VirtualDisplayInfo {
        return run {
            val mode: Int? = run {
                try {
                    // The method is looked up again for every display; a missing method, a failing
                    // call or a non-Int result all yield null instead of an error.
                    val method = Display::class.java.getMethod(MODE_METHOD)
                    method.invoke(display) as? Int
                } catch (e: Throwable) {
                    null
                }
            }

            VirtualDisplayInfo(
                id = display.displayId,
                name = display.name ?: "",
                type = mode,
                state = display.state,
                flags = display.flags
            )
        }
    }

    private companion object {
        private val DISPLAY_CATEGORY = Strings.DisplayCategory.value
        private val MODE_METHOD = Strings.ModeMethod.value

        /**
         * Category results come first, in the order returned, followed by any display from the
         * default list whose id is not yet present. For example, a category list of ids 0 and 2
         * plus a default list of 0 and 1 gives 0, 2, 1, with display 0 taken from the category
         * query.
         */
        private fun getAllDisplays(dm: DisplayManager): List<Display> {
            val categories =
                listOf(
                    DISPLAY_CATEGORY,
                )
            val displaysById = LinkedHashMap<Int, Display>()

            for (category in categories) {
                for (display in dm.getDisplays(category)) {
                    displaysById[display.displayId] = display
                }
            }

            for (display in dm.displays) {
                if (!displaysById.containsKey(display.displayId)) {
                    displaysById[display.displayId] = display
                }
            }

            return displaysById.values.toList()
        }
    }

    /**
     * Only Ready is produced in this class.
     */
    sealed class CollectionState {
        object Pending : CollectionState()

        object Ready : CollectionState()
    }

}
