/*
 * Shows a tappable country prefix, made of a flag image and a "+"-prefixed area code, as the
 * custom start view of a popup-capable input field. showCountry updates what is displayed. It also
 * stores the raw codes as view tags, which getCountryCode and getCountryNameCode read back. The
 * getters therefore reflect only the most recent showCountry call.
 */
package com.ixlatix.uicomponents.input

import android.content.Context
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixlatix.uicomponents.databinding.LayoutCountryCodeBinding
import com.ixlatix.utilslib.StringUtils
import app.flags.FlagResources
import com.bumptech.glide.Glide
import views.DimenUtils
import views.ViewVisibility
import java.util.Locale

/**
 * 信息输入选择国家的控件
 * 显示国旗和国家代码
 */
class CountryInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MorePopupInputTextView(context, attrs, defStyleAttr), TextWatcher {
    private val binding =
        LayoutCountryCodeBinding.inflate(LayoutInflater.from(context), null, false)

    companion object {
        private const val KEY_COUNTRY_NAME_CODE = -43811303
    }

    init {
        // The text direction comes from the first strong character and falls back to
        // left-to-right.
        setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_LTR)
        setCustomStartView(binding.root)
    }

    fun showCountry(countryCode: String, areaCode: String?) {
        // If either code is empty, the flag is hidden and cleared, "--" is shown, and both tags
        // become empty strings.
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(areaCode)) {
            ViewVisibility.hide(binding.countryFlag)
            binding.countryFlag.setImageBitmap(null)
            binding.countryCodeText.text = "--"
            binding.countryCodeText.tag = ""
            binding.countryFlag.setTag(KEY_COUNTRY_NAME_CODE, "")
        } else {
            ViewVisibility.show(binding.countryFlag)
            // The country code is lowercased to look up its flag drawable, which Glide loads with
            // 2dp rounded corners.
            Glide.with(context)
                .load(FlagResources.getFlagDrawable(context, countryCode.lowercase(Locale.getDefault())))
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(DimenUtils.dpToPx(2f).toInt())
                    )
                )
                .into(binding.countryFlag)
            // The keyed tag holds the country code for getCountryNameCode, separate from the plain
            // tag that holds the area code.
            binding.countryFlag.setTag(KEY_COUNTRY_NAME_CODE, countryCode)
            // For example, areaCode "44" is displayed as "+44", passed through
            // StringUtils.wrapLtr.
            binding.countryCodeText.text = StringUtils.wrapLtr(String.format("+%s", areaCode))
            binding.countryCodeText.tag = areaCode
        }
    }

    fun getCountryCode(): String? {
        val tag = binding.countryCodeText.tag
        // Returns the stored area code; it is null only while no String tag has been set, and ""
        // after an empty showCountry call.
        return if (tag is String) tag else null
    }

    fun getCountryNameCode(): String {
        val tag = binding.countryFlag.getTag(KEY_COUNTRY_NAME_CODE)
        // Returns "" instead of null when no country code has been stored.
        return tag?.toString() ?: ""
    }

    fun setCountryClickListener(l: View.OnClickListener) {
        binding.root.setOnClickListener(l)
    }
}
