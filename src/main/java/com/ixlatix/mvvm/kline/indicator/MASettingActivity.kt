/*
 * Hosts an editor for the lines of one moving-average style indicator: a list of rows, each with a
 * period input, an enable checkbox, a line-width selector and a colour selector. The indicator
 * name arrives as an intent extra and keys every view-model call: load on create, reset, and save
 * on confirm. The view model's LiveData feeds the IndicatorAdapter. Row edits write straight into
 * the MAIndicator objects of the adapter's current list, so confirm saves that same list. The
 * width and colour selectors open popups built on demand, and a choice in a popup comes back
 * through the adapter's update methods for the clicked position.
 */
package com.ixlatix.mvvm.kline.indicator

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.callback3.SimpleTextWatcher
import app.chart3.ColorPalette
import app.indicator2.MaIndicatorViewModel
import app.theme.ThemeColors
import app.util.UiUtils
import binding.BindingListAdapter
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.google.android.exoplayer2.R
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.ViewBindingContentActivity
import com.ixlatix.client.databinding.ActivityMaSettingBinding
import com.ixlatix.client.databinding.ItemIndicatorColorBinding
import com.ixlatix.client.databinding.ItemMaIndicatorSettingBinding
import com.ixlatix.client.databinding.PopupIndicatorColorSelectBinding
import com.ixlatix.client.databinding.PopupIndicatorWidthSelectBinding
import com.ixlatix.mvp.ui.widget.dialog.IndicatorsTipsDialog
import com.ixlatix.uicomponents.widget.CheckBoxView
import com.ixlatix.uicomponents.widget.SelectorView
import com.ixlatix.uicomponents.widget.SelectorView.ItemBean
import popup.PopupHelper

class MASettingActivity : ViewBindingContentActivity<MaIndicatorViewModel, ActivityMaSettingBinding>() {

    private lateinit var indicatorAdapter: IndicatorAdapter
    private var colorPopup: PopupHelper? = null
    private var widthPopup: PopupHelper? = null
    /**
     * Set once in onCreate from the "indicator_name" extra. It is used as the toolbar title, as
     * the key for load, reset and save, and as the checkbox label prefix.
     */
    private var indicatorName: String = ""

    override fun isLightTheme(): Boolean = AppSession.isKChartDarkTheme()
    override fun supportsScreenshotShare(): Boolean = true
    override fun getThemeStyle(): Int = AppSession.getKlineThemeType()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        indicatorName = intent.extras?.getString("indicator_name").toString()

        bindTitles()
        val adapter = IndicatorAdapter()
        indicatorAdapter = adapter
        binding.recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged after a colour or width pick rebinds the row in
        // place without a change animation.
        binding.recyclerView.itemAnimator = null

