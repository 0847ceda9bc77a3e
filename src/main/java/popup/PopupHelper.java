/*
 * Wrapper around a PopupWindow configured from PopupBuilder's settings. The constructor sets up
 * the window and measures the content unconstrained, so getWidth and getHeight can report the
 * content's size when the window size is a negative constant such as WRAP_CONTENT. The show
 * methods display the window and then, if backgroundDim was set, add a dim flag to the popup's
 * root window. Builder is only another name for PopupBuilder, and setView, create and show are
 * aliases.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through a builder: content, size, focus, outside touches and dismiss
 * listener, shown at a location or below an anchor.
 */
public class PopupHelper {
    private final PopupWindow popupWindow;
    private final View contentView;
    private final boolean backgroundDim;

    private PopupHelper(PopupBuilder builder) {
        contentView = builder.contentView;
        backgroundDim = builder.backgroundDim;
        // Builder defaults are WRAP_CONTENT in both directions, focusable, outside-touchable and
        // touch-modal, with no dim.
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchModal(builder.touchIntercept);
        if (builder.onDismissListener != null) {
            popupWindow.setOnDismissListener(builder.onDismissListener);
        }
        if (contentView != null) {
            // UNSPECIFIED in both directions yields the content's natural size before anything is
            // shown, which the size getters fall back on.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /** The popup's width in pixels; a wrapping or matching size is the content's measured width. */
    public int getWidth() {
        int width = popupWindow.getWidth();
        // E.g. WRAP_CONTENT is -2, so the measured width is returned, while a set width of 300
        // comes back as 300. With no content view, the raw and possibly negative value is
        // returned.
        return width > 0 || contentView == null ? width : contentView.getMeasuredWidth();
    }

    public int getHeight() {
        int height = popupWindow.getHeight();
        return height > 0 || contentView == null ? height : contentView.getMeasuredHeight();
    }

    public PopupHelper showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        // Dimming has to follow showing, because only a shown popup has a window root whose params
        // can be updated.
        dimBehind();
        return this;
    }

    public PopupHelper show(View parent, int gravity, int x, int y) {
        return showAtLocation(parent, gravity, x, y);
    }

    public PopupHelper showAsDropDown(View anchor, int gravity, int x, int y) {
        // PopupWindow takes gravity last, unlike this method's parameter order.
        popupWindow.showAsDropDown(anchor, x, y, gravity);
        dimBehind();
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void dimBehind() {
        if (!backgroundDim || contentView == null) {
            return;
        }
        // The content's root view is the popup window's top view. Only that root carries
        // WindowManager.LayoutParams; otherwise dimming is skipped.
        View container = contentView.getRootView();
        if (!(container.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Dims whatever lies behind the popup to half strength.
        params.dimAmount = 0.5f;
        WindowManager wm = (WindowManager) contentView.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(container, params);
    }

    public static class PopupBuilder {
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private boolean touchIntercept = true;
        private boolean backgroundDim;
        private PopupWindow.OnDismissListener onDismissListener;

        /**
         * The context is accepted but not kept.
         */
        public PopupBuilder(Context context) {
        }

        public PopupBuilder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public PopupBuilder setView(View view) {
            return setContentView(view);
        }

        public PopupBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /** With false, touches outside the popup go on to the window behind it. */
        public PopupBuilder setTouchIntercept(boolean touchIntercept) {
            // Passed to setTouchModal when the window is built.
            this.touchIntercept = touchIntercept;
            return this;
        }

        public PopupBuilder setBackgroundDim(boolean backgroundDim) {
            this.backgroundDim = backgroundDim;
            return this;
        }

        public PopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public PopupHelper build() {
            return new PopupHelper(this);
        }

        public PopupHelper create() {
            return build();
        }
    }

    /**
     * Same builder under a shorter name, with no added behaviour.
     */
    public static class Builder extends PopupBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
