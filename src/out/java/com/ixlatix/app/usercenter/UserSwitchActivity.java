/*
 * Shows the accounts saved on the device in a swipeable list and lets the user switch to, add or
 * delete one. onCreate wires the toolbar, the asset-visibility toggle and the adapter, then fills
 * the adapter from the view model's account LiveData, whose pairs hold an account and a balance
 * string. Tapping another account replays login if no usable stored token exists; otherwise it
 * calls removeUserToken with that token and, on success, rewrites session, preferences, caches and
 * the current uid before broadcasting a recreate event. Deleting goes through a confirm dialog
 * whose result comes back through the fragment result listener, carrying the row position.
 */
package com.ixlatix.app.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ixlatix.LoadingType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.utils.ClipboardUtils;
import com.ixlatix.app.utils.SecureStorage;
import com.ixlatix.mvvm.repo.AssetsRepository;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.utils.LoginHelper;
import app.webcache.WebCacheCleaner;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityUserSwitchBinding;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.AccountEntity;
import com.ixlatix.mvp.model.entity.UserConfigEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvvm.repo.FavoriteRepository;
import com.ixlatix.uicomponents.text.FontTextView;

import java.util.HashMap;
import java.util.List;

import app.analytics.logging.ResponseCallback;

import com.ixlatix.app.PrefKeys;

import app.di5.AppComponent;

import app.flutter.boost.FlutterBoostInit;

import com.bumptech.glide.Glide;

import lock.ScreenLockManager;

import org.simple.eventbus.EventBus;

import app.util.PreferenceStore;

import app.net.observer.CallbackObserver;

import com.ixlatix.base.activity.ActivityHelper;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;

import builder.MessageDialogBuilder;

/**
 * <p>切换账号</p>
 */
public class UserSwitchActivity extends BasePasskeyActivity<Object, ActivityUserSwitchBinding> {

    /**
     * The click handlers read accounts from this adapter by position, so those positions always
     * refer to its current list.
     */
    private AccountAdapter accountAdapter;
    private ActivityHelper toolbarHelper;
    private UserSwitchViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate so the delete dialog's confirm result, keyed by
        // SimpleCenterDialog.REQUEST_KEY, is delivered to onFragmentResult.
        registerResultListener();

        toolbarHelper = new ActivityHelper(this);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_user_exchange_account"));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // The tip text is formatted with the configured maximum number of accounts.
        binding.tipsView.setInfo(ResourceStrings.formatString("ob_switch_account_tip", AppConfigs.getCommonConfig().getMaxAccountLimit()));

        binding.tvAssetsToggle.setText(ResourceStrings.getString("ob_switch_account_hide_assets"));
        // The label's selected flag is the toggle's only state: toggleAssetsVisibility inverts it.
        // It starts unselected to match the adapter's initial amountsHidden of false.
        binding.tvAssetsToggle.setSelected(false);
        binding.tvAssetsToggle.setOnClickListener(this::onAssetsToggleClick);
        binding.ivAssetsToggle.setOnClickListener(this::onAssetsButtonClick);

        // Starts with no data; rows appear once the accounts LiveData emits.
        accountAdapter = new AccountAdapter(null);
        accountAdapter.setOnItemChildClickListener(this::onItemChildClick);
        accountAdapter.setOnItemChildLongClickListener(this::onItemChildLongClick);
        binding.recyclerView.setAdapter(accountAdapter);