        viewModel.getIndicatorLiveData().observe(this) { items ->
            indicatorAdapter.submitList(items)
        }
        // Reset leaves the rows alone here; the view model is expected to publish a new list
        // through the observed LiveData, which resubmits the adapter.
        binding.secondButton.setOnClickListener { viewModel.resetIndicator(indicatorName) }
        binding.firstButton.setOnClickListener {
            // Saves before going back, so the save call receives the edits already written into
            // the list items.
            viewModel.saveIndicatorItems(indicatorName, indicatorAdapter.currentList)
            onBackPressedDispatcher.onBackPressed()
        }
        // Loading only with a non-empty name means the list stays empty, and nothing is observed,
        // until a name is supplied.
        if (indicatorName.isNotEmpty()) {
            setToolbarTitle(indicatorName)
            viewModel.loadIndicator(indicatorName)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.ixlatix.client.R.menu.indicator_setting_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.ixlatix.client.R.id.item_menu_tips) {
            IndicatorsTipsDialog.showWithIndicator(supportFragmentManager, indicatorName)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindTitles() {
        binding.indicatorTitleLayout.apply {
            secondTitle.text = ResourceStrings.getString("ob_kline_boll_line_name_title")
            thirdTitle.text = ResourceStrings.getString("ob_kline_ma_indicator_title_value")
            fourthTitle.text = ResourceStrings.getString("ob_kline_ma_indicator_title_width")
            firstTitle.text = ResourceStrings.getString("ob_kline_ma_indicator_title_color")
        }
        binding.secondButton.text = ResourceStrings.getString("ob_user_reset")
        binding.firstButton.text = ResourceStrings.getString("ob_common_confirm")
    }

    /**
     * Callback from ColorAdapter: it closes the colour popup first, then stores the colour on the
     * row, which rebinds it.
     */
    private fun applyColor(color: String, clickPosition: Int) {
        colorPopup?.dismiss()
        indicatorAdapter.updateColor(color, clickPosition)
    }

    private fun openWidthPopup(sourceView: SelectorView, color: String, clickPosition: Int, lineWidth: String) {
        val popupBinding = PopupIndicatorWidthSelectBinding.inflate(LayoutInflater.from(activity))
        // Marks the frame for the row's current width, so the saved width shows as chosen. Any
        // value other than "medium" or "bold" falls back to the first frame.
        val frameView = when (lineWidth) {
            "medium" -> popupBinding.frame1
            "bold" -> popupBinding.frame2
            else -> popupBinding.frame0
        }
        frameView.isSelected = true
        // mutate() gives each icon its own drawable state, so tinting it with the row colour does
        // not change other users of the same drawable resource.
        popupBinding.icon0.drawable.mutate().setTint(Color.parseColor(color))
        popupBinding.icon1.drawable.mutate().setTint(Color.parseColor(color))
        popupBinding.icon2.drawable.mutate().setTint(Color.parseColor(color))
        val clickListener = View.OnClickListener { v ->
            val width = when (v.id) {
                R.id.item1 -> "medium"
                R.id.item2 -> "bold"
                else -> "normal"
            }
            widthPopup?.dismiss()
            indicatorAdapter.updateWidth(clickPosition, width)
        }
        popupBinding.frame0.setOnClickListener(clickListener)
        popupBinding.frame1.setOnClickListener(clickListener)
        popupBinding.frame2.setOnClickListener(clickListener)

        widthPopup = PopupHelper.Builder(activity)
            .setView(popupBinding.root)
            .build().apply {
                // Whichever way the popup closes, the source selector loses its selected look.
                popupWindow.setOnDismissListener { sourceView.clearSelection() }
            }
        // Measuring with UNSPECIFIED specs gives the popup's natural size before it is shown,
        // which the centring offset below needs.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        popupBinding.root.measure(widthSpec, heightSpec)
        val popupWidth = popupBinding.root.measuredWidth
        val location = IntArray(2)
        sourceView.getLocationInWindow(location)
        // Centre the popup horizontally under the selector
        val offsetX = location[0] + sourceView.width / 2 - popupWidth / 2
        val offsetY = location[1] + sourceView.height
        widthPopup?.showAsDropDown(sourceView, 0, offsetX, offsetY)
    }

    private fun openColorPopup(sourceView: SelectorView, checkColor: String, clickPosition: Int) {
        // The adapter remembers the row's current colour to highlight it, and the row position to
        // send the pick back to.
        val colorAdapter = ColorAdapter(checkColor, clickPosition)
        colorAdapter.submitList(ColorPalette.getColorList())
        val popupBinding = PopupIndicatorColorSelectBinding.inflate(LayoutInflater.from(activity))
        popupBinding.colorList.adapter = colorAdapter

        colorPopup = PopupHelper.Builder(activity)
            .setView(popupBinding.root)
            .build().apply {
                popupWindow.setOnDismissListener { sourceView.clearSelection() }
            }
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        popupBinding.root.measure(widthSpec, heightSpec)
        val popupWidth = popupBinding.root.measuredWidth
        // In left-to-right layouts the popup uses a fixed start inset and ignores the selector's x
        // position.
        var offsetX = context.resources.getDimensionPixelOffset(com.ixlatix.uicomponents.R.dimen.space10)
        val location = IntArray(2)
        sourceView.getLocationInWindow(location)
        if (!ThemeColors.isLtr()) {
            // Mirrors the inset from the right edge. Example: screen 1080 px, popup 600 px, inset
            // 30 px gives offsetX = 1080 - 600 - 30 = 450.
            offsetX = resources.displayMetrics.widthPixels - popupWidth - offsetX
        }
        val offsetY = location[1] + sourceView.height
        colorPopup?.showAsDropDown(sourceView, 0, offsetX, offsetY)
    }

    companion object Launcher {
        /**
         * Builds the only intent shape onCreate reads: the name under "indicator_name".
         */
        fun createIntent(context: Context, indicatorName: String): Intent {
            return Intent(context, MASettingActivity::class.java).apply {
                putExtra("indicator_name", indicatorName)
            }
        }
    }

    inner class IndicatorAdapter : BindingListAdapter<ItemMaIndicatorSettingBinding, MAIndicator>() {
        /**
         * Fixed width options for the width selector. Each option's drawable id sits in
         * extraValue, which bindItem later dereferences with !!.
         */
        private val sourceList = ArrayList<ItemBean>()

        init {
            // Values are the hash codes of the width names "normal", "medium" and "bold"
            var itemBean = ItemBean(value = -1039745817)
            itemBean.extraValue = com.ixlatix.uicomponents.R.drawable.indi_kline_line_width_1
            sourceList.add(itemBean)
            itemBean = ItemBean(value = -1078030475)
            itemBean.extraValue = com.ixlatix.uicomponents.R.drawable.indi_kline_line_width_2
            sourceList.add(itemBean)
            itemBean = ItemBean(value = 3029637)
            itemBean.extraValue = com.ixlatix.uicomponents.R.drawable.indi_kline_line_width_5
            sourceList.add(itemBean)
        }

        override fun bindItem(binding: ItemMaIndicatorSettingBinding?, position: Int) {
            binding ?: return
            val item = getItem(position)
            binding.periodInput.apply {
                // The tag does two jobs. Non-null means this recycled EditText already has the
                // watcher. Clearing it before setText makes the watcher return early, so the new
                // row's text is not written into the item previously bound to this view.
                val watcherAdded = tag != null
                tag = null
                setText(item.value)
                // From here on, the single watcher writes edits into whichever item is currently
                // bound.
                tag = item
                if (!watcherAdded) {
                    addTextWatcher(object : SimpleTextWatcher() {
                        override fun afterTextChanged(s: Editable?) {
                            val current = tag as? MAIndicator ?: return
                            current.value = s.toString()
                            // Emptying the period unchecks the row, and typing a value checks it
                            // again.
                            binding.enableCheckBox.setChecked(!current.value.isNullOrEmpty())
                        }
                    })
                }
            }
            binding.sourceSelector.apply {
                // Options are matched on the width string's hashCode. An unknown width finds
                // nothing, so the selector keeps whatever drawable it showed before.
                val defaultBean = sourceList.find { it.value == item.width.hashCode() }
                defaultBean?.run {
                    AppCompatResources.getDrawable(this@MASettingActivity, extraValue!!)?.let {
                        setItemWithDrawable(it, defaultBean)
                    }
                }
                isEnabled = item.isEnable
                // The listener captures this bind's item and position; after an update,
                // notifyItemChanged rebinds and replaces it.
                actionListener = (object : SelectorView.ActionListener() {
                    override fun onItemConfirmed(dataList: List<ItemBean>, itemBean: ItemBean?) {
                        openWidthPopup(this@apply, item.color, position, item.width)
                    }
                })
            }
            binding.typeSelector.apply {
                // Shows a fixed swatch drawable. The row colour is applied only as a tint in
                // updateItemState.
                val defaultBean = ItemBean(null, 0)
                defaultBean.extraValue = com.ixlatix.uicomponents.R.drawable.bg_green_rect_larger
                AppCompatResources.getDrawable(this@MASettingActivity, defaultBean.extraValue!!)?.let { binding.typeSelector.setItemWithDrawable(it, defaultBean) }
                isEnabled = item.isEnable
                actionListener = (object : SelectorView.ActionListener() {
                    override fun onItemConfirmed(dataList: List<ItemBean>, itemBean: ItemBean?) {
                        openColorPopup(this@apply, item.color, position)
                    }
                })
            }
            binding.enableCheckBox.apply {
                // Labels are the indicator name plus a 1-based index, e.g. the third row of "MA"
                // reads "MA3".
                setText("${indicatorName}${position+1}")
                setChecked(item.isEnable)
                setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
                    override fun onCheckedChanged(view: View, isChecked: Boolean) {
                        item.isEnable = isChecked
                        updateItemState(binding, item, isChecked)
                        val valueStr = binding.periodInput.getInputText()
                        // Enabling a row with an empty period fills in "1". The watcher then
                        // stores "1" as the item's value, so no enabled row is saved without a
                        // period.
                        if (isChecked && valueStr.isEmpty()) {
                            binding.periodInput.setText("1")
                        }
                    }
                })
            }
            // Applies tint and enabled state on every bind, since recycled views may carry another
            // row's state.
            updateItemState(binding, item, item.isEnable)
        }

