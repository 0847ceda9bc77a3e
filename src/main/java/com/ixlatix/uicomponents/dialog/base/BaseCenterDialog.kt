/*
 * Shows a centered dialog with a title, a subclass content view and a button row, all configured
 * from the arguments bundle. onViewCreated fills the content and action containers. It then reads
 * cancelability, the title and the button labels from the arguments, and wires each button to a
 * companion handler. A click dismisses through dismissAllowingStateLoss and, unless its code is
 * -1, posts the arguments bundle itself, with result_action_code added, under getResultKey.
 */
package com.ixlatix.uicomponents.dialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.DialogBaseCenterBinding
import views.ViewVisibility

abstract class BaseCenterDialog : DialogFragment() {

    abstract fun getContentView(): View

    private lateinit var actionHolder: DialogButtonSet<*>

    /**
     * Both accessors throw until onViewCreated has run createActionView. They also throw if the
     * button set returns a null view.
     */
    open fun getNegativeButton(): TextView = actionHolder.messageView!!

    open fun getPositiveButton(): TextView = actionHolder.titleView!!

    private var _binding: DialogBaseCenterBinding? = null
    private val binding get() = _binding!!

    /** =========
     * Argument
     * =========
     */
    fun setActionMode(actionMode: Int) {
        // Keeps any existing arguments and adds the mode. It must be called before onViewCreated,
        // where createActionView reads the mode.
        setArguments(
            (arguments ?: Bundle()).apply {
                putInt("arg_action_mode", actionMode)
            }
        )
    }

    fun setTitle(text: CharSequence) {
        binding.tvTitle.text = text
        ViewVisibility.setVisible(binding.tvTitle, !text.isNullOrEmpty())
    }

    /**
     * Replaces the whole bundle, so an arg_action_mode set earlier by setActionMode is lost unless
     * the new bundle carries it.
     */
    fun applyArguments(argument: Bundle) {
        setArguments(argument)
    }


    /** ========
     * Construct
     * ========
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CenterDialog)
    }

    /** =======
     * Lifecycle
     * =======
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        _binding = DialogBaseCenterBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes = attributes.also { lp ->
                lp.gravity = Gravity.CENTER
            }
            // The window width is scaled by the dialog_max_width_percent fraction. For example,
            // 1080 px at a fraction of 0.8 gives an 864 px wide dialog, with its height wrapping
            // the content.
            val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // API 30+
                requireActivity().windowManager
                    .currentWindowMetrics.bounds.width()
            } else {
                resources.displayMetrics.widthPixels
            }
            setLayout(
                (width * resources.getFraction(R.fraction.dialog_max_width_percent, 1, 1)).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        // 移除已有内容
        binding.layoutContent.apply {
            // Clears whatever the container already holds so only the subclass view remains.
            // goneTopMargin is the top margin ConstraintLayout applies when the view the content
            // is anchored to above is GONE.
            removeAllViews()
            addView(getContentView())
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                goneTopMargin = getContentTopMargin()
            }
        }

        // action
        binding.layoutAction.apply {
            removeAllViews()
            addView(createActionView().binding.root)
        }

        // Without arguments, the dialog stays cancelable, and the title and buttons keep their
        // layout defaults with no click listener set.
        val arg = arguments ?: return

        /*
         * =====================
         * Common Configuration
         * =====================
         */

        // dismiss behavior
        isCancelable = arg.getBoolean("arg_is_cancel", true)

        // title
        val title = arg.getCharSequence("arg_title")
        binding.tvTitle.text = title
        ViewVisibility.setVisible(binding.tvTitle, !title.isNullOrEmpty())

        // ---------- Negative ----------
        val negative = arg.getString("arg_negative")
        getNegativeButton().apply {
            text = negative
            ViewVisibility.setVisible(this, !negative.isNullOrEmpty())
            setOnClickListener { v ->
                onNegativeClicked(this@BaseCenterDialog, arg, v)
            }
        }

        // ---------- Positive ----------
        val positive = arg.getString("arg_positive")
        getPositiveButton().apply {
            text = positive
            ViewVisibility.setVisible(this, !positive.isNullOrEmpty())
            setOnClickListener { v ->
                onPositiveClicked(this@BaseCenterDialog, arg, v)
            }
        }
    }

    open fun getContentTopMargin() : Int = 0

    /** =========
     * Action
     * =========
     */
    open fun getResultKey(): String {
        return this::class.java.simpleName
    }

    private fun createActionView(): DialogButtonSet<*> {
        // A missing key or missing arguments gives mode 0.
        val ta = DialogButtonSet(requireContext(), arguments?.getInt("arg_action_mode") ?: 0)
        actionHolder = ta
        return ta
    }

    companion object {

        /**
         * dismiss() is overridden below, so the dialog closes with state loss allowed. Because
         * apply writes into the fragment's own arguments, the receiver gets every original
         * argument plus result_action_code, and the arguments keep that code afterward. An absent
         * code reads as 0 and is posted, while -1 posts nothing.
         */
        private fun onPositiveClicked(dialog: BaseCenterDialog, arg: Bundle, v: View) {
            dialog.dismiss()
            val code = arg.getInt("arg_positive_code")
            if (code == -1) return
            dialog.parentFragmentManager.setFragmentResult(
                dialog.getResultKey(),
                arg.apply {
                    putInt("result_action_code", code)
                }
            )
        }

        /**
         * Same flow for the negative button, using arg_negative_code.
         */
        private fun onNegativeClicked(dialog: BaseCenterDialog, arg: Bundle, v: View) {
            dialog.dismiss()
            val code = arg.getInt("arg_negative_code")
            if (code == -1) return
            dialog.parentFragmentManager.setFragmentResult(
                dialog.getResultKey(),
                arg.apply {
                    putInt("result_action_code", code)
                }
            )
        }
    }

    /**
     * Routes every dismiss() call, including the click handlers' calls, to
     * dismissAllowingStateLoss, so closing after the host's state is saved does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }
}
