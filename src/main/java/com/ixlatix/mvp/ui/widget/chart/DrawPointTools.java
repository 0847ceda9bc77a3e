/*
 * Implements a draggable horizontal toolbar for editing one chart drawing. It shows the drawing's
 * current color, line width, line style and lock state, and lets the user change each one. Tapping
 * the color, width or style button builds a new popup of choices, placed above or below that
 * button; picking a choice updates the toolbar's own preview, dismisses the popup and reports the
 * value through PointToolsListener. The lock and delete buttons report straight to the listener.
 * setDrawingBean loads an existing drawing's values into the previews without notifying the
 * listener.
 */
package com.ixlatix.mvp.ui.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import app.common.util.ContractUiUtils;

import com.github.jalvitra.klinechart.entity.ChartPoint;
import com.github.jalvitra.klinechart.entity.DrawingBean;
import com.google.android.exoplayer2.R;
import com.ixlatix.utilslib.AppLifecycleTracker;
import com.ixlatix.uicomponents.widget.DashLineHView;

import app.util.UiUtils;

import popup.PopupHelper;

import app.log.AppLog;

public class DrawPointTools extends LinearLayout {

    /**
     * Callbacks fired only by user picks in this toolbar; programmatic setters such as
     * setDrawingBean and setLocked never call them.
     */
    public interface PointToolsListener {
        /**
         * Receives the same color string that was just parsed with Color.parseColor to tint the
         * preview.
         */
        void onColorChanged(String color);

        void onWidthChanged(float width);

        void onStyleChanged(ChartPoint.LineStyle style);

        void onLockChanged(boolean locked);

        void onDelete();
    }

    /**
     * The three buttons that open popups; each one is also the anchor its popup is positioned
     * against.
     */
    private View colorButton;
    private View widthButton;
    private View styleButton;

    /**
     * Previews that mirror the current choice: colorPreview is tinted, pointLine's height shows
     * the width and dashLine's dash pattern shows the style.
     */
    private ImageView colorPreview;
    private View pointLine;
    private DashLineHView dashLine;

    /**
     * Arrow or state icons; setIconActive highlights and rotates the first three while their popup
     * is open.
     */
    private ImageView colorIcon;
    private ImageView widthIcon;
    private ImageView styleIcon;
    private ImageView lockIcon;
    private ImageView deleteIcon;

    private PointToolsListener listener;
    /**
     * Current lock state, toggled by onLockClick and overwritten by setLocked or setDrawingBean.
     */
    private boolean locked = false;

    /**
     * Raw screen coordinates of the previous touch event, so each ACTION_MOVE can move the bar by
     * the finger's delta.
     */
    private float lastTouchX;
    private float lastTouchY;

    /**
     * Bounds and margin used to clamp dragging, captured once in the constructor; the height comes
     * from the top activity's content area rather than the full display.
     */
    private final int screenWidth;
    private final int screenHeight;
    private final int edgeMargin;



