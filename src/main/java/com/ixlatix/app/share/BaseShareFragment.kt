package com.ixlatix.app.share

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.theme.ThemeColors
import com.bumptech.glide.Glide
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.FragmentBaseShareBinding
import com.ixlatix.component.base.lifecycle.launchWhenCreated
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.ui.widget.dialog.share.BaseShareData
import views.ViewVisibility

/**
 * One poster page of ShareActivity: the common frame (background, avatar, nick name, logo, invite
 * code and QR code) with the subclass's content inflated into contentLayout.
 */
abstract class BaseShareFragment : Fragment() {

    lateinit var baseBinding: FragmentBaseShareBinding

    /** The whole poster, which ShareActivity draws into the shared bitmap. */
    val rootView: View get() = baseBinding.root

    val shareViewModel: ShareViewModel get() = (requireActivity() as ShareActivity).shareViewModel

    val defaultContent: String get() = ResourceStrings.getString("ob_share_default_content")

    abstract fun inflateContent(parentView: ViewGroup)

    open fun shouldShowQrCode(): Boolean = true

    open fun shouldShowLogo(): Boolean = true

    /** Called after the share text is set; subclasses bind their own values. */
    open fun updateShareDataInfo(data: BaseShareData?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        baseBinding = FragmentBaseShareBinding.inflate(inflater, container, false)
        inflateContent(baseBinding.contentLayout)
        return baseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page key is the background poster's image id.
        requireArguments().getString("arg_image_path")?.let {
            Glide.with(this).load(Api.getImageUrl(it)).into(baseBinding.imageThird)
        }
        ViewVisibility.setVisible(baseBinding.imageSecond, shouldShowQrCode())
        val model = shareViewModel
        launchWhenCreated { collectShareData(model) }
        launchWhenCreated { collectUserInfo(model) }
        launchWhenCreated { collectNickName(model) }
        launchWhenCreated { collectInviteCode(model) }
        launchWhenCreated { collectPosterUrl(model) }
        if (shouldShowLogo()) launchWhenCreated { collectShowLogo(model) }
        // The invite code and poster URL flows keep no replay: they are emitted once this page collects them.
        model.init()
    }

    /** Shows the big-customer badge for a level above 0. */
    fun updateCustomerLevel(level: Int) {
        baseBinding.imageFirst.tag = if (level > 0) level else null
        ViewVisibility.setVisible(baseBinding.imageFirst, level > 0 && shareViewModel.showLogo.value)
    }

    fun colorFor(isPositive: Boolean): Int = ThemeColors.getTrendColor(requireContext(), isPositive)

    /** Puts the currency in front of the formatted text, in prefixColor when one is given. */
    fun formatWithCurrency(text: String, currency: String?, prefixColor: Int? = null): CharSequence {
        if (currency.isNullOrBlank()) return text
        val spannable = SpannableString(currency + text)
        prefixColor?.let {
            spannable.setSpan(ForegroundColorSpan(it), 0, currency.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Puts the unit after the formatted number, one space apart; with relativeSize the unit is
     * drawn smaller, and in unitColor when one is given.
     */
    fun appendUnit(text: String, unit: String?, relativeSize: Boolean = false, unitColor: Int? = null): CharSequence {
        if (unit.isNullOrBlank()) return text
        val spannable = SpannableString("$text $unit")
        if (relativeSize) {
            spannable.setSpan(RelativeSizeSpan(0.6f), text.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        unitColor?.let {
            spannable.setSpan(ForegroundColorSpan(it), text.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