        viewModel = new ViewModelProvider(this).get(UserSwitchViewModel.class);
        // The key must reach the adapter before rows bind, because bindBalance passes it to
        // setAmount.
        accountAdapter.setSecretKey(viewModel.getSecretKey());
        viewModel.loadingState.observe(this, this::onLoadingChanged);
        viewModel.getAccountsLiveData().observe(this, this::onAccountsChanged);
        // Both observers are attached first, so the list loaded here reaches the adapter through
        // onAccountsChanged.
        viewModel.loadAccounts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.account_fragment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The add-account action starts a login flow, and onAccountAdded runs when it completes.
        if (item.getItemId() == R.id.menu_action_add_account) {
            checkLoginThenRefresh();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public ActivityHelper getNavigator() {
        return toolbarHelper;
    }

    @Override
    public void onNewIntentReceived(Intent intent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: request code of the login flow
        if (101 == requestCode) {
            // resultCode is not checked, so the list reloads whenever the login flow returns,
            // whether or not it succeeded.
            onAccountAdded();
        }
    }

    @Override
    public void R3() {
        // Closes the screen; the toolbar's navigation click is routed here.
        finish();
    }

    @Override
    public void recreateAllActivity(Object event) {

    }

    @Override
    public void a2(AppComponent component) {

    }

    private void checkLoginThenRefresh() {
        // Unlike loginWithAccount, nothing is prefilled through UserSession.prepareLogin and the
        // boolean argument is false; onAccountAdded is the completion callback.
        LoginHelper.newInstance()
                .loginWithFlagsAndEvent(this, "", "com.ixlatix.app.utils.SignIn.login_to_next",
                null, false, this::onAccountAdded);
    }

    private void registerResultListener() {
        getSupportFragmentManager().setFragmentResultListener(
                SimpleCenterDialog.REQUEST_KEY, this, this::onFragmentResult);
    }

    private boolean isCurrentAccount(String uid) {
        // uid must not be null, since equals is called on it.
        return uid.equals(UserConfigManager.getCurrentUserId());
    }

    private void onFragmentResult(String requestKey, Bundle result) {
        // 102: action code of the confirm button in the delete dialog
        if (requestKey.equals(SimpleCenterDialog.REQUEST_KEY) && 102 == result.getInt("result_action_code")) {
            deleteAccount(result.getInt("arg_object"));
        }
    }

    private void onNavigationClick(View view) {
        R3();
    }

    private void onAssetsToggleClick(View view) {
        toggleAssetsVisibility();
    }

    private void onAssetsButtonClick(View view) {
        toggleAssetsVisibility();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A tap on the row body switches accounts; it returns early for a null entry and does
        // nothing on the current account.
        if (view.getId() == R.id.content_view) {
            AccountEntity account = accountAdapter.getAccount(position);
            if (account == null) {
                return;
            }
            if (isCurrentAccount(account.getUid())) {
                return;
            }

            switchAccount2(account, account.getUid());

        } else if (view.getId() == R.id.delete) {
            showDeleteConfirm(position);
        }
    }

    private boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AccountEntity account = accountAdapter.getAccount(position);
        if (account == null) {
            return false;
        }
        // The current account can't be deleted by long press, just as convert disables swiping on
        // its row.
        if (!isCurrentAccount(account.getUid()) && view.getId() == R.id.content_view) {
            showDeleteConfirm(position);
            return true;
        }
        // Returns false when no delete dialog opens.
        return false;
    }

    private void onLoadingChanged(Pair<Boolean, String> loadingState) {
        if (loadingState == null) {
            return;
        }
        // first is the loading flag; the string in second is not used here.
        if (loadingState.first) {
            showLoading(LoadingType.LOADING_DIALOG.getTypeName());
        } else {
            hideLoading(LoadingType.LOADING_DIALOG.getTypeName());
        }
    }

    private void onAccountsChanged(List<kotlin.Pair<AccountEntity, String>> accounts) {
        // replaceData swaps the whole list, so later positions index into the newest data.
        accountAdapter.replaceData(accounts);
    }

    private void postRecreateAll() {
        // Posts true under this tag so subscribers recreate their activities after the account set
        // or the current user changes.
        EventBus.getDefault().post(true, "com.ixlatix.mvp.ui.fragment.AccountFragment_RECREATE_ALL_ACTIVITY");
    }

    private void deleteAccount(int position) {
        AccountEntity account = accountAdapter.getAccount(position);
        if (account == null) return;

        // The stored config is removed before the row, so storage and the list match once the
        // toast shows.
        UserConfigManager.getInstance().removeAccount(account.getUid());
        accountAdapter.remove(position);
        showToast(ResourceStrings.getString("ob_delete_success"));
    }

