/*
 * Shows the earnings figures on a share poster. The base class supplies the parent view that
 * inflateContent fills, and onViewCreated then sets the labels and starts collecting the shared
 * view model's shareData. Each EarnShareInfo that arrives updates the two income numbers, and any
 * other share type is ignored. The binding is held only between inflateContent and onDestroy.
 */
package com.ixlatix.app.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.helpers.setTextFromKey

import com.ixlatix.client.databinding.FragmentShareEarnBinding
import com.ixlatix.component.base.lifecycle.launchWhenCreated
import com.ixlatix.mvp.ui.widget.dialog.share.EarnShareInfo

import kotlinx.coroutines.flow.collectLatest

class EarnShareFragment : BaseShareFragment() {

    private var binding: FragmentShareEarnBinding? = null
    /**
     * Throws if it is read before inflateContent has run or after onDestroy has cleared the
     * binding.
     */
    private val viewBinding get() = binding!!

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun inflateContent(parentView: ViewGroup) {
        // The base class's container is passed as the parent, so this content is created inside
        // the view the base class provides.
        binding = FragmentShareEarnBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentView
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            textSecond.setTextFromKey("ob_assets_earn_total_income")
            textFirst.setTextFromKey("ob_assets_earn_today_income")
            // Both numbers use the same scale, so the total and today's figure are shown the same
            // way.
            numericalSecond.scale = 2
            numericalFirst.scale = 2
        }
        
        // 观察共享的shareData变化
        val shareViewModel = shareViewModel
        launchWhenCreated {
            // collectLatest drops an unfinished bind when a newer value arrives, so only the
            // latest earnings data stays on screen.
            shareViewModel.shareData.collectLatest { data ->
                if (data is EarnShareInfo) {
                    bindIncome(data)
                }
            }
        }
    }

    /**
     * The second view gets the total profit and the first gets today's profit. For each,
     * setValueWithSuffix formats the number with an empty suffix, and formatWithCurrency then adds
     * the currency to that text. This order matters because the currency step reads the text the
     * first call produced.
     */
    private fun bindIncome(data: EarnShareInfo) {
        viewBinding.numericalSecond.run {
            setTextColor(colorFor(true))
            setValueWithSuffix(data.totalProfitUsdt, "", false)
            text = formatWithCurrency(text.toString(), data.currency)
        }
        viewBinding.numericalFirst.run {
            setTextColor(colorFor(true))
            setValueWithSuffix(data.todayTotalProfitUsdt, "", false)
            text = formatWithCurrency(text.toString(), data.currency)
        }
    }

    companion object Factory {
        /**
         * The image path is stored in the arguments under "arg_image_path". Nothing in this class
         * reads it back.
         */
        fun newInstance(imagePath: String): EarnShareFragment {
            val fragment = EarnShareFragment()
            val bundle = Bundle()
            bundle.putString("arg_image_path", imagePath)
            fragment.arguments = bundle
            return fragment
        }
    }
}
