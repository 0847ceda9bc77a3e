/*
 * Shows a four-column grid of home features under group titles, with a tab strip that follows the
 * scroll position, and an edit mode in which a second, draggable grid holds the user's own feature
 * picks. Data comes from MoreFunctionViewModel LiveData: group items feed MoreFunctionAdapter and
 * the tabs, edit items feed EditAdapter, and top features feed the horizontal list. In edit mode,
 * tapping a grid tile copies it into the first empty slot of the edit grid and disables that tile;
 * removing an entry re-enables it. Saving sends the kept feature IDs to updateCustomFeature, and a
 * Success event from the view model leaves edit mode. The hasChanges, editMode and headerOffset
 * fields are shared across these paths.
 */
package com.ixlatix.app.home.morefucntion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.database.entity.HomeFeature;
import com.ixlatix.app.home.HomeFunctionItemBean;
import com.ixlatix.app.home.BaseFeatureHolder;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.AppJumpUtils;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.base.activity.StatusBarBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityMoreFunctionBinding;
import com.ixlatix.client.databinding.ItemMoreFeaturesNormalTitleBinding;
import com.ixlatix.client.databinding.ItemMoreFunctionsGridBinding;
import com.ixlatix.mvp.model.entity.HomePageFunctionWithGroupBean;
import com.ixlatix.mvp.ui.widget.dialog.centerdialog.ResetFeatureWarningDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.text.FontTextView;
import com.bravirel.utolibs.widget.LoadingView;

import app.analytics.AnalyticsFacade;
import app.callback.DefaultCallbackAdapter;
import app.callback3.ClickDebounceListener;
import app.listener.ActionResult;
import app.theme.ThemeManager;
import builder.MessageDialogBuilder;
import toast.ToastHelper;
import ui.home.featureedit.EditAdapter;
import ui.home.featureedit.FeatureAdapter;
import ui.home.featureedit.FeatureEditItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Also acts as the EditAdapter listener, receiving drag, remove, add and launch callbacks from the
 * edit grid.
 */
