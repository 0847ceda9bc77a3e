/*
 * Runs a five-step overlay for futures trading through a shared singleton. showTransferGuide (step
 * 1/5) creates the GuideFragment bound to the activity's content view. The type-and-pair,
 * leverage, order-detail and view-amount steps then push their highlights onto that same fragment
 * through its helper, so step 1 must run first on an instance. Each step builds a tip view and
 * wraps it in an anonymous GuideTooltip that sets its left margin beside the target and wires its
 * skip and next buttons. Skip in every step calls dismiss, while next in steps 1 to 4 only
 * notifies the caller's GuideActionListener.
 */
package app.guide;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.guide.fragment.GuideFragment;
import app.guide.tooltip.GuideTooltip;
import app.device.IntFlags;
import app.permission.PermissionRequestFactory;
import app.theme.ThemeColors;
import app.ui.guide.CompactGuideTipView;
import app.util.UiUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.guide.model.GuideBuilder;
import com.ixlatix.uicomponents.guide.model.ViewHighLight;

/**
 * 合约新手引导工具
 */

public final class ContractGuide {

    /**
     * Volatile lets the double-checked locking in getInstance publish a fully built object, and
     * dismiss resets it to null so the next getInstance starts a fresh guide.
     */
    private static volatile ContractGuide instance;
    /**
     * This is assigned only by showTransferGuide; dismiss and every other show method dereference
     * it, so they need that call first.
     */
    private GuideFragment guideFragment;

    /**
     * The unsynchronized null test skips locking once the instance exists, and the second test
     * inside the lock stops two threads from each creating one.
     */
    public static ContractGuide getInstance() {
        if (instance == null) {
            synchronized (ContractGuide.class) {
                if (instance == null) {
                    instance = new ContractGuide();
                }
            }
        }
        return instance;
    }

    /**
     * Destroys the overlay and drops the singleton; it needs guideFragment to have been set by
     * showTransferGuide.
     */
    public void dismiss() {
        guideFragment.destroy();
        instance = null;
    }

    /**
     * The null check makes this return false before any guide has been started.
     */
    public boolean isShowing() {
        return guideFragment != null && guideFragment.isShowing();
    }

    /**
     * Unlike dismiss, this hides the overlay but keeps both the fragment and the singleton for
     * later steps, and it does nothing before step 1.
     */
    public void hide() {
        if (guideFragment != null) {
            guideFragment.hide();
        }
    }

    /**
     * 查看持仓量金额引导
     */
    public void showViewAmountGuide(FragmentActivity activity, @NonNull View targetView) {
        // This is the last step: its step text is empty, its button shows the start-trading text,
        // and it takes no listener because both buttons end the guide.
        CompactGuideTipView view = CompactGuideTipView.create(activity,
                Gravity.END | Gravity.TOP, UiUtils.dpToPx(activity, 10.0F),
                ResourceStrings.getString("ob_contract_guide_view_amount"),
                "",
                ResourceStrings.getString("ob_newUser_guide_start_trading"),
                false);
        GuideTooltip tooltip = new GuideTooltip(view, Gravity.BOTTOM) {

            @Override
            protected void onPositioned(MarginInfo margin, ViewGroup parent, View tooltip, RectF rect) {
                // In RTL the tip's left edge lines up with the target's left edge; otherwise its
                // right edge lines up with the target's right edge. For example, rect.right 300
                // and a tip 200 px wide give leftMargin 100.
                if (ThemeColors.isRtl(parent)) {
                    margin.leftMargin = (int) rect.left;
                } else {
                    int tooltipWidth = ((CompactGuideTipView) tooltip).getShowWidth();
                    margin.leftMargin = (int) (rect.right - tooltipWidth);
                }
            }

            private void onCloseClick(View v) {
                ContractGuide.this.dismiss();
            }

            private void onSkipClick(View v) {
                ContractGuide.this.dismiss();
            }

            @Override
            protected void configureView(View view, GuideFragment component) {
                // Both buttons call dismiss, so this step never reports to a listener.
                view.findViewById(R.id.skip).setOnClickListener(this::onCloseClick);
                view.findViewById(R.id.next_step).setOnClickListener(this::onSkipClick);
            }
        };
        // This reuses the fragment from showTransferGuide through its helper and passes 0 to show.
        guideFragment.getHelper()
                .with(GuideBuilder.create()
                        .setAutoDismiss(false)
                        .addDefaultHighLight(targetView, tooltip))
                .show(0);
    }

