/*
 * Shows the valuation methods that ValuationHelper reports as visible in a recycler list and lets
 * the user pick one. initData sets up the toolbar first and then the list. A tap stores the chosen
 * bean in the shared ValuationHelper singleton, rebinds every row, recomputes market exchange
 * rates for the new choice, reapplies the app theme, posts a boolean on a tagged EventBus channel
 * and finishes the activity. Dependencies come from an ActivityComponent built in
 * setupActivityComponent with an ActivityModule bound to this activity.
 */
package com.ixlatix.app.usercenter.preference;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.databinding.ActivityValuationMethodBinding;
import com.ixlatix.mvp.ui.adapter.account.ValuationMethodListAdapter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;

import app.di5.AppComponent;

import contract.ValuationMethodView;

import p1.ResourceHelper;

import injection.ActivityComponent;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

import module.ActivityModule;

import org.simple.eventbus.EventBus;

import presenter.ValuationMethodPresenter;

public class ValuationMethodActivity extends BasePasskeyActivity<ValuationMethodPresenter, ActivityValuationMethodBinding> implements ValuationMethodView {

    /**
     * Kept as a field so the click listener can rebind all rows after a selection.
     */
    private ValuationMethodListAdapter adapter;


    /**
     * Returning false opts this page out of the base activity's swipe-back handling, so the
     * toolbar arrow and a list tap are the ways out.
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.obToolbar);

        // The navigation arrow goes through close, so leaving from the toolbar and leaving after a
        // pick end the same way.
        binding.obToolbar.setNavigationOnClickListener(v -> onNavigationClick(v));

        binding.obToolbar.setTitle(ResourceStrings.getString("ob_valuation_method"));

        setupRecyclerView();
    }


    private void onNavigationClick(View v) {
        close();
    }


    public void setupRecyclerView() {
        List<ValuationHelper.ValuationMethodBean> valuationList = ValuationHelper.getInstance().getVisibleMethods();
        adapter = new ValuationMethodListAdapter(valuationList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Apply the chosen method, refresh the list and notify the rest of the app before closing.
                ValuationHelper.getInstance().setSelectedMethod((ValuationHelper.ValuationMethodBean) adapter.getItem(position));
                // The whole range is rebound, not just the tapped row, so the row that lost the
                // selection redraws too; with three methods this refreshes positions 0 to 2.
                ValuationMethodActivity.this.adapter.notifyItemRangeChanged(0, ValuationMethodActivity.this.adapter.getItemCount());
                // The market rates are recomputed against the newly stored choice.
                ValuationHelper.getInstance().updateMarketExchangeRates();
                MyApplication.getInstance().applyTheme();
                // Subscribers registered for this tag receive true only after the selection is
                // stored, rates are recomputed and the theme is reapplied, so they see the new
                // state.
                EventBus.getDefault().post(true, "com.ixlatix.mvp.ui.fragment.AccountFragment_CHANGE_THEME");
                close();
            }
        });

        binding.rvModes.setAdapter(adapter);
        ResourceHelper.setLayoutManager(binding.rvModes, new WrapContentLinearLayoutManager(getActivity()));
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent activityComponentSpec) {
        ActivityComponent.builder().activityComponentSpec(activityComponentSpec).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }
}
