/*
 * A side toolbar for chart drawing that turns taps into calls on one DrawToolbarListener and keeps
 * its own icons tinted to match. Line, shape and wave tools each open a popup of variants; the
 * chosen DrawType is stored in drawType, and refreshToolState repaints every tool from it, also
 * swapping the group's icon to the chosen variant. Magnet, lock and show-draw are local toggles
 * that report their new value. Call observeLayout after the view is attached: it shows a one-time
 * tooltip beside the lock icon and sets up the scroll indicators once the scroll view has been
 * laid out.
 */
package com.ixlatix.mvp.ui.widget.chart;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.jalvitra.klinechart.entity.DrawType;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvvm.kline.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import popup.PopupHelper;

import app.util.UiUtils;
import app.theme.ThemeColors;

public class DrawToolbar extends ConstraintLayout {

    // =====================================================
    // Fields
    // =====================================================

    private ImageView magnetIcon;
    private ImageView fibonacciButton;
    private ImageView showDrawIcon;
    private ImageView lockIcon;
    private ImageView clearButton;
    private ImageView hideButton;
    private ImageView removeButton;

    /**
     * Starts off; each tap flips it and sends the new value to the listener.
     */
    private boolean magnetOn = false;
    private boolean showDraw = true;     // ✅ Show Draw 默认开启
    private boolean lockOn = false;

    /**
     * Optional; every callback checks for null, so taps before setToolbarClickListener change only
     * local state and tints.
     */
    private DrawToolbarListener listener;
    /**
     * The currently selected tool, or null when none is selected. Popup picks and the Fibonacci
     * button set it, reset clears it, and refreshToolState reads it to choose which group is
     * highlighted.
     */
    private DrawType drawType;

    /**
     * Holds the one-time tooltip while it is showing; dismissTooltip sets it back to null.
     */
    private PopupHelper tooltip;

    // =====================================================
    // Constructor
    // =====================================================

    public DrawToolbar(Context context, @Nullable AttributeSet attrs) {
        // Delegates with a default style attribute of 0, so both constructors go through the same
        // inflation and wiring.
        this(context, attrs, 0);
    }

    public DrawToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout to this ConstraintLayout, so root is this view
        // and the lookups below search its children.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_kchart_drawing_selector, this, true);

        this.trendLineButton = root.findViewById(R.id.item_chart_draw_position_line_tv);
        this.rectangleButton = root.findViewById(R.id.item_chart_draw_position_shape_tv);
        this.threeWavesButton = root.findViewById(R.id.item_chart_draw_position_wave_tv);
        this.fiveWavesButton = root.findViewById(R.id.item_chart_draw_position_wave_five_tv);
        magnetIcon = root.findViewById(R.id.item_chart_draw_position_magnet_iv);
        fibonacciButton = root.findViewById(R.id.item_chart_draw_position_fibonacci_iv);
        lockIcon = root.findViewById(R.id.item_chart_draw_position_lock_iv);
        showDrawIcon = root.findViewById(R.id.item_chart_draw_position_show_draw_iv);
        clearButton = root.findViewById(R.id.item_chart_draw_position_clear_iv);
        hideButton = root.findViewById(R.id.item_chart_draw_position_hide_iv);
        removeButton = root.findViewById(R.id.item_chart_draw_position_delete_iv);
        trendLineIcon = root.findViewById(R.id.item_chart_draw_position_line_icon_iv);
        rectangleIcon = root.findViewById(R.id.item_chart_draw_position_shape_icon_iv);
        // Both the group button and its arrow icon open the same popup, so either view works as a
        // tap target.
        View.OnClickListener lineClick = v -> showLinePopup();
        trendLineButton.setOnClickListener(lineClick);
        trendLineIcon.setOnClickListener(lineClick);

        View.OnClickListener shapeClick = v -> showShapePopup();
        rectangleButton.setOnClickListener(shapeClick);
        rectangleIcon.setOnClickListener(shapeClick);

        // The three-wave and five-wave views open the same popup, and the five-wave view also
        // serves as the arrow that showPopup rotates.
        View.OnClickListener waveClick = v -> showWavePopup();
        threeWavesButton.setOnClickListener(waveClick);
        fiveWavesButton.setOnClickListener(waveClick);

        magnetIcon.setOnClickListener(this::onMagnetClick);
        fibonacciButton.setOnClickListener(this::onFibonacciClick);
        showDrawIcon.setOnClickListener(this::onShowDrawClick);
        lockIcon.setOnClickListener(this::onLockClick);
        clearButton.setOnClickListener(this::onClearClick);
        hideButton.setOnClickListener(this::onHideClick);
        removeButton.setOnClickListener(this::onRemoveClick);

