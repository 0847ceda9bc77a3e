/*
 * Shows a spot order book with the same row stack, header and depth chart as the futures panel,
 * but it takes its headers and depth steps from the symbol and a price scale rather than from a
 * contract cache. updateDepth stores a valid scale first. A new symbol then relabels the headers
 * from the two parts of a "BASE_QUOTE" symbol and rebuilds the steps, while a changed scale alone
 * rebuilds only the steps. Each generated step is ten times the previous, and the current one
 * comes from a per-symbol key-value cache when present.
 */
package com.ixlatix.mvvm.kline.view

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.callback3.ClickDebounceListener
import app.font.FontManager
import app.kline.view.OrderBookItemView
import com.github.jalvitra.klinechart.entity.DepthChartModel
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ViewKlineOrderBookBinding
import com.ixlatix.mvp.model.entity.transaction.DepthEntity
import com.ixlatix.utilslib.DecimalUtils
import kotlin.math.abs

class OrderBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewKlineOrderBookBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_kline_order_book, this, true)
    )

    /**
     * Index 0 of the OrderBookView styleable sets the number of rows, 25 when unset. The array is
     * recycled in the next init block, so it must be read here.
     */
    private val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderBookView)
    private val itemsCount = typedArray.getInt(0, 25)
    init {
        typedArray.recycle()
        orientation = VERTICAL
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    private val items: MutableList<OrderBookItemView> by lazy {
        mutableListOf()
    }

    private val textSizeMin = resources.getDimension(2131166320)
    private val textSizeMax = resources.getDimension(2131166312)

    /**
     * New size = current size × available width ÷ measured width, clamped to the bounds. For
     * example, size 10 with 80 px available and 100 px measured gives 8. The work is posted so
     * that it runs once the first row has a laid-out width.
     */
    private fun fitTextSize(maxTextContentWithSpace: String?) {
        if (maxTextContentWithSpace.isNullOrEmpty()) {
            return
        }

        items.first().post {
            val textPaint = items.first().textPaint
            val textMaxWidth = items.first().textAvailableWidth
            val contentWidth = textPaint.measureText(maxTextContentWithSpace)
            // Zero widths before layout would divide by zero or give an infinite size, so nothing
            // is changed.
            if (contentWidth <= 0f || textMaxWidth <= 0f) {
                return@post
            }
            val newTextSize = textPaint.textSize * (textMaxWidth / contentWidth)
            var clamped = newTextSize.coerceAtLeast(textSizeMin)
            clamped = clamped.coerceAtMost(textSizeMax)
            if (abs(textPaint.textSize - clamped) > 1f) {
                items.forEach {
                    it.setTextSize(clamped)
                }
            }
        }
    }

    /**
     * A priceScale of -1 makes refreshDepthSteps build no steps. The empty symbol keeps the
     * step-label click inactive until both values have been set.
     */
    private var symbol: String? = ""
    private var priceScale: Int? = -1
    private val depthGearList = ArrayList<String>()
    private var curGearValue = "0"

    /**
     * Gets the view's own list, not a copy; that list is cleared and refilled on every
     * refreshDepthSteps.
     */
    interface OperateCallback {
        fun onOperate(depthGearList: ArrayList<String>, curGearValue: String)
    }

    private var operateCallback: OperateCallback? = null

    init {

        // Only the side labels are set here; the quantity and price headers keep the layout's text
        // until refreshHeaders first runs.
        binding.secondText.text = ResourceStrings.getString("ob_common_buy_2")
        binding.sixthText.text = ResourceStrings.getString("ob_common_sell_1")

        binding.depthChart.setLegendTexts(
            ResourceStrings.getString("ob_common_buy_2"),
            ResourceStrings.getString("ob_common_sell_1"),
            ResourceStrings.getString("ob_common_price"),
            ResourceStrings.getString("ob_common_cumulative_quantity")
        )

        if (! context.isRestricted) {
            val mediumTypeFace = FontManager.getInstance(context).mediumTypeface
            if (mediumTypeFace != null) {
                binding.depthChart.setTextPaintTypeface(mediumTypeFace)
            }
        }

        addItemViews(itemsCount)
        setupClickListener()
    }

    private fun addItemViews(count: Int) {
        for (i in 0 until count) {
            val itemView = OrderBookItemView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    height = resources.getDimension(2131165447).toInt()
                    marginStart = resources.getDimension(2131165411).toInt()
                    marginEnd = resources.getDimension(2131165411).toInt()
                }
                updateBuyRow("--", "--", 0f)
                updateSellRow("--", "--", 100f)
            }

            addView(itemView)
            items.add(itemView)
        }
    }

    private fun refreshHeaders() {
        // Splits a symbol such as "AAA_BBB" into "AAA" and "BBB". Any other number of parts, or a
        // null symbol, gives "--" for both. The quantity headers prefer the alias from
        // MarketListManager and fall back to the first part when the alias is empty.
        val coins = symbol?.split("_")?.takeIf { it.size == 2 }
        val coinA = coins?.get(0) ?: "--"
        val coinB = coins?.get(1) ?: "--"
        
        val marginCurrency = MarketListManager.getInstance().getAliasOf(symbol ?: "").takeIf { it.isNotEmpty() } ?: coinA
        binding.firstText.text = TextUtil.formatWithParens(
            ResourceStrings.getString("ob_common_number"), marginCurrency
        )
        binding.fifthText.text = TextUtil.formatWithParens(
            ResourceStrings.getString("ob_common_number"), marginCurrency
        )
        binding.fourthText.text = TextUtil.formatWithParens(
            ResourceStrings.getString("ob_common_price"), coinB
        )
        refreshDepthSteps()
    }

    fun setupClickListener() {
        binding.thirdText.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(view: View) {
                if (depthGearList.isNotEmpty() && symbol.isNullOrEmpty().not() && DecimalUtils.signum(curGearValue) > 0) {
                    operateCallback?.onOperate(depthGearList, curGearValue)
                }
            }
        })
    }

    fun setDepthChart(model: DepthChartModel?, quantityScale: Int) {
        binding.depthChart.setModel(model ?: DepthChartModel(arrayListOf(), arrayListOf(), quantityScale))
    }


    fun updateDepth(symbol: String?, priceScale: Int?, data: List<Pair<DepthEntity, DepthEntity>>?, maxLengthText: String?) {
        // Null or negative scales keep the last valid one. The scale is stored before the symbol
        // check so refreshHeaders builds steps with it. A scale change alone rebuilds the steps.
        var scaleChanged = false
        if (priceScale != null && priceScale >= 0) {
            scaleChanged = priceScale != this.priceScale
            this.priceScale = priceScale
        }

        if (symbol != null && symbol != this.symbol) {
            this.symbol = symbol
            refreshHeaders()
        } else if (scaleChanged) {
            refreshDepthSteps()
        }

        fitTextSize(maxLengthText)

        // Rows past the end of data get placeholders, so with 25 rows and 10 pairs, rows 10 to 24
        // show "--".
        for (i in 0 until items.size) {
            val pair = data
                ?.takeIf { it.isNotEmpty() && i >= 0 && i < it.size }
                ?.get(i)

            val buy = pair?.first
            val sell = pair?.second

            items[i].updateBuyRow(
                qty = buy?.showQty ?: "--",
                price = buy?.showPrice ?: "--",
                progress = buy?.progress?.toFloat() ?: 0f
            )

            items[i].updateSellRow(
                qty = sell?.showQty ?: "--",
                price = sell?.showPrice ?: "--",
                progress = sell?.progress?.toFloat() ?: 100f
            )
        }
    }

    // 获取档位数据
    fun refreshDepthSteps() {
        // Clearing first means that any early return below leaves an empty list and a blank label,
        // rather than steps from the previous symbol or scale.
        depthGearList.clear()
        binding.thirdText.text = ""
        if (symbol.isNullOrEmpty()) {
            return
        }

        // !! is needed because priceScale is a mutable property, which Kotlin cannot smart-cast
        // after a null check.
        if (priceScale == null || priceScale!! < 0) {
            return
        }

        var step = DecimalUtils.stripTrailingZeros(DecimalUtils.reciprocalOfPowerOfTen(priceScale!!))
        curGearValue = step

        // 优先使用缓存中的精度值
        val cachedValue = CacheManager.getKeyValueCache().getString("tags_spot_depth_position_value${symbol}")
        val cache: String? = cachedValue?.takeIf { it.isNotEmpty() }
        cache?.let { curGearValue = it }

        val dotCount = SpotPositionUtils.getPrecisionFor(priceScale!!)
        // Builds dotCount steps, each ten times the previous. A first step of "0.01" and a count
        // of 3 give "0.01", "0.1" and "1".
        for (i in 0 until dotCount) {
            depthGearList.add(step)
            step = DecimalUtils.multiplyStripped(step, "10")
        }

        // 显示当前精度值
        binding.thirdText.text = AmountFormatter.formatGrouped(curGearValue, true)
    }

    fun setOperateCallback(callback: OperateCallback?) {
        operateCallback = callback
    }

    companion object
}
