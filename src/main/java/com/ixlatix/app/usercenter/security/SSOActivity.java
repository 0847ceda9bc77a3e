/*
 * Lists the user's third-party account links and lets each be bound or unbound. The adapter starts
 * empty in initData, and onResume asks the presenter to load the bindings, which arrive through
 * showThirdAccountList. Tapping an unbound item starts a ThirdLoginManager login with this
 * activity as the callback. The result is passed back through onActivityResult to the manager,
 * which reports it in onLoginResult, and that hands it to presenter.bindThirdAccount. Tapping a
 * bound item shows TipSetupPwdDialog when unbinding isn't supported. Otherwise a confirm dialog
 * opens whose result, caught by the listener registered in onCreate, triggers
 * presenter.unbindThirdAccount.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.thirdParty.ThirdLoginManager;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivitySingleSignOnBinding;
import com.ixlatix.mvp.model.entity.account.UserThirdBindEntity;
import com.ixlatix.mvp.ui.adapter.account.ThirdPartyAccountAdapter;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;

import app.di5.AppComponent;

import app.di3.DialogModule;

import builder.MessageDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 三方账号
 */
public class SSOActivity extends LegacyBindingActivity<ThirdAccountBindPresenter, ActivitySingleSignOnBinding>
        implements ThirdAccountBindView, ThirdLoginManager.ThirdLoginCallback
{
    /**
     * Package-private and not assigned in this class; the login callbacks check it for null before
     * showing or dismissing it.
     */
    LoadingProgressDialog loadingDialog;

    /**
     * Created empty in initRecycler and refilled by showThirdAccountList on each load.
     */
    private ThirdPartyAccountAdapter adapter;

    private void initRecycler()
    {
        adapter = new ThirdPartyAccountAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
    }

    /**
     * Reads the entity from the field adapter, not the parameter, and returns early while no data
     * has loaded.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (this.adapter == null || ListUtils.isEmpty(this.adapter.getData()))
        {
            return;
        }
        UserThirdBindEntity entity = this.adapter.getData().get(position);

        if (!entity.getBind())//未绑定 --> 进行账号绑定
        {
            // This activity is passed as the callback, so the login flow ends in onLoginPrepare,
            // onWebLoginStart and onLoginResult.
            ThirdLoginManager.getInstance().login(this, entity.getThirdPartyType(), this, true);
        }
        else//已绑定 --> 解绑账户
        {
            if (!entity.getSupportUnbind())
            {
                TipSetupPwdDialog.showIn(getSupportFragmentManager());
            }
            else
            {
                showUnbindDialog(entity);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        binding.toolbar.setTitle(ResourceStrings.getString("ob_user_third_party_account"));
        initRecycler();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered against this activity's lifecycle in onCreate, so the unbind dialog's result
        // reaches onUnbindResult whenever the activity is at least started.
        getSupportFragmentManager().setFragmentResultListener(SimpleCenterDialog.TAG, this, (requestKey, result) ->
        {
            onUnbindResult(requestKey, result);
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads on every resume, so the list shows binding changes made while the screen was in
        // the background.
        presenter.loadThirdBinds();
    }

    private void onNavigationClick(View v)
    {
        finish();
    }

    /**
     * Acts only on code 107, the positive code set in showUnbindDialog; cancel or any other code
     * does nothing. The entity is read back from the result under "arg_object", and a null entity
     * is ignored.
     */
    private void onUnbindResult(String requestKey, Bundle result)
    {
        if (107 == result.getInt("result_action_code"))
        {
            UserThirdBindEntity entity = result.getParcelable("arg_object");
            if (entity != null)
            {
                presenter.unbindThirdAccount(entity.getThirdPartyType());
            }
        }
    }

    private void showUnbindDialog(UserThirdBindEntity entity)
    {
        // The positive button carries 107 so onUnbindResult can tell a confirm apart from a
        // cancel.
        Bundle bundle = new MessageDialogBuilder()
                .setTitle(
                        ResourceStrings.getString("ob_common_tips")
                ).setMessage(
                        ResourceStrings.getString("ob_user_confirm_to_unbind_account")
                ).setNegative(
                        ResourceStrings.getString("ob_common_cancel")
                ).setPositiveWithCode(
                        ResourceStrings.getString("ob_common_confirm"), 107
                ).getArgs();

        // The entity is attached to the dialog arguments so the confirm result can name which
        // account type to unbind.
        bundle.putParcelable("arg_object", entity);
        SimpleCenterDialog.showBundle(getSupportFragmentManager(), bundle);
    }

    @Override
    public void killMyself()
    {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
        DaggerThirdAccountBindComponent.builder()
                .setView(appComponent)
                .setActivityModule(new DialogModule(this))
                .setModule(new ThirdAccountBindModule(this)).build()
                .inject(this);
    }

    @Override
    public void showThirdAccountList(List<UserThirdBindEntity> data)
    {
        // Replaces the whole list and then forces a full redraw.
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so ThirdLoginManager can finish the third-party flow and report back through
        // the callbacks below.
        ThirdLoginManager.getInstance().onActivityResult(requestCode, data, true, this);
    }

    @Override
    public void onLoginPrepare()
    {
        // Skipped when no dialog has been provided.
        if (this.loadingDialog == null)
        {
            return;
        }
        loadingDialog.show();
    }

    @Override
    public void launchActivity(Intent intent)
    {
        startActivity(intent);
    }

    @Override
    public void onWebLoginStart()
    {
        // Hides the loading dialog once the login moves on to a web page.
        if (this.loadingDialog == null)
        {
            return;
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onLoginResult(AppConfig.ThirdLoginType thirdLoginType, Map<String, Object> stringObjectMap)
    {
        // Passes the login type and its result map to the presenter, which performs the binding.
        this.presenter.bindThirdAccount(thirdLoginType, stringObjectMap);
    }

    @Override
    public Dialog getDialog()
    {
        return loadingDialog;
    }
}
