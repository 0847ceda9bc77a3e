/*
 * Builds a toast view that shows a message and an icon, inflating a fresh binding on each call.
 * The icon drawable, a click action on the icon and a bottom padding are each applied only when
 * given. A tap on the root view hides the toast through the handle passed in.
 */
package toast3

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.ixlatix.uicomponents.databinding.AppToastWithActionIconBinding
import toast.ToastHandle
import toast.ToastHandler

class IconActionToastStyle(
    private val icon: Drawable? = null,
    private val actionClickListener: View.OnClickListener? = null,
    private val bottomOffsetPix: Int? = null,
) : ToastHandler {
    override fun createView(
        msg: String?,
        context: Context,
        toastRef: ToastHandle
    ): View {
        val viewBinding = AppToastWithActionIconBinding.inflate(LayoutInflater.from(context))
        viewBinding.tvMsg.text = msg
        // With a null icon, the image the layout declares stays in place.
        icon?.let { viewBinding.ivIcon.setImageDrawable(it) }
        // The icon's own listener takes its clicks, so the root's hide action runs only for taps
        // elsewhere.
        actionClickListener?.let { viewBinding.ivIcon.setOnClickListener(it) }
        viewBinding.root.setOnClickListener { toastRef.hide() }
        // Only the bottom padding is replaced; start, top and end keep the layout's values.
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
