/*
 * Shows a currency label with its market name, either in the market text or, in reversed mode, in
 * a separate futures tag, and can shrink the currency text to fit. Every setter writes text or
 * visibility and then calls applyAutoSize, which uses the currency text size captured at the end
 * of init as its upper bound. The reversed flag, set by the Rtl and Ltr setters, picks which
 * market view bindCurrencyAndMarket fills. Below API 27, setLayoutParams turns auto-size off for
 * the life of the view.
 */
package com.ixlatix.uicomponents.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewSymbolBinding
import views.ViewVisibility

class SymbolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated detached and added in init, so the binding root becomes a child of this view.
     */
    private val binding: ViewSymbolBinding =
        ViewSymbolBinding.inflate(LayoutInflater.from(context), this, false)

    // 是否使用反向模式
    private var reversed = false
    private var autoSizeEnabled = true
    /**
     * Upper bound for auto-sizing in pixels; stays -1 if init fails before capturing it, which
     * keeps applyAutoSize from doing anything.
     */
    private var currencyTextSize = -1f

    /**
     * The text is read before the auto-size call and written back after it, so tvCurrency keeps
     * the same text; the lower bound is text_level_5.
     */
    private fun applyAutoSize() {
        if (autoSizeEnabled && currencyTextSize > 0) {
            val text = binding.tvCurrency.text
            ViewVisibility.autoSizeText(
                binding.tvCurrency, resources.getDimensionPixelSize(R.dimen.text_level_5), currencyTextSize.toInt()
            )
            binding.tvCurrency.text = text
        }
    }

    /**
     * 功能
     * 顯示幣種與對應的市場
     */
    private fun bindCurrencyAndMarket(currency: String?, market: String?) {
        binding.tvCurrency.text = currency
        // 是否為反向顯示(Rtl)
        if (reversed) {
            binding.tagFutures.text = market
            ViewVisibility.visible(binding.tagFutures)
            ViewVisibility.gone(binding.tvMarket)
        } else {
            binding.tvMarket.text = market
            ViewVisibility.visible(binding.tvMarket)
            ViewVisibility.gone(binding.tagFutures)
        }

        applyAutoSize()
    }

    /**
     * 功能
     * 設置 幣種與結算幣種 的顯示
     *
     * 呼叫方式
     * setRtlCurrencyMarket("BTC", "USDT")
     */
    @SuppressLint("WrongConstant")
    fun setRtlCurrencyMarket(currency: String?, market: String?) {
        // LOCALE rather than RTL: the row only mirrors when the locale is right-to-left.
        binding.root.layoutDirection = LAYOUT_DIRECTION_LOCALE
        reversed = true
        bindCurrencyAndMarket(currency, market)
    }

    /**
     * 功能
     * 設置 幣種與市場 的顯示
     *
     * 呼叫方式
     * setLtrCurrencyMarket("BTC", "USDT")
     */
    @SuppressLint("WrongConstant")
    fun setLtrCurrencyMarket(currency: String?, market: String?, currencyDisplayAlias: String? = null) {
        binding.root.layoutDirection = LAYOUT_DIRECTION_LTR
        reversed = false
        // A non-empty alias replaces the currency name; null or empty falls back to currency.
        bindCurrencyAndMarket(if (!currencyDisplayAlias.isNullOrEmpty()) currencyDisplayAlias else currency, market)
    }

    /**
     * 功能
     * 設置 市場 的顯示
     */
    @SuppressLint("WrongConstant")
    fun setContractMarket(market: String?) {
        // Writes only tvMarket and leaves reversed and the visibility of both market views
        // unchanged.
        binding.root.layoutDirection = LAYOUT_DIRECTION_LOCALE
        binding.tvMarket.text = market

        applyAutoSize()
    }

    fun setCurrency(currency: String?) {
        binding.tvCurrency.text = currency

        applyAutoSize()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Below API 27 auto-size is switched off and the width is no longer constrained; nothing
        // turns the flag back on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            autoSizeEnabled = false
            if (params is ConstraintLayout.LayoutParams) {
                params.constrainedWidth = false
            }
        }
        super.setLayoutParams(params)
    }

    init {
        addView(binding.root)

        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.SymbolView,
            defStyleAttr,
            0
        )
        try {
            val currencyAppearance = ta.getResourceId(R.styleable.SymbolView_currencyAppearance, -1)
            if (currencyAppearance != -1) {
                binding.tvCurrency.setTextAppearance(currencyAppearance)
            }
            val marketAppearance = ta.getResourceId(R.styleable.SymbolView_marketAppearance, -1)
            if (marketAppearance != -1) {
                binding.tvMarket.setTextAppearance(marketAppearance)
            }

            // This local shadows the field, hence this.currencyTextSize below; -1 marks an absent
            // attribute.
            val currencyTextSize = ta.getDimension(R.styleable.SymbolView_currencyTextSize, -1f)
            if (currencyTextSize != -1f) {
                binding.tvCurrency.setTextSize(TypedValue.COMPLEX_UNIT_PX, currencyTextSize)
            }
            val marketTextSize = ta.getDimension(R.styleable.SymbolView_marketTextSize, -1f)
            if (marketTextSize != -1f) {
                binding.tvMarket.setTextSize(TypedValue.COMPLEX_UNIT_PX, marketTextSize)
            }

            // -1 as a color is opaque white, so a white attribute value is treated as absent and
            // not applied.
            val currencyTextColor = ta.getColor(R.styleable.SymbolView_currencyTextColor, -1)
            if (currencyTextColor != -1) {
                binding.tvCurrency.setTextColor(currencyTextColor)
            }
            val marketTextColor = ta.getColor(R.styleable.SymbolView_marketTextColor, -1)
            if (marketTextColor != -1) {
                binding.tvMarket.setTextColor(marketTextColor)
            }

            val margin = ta.getDimension(R.styleable.SymbolView_internalMargin, -1f)
            // tvMarket must carry ConstraintLayout.LayoutParams in the inflated layout for this
            // cast.
            if (margin != -1f) {
                (binding.tvMarket.layoutParams as LayoutParams).leftMargin = margin.toInt()
            }

            // Read after the appearance and size attributes, so the bound is the final XML text
            // size in pixels.
            this.currencyTextSize = binding.tvCurrency.textSize
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta.recycle()
        }
    }

    fun setMarketShow(showMarket: Boolean) {
        // Only tvMarket is toggled; the futures tag used in reversed mode is not affected.
        binding.tvMarket.visibility = if (showMarket) VISIBLE else GONE

        applyAutoSize()
    }

    @SuppressLint("WrongConstant")
    fun setSpotMarket(market: String?) {
        // Forces left-to-right, unlike setContractMarket, and writes only tvMarket.
        binding.root.layoutDirection = LAYOUT_DIRECTION_LTR
        binding.tvMarket.text = market

        applyAutoSize()
    }
}