    public DrawPointTools(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: setAttr styles this layout, initViews inflates the children and looks
     * them up, and bindClicks needs those child fields to be non-null.
     */
    public DrawPointTools(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = UiUtils.getContentHeight(AppLifecycleTracker.getTopActivity());
        edgeMargin = UiUtils.dpToPx(context,15);
        setAttr(context);
        initViews(context);
        bindClicks();
    }

    /**
     * Keeps the left edge between edgeMargin and screenWidth minus the bar width minus edgeMargin.
     * Example: screenWidth 1080, measured width 400, edgeMargin 45 gives maxX 635, so x 700
     * becomes 635 and x 20 becomes 45. The lower bound is checked first.
     */
    private float clampX(float x) {
        if (x < edgeMargin) return edgeMargin;
        float maxX = screenWidth - getMeasuredWidth() - edgeMargin;
        return Math.min(x, maxX);
    }

    /**
     * Same rule as clampX applied vertically, using screenHeight and the measured height.
     */
    private float clampY(float y) {
        if (y < edgeMargin) return edgeMargin;
        float maxY = screenHeight - getMeasuredHeight() - edgeMargin;
        return Math.min(y, maxY);
    }

    /**
     * Returns true for every event so the bar consumes ACTION_DOWN and keeps receiving the MOVE
     * events of the same gesture. Raw coordinates are used because the view moves under the
     * finger, which would distort view-relative deltas.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float eventX = event.getRawX();
        float eventY = event.getRawY();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                lastTouchX = eventX;
                lastTouchY = eventY;
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = eventX - lastTouchX;
                float dy = eventY - lastTouchY;

                // getX and getY include any translation already applied, so adding the delta
                // continues from where the last move left the bar.
                float newX = getX() + dx;
                float newY = getY() + dy;

                // keep the toolbar inside the screen, edgeMargin away from its edges
                newX = clampX(newX);
                newY = clampY(newY);

                setX(newX);
                setY(newY);

                AppLog.tag("DrawPointTools").log("curX = " + newX);
                AppLog.tag("DrawPointTools").log("curY = " + newY);

                // The stored point is updated after each move, so the next delta is measured from
                // this event and not from the first ACTION_DOWN.
                lastTouchX = eventX;
                lastTouchY = eventY;
                break;
        }

        return true;
    }


    /**
     * While continuous drawing is on, delete and lock are disabled, so their click listeners are
     * not triggered; color, width and style stay usable.
     */
    public void setContinuousDraw(boolean continuousDraw) {
        if (continuousDraw) {
            deleteIcon.setEnabled(false);
            lockIcon.setEnabled(false);
        } else {
            deleteIcon.setEnabled(true);
            lockIcon.setEnabled(true);
        }
    }


    /**
     * A null bean leaves the toolbar unchanged. Color.parseColor throws IllegalArgumentException
     * if the bean's color string cannot be parsed, and that happens before width, style or lock
     * are applied.
     */
    public void setDrawingBean(DrawingBean bean) {
        if (bean == null) return;

        /* ---------- 颜色 ---------- */
        colorPreview.getDrawable().setTint(
                Color.parseColor(bean.getPointColor())
        );

        /* ---------- 宽度 ---------- */
        setPointLineWidth(bean.getLineWidth());

        /* ---------- 线型 ---------- */
        applyLineStyle(dashLine, bean.getLineStyle());

        /* ---------- 锁定 ---------- */
        setLocked(bean.isLocked());
    }

    /**
     * Width is in dp and becomes the preview line's height in pixels. The cast assumes pointLine
     * sits directly inside a LinearLayout.
     */
    private void setPointLineWidth(float width) {
        LayoutParams lp = (LayoutParams) pointLine.getLayoutParams();
        lp.height = UiUtils.dpToPx(getContext(),width);
        pointLine.setLayoutParams(lp);
    }

    /**
     * Changes only the state and the icon; the listener is notified only from onLockClick.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        updateLockIcon();
    }

    /* ---------- 初始化 ---------- */

    private void initViews(Context context) {
        // attachToRoot is true, so the returned root is this toolbar itself and the lookups below
        // search its new children.
        View root = LayoutInflater.from(context)
                .inflate(R.layout.layout_draw_point_tools, this, true);

        // The fixed numeric ids and the R.id constants are looked up the same way; every lookup
        // must succeed, because bindClicks and the popups dereference these fields without null
        // checks.
        colorButton = root.findViewById(2131427884);
        widthButton = root.findViewById(R.id.line_size_item);
        styleButton = root.findViewById(R.id.line_style_item);

        colorPreview = root.findViewById(2131427885);
        pointLine = root.findViewById(R.id.line_size_preview);
        dashLine = root.findViewById(R.id.line_style_preview);

        colorIcon = root.findViewById(2131427886);
        widthIcon = root.findViewById(R.id.line_size_preview_more);
        styleIcon = root.findViewById(R.id.line_style_preview_more);
        lockIcon = root.findViewById(2131428858);
        deleteIcon = root.findViewById(2131428783);

        // mutate() gives this drawable its own state, so later tints change only this preview and
        // not other users of the same resource. The defaults COLOR_1 and STYLE_3 are also the
        // fallback choices in onColorSelected and onStyleSelected; no default width is applied
        // here.
        colorPreview.getDrawable().mutate().setTint(
                Color.parseColor(ChartPoint.Color.COLOR_1.getColor())
        );
        applyLineStyle(dashLine, ChartPoint.LineStyle.STYLE_3);
    }

    private void setAttr(Context context) {
        // The background comes from a theme attribute, so it follows the current theme.
        setBackgroundResource(UiUtils.getThemeAttrResourceIdAlt(context, com.ixlatix.client.R.attr.chartDrawToolsPopupBackground));
        setGravity(Gravity.CENTER);
        int padding = UiUtils.dpToPx(context,2);
        setPadding(padding,0,padding,0);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    private void bindClicks() {
        colorButton.setOnClickListener(this::onColorClick);
        widthButton.setOnClickListener(this::onWidthClick);
        styleButton.setOnClickListener(this::onStyleClick);
        lockIcon.setOnClickListener(this::onLockClick);
        deleteIcon.setOnClickListener(this::onDeleteClick);
    }

    /* ---------- 点击事件 ---------- */

    private void onColorClick(View v) {
        showColorPopup(colorButton);
    }

    private void onWidthClick(View v) {
        showWidthPopup(widthButton);
    }

    private void onStyleClick(View v) {
        showStylePopup(styleButton);
    }

    /**
     * The new state is applied before the listener runs, so onLockChanged receives the flipped
     * value.
     */
    private void onLockClick(View v) {
        setLocked(!locked);
        if (listener != null) {
            listener.onLockChanged(locked);
        }
    }

    private void onDeleteClick(View v) {
        if (listener != null) {
            listener.onDelete();
        }
    }

    /* ---------- PopupWindow ---------- */

    private void showColorPopup(View anchor) {

        // The size is converted from dp to pixels here and passed both to the popup builder and to
        // positionPopup, which needs the height to decide above or below.
        int popupW = UiUtils.dpToPx(anchor.getContext(), 108);
        int popupH = UiUtils.dpToPx(anchor.getContext(), 78);

        View content = LayoutInflater.from(anchor.getContext())
                .inflate(R.layout.layout_draw_point_color_select, null);

        // A new popup and content view are built on every tap, so nothing from an earlier popup is
        // reused.
        PopupHelper popup = new PopupHelper.PopupBuilder(anchor.getContext())
                .setContentView(content)
                .setSize(popupW, popupH)
                .setOutsideTouchable(true)
                .setTouchIntercept(false)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // Dismissal, whether after a pick or an outside touch, returns the arrow icon
                    // to its inactive look.
                    @Override
                    public void onDismiss() {
                        setIconActive(false, colorIcon);
                    }
                })
                .build();

        setIconActive(true, colorIcon);

        bindColorItems(anchor, content, popup);

        positionPopup(popup, anchor, popupW, popupH);
    }

