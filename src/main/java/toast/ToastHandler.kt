package toast

import android.content.Context
import android.view.View

/** Builds the view of one toast style; a null view shows the system's plain toast. */
interface ToastHandler {
    val enabled: Boolean
        get() = true

    fun createView(msg: String?, context: Context, toast: ToastHandle): View?
}
