/*
 * Builds a text-only toast view from a freshly inflated binding. A tap on the root hides the toast
 * through the given handle. When bottomOffsetPix is given, it replaces only the bottom padding.
 */
package toast3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ixlatix.uicomponents.databinding.AppToastWithTextBinding
import toast.ToastHandle
import toast.ToastHandler

class PlainToastStyle(
    private val bottomOffsetPix: Int? = null,
) : ToastHandler {
    override fun createView(
        msg: String?,
        context: Context,
        toastRef: ToastHandle
    ): View {
        val viewBinding = AppToastWithTextBinding.inflate(LayoutInflater.from(context))
        // A null message is set as is.
        viewBinding.tvMsg.text = msg
        viewBinding.root.setOnClickListener { toastRef.hide() }
        // With null, the padding stays as the layout declares it.
        bottomOffsetPix?.let {
            viewBinding.root.setPaddingRelative(
                viewBinding.root.paddingStart,
                viewBinding.root.paddingTop,
                viewBinding.root.paddingEnd,
                it
            )
        }
        return viewBinding.root
    }
}
