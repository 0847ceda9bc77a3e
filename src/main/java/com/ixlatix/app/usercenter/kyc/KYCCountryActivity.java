/*
 * Runs the identity-verification entry screen as two panels in one activity: a searchable country
 * list with a letter index bar, and a single-choice ID card type list. Tapping an enabled country
 * either opens a configured web page or stores countryCode, asks the presenter for card types and
 * animates to the card panel. Continue hands countryCode and the chosen cardType to the presenter,
 * which calls back onTokenReady to launch the verification SDK or onSeniorVerificationDone to
 * close the screen. countryCode, cardType and recordId are shared by the click handlers, the SDK's
 * token refresh handler and its state callback, so they must be set before the SDK runs. Users at
 * junior KYC level skip the country panel.
 */
package com.ixlatix.app.usercenter.kyc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.EnvironmentUtils;
import app.flags.FlagResources;
import app.theme.ThemeColors;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.PanelAnimationUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextFormatter;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityKycHostBinding;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.KYCVerifyEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.data.listener.SNSCompleteHandler;
import com.ixrevan.sns.core.data.listener.SNSErrorHandler;
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler;
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler;
import com.ixrevan.sns.core.data.model.SNSCompletionResult;
import com.ixrevan.sns.core.data.model.SNSDocumentDefinition;
import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.core.data.model.SNSSDKState;

import app.device.CertificateTypes;
import decoration.SpacingItemDecoration;
import app.di5.AppComponent;
import module.ActivityModule;
import com.bumptech.glide.Glide;
import app.log.AppLog;
import app.callback3.SimpleTextWatcher;
import app.callback3.ClickDebounceListener;
import p1.ResourceHelper;
import com.ixlatix.base.activity.ActivityHelper;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * View side of KYCCountryPresenter; the presenter and navigator are injected in
 * setupActivityComponent, and the presenter reports back through the KYCCountryView callbacks
 * below.
 */
public class KYCCountryActivity extends BasePasskeyActivity<KYCCountryPresenter, ActivityKycHostBinding> implements KYCCountryView
{
    private CountryListAdapter countryAdapter;

    /**
     * True only after switchPanel(true); onBackPressed reads it to slide back to the country list
     * instead of finishing. The junior path shows the card panel without setting it, so back there
     * leaves the screen.
     */
    private boolean isPanelShown = false;

    @Inject
    ActivityHelper navigator;

    /**
     * Chosen country, set by onCountryClicked or from the stored junior KYC info, and read later
     * by the Continue button and by getSumsubToken when the SDK refreshes its token.
     */
    private String countryCode;

    /**
     * Record of the current verification, stored on launch and on each token refresh, and passed
     * to the presenter when the SDK reports the Pending state.
     */
    private String recordId;

    /**
     * SDK
     */
    private SNSMobileSDK.SDK sumsubSdk;

    /**
     * Drives the card type panel; it must exist before any showCardTypes call, which is why
     * initData builds it before loading card types.
     */
    private CardTypeListAdapter cardTypeAdapter;

    /**
     * Set only when Continue is pressed with a selection; launchSumsubSdk maps it to a document
     * type and getSumsubToken sends it with each token request.
     */
    private String cardType;

    /**
     * Sumsub Token
     */
    private final TokenExpirationHandler tokenExpirationHandler = this::getSumsubToken;

    /**
     * Called when the SDK is completed
     */
    private final SNSCompleteHandler completeHandler = this::onSdkCompleted;

    /**
     * Called when the SDK throws an exception
     */
    private final SNSErrorHandler errorHandler = KYCCountryActivity::onSdkError;

    /**
     * Called when the state of the SDK is changed
     */
    SNSStateChangedHandler stateChangedHandler = this::onSdkStateChanged;

