/*
 * Keeps one countdown bubble at most, attached to the content view of whichever activity is on
 * top. The countdown text is stored apart from the view, so a rebuilt bubble starts with the
 * latest value. show moves the bubble to the current screen and tells listeners; hide detaches it.
 */
package floating;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixlatix.utilslib.AppLifecycleTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pending order's countdown bubble at the bottom end of the top screen. Listeners hear
 * each show and each tap; hide takes the bubble away.
 */
public final class FloatingOrderManager {
    private static final FloatingOrderManager INSTANCE = new FloatingOrderManager();

    /**
     * Never removed from, and duplicates are not filtered, so a listener added twice is called
     * twice.
     */
    private final List<OrderFloatingListener> listeners = new ArrayList<>();
    private FloatingView view;
    private CharSequence countdown = "";

    public static FloatingOrderManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OrderFloatingListener listener) {
        listeners.add(listener);
    }

    /**
     * Stored even with no bubble on screen, so the next show starts with it.
     */
    public void updateCountdown(CharSequence text) {
        countdown = text;
        if (view != null) {
            view.setText(text);
        }
    }

    public void show() {
        Activity activity = AppLifecycleTracker.getTopActivity();
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Already on this screen, so calling show again does not stack a second bubble. A bubble
        // on another screen is removed and rebuilt here.
        if (view != null && view.getParent() == content) {
            return;
        }
        hide();
        FloatingView floatingView = new FloatingView(activity);
        floatingView.setText(countdown);
        floatingView.setOnClickListener(v -> {
            // Iterates over a copy, so a listener may add listeners during the callback without
            // breaking the loop.
            for (OrderFloatingListener listener : new ArrayList<>(listeners)) {
                listener.onClick(floatingView);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        // 16dp in pixels: at density 2 that is 32px on three sides and 160px from the bottom.
        int margin = (int) (16 * activity.getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin * 5);
        content.addView(floatingView, params);
        view = floatingView;
        // Called only after the bubble is attached and stored, so listeners can read it through
        // the manager.
        for (OrderFloatingListener listener : new ArrayList<>(listeners)) {
            listener.onShow(floatingView);
        }
    }

    public void hide() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Cleared even when the bubble had no parent, so the next show always builds a new one.
        view = null;
    }
}
