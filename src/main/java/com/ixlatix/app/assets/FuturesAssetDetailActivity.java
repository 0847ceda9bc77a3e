/*
 * Shows details for one futures asset in a two-column grid; the asset arrives as a serializable
 * FuturesItemEntity under the KEY_BUNDLE_BEAN extra. onCreate sets the toolbar title from that
 * entity and registers for results from the ImportantCenterDialog fragment, which can open a bonus
 * guide web page. initData wires the transfer button and calls presenter.setupView, and setAdapter
 * lays out whatever grid adapter it receives. The loading dialog is assigned from outside through
 * FuturesAssetDialogSetter and handed out by getDialog.
 */
package com.ixlatix.app.assets;

import app.assets.presenter.FuturesAssetsDetailPresenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.UrlUtils;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityFuturesAssetDetailBinding;
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import app.di5.AppComponent;

import app.assets.di.FuturesAssetDetailComponent;

import app.di3.DialogModule;

import app.assets.module.FuturesAssetDetailModule;

import app.mvp.asset.FuturesPositionView;

import app.callback3.ClickDebounceListener;

import app.ui.grid.GridSpacingItemDecoration;

import app.urls.SupportUrls;

public class FuturesAssetDetailActivity extends LegacyBindingActivity<FuturesAssetsDetailPresenter, ActivityFuturesAssetDetailBinding> implements FuturesPositionView {
    /**
     * Package-private so FuturesAssetDialogSetter can assign it; it is null until then, and
     * getDialog returns it as it is.
     */
    LoadingProgressDialog dialog;

    private void onBackClicked(View view) {
        killMyself();
    }

    // Opens the matching bonus guide page when the dialog reports its action.
    private void onBonusResult(String key, Bundle result) {
        // Results whose action code is not 1 are ignored. Bonus type 3 opens the fee deduction
        // bonus guide; any other value, including a missing key (which defaults to 1), opens the
        // experience gold introduction.
        if (1 == result.getInt("result_action_code")) {
            String title;
            String url;
            switch (result.getInt("key_bonus_type", 1)) {
                case 3: {
                    title = ResourceStrings.getString("ob_contract_fee_deduction_bonus");
                    url = UrlUtils.resolveUrl(SupportUrls.ContractInfoUrls.deductionBonusGuideUrl());
                }
                break;
                default: {
                    title = ResourceStrings.getString("ob_experience_gold");
                    url = UrlUtils.resolveUrl(SupportUrls.ContractInfoUrls.contractBonusIntroduceUrl());
                }
                break;
            }
            WebActivity.start(this, title, url);
        }
    }

    // Items of view type 2 take one column, all others span the full row.
    private int getSpanSize(GridLayoutManager layoutManager, int position) {
        // It reads the view type from the adapter attached to the RecyclerView, so it works only
        // after setAdapter has attached one; with 2 spans per row, two type-2 items sit side by
        // side.
        if (binding.recyclerView.getAdapter().getItemViewType(position) == 2) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Taps reach onDebouncedClick of ClickDebounceListener, which calls the presenter's
        // trackPageView.
        binding.button.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                presenter.trackPageView();
            }
        });
        binding.button.setText(ResourceStrings.getString("ob_transfer"));
        presenter.setupView();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public FuturesItemEntity getFuturesItem() {
        // Returns null when there is no intent, no extras or no KEY_BUNDLE_BEAN value; a value of
        // another type makes the cast throw ClassCastException.
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }
        return (FuturesItemEntity) bundle.getSerializable("KEY_BUNDLE_BEAN");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity through a component built with a DialogModule and a
        // FuturesAssetDetailModule, both wrapping this activity.
        FuturesAssetDetailComponent.builder().appComponent(appComponent).dialogModule(new DialogModule(this)).futuresAssetDetailModule(new FuturesAssetDetailModule(this)).build().inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setAdapter(BaseMultiItemQuickAdapter adapter) {
        // The grid has two spans per row, and getSpanSize decides whether an item takes one span
        // or both.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration.builder().setSpacing(getResources().getDimensionPixelSize(2131165487)).build());
        // A null item animator turns off item change animations in the grid.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The adapter takes its span sizes from getSpanSize.
        adapter.setSpanSizeLookup(this::getSpanSize);
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        // The title shows the entity's currency; with no entity the toolbar keeps its default
        // title.
        FuturesItemEntity entity = getFuturesItem();
        if (getFuturesItem() != null) {
            binding.toolbar.setTitle(entity.getCurrency());
        }
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        // The listener is bound to this activity's lifecycle and passes results posted under the
        // ImportantCenterDialog key to onBonusResult.
        getSupportFragmentManager().setFragmentResultListener("ImportantCenterDialog", this, this::onBonusResult);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }
}
