/*
 * Shows a single localized tip for an order kind, chosen by the "order_type" string argument.
 * onCreateView inflates the binding, picks the text from that argument and returns the root view.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.FragmentEntrustSimpleTipsBinding

class SimpleEntrustTipsFragment : Fragment() {

    private var binding: FragmentEntrustSimpleTipsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        binding = FragmentEntrustSimpleTipsBinding.inflate(inflater, container, false)
        // Any value other than "2", "3" or "4", or no arguments at all, leaves the tips text as
        // the layout defines it.
        val orderType = arguments?.getString("order_type")
        when (orderType) {
            "2" -> { // PostOnly
                binding?.tipsText?.text = ResourceStrings.getString("ob_spot_post_only_tips_content")
            }
            "3" -> { // IOC
                binding?.tipsText?.text = ResourceStrings.getString("ob_spot_ioc_tips_content")
            }
            "4" -> { // FOK
                binding?.tipsText?.text = ResourceStrings.getString("ob_spot_fok_tips_content")
            }
        }
        // requireNotNull cannot fail here, because binding was assigned at the start of this
        // method.
        return requireNotNull(binding).root
    }

    companion object {

    }
}
