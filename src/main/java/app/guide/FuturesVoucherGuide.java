/*
 * Runs a three-step overlay for futures trading coupons inside a DialogFragment, held in a
 * singleton. showFirstCouponGuide creates the GuideFragment attached to the dialog's view.
 * showSecondCouponGuide and showThirdCouponGuide add their highlights to that same fragment, so
 * the first step has to run first. Next in steps 1 and 2 reports the step number to a
 * CouponTypeListener. Skip, and both buttons of step 3, call dismiss, which destroys the overlay
 * and clears the singleton.
 */
package app.guide;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.guide.fragment.GuideFragment;
import app.guide.tooltip.GuideTooltip;
import app.device.IntFlags;
import app.permission.PermissionRequestFactory;
import app.theme.ThemeColors;
import app.ui.guide.GuideTipView;
import app.util.UiUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.guide.model.GuideBuilder;
import com.ixlatix.uicomponents.guide.model.ViewHighLight;

/**
 * 合约交易券引导
 */

public final class FuturesVoucherGuide {

    /**
     * This field is volatile for the double-checked getInstance and is set back to null by
     * dismiss.
     */
    private static volatile FuturesVoucherGuide instance;

    /**
     * This is assigned only in showFirstCouponGuide, and dismiss and the later steps need it set.
     */
    private GuideFragment guideFragment;

    public static FuturesVoucherGuide getInstance() {
        if (instance == null) {
            synchronized (FuturesVoucherGuide.class) {
                if (instance == null) {
                    instance = new FuturesVoucherGuide();
                }
            }
        }
        return instance;
    }

    /**
     * Needs a guideFragment from showFirstCouponGuide; clearing the singleton makes a later
     * getInstance build a new object.
     */
    public void dismiss() {
        guideFragment.destroy();
        instance = null;
    }

    /**
     * 交易券引导第一步
     */
    public void showFirstCouponGuide(DialogFragment dialogFragment, @NonNull View targetView, int headerTitleLen, @NonNull CouponTypeListener listener) {
        // With no view there is no container to attach to, so the step is skipped and
        // guideFragment keeps its previous value.
        if (dialogFragment.getView() == null) {
            return;
        }
        // 1/3
        guideFragment = PermissionRequestFactory.forFragment(dialogFragment)
                .setTag("FuturesVoucherGuide")
                .setAutoShow(true)
                .setContainer(dialogFragment.getView())
                .build();
        // The fragment above is tagged "FuturesVoucherGuide", shown automatically and placed in
        // the dialog's own view; this tip anchors START|TOP.
        GuideTipView view = GuideTipView.createWithNextStep(dialogFragment.getContext(),
                Gravity.START | Gravity.TOP,
                ResourceStrings.getString("ob_contract_coupons_guide_1_desc"), "1/3");
        GuideTooltip tooltip = new GuideTooltip(view, Gravity.BOTTOM) {
            @Override
            protected void onPositioned(MarginInfo margin, ViewGroup parent, View tooltip, RectF rect) {
                // The left edges align when headerTitleLen equals IntFlags.toIntDisabled();
                // otherwise the right edges align. For example, rect.right 320 and width 240 give
                // leftMargin 80.
                if (headerTitleLen == IntFlags.toIntDisabled()) {
                    margin.leftMargin = (int) rect.left;
                } else {
                    int tooltipWidth = ((GuideTipView) tooltip).getShowWidth();
                    margin.leftMargin = (int) (rect.right - tooltipWidth);
                }
            }

            private void onCloseClick(View v) {
                FuturesVoucherGuide.this.dismiss();
            }

            private void onCouponClick(CouponTypeListener listener, View v) {
                // Reports 1 as the current step.
                listener.onCouponType(1);
            }

            @Override
            protected void configureView(View view, GuideFragment component) {
                view.findViewById(R.id.skip).setOnClickListener(this::onCloseClick);
                view.findViewById(R.id.next_step).setOnClickListener(v -> this.onCouponClick(listener, v));
            }
        };

        ViewHighLight.PaddingInfo paddingInfo = new ViewHighLight.PaddingInfo(10, 30, 10, 30);
        // The builder gets isFragmentResumed as its component predicate, and this fragment starts
        // with show(), not through its helper.
        guideFragment.with(GuideBuilder.create()
                .setAutoDismiss(false)
                .setComponent(() -> {
                    return isFragmentResumed(dialogFragment);
                })
                .addRoundRectHighLight(targetView, paddingInfo, tooltip))
                .show();
    }

