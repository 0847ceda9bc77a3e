/*
 * Shows one legend row (icon, name and percentage) for a slice of an asset distribution, inflated
 * from a layout into this RelativeLayout. bind copies the slice into the three views and turns its
 * fraction into a percentage with two decimals. setSelected then recolours the text, using the
 * bound slice's colour or the theme's primary text colour. Because setSelected reads the stored
 * slice, bind must run before setSelected(true).
 */
package app.pnl.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.UiUtils;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.mvp.ui.widget.dialog.assets.AssetsDistributionDialog;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

public class AssetRowView extends RelativeLayout {
    private TextView nameView;
    private TextView valueView;
    /**
     * Last slice passed to bind; setSelected takes its highlight colour from here.
     */
    private AssetsDistributionDialog.SliceData item;
    private boolean selected = false;
    private ImageView iconView;

    public AssetRowView(Context context) {
        this(context, null);
    }

    public void bind(AssetsDistributionDialog.SliceData item, boolean isShare) {
        this.item = item;
        iconView.setImageResource(item.getIcon());
        nameView.setText(item.getLabel());
        // The slice value is a fraction. For 0.12345 the product is 12.345, which truncate with
        // scale 2 cuts to two decimals before the amount and percent formatters are applied.
        String percent = DecimalUtils.multiplyStripped(item.getValue(), "100");
        String value = DecimalUtils.truncate(percent, 2);
        String unit = AmountFormatter.formatPlain(value);
        String temp = PercentUtils.formatPercent(unit);
        if (isShare) {
            // Share mode only. String.valueOf(0.001f) is "0.001", so any slice below a tenth of a
            // percent, such as 0.0004, is shown as "<" plus the formatted 0.10 percent instead of
            // a two-decimal figure.
            if (DecimalUtils.compare(item.getValue(), String.valueOf(0.001f)) < 0) {
                String formatZero = AmountFormatter.formatPlain("0.10");
                temp = "<" + PercentUtils.formatPercent(formatZero);
            }
        }
        valueView.setText(temp);
    }


    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            nameView.setTextColor(item.getColor());
            valueView.setTextColor(item.getColor());
        } else {
            nameView.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.primaryTextColor));
            valueView.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.primaryTextColor));
        }
    }


    public AssetRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children are added to this view and the returned
        // view is this layout; the lookups below find them there.
        View view = mInflater.inflate(R.layout.item_share_pnl_piechart_label_adapter, this, true);
        iconView = (ImageView) view.findViewById(R.id.icon);
        nameView = (TextView) view.findViewById(R.id.name);
        valueView = (TextView) view.findViewById(R.id.value);
    }
}
