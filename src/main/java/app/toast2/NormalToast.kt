/*
 * Builds the plain toast view from its layout with the message text, and makes a tap on the root
 * hide the toast through the handle passed in.
 */
package app.toast2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ixlatix.uicomponents.databinding.AppToastNormalBinding
import toast.ToastHandle
import toast.ToastHandler

object NormalToast : ToastHandler {
    override fun createView(msg: String?, context: Context, toastRef: ToastHandle): View {
        val binding = AppToastNormalBinding.inflate(LayoutInflater.from(context))
        binding.tvMsg.text = msg
        // The listener keeps toastRef, so each view hides its own toast.
        binding.root.setOnClickListener { dismissOnClick(toastRef, it) }
        return binding.root
    }

    private fun dismissOnClick(
        toast: ToastHandle,
        @Suppress("UNUSED_PARAMETER") v: View,
    ) {
        toast.hide()
    }
}