    /**
     * Looks up views named color0 through colorN-1, one for each ChartPoint.Color, and tints view
     * i with color i. A missing name or a view that is not an ImageView fails at the cast or on
     * the next call.
     */
    private void bindColorItems(View anchor,
                                View content,
                                PopupHelper popup) {

        View.OnClickListener listener = v ->
                onColorSelected(popup, v);

        ChartPoint.Color[] colors = ChartPoint.Color.values();

        for (int i = 0; i < colors.length; i++) {

            // Example: the third enum value pairs with the view named "color2".
            String resName = "color" + i;

            ImageView item = (ImageView) UiUtils.findViewByName(
                    anchor.getContext(),
                    content,
                    resName
            );

            item.getDrawable()
                    .mutate()
                    .setTint(Color.parseColor(colors[i].getColor()));

            item.setOnClickListener(listener);
        }
    }


    /**
     * While this popup is open, the width preview line takes the primary text color; on dismissal
     * it reverts to the secondary color.
     */
    private void showWidthPopup(View anchor) {

        int popupW = UiUtils.dpToPx(anchor.getContext(), 58);
        int popupH = UiUtils.dpToPx(anchor.getContext(), 112);

        View content = LayoutInflater.from(anchor.getContext())
                .inflate(R.layout.layout_draw_point_size_select, null);

        PopupHelper popup = new PopupHelper.PopupBuilder(anchor.getContext())
                .setContentView(content)
                .setSize(popupW, popupH)
                .setOutsideTouchable(true)
                .setTouchIntercept(false)
                .setOnDismissListener(() -> {
                    setIconActive(false, widthIcon);
                    pointLine.setBackgroundColor(
                            UiUtils.getThemeAttrData(anchor.getContext(), com.ixlatix.client.R.attr.textSecondary)
                    );
                })
                .build();

        setIconActive(true, widthIcon);

        pointLine.setBackgroundColor(
                UiUtils.getThemeAttrData(anchor.getContext(), com.ixlatix.client.R.attr.textPrimary)
        );

        bindWidthItems(anchor, content, popup);

        positionPopup(popup, anchor, popupW, popupH);
    }