    /**
     * 查看订单详情引导
     */
    public void showOrderDetailGuide(FragmentActivity activity, @NonNull View targetView, @NonNull GuideActionListener actionListener) {
        // 4/5
        CompactGuideTipView view = CompactGuideTipView.create(activity,
                Gravity.END | Gravity.BOTTOM, UiUtils.dpToPx(activity.getApplicationContext(), 10.0F),
                ResourceStrings.getString("ob_contract_guide_view_order_detail"), "4/5",
                ResourceStrings.getString("ob_newUser_guide_next_step"),
                true);
        // The RTL rule matches the view-amount step, but the tooltip gravity here is TOP instead
        // of BOTTOM.
        GuideTooltip tooltip = new GuideTooltip(view, Gravity.TOP) {
            @Override
            protected void onPositioned(MarginInfo margin, ViewGroup parent, View tooltip, RectF rect) {
                if (ThemeColors.isRtl(parent)) {
                    margin.leftMargin = (int) rect.left;
                } else {
                    int tooltipWidth = ((CompactGuideTipView) tooltip).getShowWidth();
                    margin.leftMargin = (int) (rect.right - tooltipWidth);
                }
            }

            private void onCloseClick(View v) {
                ContractGuide.this.dismiss();
            }

            private void onActionClick(GuideActionListener actionListener, View v) {
                actionListener.onAction();
            }

            @Override
            protected void configureView(View view, GuideFragment component) {
                view.findViewById(R.id.skip).setOnClickListener(this::onCloseClick);
                // Next only notifies the listener; this class does not move to another step by
                // itself.
                view.findViewById(R.id.next_step).setOnClickListener(v -> this.onActionClick(actionListener, v));
            }
        };

        // These paddings are negative, where the other round-rect steps pass 10, 30, 10, 30.
        ViewHighLight.PaddingInfo paddingInfo = new ViewHighLight.PaddingInfo(-10, -10, -15, -10);
        guideFragment.getHelper()
                .with(GuideBuilder.create()
                        .setAutoDismiss(false)
                        .addRoundRectHighLight(targetView, paddingInfo, tooltip))
                .show(0);
    }

    private static boolean isGuideFragmentVisible(FragmentActivity activity) {
        // Looks up the fragment tagged "f3" and reports true only when it is both added and
        // resumed; a missing fragment gives false.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f3");
        return fragment != null && fragment.isAdded() && fragment.isResumed();
    }

    /**
     * 划转引导
     */
    public void showTransferGuide(FragmentActivity activity, @NonNull View targetView, int headerTitleLen, @NonNull GuideActionListener actionListener) {
        // 1/5
        CompactGuideTipView view = CompactGuideTipView.createWithNextStep(activity,
                headerTitleLen == 1 ? Gravity.START | Gravity.TOP : Gravity.END | Gravity.TOP,
                ResourceStrings.getString("ob_contract_guide_transfer_to_futures_account"), "1/5");
        // The tip above anchors START|TOP when headerTitleLen is 1 and END|TOP otherwise, while
        // the margin rule below tests headerTitleLen against IntFlags.toIntDisabled() instead.
        GuideTooltip tooltip = new GuideTooltip(view, Gravity.BOTTOM) {
            @Override
            protected void onPositioned(MarginInfo margin, ViewGroup parent, View tooltip, RectF rect) {
                // When headerTitleLen equals IntFlags.toIntDisabled() the left edges align; for
                // any other value the tip's right edge aligns with the target's right edge.
                if (headerTitleLen == IntFlags.toIntDisabled()) {
                    margin.leftMargin = (int) rect.left;
                } else {
                    int tooltipWidth = ((CompactGuideTipView) tooltip).getShowWidth();
                    margin.leftMargin = (int) (rect.right - tooltipWidth);
                }
            }

            private void onCloseClick(View v) {
                ContractGuide.this.dismiss();
            }

            private void onActionClick(GuideActionListener actionListener, View v) {
                actionListener.onAction();
            }

            @Override
            protected void configureView(View view, GuideFragment component) {
                view.findViewById(R.id.skip).setOnClickListener(this::onCloseClick);
                view.findViewById(R.id.next_step).setOnClickListener(v -> this.onActionClick(actionListener, v));
            }
        };

        ViewHighLight.PaddingInfo paddingInfo = new ViewHighLight.PaddingInfo(10, 30, 10, 30);
        // This is the only place guideFragment is assigned. The fragment is built for this
        // activity, tagged "ContractGuide", set to show automatically and attached to the content
        // view. A second call replaces the previous reference.
        guideFragment = PermissionRequestFactory.forActivity(activity)
                .setTag("ContractGuide")
                .setAutoShow(true)
                .setContainer(activity.findViewById(android.R.id.content))
                .build();
        // Step 1 starts directly on the new fragment with show() and registers
        // isGuideFragmentVisible as the builder's component predicate.
        guideFragment.with(GuideBuilder.create()
                        .setAutoDismiss(false)
                        .setComponent(() -> {
                            return isGuideFragmentVisible(activity);
                        })
                        .addRoundRectHighLight(targetView, paddingInfo, tooltip))
                .show();
    }

