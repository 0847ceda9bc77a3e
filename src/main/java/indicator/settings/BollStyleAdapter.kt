/*
 * Binds a list of MAIndicator entries to Boll style rows, each with a checkbox or title, a fill
 * icon and a width icon. A checkbox toggle writes isEnable into the item and retints both icons on
 * the spot. Taps on an enabled row's fill or width area go to IndicatorClickListener, and setColor
 * or setWidth update the item and rebind its row.
 */
package indicator.settings

import android.graphics.Color
import android.view.View
import app.util.UiUtils
import binding.BindingListAdapter
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemBollStyleSettingBinding
import com.ixlatix.uicomponents.widget.CheckBoxView
import views.ViewVisibility

class BollStyleAdapter(
    private val itemClickListener: IndicatorClickListener,
) : BindingListAdapter<ItemBollStyleSettingBinding, MAIndicator>() {

    /**
     * Created for each bound row, so a toggle updates that same item object and retints that row's
     * icons without a full rebind.
     */
    private class CheckChangeListener(
        private val indicator: MAIndicator,
        private val adapter: BollStyleAdapter,
        private val binding: ItemBollStyleSettingBinding
    ) : CheckBoxView.CheckedChangeListener {

        override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
            indicator.isEnable = isChecked
            adapter.applyTint(binding, indicator, isChecked)
        }
    }

    override fun bindItem(binding: ItemBollStyleSettingBinding?, position: Int) {
        binding ?: return
        val item = getItem(position)

        // Any other width, such as "thin", falls back to the regular boundary drawable.
        val imageRes = when (item.width) {
            "bold" -> R.drawable.bolledg_boundary_bold
            "medium" -> R.drawable.bolledg_boundary_medium
            else -> R.drawable.bolledg_boundary_regular
        }
        binding.secondIcon.setImageResource(imageRes)

        binding.checkBox.apply {
            setText(item.name)
            setChecked(item.isEnable)
            setOnCheckedChangeListener(
                CheckChangeListener(
                    item,
                    this@BollStyleAdapter,
                    binding
                )
            )
            // Exactly one of checkbox and title is shown: the checkbox when isEnableCheckedBox is
            // true, the plain title otherwise.
            ViewVisibility.setVisible(this, item.isEnableCheckedBox)
        }

        ViewVisibility.setVisible(binding.titleText, !item.isEnableCheckedBox)
        binding.titleText.text = item.name

        applyTint(binding, item, item.isEnable)

        // Taps are ignored while the item is disabled, and the reported position is the one
        // captured at this bind.
        binding.firstContainer.setOnClickListener {
            if (item.isEnable) {
                itemClickListener.onFillSelected(it, item.color, position)
            }
        }
        binding.secondContainer.setOnClickListener {
            if (item.isEnable) {
                itemClickListener.onWidthSelected(
                    it,
                    item.color,
                    position,
                    item.width
                )
            }
        }

        ViewVisibility.setVisible(binding.secondContainer, item.isEnableWidth)
    }


    private fun applyTint(
        binding: ItemBollStyleSettingBinding,
        item: MAIndicator,
        isChecked: Boolean
    ) {
        // Enabled rows use the item's own color string, which Color.parseColor rejects with
        // IllegalArgumentException if malformed; disabled rows use the theme's inverseStableColor.
        val newColor = if (isChecked) {
            Color.parseColor(item.color)
        } else {
            UiUtils.getThemeAttrData(binding.firstIcon.context, R.attr.inverseStableColor)
        }
        // mutate keeps the tint from reaching other views that share this drawable's state.
        binding.secondIcon.drawable?.mutate()?.setTint(newColor)
        binding.firstIcon.drawable?.mutate()?.setTint(newColor)
    }

    /**
     * Changes the item in place, then rebinds the row so applyTint repaints both icons with the
     * new color.
     */
    fun setColor(color: String, position: Int) {
        getItem(position)?.color = color
        notifyItemChanged(position)
    }

    fun setWidth(newWidth: String, position: Int) {
        getItem(position)?.width = newWidth
        notifyItemChanged(position)
    }

    interface IndicatorClickListener {
        fun onFillSelected(parent: View, color: String, position: Int)
        fun onWidthSelected(parent: View, color: String, position: Int, width: String)
    }
}
