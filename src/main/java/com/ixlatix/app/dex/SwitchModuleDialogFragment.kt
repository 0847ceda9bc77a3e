/*
 * Plays a short full-screen welcome animation when the app switches module, then reports the
 * switch back. showModule caches the module id, closes any dialog already under the same tag and
 * shows a new one with the id in its arguments. After layout, animateIn slides and fades the texts
 * and image in. 200 ms after the first text finishes, dismissRunnable publishes the id as a
 * fragment result under the key "SwitchModuleDialogFragment", and the root fades out before the
 * dialog is removed.
 */
package com.ixlatix.app.dex

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.theme.SimpleAnimatorListener
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentSwitchModuleBinding

/**
 * 切换模块负责显示切换模块的动画
 *
 */
class SwitchModuleDialogFragment : DialogFragment() {

    /** 绑定对象 */
    private var binding: FragmentSwitchModuleBinding? = null

    /** 消失的Runnable */
    private val dismissRunnable = Runnable {
        dismissWithResult()
    }

    /**
     * Removes the dialog only when the fade to alpha 0 ends. Without a binding there is nothing to
     * fade, so the dialog is removed at once.
     */
    override fun dismiss() {
        val currentBinding = binding
        if (currentBinding == null || currentBinding.root == null) {
            dismissAllowingStateLossQuietly()
            return
        }
        currentBinding.root.animate().alpha(0f).setListener(object : SimpleAnimatorListener(){
            override fun onAnimationEnd(animation: Animator) {
                dismissAllowingStateLossQuietly()
            }
        }).start()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenTransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSwitchModuleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Drops the pending dismiss and cancels the animations so their callbacks cannot fire on a
        // destroyed view. The binding is cleared only after super.
        val currentBinding = binding!!
        currentBinding.root.removeCallbacks(dismissRunnable)
        currentBinding.root.animate().cancel()
        currentBinding.secondText.animate().cancel()
        currentBinding.imageView.animate().cancel()
        currentBinding.firstText.animate().cancel()
        super.onDestroyView()
        binding = null
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val moduleId = requireArguments().getString("EXTRA_MODULE_ID")
        // Any other module id, or a missing one, shows the dex name.
        val isCex = moduleId == "app_module_type_cex"

        val currentBinding = binding!!
        currentBinding.firstText.setTextFromKey(if(isCex) "ob_cex_name" else "ob_dex_name")
        currentBinding.secondText.setTextFromKey("ob_welcome")

        // Posting waits until the view has been laid out before animating.
        currentBinding.root.post {
            animateIn(currentBinding, this)
        }
    }

    /**
     * Prints and swallows any exception from dismissing, so callers need no guard.
     */
    private fun dismissAllowingStateLossQuietly() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 带结果关闭，通知调用方moduleId切换完成
     */
    private fun dismissWithResult() {
        // With no activity, no result is sent, but the dialog still closes.
        val fragmentManager = activity?.supportFragmentManager
        if(fragmentManager != null) {
            val result = Bundle().apply {
                putString("EXTRA_MODULE_ID", requireArguments().getString("EXTRA_MODULE_ID"))
            }
            fragmentManager.setFragmentResult("SwitchModuleDialogFragment", result)
        }
        dismiss()
    }

    companion object {

        /**
         * 入场动画，结束后延迟关闭
         */
        private fun animateIn(binding: FragmentSwitchModuleBinding, fragment: SwitchModuleDialogFragment) {
            // Each view moves 50 px up from its current offset and fades in over 500 ms. Only
            // firstText's end schedules the close, so dismissing starts about 700 ms after the
            // animation begins.
            binding.secondText.animate()
                .translationYBy(-50f)
                .alpha(1f)
                .setDuration(500)
                .start()
            binding.imageView.animate()
                .translationYBy(-50f)
                .alpha(1f)
                .setDuration(500)
            binding.firstText.animate()
                .translationYBy(-50f)
                .alpha(1f)
                .setDuration(500)
                .setListener(object : SimpleAnimatorListener(){
                    override fun onAnimationEnd(animation: Animator) {
                        binding.root.postDelayed(fragment.dismissRunnable, 200)
                    }
                })
                .start()
        }

        /**
         * 显示模块切换Fragment
         *
         * @param fragmentManager [FragmentManager]
         * @param moduleId 模块id
         * @param tag TAG
         */
        @JvmStatic
        fun showModule(fragmentManager: FragmentManager, moduleId: String, tag: String) {
            // Closing an earlier dialog under this tag keeps only one on screen.
            val existingDialog = fragmentManager.findFragmentByTag(tag) as? SwitchModuleDialogFragment
            if(existingDialog != null) {
                existingDialog.dismissAllowingStateLossQuietly()
            }

            CacheManager.getKeyValueCache().put("sf_switch_app_module_id", moduleId)
            val dialogFragment = SwitchModuleDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_MODULE_ID", moduleId)
                }
            }
            dialogFragment.show(fragmentManager, tag)
        }
    }

}
