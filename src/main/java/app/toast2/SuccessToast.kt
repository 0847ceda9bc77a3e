/*
 * Builds the success toast view: it inflates the text-and-icon toast layout, sets the message,
 * places the success-state drawable at the start of the text, and makes a tap on the toast hide it
 * through its handle.
 */
package app.toast2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.AppToastWithTextIconBinding
import toast.ToastHandle
import toast.ToastHandler

object SuccessToast : ToastHandler {
    override fun createView(msg: String?, context: Context, toastRef: ToastHandle): View {
        val binding = AppToastWithTextIconBinding.inflate(LayoutInflater.from(context))
        binding.tvMsg.text = msg
        // Start-relative placement puts the icon on the right in right-to-left layouts; intrinsic
        // bounds keep the drawable at its own size.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            binding.tvMsg,
            null,
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.toast_state_success,
                null,
            ),
            null,
            null,
        )
        binding.root.setOnClickListener { dismissOnClick(toastRef, it) }
        return binding.root
    }

    /**
     * The clicked view is ignored; only the handle is needed to hide.
     */
    private fun dismissOnClick(
        toast: ToastHandle,
        @Suppress("UNUSED_PARAMETER") v: View,
    ) {
        toast.hide()
    }
}
