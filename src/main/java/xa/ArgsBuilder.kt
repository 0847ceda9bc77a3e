/*
 * Setters write into one Bundle under the dialog's ARG_ keys and return the builder for chaining.
 */
package xa

import android.os.Bundle

/**
 * Arguments of a [BaseBottomSheetDialog]: title style, confirm text and action style.
 */
class ArgsBuilder {

    private val args = Bundle()

    fun setTitleStyle(style: Int): ArgsBuilder {
        args.putInt(BaseBottomSheetDialog.ARG_TITLE_STYLE, style)
        return this
    }

    fun setConfirmText(text: String): ArgsBuilder {
        args.putString(BaseBottomSheetDialog.ARG_CONFIRM_TEXT, text)
        return this
    }

    fun setActionStyle(style: Int): ArgsBuilder {
        args.putInt(BaseBottomSheetDialog.ARG_ACTION_STYLE, style)
        return this
    }

    /**
     * Returns the same Bundle, not a copy, so later setter calls still change it.
     */
    fun build(): Bundle = args
}
