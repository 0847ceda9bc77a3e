/*
 * Wraps an inflated two-button layout, horizontal or vertical, so callers can reach its buttons
 * without knowing the arrangement. DialogAction(context, style) calls the companion's invoke,
 * which picks the subclass.
 */
package com.ixlatix.uicomponents.dialog.base

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ixlatix.uicomponents.databinding.LayoutDialogActionButtonHorizontalBinding
import com.ixlatix.uicomponents.databinding.LayoutDialogActionButtonVerticalBinding

/**
 * binding is the inflated layout. Each subclass inflates it with no parent, so the caller must
 * attach binding.root to a view hierarchy.
 */
abstract class DialogAction<T : ViewBinding>(val binding: T) {
    /**
     * In both subclasses firstButton is the layout's negative button and secondButton its positive
     * button.
     */
    abstract val firstButton: TextView
    abstract val secondButton: TextView

    class HorizontalDialogAction(private val context: Context) :
        DialogAction<LayoutDialogActionButtonHorizontalBinding>(LayoutDialogActionButtonHorizontalBinding.inflate(LayoutInflater.from(context))) {
        override val firstButton: TextView
            get() = binding.negativeButton
        override val secondButton: TextView
            get() = binding.positiveButton
    }

    class VerticalDialogAction(private val context: Context) :
        DialogAction<LayoutDialogActionButtonVerticalBinding>(LayoutDialogActionButtonVerticalBinding.inflate(LayoutInflater.from(context))) {
        override val firstButton: TextView
            get() = binding.negativeButton
        override val secondButton: TextView
            get() = binding.positiveButton
    }

    companion object DialogActionFactory {
        // Style 1 selects horizontal buttons, style 2 vertical buttons
        operator fun invoke(context: Context, style: Int): DialogAction<*> = when (style) {
            1 ->
                HorizontalDialogAction(context)
            // Any other style, such as 0 or 3, reaches else and throws IllegalArgumentException.
            2 ->
                VerticalDialogAction(context)
            else -> throw IllegalArgumentException("the style is illegal on DialogAction ")
        }
    }
}
