/*
 * Inflates the dialog title bar layout against a given parent and exposes its title text through
 * the title property. The companion object is empty.
 */
package com.ixlatix.uicomponents.dialog.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ixlatix.uicomponents.databinding.LayoutDialogTitleBarBinding

abstract class DialogTitleBar<T : ViewBinding>(val binding: T) {
    abstract val title: TextView

    /**
     * parent supplies the inflater's context and is also passed to inflate.
     */
    class TitleBar(private val parent: ViewGroup) :
        DialogTitleBar<LayoutDialogTitleBarBinding>(
            LayoutDialogTitleBarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        ) {
        override val title: TextView
            get() = binding.titleText
    }

    companion object DialogTitleBarFactory {}
}
