/*
 * Shows the selected pricing basis as a tappable title above a market list and lets the user pick
 * another one from a bottom list dialog. setBasisData filters the spot market list for a tab and
 * picks which basis to show. showBasisDialog opens the dialog through the bound fragment. The
 * result listener registered in bindFragment writes the choice back and calls the caller's
 * callback. bindFragment must run before a tap can open the dialog, because the dialog and the
 * listener both use the fragment and request key it stores.
 */
package com.ixlatix.app.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import builder.BottomDialogBuilder
import app.callback3.ClickDebounceListener
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.client.databinding.MarketPlateTabAndBasisLayoutBinding
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2
import app.util.UiUtils
import com.ixlatix.client.R
import views.BottomListDialogBinder
import views.ViewVisibility

/**
 * 市场列表顶部的 tab 和计价基础复用控件。
 */
class MarketPlateTabAndBasisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding = MarketPlateTabAndBasisLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var selectedBasis = ""
    private var basisList = mutableListOf<String>()

    /**
     * Fetched once when the view is constructed; setBasisData filters this list instead of asking
     * the manager again.
     */
    private val allBasisSource: List<String> =
        MarketListManager.getInstance().getSpotMarkets()

    private var parentFragment: Fragment? = null
    private var resultRequestKey: String = ""

    init {
        setupBasisLeftFadeMask(com.ixlatix.uicomponents.R.attr.deep_text_color)

        binding.titleText.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                showBasisDialog()
            }
        })
    }

    /**
     * Paints the divider with a left-to-right gradient of the theme colour: alpha 10, then alpha
     * 160, then the colour as resolved.
     */
    private fun setupBasisLeftFadeMask(fadeMaskColorAttr: Int) {
        val ctx = context ?: return
        val maskColor = UiUtils.getThemeAttrData(
            ctx,
            fadeMaskColorAttr
        )
        binding.divider.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ColorUtils.setAlphaComponent(maskColor, 10),
                ColorUtils.setAlphaComponent(maskColor, 160),
                maskColor
            )
        )
    }

    /**
     * 绑定 Fragment 的 FragmentResult。
     *
     * @param onBasisChanged 选择计价基础后回调。
     */
    fun bindFragment(
        fragment: Fragment,
        resultRequestKey: String,
        fadeMaskColorAttr: Int,
        onBasisChanged: (String) -> Unit
    ) {
        // Both values are kept for showBasisDialog, which shows the dialog in this fragment's
        // child manager under the same key that the listener below waits on.
        parentFragment = fragment
        this.resultRequestKey = resultRequestKey

        setupBasisLeftFadeMask(fadeMaskColorAttr)

        // The listener is tied to the fragment's view lifecycle, so this must be called while the
        // fragment has a view. The listener is dropped when that view is destroyed.
        fragment.childFragmentManager.setFragmentResultListener(
            resultRequestKey,
            fragment.viewLifecycleOwner
        ) { _, bundle ->
            val code = bundle.getInt("result_action_code")
            // A code of -2 only restores the down arrow and leaves the selection unchanged.
            if (code == -2) {
                binding.firstIcon.setImageResource(
                    com.ixlatix.uicomponents.R.drawable.mic_arrow_down_g
                )
                return@setFragmentResultListener
            }

            // From API 33 the typed overload is used; older versions use the deprecated call with
            // a safe cast, so an item of the wrong type becomes null.
            val selected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "result_item",
                    SimpleBottomListDialogV2.Item::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("result_item") as? SimpleBottomListDialogV2.Item
            }

            // A missing item or an empty title changes nothing. The title is used as is, without
            // checking it against basisList.
            selected?.title
                ?.takeIf { it.isNotEmpty() }
                ?.also { title ->
                    selectedBasis = title
                    binding.titleText.text = selectedBasis
                    onBasisChanged(selectedBasis)
                }

            // Runs for every code other than -2, whether or not a basis was chosen, and undoes the
            // up arrow set in showBasisDialog.
            binding.firstIcon.setImageResource(
                com.ixlatix.uicomponents.R.drawable.mic_arrow_down_g
            )
        }
    }

    fun getSelectedBasis(): String = selectedBasis

    /**
     * 按 tab 过滤计价基础列表并刷新显示。
     */
    fun setBasisData(
        basis: String?,
        tabId: String,
        hideBasis: Boolean,
        showPlateSelectMenu: Boolean,
        filterBasisFunc: (basis: String, tabId: String) -> Boolean
    ) {
        selectedBasis = basis.orEmpty()

        val allowedBasis = allBasisSource.filter {
            filterBasisFunc(it, tabId)
        }

        basisList = allowedBasis.toMutableList()

        // An empty filter result falls back to a single USDT entry, so the list is never empty
        // after this point.
        if (basisList.isEmpty()) {
            basisList.add("USDT")
        }

        // Example: the source is [USDT, BTC] and the filter keeps only BTC. If USDT was requested,
        // it is not in the list, so BTC becomes the selection.
        if (selectedBasis.isEmpty() || !basisList.contains(selectedBasis)) {
            selectedBasis = basisList.firstOrNull() ?: "USDT"
        }

        binding.titleText.text = selectedBasis

        // The top layout is shown only when there is a real choice, meaning more than one basis,
        // unless hideBasis hides it outright.
        if (hideBasis) {
            ViewVisibility.gone(binding.topLayout)
        } else {
            ViewVisibility.setVisible(binding.topLayout, basisList.size > 1)
        }

        ViewVisibility.setVisible(binding.secondIcon, showPlateSelectMenu)
    }

    fun setPlateSelectMenuVisible(showPlateSelectMenu: Boolean) {
        ViewVisibility.setVisible(binding.secondIcon, showPlateSelectMenu)
    }

    private fun showBasisDialog() {
        // Nothing happens until bindFragment has stored a fragment.
        val fm = parentFragment?.childFragmentManager ?: return

        if (basisList.isEmpty()) return

        val items = basisList.map {
            SimpleBottomListDialogV2.Item(
                it,
                it == selectedBasis,
                null
            )
        }

        val data = BottomListDialogBinder.setItemGapDp(
            BottomListDialogBinder.setItems(
                BottomDialogBuilder().setTitleMode(1),
                items
            ),
            0
        )

        SimpleBottomListDialogV2.show(fm, data, resultRequestKey)

        // The result listener in bindFragment turns this back into the down arrow.
        binding.firstIcon.setImageResource(R.drawable.all_fill_caret_up_12dp)
    }
}