    /**
     * 交易券引导第三步
     */
    public void showThirdCouponGuide(DialogFragment dialogFragment, @NonNull View targetView, int headerTitleLen) {
        // 3/3
        String desc = ResourceStrings.getString("ob_contract_coupons_guide_3_desc");
        // This is the final step: its step text is empty, its button shows the complete text, and
        // it takes no listener.
        GuideTipView view = GuideTipView.create(dialogFragment.getContext(),
                Gravity.START | Gravity.BOTTOM, UiUtils.dpToPx(dialogFragment.getContext(), 10.0F),
                desc, "",
                ResourceStrings.getString("ob_spot_complete"),
                false);
        GuideTooltip tooltip = new GuideTooltip(view, Gravity.TOP) {

            @Override
            protected void onPositioned(MarginInfo margin, ViewGroup parent, View tooltip, RectF rect) {
                if (headerTitleLen == IntFlags.toIntDisabled()) {
                    margin.leftMargin = (int) rect.left;
                } else {
                    int tooltipWidth = ((GuideTipView) tooltip).getShowWidth();
                    margin.leftMargin = (int) (rect.right - tooltipWidth);
                }
            }

            private void onCloseClick(View v) {
                FuturesVoucherGuide.this.dismiss();
            }

            private void onSkipClick(View v) {
                FuturesVoucherGuide.this.dismiss();
            }

            @Override
            protected void configureView(View view, GuideFragment component) {
                view.findViewById(R.id.skip).setOnClickListener(this::onCloseClick);
                // Both buttons end the guide.
                view.findViewById(R.id.next_step).setOnClickListener(this::onSkipClick);
            }
        };
        ViewHighLight.PaddingInfo paddingInfo = new ViewHighLight.PaddingInfo(10, 30, 10, 30);
        // This relies on the fragment from the first step.
        guideFragment.getHelper()
                .with(GuideBuilder.create()
                        .setAutoDismiss(false)
                        .addRoundRectHighLight(targetView, paddingInfo, tooltip))
                .show(0);
    }

    /**
     * 交易券引导第二步
     */
    public void showSecondCouponGuide(DialogFragment dialogFragment, @NonNull View targetView, int periodDays, @NonNull CouponTypeListener listener) {
        // 2/3
        GuideTipView view = GuideTipView.createWithNextStep(dialogFragment.getContext(), Gravity.START | Gravity.TOP,
                ResourceStrings.formatString("ob_contract_coupons_guide_2_desc", periodDays, periodDays), "2/3");
        // The text above fills both format arguments with periodDays; for example, 7 puts 7 in
        // both places.
        GuideTooltip tooltip = new GuideTooltip(view, Gravity.BOTTOM) {
            @Override
            protected void onPositioned(MarginInfo margin, ViewGroup parent, View tooltip, RectF rect) {
                // This step mirrors by layout direction instead of headerTitleLen: RTL aligns
                // right edges and LTR aligns left edges.
                if (ThemeColors.isRtl(parent)) {
                    int tooltipWidth = ((GuideTipView) tooltip).getShowWidth();
                    margin.leftMargin = (int) (rect.right - tooltipWidth);
                } else {
                    margin.leftMargin = (int) rect.left;
                }
            }

            private void onCloseClick(View v) {
                FuturesVoucherGuide.this.dismiss();
            }

            private void onCouponClick(CouponTypeListener actionListener, View v) {
                // Reports 2 as the current step.
                actionListener.onCouponType(2);
            }

            @Override
            protected void configureView(View view, GuideFragment component) {
                view.findViewById(R.id.skip).setOnClickListener(this::onCloseClick);
                view.findViewById(R.id.next_step).setOnClickListener(v -> this.onCouponClick(listener, v));
            }
        };
        guideFragment.getHelper()
                .with(GuideBuilder.create()
                        .setAutoDismiss(false)
                        .addDefaultHighLight(targetView, tooltip))
                .show(0);
    }

    /**
     * True only while the dialog fragment is both added and resumed.
     */
    private static boolean isFragmentResumed(DialogFragment dialogFragment) {
        return dialogFragment.isAdded() && dialogFragment.isResumed();
    }
}
