/*
 * An Android screen that runs a two-page verification flow inside one fragment container, with a
 * toolbar and two tab views that show which page is active. Both pages are added once in onCreate
 * and then switched with show and hide transactions, while the showingSecond flag records which
 * one is visible. The back button and the toolbar's navigation icon share one path: it returns
 * from the second page to the first, or finishes the activity from the first. The country passed
 * in the launching intent and any activity results are handed to the injected presenter, and a
 * reported success refreshes the user session.
 */
package com.ixlatix.app.usercenter.kyc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixlatix.app.R;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.uicomponents.widget.ObToolbar;

import e8.KycInfoFragment;
import e8.KycUploadFragment;
import app.di5.AppComponent;
import module.ActivityModule;
import app.log.AppLog;
import p1.ResourceHelper;
import navigation.NotificationNavigator;
import tc.KycInjector;
import com.ixlatix.base.activity.ActivityHelper;

public class KYCActivity extends BaseActivity<KycPresenter> implements KycView {

    public KycPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kyc;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press hides the keyboard. The event is still dispatched normally, so
        // the views below receive it either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ResourceHelper.hideKeyboardOnTouch(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent componentSpec) {
        // Kept so getInjector can hand it out until onDestroy clears it.
        component = new KycInjector(this);

        // The built component injects into this activity, so the presenter is expected to be set
        // by this call before onCreate uses it.
        NicknameComponent.builder()
                .activityComponent(componentSpec)
                .module(new ActivityModule(this))
                .observer(new KycObserver(this))
                .build()
                .inject(this);
    }

    @Override
    public void showSuccessful() {
        AppLog.log("KYCActivity showSuccessful()");
        // User info is refreshed before the navigator is told of success.
        UserSession.getInstance().refreshUserInfo();
        NotificationNavigator.onSuccess();
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets the base class and the hosted fragments see the result; the
        // presenter then receives the same codes and data.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Shared by the system back button and the toolbar's navigation icon, so both behave alike.
     */
    private void handleBack() {
        if (showingSecond) {
            showFirstPage();
        } else {
            killMyself();
        }
    }

    private void onNavigationClick(View view) {
        handleBack();
    }

    /**
     * The extra is stored under "countryEntity", the key onCreate reads back. Renaming it in only
     * one place would give the presenter null.
     */
    public static Intent createIntent(Context context, CountryEntity countryEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("countryEntity", countryEntity);
        Intent intent = new Intent(context, KYCActivity.class);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * Created with the activity instance, so each new activity gets fresh pages. Restored copies
     * are removed in onCreate.
     */
    private final KycInfoFragment firstFragment = new KycInfoFragment();
    private final KycUploadFragment secondFragment = new KycUploadFragment();
    private View firstTab, secondTab;
    /**
     * False while the first page is shown. handleBack reads it to choose between going back a page
     * and finishing.
     */
    private boolean showingSecond = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ObToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(ResourceStrings.getString("ob_author_certify"));
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        firstTab = findViewById(R.id.tv_basic_tab);
        secondTab = findViewById(R.id.tv_kyc_tab);
        // Both pages are added once and only shown or hidden afterwards, so each keeps its views
        // and input while the user switches between them. Pages restored by the system are removed
        // first so the container holds only this activity's two pages.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fragments) {
                transaction.remove(restored);
            }
        }
        // Both pages start hidden. showFirstPage then commits a second transaction that is queued
        // after this one, so the first page becomes visible once both are added.
        transaction
                .add(R.id.fragments, firstFragment)
                .add(R.id.fragments, secondFragment)
                .hide(firstFragment).hide(secondFragment)
                .commitAllowingStateLoss();
        showFirstPage();

        // If the intent has no such extra, this is null and is passed on to the presenter as null.
        CountryEntity countryEntity = getIntent().getParcelableExtra("countryEntity");
        presenter.setCountryEntity(countryEntity);
    }

    private void showFirstPage() {
        // The first page colours only the first tab yellow, while the second page colours both
        // tabs yellow.
        firstTab.setBackgroundColor(ResourceHelper.getColor(this, R.attr.ob_yellow));
        secondTab.setBackgroundColor(ResourceHelper.getColor(this, R.attr.ob_grey));
        getSupportFragmentManager().beginTransaction()
                .show(firstFragment)
                .hide(secondFragment)
                .commitAllowingStateLoss();
        showingSecond = false;
    }

    private void showSecondPage() {
        firstTab.setBackgroundColor(ResourceHelper.getColor(this, R.attr.ob_yellow));
        secondTab.setBackgroundColor(ResourceHelper.getColor(this, R.attr.ob_yellow));
        getSupportFragmentManager().beginTransaction()
                .show(secondFragment)
                .hide(firstFragment)
                .commitAllowingStateLoss();
        showingSecond = true;
    }

    private KycInjector component;

    // Set by the injection component
    ActivityHelper dialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destruction getInjector returns null.
        this.component = null;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public KycInjector getInjector() {
        return component;
    }

    @Override
    public void onUploadSelected() {
        // This is the only call to showSecondPage in this class, so the second page opens only
        // through this callback.
        showSecondPage();
    }
}
