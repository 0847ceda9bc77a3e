/*
 * Shows the futures trade-page tab strip for open positions, current orders and vouchers, with an
 * optional assets tab, along with the close-all and cancel-all controls, the total PnL, and the
 * sort, filter and hide-pairs toggles. The constructor inflates and wires every view. User actions
 * reach the host only through the Listener and the activity given to bind, so bind must run before
 * any dialog can open. The host pushes counts in through setData or onUiEvent, which refresh the
 * tab titles and close-all controls from the stored FuturesTransListItem. Inserting the assets tab
 * at position 2 shifts the tab indexes, so voucher checks go through getVoucherTabIndex.
 */
package com.ixlatix.app.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ClickDebounceListener;
import app.common.util.ContractDataCache;
import app.guide.ContractGuide;
import app.util.UiUtils;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.bottomsheet.CancelEntrustSelectBottomPopup;
import com.ixlatix.mvp.ui.widget.dialog.centerdialog.CancelAllEntrustDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.CloseAllPositionDialog;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvvm.future.FuturesTradeAssetsViewModel;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.ArrayList;

import tabs.TabSelectedListener;

public class FuturesHoldPositionTabView extends ConstraintLayout {
    private ImageView closeAllIcon;
    private Group closeAllGroup;
    private CheckBoxView hidePairsCheckBox;
    private CheckBoxView assetsCheckBox;
    private FontTabLayout tabLayout;
    private ImageView infoIcon;
    private ObButton closeAllButton;
    private UnderlineFontTextView pnlTitle;
    private NumericalTextView pnlValue;
    /**
     * Flag for showing other trade pairs, read once from the key-value cache with a default of 1.
     * The checkbox starts ticked for any value other than 1, and each later checkbox change flips
     * this field between 0 and 1.
     */
    private int hidePairsMode = CacheManager.getKeyValueCache().getInt("sf_contract_show_other_trade_pair_key", 1);
    /**
     * Last known position count. It is kept when updateTabTitles gets null data, whereas the order
     * and voucher totals shown in the titles drop to 0.
     */
    private int holdPositionCount = 0;
    /**
     * Per-type order counts saved by updateTabTitles and listed in this same order by
     * showCancelEntrustSelector.
     */
    private int limitEntrustCount;
    private int tpSlCount;
    private int planEntrustCount;
    private int trackEntrustCount;
    /**
     * Starts as a non-null item so onUiEvent has something to work on before the first setData.
     * Only setData can replace it with null, after which onUiEvent does nothing.
     */
    private FuturesTransListItem data = new FuturesTransListItem(1);
    /**
     * Tint state last applied to the sort icon. The value -1 matches none of the states 0 to 2
     * that updateSortIcon computes, so its first call always applies a tint.
     */
    private int sortState = -1;
    /**
     * When true the tabs are positions 0, orders 1, assets 2 and vouchers 3. When false the
     * voucher tab sits at index 2.
     */
    private boolean assetsTabVisible = false;
    private FragmentActivity activity;
    private Listener listener;
    private LinearLayout headerLayout;
    private ImageView sortIcon;
    private ImageView filterIcon;
    private FontTextView tipText;

    public FuturesHoldPositionTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void updateCloseAllIcon() {
        closeAllIcon.setVisibility(
                tabLayout.getSelectedTabPosition() == 0 ? View.VISIBLE : View.GONE
        );
    }

    private void updateCloseAllGroup() {
        int visibleCount = 0;

        // Only the positions tab counts holdings, and it takes them from ContractDataCache rather
        // than from data. On any other tab the count stays 0 and the group is hidden.
        if (tabLayout.getSelectedTabPosition() == 0) {
            visibleCount = ContractDataCache.getHoldingPositions().size();
        }

        // The group needs at least two positions: with one holding position it is GONE, with two
        // it is VISIBLE.
        int visibility = visibleCount > 1 ? View.VISIBLE : View.GONE;
        closeAllGroup.setVisibility(visibility);
    }

    private void showCancelAllEntrustDialog(int type) {
        CancelAllEntrustDialog dialog = CancelAllEntrustDialog.newInstance(type);
        dialog.show(activity.getSupportFragmentManager(), "showCancelAllEntrustDialog");
    }