    private void bindWidthItems(View anchor,
                                View content,
                                PopupHelper popup) {

        View.OnClickListener listener = v ->
                onWidthSelected(popup, v);

        // Exactly four choices, item0 through item3, matching the four branches in
        // onWidthSelected.
        for (int i = 0; i < 4; i++) {

            String resName = "item" + i;

            View item = UiUtils.findViewByName(
                    anchor.getContext(),
                    content,
                    resName
            );

            item.setOnClickListener(listener);
        }
    }


    /**
     * Same pattern as the width popup, but the dashed style preview is recolored and has to be
     * invalidated to redraw.
     */
    private void showStylePopup(View anchor) {

        int popupW = UiUtils.dpToPx(anchor.getContext(), 58);
        int popupH = UiUtils.dpToPx(anchor.getContext(), 112);

        View content = LayoutInflater.from(anchor.getContext())
                .inflate(R.layout.layout_draw_point_style_select, null);

        PopupHelper popup = new PopupHelper.PopupBuilder(anchor.getContext())
                .setContentView(content)
                .setSize(popupW, popupH)
                .setOutsideTouchable(true)
                .setTouchIntercept(false)
                .setOnDismissListener(() -> {
                    setIconActive(false, styleIcon);
                    dashLine.setLineColor(
                            UiUtils.getThemeAttrData(anchor.getContext(), com.ixlatix.client.R.attr.textSecondary)
                    );
                    dashLine.invalidate();
                })
                .build();

        setIconActive(true, styleIcon);

        dashLine.setLineColor(
                UiUtils.getThemeAttrData(
                        anchor.getContext(),
                        com.ixlatix.client.R.attr.textPrimary
                )
        );
        dashLine.invalidate();

        bindStyleItems(anchor, content, popup);

        positionPopup(popup, anchor, popupW, popupH);
    }



    /**
     * Each index i pairs a preview line named "style" + i, drawn with style i, with a clickable
     * row named "item" + i.
     */
    private void bindStyleItems(View anchor,
                                View content,
                                PopupHelper popup) {

        View.OnClickListener listener = v ->
                onStyleSelected(popup, v);

        ChartPoint.LineStyle[] styles = ChartPoint.LineStyle.values();

        for (int i = 0; i < styles.length; i++) {

            String styleName = "style" + i;
            String itemName = "item" + i;

            DashLineHView styleLine = (DashLineHView)
                    UiUtils.findViewByName(
                            anchor.getContext(),
                            content,
                            styleName
                    );

            View item = UiUtils.findViewByName(
                    anchor.getContext(),
                    content,
                    itemName
            );

            applyLineStyle(styleLine, styles[i]);

            item.setOnClickListener(listener);
        }
    }

    /**
     * Dash sizes are in dp and are converted to pixels; invalidate requests a redraw with the new
     * pattern.
     */
    private void applyLineStyle(DashLineHView view, ChartPoint.LineStyle style) {

        view.setDashWidth(UiUtils.dpToPx(getContext(), style.getDashWidth()));
        view.setDashGap(UiUtils.dpToPx(getContext(), style.getDashGap()));
        view.invalidate();
    }


