/*
 * Builds a toast view with a message and a text action. The action label and its click listener
 * are applied only when non-null, and a tap on the root hides the toast. The class is open so
 * subclasses can supply fixed arguments.
 */
package toast3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ixlatix.uicomponents.databinding.AppToastWithActionTextBinding
import toast.ToastHandle
import toast.ToastHandler

open class TextActionToastStyle(
    private val actionText: String?,
    private val actionClickListener: View.OnClickListener?,
    private val bottomOffsetPix: Int?,
) : ToastHandler {
    override fun createView(
        msg: String?,
        context: Context,
        toastRef: ToastHandle
    ): View {
        val viewBinding = AppToastWithActionTextBinding.inflate(LayoutInflater.from(context))
        viewBinding.tvMsg.text = msg
        // A null actionText keeps the label from the layout.
        actionText?.let { viewBinding.tvActionText.text = it }
        // When set, this listener takes taps on the action text instead of the root's hide.
        actionClickListener?.let { viewBinding.tvActionText.setOnClickListener(it) }
        viewBinding.root.setOnClickListener { toastRef.hide() }
        // Replaces only the bottom padding, keeping the other three sides.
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
