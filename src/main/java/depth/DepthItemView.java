package depth;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ixlatix.client.databinding.LayoutAutoSizeDepthItemBinding;

/**
 * One order-book row of {@link com.ixlatix.mvp.ui.widget.item.DepthView}: the price at the start,
 * the quantity at the end and, behind them, a bar as wide as the row's share of the depth.
 */
public class DepthItemView extends FrameLayout {

    private final LayoutAutoSizeDepthItemBinding binding;

    public DepthItemView(@NonNull Context context) {
        super(context);
        binding = LayoutAutoSizeDepthItemBinding.inflate(LayoutInflater.from(context), this);
        binding.progressBar.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.numericalText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        binding.captionText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    /**
     * The bar takes its color from setSideColors, so barStyleRes adds nothing to it here.
     */
    public void initStyle(int priceColor, int volumeColor, int barStyleRes) {
        binding.numericalText.setTextColor(priceColor);
        binding.captionText.setTextColor(volumeColor);
    }

    /**
     * A depth view shows one side, and its bid color falls back to the ask color, so the bid color
     * is the one that holds the side's color in either case; the bar is drawn in it.
     */
    public void setSideColors(int askColor, int bidColor) {
        binding.progressBar.setDepthBackgroundColor(bidColor);
    }

    public TextPaint getTextPaint() {
        return binding.numericalText.getPaint();
    }

    public void setTextSize(float px) {
        binding.numericalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        binding.captionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /**
     * ratio is the row's share in percent (0 to 100); the bar covers that share of the width.
     */
    public void setData(String price, String quantity, int ratio) {
        binding.numericalText.setText(price);
        binding.captionText.setText(quantity);
        binding.progressBar.setProgress(100 - Math.max(0, Math.min(100, ratio)));
    }
}
