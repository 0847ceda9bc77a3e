/*
 * A ConstraintLayout that shows an order's type, trade side, price and quantity, with each
 * property setter writing straight into the inflated binding. The price and quantity labels start
 * as localized text followed by a colon. An empty price or amount hides its label and value
 * together.
 */
package futures.order

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.ViewFuturesOrderTemplateBinding

class FuturesOrderTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewFuturesOrderTemplateBinding = ViewFuturesOrderTemplateBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.priceLabel.text = ResourceStrings.getString("ob_common_price_no_space") + ResourceStrings.getString("ob_common_colon")
        binding.quantityLabel.text = ResourceStrings.getString("ob_common_quantity") + ResourceStrings.getString("ob_common_colon")
    }

    var entrustType: CharSequence? = null
        set(value) {
            field = value
            binding.typeText.text = value
        }

    var entrustTradeSideText: CharSequence? = null
        set(value) {
            field = value
            binding.tradeSideText.text = value
        }

    /**
     * A null colour is ignored, leaving the last colour set.
     */
    var entrustTradeSideTextColor: Int? = null
        set(value) {
            if (value != null) {
                field = value
                binding.tradeSideText.setTextColor(value)
            }
        }

    var entrustPriceValue: CharSequence? = null
        set(value) {
            field = value
            // Null or empty text hides both the label and the value; anything else shows both.
            if (TextUtils.isEmpty(value)) {
                binding.priceLabel.visibility = View.GONE
                binding.priceValue.visibility = View.GONE
            } else {
                binding.priceLabel.visibility = View.VISIBLE
                binding.priceValue.visibility = View.VISIBLE
            }
            binding.priceValue.text = value
        }

    var entrustAmountValue: CharSequence? = null
        set(value) {
            field = value
            // Same rule as for the price, applied to the quantity label and the amount.
            if (TextUtils.isEmpty(value)) {
                binding.quantityLabel.visibility = View.GONE
                binding.amountValue.visibility = View.GONE
            } else {
                binding.quantityLabel.visibility = View.VISIBLE
                binding.amountValue.visibility = View.VISIBLE
            }
            binding.amountValue.text = value
        }

    /**
     * Null or empty titles are ignored, so the label keeps its last text; otherwise it becomes the
     * title plus a colon. Visibility is left alone, so a hidden price row stays hidden.
     */
    var entrustPriceTitle: CharSequence? = null
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
                binding.priceLabel.text = "$value" + ResourceStrings.getString("ob_common_colon")
            }
        }
}