    /**
     * Builds the cancel menu in a fixed order: limit, take-profit/stop-loss, plan, then trailing
     * orders, each with the count stored by the last updateTabTitles. The choice comes back
     * through the fragment result registered in bind, which onCancelEntrustResult handles.
     */
    private void showCancelEntrustSelector() {
        ArrayList<CancelEntrustSelectBottomPopup.EntrustTypeEntity> entrustTypes = new ArrayList<>();
        entrustTypes.add(new CancelEntrustSelectBottomPopup.EntrustTypeEntity(
                ResourceStrings.getString("ob_order_limit_price_of_delegate"), limitEntrustCount)
        );
        entrustTypes.add(new CancelEntrustSelectBottomPopup.EntrustTypeEntity(
                ResourceStrings.getString("ob_contract_stopLoss_2"), tpSlCount)
        );
        entrustTypes.add(new CancelEntrustSelectBottomPopup.EntrustTypeEntity(
                ResourceStrings.getString("ob_contract_entrust_plan"), planEntrustCount)
        );
        entrustTypes.add(new CancelEntrustSelectBottomPopup.EntrustTypeEntity(
                ResourceStrings.getString("ob_contract_trailing_stop"), trackEntrustCount)
        );

        CancelEntrustSelectBottomPopup.show(activity.getSupportFragmentManager(), entrustTypes);
    }

