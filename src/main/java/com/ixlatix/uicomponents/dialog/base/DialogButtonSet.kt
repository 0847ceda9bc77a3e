/*
 * Inflates one of four two-button layouts (text or regular, horizontal or vertical) and exposes
 * its buttons through the DialogViews properties titleView and messageView. Code written against
 * DialogViews can fill them without knowing the layout. DialogButtonSet(context, style) calls the
 * companion's invoke to choose the subclass, which inflates its layout on construction.
 */
package com.ixlatix.uicomponents.dialog.base

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import builder.DialogViews
import com.ixlatix.uicomponents.databinding.LayoutDialogActionButtonHorizontalBinding
import com.ixlatix.uicomponents.databinding.LayoutDialogActionButtonVerticalBinding
import com.ixlatix.uicomponents.databinding.LayoutDialogActionTextButtonHorizontalBinding
import com.ixlatix.uicomponents.databinding.LayoutDialogActionTextButtonVerticalBinding

/**
 * binding holds the layout inflated without a parent, so the caller must attach binding.root
 * itself.
 */
abstract class DialogButtonSet<T : ViewBinding>(val binding: T) : DialogViews {

    class HorizontalButtonSet(private val context: Context) :
        DialogButtonSet<LayoutDialogActionButtonHorizontalBinding>(
            LayoutDialogActionButtonHorizontalBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
        ) {
        /**
         * titleView returns the positive button and messageView the negative button, so text set
         * as a title lands on the positive button. Every subclass keeps this same mapping.
         */
        override val titleView: TextView
            get() = binding.positiveButton

        override val messageView: TextView
            get() = binding.negativeButton
    }

    /**
     * Same mapping as HorizontalButtonSet, applied to the vertical layout, which uses the same
     * binding class as DialogAction.VerticalDialogAction.
     */
    class VerticalButtonSet(private val context: Context) :
        DialogButtonSet<LayoutDialogActionButtonVerticalBinding>(
            LayoutDialogActionButtonVerticalBinding.inflate(
                LayoutInflater.from(context)
            )
        ) {
        override val titleView: TextView
            get() = binding.positiveButton

        override val messageView: TextView
            get() = binding.negativeButton
    }

    companion object DialogButtonSetFactory {
        // Styles 0 and 1 select text buttons, 2 and 3 regular buttons (horizontal, vertical)
        operator fun invoke(context: Context, style: Int): DialogButtonSet<*> = when (style) {
            // For example, DialogButtonSet(context, 3) returns a VerticalButtonSet, while 4 or any
            // negative style reaches else and throws IllegalArgumentException.
            0 -> HorizontalTextButtonSet(context)
            1 -> VerticalTextButtonSet(context)

            2 ->
                HorizontalButtonSet(context)
            3 ->
                VerticalButtonSet(context)
            else -> throw IllegalArgumentException("the style is illegal on DialogAction ")
        }
    }

    /**
     * The text-button variants inflate separate layouts but expose positiveButton and
     * negativeButton in the same way.
     */
    class HorizontalTextButtonSet(private val context: Context) :
        DialogButtonSet<LayoutDialogActionTextButtonHorizontalBinding>(
            LayoutDialogActionTextButtonHorizontalBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
        ) {
        override val titleView: TextView
            get() = binding.positiveButton

        override val messageView: TextView
            get() = binding.negativeButton
    }

    class VerticalTextButtonSet(private val context: Context) :
        DialogButtonSet<LayoutDialogActionTextButtonVerticalBinding>(
            LayoutDialogActionTextButtonVerticalBinding.inflate(
                LayoutInflater.from(context)
            )
        ) {
        override val titleView: TextView
            get() = binding.positiveButton

        override val messageView: TextView
            get() = binding.negativeButton
    }

}
