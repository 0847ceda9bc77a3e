/*
 * Provides two popups for indicator settings screens, each anchored to a tapped view: a grid of
 * colours and a picker with three line widths. A subclass calls showColorPopup or showWidthPopup
 * from one of its rows and passes a clickPosition for that row. The choice comes back through
 * setIndicatorColor or setIndicatorWidth with the same position. Each popup is kept in a field so
 * that tapping an item can dismiss it. The options menu adds a help entry that opens a tips dialog
 * for getIndicatorName.
 */
package com.ixlatix.mvvm.kline.indicator

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewbinding.ViewBinding
import binding.BindingListAdapter
import app.chart3.ColorPalette
import com.ixlatix.app.utils.AppSession
import com.ixlatix.base.activity.ViewBindingContentActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemIndicatorColorBinding
import com.ixlatix.client.databinding.PopupIndicatorColorSelectBinding
import com.ixlatix.client.databinding.PopupIndicatorWidthSelectBinding
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvp.ui.widget.dialog.IndicatorsTipsDialog
import popup.PopupHelper
import app.theme.ThemeColors

/**
 * 功能：基础指标设置页面基类
 * 位置：com.ixlatix.mvvm.kline.indicator
 */
abstract class BaseIndicatorSettingActivity<VM: PageStateViewModel, VB: ViewBinding>
    : ViewBindingContentActivity<VM, VB>() {

    /**
     * Name given to the tips dialog when the help menu item is tapped.
     */
    abstract fun getIndicatorName(): String

    /**
     * Receives the palette string of the tapped swatch and the clickPosition that was passed to
     * showColorPopup.
     */
    abstract fun setIndicatorColor(color: String, clickPosition: Int)

    /**
     * Receives "normal", "medium" or "bold" with the clickPosition that was passed to
     * showWidthPopup.
     */
    abstract fun setIndicatorWidth(width: String, clickPosition: Int)

    override fun getThemeStyle(): Int = AppSession.getKlineThemeType()

    override fun isLightTheme(): Boolean {
        return AppSession.isKChartDarkTheme()
    }

    override fun supportsScreenshotShare() = true

    /**
     * Holds the latest colour popup so ColorAdapter can dismiss it; each showColorPopup call
     * replaces it.
     */
    private var colorPopup: PopupHelper? = null

    private var widthPopup: PopupHelper? = null

    /**
     * Builds a new popup on every call. The swatch equal to value is shown as selected; a value
     * that is not in the palette, such as "", selects none.
     */
    protected fun showColorPopup(view: View, value: String, clickPosition: Int) {

        val colorList = ColorPalette.getColorList()
        val colorAdapter = ColorAdapter(
            color = value,
            clickPosition = clickPosition,
        ).apply {
            submitList(colorList)
        }

        val popupBinding = PopupIndicatorColorSelectBinding.
            inflate(LayoutInflater.from(getActivity()))

        popupBinding.colorList.setAdapter(colorAdapter)

        colorPopup = PopupHelper.
            PopupBuilder(getActivity()).
            setView(popupBinding.root).
            build()

        // Measuring with UNSPECIFIED specs before showing gives the popup's natural width, which
        // the right-aligned x offset needs.
        val widthMeasureSpec = View.MeasureSpec.
            makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        val heightMeasureSpec = View.MeasureSpec.
            makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        popupBinding.root.measure(
            widthMeasureSpec,
            heightMeasureSpec,
        )

        val popupWidth = popupBinding.root.measuredWidth

        // Gap kept between the popup and the screen edge. For example, with a 1080 px screen, a
        // 600 px popup and a 32 px gap, the LTR x is 1080 - 600 - 32 = 448.
        val screenHorizontalPadding = context.resources.
            getDimensionPixelOffset(2131165384)

        val location = IntArray(2)

        view.getLocationInWindow(location)

        // 从右到左布局时弹窗靠左显示，否则靠右显示
        val xOffset = if (ThemeColors.isRtl())
            screenHorizontalPadding
        else
            (resources.displayMetrics.widthPixels - popupWidth) - screenHorizontalPadding

        // Adding the anchor's height to its top in window coordinates places the popup directly
        // under the anchor.
        val yOffset = location[1] + view.height

        colorPopup?.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            xOffset,
            yOffset
        )
    }

    /**
     * Only ids item1 and item2 give "medium" and "bold"; any other clicked id gives "normal". The
     * popup is dismissed before the width is reported.
     */
    private fun onWidthItemClick(clickPosition: Int, view: View) {
        val width = when(view.id) {

            R.id.item1 -> "medium"

            R.id.item2 -> "bold"

            else -> "normal"

        }
        widthPopup?.dismiss()
        setIndicatorWidth(width, clickPosition)
    }

    protected fun showWidthPopup(
        view: View,
        color: String,
        clickPosition: Int,
        width: String,
    ) {

        val popupBinding = PopupIndicatorWidthSelectBinding.
            inflate(LayoutInflater.from(getActivity()))

        // Only an exact "medium" or "bold" highlights frame1 or frame2; any other string
        // highlights frame0.
        val selectedBg = when(width) {

            "medium" -> popupBinding.frame1

            "bold" -> popupBinding.frame2

            else -> popupBinding.frame0

        }

        selectedBg.isSelected = true

        // mutate() gives each icon its own drawable state, so the tint does not spread to other
        // users of the drawable. Color.parseColor throws IllegalArgumentException on a string it
        // cannot parse.
        popupBinding.icon0.drawable.mutate().setTint(Color.parseColor(color))
        popupBinding.icon1.drawable.mutate().setTint(Color.parseColor(color))
        popupBinding.icon2.drawable.mutate().setTint(Color.parseColor(color))

        // One listener is shared by all three frames; the clicked view is passed on so
        // onWidthItemClick can tell them apart.
        val onClickListener = View.OnClickListener { onWidthItemClick(clickPosition, it) }

        popupBinding.frame0.setOnClickListener(onClickListener)
        popupBinding.frame1.setOnClickListener(onClickListener)
        popupBinding.frame2.setOnClickListener(onClickListener)

        widthPopup = PopupHelper.
            PopupBuilder(getActivity()).
            setView(popupBinding.root).
            build()

        val widthMeasureSpec = View.MeasureSpec.
        makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        val heightMeasureSpec = View.MeasureSpec.
        makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        popupBinding.root.measure(
            widthMeasureSpec,
            heightMeasureSpec,
        )

        val popupWidth = popupBinding.root.measuredWidth

        val location = IntArray(2)

        view.getLocationInWindow(location)

        // Centres the popup under the anchor. For example, an anchor at x=200 with width 100 and a
        // popup 300 wide give 200 + 50 - 150 = 100.
        val xOffset = (location[0] + view.width / 2) - (popupWidth / 2)

        val yOffset = location[1] + view.height


        widthPopup?.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            xOffset,
            yOffset
        )
    }

    /**
     * List of swatches for the colour popup. color is the value to highlight, and clickPosition is
     * passed unchanged to setIndicatorColor.
     */
    inner class ColorAdapter(
        private val color: String,
        private val clickPosition: Int,
    ) : BindingListAdapter<ItemIndicatorColorBinding, String>() {


        /**
         * Reports the swatch string at position first, then dismisses the popup held in
         * colorPopup.
         */
        private fun handleItemClick(view: View, position: Int) {
            setIndicatorColor(getItem(position), clickPosition)
            colorPopup?.dismiss()
        }

        override fun bindItem(
            binding: ItemIndicatorColorBinding?,
            position: Int
        ) {

            binding ?: return

            binding.colorImage.drawable?.mutate()?.setTint(Color.parseColor(getItem(position)))

            val frame = binding.colorFrame

            // Selection uses exact string equality, so the same colour written in another case or
            // format is not highlighted.
            frame.isSelected = color == getItem(position)

            // The listener captures the position at bind time and is set again on each bind.
            frame.setOnClickListener {
                handleItemClick(it, position)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131755016, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The help item opens the tips dialog and consumes the event; every other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help) {
            IndicatorsTipsDialog.showWithIndicator(supportFragmentManager, getIndicatorName())
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
