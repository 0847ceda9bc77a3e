/*
 * Supplies a toast handler that never builds a custom view and leaves enabled to the interface
 * default.
 */
package toast2

import android.content.Context
import android.view.View
import toast.ToastHandle
import toast.ToastHandler

/** Handler that provides no custom toast view. */
internal object EmptyToastHandler : ToastHandler {

    override val enabled: Boolean
        get() = super.enabled

    override fun createView(msg: String?, context: Context, toast: ToastHandle): View? {
        return null
    }

}
