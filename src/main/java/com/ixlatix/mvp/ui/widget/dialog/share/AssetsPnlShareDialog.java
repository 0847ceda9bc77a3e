/*
 * Shows a bottom-sheet dialog that builds a shareable profit-and-loss card from an AssetsPnlInfo
 * argument. It offers up to four tabs (cumulative, today, trend, portfolio), a looping ViewPager2
 * of image or GIF backgrounds, and checkboxes for which details appear on the card. From there the
 * card can be saved, handed to gifDownloader as a watermarked GIF, or shared as a bitmap.
 * onViewCreated reads the argument into per-tab fields, bindViews wires the views and builds the
 * QR code, user row, options and pager, and setupTabs adds tabs whose selection runs selectTab and
 * updateTabContent. Background pages report GIF loading through GifLoadCallback into
 * gifDownloader, whose per-page state updateGifButton mirrors on the GIF button for the shown
 * page.
 */
package com.ixlatix.mvp.ui.widget.dialog.share;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.ShareManager;
import com.ixlatix.app.utils.ShareUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.view.VipCardView;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.uicomponents.button.LoadingButton;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.uicomponents.flow.TagAdapter;
import com.ixlatix.uicomponents.flow.TagFlowLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.utilslib.DecimalUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bravirel.utolibs.utils.ImageSaver;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.util.PermissionRequester;
import app.util.UiUtils;
import io.reactivex.schedulers.Schedulers;
import builder.BottomDialogBuilder;
import app.callback3.ClickDebounceListener;
import app.callback3.DataListener;
import views.DimenUtils;
import com.bumptech.glide.Glide;
import app.net.observer.CallbackObserver;
import app.pnl.share.PnlShareView;
import app.theme.ThemeColors;
import toast.ToastHelper;
import app.analytics.AnalyticsFacade;
import com.ixlatix.client.R;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Reads its data from the parcelable stored under "SHARE_INFO_KEY": showDialog writes it,
 * onViewCreated reads it as assetsInfo and bindViews reads it again as shareInfo. The static
 * sharedBitmap holds a copy of the last background image a page loaded, and newly created or
 * cleared pages show it. It outlives the instance and is reset to null in onDismiss, and also
 * whenever an image arrives after the dialog is no longer visible.
 */
public class AssetsPnlShareDialog extends BaseBottomDialogV2 {

    // region 组件变量
    private List<ShareProfitInfoEntity.BackgroundMediaBean> backgroundMediaList;
    protected Group userInfoGroup;
    protected ImageView avatarImage;
    protected ImageView vipLevelIcon;
    protected FontTextView nicknameText;
    private FrameLayout customContainer;
    private CardView shareCard;
    private View captureView;
    private ViewPager2 backgroundPager;
    private ImageView prevButton;
    private ImageView nextButton;
    private LoadingButton saveButton;
    private TagFlowLayout optionFlowLayout;
    private ImageView qrCodeImage;
    private FontTextView inviteCodeText;
    private FontTextView sloganText;
    /**
     * Same argument as assetsInfo, read again in bindViews. It supplies the analytics page name
     * and symbol, the request parameters of requestShareData and the extra argument to
     * ShareUtils.shareBitmap; the null checks before analytics skip those events when it is
     * absent.
     */
    private ParcelableShareInfo shareInfo;
    private PnlShareView shareView;
    private LoadingButton gifButton;
    private IndicatorView pageIndicator;
    /**
     * Card data of the cumulative tab, taken from assetsInfo; tab position 0 and the first bind in
     * onViewCreated both use it.
     */
    private FuturesPnlShareInfo spotShareInfo;
    /**
     * Card data of the today tab; selectTab uses it for position 1 only when singlePnlTab is true.
     */
    private FuturesPnlShareInfo secondShareInfo;
    private PortfolioInfo portfolioInfo;
    private TrendInfo trendInfo;
    /**
     * The card data currently shown, which selectTab sets to spotShareInfo or secondShareInfo.
     * requestShareData2, getSloganText and isGifMode all read it, so onViewCreated sets it before
     * bindViews runs.
     */
    private FuturesPnlShareInfo currentShareInfo;
    private ObButton shareButton;
    private BackgroundAdapter backgroundAdapter;
    /**
     * Position of the selected tab. buildOptions reads it to decide which checkboxes to offer, so
     * selectTab sets it before updateTabContent calls setupOptions.
     */
    private int selectedTab = 0;
    private ConstraintLayout contentLayout;
    protected FrameLayout tabContainer;
    /**
     * Replaced by initGifDownloader on each media change. It holds per-page loading flags and GIF
     * drawables keyed by data index; the GIF callbacks write them and updateGifButton reads them.
     */
    protected GifMakerHelper gifDownloader;
    /**
     * Inflated content view kept from getContentView. adjustScrollHeight reads its width and
     * bottom padding, and onDestroyView nulls it so later posted work returns early.
     */
    private View rootView;
    /**
     * Holds whether the today tab is shown. When false there is no today position, and selectTab,
     * buildOptions and updateTabContent treat position 1 as a trend or portfolio tab.
     */
    private boolean singlePnlTab;
    /**
     * Data index (not adapter position) of the selected background page, set in onPageSelected.
     * The GIF callbacks compare their position with it, so only the shown page's state moves the
     * GIF button.
     */
    protected int currentPage = 0;
    private View tabOverlay;
    private NestedScrollView scrollView;
    protected LoadingButton generateButton;
    private ImageView placeholderImage;
    private ConstraintLayout bodyLayout;
    /**
     * Parcelable argument read in onViewCreated. Its cumulative, today, trend and portfolio parts
     * fill the per-tab fields, and getTitleText reads its share title.
     */
    private AssetsPnlInfo assetsInfo;
    // endregion

    private static Bitmap sharedBitmap;

    /**
     * Builds the bottom dialog arguments with the resolved title and stores the AssetsPnlInfo in
     * that same bundle. The dialog is then shown under the tag "AssetsPnlShareDialog". The key
     * must match the one read in onViewCreated and bindViews.
     */
    public static void showDialog(@NonNull FragmentManager fragmentManager, @NonNull AssetsPnlInfo shareInfo) {
        AssetsPnlShareDialog dialog = new AssetsPnlShareDialog();
        BottomDialogBuilder builder = new BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(resolveTitle(shareInfo));

        Bundle args = builder.getArgs();
        args.putParcelable("SHARE_INFO_KEY", shareInfo);

        dialog.setArguments(args);
        dialog.show(fragmentManager, "AssetsPnlShareDialog");
    }

