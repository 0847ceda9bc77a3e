/*
 * A popup panel that guides the user while drawing a chart shape: it names the selected drawing
 * tool and shows how many of the tool's points have been placed. setDrawType must be called first.
 * It stores the type, resets progress to 0, sets the title and refreshes the tip. setProgress then
 * only updates the count. The tip joins a localized message, formatted with the type's point
 * count, and a "(placed/total)" suffix.
 */
package com.ixlatix.mvp.ui.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.jalvitra.klinechart.entity.DrawType;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.client.R;

import app.util.UiUtils;

public class DrawGuid extends ConstraintLayout {
    private TextView titleView;
    private TextView tipView;

    private DrawType drawType;
    private int progress = 0;

    public DrawGuid(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawGuid(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Minimum width is 280 dp, with 15 dp of padding on the left and right and none on the top
        // and bottom.
        setMinWidth(UiUtils.dpToPx(context,280));
        setPadding(UiUtils.dpToPx(context,15), 0, UiUtils.dpToPx(context,15), 0);
        setBackgroundResource(UiUtils.getThemeAttrResourceIdAlt(context, com.ixlatix.client.R.attr.chartGuidPopupBackground));
        // Inflated with attachToRoot true, so the layout's children become children of this view
        // and are found through it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_draw_guid, this, true);
        titleView = view.findViewById(R.id.tv_name);
        tipView = view.findViewById(R.id.tv_value);
    }

    /**
     * 获取绘图类型
     */
    private String describeDrawType(DrawType drawType) {
        // Types not listed map to an empty title; the two wave types use keys without the
        // "_selected" suffix.
        switch (drawType) {
            case TREND_LINE: {
                return ResourceStrings.getString("ob_chart_draw_type_trend_line_selected");
            }
            case HORIZONTAL_LINE: {
                return ResourceStrings.getString("ob_chart_draw_type_horizontal_line_selected");
            }
            case RAY: {
                return ResourceStrings.getString("ob_chart_draw_type_ray_selected");
            }
            case VERTICAL_LINE: {
                return ResourceStrings.getString("ob_chart_draw_type_vertical_line_selected");
            }
            case PRICE_LINE: {
                return ResourceStrings.getString("ob_chart_draw_type_price_line_selected");
            }
            case PARALLEL: {
                return ResourceStrings.getString("ob_chart_draw_type_parallel_selected");
            }
            case RECTANGLE: {
                return ResourceStrings.getString("ob_chart_draw_type_rectangle_selected");
            }
            case PARALLELOGRAM: {
                return ResourceStrings.getString("ob_chart_draw_type_parallelogram_selected");
            }
            case FIBONACCI: {
                return ResourceStrings.getString("ob_chart_draw_type_fibonacci_selected");
            }
            case THREE_WAVES:{
                return ResourceStrings.getString("ob_chart_draw_type_three_waves");
            }
            case FIVE_WAVES:{
                return ResourceStrings.getString("ob_chart_draw_type_five_waves");
            }
            default: {
                return "";
            }
        }
    }

    /**
     * Reads drawType, so it needs a prior setDrawType. For a type with 2 points and progress 1,
     * the tip is the formatted message followed by "(1/2)".
     */
    private void updateTipText(){
        String format = ResourceStrings.formatString("ob_chart_drawing_guid_tips", drawType.getPointSize());
        String tip = TextUtil.concat(format,"(", String.valueOf(progress), "/", String.valueOf(drawType.getPointSize()), ")");
        tipView.setText(tip);
    }

    public void setDrawType(DrawType type){
        drawType = type;
        // The count restarts at 0 so a newly chosen tool shows "(0/N)".
        progress = 0;
        String title = describeDrawType(type);
        titleView.setText(title);
        updateTipText();
    }

    /**
     * The value is shown as given, with no clamping to the type's point count.
     */
    public void setProgress(int current){
        progress = current;
        updateTipText();

    }

}
