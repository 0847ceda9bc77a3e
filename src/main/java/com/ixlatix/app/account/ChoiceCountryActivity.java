/*
 * Country or region picker that lists countries through SelectCountryPresenter, narrows them by
 * typed search, and jumps through them with an index sidebar. Typing calls
 * presenter.searchCountries and hides the sidebar while the query is non-empty. When the sidebar
 * is showing, scrolling syncs its highlight to the first visible row. Picking a country calls
 * onCountrySelected, which keeps the entity and opens AreaCodeDialog. The fragment result keyed
 * "AreaCodeDialog" then supplies "key_area_code", which onAreaCodeResult stores on the kept entity
 * before calling presenter.selectCountry.
 */
package com.ixlatix.app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityChoiceCountryBinding;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.presenter.SelectCountryPresenter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.bravirel.utolibs.widget.SideBar;

import app.callback3.SimpleTextWatcher;
import app.injection.SelectCountryComponent;
import app.contract.CountrySelectView;
import app.di5.AppComponent;
import app.di3.SelectCountryModule;

public class ChoiceCountryActivity extends LegacyBindingActivity<SelectCountryPresenter, ActivityChoiceCountryBinding> implements CountrySelectView {

    /**
     * The last sidebar letter tapped. getSearchText returns this, while the typed text is returned
     * by getCountryName.
     */
    private String selectedCode;
    /**
     * The country waiting for an area code between onCountrySelected and onAreaCodeResult; it is
     * saved as "selected_country" across recreation.
     */
    private CountryEntity selectedCountry;
    /**
     * Kept so onDestroy removes the same watcher instance that initData added.
     */
    private SimpleTextWatcher searchWatcher;

    private void onNavigationClick(View view) {
        killMyself();
    }

    private void onIndexSelected(int position, String label) {
        // The letter is stored first, so it is already in place when scrollToCurrentLetter runs.
        selectedCode = label;
        presenter.scrollToCurrentLetter();
    }

    /**
     * selectedCountry must already be set by onCountrySelected, which opens the area code dialog;
     * a recreated activity restores it from its saved state.
     * The picked code is written into it before it is handed to the presenter.
     */
    private void onAreaCodeResult(String requestKey, Bundle result) {
        String areaCode = result.getString("key_area_code");
        selectedCountry.setAreaCode(areaCode);
        presenter.selectCountry(selectedCountry);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // binding.layout is visible only while loading and is removed from layout (GONE)
        // otherwise.
        binding.layout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public SideBar getSideBar() {
        return binding.sideBar;
    }

    @Override
    public String getSearchText() {
        return selectedCode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.textView.setText(ResourceStrings.getLocalizedString("ob_empty_noresult"));
        String titleString;
        String hintString;
        Intent intent = getIntent();
        // The "extra_is_kyc" flag set by createIntent selects the KYC hint and title. A missing
        // intent or flag falls back to the OTC strings.
        if (intent != null && intent.getBooleanExtra("extra_is_kyc", false)) {
            hintString = "ob_kyc_search_country";
            titleString = "ob_kyc_select_country_or_region";
        } else {
            hintString = "ob_otc_search";
            titleString = "ob_otc_select_country_or_region";
        }

        binding.inputText.setHint(ResourceStrings.getLocalizedString(hintString));
        binding.toolbar.setTitle(ResourceStrings.getLocalizedString(titleString));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // Index items and their listener are set up before loadInitialData, so the sidebar is
        // ready when data arrives.
        binding.sideBar.setIndexItems();
        binding.sideBar.setOnSelectIndexItemListener(this::onIndexSelected);

        presenter.loadInitialData();
        searchWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Trimming makes a query of only spaces count as empty: searchCountries gets ""
                // and the sidebar shows again.
                String searchText = editable.toString().trim();
                presenter.searchCountries(editable.toString().trim());
                binding.sideBar.setVisibility(TextUtils.isEmpty(searchText) ? View.VISIBLE : View.INVISIBLE);
            }
        };
        binding.inputText.addTextWatcher(searchWatcher);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While a search hides the sidebar, scroll state changes skip the index sync.
                if (View.INVISIBLE == binding.sideBar.getVisibility()) {
                    return;
                }
                // Runs on every scroll state change, including the final idle one, so the
                // highlight follows the row where scrolling stopped.
                setupRecyclerView(recyclerView);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public String getCountryName() {
        return binding.inputText.getInputText().trim();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onCountrySelected(CountryEntity country) {
        // Stored before the dialog opens because onAreaCodeResult writes the chosen code into this
        // entity.
        selectedCountry = country;
        AreaCodeDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SelectCountryComponent.builder().setViewContext(appComponent)
                .setSelectCountryModule(new SelectCountryModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    public boolean supportsScreenshotShare() {
        return true;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the result listener is registered, so a result delivered after
        // recreation still has a country to update.
        if (savedInstanceState != null) {
            selectedCountry = savedInstanceState.getParcelable("selected_country");
        }
        // Tied to this activity's lifecycle, so results are delivered only while it is at least
        // started.
        getSupportFragmentManager().setFragmentResultListener("AreaCodeDialog", this, this::onAreaCodeResult);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved on every pass; it is null when no country is waiting for a code.
        outState.putParcelable("selected_country", selectedCountry);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the watcher added in initData.
        binding.inputText.removeTextWatcher(searchWatcher);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager or a subclass is handled; with any other layout manager no
        // sync happens.
        if (layoutManager instanceof LinearLayoutManager) {
            // When no row is visible this is RecyclerView.NO_POSITION (-1), which is passed on to
            // syncIndexBar unchanged.
            int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (presenter != null) {
                presenter.syncIndexBar(firstVisiblePosition);
            }
        }
    }

    /**
     * Intent for the picker: isKyc sets both the KYC title ("extra_is_kyc") and the presenter's
     * KYC country list ("isKyc"); moduleType is the business type; from names the calling scene.
     */
    public static Intent createIntent(Context context, boolean isKyc, String moduleType, String from) {
        Intent intent = new Intent(context, ChoiceCountryActivity.class);
        intent.putExtra("extra_is_kyc", isKyc);
        intent.putExtra("isKyc", isKyc);
        intent.putExtra("SELECT_COUNTRY_MODULE_TYPE", moduleType);
        intent.putExtra("from", from);
        return intent;
    }
}