        fun updateColor(color: String, clickPosition: Int) {
            // Mutates the list item in place rather than submitting a new list, so currentList
            // used by save already holds the change.
            getItem(clickPosition)?.color = color
            notifyItemChanged(clickPosition)
        }

        fun updateWidth(clickPosition: Int, width: String) {
            getItem(clickPosition)?.width = width
            notifyItemChanged(clickPosition)
        }

        private fun updateItemState(binding: ItemMaIndicatorSettingBinding, item: MAIndicator, isChecked: Boolean) {
            // Enabled rows are tinted with their own colour, which must be a string
            // Color.parseColor accepts. Disabled rows use the theme's gray text colour instead.
            val targetColor = if (isChecked) Color.parseColor(item.color) else UiUtils.getThemeAttrData(binding.root.context, com.ixlatix.uicomponents.R.attr.txtGrayColor2)
            binding.sourceSelector.apply {
                isEnabled = isChecked
                setItemDrawableTint(targetColor)
            }
            binding.typeSelector.apply {
                isEnabled = isChecked
                setItemDrawableTint(targetColor)
            }
        }
    }

    inner class ColorAdapter(private val checkColor: String, private val clickPosition: Int) :
        BindingListAdapter<ItemIndicatorColorBinding, String>() {
        override fun bindItem(binding: ItemIndicatorColorBinding?, position: Int) {
            binding ?: return
            val item = getItem(position)
            binding.colorImage.imageTintList = ColorStateList.valueOf(Color.parseColor(item))
            binding.colorFrame.apply {
                // The highlight needs an exact string match, so the same colour written in
                // different letter case is not shown as selected.
                isSelected = checkColor == item
                // Reads the colour through getItem(position) at click time, then hands it to the
                // activity with the row position captured when the popup was built.
                setOnClickListener { applyColor(getItem(position), clickPosition) }
            }
        }
    }
}
