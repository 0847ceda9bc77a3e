/*
 * Builds and at once shows a tooltip popup for an anchor view. It is a ConstraintLayout holding a
 * 1px full-width guide, an arrow image and the content, all sized and measured by hand before the
 * window is created. The arrow is centred on the anchor but kept inside the margins. The content
 * is aligned to the half of the screen the arrow is in and centred on the arrow when there is
 * room, and a gravity code chooses between below and above. A global-layout listener on the anchor
 * reports moves through MoveListener until dismissal, and a tap on the root layout dismisses the
 * tooltip.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

import app.util.UiUtils;
import popup.PopupHelper;

public class Tooltip {

    private PopupHelper popupWindow;

    private MoveListener moveListener;
    private DismissListener dismissListener;
    /**
     * Kept so onDismissed can remove the same listener it added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Anchor position in the window at layout time; the layout listener compares against it to
     * detect movement.
     */
    private int anchorX;
    private int anchorY;

    public Tooltip(Activity activity, View anchorView, int gravity, CharSequence text) {
        // Text form: builds a styled text bubble and uses a 15dp edge margin.
        layoutPopup(activity, anchorView, gravity, createContentView(activity, text), com.warkiz.widget.SizeUtils.dp2px(activity, 15.0F));
    }

    public Tooltip(Activity activity, View anchorView, int gravity, View contentView, int maxMargin) {
        layoutPopup(activity, anchorView, gravity, contentView, maxMargin);
    }

    /**
     * Creates the default 14sp text bubble with 8dp padding and 1.2 line spacing. Its empty click
     * handler takes taps on the text, so they do not reach the root's dismiss handler.
     */
    private View createContentView(Context context, CharSequence text) {
        int padding8 = UiUtils.dpToPx(context, 8f);
        FontTextView textView = new FontTextView(context);
        textView.setTextAppearance(R.style.FontText_Medium);
        textView.setId(R.id.tv_popup_content);
        textView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.gray_1, null));
        textView.setTextSize(14);
        textView.setText(text);
        textView.setPadding(padding8, padding8, padding8, padding8);
        textView.setBackgroundResource(R.drawable.shape_bg_popup_content);
        textView.setLineSpacing(0, 1.2f);
        textView.setOnClickListener(Tooltip::onContentClick);
        return textView;
    }

    private static void onContentClick(View v) {

    }

    private void layoutPopup(Activity activity, View anchorView, int gravity, View contentView, int maxMargin) {
        int windowWidth = UiUtils.getDisplayWidthFromResources(activity);
        int contentHeight = UiUtils.getContentHeight(activity);
        // 创建根布局
        ConstraintLayout root = new ConstraintLayout(activity);
        root.setId(R.id.popup_root);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(layoutParams);
        // 箭头
        ConstraintLayout.LayoutParams indicatorLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 内容
        ConstraintLayout.LayoutParams contentViewLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 最大边距
        // 上部
        ConstraintLayout.LayoutParams topMarginLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // A 1px-high, full-width guide that the content aligns to horizontally. It is pinned to
        // the top, or to the bottom when the tooltip is shown above.
        topMarginLayoutParams.topToTop = root.getId();
        topMarginLayoutParams.leftToLeft = root.getId();
        topMarginLayoutParams.rightToRight = root.getId();
        View topMaxMarginView = new View(activity);
        topMaxMarginView.setId(R.id.popup_max_divider);

        ImageView indicatorView = new ImageView(activity);
        indicatorView.setId(R.id.iv_popup_indicator);
        indicatorView.setImageResource(R.drawable.popup_indicator_up);
        indicatorView.setLayoutParams(indicatorLayoutParams);
        // Measured unconstrained to get the arrow's natural width before the horizontal math
        // below.
        indicatorView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int indicatorWidth = indicatorView.getMeasuredWidth();
        // Edge margin on both sides to start with; the centring step below may replace one of
        // them.
        contentViewLayoutParams.leftMargin = maxMargin;
        contentViewLayoutParams.rightMargin = maxMargin;

        indicatorLayoutParams.topToTop = root.getId();
        contentViewLayoutParams.topToBottom = indicatorView.getId();

        int[] anchorViewLocation = new int[2];
        anchorView.getLocationInWindow(anchorViewLocation);
        anchorX = anchorViewLocation[0];
        anchorY = anchorViewLocation[1];
        int anchorWidth = anchorView.getWidth();
        // anchorView中心位置x坐标
        int anchorCenterX = anchorX + anchorWidth / 2;

        // Puts the arrow's left edge centred on the anchor, then clamps it. For example, with
        // window 1080, arrow 30 and margin 45, the allowed range is 60 to 1080-(30+15+45)=990, so
        // an anchor centred at x=20 gives left=60.
        int left = anchorCenterX - indicatorWidth / 2;
        int indicatorMinLeft = maxMargin + (indicatorWidth / 2);
        int indicatorMaxRight = windowWidth - (indicatorWidth + (indicatorWidth / 2) + maxMargin);
        if (left < indicatorMinLeft) {
            left = indicatorMinLeft;
        } else if (left > indicatorMaxRight) {
            left = indicatorMaxRight;
        }
        // 箭头往左对齐
        indicatorLayoutParams.leftMargin = left;
        indicatorLayoutParams.leftToLeft = root.getId();

        // 设置内容左右靠边
        int indicatorCenterX = left + indicatorWidth / 2;
        // 小于一半，则左对齐否则右对齐
        int side;
        // The content hugs the side of the screen the arrow centre is on, and exactly half counts
        // as the left side.
        if (indicatorCenterX > windowWidth / 2) {
            // 右对齐
            side = Gravity.RIGHT;
            contentViewLayoutParams.rightToRight = topMaxMarginView.getId();
        } else {
            // 左对齐
            side = Gravity.LEFT;
            contentViewLayoutParams.leftToLeft = topMaxMarginView.getId();
        }

        // 将内容宽度限制为屏幕的 0.85
        int maxContentWidth = (int) (windowWidth * 0.85f);
        // Caps the content at 85% of the window width, for example 918 px on a 1080 px window.
        contentViewLayoutParams.matchConstraintMaxWidth = maxContentWidth;
        contentView.setLayoutParams(contentViewLayoutParams);
        // 测量内容，实际大小
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Centring uses the capped width, and content wider than the cap is given exactly that
        // width.
        int contentViewWidth = Math.min(contentView.getMeasuredWidth(), maxContentWidth);
        if (contentView.getMeasuredWidth() > maxContentWidth) {
            contentViewLayoutParams.width = maxContentWidth;
        }

        // 判断内容是否需要居中显示
        if (Gravity.RIGHT == side) {
            // If the space right of the arrow centre is more than half the content width, the
            // right margin is set so the content's centre lines up with the arrow. For example,
            // window 1080, arrow centre 900 and content 200 give maxRight 180 > 100 and a right
            // margin of 80. Otherwise the edge margin stays.
            int maxRight = windowWidth - indicatorCenterX;
            if (maxRight > (contentViewWidth / 2)) {
                contentViewLayoutParams.rightToRight = topMaxMarginView.getId();
                contentViewLayoutParams.rightMargin = maxRight - (contentViewWidth / 2);
            }
        } else if (Gravity.LEFT == side) {
            // The left side works the same way: arrow centre 150 and content 200 give 150 > 100
            // and a left margin of 50. With less room the edge margin stays.
            if (indicatorCenterX > (contentViewWidth / 2)) {
                contentViewLayoutParams.leftToLeft = topMaxMarginView.getId();
                contentViewLayoutParams.leftMargin = indicatorCenterX - contentViewWidth / 2;
            }
        }
        // Default placement puts the popup's top at the anchor's bottom edge.
        int yOffset = anchorViewLocation[1] + anchorView.getHeight();
        contentView.setLayoutParams(contentViewLayoutParams);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        topMaxMarginView.setLayoutParams(topMarginLayoutParams);
        indicatorView.setLayoutParams(indicatorLayoutParams);
        contentView.setLayoutParams(contentViewLayoutParams);

        root.addView(topMaxMarginView);
        root.addView(indicatorView);
        root.addView(contentView);

        // measure(0, 0) passes two UNSPECIFIED specs, so this is the natural height of arrow plus
        // content. It sizes the window and drives the choice between above and below.
        root.measure(0, 0);
        int contentViewHeight = root.getMeasuredHeight();
        // 判断方向：2 显示在上方，3 显示在下方，0 和 1 根据剩余空间决定
        boolean showAbove;
        // Gravity 0 goes above only when the space over the anchor is more than the tooltip height
        // again. For example, anchorY 500 and height 200 give 300 > 200. Gravity 1 goes above only
        // when the space below yOffset is less than the height, and any other value not handled
        // here goes below.
        if (2 == gravity) {
            showAbove = true;
        } else if (3 == gravity) {
            showAbove = false;
        } else if (0 == gravity) {
            showAbove = anchorY - contentViewHeight > contentViewHeight;
        } else {
            showAbove = 1 == gravity && contentHeight - yOffset < contentViewHeight;
        }

        if (showAbove) {
            // Flips the layout: guide, arrow and content are re-anchored to the root's bottom, and
            // the arrow image is swapped to point down.
            topMarginLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            topMarginLayoutParams.bottomToBottom = root.getId();
            indicatorView.setImageResource(R.drawable.popup_indicator_down);
            indicatorLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            indicatorLayoutParams.bottomToBottom = root.getId();

            int indicatorViewHeight = indicatorView.getMeasuredHeight();

            contentViewLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            contentViewLayoutParams.bottomToBottom = root.getId();
            // Lifts the content by the arrow height minus 1dp, so the two overlap by 1dp.
            contentViewLayoutParams.bottomMargin = indicatorViewHeight - UiUtils.dpToPx(activity, 1f);

            // Places the popup so its bottom meets the anchor's top.
            yOffset = anchorViewLocation[1] - contentViewHeight;

            topMaxMarginView.setLayoutParams(topMarginLayoutParams);
            indicatorView.setLayoutParams(indicatorLayoutParams);
            contentView.setLayoutParams(contentViewLayoutParams);
        }

        indicatorView.setOnClickListener(Tooltip::onIndicatorClick);

        root.setOnClickListener(this::onRootClick);

        // Runs on every layout pass of the anchor's tree but only reports when the anchor's window
        // position differs from the one captured when the tooltip was laid out.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            final int[] anchorViewLocation = new int[2];

            @Override
            public void onGlobalLayout() {
                anchorView.getLocationInWindow(anchorViewLocation);
                if (anchorX != anchorViewLocation[0] || anchorY != anchorViewLocation[1]) {
                    if (moveListener != null) {
                        moveListener.onPositionChanged();
                    }
                }
            }
        };
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Full width and exactly the measured height, and outside touches do not dismiss it. It is
        // shown at x 0 and the computed y as soon as it is built.
        popupWindow = new PopupHelper.PopupBuilder(activity)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, contentViewHeight)
                .setView(root)
                .setOnDismissListener(() -> onDismissed(anchorView))
                .setOutsideTouchable(false)
                .create();
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, yOffset);
    }

    private static void onIndicatorClick(View v) {

    }

    private void onRootClick(View v) {
        popupWindow.dismiss();
    }

    /**
     * Notifies the listener, then removes the layout listener so the anchor's tree stops calling
     * into this tooltip.
     */
    private void onDismissed(View anchorView) {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public PopupHelper getPopupWindow() {
        return popupWindow;
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface MoveListener {
        void onPositionChanged();
    }


    public interface DismissListener {
        void onDismiss();
    }

    public void setTouchInterceptor(View.OnTouchListener onTouchListener) {
        if (popupWindow != null) {
            popupWindow.getPopupWindow().setTouchInterceptor(onTouchListener);
        }
    }
}
