/*
 * Row of check boxes that select sub-chart indicators. The selected set is held by the
 * KChartIndicatorManager singleton, not by the boxes. The constructor inflates a vertical or
 * horizontal layout and collects the eleven boxes, then syncs them from the manager. Each user
 * toggle updates the manager, tells the IndicatorChangeListener and syncs all boxes again.
 * refreshCheckStates detaches the change listener while it sets states, so syncing never counts as
 * a user toggle.
 */
package com.ixlatix.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.utils.KChartIndicatorManager;
import com.ixlatix.client.R;

import java.util.ArrayList;
import java.util.List;

public class SubChartSelectView extends FrameLayout {

    public interface IndicatorChangeListener {
        void onIndicatorChanged(String indicatorName, boolean selected);
    }

    private IndicatorChangeListener listener;
    /**
     * The boxes are kept in layout-independent order. refreshCheckStates iterates this list, so
     * every box must be added here to stay in sync.
     */
    List<CheckBox> checkBoxes = new ArrayList<>();

    public SubChartSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubChartSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SubChartSelectView);
        // The first styleable entry decides the layout. When it is true, the vertical layout is
        // inflated.
        boolean hiddenScroll = a.getBoolean(0, false);
        a.recycle();
        inflateCheckBoxes(context, hiddenScroll);
    }

    /**
     * The manager is updated before the listener runs, so the listener already sees the new
     * selection. The refresh at the end makes every box match whatever the manager now reports,
     * including changes it made to other indicators.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            String indicatorName = nameForId(buttonView.getId());
            KChartIndicatorManager.getInstance().setSubChartSelected(indicatorName, isChecked);
            if (listener != null) {
                listener.onIndicatorChanged(indicatorName, isChecked);
            }
            refreshCheckStates();
        }
    };

    /**
     * Both layouts must define all eleven indicator ids. Otherwise findViewById returns null and
     * that null would be stored in checkBoxes.
     */
    private void inflateCheckBoxes(Context context, boolean isLandscape) {
        View view = null;
        if (isLandscape) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_sub_chart_select_vertical, this, true);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_sub_chart_select, this, true);
        }

        CheckBox volCheckBox = view.findViewById(R.id.indicator_vol);
        CheckBox macdCheckBox = view.findViewById(R.id.indicator_macd);
        CheckBox kdjCheckBox = view.findViewById(R.id.indicator_kdj);
        CheckBox rsiCheckBox = view.findViewById(R.id.indicator_rsi);
        CheckBox wrCheckBox = view.findViewById(R.id.indicator_wr);
        CheckBox obvCheckBox = view.findViewById(R.id.indicator_obv);
        CheckBox rocCheckBox = view.findViewById(R.id.indicator_roc);
        CheckBox cciCheckBox = view.findViewById(R.id.indicator_cci);
        CheckBox stochRsiCheckBox = view.findViewById(R.id.indicator_stoch_rsi);
        CheckBox dmiCheckBox = view.findViewById(R.id.indicator_dmi);
        CheckBox trixCheckBox = view.findViewById(R.id.indicator_trix);

        checkBoxes.add(volCheckBox);
        checkBoxes.add(macdCheckBox);
        checkBoxes.add(kdjCheckBox);
        checkBoxes.add(rsiCheckBox);
        checkBoxes.add(wrCheckBox);
        checkBoxes.add(obvCheckBox);
        checkBoxes.add(rocCheckBox);
        checkBoxes.add(cciCheckBox);
        checkBoxes.add(stochRsiCheckBox);
        checkBoxes.add(dmiCheckBox);
        checkBoxes.add(trixCheckBox);

        refreshCheckStates();
    }

    /**
     * These names are the keys shared with KChartIndicatorManager. An unknown id maps to the empty
     * string.
     */
    private String nameForId(int id) {
        switch (id) {
            case R.id.indicator_cci: return "CCI";
            case R.id.indicator_dmi: return "DMI";
            case R.id.indicator_kdj: return "KDJ";
            case R.id.indicator_macd: return "MACD";
            case R.id.indicator_obv: return "OBV";
            case R.id.indicator_roc: return "ROC";
            case R.id.indicator_rsi: return "RSI";
            case R.id.indicator_stoch_rsi: return "StochRSI";
            case R.id.indicator_trix: return "TRIX";
            case R.id.indicator_vol: return "VOL";
            case R.id.indicator_wr: return "WR";
            default: return "";
        }
    }

    public void refreshCheckStates() {
        java.util.List<String> selected = KChartIndicatorManager.getInstance().getSubChartNames();
        for (CheckBox cb : checkBoxes) {
            String name = nameForId(cb.getId());
            // Without this detach, setChecked would fire checkedChangeListener. That would write
            // the state back to the manager and call refreshCheckStates again from inside this
            // loop.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(selected.contains(name));
            cb.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    /**
     * This is only called for user toggles, not for the syncs done by refreshCheckStates.
     */
    public void setOnChangeListener(IndicatorChangeListener l) {
        this.listener = l;
    }
}