    private void showCloseAllPositionDialog() {
        DialogFragment closeAllPositionDialogFragment =
                (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CloseAllPositionDialog");

        // Removes any dialog already registered under this tag before showing a new one.
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        if (null != closeAllPositionDialogFragment) {
            activity.getSupportFragmentManager().beginTransaction()
                    .remove(closeAllPositionDialogFragment)
                    .commitAllowingStateLoss();
        }

        CloseAllPositionDialog dialog = new CloseAllPositionDialog();
        dialog.show(activity.getSupportFragmentManager(), "CloseAllPositionDialog");
    }

    private void scheduleGuideStep() {
        // Posting defers the guide to a later message on the UI thread instead of running it
        // inside the caller.
        infoIcon.post(this::showCloseAllConfirmation);
    }

    private void updateCheckBoxVisibility() {
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        // Index 2 means the assets tab only while it is inserted; otherwise 2 is the voucher tab.
        // With assets shown, tabs 0 and 1 show the hide-pairs checkbox, tab 2 shows only the
        // assets checkbox, and tab 3 shows neither.
        boolean assetTabSelected = assetsTabVisible && selectedTabPosition == 2;
        boolean showHidePairsCheckBox = selectedTabPosition != getVoucherTabIndex() && !assetTabSelected;

        hidePairsCheckBox.setVisibility(showHidePairsCheckBox ? View.VISIBLE : View.GONE);
        assetsCheckBox.setVisibility(assetTabSelected ? View.VISIBLE : View.GONE);
    }

    private void updateTabTitles(FuturesTransListItem data) {
        int entrustCount = 0;
        int voucherCount = 0;

        // With null data the four per-type counts and holdPositionCount keep their previous
        // values, while the order and voucher titles show 0.
        if (null != data) {
            holdPositionCount = data.getHoldPositionCount();
            // The orders tab total is the sum of the four order types. For example, 2 limit, 1
            // TP/SL, 0 plan and 3 trailing give a count of 6.
            entrustCount = data.getLimitEntrustCount() + data.getTpSlCount() + data.getPlanEntrustCount() + data.getTrackEntrustCount();
            limitEntrustCount = data.getLimitEntrustCount();
            tpSlCount = data.getTpSlCount();
            planEntrustCount = data.getPlanEntrustCount();
            trackEntrustCount = data.getTrackEntrustCount();
            voucherCount = data.getVoucherCount();
        }

        tabLayout.setTabText(0, TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_contract_hold_postion"), String.valueOf(holdPositionCount)));
        tabLayout.setTabText(1, TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_order_current_delegate"), String.valueOf(entrustCount)));
        // The voucher title goes to index 3 while the assets tab is present, so the assets tab
        // title is never overwritten here.
        tabLayout.setTabText(getVoucherTabIndex(), TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_contract_coupons_title"), String.valueOf(voucherCount)));
    }

    private void bindListeners() {
        // On each tab change the close-all icon, sort icon and checkboxes are updated before the
        // host is told. The close-all group is recomputed last, from ContractDataCache.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                updateCloseAllIcon();
                sortIcon.setVisibility(tab.getPosition() == 0 ? VISIBLE : GONE);
                updateCheckBoxVisibility();

                if (null != listener) {
                    listener.onTabSelected(tab.getPosition());
                }

                updateCloseAllGroup();
            }
        });

        hidePairsCheckBox.setOnCheckedChangeListener(this::onHidePairsChecked);
        assetsCheckBox.setOnCheckedChangeListener(this::onAssetsChecked);

        infoIcon.setOnClickListener(new ClickDebounceListener() {
            @Override public void onDebouncedClick(View v) {
                if (null != listener) {
                    listener.onInfoClick();
                }
            }
        });

        closeAllButton.setOnClickListener(this::onCloseAllButtonClick);
        closeAllIcon.setOnClickListener(new ClickDebounceListener() {
            @Override public void onDebouncedClick(View v) {
                if (null != listener) {
                    listener.onInfoIconClick();
                }
            }
        });

        pnlTitle.setOnClickListener(new ClickDebounceListener() {
            @Override public void onDebouncedClick(View v) {
                if (null != listener) {
                    listener.onPnlClick();
                }
            }
        });

        sortIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != listener) {
                    // Passes the inverse of the hide-pairs checkbox, so the argument is true while
                    // the box is unticked.
                    listener.onSortToggle(!hidePairsCheckBox.isChecked());
                }
            }
        });
        
        filterIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != listener) {
                    listener.onFilterClick();
                }
            }
        });
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view, so the findViewById calls below search it.
        inflater.inflate(R.layout.layout_futures_position_tab, this, true);
        hidePairsCheckBox = findViewById(R.id.hidePairsCheckBox);
        assetsCheckBox = findViewById(R.id.assetsCheckBox);

        tabLayout = findViewById(R.id.tabLayout);
        infoIcon = findViewById(R.id.infoIcon);
        closeAllButton = findViewById(R.id.closeAllButton);
        closeAllIcon = findViewById(R.id.closeAllIcon);
        closeAllButton.setText(ResourceStrings.getString("ob_contract_position_close_all"));

        pnlTitle = findViewById(R.id.text1);
        pnlValue = findViewById(R.id.text2);
        closeAllGroup = findViewById(R.id.group_close_all);

        // The three fixed tabs show a count of 0 until setData supplies real counts.
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_contract_hold_postion"), "0"));

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_order_current_delegate"), "0"));

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_contract_coupons_cell_title"), "0"));

        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);

        // Checked states are set before bindListeners attaches the change listeners. These initial
        // values therefore neither flip hidePairsMode nor reach the host.
        hidePairsCheckBox.setChecked(hidePairsMode != 1);
        hidePairsCheckBox.setText(ResourceStrings.getString("ob_common_hide_other_pairs"));

        assetsCheckBox.setText(ResourceStrings.getString("ob_small_assets_hidden"));
        assetsCheckBox.setChecked(FuturesTradeAssetsViewModel.isAssetsHidden());
        pnlTitle.setText(ResourceStrings.getString("ob_contract_position_total_pnl"));

        // These views must be found before bindListeners runs, because it attaches click listeners
        // to sortIcon and filterIcon.
        sortIcon = findViewById(R.id.futures_sort);
        filterIcon = findViewById(R.id.futures_filter);
        headerLayout = findViewById(R.id.ll_header);
        tipText = findViewById(R.id.tv_tip);

        headerLayout.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != listener) {
                    listener.onHeaderClick();
                }
            }
        });

        updateCloseAllIcon();
        bindListeners();
    }

    private void setCloseAllGroupVisible(int visibility) {
        // The button follows the requested visibility on every tab, while the icon can only appear
        // on the positions tab.
        closeAllButton.setVisibility(visibility);
        closeAllIcon.setVisibility(tabLayout.getSelectedTabPosition() == 0 ? visibility : View.GONE);
    }

    /**
     * Checks run in priority order: voucher tab, assets tab, orders tab, then positions tab. For
     * example, on tab 1 with counts 2, 0, 1 and 0 the total is 3, so the button is relabelled for
     * cancelling all orders and shown. With all four counts at 0 it is hidden.
     */
    private void setCloseAllViewVisibility(FuturesTransListItem data) {
        if (null == data) {
            return;
        }

        if (tabLayout.getSelectedTabPosition() == getVoucherTabIndex()) {
            setCloseAllGroupVisible(View.GONE);
            return;
        }

        if (assetsTabVisible && tabLayout.getSelectedTabPosition() == 2) {
            setCloseAllGroupVisible(View.GONE);
            return;
        }

        if (tabLayout.getSelectedTabPosition() == 1) {
            int totalCount = data.getLimitEntrustCount() + data.getTpSlCount()
                    + data.getPlanEntrustCount() + data.getTrackEntrustCount();

            if (totalCount > 0) {
                closeAllButton.setText(ResourceStrings.getString("ob_order_back_all"));
                setCloseAllGroupVisible(View.VISIBLE);
            } else {
                setCloseAllGroupVisible(View.GONE);
            }

            return;
        }

        // On the positions tab the controls stay hidden when there are no positions; otherwise
        // they follow the item's isShowCloseAllView flag.
        if (0 == data.getHoldPositionCount()) {
            setCloseAllGroupVisible(View.GONE);
            return;
        }

        if (data.isShowCloseAllView()) {
            closeAllButton.setText(ResourceStrings.getString("ob_contract_position_close_all"));
            setCloseAllGroupVisible(View.VISIBLE);
        } else {
            setCloseAllGroupVisible(View.GONE);
        }
    }

    private void onHidePairsChecked(View view, boolean isChecked) {
        // Flips the stored mode instead of reading isChecked. From the cached default of 1, the
        // first change sends 0 and the next sends 1.
        hidePairsMode = hidePairsMode == 1 ? 0 : 1;

        if (null != listener) {
            listener.onHidePairsChanged(hidePairsMode);
        }
    }

    private void onAssetsChecked(View view, boolean isChecked) {
        if (null != listener) {
            listener.onAssetsHiddenChanged(isChecked);
        }
    }

    private void onCloseAllButtonClick(View v) {
        // On the positions tab the click is reported through FuturesTrackingHelper and the
        // close-all dialog opens. On every other tab the cancel-order selector opens.
        if (tabLayout.getSelectedTabPosition() == 0) {
            clearTradeCaches();
            showCloseAllPositionDialog();
        } else {
            showCancelEntrustSelector();
        }
    }

    private void onCancelEntrustResult(String requestKey, Bundle bundle) {
        // A result action code of -2 ends handling with no action.
        if (bundle.getInt("result_action_code") == -2) {
            return;
        }

        int position = bundle.getInt("CancelEntrustSelectBottomPopup.result_position");

        // When cancel-all is enabled in ContractDataCache, the chosen position goes to a
        // confirmation dialog as its type. Otherwise the host is told directly, flagged as coming
        // from the toolbar.
        if (ContractDataCache.isCancelAllOrderEnabled()) {
            showCancelAllEntrustDialog(position);
        } else {
            listener.onCancelEntrustSelected(position, true);
        }
    }

    private void notifyCloseAllConfirmed() {
        if (null != listener) {
            listener.onCloseAllConfirmed();
        }
    }

    private void showCloseAllConfirmation() {
        // The completion callback given to the guide is empty, so nothing runs after this guide
        // step.
        ContractGuide.getInstance()
                .showOrderDetailGuide(activity, infoIcon, () -> { });
    }

    private void clearTradeCaches() {
        // Reports the close-all click and the popup display to tracking before the dialog is
        // shown.
        FuturesTrackingHelper.CloseAllTracker.reportClick();
        FuturesTrackingHelper.CloseAllTracker.reportPopupShow();
    }

    public void refreshCloseAllPositionDialog() {
        CloseAllPositionDialog dialog =
                (CloseAllPositionDialog) activity.getSupportFragmentManager().findFragmentByTag("CloseAllPositionDialog");

        // Refreshes only a dialog that is found under its tag and is currently visible; otherwise
        // nothing happens.
        if (null != dialog && dialog.isVisible()) {
            dialog.refreshSummaries();
        }
    }

    public void onUiEvent(String type) {
        // Ignored while data is null, which only happens after setData(null).
        if (null == data) {
            return;
        }

        // Unknown event types fall to default and do nothing. RESET_UI reruns the same three steps
        // as setData on the stored item.
        switch (type) {
            case "UPDATE_CLOSE_ALL_VIEW_VISIBILITY":
                setCloseAllViewVisibility(data);
                break;
            case "CONTRACT_GUIDE_STEP_FOUR":
                scheduleGuideStep();
                break;
            case "RESET_UI":
                updateTabTitles(data);
                setCloseAllViewVisibility(data);
                updateCloseAllGroup();
                break;
            default:
                break;
        }
    }

    public void setTipText(@Nullable String tip) {
        // These null checks let callers set the tip and header even when the layout lacks those
        // views.
        if (null == tipText) {
            return;
        }

        tipText.setText(tip);
    }

    public void setHeaderVisible(boolean visible) {
        if (null == headerLayout) {
            return;
        }

        headerLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void selectTab(int index) {
        // getTabAt returns null for an index outside the tab range, so such a call is ignored.
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        
        if (null != tab) {
            tab.select();
        }
    }
    
    public void updateSortIcon(boolean isFutures) {
        if (!isFutures) {
            sortIcon.setVisibility(GONE);
            return;
        }

        sortIcon.setVisibility(VISIBLE);
        int state;

        // State 1 applies while hide-pairs is ticked. Otherwise the cached sort type picks state 0
        // when it is 1, the default, and state 2 for any other value.
        if (hidePairsCheckBox.isChecked()) {
            state = 1;
        } else {
            state = CacheManager.getKeyValueCache().getInt("sf_contract_position_sort_type", 1) == 1
                    ? 0
                    : 2;
        }

        // Skips retinting when the state has not changed since the last call.
        if (sortState == state) {
            return;
        }

        sortState = state;
        switch (sortState) {
            case 0:
                // mutate gives this icon its own drawable state, so the tint does not spread to
                // other users of the same drawable.
                sortIcon.getDrawable().mutate().setTint(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary));
                break;
            case 1:
                sortIcon.getDrawable().mutate().setTint(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textQuaternary));
                break;
            case 2:
                sortIcon.getDrawable().mutate().setTint(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.primary));
                break;
        }
    }

    public void updatePnl(String pnl) {
        // Positive values use the up colour, negative values the down colour, and a signum of 0
        // uses the primary colour. The value is then shown with a scale of 4 and a USDT suffix.
        if (DecimalUtils.signum(pnl) > 0) {
            pnlValue.setTextColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.upColor));
        } else if (DecimalUtils.signum(pnl) < 0) {
            pnlValue.setTextColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.downColor));
        } else {
            pnlValue.setTextColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.primary));
        }

        pnlValue.setSuffix("USDT");
        pnlValue.setValueWithScale(pnl, 4, false);
    }

    public FuturesTransListItem getData() {
        return data;
    }

    public FontTabLayout getTabLayout() {
        return tabLayout;
    }

    public int getVoucherTabIndex() {
        return assetsTabVisible ? 3 : 2;
    }

    /**
     * Stores the activity used by every dialog method and registers both fragment result listeners
     * against its lifecycle. Call it before anything can open a dialog.
     */
    public void bind(FragmentActivity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;

        activity.getSupportFragmentManager().setFragmentResultListener(
                "CancelEntrustSelectBottomPopup",
                activity,
                this::onCancelEntrustResult
        );
        // The close-all dialog's confirm (code 2111) closes every position.
        activity.getSupportFragmentManager().setFragmentResultListener("CloseAllPositionDialog", activity, (key, result) -> {
            if (result.getInt("result_action_code") == 2111) {
                notifyCloseAllConfirmed();
            }
        });
    }

    public void setAssetsTabVisible(boolean visible) {
        // Repeated calls with the same value do nothing, which keeps a second assets tab from
        // being inserted.
        if (assetsTabVisible == visible) {
            return;
        }

        assetsTabVisible = visible;

        if (visible) {
            // Inserting at index 2 moves the voucher tab to index 3. The assets tab title carries
            // no count.
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(ResourceStrings.getString("ob_assets"));
            tabLayout.addTab(tab, 2);
        } else {
            // Removal relies on the assets tab still being at index 2, where it was inserted.
            TabLayout.Tab assetsTab = tabLayout.getTabAt(2);

            if (null != assetsTab) {
                tabLayout.removeTab(assetsTab);
            }
        }

        // The tab indexes have shifted, so the controls that depend on the selected index are
        // refreshed.
        updateCloseAllIcon();
        updateCheckBoxVisibility();
    }

    public void setData(FuturesTransListItem data) {
        // Keeps the item for later onUiEvent calls, then refreshes titles and close-all controls
        // in the same order as RESET_UI.
        this.data = data;
        updateTabTitles(data);
        setCloseAllViewVisibility(data);
        updateCloseAllGroup();
    }

    /**
     * Host callbacks through which this view reports tab changes, toggles, clicks, a chosen cancel
     * type and a confirmed close-all.
     */
    public interface Listener {
        void onTabSelected(int position);

        void onHidePairsChanged(int mode);

        void onAssetsHiddenChanged(boolean hidden);

        void onInfoClick();

        void onInfoIconClick();

        void onHeaderClick();

        void onCancelEntrustSelected(int type, boolean isFromToolbar);

        void onCloseAllConfirmed();

        void onPnlClick();

        /**
         * Receives !hidePairsCheckBox.isChecked() from the sort icon click.
         */
        void onSortToggle(boolean hidePairsMode);

        void onFilterClick();
    }
}