    /**
     * 杠杆倍率引导
     */
    public void showLeverageGuide(FragmentActivity activity, @NonNull View targetView, int headerTitleLen, boolean crossMarginMode, @NonNull GuideActionListener actionListener) {
        // 3/5
        CompactGuideTipView view = CompactGuideTipView.createWithNextStep(activity,
                headerTitleLen == 1 ? Gravity.START | Gravity.TOP : Gravity.END | Gravity.TOP,
                ResourceStrings.getString(crossMarginMode ? "ob_contract_guide_ajust_leverage_sigle" : "ob_contract_guide_ajust_leverage"), "3/5");
        // crossMarginMode picks one of two leverage text keys above, and the anchor and margins
        // follow the same headerTitleLen rules as the transfer step.
        GuideTooltip tooltip = new GuideTooltip(view, Gravity.BOTTOM) {
            @Override
            protected void onPositioned(MarginInfo margin, ViewGroup parent, View tooltip, RectF rect) {
                if (headerTitleLen == IntFlags.toIntDisabled()) {
                    margin.leftMargin = (int) rect.left;
                } else {
                    int tooltipWidth = ((CompactGuideTipView) tooltip).getShowWidth();
                    margin.leftMargin = (int) (rect.right - tooltipWidth);
                }
            }

            private void onCloseClick(View v) {
                ContractGuide.this.dismiss();
            }

            private void onActionClick(GuideActionListener actionListener, View v) {
                actionListener.onAction();
            }

            @Override
            protected void configureView(View view, GuideFragment component) {
                view.findViewById(R.id.skip).setOnClickListener(this::onCloseClick);
                view.findViewById(R.id.next_step).setOnClickListener(v -> this.onActionClick(actionListener, v));
            }
        };

        ViewHighLight.PaddingInfo paddingInfo = new ViewHighLight.PaddingInfo(10, 30, 10, 30);
        // This needs the fragment created in step 1.
        guideFragment.getHelper()
                .with(GuideBuilder.create()
                        .setAutoDismiss(false)
                        .addRoundRectHighLight(targetView, paddingInfo, tooltip))
                .show(0);
    }

    /**
     * 选择类型/币对引导
     */
    public void showTypeAndPairGuide(FragmentActivity activity, @NonNull View targetView, @NonNull GuideActionListener actionListener) {
        // 2/5
        CompactGuideTipView view = CompactGuideTipView.createWithNextStep(activity,
                Gravity.START | Gravity.TOP,
                ResourceStrings.getString("ob_contract_guide_select_type_and_pair"), "2/5");
        // The positioning here is mirrored from the view-amount and order-detail steps: LTR aligns
        // left edges and RTL aligns right edges.
        GuideTooltip tooltip = new GuideTooltip(view, Gravity.BOTTOM) {
            @Override
            protected void onPositioned(MarginInfo margin, ViewGroup parent, View tooltip, RectF rect) {
                if (ThemeColors.isRtl(parent)) {
                    int tooltipWidth = ((CompactGuideTipView) tooltip).getShowWidth();
                    margin.leftMargin = (int) (rect.right - tooltipWidth);
                } else {
                    margin.leftMargin = (int) rect.left;
                }
            }

            private void onCloseClick(View v) {
                ContractGuide.this.dismiss();
            }

            private void onActionClick(GuideActionListener actionListener, View v) {
                actionListener.onAction();
            }

            @Override
            protected void configureView(View view, GuideFragment component) {
                view.findViewById(R.id.skip).setOnClickListener(this::onCloseClick);
                view.findViewById(R.id.next_step).setOnClickListener(v -> this.onActionClick(actionListener, v));
            }
        };

        // This step uses the default highlight, not a padded round rectangle.
        guideFragment.getHelper()
                .with(GuideBuilder.create()
                        .setAutoDismiss(false)
                        .addDefaultHighLight(targetView, tooltip))
                .show(0);
    }
}
