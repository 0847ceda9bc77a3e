package floating;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the floating customer-service button while one is on screen. clear takes it away; it is
 * hidden while none is attached.
 */
public final class FloatingButtonManager {
    private static final FloatingButtonManager INSTANCE = new FloatingButtonManager();

    private View view;

    public static FloatingButtonManager getInstance() {
        return INSTANCE;
    }

    public static boolean isHidden() {
        View view = INSTANCE.view;
        return view == null || !view.isShown();
    }

    public View getView() {
        return view;
    }

    public void clear() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