    /**
     * Uses the argument's share title when present. A null argument or an empty title falls back
     * to the localized "ob_pnl_share_my_futures" string, the same fallback getTitleText applies.
     */
    private static String resolveTitle(@Nullable AssetsPnlInfo shareInfo) {
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShareTitle())) {
            return shareInfo.getShareTitle();
        }
        return ResourceStrings.getString("ob_pnl_share_my_futures");
    }

    /**
     * Mirrors tab selection on the custom view made by createTab by toggling the selected state of
     * its icon and label; a tab without a custom view is left unchanged.
     */
    private void setTabSelected(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            View icon = customView.findViewById(R.id.tab_image);
            View label = customView.findViewById(R.id.tab_text);
            icon.setSelected(selected);
            label.setSelected(selected);
        }
    }

    /**
     * Main setup, called once from onViewCreated after the argument fields are filled. It looks up
     * all views, wires the buttons, adds the PnlShareView and fills the title, QR code, invite
     * code and slogan. It then styles the page indicator and builds the user row, options and
     * background pager. createExtraView runs here, so shareView exists only after this call.
     */
    private void bindViews(@NonNull View view) {
        shareInfo = requireArguments().getParcelable("SHARE_INFO_KEY");
        userInfoGroup = view.findViewById(2131428439);
        avatarImage = view.findViewById(2131428976);
        vipLevelIcon = view.findViewById(2131428982);
        nicknameText = view.findViewById(R.id.tv_user_name);
        customContainer = view.findViewById(2131429147);
        shareCard = view.findViewById(2131429150);
        captureView = view.findViewById(2131429151);
        backgroundPager = view.findViewById(R.id.view_pager);
        prevButton = view.findViewById(2131428906);
        nextButton = view.findViewById(2131428879);
        saveButton = view.findViewById(2131427672);
        optionFlowLayout = view.findViewById(R.id.shareInfoSelectLayout);
        shareButton = view.findViewById(2131427677);
        shareButton.setText(ResourceStrings.getString("ob_share"));
        gifButton = view.findViewById(2131427640);
        generateButton = view.findViewById(2131427667);
        pageIndicator = view.findViewById(2131428590);
        contentLayout = view.findViewById(2131429111);
        tabContainer = view.findViewById(R.id.tab_frameLayout);
        qrCodeImage = view.findViewById(2131428935);
        inviteCodeText = view.findViewById(2131431083);
        sloganText = view.findViewById(2131431084);
        bodyLayout = view.findViewById(2131429091);
        tabOverlay = view.findViewById(R.id.view_mask);
        scrollView = view.findViewById(R.id.sv_share_content);
        placeholderImage = view.findViewById(2131428811);

        // Every button uses ClickDebounceListener, so a rapid repeat tap is filtered before
        // saving, GIF saving, sharing or the network request starts again.
        saveButton.setOnClickListener(
            new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    saveCardImage();
                }
            }
        );
        gifButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                shareBackgroundImage();
            }
        });
        shareButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                shareCard();
            }
        });
        // isGifButtonVisible returns true in this class, so the generate button starts visible;
        // selectTab later hides it on trend and portfolio tabs.
        generateButton.setVisibility(isGifButtonVisible() ? View.VISIBLE : View.GONE);
        generateButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                requestShareData();
            }
        });

        // createExtraView also assigns shareView; the null check covers overrides that return no
        // view.
        View customView = createExtraView();
        if (customView != null) {
            customContainer.addView(customView);
        }

        setTitle2(getTitleText());

        String inviteCode = getInviteCode();
        // A blank invite code switches the QR target from the register URL to the plain mobile app
        // URL. This includes the empty string getInviteCode returns when there is no user.
        String inviteUrl = TextUtil.isBlankOrNull(inviteCode) ? AppSession.getMobileAppUrl() : AppSession.getRegisterUrl(inviteCode);
        // The QR bitmap is drawn at 54dp converted to pixels and colored with the theme's
        // textBlack attribute. It is then given to Glide as the load source, so it reaches
        // qrCodeImage through the normal request path.
        int size = DimenUtils.dpToPx(54);
        Glide.with(this)
                .asBitmap()
                .load(ImageSaver.createQrCode(inviteUrl, size, false, ThemeColors.getAttrColor(getContext(), com.ixlatix.client.R.attr.textBlack)))
                .into(qrCodeImage);

        String inviteCodeString = TextUtil.joinWithSpace(ResourceStrings.getString("ob_user_invite_code"), inviteCode);
        inviteCodeText.setText(inviteCodeString);
        sloganText.setText(getSloganText());

        // The orientation value depends on RTL layout. All three slide widths share one dimension,
        // so the checked slider is as wide as the normal ones; the gap uses a separate dimension.
        pageIndicator.setOrientation(ThemeColors.isRtl() ? 3 : 0);
        pageIndicator.setSliderWidth(getResources().getDimension(2131165508));
        pageIndicator.setNormalSlideWidth(getResources().getDimension(2131165508));
        pageIndicator.setCheckedSlideWidth(getResources().getDimension(2131165508));
        pageIndicator.setSliderGap(getResources().getDimension(2131165415));
        loadUserInfo();
        setupOptions();
        // currentShareInfo is still spotShareInfo here, so the first pager shows the cumulative
        // tab's background media, or one placeholder page when it has none.
        setBackgroundMedia(requestShareData2());
        // Logs the show event once per bindViews call, and only when the argument was read.
        if (null != shareInfo) {
            AnalyticsBusinessEventParams analyticsBusinessEventParams = new AnalyticsBusinessEventParams();
            analyticsBusinessEventParams.eventName = "pnl分享弹窗展示";
            analyticsBusinessEventParams.pageName = shareInfo.getPageName();
            analyticsBusinessEventParams.symbol = shareInfo.getSymbol();
            AnalyticsFacade.track("App_PNL_Share_Show", analyticsBusinessEventParams);
        }
    }

    /**
     * Stores the list and rebuilds what depends on it, in order: the indicator page count, a new
     * pager adapter, then a new gifDownloader seeded with the same list.
     */
    private void setBackgroundMedia(List<ShareProfitInfoEntity.BackgroundMediaBean> backgroundMediaList) {
        this.backgroundMediaList = backgroundMediaList;
        refreshIndicator();
        setupPager();
        initGifDownloader();
    }

    /**
     * Shows the GIF button only when the media at this data index has a GIF id, with a spinner
     * while gifDownloader reports that index loading. The position must be a data index within the
     * list. A null or empty list leaves the button as it is.
     */
    private void updateGifButton(int position) {
        if (backgroundMediaList == null || backgroundMediaList.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(backgroundMediaList.get(position).getGifId())) {
            gifButton.setVisibility(View.GONE);
        } else {
            gifButton.setVisibility(View.VISIBLE);
            if (gifDownloader.isLoading(position)) {
                gifButton.startLoading();
            } else {
                gifButton.stopLoading();
            }
        }
    }

    /**
     * Inflates the tab layout without a parent and sets it as the tab's custom view;
     * setTabSelected later finds the same icon and label ids in it.
     */
    private TabLayout.Tab createTab(TabLayout tabLayout, @DrawableRes int iconRes, String label) {
        TabLayout.Tab tab = tabLayout.newTab();
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.item_share_pnl_tab, null);
        AppCompatImageView tabIcon = customView.findViewById(R.id.tab_image);
        TextView tabLabel = customView.findViewById(R.id.tab_text);
        tabIcon.setImageResource(iconRes);
        tabLabel.setText(label);
        tab.setCustomView(customView);
        return tab;
    }

    /**
     * A null or empty list still counts as one page, matching BackgroundAdapter, which shows a
     * single placeholder page in that case.
     */
    private void refreshIndicator() {
        pageIndicator.setPageSize(ListUtils.isEmpty(backgroundMediaList) ? 1 : backgroundMediaList.size());
        pageIndicator.notifyDataChanged();
    }

    /**
     * Renders the view scaled to the full screen width while keeping its aspect ratio. Example: a
     * 1080px screen and a 900x1200 view give 1080 / 900 = 1.2, times 1200 = 1440px high. The view
     * must already be laid out with a non-zero width.
     */
    private Bitmap captureBitmap(Context context, View v) {
        final int widthPx = context.getResources().getDisplayMetrics().widthPixels;
        int heightPx = (int) ((float) widthPx / v.getWidth() * v.getHeight());
        return ImageSaver.createBitmapFromView(v, widthPx, heightPx);
    }

    /**
     * Draws the view at its own size into a new ARGB_8888 bitmap. Unlike captureBitmap the result
     * is not scaled to the screen. Bitmap.createBitmap throws for a zero width or height, so the
     * view must be laid out.
     */
    private Bitmap drawToBitmap(Context context, View v) {
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.draw(c);
        return bmp;
    }

    /**
     * Rebuilt with the current media list. Per-tab updates later go through initTabItems.
     */
    private void initGifDownloader() {
        // gifDownloadListener receives this helper's save start, success and error events.
        gifDownloader = new GifMakerHelper(backgroundPager.getContext(), gifDownloadListener);
        gifDownloader.setBackgroundMedia(backgroundMediaList);
    }

    /**
     * Inflates the tab strip into tabContainer and adds one tab per part whose needShow is true.
     * The order is fixed: cumulative, today, trend, portfolio, and only portfolioInfo is checked
     * for null. Tab positions therefore depend on which parts are shown, and selectTab's switch
     * relies on that.
     */
    private void setupTabs() {
        tabContainer.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        TabLayout tabLayoutView = (TabLayout) inflater.inflate(R.layout.layout_share_tab, tabContainer, true).findViewById(R.id.tab_pnl);
        PnlInfo cumulativePnlInfo = assetsInfo.getCumulativePnlInfo();
        if (cumulativePnlInfo.getNeedShow()) {
            tabLayoutView.addTab(createTab(tabLayoutView, cumulativePnlInfo.getIconId(), cumulativePnlInfo.getLabel()));
        }
        PnlInfo todayPnlInfo = assetsInfo.getTodayPnlInfo();
        if (todayPnlInfo.getNeedShow()) {
            tabLayoutView.addTab(createTab(tabLayoutView, todayPnlInfo.getIconId(), todayPnlInfo.getLabel()));
        }
        if (trendInfo.getNeedShow()) {
            tabLayoutView.addTab(createTab(tabLayoutView, trendInfo.getIconId(), trendInfo.getLabel()));
        }
        if (portfolioInfo != null && portfolioInfo.getNeedShow()) {
            tabLayoutView.addTab(createTab(tabLayoutView, portfolioInfo.getIconId(), portfolioInfo.getLabel()));
        }

        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // added tab does not reach selectTab; onViewCreated binds the first card itself.
        // Reselecting a tab does nothing.
        tabLayoutView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelected(tab, true);
                selectTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Hides the user row when there is no nickname or no logged-in user. Otherwise it fills the
     * nickname, a circle-cropped avatar with a placeholder, and the VIP badge.
     */
    private void loadUserInfo() {
        String nickname = getNickname();
        if (TextUtil.isBlankOrNull(nickname)) {
            userInfoGroup.setVisibility(View.GONE);
            return;
        }
        UserInfoEntity user = UserSession.getInstance().getUserInfo();
        if (user == null) {
            userInfoGroup.setVisibility(View.GONE);
            return;
        }
        userInfoGroup.setVisibility(View.VISIBLE);
        nicknameText.setText(nickname);

        Glide.with(this).load(Api.getImageUrl(user.getAvatar()))
                .placeholder(R.drawable.placeholder_header_64dp)
                .circleCrop()
                .into(avatarImage);

        int vipLevel = user.getBigCustomerLevel();
        applyVipLevel(vipLevel);
    }

    /**
     * Maps the big-customer level to a badge drawable and foreground tint for levels 1 to 4. Any
     * other level gets no badge and a transparent tint. The badge resource, or null, is kept as
     * the view's tag, which setAmountVisible checks before showing the icon again.
     */
    private void applyVipLevel(int vipLevel) {
        VipCardView.Level level = VipCardView.Level.fromInt(vipLevel);
        ColorStateList iconTint;
        Integer badgeRes;
        switch (level) {
            case VIP_LEVEL1:
                badgeRes = R.drawable.vip_logo_pnl_level_1;
                iconTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131099725));
                break;
            case VIP_LEVEL2:
                badgeRes = R.drawable.vip_logo_pnl_level_2;
                iconTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131099726));
                break;
            case VIP_LEVEL3:
                badgeRes = R.drawable.vip_logo_pnl_level_3;
                iconTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131099727));
                break;
            case VIP_LEVEL4:
                badgeRes = R.drawable.vip_logo_pnl_level_4;
                iconTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131099728));
                break;
            default:
                badgeRes = null;
                iconTint = ColorStateList.valueOf(0);
                break;
        }
        vipLevelIcon.setTag(badgeRes);
        vipLevelIcon.setForegroundTintList(iconTint);
        if (badgeRes == null) {
            vipLevelIcon.setVisibility(View.GONE);
        } else {
            vipLevelIcon.setImageResource(badgeRes);
            vipLevelIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Interceptor given to the rate checkbox. It shows an error toast asking for at least one
     * selection and returns true when rate is checked and amount is not; otherwise it returns
     * false silently.
     */
    private boolean checkRateSelection(View view) {
        if (shareView.getRateCheck() && !shareView.getAmountCheck()) {
            ToastHelper.showError(ResourceStrings.getString("ob_pnl_select_at_least_one_tip"));
            return true;
        }
        return false;
    }

    /**
     * Same check for the amount checkbox: returns true, with the same toast, when amount is
     * checked and rate is not.
     */
    private boolean checkAmountSelection(View view) {
        if (shareView.getAmountCheck() && !shareView.getRateCheck()) {
            ToastHelper.showError(ResourceStrings.getString("ob_pnl_select_at_least_one_tip"));
            return true;
        }
        return false;
    }

    /**
     * Caps the scroll area so the title, content and save button fit the sheet. Available height
     * is the max sheet height minus the title height, the button height plus its non-negative top
     * margin, and the root's bottom padding. Example: 2000 - 150 - (120 + 30) - 50 = 1650. Content
     * measured at 1800 sets the scroll view to 1650, while content at 1200 gets WRAP_CONTENT. It
     * returns early while views are gone or sizes are still unknown.
     */
    private void adjustScrollHeight() {
        if (!isAdded() || getView() == null || scrollView == null || saveButton == null || rootView == null) {
            return;
        }

        View titleContainer = getView().findViewById(2131429167);
        int titleHeight = titleContainer != null ? titleContainer.getHeight() : 0;

        ViewGroup.MarginLayoutParams buttonParams = (ViewGroup.MarginLayoutParams) saveButton.getLayoutParams();
        int buttonHeight = saveButton.getHeight();
        // Before the first layout pass the button reports height 0, so its height is read from a
        // dimension resource instead.
        if (buttonHeight <= 0) {
            buttonHeight = getResources().getDimensionPixelSize(2131165476);
        }

        int buttonSpace = buttonHeight + Math.max(0, buttonParams.topMargin);

        int available = getMaxSheetHeight() - titleHeight - buttonSpace - rootView.getPaddingBottom();
        if (available <= 0) {
            return;
        }

        View contentView = scrollView.getChildAt(0);
        if (contentView == null) {
            return;
        }

        int width = scrollView.getWidth();
        if (width <= 0) {
            width = rootView.getWidth();
        }
        if (width <= 0) {
            return;
        }

        // Measures the content at the scroll view's width, or the root's width if the scroll view
        // has none yet, with unbounded height. This gives the content's full natural height rather
        // than what the scroll view currently allows.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(widthSpec, heightSpec);

        int contentHeight = contentView.getMeasuredHeight();
        ViewGroup.LayoutParams scrollParams = scrollView.getLayoutParams();
        int target = contentHeight > available ? available : ViewGroup.LayoutParams.WRAP_CONTENT;
        // An unchanged height skips setLayoutParams and the relayout it would request.
        if (scrollParams.height == target) {
            return;
        }

        scrollParams.height = target;
        scrollView.setLayoutParams(scrollParams);
    }

    /**
     * Binds the card for the chosen tab. Position 0 is always cumulative data, and position 1 is
     * today data when singlePnlTab is true. The remaining positions bind trend when trend is shown
     * at the first non-PnL position, and portfolio otherwise. PnL tabs show the generate button
     * and the overlay, while trend and portfolio tabs hide both. updateTabContent then rebuilds
     * the options and background area.
     */
    private void selectTab(TabLayout.Tab tab) {
        selectedTab = tab.getPosition();
        setTabContentVisible(true);
        if (singlePnlTab) {
            switch (selectedTab) {
                case 0:
                    currentShareInfo = spotShareInfo;
                    shareView.bindShareInfo(currentShareInfo, true);
                    generateButton.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    currentShareInfo = secondShareInfo;
                    shareView.bindShareInfo(currentShareInfo, false);
                    generateButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 3:
                    // Position 2 is trend only when trend is shown; otherwise portfolio sits at 2.
                    // Position 3 is always portfolio.
                    if (trendInfo.getNeedShow() && selectedTab == 2) {
                        shareView.bindTrend(trendInfo);
                    } else {
                        shareView.bindPortfolio(portfolioInfo);
                    }
                    generateButton.setVisibility(View.GONE);
                    setTabContentVisible(false);
                    break;
            }
            // Passes whether the today tab exists; updateTabContent uses it to decide whether
            // position 1 still shows backgrounds.
            updateTabContent(selectedTab, assetsInfo.getTodayPnlInfo().getNeedShow());
        } else {
            switch (selectedTab) {
                case 0:
                    currentShareInfo = spotShareInfo;
                    shareView.bindShareInfo(currentShareInfo, true);
                    generateButton.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                    // Without a today tab, position 1 is trend if shown, else portfolio, and
                    // position 2 is portfolio.
                    if (trendInfo.getNeedShow() && selectedTab == 1) {
                        shareView.bindTrend(trendInfo);
                    } else {
                        shareView.bindPortfolio(portfolioInfo);
                    }
                    generateButton.setVisibility(View.GONE);
                    setTabContentVisible(false);
                    break;
            }
            // singlePnlTab is false in this branch, so updateTabContent treats position 1 as a
            // non-PnL tab.
            updateTabContent(selectedTab, singlePnlTab);
        }
    }

    /**
     * Moves one adapter position with animation. With several backgrounds the adapter's very large
     * count keeps this away from either end. With one page, ViewPager2 clamps the index, so the
     * click changes nothing.
     */
    private void onPrevClick(View view) {
        backgroundPager.setCurrentItem(backgroundPager.getCurrentItem() - 1, true);
    }

    private void onNextClick(View view) {
        backgroundPager.setCurrentItem(backgroundPager.getCurrentItem() + 1, true);
    }

    /**
     * Holds one background page. bind chooses between a static image and an animated GIF for the
     * media item and reports GIF progress to the shared GifLoadCallback using the data index.
     */
    class BackgroundViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final GifLoadCallback callback;

        public BackgroundViewHolder(@NonNull View itemView, GifLoadCallback callback) {
            super(itemView);
            this.imageView = itemView.findViewById(2131428934);
            this.callback = callback;
        }

        /**
         * Treats the device as low on memory when the app's memory class is below 200 MB or the
         * system reports lowMemory; such devices get only the static image.
         */
        private boolean isLowMemory(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            boolean lowMemory = memoryInfo.lowMemory;
            int memoryClass = activityManager.getMemoryClass();
            return memoryClass < 200 || lowMemory;
        }

        /**
         * GIFs skip the memory cache and keep only source data on disk. Each start, ready and
         * failure event reaches the callback before the view changes, so gifDownloader's loading
         * flags and stored drawable follow the page. The ready drawable is started so it animates.
         */
        private void loadGif(String url, int placeholder, int position) {
            Glide.with(itemView.getContext())
                    .asGif()
                    .load(url)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new CustomViewTarget<ImageView, GifDrawable>(imageView) {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            callback.onGifReady(position, resource);
                            imageView.setImageDrawable(resource);
                            resource.start();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            callback.onGifLoadFailed(position);
                            imageView.setImageDrawable(errorDrawable);
                        }

                        @Override
                        protected void onResourceLoading(@Nullable Drawable placeholderDrawable) {
                            callback.onGifLoadStarted(position);
                            imageView.setImageDrawable(placeholderDrawable);
                        }

                        // Clearing only swaps in the placeholder and reports nothing to the
                        // callback.
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholderDrawable) {
                            imageView.setImageDrawable(placeholderDrawable);
                        }
                    });
        }

        /**
         * Loads the static background. A successful load is shown, tags the view, and copies its
         * bitmap into the static sharedBitmap so newly created pages start with it. A failed load
         * shows the placeholder only when no image has loaded into this view before. When the
         * request is cleared, the view falls back to sharedBitmap if it exists and is not
         * recycled.
         */
        private void loadImage(String url, int placeholder) {
            Glide.with(itemView.getContext())
                    .load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new CustomViewTarget<ImageView, Drawable>(imageView) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // A result arriving after the dialog is hidden or has lost its context
                            // is dropped, and the shared bitmap is reset so later pages do not
                            // reuse it.
                            if (!AssetsPnlShareDialog.this.isVisible() || AssetsPnlShareDialog.this.getContext() == null) {
                                sharedBitmap = null;
                                return;
                            }
                            imageView.setImageDrawable(resource);
                            imageView.setTag(-859610604, "url");
                            // Bitmap.copy makes a new immutable bitmap separate from the one Glide
                            // holds in the drawable.
                            sharedBitmap = ((BitmapDrawable) resource).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // The tag set on success marks that this view already shows a loaded
                            // image, which a later failure must not replace.
                            if (imageView.getTag(-859610604) == null) {
                                imageView.setImageResource(placeholder);
                            }
                        }

                        @Override
                        protected void onResourceCleared(@Nullable Drawable clearedDrawable) {
                            if (AssetsPnlShareDialog.sharedBitmap != null && !AssetsPnlShareDialog.sharedBitmap.isRecycled()) {
                                imageView.setImageBitmap(AssetsPnlShareDialog.sharedBitmap);
                            }
                        }
                    });
        }

        public void showPlaceholder(int res) {
            imageView.setImageResource(res);
        }

        /**
         * Builds URLs from the media ids. With a GIF id it makes both a GIF URL and the image URL,
         * using the ignore variant for the GIF in debug mode. With only an image id it makes just
         * the image URL; otherwise both stay empty.
         */
        public void bind(ShareProfitInfoEntity.BackgroundMediaBean item, int position, int placeholder) {
            String imgUrl;
            String gifUrl;
            boolean hasGif;
            if (!TextUtils.isEmpty(item.getGifId())) {
                imgUrl = Api.getImageUrl(item.getImgId());
                gifUrl = AppSession.isDebugMode() ? Api.getImageUrlWithIgnore(item.getGifId()) : Api.getImageUrl(item.getGifId());
                hasGif = true;
            } else if (!TextUtils.isEmpty(item.getImgId())) {
                imgUrl = Api.getImageUrl(item.getImgId());
                gifUrl = "";
                hasGif = false;
            } else {
                imgUrl = "";
                gifUrl = "";
                hasGif = false;
            }

            // Takes the GIF path only when a GIF exists and memory is not low; otherwise the
            // static image loads, even for items that have a GIF.
            if (isLowMemory(itemView.getContext()) || !hasGif) {
                loadImage(imgUrl, placeholder);
            } else {
                loadGif(gifUrl, placeholder, position);
            }
        }
    }

    /**
     * Feeds the pager an endless-looking list. With two or more items it reports a very large
     * count and maps each adapter position back with position % size; with zero or one item it has
     * exactly one page. Placeholders are drawn at random from the set that matches gifMode.
     */
    class BackgroundAdapter extends RecyclerView.Adapter<BackgroundViewHolder> {
        private List<ShareProfitInfoEntity.BackgroundMediaBean> items;
        private final GifLoadCallback callback;
        private boolean gifMode;
        /**
         * Placeholders used when gifMode is false.
         */
        private final int[] imagePlaceholders = new int[]{
                R.drawable.share_defaut_down_1,
                R.drawable.share_defaut_down_2,
                R.drawable.share_defaut_down_3};

        /**
         * Placeholders used when gifMode is true, which isGifMode gives when the current rate
         * value is zero or positive.
         */
        private final int[] gifPlaceholders = new int[]{
                R.drawable.share_defaut_up_1,
                R.drawable.share_defaut_up_2,
                R.drawable.share_defaut_up_3};

        /**
         * Never returns 0: a null or empty list counts as one page, which onBindViewHolder fills
         * with a placeholder.
         */
        private int getDataCount() {
            return ListUtils.isEmpty(items) ? 1 : items.size();
        }


        private BackgroundAdapter(List<ShareProfitInfoEntity.BackgroundMediaBean> items, boolean gifMode, GifLoadCallback callback) {
            this.items = items;
            this.gifMode = gifMode;
            this.callback = callback;
        }

        /**
         * Math.random() is below 1, so the index is 0, 1 or 2.
         */
        public int randomPlaceholder() {
            int index = (int) (Math.random() * 3);
            return gifMode ? gifPlaceholders[index] : imagePlaceholders[index];
        }

        /**
         * Starts near the middle of the large range, rounded down to a multiple of the data count
         * so the first page shown is data index 0. Example: 2147483637 / 2 = 1073741818; with 5
         * items, 1073741818 / 5 * 5 = 1073741815, and 1073741815 % 5 = 0. With one page the start
         * is 0.
         */
        public int getInitialPosition() {
            if (getDataCount() == 0) {
                return RecyclerView.NO_POSITION;
            }
            int start = getItemCount() / 2;
            return start / getDataCount() * getDataCount();
        }

        /**
         * Example: adapter position 7 with 3 items maps to data index 1.
         */
        public int toDataPosition(int position) {
            int count = getDataCount();
            if (count == 0) {
                return RecyclerView.NO_POSITION;
            }
            return position % count;
        }

        /**
         * Returns the data count itself for zero or one item, so a single page has nowhere to
         * scroll.
         */
        @Override
        public int getItemCount() {
            int count = getDataCount();
            if (count <= 1) return count;
            return 2147483637; // 数量足够大以实现循环滑动
        }

        /**
         * Picks the placeholder before mapping the position. It shows alone when the list is empty
         * and is otherwise passed to bind together with the data index.
         */
        @Override
        public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
            int placeholder = randomPlaceholder();
            position = toDataPosition(position);
            if (ListUtils.isEmpty(items)) {
                holder.showPlaceholder(placeholder);
            } else {
                holder.bind(items.get(position), position, placeholder);
            }
        }

        /**
         * New pages start with sharedBitmap when one exists, so a fresh page shows the last loaded
         * background instead of a random placeholder until its own load finishes.
         */
        @NonNull
        @Override
        public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_share_image_bg, parent, false);
            ImageView ivBg = itemView.findViewById(2131428934);
            if (AssetsPnlShareDialog.sharedBitmap == null) {
                ivBg.setImageResource(randomPlaceholder());
            } else {
                ivBg.setImageBitmap(AssetsPnlShareDialog.sharedBitmap);
            }
            return new BackgroundViewHolder(itemView, callback);
        }

        /**
         * Swaps the list and mode and rebinds every page without moving the pager, unlike
         * setupPager, which also jumps to the initial position.
         */
        @SuppressLint("NotifyDataSetChanged")
        public void setData(List<ShareProfitInfoEntity.BackgroundMediaBean> list, boolean gif) {
            this.items = list;
            this.gifMode = gif;
            notifyDataSetChanged();
        }
    }

    /**
     * Used for tabs that show backgrounds. It re-reads the media of currentShareInfo and passes it
     * to gifDownloader for this tab before rebuilding the pager and indicator. That order matters
     * because pages bound by the new adapter report straight into gifDownloader.
     */
    private void updateBackgrounds(int currTab) {
        backgroundMediaList = requestShareData2();
        if (gifDownloader != null) {
            gifDownloader.initTabItems(currTab, backgroundMediaList);
        }
        setupPager();
        refreshIndicator();
    }

    /**
     * Routes page load events into gifDownloader's per-position state and changes the GIF button
     * only for the page being shown. Events after the fragment is detached are ignored.
     */
    private final GifLoadCallback gifCallback = new GifLoadCallback() {
        @Override
        public void onGifLoadStarted(int position) {
            if (AssetsPnlShareDialog.this.isDetached()) {
                return;
            }
            gifDownloader.setLoading(position, true);
            if (currentPage == position) {
                gifButton.setVisibility(View.VISIBLE);
                gifButton.startLoading();
            }
        }

        @Override
        public void onGifLoadFailed(int position) {
            if (AssetsPnlShareDialog.this.isDetached()) {
                return;
            }
            gifDownloader.setLoading(position, false);
            if (currentPage == position && !gifDownloader.isLoading(position)) {
                gifButton.stopLoading();
                gifButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onGifReady(int position, @NonNull GifDrawable drawable) {
            if (AssetsPnlShareDialog.this.isDetached()) {
                return;
            }
            gifDownloader.setLoading(position, false);
            gifDownloader.setGifResource(position, drawable);

            if (currentPage == position && !gifDownloader.isLoading(position)) {
                gifButton.setVisibility(View.VISIBLE);
                gifButton.stopLoading();
            }
        }
    };

    /**
     * Receives save progress from gifDownloader: a toast, plus a spinner on the shown page, when
     * saving starts. On success or error the spinner stops once that page is no longer marked
     * loading.
     */
    private final GifMakerHelper.GifMakeListener gifDownloadListener = new GifMakerHelper.GifMakeListener() {
        @Override
        public void onGifSaved(int position) {
            if (AssetsPnlShareDialog.this.isDetached()) {
                return;
            }
            if (currentPage == position && !gifDownloader.isLoading(position)) {
                gifButton.stopLoading();
            }
        }

        @Override
        public void onGifSaveStart(int position) {
            if (AssetsPnlShareDialog.this.isDetached()) {
                return;
            }
            ToastHelper.showError(ResourceStrings.getString("ob_gif_downloading"));
            if (currentPage == position) {
                gifButton.startLoading();
            }
        }

        @Override
        public void onGifSaveError(int position) {
            if (AssetsPnlShareDialog.this.isDetached()) {
                return;
            }
            if (currentPage == position && !gifDownloader.isLoading(position)) {
                gifButton.stopLoading();
            }
        }
    };

    /**
     * Converts the pager's adapter position to a data index before forwarding, so the indicator,
     * sized to the data count, stays within its range.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (backgroundPager.getAdapter() instanceof BackgroundAdapter) {
                position = ((BackgroundAdapter) backgroundPager.getAdapter()).toDataPosition(position);
            }
            pageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        // Besides moving the indicator, stores the data index in currentPage and refreshes the GIF
        // button for that page.
        @Override
        public void onPageSelected(int position) {
            if (backgroundPager.getAdapter() instanceof BackgroundAdapter) {
                position = ((BackgroundAdapter) backgroundPager.getAdapter()).toDataPosition(position);
            }
            pageIndicator.onPageSelected(position);
            // 这里的position表示变化之后的position
            currentPage = position;
            updateGifButton(position);
        }
    };

    /**
     * Positions passed through this interface are data indexes, as given to
     * BackgroundViewHolder.bind.
     */
    private interface GifLoadCallback {

        void onGifLoadStarted(int position);

        void onGifLoadFailed(int position);

        void onGifReady(int position, @NonNull GifDrawable drawable);
    }

    /**
     * Runs on first setup and on every background change. ViewPager2's first child is its
     * RecyclerView, and turning off item prefetch keeps pages, and their image loads, from being
     * bound before they are laid out. A new adapter replaces the old one and jumps without
     * animation to its initial position.
     */
    private void setupPager() {
        RecyclerView recyclerView = (RecyclerView) backgroundPager.getChildAt(0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setItemPrefetchEnabled(false);
        }
        backgroundAdapter = new BackgroundAdapter(backgroundMediaList, isGifMode(), gifCallback);
        backgroundPager.setAdapter(backgroundAdapter);
        int position = backgroundAdapter.getInitialPosition();
        if (position > RecyclerView.NO_POSITION) {
            backgroundPager.setCurrentItem(position, false);
        }
        prevButton.setOnClickListener(this::onPrevClick);
        nextButton.setOnClickListener(this::onNextClick);
        // Removing before adding keeps a single registration even though setupPager runs many
        // times.
        backgroundPager.unregisterOnPageChangeCallback(pageChangeCallback);
        backgroundPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Requests fresh share data using the argument's type, its profit rate, the fixed "V2" show
     * type and its symbol when present. The request runs on an IO thread and the result arrives on
     * the main thread. The generate button spins until either outcome. On success the new
     * background list replaces the adapter data and the indicator count.
     */
    private void requestShareData() {
        generateButton.startLoading();

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("type", shareInfo.getApiType());
        parameters.put("profitRate", shareInfo.getProfitRate());
        parameters.put("showType", "V2");
        if (!TextUtils.isEmpty(shareInfo.getSymbol())) {
            parameters.put("symbol", shareInfo.getSymbol());
        }

        ShareManager shareManager = new ShareManager((BaseActivity) requireActivity());
        shareManager.getShareProfitInfo(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<>(new DataListener<ShareProfitInfoEntity>() {
                    @Override
                    public void onError(int code, String errorMessage) {
                        generateButton.stopLoading();
                        ToastHelper.showError(errorMessage);
                    }

                    @Override
                    public void onNext(ShareProfitInfoEntity data) {
                        generateButton.stopLoading();
                        // A result that arrives with no adapter in place is ignored after stopping
                        // the spinner.
                        if (backgroundAdapter == null) {
                            return;
                        }

                        backgroundMediaList = data.getBackgroundMedia();
                        backgroundAdapter.setData(backgroundMediaList, isGifMode());
                        refreshIndicator();
                    }
                }));
    }

    /**
     * Once permission is granted, saves the card scaled to screen width to the gallery, shows a
     * success toast and logs a download result event. A denial only shows an error toast.
     */
    protected void saveCardImage() {
        PermissionRequester.request(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                ImageSaver.saveToGallery(getContext(), captureBitmap(getContext(), shareCard));
                ToastHelper.showWarning(ResourceStrings.getString("ob_common_save_succeed"));
                if (null != shareInfo) {
                    AnalyticsBusinessEventParams analyticsBusinessEventParams = new AnalyticsBusinessEventParams();
                    analyticsBusinessEventParams.eventName = "App_PNL_Share_Result";
                    analyticsBusinessEventParams.pageName = AssetsPnlShareDialog.this.shareInfo.getPageName();
                    analyticsBusinessEventParams.symbol = AssetsPnlShareDialog.this.shareInfo.getSymbol();
                    analyticsBusinessEventParams.typeName = "download";
                    AnalyticsFacade.track("App_PNL_Share_Result", analyticsBusinessEventParams);
                }
            }

            @Override
            public void onDenied() {
                ToastHelper.showError(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"));
            }
        }, new RxPermissions(getActivity()), UiUtils.getAppComponent(getContext()).rxErrorHandler());
    }

    /**
     * Once permission is granted, draws captureView at its own size and hands it, with the current
     * data index, to gifDownloader, which reports progress through gifDownloadListener.
     */
    protected void shareBackgroundImage() {
        PermissionRequester.request(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                gifDownloader.saveGifFileWithWaterMark(drawToBitmap(getContext(), captureView), currentPage);
            }

            @Override
            public void onDenied() {
                ToastHelper.showError(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"));
            }
        }, new RxPermissions(getActivity()), UiUtils.getAppComponent(getContext()).rxErrorHandler());
    }

    /**
     * Click hook called with the checkbox state. It is empty in this class; state changes are
     * applied through onOptionToggled.
     */
    protected void onOptionChecked(int id, boolean checked) {
    }

    /**
     * Applies one option to the card and stores its state in the key-value cache under the prefix
     * plus the option id. Id 0 switches shareView's PnL value group.
     */
    protected void onOptionToggled(int id, boolean checked) {
        String key = "SF_FUTURE_PNL_SHARE_SELECTION" + id;
        CacheManager.getKeyValueCache().put(key, checked);
        switch (id) {
            case 2:  // 用户信息
                setAmountVisible(checked);
                break;
            case 0:
                shareView.setPnlValueGroupVisibility(checked);
                break;
            case 2131427765:  // 收益额
                shareView.setAmountChecked(checked);
                break;
            case 2131427768:  // 收益率
                shareView.setRateChecked(checked);
                break;
        }
    }

    /**
     * Shares the card scaled to screen width, the same capture saveCardImage stores.
     */
    protected void shareCard() {
        Bitmap bitmap = captureBitmap(requireContext(), shareCard);
        ShareUtils.shareBitmap(requireActivity(), null, bitmap, null, shareInfo);
    }

    /**
     * Shows or hides the user info row; this is what option id 2 drives. The VIP icon reappears
     * only when applyVipLevel left a badge in its tag.
     */
    protected void setAmountVisible(boolean visible) {
        userInfoGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible && vipLevelIcon.getTag() != null) {
            vipLevelIcon.setVisibility(View.VISIBLE);
        } else {
            vipLevelIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the visibility of the tab overlay view; selectTab shows it for PnL tabs and hides it
     * for trend and portfolio.
     */
    protected void setTabContentVisible(boolean visible) {
        tabOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflated against the content container for layout params but not attached. It is kept in
     * rootView for bindViews and adjustScrollHeight.
     */
    @NonNull
    @Override
    public View getContentView() {
        rootView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_assets_pnl_share, getContentContainer(), false);
        return rootView;
    }


    /**
     * Rebuilds the options for the new tab, then sets up the background area in one of two ways.
     * Positions 2 and 3, and position 1 when the second argument is false, show the static
     * placeholder image instead of the pager. Every other position shows the pager, the indicator
     * and refreshed backgrounds. The second argument carries whether the today tab exists.
     */
    protected void updateTabContent(int currTab, boolean gifMode) {
        setupOptions();
        if (currTab == 2 || currTab == 3 || (!gifMode && currTab == 1)) {
            gifButton.setVisibility(View.GONE);
            backgroundPager.setVisibility(View.INVISIBLE);
            pageIndicator.setVisibility(View.GONE);
            placeholderImage.setVisibility(View.VISIBLE);
            bodyLayout.setBackground(null);
        } else {
            placeholderImage.setVisibility(View.GONE);
            bodyLayout.setBackground(null);
            // The GIF button is refreshed before and after updateBackgrounds, so it also matches
            // the page state once the new adapter is in place.
            updateGifButton(currentPage);
            backgroundPager.setVisibility(View.VISIBLE);
            pageIndicator.setVisibility(View.VISIBLE);
            updateBackgrounds(currTab);
            updateGifButton(currentPage);
        }
    }

    /**
     * Returns the background media of the current card data, or null when there is none; callers
     * treat null as one placeholder page.
     */
    protected List<ShareProfitInfoEntity.BackgroundMediaBean> requestShareData2() {
        if (currentShareInfo == null || currentShareInfo.getShareProfitInfo() == null) {
            return null;
        }

        return currentShareInfo.getShareProfitInfo().getBackgroundMedia();
    }

    /**
     * Returns an empty string without a logged-in user; bindViews then points the QR code at the
     * plain app URL.
     */
    protected String getInviteCode() {
        UserInfoEntity user = UserSession.getInstance().getUserInfo();
        if (user != null) {
            return user.getInviteCode();
        } else {
            return "";
        }
    }

    protected String getFooterTitle() {
        return ResourceStrings.getString("ob_share_footer_title");
    }

    /**
     * Without a nickname, the default name is formatted with the last four characters of the
     * digital id: "12345678" gives "5678". Shorter ids are used whole because the start index is
     * clamped at 0. No user gives an empty name, which hides the user row and its option.
     */
    protected String getNickname() {
        UserInfoEntity user = UserSession.getInstance().getUserInfo();
        if (user == null) {
            return "";
        }
        if (TextUtils.isEmpty(user.getNickName())) {
            String digitalId = user.getDigitalId();
            String digitalString = digitalId.substring(Math.max(0, digitalId.length() - 4));
            return ResourceStrings.formatString("ob_common_default_nickname", digitalString);
        } else {
            return user.getNickName();
        }
    }

    /**
     * Lists the checkbox options for the selected tab, each starting checked. Position 1 without a
     * today tab offers only user info. Other tabs offer user info when a nickname exists, and PnL
     * tabs add rate and amount, each with its check method as interceptor.
     */
    protected List<ShareOption> buildOptions() {
        List<ShareOption> options = new ArrayList<>();
        if (selectedTab == 1 && !singlePnlTab) {
            if (!TextUtil.isBlankOrNull(getNickname())) {
                options.add(new ShareOption(2, ResourceStrings.getString("ob_user_info"), true));
            }
            return options;
        }
        if (!TextUtil.isBlankOrNull(getNickname())) {
            options.add(new ShareOption(2, ResourceStrings.getString("ob_user_info"), true));
        }
        if (selectedTab != 2 && selectedTab != 3) {  // 时间和资产组合，不需要收益率和额度的单选项
            ShareOption shareOption1 = new ShareOption(2131427768, ResourceStrings.getString("ob_common_pnl_rate"), true);
            shareOption1.interceptListener = this::checkRateSelection;
            options.add(shareOption1);
            ShareOption shareOption2 = new ShareOption(2131427765, ResourceStrings.getString("ob_common_pnl_amount"), true);
            shareOption2.interceptListener = this::checkAmountSelection;
            options.add(shareOption2);
        }
        return options;
    }

    /**
     * Creates the card view that fills customContainer and assigns shareView, which every bind and
     * option method uses afterwards.
     */
    protected View createExtraView() {
        shareView = new PnlShareView(getContext());
        return shareView;
    }

    /**
     * Picks a random line from the current card's server contents. An empty pick, an empty or null
     * list, or missing data falls back to the localized footer title.
     */
    protected String getSloganText() {
        String randomText = getFooterTitle();
        if (currentShareInfo != null && currentShareInfo.getShareProfitInfo() != null) {
            List<String> contents = currentShareInfo.getShareProfitInfo().getContents();
            if (contents != null && !contents.isEmpty()) {
                int idx = new Random().nextInt(contents.size());
                String title = contents.get(idx);
                if (TextUtils.isEmpty(title)) {
                    return randomText;
                } else {
                    return title;
                }
            }
        }
        return randomText;
    }

    /**
     * Same fallback as resolveTitle but reads the assetsInfo field, so onViewCreated must have set
     * it.
     */
    protected String getTitleText() {
        return !TextUtils.isEmpty(assetsInfo.getShareTitle()) ? assetsInfo.getShareTitle() : ResourceStrings.getString("ob_pnl_share_my_futures");
    }

    /**
     * Runs from bindViews and on every tab change. Each call builds a new adapter from
     * buildOptions, so every checkbox returns to checked, and createView reapplies that state
     * through onOptionToggled so the card matches. An empty option list hides the flow layout.
     */
    protected void setupOptions() {
        List<ShareOption> items = buildOptions();
        if (ListUtils.isEmpty(items)) {
            optionFlowLayout.setVisibility(View.GONE);
            return;
        }
        optionFlowLayout.setVisibility(View.VISIBLE);
        TagAdapter<ShareOption> adapter = new TagAdapter<ShareOption>(items) {

            @Override
            protected View createView(ViewGroup parent, int position, ShareOption item) {
                View itemView = LayoutInflater.from(AssetsPnlShareDialog.this.getContext()).inflate(R.layout.layout_share_pnl_item_tag, parent, false);
                CheckBoxView checkBox = itemView.findViewById(2131427731);
                checkBox.setText(item.getText());
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> handleChecked(item, buttonView, isChecked));
                checkBox.setViewOnClickListener((v) -> handleClick(item, checkBox, v));
                checkBox.setChecked(item.isChecked());
                checkBox.setCheckInterceptorListener(item.interceptListener);

                // Applies and caches each option's initial state as its checkbox view is created,
                // not only when the user changes it.
                AssetsPnlShareDialog.this.onOptionToggled(item.getId(), item.isChecked());
                return itemView;
            }

            private void handleClick(ShareOption item, CheckBoxView checkBox, View v) {
                AssetsPnlShareDialog.this.onOptionChecked(item.getId(), checkBox.isChecked());
            }

            private void handleChecked(ShareOption item, View view, boolean isChecked) {
                AssetsPnlShareDialog.this.onOptionToggled(item.getId(), isChecked);
            }
        };
        optionFlowLayout.setAdapter(adapter);
    }

    /**
     * True when there is no current card data or its rate value is zero or positive; the adapter
     * uses it to choose its placeholder set.
     */
    protected boolean isGifMode() {
        return currentShareInfo == null || DecimalUtils.compare(currentShareInfo.getRateValue(), DecimalUtils.zeroValue) >= 0;
    }

    /**
     * Always true here; bindViews uses it for the generate button's initial visibility.
     */
    protected boolean isGifButtonVisible() {
        return true;
    }

    /**
     * Nulls the views that the posted height adjustment checks, so a pending post does nothing
     * once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        scrollView = null;
        placeholderImage = null;
    }

    /**
     * Drops the static bitmap so the next dialog starts from placeholders rather than this one's
     * last background.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        sharedBitmap = null;
    }

    /**
     * Fills assetsInfo and the per-tab fields before calling super and bindViews, because
     * bindViews and the methods it calls read currentShareInfo, singlePnlTab and assetsInfo. After
     * bindViews creates shareView, the tabs are added and the cumulative card is bound. The scroll
     * height is adjusted after layout.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        assetsInfo = requireArguments().getParcelable("SHARE_INFO_KEY");
        spotShareInfo = assetsInfo.getCumulativePnlInfo().getPnlData();
        currentShareInfo = spotShareInfo;
        PnlInfo todayPnlInfo = assetsInfo.getTodayPnlInfo();
        secondShareInfo = todayPnlInfo.getPnlData();
        singlePnlTab = todayPnlInfo.getNeedShow();
        trendInfo = assetsInfo.getTrendInfo();
        portfolioInfo = assetsInfo.getPortfolioInfo();
        super.onViewCreated(view, savedInstanceState);
        setContentLayoutMargin(0, 0, 0, 0);
        // rootView is assigned in getContentView, and bindViews passes it to its findViewById
        // calls, so it must be non-null by this point.
        bindViews(rootView);
        setupTabs();
        shareView.bindShareInfo(spotShareInfo, true);
        postAdjustScrollHeight();
    }

    private void postAdjustScrollHeight() {
        if (scrollView == null || saveButton == null || rootView == null) {
            return;
        }

        // Posting waits for a layout pass, so the title, button and scroll view report real sizes.
        scrollView.post(() -> adjustScrollHeight());
    }

    /**
     * One checkbox entry for the option flow: id, label, initial checked state and an optional
     * interceptor. It has no setters, so checkbox changes are never written back here.
     */
    public static final class ShareOption {

        public View.OnContextClickListener interceptListener = null;  // 拦截click事件
        private int optionId;
        private String optionText;
        private boolean checked;

        public ShareOption(int id, String text, boolean initialChecked) {
            this.optionId = id;
            this.optionText = text;
            this.checked = initialChecked;
        }

        public int getId() {
            return optionId;
        }

        public String getText() {
            return optionText;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