    private void showDeleteConfirm(int position) {
        Bundle args = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setMessage(ResourceStrings.getString("ob_common_delete_account_tips"))
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 102)
                .build();
        // The position travels in the dialog bundle and comes back as "arg_object" in
        // onFragmentResult.
        args.putInt("arg_object", position);
        SimpleCenterDialog.showBundle(getSupportFragmentManager(), args);
    }

    private void loginWithAccount(AccountEntity account) {
        // Only email logins pass an email, and only phone logins pass a region code and phone. Any
        // other type gives null email, empty region and null phone. Example: a PHONE account gives
        // email null, regionCode set to its country code and phone set to its login name.
        String email = AppConfig.LoginType.EMAIL.getValue().equals(account.getLoginType())? account.getLoginName(): null;
        String regionCode = "";
        String phone = null;
        if (AppConfig.LoginType.PHONE.getValue().equals(account.getLoginType())) {
            regionCode = account.getCountryCode();
            phone = account.getLoginName();
        }
        UserSession.prepareLogin(email, regionCode, phone, 0, "");

        LoginHelper.newInstance()
                .loginWithFlagsAndEvent(this, "", "com.ixlatix.app.utils.SignIn.login_to_next",
                null, true, this::onAccountAdded);
    }

    private void switchAccount2(AccountEntity account, String uid) {
        // A missing config or an empty token falls back to a full login prefilled from the
        // account; otherwise the stored token is used to resume that session.
        UserConfigEntity config = UserConfigManager.getInstance().readUserConfigFor(uid);
        if (config == null) {
            loginWithAccount(account);
            return;
        }

        String token = config.getToken();
        if (TextUtils.isEmpty(token)) {
            loginWithAccount(account);
            return;
        }

        showLoading(LoadingType.LOADING_DIALOG.getTypeName());
        UserSession.log("UserSwitchActivity switchAccount()");
        UserSession.getInstance().removeUserToken(token, this)
                .subscribe(new CallbackObserver(this, new ResponseCallback<UserInfoEntity>() {
                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        // onAccountSwitchStart and onAccountSwitchEnd bracket the whole state swap
                        // below.
                        UserSession.onAccountSwitchStart();

                        showMessage(ResourceStrings.getString("ob_common_success"));
                        hideLoading(LoadingType.LOADING_DIALOG.getTypeName());
                        UserSession.getInstance().setCachedUserInfo(userInfoEntity);
                        // The new token is set globally before the per-user stores are switched.
                        GlobalConfiguration.setToken(token);

                        FavoriteRepository.getInstance().switchUser(userInfoEntity.getDigitalId());
                        PreferenceStore.putBoolean(UserSession.getContext(),
                                "IS_OPERATE_HIDE_SMALL_ASSETS", false);
                        PreferenceStore.putBoolean(UserSession.getContext(),
                                PrefKeys.RESET_ON_SWITCH_KEY, false);
                        SecureStorage.saveUserId(UserSession.getContext(), uid);

                        // resetCurrent then setCurrentUid must come before getUserConfig below, so
                        // the gesture password read belongs to the new user.
                        UserConfigManager.getInstance().resetCurrent();
                        UserConfigManager.getInstance().setCurrentUid(uid);
                        WebCacheCleaner.clearWebData(UserSession.getContext());

                        ScreenLockManager.getInstance().reset();
                        UserSession.setGesturePassword(UserConfigManager.getInstance().getUserConfig().getGesturePwd());
                        UserSession.refreshUserState();

                        // Emptying the head flow keeps the previous user's asset data off screen.
                        AssetsRepository.Companion.getInstance().getHeadFlow().setValue(java.util.Collections.emptyList());

                        UserSession.notifyUserChanged(2);
                        // currentUid is refreshed before the view model reloads, so rebound rows
                        // move the check mark and swipe lock to the new account.
                        accountAdapter.refreshCurrentUid();
                        viewModel.onAccountSwitched();
                        postRecreateAll();

                        FlutterBoostInit eventCenter = FlutterBoostInit.INSTANCE;
                        FlutterBoostInit.sendEvent("ntfUserAccountDidSwitch", new HashMap<>());

                        // Drops the cached PnL-range choice on account switch.
                        CacheManager.getInstance().remove("sf_asset_overview_switch_pnl_range");

                        UserSession.onAccountSwitchEnd();
                    }

                    @Override
                    public void onError5(int errCode, String msg) {
                        hideLoading(LoadingType.LOADING_DIALOG.getTypeName());
                        // Only 401 is handled. The token is cleared and saved, so the next tap on
                        // this account goes straight to loginWithAccount, and handleTokenExpired
                        // gets loginWithAccount as its callback. Other errors only hide the
                        // loading dialog.
                        if (401 == errCode) {
                            config.setToken("");
                            UserConfigManager.getInstance().saveUserConfigFor(uid, config);
                            UserSession.handleTokenExpired(UserSwitchActivity.this,
                                    token, true, () -> loginWithAccount(account));
                        }
                    }
                }));
    }

    private void onAccountAdded() {
        // The count is taken before reloading. The success toast shows only if the adapter already
        // holds more rows when loadAccounts returns.
        int prevCount = accountAdapter.getItemCount();
        accountAdapter.refreshCurrentUid();
        viewModel.loadAccounts();
        if (accountAdapter.getItemCount() > prevCount) {
            showToast(ResourceStrings.getString("ob_user_add_success"));
        }
        UserSession.refreshUserState();
        postRecreateAll();
    }

    private void toggleAssetsVisibility() {
        // The new state is the inverse of the label's selection, and the label and icon are kept
        // in the same state.
        boolean hidden = !binding.tvAssetsToggle.isSelected();
        binding.tvAssetsToggle.setSelected(hidden);
        binding.ivAssetsToggle.setSelected(hidden);

        final String labelKey;
        // The label names the action the next tap will perform.
        if (hidden) {
            labelKey = "ob_switch_account_show_assets";
        } else {
            labelKey = "ob_switch_account_hide_assets";
        }
        binding.tvAssetsToggle.setText(ResourceStrings.getString(labelKey));
        accountAdapter.setAmountsHidden(hidden);
    }

    private static class AccountAdapter extends BaseQuickAdapter<kotlin.Pair<AccountEntity, String>, BaseViewHolder> {

        /**
         * Compared with each row's uid to show the check mark and disable swiping. It changes only
         * through refreshCurrentUid.
         */
        private String currentUid;
        private String secretKey;
        private boolean amountsHidden = false;

        public AccountAdapter(@Nullable List<kotlin.Pair<AccountEntity, String>> data) {
            super(R.layout.item_account, data);
            // Reads the current uid at construction so the first bind marks the right row.
            refreshCurrentUid();
        }

        private static void copyUidOnClick(ViewGroup parent, View view) {
            // The tag is set in convert to the bare uid, so the copied text has no "UID: " prefix.
            ClipboardUtils.copy(parent.getContext(), (String) view.getTag());
        }

        private void bindBalance(NumericalTextView bindingBox, String bindingAmount) {
            // A null balance in the pair shows the token-expired text instead of an amount.
            if (bindingAmount == null) {
                bindingBox.setText(ResourceStrings.getString("ob_switch_account_token_expired"));
            } else if (!amountsHidden) {
                bindingBox.setText("*****");
            } else {
                bindingBox.setAmount(bindingAmount, secretKey, false);
            }
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
            ((FontTextView) holder.getView(R.id.uid)).setOnClickListener(view -> copyUidOnClick(parent, view));
            return holder;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, kotlin.Pair<AccountEntity, String> accountPair) {
            AccountEntity account = accountPair.getFirst();
            holder.setText(R.id.nickname, account.getNickname());
            holder.setText(R.id.uid, "UID: " + account.getUid());
            holder.setText(R.id.delete, ResourceStrings.getString("ob_common_delete"));
            holder.setText(R.id.sub_account, ResourceStrings.getString("ob_sub_account"));
            holder.setGone(R.id.sub_account, account.isSubAccount());
            holder.setTag(R.id.uid, account.getUid());
            bindBalance(holder.getView(R.id.token_balance), accountPair.getSecond());

            ImageView check = holder.getView(R.id.check);
            ViewGroup contentView = holder.getView(R.id.content_view);
            boolean selected = account.getUid().equals(currentUid);
            contentView.setSelected(selected);
            check.setVisibility(selected? View.VISIBLE: View.GONE);

            ImageView avatar = holder.getView(R.id.avatar);
            // Shows a placeholder while loading and crops the avatar to a circle.
            Glide.with(avatar).load(Api.getImageUrlWithIgnore(account.getAvatar()))
                    .placeholder(R.drawable.broken_image)
                    .transform(new CircleCrop())
                    .into(avatar);

            SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipe_layout);
            // The current account's row can't be swiped open to reveal delete.
            swipeMenuLayout.setSwipeEnable(!account.getUid().equals(currentUid));

            // These registrations route taps to onItemChildClick and long presses to
            // onItemChildLongClick in the activity.
            holder.addOnClickListener(R.id.delete);
            holder.addOnClickListener(R.id.content_view);
            holder.addOnLongClickListener(R.id.content_view);
        }

        public AccountEntity getAccount(int position) {
            // An out-of-range position throws rather than returning null; callers' null checks
            // only catch a pair whose first value is null.
            return getData().get(position).getFirst();
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }

        public void setAmountsHidden(boolean amountsHidden) {
            this.amountsHidden = amountsHidden;
            // Rebinds every row so each balance is redrawn with the new flag.
            notifyDataSetChanged();
        }

        public void refreshCurrentUid() {
            currentUid = UserConfigManager.getCurrentUserId();
        }
    }
}