        // 初始化滚动指示器
        this.scrollView = root.findViewById(R.id.item_chart_draw_scroll_view);
        // These indicators stay as the layout sets them until observeLayout runs
        // updateScrollIndicators.
        this.topIndicator = root.findViewById(R.id.tv_scroll_top_h);
        this.bottomIndicator = root.findViewById(R.id.tv_scroll_bottom_h);
    }

    // =====================================================
    // Listener
    // =====================================================

    public void setToolbarClickListener(DrawToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the state and icon without notifying the listener, so the caller can sync the
     * toolbar with an outside value without a callback echo.
     */
    public void setShowDraw(boolean flag) {
        showDraw = flag;
        updateShowDrawIcon();
    }

    // =====================================================
    // Button actions
    // =====================================================

    private void onMagnetClick(View v) {
        // The listener gets the new value before the icon is repainted.
        magnetOn = !magnetOn;
        if (listener != null) listener.onMagnetChanged(magnetOn);
        updateMagnetTint();
    }

    private void onFibonacciClick(View v) {
        // Fibonacci has no popup, so it is selected straight away and the repaint happens before
        // the listener hears of it.
        drawType = DrawType.FIBONACCI;
        refreshToolState();
        if (listener != null) listener.onDrawTypeSelected(DrawType.FIBONACCI);
    }

    private void onShowDrawClick(View v) {
        // Unlike magnet and lock, the icon is repainted before the listener is notified.
        showDraw = !showDraw;
        updateShowDrawIcon();
        if (listener != null) listener.onShowDrawChanged(showDraw);
    }

    private void onLockClick(View v) {
        // Lock tinting is done inline, with the same primary-when-on and secondary-when-off rule
        // as updateMagnetTint.
        lockOn = !lockOn;
        if (listener != null) listener.onLockChanged(lockOn);
        lockIcon.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(),
                lockOn ? com.ixlatix.client.R.attr.textPrimary : com.ixlatix.client.R.attr.textSecondary));
    }

    private void onClearClick(View v) {
        if (listener != null) listener.onClear();
    }

    private void onHideClick(View v) {
        if (listener != null) listener.onHide();
    }

    private void onRemoveClick(View v) {
        if (listener != null) listener.onRemove();
    }

    // =====================================================
    // UI Update Helpers
    // =====================================================

    private void updateMagnetTint() {
        magnetIcon.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(),
                magnetOn ? com.ixlatix.client.R.attr.textPrimary : com.ixlatix.client.R.attr.textSecondary));
    }

    private void refreshToolState() {
        // Every tool is first tinted with the unselected colour. The branch below then re-tints
        // only the group that matches drawType, so at most one group looks selected.
        trendLineButton.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textSecondary));//设置默认不被选中状态
        rectangleButton.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textSecondary));
        threeWavesButton.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textSecondary));
        trendLineIcon.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textSecondary));
        rectangleIcon.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textSecondary));
        fiveWavesButton.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textSecondary));
        fibonacciButton.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textSecondary));
        // With no selection, every tool stays unselected and the group icons keep whatever image
        // they last had.
        if (drawType == null) return;
        if (DrawType.FIBONACCI == drawType) {
            resetFibonacciTint();
        } else if (DrawType.RECTANGLE == drawType || DrawType.PARALLELOGRAM == drawType) {
            rectangleButton.setImageResource(shapeIcon(drawType));
            resetRectangleTint();
        } else if (DrawType.THREE_WAVES == drawType || DrawType.FIVE_WAVES == drawType) {
            threeWavesButton.setImageResource(waveIcon(drawType));
            resetWaveTint();
        } else {
            // Any type not caught above, TREND_LINE included, belongs to the line group. For
            // example, RAY sets the line button to the ray drawable and highlights that group.
            trendLineButton.setImageResource(lineIcon(drawType));
            resetLineTint();
        }

    }

    private void updateShowDrawIcon() {
        // The colour logic is the reverse of the other toggles: the show image gets the secondary
        // tint, while the hide image gets the primary tint so the hidden state stands out.
        showDrawIcon.setImageResource(showDraw ?
                R.drawable.kchart_draw_show :
                R.drawable.kchart_draw_hide);

        showDrawIcon.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(),
                showDraw ? com.ixlatix.client.R.attr.textSecondary : com.ixlatix.client.R.attr.textPrimary));
    }

    public void reset() {
        // Clears the selection and puts each group back to its first variant's image before
        // repainting, so all tools end up unselected.
        this.drawType = null;
        trendLineButton.setImageResource(lineIcon(DrawType.TREND_LINE));
        rectangleButton.setImageResource(shapeIcon(DrawType.RECTANGLE));
        threeWavesButton.setImageResource(waveIcon(DrawType.THREE_WAVES));
        refreshToolState();
    }

    private int lineIcon(DrawType type) {
        // Maps each line variant to its drawable. Any other type, TREND_LINE included, falls
        // through to the trend-line image.
        if (type == DrawType.HORIZONTAL_LINE) {
            return R.drawable.kchart_draw_horizontal_line;
        } else if (type == DrawType.RAY) {
            return R.drawable.kchart_draw_ray_line;
        } else if (type == DrawType.VERTICAL_LINE) {
            return R.drawable.kchart_draw_vertical_line;
        } else if (type == DrawType.PRICE_LINE) {
            return R.drawable.kchart_draw_price_line;
        } else if (type == DrawType.PARALLEL) {
            return R.drawable.kchart_draw_parallel;
        }
        return R.drawable.kchart_trend_line;
    }

    private int shapeIcon(DrawType type) {
        // PARALLELOGRAM gets its own image, and every other type shows the rectangle.
        if (type == DrawType.PARALLELOGRAM) {
            return R.drawable.kchart_draw_parallelogram;
        } else {
            return R.drawable.kchart_draw_rectangle;
        }
    }

    private int waveIcon(DrawType type) {
        // FIVE_WAVES gets its own image, and every other type shows the three-wave image.
        if (type == DrawType.FIVE_WAVES) {
            return R.drawable.kchart_draw_five_waves;
        }
        return R.drawable.kchart_draw_waves;
    }

    private void showLinePopup() {
        // The group is highlighted while its popup is open. If the popup closes without a pick,
        // the dismiss handler's refreshToolState puts the tints back according to drawType.
        resetLineTint();
        List<DrawTypeView.DrawTypeItem> items = new ArrayList<>();
        items.add(new DrawTypeView.DrawTypeItem(R.drawable.kchart_trend_line,
                ResourceStrings.getString("ob_chart_draw_type_trend_line"),
                DrawType.TREND_LINE));

        items.add(new DrawTypeView.DrawTypeItem(R.drawable.kchart_draw_horizontal_line,
                ResourceStrings.getString("ob_chart_draw_type_horizontal_line"),
                DrawType.HORIZONTAL_LINE));

        items.add(new DrawTypeView.DrawTypeItem(R.drawable.kchart_draw_ray_line,
                ResourceStrings.getString("ob_chart_draw_type_ray"),
                DrawType.RAY));

        items.add(new DrawTypeView.DrawTypeItem(R.drawable.kchart_draw_vertical_line,
                ResourceStrings.getString("ob_chart_draw_type_vertical_line"),
                DrawType.VERTICAL_LINE));

        items.add(new DrawTypeView.DrawTypeItem(R.drawable.kchart_draw_price_line,
                ResourceStrings.getString("ob_chart_draw_type_price_line"),
                DrawType.PRICE_LINE));

        items.add(new DrawTypeView.DrawTypeItem(R.drawable.kchart_draw_parallel,
                ResourceStrings.getString("ob_chart_draw_type_parallel"),
                DrawType.PARALLEL));

        // The item order here sets the index that the popup's click callback passes back to
        // showPopup.
        showPopup(trendLineButton, trendLineIcon, items);
    }

    private void showShapePopup() {
        resetRectangleTint();
        List<DrawTypeView.DrawTypeItem> items = new ArrayList<>();

        items.add(new DrawTypeView.DrawTypeItem(R.drawable.kchart_draw_rectangle,
                ResourceStrings.getString("ob_chart_draw_type_rectangle"),
                DrawType.RECTANGLE));

        items.add(new DrawTypeView.DrawTypeItem(R.drawable.kchart_draw_parallelogram,
                ResourceStrings.getString("ob_chart_draw_type_parallelogram"),
                DrawType.PARALLELOGRAM));

        // The shape popup lists two variants, in the same order as the items list.
        showPopup(rectangleButton, rectangleIcon, items);
    }

    private void showWavePopup() {
        resetWaveTint();
        List<DrawTypeView.DrawTypeItem> items = new ArrayList<>();

        items.add(new DrawTypeView.DrawTypeItem(R.drawable.kchart_draw_waves,
                ResourceStrings.getString("ob_chart_draw_type_three_waves"),
                DrawType.THREE_WAVES));

        items.add(new DrawTypeView.DrawTypeItem(R.drawable.kchart_draw_five_waves,
                ResourceStrings.getString("ob_chart_draw_type_five_waves"),
                DrawType.FIVE_WAVES));

        // The five-wave view is passed as the arrow, so it rotates while the wave popup is open.
        showPopup(threeWavesButton, fiveWavesButton, items);
    }

    private void resetWaveTint() {
        // Each group button and its icon are tinted together so they look selected as one unit.
        threeWavesButton.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textPrimary));//设置默认被选中状态
        fiveWavesButton.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textPrimary));
    }

    private void resetLineTint() {
        trendLineButton.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textPrimary));//设置默认被选中状态
        trendLineIcon.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textPrimary));
    }


    private void resetRectangleTint() {
        rectangleButton.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textPrimary));//设置默认被选中状态
        rectangleIcon.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textPrimary));
    }

    private void resetFibonacciTint() {
        // Fibonacci is a single view with no companion icon to tint.
        fibonacciButton.getDrawable().mutate().setTint(ThemeColors.getColor(getContext(), com.ixlatix.client.R.attr.textPrimary));//设置默认被选中状态
    }

    private void showPopup(View toolButton, ImageView rightArrow, List<DrawTypeView.DrawTypeItem> items) {
        // 弹窗相对于 DrawToolbar 右边缘的偏移 (dp)
        float offsetFromRightPx = (float) 50;
        // 箭头开始旋转
        onArrowRotateStart(rightArrow);

        // The popup is built anew on each open and told the current drawType, so it can mark the
        // active variant.
        DrawTypeView popup = new DrawTypeView(this, items);
        popup.setDrawType(drawType);
        // The index points into the same items list the popup was built from. For example, index 2
        // in the line popup selects RAY.
        popup.setOnItemClickListener(index -> {
            // The popup is dismissed first, and the selection and tints are updated after that.
            // The listener is called last, so it sees the toolbar already showing the new tool.
            popup.dismiss();
            DrawTypeView.DrawTypeItem item = items.get(index);
            this.drawType = item.getDrawType();
            refreshToolState();

            if (listener != null) {
                listener.onDrawTypeSelected(item.getDrawType());
            }
        });

        // set onDismiss listener when popupWindow dismiss
        popup.getPopupWindow().getPopupWindow().setOnDismissListener(() -> {
            // Runs on every close, whether an item was picked or not. It repaints from drawType
            // and turns the arrow back.
            refreshToolState();

            // 旋转箭头 ^ 展开
            onArrowRotateEnd(rightArrow);
        });

        // Only the vertical window position of the tool button is used. The popup is placed at
        // that y from the top, and 50 dp converted to pixels in from this view's end edge.
        int[] location = new int[2];
        toolButton.getLocationInWindow(location);
        int viewY = location[1];
        popup.getPopupWindow().show(this, Gravity.TOP | Gravity.END, UiUtils.dpToPx(getContext(), offsetFromRightPx), viewY);
    }

    /**
     * 箭头开始旋转
     */
    private void onArrowRotateStart(ImageView rightArrow) {
        // A duration of 0 makes this an instant flip to 180 degrees, not a visible animation.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(rightArrow, "rotation", 180f);
        rotation.setDuration(0);
        rotation.start();
    }

    /**
     * 箭头结束旋转
     */
    private void onArrowRotateEnd(ImageView rightArrow) {
        // end rotate
        ObjectAnimator rotation = ObjectAnimator.ofFloat(rightArrow, "rotation", 0f);
        // An instant turn back to 0 degrees, the resting position after the popup closes.
        rotation.setDuration(0);
        rotation.start();
    }

    // =====================================================
    // Observe layout
    // =====================================================

    public void observeLayout() {
        // The listener removes itself on its first layout pass, so the tooltip is scheduled only
        // once per observeLayout call. The scroll check below is posted so it runs after the
        // scroll view has real sizes.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The 200 ms delay is posted on the lock icon, so the tooltip is measured against
                // a laid-out anchor.
                lockIcon.postDelayed(() -> showTooltip(), 200);
            }

            private void showTooltip() {
                // The tooltip is anchored to the lock icon.
                if (lockIcon != null) {
                    showNewToolTip(lockIcon);
                }
            }
        });
        //画线Toolbar 添加滚动监听器
        scrollView.post(this::updateScrollIndicators);
    }

    // =====================================================
    // Tooltip
    // =====================================================

    private void showNewToolTip(View anchor) {
        // check an option of SP, if showed, do not show
        if (CacheManager.getInstance().getBoolean("sf_boolean_k_line_drawing_show_new_tools_tips_popup", false)) {
            // A persisted flag limits the tooltip to one showing per install. The flag is written
            // before the popup is built, so a failed show is not retried.
            return;
        }
        // check whether it is showing
        if (tooltip != null && tooltip.getPopupWindow() != null && tooltip.getPopupWindow().isShowing()) {
            // Stops a second popup from stacking on one that is still visible.
            return;
        }
        // do not show it next time
        CacheManager.getInstance().putBoolean("sf_boolean_k_line_drawing_show_new_tools_tips_popup", true);
        // show it
        View tip = LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_new_indicator_popup, null);
        ((TextView) tip.findViewById(R.id.item_chart_draw_new_tips_tv)).setText(ResourceStrings.getString("ob_chart_draw_new_tool"));
        // Measuring with UNSPECIFIED gives the tooltip's natural height, which is needed to center
        // it before it is shown.
        tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // get target view's position
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // calculate tooltip position
        int y = location[1] + anchor.getHeight() / 2 - tip.getMeasuredHeight() / 2;
        // The vertical position centers the tooltip on the anchor. For example, an anchor top of
        // 400, anchor height 40 and tip height 30 give 400 + 20 - 15 = 405. The horizontal offset
        // is a dimension resource, used as the distance from this view's end edge.
        int x = (int) anchor.getResources().getDimension(2131165488);
        tooltip = new PopupHelper.PopupBuilder(anchor.getContext()).setContentView(tip).setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(false).setOutsideTouchable(false).build().show(this, Gravity.TOP | Gravity.END, x, y);
        // auto dismiss after 2s
        anchor.postDelayed(this::dismissTooltip, 2000);
    }

    /**
     * Run by the 2000 ms timer set in showNewToolTip. The null check makes a second call harmless.
     */
    private void dismissTooltip() {
        if (tooltip != null) {
            tooltip.dismiss();
            tooltip = null;
        }
    }

    // =====================================================
    // Interface
    // =====================================================

    public interface DrawToolbarListener {
        /**
         * Each method matches one toolbar control. Toggle callbacks carry the new state, and
         * onDrawTypeSelected carries the variant picked from a popup or the Fibonacci button.
         */
        void onDrawTypeSelected(DrawType type);

        void onMagnetChanged(boolean on);

        void onShowDrawChanged(boolean show);

        void onLockChanged(boolean lock);

        void onClear();

        void onHide();

        void onRemove();
    }


    /**
     * Only the first child is compared, so the scroll view is expected to hold a single content
     * child.
     */
    private boolean isScrollable(ScrollView scrollView) {
        View child = scrollView.getChildAt(0);
        // For example, content 600 px tall in a 400 px view returns true. Equal heights count as
        // not scrollable.
        return child.getHeight() > scrollView.getHeight();
    }


    /**
     * These fields are read in the constructor above. That works because Java fields exist before
     * any constructor body runs, whatever their order in the source.
     */
    private ObservableScrollView scrollView;
    private View topIndicator;
    private View bottomIndicator;
    private ImageView trendLineButton;
    private ImageView rectangleButton;
    private AppCompatImageView threeWavesButton;
    private AppCompatImageView fiveWavesButton;
    private ImageView trendLineIcon;
    private ImageView rectangleIcon;

    /**
     * Sets the starting state for a scroll view resting at the top: no top indicator and a visible
     * bottom indicator. The callbacks below then keep the indicators in step with the scroll
     * position.
     */
    private void bindScrollListener() {
        topIndicator.setVisibility(View.GONE);
        bottomIndicator.setVisibility(View.VISIBLE);

        scrollView.setOnScrollChangeListener(new ObservableScrollView.OnScrollChangeListener() {
            @Override
            public void onReachBottom() {
                // At the bottom, only the top indicator shows, pointing back to the content above.
                topIndicator.setVisibility(View.VISIBLE);
                bottomIndicator.setVisibility(View.GONE);
            }

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollToTop() {
                // At the top, only the bottom indicator shows.
                topIndicator.setVisibility(View.GONE);
                bottomIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLeaveBottom() {
                // Between the two ends, both indicators show, because content lies in both
                // directions.
                topIndicator.setVisibility(View.VISIBLE);
                bottomIndicator.setVisibility(View.VISIBLE);
            }
        });
    }

    private void updateScrollIndicators() {
        // Scroll callbacks are bound only when the content overflows. Otherwise both indicators
        // are hidden and stay hidden, since no listener is attached.
        if (isScrollable(scrollView)) {
            bindScrollListener();
        } else {
            topIndicator.setVisibility(View.GONE);
            bottomIndicator.setVisibility(View.GONE);
        }
    }
}
