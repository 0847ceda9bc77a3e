/*
 * Shows a futures order book as a fixed stack of row views, each holding one buy level and one
 * sell level, below a header row and a depth chart. Callers push data through updateDepth. A new
 * symbol first relabels the headers with the contract's coins and reloads the depth steps from
 * ContractDataCache; then the text size is fitted and every row is filled, with missing levels
 * shown as "--". The chart is fed separately through setDepthChart, and tapping the step label
 * passes the step list and the current step to the registered OperateCallback.
 */
package com.ixlatix.mvvm.kline.view

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.callback3.ClickDebounceListener
import app.common.util.ContractDataCache
import app.font.FontManager
import app.kline.view.OrderBookItemView
import com.github.jalvitra.klinechart.entity.DepthChartModel
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ViewKlineFuturesOrderBookBinding
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.transaction.DepthEntity
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem
import com.ixlatix.utilslib.DecimalUtils
import kotlin.math.abs

class FuturesOrderBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewKlineFuturesOrderBookBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_kline_futures_order_book, this, true)
    )

    /**
     * Index 0 of the OrderBookView styleable sets the number of rows, 25 when unset. The array is
     * recycled in the next init block, so it has to be read here, before that block runs.
     */
    private val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderBookView)
    private val itemsCount = typedArray.getInt(0, 25)
    init {
        typedArray.recycle()
        orientation = VERTICAL
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Filled only by addItemViews, which runs once from init, in child order, so row i always
     * shows data index i.
     */
    private val items: MutableList<OrderBookItemView> by lazy {
        mutableListOf()
    }

    private val textSizeMin = resources.getDimension(2131166320)
    private val textSizeMax = resources.getDimension(2131166312)

    /**
     * Scales every row's text so the widest expected string just fills the first row's text area:
     * new size = current size × available width ÷ measured width, clamped to the min and max
     * bounds. For example, size 12 with 90 px available and 120 px measured gives 9. The work is
     * posted so that it runs after the row has been laid out and has a width.
     */
    private fun fitTextSize(maxTextContentWithSpace: String?) {
        if (maxTextContentWithSpace.isNullOrEmpty()) {
            return
        }

        items.first().post {
            val textPaint = items.first().textPaint
            val textMaxWidth = items.first().textAvailableWidth
            val contentWidth = textPaint.measureText(maxTextContentWithSpace)
            // A width is zero before layout or for a string that measures to nothing; returning
            // here avoids dividing by zero and resizing to an infinite or zero size.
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
     * The symbol starts empty and curGearValue starts at "0", which fails the positive check in
     * the click listener. Clicks on the step label therefore do nothing until refreshDepthSteps
     * has loaded steps for a real symbol.
     */
    private var symbol: String = ""
    private val depthGearList = ArrayList<SimpleDisplayItem>()
    private var curGearValue = "0"

    /**
     * Receives the view's own depthGearList, not a copy, so its contents change whenever
     * refreshDepthSteps runs again.
     */
    interface OperateCallback {
        fun onOperate(depthGearList: ArrayList<SimpleDisplayItem>, curGearValue: String)
    }

    private var operateCallback: OperateCallback? = null

    init {
        binding.secondText.text = ResourceStrings.getString("ob_common_buy_2")
        binding.sixthText.text = ResourceStrings.getString("ob_common_sell_1")
        binding.firstText.text = ResourceStrings.getString("ob_common_number")
        binding.fourthText.text = ResourceStrings.getString("ob_common_price")
        binding.fifthText.text = ResourceStrings.getString("ob_common_number")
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
        // When the contract is not cached, the headers keep their current text, but the steps are
        // still refreshed below.
        ContractDataCache.getSymbol(symbol)?.let { contract ->
            val marginCurrency = ContractDataCache.getMarginCoin(contract)
            binding.firstText.text = TextUtil.formatWithParens(
                ResourceStrings.getString("ob_common_number"), marginCurrency
            )
            binding.fifthText.text = TextUtil.formatWithParens(
                ResourceStrings.getString("ob_common_number"), marginCurrency
            )
            binding.fourthText.text = TextUtil.formatWithParens(
                ResourceStrings.getString("ob_common_price"), contract.quoteCoinName
            )
        }
        
        refreshDepthSteps()
    }

    fun setupClickListener() {
        binding.thirdText.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(view: View) {
                if (depthGearList.isNotEmpty() && symbol.isNotEmpty() && DecimalUtils.signum(curGearValue) > 0) {
                    operateCallback?.onOperate(depthGearList, curGearValue)
                }
            }
        })
    }

    fun setDepthChart(model: DepthChartModel?, quantityScale: Int) {
        // A null model is replaced by an empty one carrying the quantity scale, so the chart is
        // always given buy and sell lists rather than null.
        binding.depthChart.setModel(model ?: DepthChartModel(arrayListOf(), arrayListOf(), quantityScale))
    }


    /**
     * A null symbol keeps the current one, and sending the same symbol again does not rebuild the
     * headers or the steps.
     */
    fun updateDepth(symbol: String?, data: List<Pair<DepthEntity, DepthEntity>>?, maxLengthText: String?) {
        if (symbol != null && symbol != this.symbol) {
            this.symbol = symbol
            refreshHeaders()
        }

        fitTextSize(maxLengthText)

        // Rows past the end of data get placeholders, and so does every row when data is null or
        // empty. With 25 rows and 10 pairs, rows 10 to 24 are reset to "--".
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
        // Pairs each entry of the contract's depthStepList with its grouped display text. An
        // uncached contract or an empty list leaves the previous steps and label unchanged. The
        // stored step is checked against the list; if it is missing, the first step becomes
        // current and is saved. With steps "0.1", "1", "10" and a stored "5", "0.1" is chosen and
        // stored.
        ContractDataCache.getSymbol(symbol)?.let { contract ->
            if (CollectionCheckUtils.isEmpty(contract.depthStepList)) {
                return
            }
            depthGearList.clear()
            contract.depthStepList.forEach { depthStep ->
                depthGearList.add(
                    SimpleDisplayItem(depthStep, AmountFormatter.formatGrouped(depthStep, true))
                )
            }
            curGearValue = ContractDataCache.getDepthStep(symbol)
            if (!contract.depthStepList.contains(curGearValue)) {
                curGearValue = contract.depthStepList[0]
                ContractDataCache.saveDepthStep(symbol, curGearValue)
            }
            binding.thirdText.text = AmountFormatter.formatGrouped(curGearValue, true)
        }
    }

    fun setOperateCallback(callback: OperateCallback?) {
        operateCallback = callback
    }

    companion object
}
