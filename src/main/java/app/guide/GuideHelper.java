package app.guide;

import android.view.Gravity;
import android.view.View;

import java.lang.ref.WeakReference;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.simple.eventbus.EventBus;

import app.guide.fragment.GuideFragment;
import app.guide.tooltip.GuideTooltip;
import app.permission.PermissionRequestFactory;
import app.ui.guide.CompactGuideTipView;
import app.util.PreferenceStore;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.guide.model.GuideBuilder;

/**
 * 现货新手引导. The order form shows steps 1/4 (buy or sell) and 2/4 (balance) here; the next
 * step then goes out as the "spot_guide_tips_three" event, whose subscriber shows it. The action
 * bar and the tab layout have one step each.
 */
public final class GuideHelper {

    private static volatile GuideHelper instance;

    private GuideFragment guideFragment;

    private WeakReference<FragmentActivity> guideActivity;

    /**
     * Shows the step on screen again, placed from the views' current positions.
     */
    private Runnable currentStep;

    public static GuideHelper getInstance() {
        if (instance == null) {
            synchronized (GuideHelper.class) {
                if (instance == null) {
                    instance = new GuideHelper();
                }
            }
        }
        return instance;
    }

    /**
     * True while a step is on screen, so a change of the layout under it needs {@link #show()}.
     */
    public boolean isGuideNeeded() {
        return guideFragment != null && guideFragment.isShowing();
    }

    /**
     * Places the step on screen again after the layout moved.
     */
    public void show() {
        if (isGuideNeeded()) {
            currentStep.run();
        }
    }

    public void dismiss() {
        if (guideFragment != null) {
            guideFragment.destroy();
        }
        guideFragment = null;
        currentStep = null;
    }

    /**
     * Steps 1/4 and 2/4; the guide counts as shown from here on.
     */
    public void showGuide(FragmentActivity activity, View balanceView, View segmentDirection) {
        PreferenceStore.putBoolean(activity, "sf_spot_guide_showed", true);
        showStep(activity, segmentDirection, "ob_spot_guide_direction", "1/4",
                () -> showStep(activity, balanceView, "ob_spot_guide_balance", "2/4", () -> {
                    dismiss();
                    EventBus.getDefault().post("", "spot_guide_tips_three");
                }));
    }

    /**
     * The action bar's step, on its icon below the divider.
     */
    public void show(Fragment fragment, View divider, View imageThree) {
        showStep(fragment.requireActivity(), imageThree, "ob_spot_guide_actionbar", "", this::dismiss);
    }

    public void showTabGuide(Fragment fragment, View tab) {
        showStep(fragment.requireActivity(), tab, "ob_spot_guide_tab", "", this::dismiss);
    }

    private void showStep(FragmentActivity activity, View target, String textKey, String step, Runnable next) {
        currentStep = () -> showStep(activity, target, textKey, step, next);
        CompactGuideTipView view = CompactGuideTipView.createWithNextStep(activity, Gravity.START | Gravity.TOP,
                ResourceStrings.getString(textKey), step);
        GuideTooltip tooltip = new GuideTooltip(view, Gravity.BOTTOM) {
            @Override
            protected void configureView(View view, GuideFragment component) {
                // Close ends the guide; the other button goes on to the next step.
                view.findViewById(R.id.skip).setOnClickListener(v -> dismiss());
                view.findViewById(R.id.next_step).setOnClickListener(v -> next.run());
            }
        };
        if (guideFragment != null && (guideActivity == null || guideActivity.get() != activity)) {
            guideFragment = null;
        }
        if (guideFragment == null) {
            guideFragment = PermissionRequestFactory.forActivity(activity)
                    .setTag("GuideHelper")
                    .setAutoShow(true)
                    .build();
            guideActivity = new WeakReference<>(activity);
        }
        guideFragment.getHelper()
                .with(GuideBuilder.create()
                        .setAutoDismiss(false)
                        .addDefaultHighLight(target, tooltip))
                .show();
    }
}