    /**
     * Coordinates are window-relative, which matches the NO_GRAVITY offsets given to
     * showAtLocation.
     */
    private void positionPopup(PopupHelper popup,
                               View anchor,
                               int popupW,
                               int popupH) {

        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        // Centers the popup horizontally on the anchor: anchor at x 300 and width 120 with popup
        // width 324 gives x 300 + 60 - 162 = 198. This value is not clamped, so it can be negative
        // near the left edge.
        int x = location[0] + anchor.getWidth() / 2 - popupW / 2;
        int y = location[1];

        // show below the anchor when there is no room above it
        if (y < popupH) {
            y += anchor.getHeight();
        } else {
            y -= popupH;
        }

        popup.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                x,
                y
        );
    }


    /**
     * Maps the tapped view's id to a color; any id not listed falls back to COLOR_1. The popup is
     * dismissed before the preview is tinted and the listener is told.
     */
    private void onColorSelected(PopupHelper popup, View v) {

        String selectedColor;

        int id = v.getId();
        if (id == 2131427878) {
            selectedColor = ChartPoint.Color.COLOR_0.getColor();
        } else if (id == 2131427880) {
            selectedColor = ChartPoint.Color.COLOR_2.getColor();
        } else if (id == 2131427881) {
            selectedColor = ChartPoint.Color.COLOR_3.getColor();
        } else if (id == 2131427882) {
            selectedColor = ChartPoint.Color.COLOR_4.getColor();
        } else if (id == 2131427883) {
            selectedColor = ChartPoint.Color.COLOR_5.getColor();
        } else {
            selectedColor = ChartPoint.Color.COLOR_1.getColor();
        }

        // 关闭 popup
        popup.dismiss();

        // 更新 UI
        colorPreview.getDrawable().setTint(
                Color.parseColor(selectedColor)
        );

        // 通知外层
        if (listener != null) {
            listener.onColorChanged(selectedColor);
        }
    }

    /**
     * Any id other than the three compared falls back to WIDTH_1. The preview is resized before
     * the listener is notified.
     */
    private void onWidthSelected(PopupHelper popup, View v) {

        float selectedWidth;

        int id = v.getId();
        if (id == 2131428657) {
            selectedWidth = ChartPoint.LineWidth.WIDTH_0.getWidth();
        } else if (id == R.id.item2) {
            selectedWidth = ChartPoint.LineWidth.WIDTH_2.getWidth();
        } else if (id == R.id.item3) {
            selectedWidth = ChartPoint.LineWidth.WIDTH_3.getWidth();
        } else {
            selectedWidth = ChartPoint.LineWidth.WIDTH_1.getWidth();
        }

        popup.dismiss();
        setPointLineWidth(selectedWidth);

        // 通知外层
        if (listener != null) {
            listener.onWidthChanged(selectedWidth);
        }
    }


    /**
     * Unlisted ids fall back to STYLE_3. Here the preview is restyled before dismissal, unlike
     * color and width, where dismissal comes first.
     */
    private void onStyleSelected(PopupHelper popup, View v) {

        ChartPoint.LineStyle selectedStyle;

        int id = v.getId();

        if (id == 2131428657) {
            selectedStyle = ChartPoint.LineStyle.STYLE_0;
        } else if (id == R.id.item1) {
            selectedStyle = ChartPoint.LineStyle.STYLE_1;
        } else if (id == R.id.item2) {
            selectedStyle = ChartPoint.LineStyle.STYLE_2;
        } else {
            selectedStyle = ChartPoint.LineStyle.STYLE_3;
        }

        applyLineStyle(dashLine, selectedStyle);
        // 关闭 popup
        popup.dismiss();

        // 通知外层
        if (listener != null) {
            listener.onStyleChanged(selectedStyle);
        }
    }

    /* ---------- 外部监听 ---------- */

    public void setPointToolsClickListener(PointToolsListener listener) {
        this.listener = listener;
    }

    /* ---------- UI 更新 ---------- */

    private void updateLockIcon() {
        // Both the image and its tint depend on locked: primary text color when locked, secondary
        // when unlocked. mutate() runs after setImageResource because each new drawable needs its
        // own state.
        int resId = locked ? R.drawable.kchart_draw_tools_locked : R.drawable.kcahrt_draw_tools_unlock;
        int color = UiUtils.getThemeAttrData(
                getContext(),
                locked ? com.ixlatix.client.R.attr.textPrimary : com.ixlatix.client.R.attr.textSecondary
        );
        lockIcon.setImageResource(resId);
        lockIcon.getDrawable().mutate().setTint(color);
    }


    /**
     * Active means the primary text color and inactive the secondary one. The drawable is tinted
     * without mutate(), so it relies on the drawable's state already being separate.
     */
    private void setIconActive(boolean active, ImageView icon) {
        if (active) {
            icon.getDrawable().setTint(UiUtils.getThemeAttrData(icon.getContext(), com.ixlatix.client.R.attr.textPrimary));
        } else {
            icon.getDrawable().setTint(UiUtils.getThemeAttrData(icon.getContext(), com.ixlatix.client.R.attr.textSecondary));
        }

        // Rotates the arrow to match the state, so opening and dismissing a popup toggle it back.
        ContractUiUtils.rotateArrow(icon, active, 0);
    }
}
