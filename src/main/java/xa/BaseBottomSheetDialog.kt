/*
 * Builds a bottom sheet whose view is a vertical LinearLayout. The subclass's view from
 * createContentView goes on top, at full width. When the arguments carry an action style above 0,
 * a full-width button labelled with the confirm text goes under it. The button is kept in
 * confirmButton so callers can reach it after the view exists, and it is cleared again when the
 * view is destroyed.
 */
package xa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet holding the subclass's content view and, for an action style above 0, a confirm
 * button under it that shows the confirm text of the arguments.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        const val ARG_TITLE_STYLE = "arg_title_style"
        const val ARG_CONFIRM_TEXT = "arg_confirm_text"
        const val ARG_ACTION_STYLE = "arg_action_style"
    }

    /**
     * Null until onCreateView adds a button, and null again after onDestroyView. It also stays
     * null when the arguments or the action style are absent, because getInt then yields 0.
     */
    var confirmButton: Button? = null
        private set

    protected abstract fun createContentView(): View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        root.addView(
            createContentView(),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        val args = arguments
        if (args != null && args.getInt(ARG_ACTION_STYLE) > 0) {
            confirmButton = Button(requireContext()).also {
                it.text = args.getString(ARG_CONFIRM_TEXT)
                root.addView(
                    it,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        confirmButton = null
    }
}
