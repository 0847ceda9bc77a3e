/*
 * Builds a tooltip view and places it beside a highlighted area of a guide screen. createView
 * either inflates layoutId or reuses the supplied view. It runs the onViewInflated and
 * configureView hooks, then asks highLight for the area's rectangle. computeMargins turns gravity
 * and offset into FrameLayout gravity and margins, onPositioned may adjust them, and the result is
 * added to the view's layout params. highLight must be set before createView, and view must be
 * non-null when layoutId is 0.
 */
package app.guide.tooltip;

import app.guide.fragment.GuideFragment;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import app.theme.ThemeColors;
import app.util.UiUtils;
import com.ixlatix.uicomponents.guide.model.HighLight;
import guide.GuideLog;

public class GuideTooltip {
    public View view;
    public int gravity;
    public int offset;
    public @LayoutRes
    int layoutId;
    public HighLight highLight;

    /**
     * The default gap is 10 dp, converted to pixels for the view's display.
     */
    public GuideTooltip(View view, int gravity) {
        this(view, gravity, UiUtils.dpToPx(view.getContext(), 10.0F));
    }

    public GuideTooltip(View view, int gravity, int offset) {
        this.view = view;
        this.gravity = gravity;
        this.offset = offset;
    }

    /**
     * Maps the requested side to a frame gravity and margins measured from the container's edges.
     * Example for LEFT, with container width 1080, rect.left 500 and offset 30: rightMargin = 1080
     * - 500 + 30 = 610. BOTTOM leaves gravity at 0. Any value other than the four sides returns
     * all zeros.
     */
    private MarginInfo computeMargins(int position, ViewGroup container, RectF rectF) {
        MarginInfo info = new MarginInfo();
        switch (position) {
            case Gravity.RIGHT:
                // In an RTL layout the frame gravity flips, while the position is still written
                // into leftMargin.
                info.gravity = ThemeColors.isRtl(container) ? Gravity.RIGHT : Gravity.LEFT;
                info.leftMargin = (int) (rectF.right + offset);
                info.topMargin = (int) rectF.top;
                break;
            case Gravity.LEFT:
                info.gravity = ThemeColors.isRtl(container) ? Gravity.LEFT : Gravity.RIGHT;
                info.rightMargin = (int) (container.getWidth() - rectF.left + offset);
                info.topMargin = (int) rectF.top;
                break;
            case Gravity.TOP:
                info.gravity = Gravity.BOTTOM;
                info.bottomMargin = (int) (container.getHeight() - rectF.top + offset);
                info.leftMargin = (int) rectF.left;
                break;
            case Gravity.BOTTOM:
                info.topMargin = (int) (rectF.bottom + offset);
                info.leftMargin = (int) rectF.left;
                break;
        }
        return info;
    }

    @Deprecated
    protected void onViewInflated(View view) {
    }

    protected void configureView(View view, GuideFragment controller) {
    }


    /**
     * Subclasses may change ctx here, because its values are applied only after this hook returns.
     */
    protected void onPositioned(MarginInfo ctx, ViewGroup root, View tipView, RectF rect) {
    }

    /**
     * Inflates or prepares the tip view and positions it relative to the highlighted area.
     */
    public final View createView(ViewGroup container, GuideFragment controller) {
        if (layoutId != 0) {
            view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            view.setLayoutParams(params);
        }
        onViewInflated(view);
        configureView(view, controller);
        // The cast needs FrameLayout params. The else branch sets them, and an inflated layout
        // gets its params from the container.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        RectF rect = highLight.getHighlightRect(container);
        MarginInfo scope = computeMargins(this.gravity, container, rect);
        GuideLog.error(scope.toString());
        onPositioned(scope, container, view, rect);
        params.gravity = scope.gravity;
        // Margins are added rather than assigned, so margins already in the layout's params are
        // kept.
        params.leftMargin += scope.leftMargin;
        params.topMargin += scope.topMargin;
        params.rightMargin += scope.rightMargin;
        params.bottomMargin += scope.bottomMargin;
        view.setLayoutParams(params);
        return view;
    }

    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;

        @Override
        public String toString() {
            return "MarginInfo{" +
                    "leftMargin=" + leftMargin +
                    ", topMargin=" + topMargin +
                    ", rightMargin=" + rightMargin +
                    ", bottomMargin=" + bottomMargin +
                    ", gravity=" + gravity +
                    '}';
        }
    }
}