public class MoreFunctionActivity extends StatusBarBindingActivity<MoreFunctionViewModel, ActivityMoreFunctionBinding> implements EditAdapter.Listener {
    private MoreFunctionAdapter adapter;
    private EditAdapter featureAdapter;
    private FeatureAdapter categoryAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Set to true by drags, adds and removes, and cleared on entering edit mode or on reset
     * confirmation; decides whether backing out of edit mode asks first.
     */
    private boolean hasChanges = false;
    /**
     * A value of -1 means not yet measured. computeHeaderOffset fills it once, and later layouts
     * reuse that value.
     */
    private int headerOffset = -1;
    /**
     * Read by onPrepareOptionsMenu, so each change is followed by invalidateOptionsMenu to show or
     * hide the save action.
     */
    private boolean editMode = false;
    /**
     * Assumes the layout file gives recyclerView a LinearLayoutManager; any other manager type
     * makes the cast throw.
     */
    private void setupCategoryList() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        categoryAdapter = new FeatureAdapter();
        binding.recyclerView.setAdapter(categoryAdapter);
        binding.recyclerView.setItemAnimator(null);
    }

    /**
     * The span lookup comes from the adapter, so it decides how many of the 4 columns each row
     * takes. The drag helper is attached to recyclerView3 before the adapter is set.
     */
    private void setupFeatureList() {
        featureAdapter = new EditAdapter(this);
        GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView3.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setSpanCount(4);
            layoutManager.setSpanSizeLookup(featureAdapter.createSpanSizeLookup(4));
        }
        featureAdapter.attachDragHelper(binding.recyclerView3);
        binding.recyclerView3.setAdapter(featureAdapter);
        binding.recyclerView3.setItemAnimator(null);
    }

    /**
     * Both listeners are bound to this activity's lifecycle. One handles the reset confirmation
     * and the other the exit-edit dialog shown from redirectToLaunchIfNeeded.
     */
    private void registerResultListeners() {
        // 注册重置确认监听器
        getSupportFragmentManager().setFragmentResultListener(
                "request_key_reset_custom_feature_confirm",
                this,
                this::handleResetConfirm
        );
        // 注册退出对话框监听器
        getSupportFragmentManager().setFragmentResultListener(
                SimpleCenterDialog.TAG,
                this,
                this::handleExitDialogResult
        );
    }

    /**
     * Must run after initViews, because the callbacks use categoryAdapter and featureAdapter, and
     * LiveData that already holds a value delivers it as soon as the activity is active.
     */
    private void observeViewModel() {
        viewModel.loading.observe(this, this::onLoadingChanged);
        viewModel.mViewState.observe(this, this::onViewStateChanged);
        viewModel.getTopFeatures().observe(this, this::onCategoriesChanged);
        viewModel.getGridItems().observe(this, this::onFeaturesChanged);
        viewModel.getFeatureListLiveData().observe(this, this::updateTabs);
        viewModel.getContentItems().observe(this, this::onGroupsChanged);
        viewModel.getConfigEvent().observe(this, this::onSaveResult);
    }

    /**
     * Rebuilds every tab from scratch, one tab per title item (view type 0). Each tab's tag holds
     * the adapter position of its title, so for [title, f, f, title, f] the tags are 0 and 3. Tabs
     * are added unselected, because selection is driven by the scroll listener.
     */
    private void updateTabs(List<GridItem> data) {
        TabLayout tabLayout = binding.tabLayout;
        tabLayout.removeAllTabs();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getViewType() == 0) {
                GridItem group = data.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(group.getLabel());
                tab.setTag(i);
                tabLayout.addTab(tab, false);
                // The click handler is attached only when the tab has a custom view; otherwise the
                // tab keeps TabLayout's default behaviour.
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setOnClickListener(v -> onTabClicked(tab, v));
                }
            }
        }
    }

    /**
     * Returns true in every branch. If the edit grid is hidden, the screen closes. If edit mode
     * has no changes, edit mode simply ends. Otherwise a confirmation dialog asks whether to exit
     * or save.
     */
    @Override
    protected boolean redirectToLaunchIfNeeded() {
        if (binding.recyclerView3.getVisibility() == View.GONE) {
            closeScreen();
            return true;
        }
        if (!hasChanges) {
            exitEditMode();
            return true;
        }
        // The two action codes must match the cases in handleExitDialogResult, which receives the
        // button choice through the SimpleCenterDialog.TAG result.
        Bundle args = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_tip"))
                .setMessage(ResourceStrings.getString("ob_more_exit_edit_mode_confirm"))
                .setNegativeWithCode(ResourceStrings.getString("ob_common_exit"), 2101)
                .setPositiveWithCode(ResourceStrings.getString("ob_common_save"), 2102)
                .setActionMode(0)
                .getArgs();
        SimpleCenterDialog.showBundle(getSupportFragmentManager(), args);
        return true;
    }

    /**
     * Passes null instead of a list of IDs; what null means is left to the view model, and any
     * result comes back through getConfigEvent.
     */
    private void handleResetConfirm(String s, Bundle bundle) {
        hasChanges = false;
        viewModel.updateCustomFeature(null);
    }

    /**
     * The close icon enters edit mode, layoutMain is shown only when a user token exists, and a
     * global layout listener keeps the footer height in step with the content.
     */
    private void initViews() {
        binding.imgClose.setOnClickListener(this::onEditClicked);
        binding.tvToolbarTitle.setText(ResourceStrings.getString("ob_custom_feature_entry"));
        setupCategoryList();
        setupFeatureList();
        if (AppSession.hasUserToken()) {
            binding.layoutMain.setVisibility(View.VISIBLE);
        }
        binding.tabLayout.setForbiddenSelect(true);
        // On each scroll, the first visible position is mapped to its group index through
        // findTabPosition, and that tab is marked as selected.
        binding.recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int first = getLayoutManager(MoreFunctionActivity.this).findFirstVisibleItemPosition();
                int group = getGroupPosition(MoreFunctionActivity.this, first);
                binding.tabLayout.updateSelectedTab(group);
            }
        });
        // Overrides smooth scrolling so that a tapped group title is aligned with the top of the
        // list, rather than only scrolled far enough to become visible.
        gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(MoreFunctionActivity.this.getActivity()) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Feature tiles take 1 of the 4 spans and everything else takes the full row. The
                // footer's position lies beyond getCurrentList(), so isFeatureItem returns false
                // for it.
                return MoreFunctionActivity.getAdapter(MoreFunctionActivity.this).isFeatureItem(position) ? 1 : 4;
            }
        });
        binding.recyclerView2.setLayoutManager(gridLayoutManager);
        // 注册弹窗监听器
        registerResultListeners();
        // Fires after every layout pass; updateHeaderHeight returns early while the grid has no
        // children.
        binding.recyclerView2.getViewTreeObserver().addOnGlobalLayoutListener(this::updateHeaderHeight);
    }

    /**
     * 处理退出编辑模式对话框结果
     */
    private void handleExitDialogResult(String requestKey, Bundle bundle) {
        // Codes other than the two buttons are ignored. The save branch does not leave edit mode
        // here; that happens in onSaveResult once the view model reports success.
        int actionCode = bundle.getInt("result_action_code");
        switch (actionCode) {
            case 2101:
                exitEditMode();
                break;
            case 2102:
                saveCustomFeatures();
                break;
        }
    }

    private void onTabClicked(TabLayout.Tab tab, View v) {
        if (tab.getTag() == null) return;
        // Taps are ignored while the list is still scrolling, so a tap cannot start a competing
        // smooth scroll. The tag is the title's adapter position, set in updateTabs.
        if (binding.recyclerView2.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            int index = (int) tab.getTag();
            binding.recyclerView2.smoothScrollToPosition(index);
        }
    }

    private void onEditClicked(View view) {
        // The adapter is created only with the first non-empty group list, so edit mode cannot
        // start before content has loaded.
        if (adapter == null) {
            return;
        }
        enterEditMode();
    }

    /**
     * Called after the diff commits. A removal frees a slot, so the full flag is cleared and
     * selection marks can show again.
     */
    private void onRemoveSubmitted() {
        adapter.setDragging(false);
    }

    private void onSaveClicked(View view) {
        saveCustomFeatures();
    }

    private void onNavigateBack(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onLoadingChanged(Pair<Boolean, String> loadingInfo) {
        if (loadingInfo.first) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    /**
     * Null states are dropped; any other state goes to showLoadingState.
     */
    private void onViewStateChanged(Integer state) {
        if (state == null) return;
        // 处理视图状态变化
        showLoadingState(state);
    }

    private void onCategoriesChanged(ArrayList topFeatures) {
        categoryAdapter.setDark(isLightTheme());
        categoryAdapter.updateItems(topFeatures);
    }

    private void onFeaturesChanged(List<FeatureEditItem> features) {
        featureAdapter.setDark(isLightTheme());
        featureAdapter.submitList(features);
    }

    /**
     * The first non-empty list creates the adapter with a zero-height Space as its trailing view;
     * updateHeaderHeight later stretches that view. Later lists go through submitList, and the
     * view jumps to the top once the diff has been applied.
     */
    private void onGroupsChanged(List<GridItem> groups) {
        if (CollectionCheckUtils.isEmpty(groups)) {
            showEmptyState();
        } else {
            hideLoading();
            if (adapter != null) {
                adapter.submitList(groups, this::scrollToTop);
            } else {
                View footerView = new Space(this);
                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                adapter = new MoreFunctionAdapter(this);
                adapter.setHeaderView(footerView);
                binding.recyclerView2.setAdapter(adapter);
                adapter.submitList(groups);
            }
        }
    }

    /**
     * Sizes the trailing view to the list height minus the measured height of the last group
     * (headerOffset), so that the last group's title can be scrolled to the top. The height is
     * written only when it differs, because notifyItemChanged causes another layout, which calls
     * this method again.
     */
    private void updateHeaderHeight() {
        if (gridLayoutManager.getChildCount() == 0) return;
        int startIndex = viewModel.getLastGroupIndex();
        int endIndex = viewModel.getLastGroupEndIndex();
        // Nothing is resized when the view model reports neither index as valid (both negative).
        if (startIndex >= 0 || endIndex >= 0) {
            if (headerOffset < 0) {
                computeHeaderOffset();
            }
            int height = binding.recyclerView2.getMeasuredHeight() - headerOffset;
            View headerView = adapter.getListener();
            if (headerView != null && height != adapter.getListener().getLayoutParams().height) {
                headerView.getLayoutParams().height = height;
                adapter.setHeaderView(headerView);
                // The trailing view always sits at the last adapter position.
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Takes the height of child 0 as the title row and of child 1 as a feature row. Example:
     * startIndex 10 and endIndex 17 give (17-10-1)/4+1 = 2 rows, so the offset is titleHeight +
     * 2*rowHeight. With no title height, the offset is (endIndex+1) rows; with no row height, it
     * is the title height alone.
     */
    private void computeHeaderOffset() {
        int startIndex = viewModel.getLastGroupIndex();
        int endIndex = viewModel.getLastGroupEndIndex();
        int startHeight = 0;
        int endHeight = 0;
        if (startIndex >= 0) {
            View startChild = gridLayoutManager.getChildAt(0);
            if (startChild != null) {
                startHeight = startChild.getMeasuredHeight();
            }
        }
        if (endIndex >= 0) {
            View endChild = gridLayoutManager.getChildAt(1);
            if (endChild != null) {
                endHeight = endChild.getMeasuredHeight();
            }
        }
        if (startHeight == 0 && endHeight > 0) {
            headerOffset = (endIndex + 1) * endHeight;
        } else if (startHeight > 0 && endHeight == 0) {
            headerOffset = startHeight;
        } else {
            headerOffset = startHeight + ((endIndex - startIndex - 1) / 4 + 1) * endHeight;
        }
    }


    /**
     * Launches the screen without extras; all data is loaded by the view model in onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MoreFunctionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(MoreFunctionViewModel.class);
        setSupportActionBar(binding.mainToolbar);
        binding.mainToolbar.setTitle(ResourceStrings.getString("ob_spot_more"));
        binding.mainToolbar.setNavigationOnClickListener(this::onNavigateBack);
        initViews();
        observeViewModel();
        // Starts the first load. Its results arrive through the observers registered just above.
        viewModel.getHomeConfig(null);
    }

    /**
     * The save action uses a custom action view, so the click listener is set on its text view
     * rather than handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feature_sort, menu);
        MenuItem saveItem = menu.findItem(R.id.action_save);
        if (saveItem.getActionView() != null) {
            FontTextView v = saveItem.getActionView().findViewById(R.id.save);
            v.setTextAppearance(R.style.BarTvMenu);
            v.setText(ResourceStrings.getString("ob_common_save"));
            v.setOnClickListener(this::onSaveClicked);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_save);
        if (item != null) {
            // The save action is visible only in edit mode; exitEditMode and enterEditMode call
            // invalidateOptionsMenu so that this runs again.
            item.setVisible(editMode);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends the page-show analytics event each time the activity starts, including returns
        // from other screens.
        AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
        params.eventName = "金刚区页面展示";
        AnalyticsFacade.track("App_Diamond_Zone_Show", params);
    }

    /**
     * Swaps back from the edit grid to the normal content, turns off the tiles' edit state and
     * scrolls to the top. The adapter is null-checked because this can run before the content has
     * loaded.
     */
    private void exitEditMode() {
        editMode = false;
        invalidateOptionsMenu();
        binding.recyclerView3.setVisibility(View.GONE);
        binding.contentGroup.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.setEditMode(false);
        }
        scrollToTop();
    }

    /**
     * Reloads the edit grid from the view model's latest grid items, which drops any unsaved local
     * edits, then recomputes the full flag once the diff commits. adapter is used without a check
     * here because onEditClicked already requires it.
     */
    private void enterEditMode() {
        editMode = true;
        invalidateOptionsMenu();
        hasChanges = false;
        featureAdapter.submitList(viewModel.getGridItems().getValue(), this::updateEmptyState);
        binding.contentGroup.setVisibility(View.GONE);
        binding.recyclerView3.setVisibility(View.VISIBLE);
        adapter.setEditMode(true);
    }

    private void scrollToTop() {
        // Also expands the app bar without animation, so the top of the list is fully visible.
        binding.recyclerView2.scrollToPosition(0);
        binding.appBar.setExpanded(true,false);
    }

    /**
     * Collects IDs in edit-grid order, keeping only type-1 entries whose HomeFeature is not
     * high-priority. Example: [1:A, 1:B(high), -2, -4] sends ["A"].
     */
    private void saveCustomFeatures() {
        List<FeatureEditItem> features = featureAdapter.getCurrentList();
        ArrayList<String> updates = new ArrayList<>();
        for (FeatureEditItem item : features) {
            // only feature entries (type 1) are saved
            if (1 != item.getType()) {
                continue;
            }
            Object obj = item.getItem();
            if (obj instanceof HomeFeature) {
                HomeFeature feature = (HomeFeature) obj;
                if (feature.getHighPriorityEnabled()) {
                    continue;
                }
                updates.add(feature.getId());
            }
        }
        viewModel.updateCustomFeature(updates);
    }

    /**
     * Any Success event leaves edit mode. An empty or missing group list shows the empty state,
     * and the saved toast appears only for the custom-feature update action. Non-success events
     * are ignored.
     */
    private void onSaveResult(ActionResult event) {
        if (event instanceof ActionResult.Success) {
            exitEditMode();
            ActionResult.Success success = (ActionResult.Success) event;
            HomePageFunctionWithGroupBean data = (HomePageFunctionWithGroupBean) success.getItems();
            if (data == null || CollectionCheckUtils.isEmpty(data.getGroups())) {
                showEmptyState();
            } else if ("action_update_custom_feature".equals(success.getAction())) {
                ToastHelper.showWarning(ResourceStrings.getString("ob_common_save_succeed"));
            }
        }
    }

    /**
     * Sets the adapter's full flag when the edit grid no longer contains an ID_EMPTY entry. While
     * the flag is set, feature tiles show no selection mark and are disabled in edit mode.
     */
    private void updateEmptyState() {
        if (adapter == null) return;
        boolean disabled = true;
        List<FeatureEditItem> items = featureAdapter.getCurrentList();
        for (FeatureEditItem item : items) {
            if (HomeFunctionItemBean.ConfigItemBean.ID_EMPTY == item.getType()) {
                disabled = false;
                break;
            }
        }
        adapter.setDragging(disabled);
    }

    /**
     * Static accessors used by the anonymous scroll listener and span lookup in initViews.
     */
    static MoreFunctionAdapter getAdapter(MoreFunctionActivity a) {
        return a.adapter;
    }

    static GridLayoutManager getLayoutManager(MoreFunctionActivity a) {
        return a.gridLayoutManager;
    }

    static int getGroupPosition(MoreFunctionActivity a, int position) {
        return a.findTabPosition(position);
    }

    /**
     * Counts title items from position 0 through the first visible position, minus one. Example:
     * [T, f, f, T, f] with position 4 gives 1. NO_POSITION (-1) skips the loop and returns -1, a
     * position past the end returns the count so far, and empty data returns 0.
     */
    private int findTabPosition(int firstVisibleItemPosition) {
        List<GridItem> data = viewModel.getFeatureListLiveData().getValue();
        if (CollectionCheckUtils.isEmpty(data) || data == null) {
            return 0;
        }
        int group = -1;
        for (int i = 0; i <= firstVisibleItemPosition; i++) {
            if (data.size() <= i) {
                return group;
            }
            if (data.get(i).getViewType() == 0) {
                group ++;
            }
        }
        return group;
    }

    /**
     * A ListAdapter over GridItem, plus one optional trailing view that sits outside the diffed
     * list. getItemCount and getItemViewType both account for that extra view.
     */
    private final class MoreFunctionAdapter extends ListAdapter<GridItem, RecyclerView.ViewHolder> {

        /**
         * These values match GridItem view types; updateTabs also treats 0 as a title.
         */
        private static final int TYPE_TITLE = 0x00000000;
        private static final int TYPE_NORMAL = 0x00000001;
        private static final int TYPE_FOOTER = 0x00000002;
        private boolean editMode = false;
        /**
         * Set through setDragging. When true, the edit grid has no empty slot left.
         */
        private boolean full = false;
        private View footerView;
        /**
         * Derived from dark mode when the adapter is created and passed to each feature holder to
         * choose its icon URL.
         */
        private final boolean compactLayout;

        public MoreFunctionAdapter(Context context) {
            super(GridItem.Companion.getItemCallback());
            compactLayout = ThemeManager.isContextDarkMode(context);
        }

        public void setEditMode(boolean value) {
            editMode = value;
            // The second argument is a count, so the trailing view, which is the last position, is
            // not rebound.
            notifyItemRangeChanged(0, getItemCount() - 1);
        }

        public void setDragging(boolean value) {
            full = value;
            notifyItemRangeChanged(0, getItemCount() - 1);
        }

        public View getListener() {
            return footerView;
        }

        /**
         * Positions at or past the list size (the trailing view) count as not a feature.
         */
        public boolean isFeatureItem(int position) {
            if (position >= getCurrentList().size()) return false;
            return getCurrentList().get(position).getViewType() == TYPE_NORMAL;
        }

        @Override
        public int getItemCount() {
            return super.getItemCount() + (footerView == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (footerView != null && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return getCurrentList().get(position).getViewType();
        }

        public void setHeaderView(View view) {
            this.footerView = view;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The trailing view's holder binds nothing. A feature tile is marked selected only
            // when it is enabled, edit mode is on and the edit grid is not full.
            if (holder instanceof TitleViewHolder) {
                ((TitleViewHolder) holder).bindTitle(getItem(position).getLabel());
            } else if (holder instanceof FeatureViewHolder) {
                HomeFeature item = getItem(position).getFeature();
                // Rows without a HomeFeature are left as previously bound.
                if (item == null) {
                    return;
                }
                ((FeatureViewHolder) holder).bindFeature(item, editMode, getItem(position).isEnabled() && editMode && !full);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_TITLE: {
                    return new TitleViewHolder(ItemMoreFeaturesNormalTitleBinding.inflate(inflater, parent, false));
                }
                case TYPE_NORMAL: {
                    FeatureViewHolder holder = new FeatureViewHolder(ItemMoreFunctionsGridBinding.inflate(inflater, parent, false), compactLayout);
                    // The click reads the feature from the tag written in bindFeature. In edit
                    // mode the feature is only added to the edit grid. Otherwise a ConfigItemBean
                    // is built and opened, the view model's mask count is recorded and a click
                    // event is tracked. Integer.parseInt throws NumberFormatException if the ID is
                    // not numeric.
                    holder.itemView.setOnClickListener(new ClickDebounceListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            HomeFeature feature = (HomeFeature) v.getTag();
                            if (editMode) {
                                MoreFunctionActivity.this.addFeatureToList(feature);
                                return;
                            }
                            HomeFunctionItemBean.ConfigItemBean bb = new HomeFunctionItemBean.ConfigItemBean();
                            bb.setId(Integer.parseInt(feature.getId()));
                            bb.setT(feature.getT());
                            bb.setName(feature.getName());
                            bb.setUrl(feature.getUrl());
                            bb.setUrl2(feature.getUrl2());
                            bb.setLogin(feature.getLogin());
                            bb.setType(feature.getType());
                            AppJumpUtils.openHomeFunction(v.getContext(), MoreFunctionActivity.this, bb, new DefaultCallbackAdapter() {
                                @Override
                                public void onServiceOpen() {
                                    super.onServiceOpen();
                                    AppSession.openCustomerService(v.getContext());
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    // Closes this screen once the jump reports that it has
                                    // finished.
                                    MoreFunctionActivity.this.closeScreen();
                                }
                            });
                            viewModel.addMaskCount(String.valueOf(bb.getId()), bb.getName());
                            AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
                            params.eventName = "金刚区item点击";
                            params.activityId = feature.getActivityId();
                            params.itemName = feature.getName();
                            params.id = feature.getId();
                            params.url = feature.getUrl();
                            params.pageName = "more_page";
                            AnalyticsFacade.track("App_Diamond_Zone_Click", params);
                        }
                    });
                    return holder;
                }
                case TYPE_FOOTER: {
                    // Wraps the same footer instance each time, so the adapter supports a single
                    // trailing view.
                    return new FooterViewHolder(footerView);
                }
                default:
                    // Any view type other than title, feature or footer is treated as an error.
                    throw new IllegalStateException("illegal viewType");
            }
        }

        private class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View view) {
                super(view);
            }
        }

    }

    /**
     * 标题行ViewHolder
     */
    private static final class TitleViewHolder extends RecyclerView.ViewHolder {
        private final ItemMoreFeaturesNormalTitleBinding binding;

        public TitleViewHolder(@NonNull ItemMoreFeaturesNormalTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindTitle(String title) {
            binding.titleText.setText(title);
        }
    }

    /**
     * 功能项ViewHolder
     */
    private static final class FeatureViewHolder extends BaseFeatureHolder {
        /**
         * Caches the inflated item binding so that binding does not look up views again.
         */
        private final ItemMoreFunctionsGridBinding binding;
        private final boolean compact;

        public FeatureViewHolder(@NonNull ItemMoreFunctionsGridBinding binding, boolean compact) {
            super(binding.getRoot());
            this.binding = binding;
            this.compact = compact;
        }

        /**
         * The placeholder is set first so that a recycled view never shows the previous icon, and
         * a blank URL keeps the placeholder. Outside edit mode every tile is enabled; in edit mode
         * only selectable tiles are.
         */
        void bindFeature(@NotNull HomeFeature feature, boolean editMode, boolean selected) {
            this.itemView.setTag(feature);
            binding.badgeImage.setImageResource(R.mipmap.ic_holder_def_transparent);

            String iconUrl = feature.getIconUrl(compact);
            if (!TextUtil.isBlankOrNull(iconUrl)) {
                loadImage(binding.badgeImage, iconUrl, R.mipmap.ic_holder_def_transparent);
            }
            binding.subtitleText.setText(feature.getT());
            binding.arrowImage.setVisibility(editMode || !feature.getShowDot() ? View.INVISIBLE : View.VISIBLE);
            bindCornerMark(feature, editMode);
            bindTag(feature, editMode);
            binding.iconImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            itemView.setEnabled(!editMode | selected);
        }

        @SuppressLint("SetTextI18n")
        void bindCornerMark(@NotNull HomeFeature feature, boolean editMode) {
            // A global config switch hides the count badge before any per-feature checks.
            if (!AppConfigs.getCommonConfig().isShowCornerMark()) {
                setCornerMarkVisible(false);
                return;
            }
            // Counts above 99 show "99+". The text is updated even while the badge is hidden.
            boolean mark = !editMode && feature.getCount() > 0;
            setCornerMarkVisible(mark);
            if (feature.getCount() > 99) {
                binding.titleText.setText("99+");
            } else {
                binding.titleText.setText(String.valueOf(feature.getCount()));
            }
        }

        void bindTag(HomeFeature feature, boolean editMode) {
            Integer tagDrawable = feature.getTagDrawableId();
            // The tag image appears only outside edit mode and only when the feature has a
            // drawable; otherwise it is set to GONE and takes no space.
            boolean show = !editMode && tagDrawable != null;
            if (show) {
                binding.chevronImage.setImageResource(tagDrawable);
            }
            binding.chevronImage.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        void setCornerMarkVisible(boolean visible) {
            binding.titleText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public boolean supportsScreenshotShare() {
        return true;
    }

    @Override
    public void onDragFinished() {
        // Any drag counts as a change, even if the order ends up the same.
        hasChanges = true;
    }

    @Override
    public void onItemRemove(int position, @NonNull FeatureEditItem item) {
        // A new list is built because ListAdapter ignores a submit of the same list instance. The
        // first -3 entry at or after the position is remembered and put back at that original
        // index after the removal, which shifts it one place later. A new -2 slot is then inserted
        // before the second-to-last entry, and the final tip is replaced with the drop tip.
        List<FeatureEditItem> currentList = new CopyOnWriteArrayList<>(featureAdapter.getCurrentList());
        FeatureEditItem historyItem = null;
        int historyIndex = -1;
        for (int i = position; i < currentList.size(); i++) {
            if (currentList.get(i).getType() == -3) {
                historyIndex = i;
                historyItem = currentList.get(i);
                break;
            }
        }
        currentList.remove(position);
        if (historyIndex > 0) {
            currentList.remove(historyItem);
            currentList.add(historyIndex, historyItem);
        }
        // a removed feature leaves an empty slot (-2) and the footer tip (-4) is swapped
        currentList.add(currentList.size() - 2, new FeatureEditItem(-2));
        currentList.remove(currentList.size() - 1);
        currentList.add(new FeatureEditItem(-4, "ob_custom_feature_drop_tip"));
        featureAdapter.submitList(currentList, this::onRemoveSubmitted);
        // Re-enables the grid tile whose position equals the removed feature's numeric ID. If the
        // removed item holds no HomeFeature, every tile is skipped.
        for (GridItem i : adapter.getCurrentList()) {
            if (item.getItem() == null || !(item.getItem() instanceof HomeFeature)) {
                continue;
            }
            if (i.getPosition() == Integer.parseInt(((HomeFeature) item.getItem()).getId())) {
                i.setEnabled(true);
                adapter.notifyItemChanged(adapter.getCurrentList().indexOf(i));
                break;
            }
        }
        hasChanges = true;
    }

    @Override
    public void showLoading(String msg) {
        // While the view model's loading flag is on, the loader shows with the flag's text.
        Pair<Boolean, String> v = viewModel.loading.getValue();
        // Reached from onLoadingChanged only when the flag is on. With the flag off, an open
        // dialog is closed instead of a new one being shown.
        if (v != null && v.first) {
            updateLoadingText(v.second);
            if (!getDialog().isShowing()) showLoading();
            return;
        }
        if (getDialog().isShowing()) {
            hideLoading();
        } else {
            super.showLoading(msg);
        }
    }

    @Override
    public void onAddClick() {
        ResetFeatureWarningDialog.show(getSupportFragmentManager());
    }

    /**
     * Fills the first -2 slot with a type-1 entry that holds a newly built HomeFeature copied
     * field by field; if there is no -2 slot, the list is left unchanged. When the third-from-last
     * entry becomes a feature, the last tip switches to the full tip, which needs at least three
     * entries. The source tile is then disabled, and hasChanges is set in either case.
     */
    public void addFeatureToList(@NonNull HomeFeature feature) {
        List<FeatureEditItem> currentList = new CopyOnWriteArrayList<>(featureAdapter.getCurrentList());
        // the first empty slot (-2) takes a copy of the feature
        for (int i = 0; i < currentList.size(); i++) {
            FeatureEditItem item = currentList.get(i);
            if (-2 != item.getType()) {
                continue;
            }
            currentList.remove(item);
            currentList.add(i, new FeatureEditItem(1, new HomeFeature(feature.getId(), feature.getT(), feature.getType(),
                    feature.getHighPriorityEnabled(), feature.getIconD(), feature.getIconL(), feature.getLogin(), feature.getName(),
                    feature.getUrl(), feature.getUrl2(), feature.getCount(), feature.getFunctionType(), feature.getTag(), feature.getShowDot(), feature.getActivityId())));
            break;
        }
        if (currentList.get(currentList.size() - 3).getType() == 1) {
            currentList.remove(currentList.size() - 1);
            currentList.add(new FeatureEditItem(-4, "ob_custom_feature_full_tip"));
        }
        featureAdapter.submitList(currentList, this::updateEmptyState);
        for (GridItem i : adapter.getCurrentList()) {
            if (i.getPosition() == Integer.parseInt(feature.getId())) {
                i.setEnabled(false);
                adapter.notifyItemChanged(adapter.getCurrentList().indexOf(i));
                break;
            }
        }
        hasChanges = true;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * Resets the loading view's status, then repeats the same config request that onCreate makes.
     */
    public void retryLoad() {
        LoadingView view = loadingView;
        if (view != null) view.showStatus(0);
        viewModel.getHomeConfig(null);
    }

}
