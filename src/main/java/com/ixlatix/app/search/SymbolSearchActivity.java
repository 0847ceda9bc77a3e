/*
 * Runs the symbol search screen: a text field above a container that holds a recommendation
 * fragment and a result fragment, with one shown at a time. Each text change swaps the fragments
 * and either searches through the SearchViewModel or reloads recommendations, and searchSymbol
 * fills the field from code. With an empty field, the search key opens the chart of the hot-search
 * item shown as hint. Fragment result listeners turn a DEX item request into a confirm dialog and,
 * once confirmed, route to the DEX chart with the pair's identifiers, while global symbol updates
 * refresh tickers of the current results.
 */
package com.ixlatix.app.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.common.util.ContractDataCache;

import com.ixlatix.LoadingType;
import com.ixlatix.app.futures.FuturesKLineActivity;
import com.ixlatix.app.global.GlobalEvent;
import com.ixlatix.app.market.HotSearchItem;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.base.activity.StatusBarBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivitySymbolSearchBinding;
import com.ixlatix.component.base.viewmodel.BaseViewModel;
import com.ixlatix.flutter.route.FlutterNativeRouter;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.ui.fragment.market.SearchRecommendFragment;
import com.ixlatix.mvvm.net.response.DexSearch;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;

import java.util.Map;

import kotlin.Unit;

import app.callback3.SimpleTextWatcher;
import builder.MessageDialogBuilder;

public class SymbolSearchActivity extends StatusBarBindingActivity<BaseViewModel, ActivitySymbolSearchBinding> {

    private SearchViewModel searchViewModel;
    private SearchRecommendFragment recommendFragment;
    private SearchResultFragment resultFragment;
    /**
     * Set by searchSymbol just before setText; the text watcher reads it for that one change and
     * resets it.
     */
    private boolean programmaticInput = false;
    /**
     * Set by searchSymbol and cleared by the watcher on any change typed by the user.
     */
    private boolean suppressClear = false;


