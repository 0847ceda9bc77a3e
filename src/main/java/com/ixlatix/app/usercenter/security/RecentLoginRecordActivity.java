/*
 * Shows the user's recent login records in a paged list. initData sets up the toolbar, wires
 * pull-to-refresh and load-more to the presenter, and asks for the first page with
 * fetchLoginRecords(false). The presenter hands over the list adapter through setRecordAdapter.
 * The refresh layout's spinner is driven by showSecurityLoading and dismissSecurityDialog. The
 * remaining SecurityView methods are empty, since this screen uses only the record list.
 */
package com.ixlatix.app.usercenter.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityUserRecentLoginRecordsBinding;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.mvp.ui.adapter.account.RecentLoginRecordAdapter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import decoration.DividerItemDecoration;
import app.di3.DialogModule;
import app.di5.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.UiUtils;

public class RecentLoginRecordActivity extends LegacyBindingActivity<WithdrawBindPresenter, ActivityUserRecentLoginRecordsBinding> implements SecurityView {

    @Inject
    LoadingProgressDialog dialog;

    private void setupRecyclerView() {
        // Applies the wrap-content linear layout manager to the record list.
        UiUtils.setupRecyclerView(binding.recyclerView, new WrapContentLinearLayoutManager(getActivity()));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showAccountInfo(String email, String mobile, boolean emailVerified, int googleVerify, boolean antiPhishingEnabled, String antiPhishingCode) {
    }

    /**
     * Attaches the presenter's adapter, then sets the layout manager and a 1dp divider drawn in
     * the theme's dividerPrimary color.
     */
    @Override
    public void setRecordAdapter(RecentLoginRecordAdapter adapter) {
        binding.recyclerView.setAdapter(adapter);
        setupRecyclerView();

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 0, UiUtils.dpToPx(this, 1.0F), UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.dividerPrimary)));
    }

    @Override
    public void showBindInfo(int Type, UserBindEntity userBindEntity) {
    }

    @Override
    public LoadingProgressDialog getDialog() {
        return dialog;
    }

    @Override
    public void initData(Bundle bundle) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        binding.toolbar.setTitle(ResourceStrings.getString("ob_user_recent_login_activity"));

        // A pull-to-refresh passes true to fetchLoginRecords and the first load passes false;
        // paging goes through loadMoreLoginRecords.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMoreLoginRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.fetchLoginRecords(true);
            }
        });
        presenter.fetchLoginRecords(false);
    }

    /**
     * Left empty; the toolbar back button closes the screen through onBackClick instead.
     */
    @Override
    public void killMyself() {
    }

    @Override
    public void openGoogleCertification() {
    }

    @Override
    public void updateSecurityButtons(boolean login, boolean fundPass, boolean emailVerify, boolean antiPhishing) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter and dialog through the account security component, built with this
        // activity's dialog and security modules.
        DaggerAccountSecurityComponent.builder().setView(appComponent).setActivityModule(new DialogModule(this))
                .setModule(new SecurityModule(this)).build().visitRecentLoginRecord(this);
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void showAntiPhishingCode(String code) {
    }

    @Override
    public void setEmailBound(Boolean verified) {
    }

    /**
     * The loading state is shown as the refresh layout's own refresh animation rather than a
     * dialog.
     */
    @Override
    public void showSecurityLoading() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void dismissSecurityDialog() {
        // Ends that refresh animation.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showSecurityError() {
    }
}
