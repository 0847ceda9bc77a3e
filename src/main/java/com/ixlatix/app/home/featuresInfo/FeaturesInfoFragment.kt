/*
 * Shows one feature card as a page of the features pager: its image, name, description, a position
 * counter and back/next buttons. Arguments from newInstance carry the card, its zero-based index
 * and the page count. The buttons do not move pages themselves but post fragment results to
 * parentFragmentManager for the hosting dialog to act on.
 */
package com.ixlatix.app.home.featuresInfo

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.theme.ThemeManager
import app.ui.helpers.bindClick
import app.ui.helpers.loadCircleImage
import app.ui.helpers.setTextFromKey
import com.bumptech.glide.Glide
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentHomeFeaturesInfoBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.home.FeaturesCard
import views.ViewVisibility

class FeaturesInfoFragment : Fragment() {

    private var binding: FragmentHomeFeaturesInfoBinding? = null

    companion object {
        /**
         * index is zero-based and count is the total number of pages; both drive the counter, the
         * button labels and which result key a click sends.
         */
        fun newInstance(items: FeaturesCard, index: Int, count: Int): FeaturesInfoFragment {
            val fragment = FeaturesInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable("arg_items", items)
            bundle.putInt("arg_index", index)
            bundle.putInt("arg_count", count)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeFeaturesInfoBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Drops the binding with the view so the fragment does not hold views past onDestroyView.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Uses the typed getParcelable on API 33 and later and the untyped one before; if the card
        // is absent or of another type, the view stays unfilled.
        val items =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(
                "arg_items",
                FeaturesCard::class.java
            ) else args.getParcelable<Parcelable>("arg_items")) as? FeaturesCard ?: return
        val binding = binding!!
        val isDark = ThemeManager.isContextDarkMode(requireActivity())
        // The night image is used only in dark mode and when it is non-empty; otherwise the day
        // image is loaded.
        val imageUrl =
            if (isDark && !items.imageNight.isNullOrEmpty()) items.imageNight else items.imageDay
        Glide.with(this).load(Api.getImageUrl(imageUrl))
            .placeholder(R.drawable.image_placeholder)
            .into(binding.imageView)
        val index = requireArguments().getInt("arg_index")
        val count = requireArguments().getInt("arg_count")
        // For index 1 of 3 this shows "2/3"; a single-page set hides the counter.
        binding.subtitleText.text = "${index + 1}/$count"
        ViewVisibility.setVisible(binding.subtitleText, count > 1)
        binding.valueText.text = items.functionName
        binding.titleText.text = items.functionDesc

        val secondButton = binding.secondButton
        // Hidden on the first page, so result_previous is only sent from index 1 onward.
        ViewVisibility.setVisible(secondButton, index != 0)
        secondButton.setTextFromKey("ob_common_last_page")
        secondButton.bindClick() {
            parentFragmentManager.setFragmentResult("result_previous", Bundle())
        }
        val primaryButton = binding.button
        primaryButton.setTextFromKey(
            if (count == 1 || index == count - 1) "ob_common_iknow" else "ob_common_next_page",
        )
        // On the last page, e.g. index 2 of 3, sends result_done, matching the "ob_common_iknow"
        // label; otherwise sends result_next.
        primaryButton.bindClick() {
            val requestKey = if (index == count - 1) "result_done" else "result_next"
            parentFragmentManager.setFragmentResult(requestKey, Bundle())
        }
    }
}
