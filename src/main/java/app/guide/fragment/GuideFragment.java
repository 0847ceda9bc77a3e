package app.guide.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.guide.tooltip.GuideTooltip;
import app.util.PreferenceStore;
import com.ixlatix.uicomponents.guide.lifecycle.ListenerFragment;
import com.ixlatix.uicomponents.guide.model.GuideBuilder;
import com.ixlatix.uicomponents.guide.model.HighLight;
import lifecycle.LifecycleListener;

/**
 * The guide controller that {@link ab.GuideFragmentBuilder} builds: shows the pages of one guide, one at a time, as
 * a dimmed overlay over the container with the highlights cut out and their tooltips beside them.
 * A {@link ListenerFragment} on the host removes the overlay when the host is destroyed.
 */
public class GuideFragment implements LifecycleListener {
    private final Activity activity;
    private final Fragment fragment;
    private final String tag;
    private final boolean autoShow;
    private final ViewGroup container;
    private final List<GuideBuilder> pages = new ArrayList<>();
    private ListenerFragment listenerFragment;
    private Overlay overlay;
    private int current = -1;

    public GuideFragment(Activity activity, Fragment fragment, String tag, boolean autoShow, ViewGroup container) {
        this.activity = activity;
        this.fragment = fragment;
        this.tag = tag;
        this.autoShow = autoShow;
        this.container = container;
    }

    /** Adds a page after the ones already added. */
    public GuideFragment with(GuideBuilder page) {
        pages.add(page);
        return this;
    }

    /** Starts a new set of pages on the same host, for the next step of a guide that is showing. */
    public GuideFragment getHelper() {
        pages.clear();
        return this;
    }

    /** Shows the first page. Without autoShow a tag is shown only once. */
    public void show() {
        String key = "guide_shown_" + tag;
        if (!autoShow && PreferenceStore.isFlagSet(activity, key)) {
            return;
        }
        PreferenceStore.putBoolean(activity, key, true);
        FragmentManager manager = fragment != null ? fragment.getChildFragmentManager()
                : activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
        if (listenerFragment == null && manager != null && !manager.isStateSaved()) {
            listenerFragment = new ListenerFragment();
            listenerFragment.setLifecycleListener(this);
            manager.beginTransaction().add(listenerFragment, tag).commitAllowingStateLoss();
        }
        show(0);
    }

    /** Replaces the page on screen with the page at index; an index past the last ends the guide. */
    public void show(int index) {
        removeOverlay();
        if (index >= pages.size()) {
            destroy();
            return;
        }
        GuideBuilder page = pages.get(index);
        if (page.getComponent() != null && !page.getComponent().canShow()) {
            return;
        }
        current = index;
        overlay = new Overlay(container.getContext(), page);
        container.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Overlay shown = overlay;
        // Tooltips are placed from the overlay's size, known once it is laid out.
        shown.post(() -> shown.addTooltips(this));
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null && overlay.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
    }

    /** Removes the overlay and the lifecycle listener; the pages stay for a later show. */
    public void destroy() {
        removeOverlay();
        ListenerFragment listener = listenerFragment;
        listenerFragment = null;
        if (listener != null && listener.isAdded() && !listener.getParentFragmentManager().isStateSaved()) {
            listener.getParentFragmentManager().beginTransaction().remove(listener).commitAllowingStateLoss();
        }
    }

    private void removeOverlay() {
        if (overlay != null) {
            container.removeView(overlay);
            overlay = null;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
        onDestroy();
    }

    @Override
    public void onDestroy() {
        listenerFragment = null;
        destroy();
    }

    /** Dims the container and cuts each highlight of a page out of the dimming. */
    private final class Overlay extends FrameLayout {
        private final GuideBuilder page;
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context, GuideBuilder page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            // A page that dismisses itself goes on to the next page on a tap anywhere.
            setOnClickListener(v -> {
                if (page.isAutoDismiss()) {
                    show(current + 1);
                }
            });
        }

        void addTooltips(GuideFragment controller) {
            for (GuideTooltip tooltip : page.getHighLightListeners()) {
                if (tooltip.view != null && tooltip.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tooltip.view.getParent()).removeView(tooltip.view);
                }
                addView(tooltip.createView(this, controller));
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(page.getOverlayColor() != 0 ? page.getOverlayColor() : 0xB3000000);
            for (HighLight highLight : page.getHighlights()) {
                RectF rect = highLight.getHighlightRect(this);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(), highLight.getRadius(), holePaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, holePaint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.getRoundRadius(), highLight.getRoundRadius(), holePaint);
                        break;
                    default:
                        canvas.drawRect(rect, holePaint);
                        break;
                }
            }
        }
    }
}
