/*
 * Shows a filterable list of symbols and returns the user's selection to the caller. Callers start
 * it with newIntent, which puts the initial symbols under key_symbols. initData passes them to the
 * presenter, which supplies the list adapter through setSymbolAdapter. Typing in the search field
 * re-filters through the presenter, and both the navigation arrow and the menu's complete action
 * return the presenter's selected symbols with RESULT_OK.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityResetSecuritySymbolBinding;
import com.ixlatix.mvp.ui.adapter.account.ResetSecuritySymbolAdapter;
import com.ixlatix.mvp.ui.adapter.account.ResetSecuritySymbolAssetsAdapter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.text.FontTextView;

import app.di5.AppComponent;

import java.util.ArrayList;

import app.di3.DialogModule;

import app.callback3.SimpleTextWatcher;

public class ResetSecuritySymbolActivity
        extends LegacyBindingActivity<ResetSecurityQuestionListPresenter, ActivityResetSecuritySymbolBinding>
        implements ResetSecuritySymbolView {


    LoadingProgressDialog loadingDialog;
    private ArrayList<CharSequence> symbols = new ArrayList<>();

    @Override
    public void showAssetsEmpty() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the list that newIntent stored with putCharSequenceArrayListExtra; this works
        // because ArrayList is Serializable. The value is null when the extra is absent.
        symbols = (ArrayList<CharSequence>) getIntent().getSerializableExtra("key_symbols");
        presenter.requestSymbols(symbols);
    }

    /**
     * Reuses the launch intent as the result, so the result also still carries the original
     * key_symbols. Leaving through the back arrow reports RESULT_OK too, never a cancel.
     */
    public void returnResult() {
        Intent intent = getIntent();
        intent.putCharSequenceArrayListExtra("key_reset_assets_symbol", presenter.getSelectedSymbols());
        setResult(RESULT_OK, intent);
        killMyself();
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerResetSecurityQuestionListComponent.builder()
                .setView(appComponent)
                .setActivityModule(new DialogModule(this))
                .setModule(new PresenterHolder(this))
                .build()
                .visitSymbol(this);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    /**
     * Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
     * change.
     */
    @Override
    public void setSymbolAdapter(ResetSecuritySymbolAdapter adapter) {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setAssetsAdapter(ResetSecuritySymbolAssetsAdapter adapter) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // The filter is re-applied with the full current text after every edit.
        binding.inputText.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.applySymbolFilter(s.toString());
            }
        });
        binding.inputText.setHint(ResourceStrings.getString("ob_order_search_pair"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reset_security_symbol, menu);
        MenuItem item = menu.findItem(R.id.action_text);
        FontTextView text = (FontTextView) item.getActionView();
        // The complete action is only wired when the menu item has an action view; without one,
        // only the navigation arrow returns the result.
        if (text != null) {
            text.setText(ResourceStrings.getString("ob_spot_complete"));
            text.setTextAppearance(R.style.MyriadPro_Regular_RightText);
            text.setOnClickListener(this::onCompleteClicked);
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void onNavigationClick(View v) {
        returnResult();
    }

    private void onCompleteClicked(View v) {
        returnResult();
    }

    /**
     * The symbols become the initial list that initData hands to the presenter.
     */
    public static Intent newIntent(Context context, ArrayList<CharSequence> symbols) {
        Intent intent = new Intent(context, ResetSecuritySymbolActivity.class);
        intent.putCharSequenceArrayListExtra("key_symbols", symbols);
        return intent;
    }
}