    /**
     * Builds both panels first and only then picks which one is visible, so the adapters are ready
     * whichever branch runs.
     */
    @Override
    public void initData(Bundle bundle)
    {
        this.binding.countryLayout.searchEditText.setHint(ResourceStrings.getString("ob_kyc_search_country"));
        this.binding.countryLayout.toolbar.setTitle(ResourceStrings.getString("ob_kyc_select_country_or_region"));
        this.binding.countryLayout.toolbar.setNavigationOnClickListener(this::onToolbarBackClicked);
        countryAdapter = new CountryListAdapter();
        countryAdapter.setOnItemClickListener(this::onCountryClicked);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.binding.countryLayout.recyclerView.setLayoutManager(linearLayoutManager);
        this.binding.countryLayout.recyclerView.setAdapter(countryAdapter);
        this.binding.countryLayout.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition returns -1 on an empty list; the adapter's getItem
                // returns null for an out-of-range position, which the null check below handles.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (presenter == null)
                {
                    return;
                }
                KYCCountryPresenter.CountryItem item = countryAdapter.getItem(firstVisibleItemPosition);
                if (item == null)
                {
                    return;
                }
                // Header rows and country rows both carry an index, so the floating letter and the
                // index bar always follow the section at the top of the list.
                binding.countryLayout.indexText.setText(item.getIndex());
                binding.countryLayout.indexBar.setCurrentItem(item.getIndex());
            }
        });

        // Tapping a letter on the index bar scrolls the list to that letter through scrollToIndex.
        this.binding.countryLayout.indexBar.setOnSelectIndexItemListener(this::scrollToIndex);
        // The presenter fills the list through showCountries.
        this.presenter.loadCountries();

        this.binding.countryLayout.searchEditText.addTextWatcher(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Trimmed so whitespace alone counts as no filter; typing " fr " filters on "fr"
                // and hides the index bar, and clearing the field shows it again.
                String filter = s.toString().trim();
                int visibility = TextUtils.isEmpty(filter) ? View.VISIBLE : View.GONE;
                binding.countryLayout.indexBar.setVisibility(visibility);
                presenter.filterCountries(filter);
            }
        });

        initCardTypeList();

        // The stored KYC level decides whether the country step is skipped.
        int level = AppSession.getKycLevel(this);

        // Junior-level users already have a country on record, so they go straight to the card
        // type step.
        if (AppConfig.KycLevel.JUNIOR.getLevel() == level)
        {
            /**
             * Redirect to web link page directly
             */
            UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
            if (userInfoEntity != null && userInfoEntity.getKycInfo() != null && userInfoEntity.getKycInfo().getJunior() != null)
            {
                countryCode = userInfoEntity.getKycInfo().getJunior().getCountryCode();
                // In web mode the page is opened and this screen finishes at once, so returning
                // from the web page does not land on an empty panel.
                if (EnvironmentUtils.shouldUseWebKyc())
                {
                    openWebPage(countryCode);
                    killMyself();
                    return;
                }
            }

            // Panels are switched without animation here and isPanelShown stays false.
            this.presenter.loadCardTypes(countryCode);
            this.binding.countryLayout.getRoot().setVisibility(View.GONE);
            this.binding.cardTypeLayout.getRoot().setVisibility(View.VISIBLE);
            return;
        }

        // Default case: the country list is shown first and the card panel stays hidden until a
        // country is tapped.
        this.binding.countryLayout.getRoot().setVisibility(View.VISIBLE);
        this.binding.cardTypeLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public ActivityHelper getNavigator()
    {
        return navigator;
    }

    @Override
    public void setupActivityComponent(AppComponent componentSpec)
    {
        // Builds the Dagger component for this activity, with the view passed into
        // KYCCountryModule so the presenter can call back, then injects the fields.
        KYCActivityComponent.builder().appComponent(componentSpec).activityModule(new ActivityModule(getActivity())).kycCountryModule(new KYCCountryModule(this)).build().inject(this);
    }

    /**
     * Replaces all rows at once; indexList becomes the letters on the index bar, and the floating
     * letter is hidden when the filter leaves no rows so no stale letter remains.
     */
    @Override
    public void showCountries(List<KYCCountryPresenter.CountryItem> items, List<String> indexList)
    {
        this.countryAdapter.replaceData(items);
        String[] indexItems = indexList.toArray(new String[indexList.size()]);
        this.binding.countryLayout.indexBar.setIndexItems(indexItems);
        this.binding.countryLayout.indexText.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void killMyself()
    {
        this.finish();
    }

    /**
     * Two row types keyed by CountryItem.getItemType: 0 is a letter header showing only the index,
     * 1 is a country row with flag, names and calling code.
     */
    private static class CountryListAdapter extends BaseMultiItemQuickAdapter<KYCCountryPresenter.CountryItem, BaseViewHolder>
    {
        /**
         * Read once at construction, so with an English UI the native-name line is hidden on every
         * row; a language change only takes effect with a new adapter.
         */
        private final boolean hideNativeName;

        public CountryListAdapter()
        {
            super(null);
            this.hideNativeName = ThemeColors.isEnglish();
            addItemType(0, R.layout.item_country_index);
            addItemType(1, R.layout.item_kyc_country);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, KYCCountryPresenter.CountryItem item)
        {
            // Any other view type binds nothing.
            switch (helper.getItemViewType())
            {
                case 0:
                    helper.setText(R.id.country_index_tv, item.getIndex());
                    break;

                case 1:
                    bindCountry(helper, item);
                    break;
            }
        }

        private void bindCountry(BaseViewHolder helper, KYCCountryPresenter.CountryItem item)
        {
            CountryEntity entity = item.getCountry();
            // A row without a country entity is left unbound.
            if (entity == null)
            {
                return;
            }

            helper.setText(R.id.country_name_tv, entity.getEnglishName());
            ImageView imageView = helper.getView(R.id.country_flag_iv);
            // The flag is looked up from the country code and loaded through Glide with 2dp
            // rounded corners; rows with an empty code skip the image load.
            if (!TextUtils.isEmpty(entity.getCode()))
            {
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ResourceHelper.dp2px(AppSession.getAppContext(), 2f)));
                Glide.with(mContext).load(FlagResources.getFlagResourceId(mContext, entity.getCode())).apply(requestOptions).into(imageView);
            }
            helper.setGone(R.id.country_native_name_tv, hideNativeName);
            helper.setText(R.id.country_native_name_tv, entity.getCountryName());
            // A calling code of "44" shows as "+44"; an empty area code shows empty text rather
            // than a lone "+".
            helper.setText(R.id.calling_code_tv, TextUtils.isEmpty(entity.getAreaCode()) ? "" : TextFormatter.concat("+", entity.getAreaCode()));
            // A disabled itemView does not deliver clicks, so countries flagged as not enabled
            // cannot be picked, and their name and code are drawn in the disabled state.
            boolean enable = entity.isEnable();
            helper.itemView.setEnabled(enable);
            helper.setEnabled(R.id.country_name_tv, enable);
            helper.setEnabled(R.id.calling_code_tv, enable);
        }
    }

    /**
     * Linear search for the first row whose index equals the letter; for rows [A header,
     * Afghanistan, B header, ...] the letter "B" returns 2. Returns -1 when the list is empty or
     * nothing matches.
     */
    private int findCountryPosition(String index)
    {
        List<KYCCountryPresenter.CountryItem> items = countryAdapter.getData();
        if (items == null || items.isEmpty())
        {
            return -1;
        }
        for (int i = 0; i < items.size(); i++)
        {

            if (items.get(i).getIndex().equals(index))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens the configured KYC link in WebActivity with an empty title and the country passed as
     * the "countrycode" parameter.
     */
    private void openWebPage(String countryCode)
    {
        String kycDocumentLinkUrl = AppConfigs.getKycDocumentLinkUrl();
        HashMap<String, String> params = new HashMap<>();
        params.put("countrycode", countryCode);
        WebActivity.startWithParams(this, "", kycDocumentLinkUrl, params);
    }

    /**
     * Shown when camera permission is denied; the positive button opens this app's system settings
     * page.
     */
    @Override
    public void showCameraPermissionDialog()
    {
        new SimpleConfirmDialog.Builder().setTitle(ResourceStrings.getString("ob_permission_required"))
                .setContentText(ResourceStrings.getString("ob_permission_required_camera_tip_go_setting")).setPositiveText(ResourceStrings.getString("ob_common_action_setting"))
                .setPositiveListener(this::openAppSettings).setCancelable(Boolean.TRUE).build().show(getSupportFragmentManager(), "showCameraPermissionDenyDialog");
    }

    /**
     * The verify result is captured in the click lambda so the presenter can continue with the
     * same result once permission is requested.
     */
    @Override
    public void showAuthorizeDialog(KYCVerifyEntity result)
    {
        new SimpleConfirmDialog.Builder().setTitle(ResourceStrings.getString("ob_permission_required"))
                .setContentText(ResourceStrings.getString("ob_permission_required_camera_tip_go_authorize")).setPositiveText(ResourceStrings.getString("ob_common_action_authorize"))
                .setPositiveListener(dialog -> onAuthorizeConfirmed(result, dialog)).setCancelable(Boolean.TRUE).build().show(getSupportFragmentManager(), "showRequireCameraPermissionExplainDialog");
    }

    /**
     * Builds a "package:" URI for this app so the system opens its details page, then closes the
     * dialog.
     */
    private void openAppSettings(SimpleConfirmDialog p)
    {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        p.dismiss();
    }

    /**
     * Hands the earlier verify result back to the presenter, which performs the permission
     * request, then closes the dialog.
     */
    private void onAuthorizeConfirmed(KYCVerifyEntity result, SimpleConfirmDialog permission)
    {
        this.presenter.requestCameraPermission(result);
        permission.dismiss();
    }

    private void onToolbarBackClicked(View view)
    {
        killMyself();
    }

    /**
     * Single-choice list where tapping the chosen row again unselects it; the selection lives in
     * each CardTypeItem's selected flag.
     */
    public static class CardTypeListAdapter extends BaseQuickAdapter<KYCCountryPresenter.CardTypeItem, BaseViewHolder>
    {
        public CardTypeListAdapter()
        {
            super(R.layout.item_card_type);
        }

        /**
         * Items are matched by type. With [ID selected, PASSPORT], tapping PASSPORT clears ID,
         * selects PASSPORT and reports true; tapping PASSPORT again unselects it and reports
         * false, which disables Continue.
         */
        private void onItemClick(KYCCountryPresenter.CardTypeItem item, View view)
        {
            boolean selected = false;
            for (int i = 0; i < this.getItemCount(); i++)
            {
                KYCCountryPresenter.CardTypeItem typeItem = this.getItem(i);
                if (typeItem == null)
                {
                    continue;
                }
                if (typeItem.getType().equals(item.getType()))
                {
                    typeItem.setSelected(!typeItem.isSelected());
                    selected = typeItem.isSelected();
                    continue;
                }
                typeItem.setSelected(false);
            }

            // The previous selection can be on any row, so the whole range is refreshed.
            this.notifyItemRangeChanged(0, this.getItemCount());

            if (listener != null)
            {
                listener.onSelected(selected);
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, KYCCountryPresenter.CardTypeItem item)
        {
            helper.setText(R.id.item_card_type_name_tv, item.getName());
            // The row's look follows the itemView's selected state.
            helper.itemView.setSelected(item.isSelected());
            // The listener is set on every bind so it always holds the item currently in this
            // holder.
            helper.itemView.setOnClickListener(view -> onItemClick(item, view));
        }

        /**
         * Returns the type of the first selected item, or "" when nothing is selected, which the
         * Continue handler treats as no choice.
         */
        public String getSelectedCardType()
        {
            for (KYCCountryPresenter.CardTypeItem typeItem : this.getData())
            {
                if (typeItem.isSelected())
                {
                    return typeItem.getType();
                }
            }
            return "";
        }

        /**
         * Unselects every item and redraws all rows; switchPanel calls it after each panel
         * animation.
         */
        public void clearSelection()
        {
            for (KYCCountryPresenter.CardTypeItem typeItem : this.getData())
            {
                typeItem.setSelected(false);
            }
            this.notifyItemRangeChanged(0, this.getItemCount());
        }

        /**
         * Notified after each tap with whether any card type is now selected.
         */
        public interface OnSelectListener
        {
            void onSelected(boolean selected);

        }

        private OnSelectListener listener;

        public void setOnSelectListener(OnSelectListener listener)
        {
            this.listener = listener;
        }
    }

    /**
     * Sets up the card type panel; the Continue button does nothing until a type is chosen.
     */
    private void initCardTypeList()
    {
        this.binding.cardTypeLayout.toolbar.setTitle(ResourceStrings.getString("ob_kyc_select_id_type"));
        this.binding.cardTypeLayout.continueButton.setText(ResourceStrings.getString("ob_kyc_continue"));
        this.binding.cardTypeLayout.toolbar.setNavigationOnClickListener(this::onNavigationBack);
        cardTypeAdapter = new CardTypeListAdapter();
        // With no item animator, the full-range refresh after each tap redraws rows in place
        // instead of running change animations.
        this.binding.cardTypeLayout.recyclerView.setItemAnimator(null);
        this.binding.cardTypeLayout.recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(2131165394)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.binding.cardTypeLayout.recyclerView.setLayoutManager(linearLayoutManager);
        this.binding.cardTypeLayout.recyclerView.setAdapter(cardTypeAdapter);
        this.binding.cardTypeLayout.continueButton.setOnClickListener(new ClickDebounceListener()
        {
            @Override
            public void onDebouncedClick(View view)
            {

                // Stored in the field because launchSumsubSdk and the token refresh handler read
                // it later.
                cardType = cardTypeAdapter.getSelectedCardType();
                // if is empty , keep the current page stays
                if (TextUtils.isEmpty(cardType))
                {
                    return;
                }
                // A config flag decides between the SDK path, where the presenter fetches a token
                // and calls onTokenReady, and the presenter's own verification path.
                if (AppConfigs.getCommonConfig().isOpenSumsub())
                {
                    presenter.requestSumsubToken(countryCode, cardType);
                } else
                {
                    presenter.startVerification(countryCode, cardType);
                }
            }
        });

        // Continue is enabled only while some card type is selected.
        cardTypeAdapter.setOnSelectListener(this::setNextEnabled);
    }

    /**
     * Goes through onBackPressed so the toolbar arrow returns to the country panel when it is
     * shown.
     */
    private void onNavigationBack(View view)
    {
        onBackPressed();
    }

    /**
     * An offset of 0 puts the letter's row at the top of the list.
     */
    private void scrollToIndex(int index, String text)
    {

        int position = this.findCountryPosition(text);
        RecyclerView.LayoutManager layoutManager = this.binding.countryLayout.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager)
        {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * A null item shows a prompt to pick a country; header rows (type 0) and rows without a
     * country are ignored.
     */
    private void onCountryClicked(BaseQuickAdapter a, View v, int position)
    {
        KYCCountryPresenter.CountryItem item = this.countryAdapter.getItem(position);

        if (item == null)
        {
            showMessage(ResourceStrings.getString("ob_common_select_country_please"));
            return;
        }
        CountryEntity entity = item.getCountry();
        if (item.getItemType() == 0 || entity == null)
        {
            return;
        }
        String countryCode = entity.getCode();
        // Unlike the junior path, web mode here neither stores the country nor finishes the
        // screen.
        if (EnvironmentUtils.shouldUseWebKyc())
        {
            openWebPage(countryCode);
            return;
        }
        // countryCode is stored before the panel switch so the Continue button and later token
        // requests use this country.
        this.countryCode = countryCode;
        this.presenter.loadCardTypes(countryCode);
        switchPanel(true);
    }

    @Override
    public void showCardTypes(List<KYCCountryPresenter.CardTypeItem> cardTypes)
    {
        cardTypeAdapter.replaceData(cardTypes);
    }

    /**
     * After either animation ends, the selection is cleared and Continue disabled, so each visit
     * to the card panel starts with nothing chosen.
     */
    private void switchPanel(boolean show)
    {
        this.isPanelShown = show;
        PanelAnimationUtils.switchPanels(this.binding.countryLayout.getRoot(), this.binding.cardTypeLayout.getRoot(), show, new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                cardTypeAdapter.clearSelection();
                binding.cardTypeLayout.continueButton.setEnabled(false);
            }
        });
    }

    /**
     * Back first returns from the card panel to the country list; only from the country list does
     * it leave the screen.
     */
    @Override
    public void onBackPressed()
    {
        if (isPanelShown)
        {
            switchPanel(false);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Apart from logging, only the Pending state has an effect: the presenter is told with the
     * current recordId.
     */
    private void onSdkStateChanged(SNSSDKState oldState, SNSSDKState newState)
    {

        AppLog.tag("TAG_SUMSUB_SDK").debug("The SDK state was changed: " + oldState + " -> " + newState);

        if (newState instanceof SNSSDKState.Ready)
        {
            AppLog.tag("TAG_SUMSUB_SDK").debug("SDK is ready");
        } else if (newState instanceof SNSSDKState.Failed.Unauthorized)
        {
            AppLog.tag("TAG_SUMSUB_SDK").exception(((SNSSDKState.Failed.Unauthorized) newState).getException(), "Invalid token or a token can't be refreshed by the SDK. Please, check your token expiration handler");
        } else if (newState instanceof SNSSDKState.Failed.Unknown)
        {
            AppLog.tag("TAG_SUMSUB_SDK").exception(((SNSSDKState.Failed.Unknown) newState).getException(), "Unknown error");
        } else if (newState instanceof SNSSDKState.Initial)
        {
            AppLog.tag("TAG_SUMSUB_SDK").debug("No verification steps are passed yet");
        } else if (newState instanceof SNSSDKState.Incomplete)
        {
            AppLog.tag("TAG_SUMSUB_SDK").debug("Some but not all verification steps are passed over");
        } else if (newState instanceof SNSSDKState.Pending)
        {
            AppLog.tag("TAG_SUMSUB_SDK").debug("Verification is in pending state");
            presenter.onVerificationPending(recordId);

        } else if (newState instanceof SNSSDKState.FinallyRejected)
        {
            AppLog.tag("TAG_SUMSUB_SDK").debug("Applicant has been finally rejected");
        } else if (newState instanceof SNSSDKState.TemporarilyDeclined)
        {
            AppLog.tag("TAG_SUMSUB_SDK").debug("Applicant has been declined temporarily");
        } else if (newState instanceof SNSSDKState.Approved)
        {
            AppLog.tag("TAG_SUMSUB_SDK").debug("Applicant has been approved");
        }

    }

    /****** [START] All the callbacks of Sumsub SDK ******/

    private String getSumsubToken()
    {
        AppLog.tag("TAG_SUMSUB_SDK").debug("TokenExpirationHandler getToken");
        // Called by the SDK when its token expires, reusing the stored country and card type. It
        // returns "" when the request fails or yields no token, and otherwise also updates
        // recordId so a later Pending report uses the newest record.
        KYCVerifyEntity result = presenter.getAccessTokenSync(countryCode, cardType);
        if (result == null || TextUtils.isEmpty(result.getAccessToken()))
        {
            return "";
        }
        recordId = result.getRecordId();
        return result.getAccessToken();
    }

    private void onSdkCompleted(SNSCompletionResult result, SNSSDKState finState)
    {
        // Success only logs, since the outcome is handled through onSdkStateChanged; an abnormal
        // end also shows a generic error message.
        AppLog.tag("TAG_SUMSUB_SDK").debug("The SDK is finished. Result: " + result + " , State: " + finState);

        if (result instanceof SNSCompletionResult.SuccessTermination)
        {
            AppLog.tag("TAG_SUMSUB_SDK").debug(result.toString());

        } else if (result instanceof SNSCompletionResult.AbnormalTermination)
        {
            showMessage(ResourceStrings.getString("ob_common_contract_error9999"));
            AppLog.tag("TAG_SUMSUB_SDK").error("SNSCompletionResult.AbnormalTermination", result.toString());
        }
    }

    /**
     * Static and log-only: SDK errors are written to the log by kind and never reach the UI.
     */
    private static void onSdkError(SNSException error)
    {

        AppLog.tag("TAG_SUMSUB_SDK").debug("The SDK throws an exception. Exception: %s", error);

        if (error instanceof SNSException.Api)
        {
            AppLog.tag("TAG_SUMSUB_SDK").debug("Api exception. %s", ((SNSException.Api) error).getDescription());
        } else if (error instanceof SNSException.Network)
        {
            AppLog.tag("TAG_SUMSUB_SDK").debug("Network exception.", error);
        } else if (error instanceof SNSException.Unknown)
        {
            AppLog.tag("TAG_SUMSUB_SDK").debug("Unknown exception.", error);
        }
    }

    /****** [END] All the callbacks of Sumsub SDK ******/

    @Override
    public void onSeniorVerificationDone()
    {
        // Closes the SDK if it was launched, returns result code 1009 to the caller and finishes.
        showMessage(ResourceStrings.getString("ob_kyc_senior_progress_desc"));
        if (sumsubSdk != null)
        {
            sumsubSdk.dismiss();
        }
        setResult(1009);
        finish();
    }

    @Override
    public void onTokenReady(KYCVerifyEntity result)
    {
        // With an empty token the SDK is not launched and no message is shown.
        if (TextUtils.isEmpty(result.getAccessToken()))
        {
            return;
        }
        // The alpha-3 country code from the result is what the SDK receives as the document
        // country.
        this.launchSumsubSdk(result.getAccessToken(), result.getRecordId(), result.getCountryCodeAlpha3());
    }

    private void launchSumsubSdk(String accessToken, String recordId, String country)
    {
        AppLog.tag("TAG_SUMSUB_SDK").debug("launchSumsubSdk");
        // Stored before the SDK is built so state callbacks fired during the session can report
        // this record.
        this.recordId = recordId;
        try
        {


            Map<String, SNSDocumentDefinition> docDefinitions = new HashMap<>();

            // Maps the stored card type to the SDK's document name; when there is none, no
            // preferred IDENTITY document is set and the SDK runs without one.
            String documentType = CertificateTypes.getCertificateName(cardType);
            if (!TextUtils.isEmpty(documentType))
            {
                docDefinitions.put("IDENTITY", new SNSDocumentDefinition(documentType, country));
            }
            AppLog.tag("TAG_SUMSUB_SDK").debug("cardType=" + documentType + ", country=" + country);
            // The handler fields are passed in, so token refresh, errors, completion and state
            // changes all come back to this activity's methods.
            sumsubSdk = new SNSMobileSDK.Builder(this).withLocale(CacheUtils.getCurrentLocale()).withPreferredDocumentDefinitions(docDefinitions)
                    .withAccessToken(accessToken, this.tokenExpirationHandler).withErrorHandler(this.errorHandler)
                    .withCompleteHandler(this.completeHandler).withStateChangedHandler(this.stateChangedHandler).build();
            sumsubSdk.launch();
        } catch (Exception e)
        {
            // Any failure while building or launching the SDK is logged and shown as a generic
            // error; the screen stays open.
            AppLog.tag("TAG_SUMSUB_SDK").error("launchSumsubSdk exception", e);
            showMessage(ResourceStrings.getString("ob_common_contract_error9999"));
        }

    }

    /**
     * Lets the presenter start activities through this view.
     */
    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        startActivity(intent);
    }

    /**
     * Called by the card type adapter after each tap.
     */
    private void setNextEnabled(boolean enabled)
    {
        this.binding.cardTypeLayout.continueButton.setEnabled(enabled);
    }
}