    @Override
    public boolean supportsScreenshotShare() {
        return true;
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@Nullable Intent intent) {

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SymbolSearchActivity.class));
    }

    /**
     * Removes existing fragments and builds fresh ones each call; the collect bundle from the
     * launching intent is copied into both fragments' arguments under "collect_bundle".
     */
    public void setupFragments() {
        Intent intent = getIntent();
        removeAllFragments();
        Bundle collectBundle = intent.getBundleExtra("collect_bundle");

        recommendFragment = SearchRecommendFragment.newInstance();
        resultFragment = SearchResultFragment.newInstance();

        if (null != collectBundle) {
            // A bundle is created when the factory left arguments null, so putBundle has somewhere
            // to go.
            if (recommendFragment.getArguments() == null) {
                recommendFragment.setArguments(new Bundle());
            }
            recommendFragment.getArguments().putBundle("collect_bundle", collectBundle);

            if (resultFragment.getArguments() == null) {
                resultFragment.setArguments(new Bundle());
            }
            resultFragment.getArguments().putBundle("collect_bundle", collectBundle);
        }

        binding.inputText.setHint(ResourceStrings.getString("ob_placeholder_search_main"));
        binding.inputText.getEditText().setOnEditorActionListener(this::onSearchEditorAction);
        // The watcher calls searchViewModel, which onCreate assigns right after this method
        // returns.
        binding.inputText.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!programmaticInput) {
                    suppressClear = false;
                }
                String keyword;
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Trimmed text decides the view: "  btc " searches "btc" and shows results, while
                // blank or spaces-only text shows recommendations and reloads them.
                if (!TextUtils.isEmpty(keyword = s.toString().trim())) {
                    transaction.hide(recommendFragment).show(resultFragment).commitAllowingStateLoss();
                    searchViewModel.search(keyword);
                } else {
                    transaction.hide(resultFragment).show(recommendFragment).commitAllowingStateLoss();
                    searchViewModel.syncRecommendList();
                }
                // Reset after every change so only the single setText from searchSymbol counts as
                // programmatic.
                programmaticInput = false;
            }
        });
        // Both fragments are added once and then switched with hide and show, so each keeps its
        // state; commitAllowingStateLoss lets the commit run even after state is saved.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, recommendFragment);
        transaction.add(R.id.container, resultFragment);
        transaction.show(recommendFragment);
        transaction.hide(resultFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the child screen's result straight to this activity's caller; result code 200
        // also closes the search.
        setResult(resultCode, data);
        if (resultCode == 200) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        setupFragments();
        registerResultListeners();
        // Activity-scoped, so the result list fragments get this same instance through
        // requireActivity.
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        searchViewModel.loading.observe(this, this::onLoadingChanged);
        searchViewModel.syncRecommendList();
        searchViewModel.syncCurrencyDepositWithdrawState();

        searchViewModel.getHotSearchItemValue().observe(this, this::onHotSearchChanged);
        GlobalEvent.getSpotSymbolsUpdated().observe(this, this::onSymbolsUpdated);
        GlobalEvent.getFuturesSymbolsUpdated().observe(this, this::onMarketsUpdated);
        // Posted so focus is requested after the field is laid out.
        binding.inputText.post(this::focusSearchInput);
    }

    private void registerResultListeners() {
        // The first listener receives a DexSearch and asks for confirmation; the dialog's answer
        // comes back under SimpleCenterDialog.TAG to the second listener.
        getSupportFragmentManager().setFragmentResultListener("REQUIRE_KEY_SHOW_DEX_KLINE", this, this::onShowDexKlineRequested);
        getSupportFragmentManager().setFragmentResultListener(SimpleCenterDialog.TAG, this, SymbolSearchActivity::onDexOpenResult);
    }

    private void onShowDexKlineRequested(String requestKey, Bundle result) {
        DexSearch dex = result.getParcelable("REQUIRE_KEY_SHOW_DEX_KLINE");
        if (dex == null) {
            return;
        }
        Bundle args = new MessageDialogBuilder().setTitle(ResourceStrings.getString("ob_common_tips")).setMessage(ResourceStrings.getString("ob_tip_open_dex")).setNegative(ResourceStrings.getString("ob_common_cancel")).setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 1001).getArgs();
        // The DEX item is put in the dialog's arguments under the same key that onDexOpenResult
        // reads from the result.
        args.putParcelable("REQUIRE_KEY_SHOW_DEX_KLINE", dex);
        SimpleCenterDialog.showBundle(getSupportFragmentManager(), args);
    }

    private static void onDexOpenResult(String requestKey, Bundle result) {
        // Only the positive button's code 1001 goes on; cancel or any other code does nothing.
        int code = result.getInt("result_action_code");
        if (1001 != code) {
            return;
        }
        DexSearch dex = result.getParcelable("REQUIRE_KEY_SHOW_DEX_KLINE");
        if (dex == null) {
            return;
        }
        Map<String, Object> arguments = new RequestMap();
        arguments.put("chain_id", dex.getCid());
        arguments.put("coin_id", dex.getId());
        arguments.put("pair_address", dex.getPairAdd());
        arguments.put("base_address", dex.getContractAddress());
        FlutterNativeRouter.INSTANCE.openRouteWithArguments("/dex/kline", arguments);
    }

    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        // While the hint is the default placeholder the key is not consumed.
        if (binding.inputText.getEditText().getHint().toString().equals(ResourceStrings.getString("ob_placeholder_search_main"))) {
            return false;
        }
        // Only an empty field with the search action or the Enter key counts; a typed keyword
        // already searches through the watcher.
        boolean searchAction = TextUtils.isEmpty(binding.inputText.getInputText())
                && (actionId == EditorInfo.IME_ACTION_SEARCH
                || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode());

        if (searchAction) {
            // The tag is the hot-search item stored by onHotSearchChanged; spot items open the
            // spot chart, others the futures chart, and the key is consumed.
            HotSearchItem hotSearchItem = (HotSearchItem) binding.inputText.getTag();
            if (hotSearchItem != null && hotSearchItem.getMarketItemEntity() != null) {
                MarketItemEntity itemEntity = hotSearchItem.getMarketItemEntity();
                if (itemEntity.isSpotSymbol()) {
                    openSpotKLine(itemEntity);
                } else {
                    openFuturesKLine(itemEntity);
                }
                return true;
            }
        }
        return false;
    }

    private void openFuturesKLine(MarketItemEntity itemEntity) {
        // A contract missing from the cache logs a warning and opens nothing; on success history
        // stores the base coin name rather than the symbol.
        FuturesMarketSymbolEntity entity =
                ContractDataCache.getSymbol(itemEntity.getSymbol());
        if (entity == null) {
            logWarning(ResourceStrings.getString("ob_contract_get_data_failed"));
            return;
        }
        Intent intent = FuturesKLineActivity.createIntent(this, entity.getSymbol(), null);
        startActivity(intent);
        searchViewModel.cacheSearchHistory(entity.getBaseCoinName());
    }

    private void openSpotKLine(MarketItemEntity itemEntity) {
        // A symbol unknown to the market list logs a warning and opens nothing; on success history
        // stores the symbol.
        MarketSymbolEntity symbolEntity = MarketListManager.getInstance().getSymbolEntity(itemEntity.getSymbol());
        if (symbolEntity == null) {
            logWarning(ResourceStrings.getString("ob_contract_get_data_failed"));
            return;
        }
        AppSession.openKLine(this, symbolEntity);
        searchViewModel.cacheSearchHistory(symbolEntity.getSymbol());
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void onLoadingChanged(Pair loadingPair) {
        // The first element is the show flag: true shows a dialog-type loading, false ends it.
        if ((Boolean) loadingPair.first) {
            showLoading(LoadingType.LOADING_DIALOG.getTypeName());
        } else {
            onLoadingStateChanged(LoadingType.LOADING_DIALOG.getTypeName());
        }
    }

    private void onHotSearchChanged(HotSearchItem hotSearchItem) {
        // Updates are dropped once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // An empty hot item restores the placeholder but leaves any earlier tag on the field.
        if (hotSearchItem == null || TextUtils.isEmpty(hotSearchItem.getText())) {
            binding.inputText.setHint(ResourceStrings.getString("ob_placeholder_search_main"));
        } else {
            binding.inputText.setHint(hotSearchItem.getText());
            binding.inputText.setTag(hotSearchItem);
        }
    }

    private void focusSearchInput() {
        binding.inputText.getEditText().requestFocus();
    }

    private void onSymbolsUpdated(Unit unit) {
        // Spot and futures symbol updates both refresh the tickers of the shown results.
        if (searchViewModel != null) {
            searchViewModel.refreshSearchResultTickers();
        }
    }

    private void onMarketsUpdated(Unit unit) {
        if (searchViewModel != null) {
            searchViewModel.refreshSearchResultTickers();
        }
    }

    public void searchSymbol(String it) {
        // Flags are set before setText so the watcher treats this change as programmatic; the
        // caret then goes to the end, e.g. "ETH" puts it at index 3.
        suppressClear = true;
        programmaticInput = true;
        binding.inputText.setText(it);
        binding.inputText.getEditText().setSelection(it.length());
    }
}
