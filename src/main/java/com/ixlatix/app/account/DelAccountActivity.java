/*
 * Account-deletion screen whose content depends on the answer to presenter.checkAccountDeletable.
 * The presenter replies through setHeaderAdapter when the account has problems to fix, or
 * setFooterAdapter when it does not. Both record problemState and call setupList, which rebuilds
 * texts, visibility and listeners before attaching the list. Without problems, the action button
 * opens DeleteAccountBottomDialog once a reason is selected, and confirming calls
 * presenter.goVerify. With problems, secondText links to customer service.
 */
package com.ixlatix.app.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityDelAccountBinding;
import com.ixlatix.mvp.model.entity.account.DeleteAccountRecordStatusEntity;
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.DeleteAccountBottomDialog;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import app.di.DelAccountComponent;
import app.account.contract.DeleteAccountView;
import app.di.account.DeleteAccountModule;
import app.di5.AppComponent;
import app.di3.DialogModule;
import app.account.bind.DeleteAccountPresenter;
import app.util.UiUtils;

public class DelAccountActivity extends LegacyBindingActivity<DeleteAccountPresenter, ActivityDelAccountBinding> implements DeleteAccountView, DeleteAccountBottomDialog.ConfirmListener {
    // 1 when the account has problems to fix, 0 otherwise
    private int problemState = 0;

    LoadingProgressDialog confirmDialog;

    @Override
    public void setHeaderAdapter(BaseQuickAdapter adapter) {
        // Set before setupList because updateViewsForState reads it to choose the layout.
        problemState = 1;
        setupList(adapter);
    }

    @Override
    public void showLoading() {
        // updateViewsForState disables the action button on every rebuild; this is the only place
        // in this class that enables it.
        binding.actionButton.setEnabled(true);
    }

    private void onBackClick(View view) {
        killMyself();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.toolbar.setTitle(ResourceStrings.getLocalizedString("ob_user_delete_ob_account"));
        setProceedText();
        // The toolbar and button text are ready before the check, whose answer arrives through one
        // of the two adapter callbacks.
        presenter.checkAccountDeletable();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, DelAccountActivity.class);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void setProceedText() {
        binding.actionButton.setText(ResourceStrings.getLocalizedString("ob_common_proceed"));
    }

    @Override
    public void showStatus(DeleteAccountRecordStatusEntity entity) {

    }

    public void showDeleteDialog() {
        DeleteAccountBottomDialog deleteAccountBottomDialog = DeleteAccountBottomDialog.newInstance();
        // Confirming in the bottom sheet leads to onConfirm and from there to presenter.goVerify.
        deleteAccountBottomDialog.setConfirmListener(this::onConfirm);
        deleteAccountBottomDialog.show(getSupportFragmentManager(), "DeleteAccountDialog");
    }

    private void onHelpClick(View view) {
        AppSession.openCustomerService(this);
        // Finishing after opening customer service means Back does not return to this screen.
        finish();
    }

    private void onDeleteClick(View view) {
        // Without a selected reason from the presenter, the tap does nothing.
        if (presenter != null && presenter.getSelectedReason() != null) {
            showDeleteDialog();
        }
    }

    public void setupList(BaseQuickAdapter adapter) {
        // Texts and listeners are rebuilt for the current problemState before the new adapter is
        // attached.
        updateViewsForState();
        binding.recyclerView.setAdapter(adapter);
        UiUtils.setupRecyclerView(binding.recyclerView, new WrapContentLinearLayoutManager(getActivity()));
    }

    private void setSectionsVisible(boolean isProblem) {
        // Passing false shows secondText and hides the divider and thirdText; passing true does
        // the reverse.
        UiUtils.setVisibilitySafe(binding.dividerView, isProblem ? View.VISIBLE : View.GONE);
        UiUtils.setVisibilitySafe(binding.thirdText, isProblem ? View.VISIBLE : View.GONE);
        UiUtils.setVisibilitySafe(binding.secondText, !isProblem ? View.VISIBLE : View.GONE);
    }

    private void updateViewsForState() {
        boolean isProblemState = problemState == 1;
        binding.actionButton.setEnabled(false);
        if (isProblemState) {
            // The problem state passes false, so the help link in secondText shows while the
            // divider and reason heading are hidden.
            setSectionsVisible(false);
            binding.firstText.setText(ResourceStrings.getLocalizedString("ob_user_delete_account_has_problem_fix"));
            binding.secondText.setText(ResourceStrings.getLocalizedString("ob_user_dont_how_todo"));
            binding.secondText.setOnClickListener(this::onHelpClick);

        } else {
            setSectionsVisible(true);
            binding.firstText.setText(ResourceStrings.getLocalizedString("ob_user_delete_account_no_problem_fix"));
            binding.thirdText.setText(ResourceStrings.getLocalizedString("ob_user_why_delete_account"));
            // Only the no-problem state attaches the delete handler to the action button.
            binding.actionButton.setOnClickListener(this::onDeleteClick);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DelAccountComponent.builder().setActivityModule(appComponent)
                .setPresenterModule(new DialogModule(this))
                .setDelAccountModule(new DeleteAccountModule(this))
                .build().inject(this);
    }

    @Override
    public Dialog getDialog() {
        return confirmDialog;
    }

    @Override
    public void setFooterAdapter(BaseQuickAdapter adapter) {
        problemState = 0;
        setupList(adapter);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onConfirm() {
        // Called when the user confirms the bottom sheet; the presenter moves on to verification.
        presenter.goVerify();
    }
}
