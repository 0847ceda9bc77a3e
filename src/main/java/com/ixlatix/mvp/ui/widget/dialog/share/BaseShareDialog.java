/*
 * Builds a bottom-sheet share card and lets the user save it as an image, save it as a watermarked
 * GIF, or pass it to ShareUtils. The card holds the user's nickname, avatar and VIP badge, a QR
 * code for an invite or app link, an extra view from the subclass, and a swipeable carousel of
 * background images or GIFs. show() puts the share info into the arguments and gets the concrete
 * subclass from a factory; onViewCreated reads the info back, wires the views, then calls
 * bindUserInfo, setupTags and setupContent in that order. The carousel adapter, the page callback
 * and GifMakerHelper all read backgroundMediaList and currentPage. A static bitmap keeps the last
 * loaded static background for new pages until the dialog is dismissed.
 */
package com.ixlatix.mvp.ui.widget.dialog.share;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixlatix.R;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ShareManager;
import com.ixlatix.app.utils.ShareUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.view.VipCardView;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.BaseBottomDialog;
import com.ixlatix.uicomponents.button.LoadingButton;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.flow.TagAdapter;
import com.ixlatix.uicomponents.flow.TagFlowLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bravirel.utolibs.utils.ImageSaver;
import com.zhpan.indicator.IndicatorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.Glide;

import app.util.PermissionRequester;
import app.util.UiUtils;

import toast.ToastHelper;

import app.theme.ThemeColors;

import app.callback3.DataListener;
import app.callback3.ClickDebounceListener;

import views.DimenUtils;

import app.net.observer.CallbackObserver;

import app.analytics.AnalyticsFacade;

import app.share.ShareDialogFactory;

/**
 * 分享弹窗
 */
public abstract class BaseShareDialog extends BaseBottomDialog {

    /**
     * Used as the fragment tag when show() adds the dialog.
     */
    public static String TAG = "BaseShareDialog";

    protected FontTextView nicknameView; //昵称
    protected ImageView levelBadgeView; //等级角标
    protected ImageView avatarView; //头像
    private ViewPager2 viewPager; //分享背景ViewPager
    private IndicatorView indicatorView; //indicator
    private ObButton shareObButton; //ob分享按钮
    private FrameLayout previewContainer; //分享预览容器
    private CardView cardView; //底部分享卡片
    /**
     * Card area that saveCardGif draws at its own pixel size, while cardView is scaled to screen
     * width for saving and sharing the static image.
     */
    private View cardSourceView;
    private ImageView closeButton; //关闭
    private FontTextView titleText; //标题
    protected Group userInfoGroup; //用户信息
    private ImageView prevButton; //背景图 - 上一张
    private ImageView nextButton; //背景图 - 下一张
    private ImageView qrCodeView; //二维码
    private FontTextView inviteCodeText; //邀请码
    private FontTextView subtitleText; //二维码副标题
    protected FrameLayout extraContainer; //不同类型差异布局容器
    private LoadingButton saveButton; //保存快照
    protected LoadingButton shareButton; //分享
    private TagFlowLayout tagFlowLayout; //分享项目
    private LoadingButton gifButton; //下载gif
    private ShareBackgroundAdapter adapter; //分享背景Adapter
    private ConstraintLayout bottomLayout; //底部横滑列表容器
    private ConstraintLayout contentLayout; //内容
    private View bottomDivider ;  //内容和底部分享容器分割横线
    /**
     * Static, so every instance shares it. It is set from the last static background Glide
     * delivered while a dialog was visible and reused as the first image of newly created pages
     * and when a target is cleared. onDismiss resets it to null.
     */
    private static Bitmap cachedBitmap; //缓存图片

    /**
     * Read from the arguments under SHARE_INFO_KEY in onViewCreated; it can be null, which is why
     * the analytics blocks check it.
     */
    private ParcelableShareInfo shareInfo;

    /**
     * Media behind the carousel. It starts as the result of loadBackgroundMediaList and is
     * replaced by the server response in fetchShareProfit; null or empty means a single
     * placeholder page.
     */
    private List<ShareProfitInfoEntity.BackgroundMediaBean> backgroundMediaList;

    /**
     * Media index, not adapter position, of the selected page. The GIF callbacks compare against
     * it to decide whether an event concerns the page on screen, and saveCardGif passes it to
     * gifLoader.
     */
    protected int currentPage = 0;

    /**
     * 背景图片轮播
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        // Adapter positions run far beyond the media count so the carousel can swipe endlessly, so
        // each one is folded to a media index before the indicator sees it; with 3 media, position
        // 7 becomes 1.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int mediaPosition = viewPager.getAdapter() instanceof ShareBackgroundAdapter
                    ? ((ShareBackgroundAdapter) viewPager.getAdapter()).toMediaPosition(position)
                    : position;
            indicatorView.onPageScrolled(mediaPosition, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Same folding for the selected page, so currentPage and the per-position GIF state in
            // gifLoader use the same media index.
            if (viewPager.getAdapter() instanceof ShareBackgroundAdapter) {
                position = ((ShareBackgroundAdapter) viewPager.getAdapter()).toMediaPosition(position);
            }
            indicatorView.onPageSelected(position);
            currentPage = position;
            // Refreshes the GIF button for the page that just came into view.
            updateGifButton(position);
        }
    };

    /**
     * Shows the GIF button only when the media at this index has a GIF id, and spins it while that
     * GIF is still loading. With no media it returns early and leaves the button as it was.
     * position must be a media index inside the list.
     */
    private void updateGifButton(int position) {
        if (backgroundMediaList == null || backgroundMediaList.isEmpty()) return;

        String gifId = backgroundMediaList.get(position).getGifId();
        if (TextUtils.isEmpty(gifId)) {
            gifButton.setVisibility(View.GONE);
        } else {
            gifButton.setVisibility(View.VISIBLE);
            if (gifLoader.isLoading(position)) {
                gifButton.startLoading();
            } else {
                gifButton.stopLoading();
            }
        }
    }

    /**
     * Keeps a loading flag and the loaded GifDrawable for each media index and saves watermarked
     * GIFs. initGifLoader creates it after the pager, and it gets the new list whenever the media
     * change.
     */
    protected GifMakerHelper gifLoader;
    /**
     * Receives load events from the view holders' Glide GIF targets, keyed by media index. Each
     * event is first recorded in gifLoader. The button changes only when the event is for the
     * visible page, so pages loading off screen never change it. Events that arrive after the
     * fragment is detached are dropped.
     */
    private final GifLoadListener gifLoadCallback = new GifLoadListener() {
        @Override
        public void onLoadStarted(int position) {
            if (isDetached()) {
                return;
            }
            // Recording the flag lets updateGifButton show the spinner if the user swipes back to
            // this page before the GIF finishes.
            gifLoader.setLoading(position, true);
            if (currentPage == position) {
                gifButton.setVisibility(View.VISIBLE);
                gifButton.startLoading();
            }
        }

        @Override
        public void onLoadFailed(int position) {
            if (isDetached()) {
                return;
            }
            gifLoader.setLoading(position, false);
            // A failed GIF hides the button for this page, because the holder falls back to the
            // placeholder drawable.
            if (currentPage == position && !gifLoader.isLoading(position)) {
                gifButton.stopLoading();
                gifButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadReady(int position, @NonNull GifDrawable drawable) {
            if (isDetached()) {
                return;
            }
            gifLoader.setLoading(position, false);
            // Stores the drawable under this media index in the helper, next to the cleared
            // loading flag.
            gifLoader.setGifResource(position, drawable);
            if (currentPage == position && !gifLoader.isLoading(position)) {
                gifButton.setVisibility(View.VISIBLE);
                gifButton.stopLoading();
            }
        }
    };

    /**
     * One option in the bottom tag row. The id is passed back to onTagSelected and onTagChecked,
     * the text is shown as the checkbox label, and checked is the initial state.
     */
    public static final class ShareTagItem {
        private int id;
        private String text;
        private boolean checked;
        /**
         * Passed to the checkbox as its check interceptor in setupTags; it stays null unless a
         * caller sets it.
         */
        public View.OnContextClickListener contextClickListener = null;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * The textId argument is stored and shown as the label text as it is.
         */
        public ShareTagItem(int id, String textId, boolean checked) {
            this.id = id;
            this.text = textId;
            this.checked = checked;
        }
    }

    /**
     * Progress of a GIF save from GifMakerHelper. The button spins during a save started on the
     * visible page and stops when the save ends, unless that page's GIF is still loading, in which
     * case the loading state keeps it spinning.
     */
    private final GifMakerHelper.GifMakeListener gifDownloadCallback = new GifMakerHelper.GifMakeListener() {
        @Override
        public void onGifSaved(int position) {
            if (isDetached()) {
                return;
            }
            if (currentPage == position && !gifLoader.isLoading(position)) {
                gifButton.stopLoading();
            }
        }

        @Override
        public void onGifSaveStart(int position) {
            if (isDetached()) {
                return;
            }
            // The toast appears for a save on any page; only the spinner is limited to the current
            // page.
            ToastHelper.showInfo(ResourceStrings.getString("ob_gif_downloading"));
            if (currentPage == position) {
                gifButton.startLoading();
            }
        }

        @Override
        public void onGifSaveError(int position) {
            if (isDetached()) {
                return;
            }
            if (currentPage == position && !gifLoader.isLoading(position)) {
                gifButton.stopLoading();
            }
        }
    };

    /**
     * Subclasses may supply another layout, but it must contain every id that onViewCreated looks
     * up, because most of the views found there are used without a null check.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.dialog_share;
    }

    // ================= 内容获取 Open API  =====================
    protected abstract View getExtraContentView();

    /**
     * Initial media for the carousel. The default null gives one placeholder page until
     * fetchShareProfit supplies real media.
     */
    protected List<ShareProfitInfoEntity.BackgroundMediaBean> loadBackgroundMediaList() {
        return null;
    }

    /**
     * A blank or null id makes the QR code point to the mobile app URL instead of a register link.
     */
    protected String getInviteUserId() {
        return "";
    }

    /**
     * Returns empty when there is no user info, which hides the user row in bindUserInfo. When the
     * nickname is empty, it formats the default-nickname string with the last four characters of
     * the digital id: id 12345678 gives 5678. Because of max(0, …), ids shorter than four
     * characters are used whole.
     */
    protected String getNickname() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return "";
        }

        if (TextUtils.isEmpty(userInfoEntity.getNickName())) {
            // 格式化 ob_common_default_nickname
            String userId = userInfoEntity.getDigitalId();
            int index = Math.max(0, userId.length() - 4);
            String processedUserId = userId.substring(index);
            return ResourceStrings.formatString("ob_common_default_nickname", processedUserId);
        }

        return userInfoEntity.getNickName();
    }

    /**
     * Null or empty hides the tag row in setupTags.
     */
    protected List <ShareTagItem> getShareItems() {
        return null;
    }

    protected String getShareTitle() {
        return ResourceStrings.getString("ob_pnl_share_my_futures");
    }

    protected String getSubtitle() {
        return "";
    }

    //========= 触发事件 Callback API ==============
    protected void onTagSelected(int id, boolean isChecked) {
    }

    /**
     * Called with the checkbox state when a tag view is clicked. onTagSelected instead fires on
     * checked-state changes, and setupTags also calls it once for each tag view it creates.
     */
    protected void onTagChecked(int id, boolean isChecked) {
    }

    /**
     * Captures cardView scaled to screen width and passes it with shareInfo to
     * ShareUtils.shareBitmap. The view must already be laid out, because captureView divides by
     * its width.
     */
    protected void shareCard() {
        Bitmap bitmap = captureView(requireContext(), cardView);
        ShareUtils.shareBitmap(requireActivity(), null, bitmap, null, shareInfo);
    }

    /**
     * Chooses between the GIF and the static placeholder sets in the adapter, and is passed again
     * whenever new media arrive.
     */
    protected boolean isGifEnabled() {
        return true;
    }

    /**
     * The default hides the button that calls fetchShareProfit.
     */
    protected boolean isShareButtonVisible() {
        return false;
    }

    /**
     * Dismisses only while the dialog is showing. Allowing state loss lets this run even after the
     * host has saved its instance state.
     */
    protected void dismissDialog() {
        if (getDialog() != null && getDialog().isShowing()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Asks for storage permission first. When granted, it captures cardView at screen width into
     * the gallery, shows a success toast, and logs a download share result when shareInfo is
     * present. When denied, it only shows a toast asking for the permission.
     */
    protected void saveCardImage() {
        PermissionRequester.request(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                ImageSaver.saveToGallery(getContext(), captureView(getContext(), cardView));
                ToastHelper.showInfo(ResourceStrings.getString("ob_common_save_succeed"));
                // add APP_PNL_分享成功点击事件
                if (shareInfo != null) {
                    AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
                    params.eventName = "App_PNL_Share_Result";
                    params.pageName = shareInfo.getPageName();
                    params.symbol = shareInfo.getSymbol();
                    params.typeName = "download";
                    AnalyticsFacade.track("App_PNL_Share_Result", params);
                }
            }

            @Override
            public void onDenied() {
                ToastHelper.showInfo(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"));
            }
        }, new RxPermissions(getActivity()), UiUtils.getAppComponent(getContext()).rxErrorHandler());
    }

    /**
     * When permission is granted, it draws cardSourceView at its own pixel size and gives that
     * bitmap and the current media index to gifLoader. Progress comes back through
     * gifDownloadCallback.
     */
    protected void saveCardGif() {
        PermissionRequester.request(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                gifLoader.saveGifFileWithWaterMark(drawViewToBitmap(getContext(), cardSourceView), currentPage);
            }

            @Override
            public void onDenied() {
                ToastHelper.showInfo(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"));
            }
        }, new RxPermissions(getActivity()), UiUtils.getAppComponent(getContext()).rxErrorHandler());
    }

    /**
     * The factory picks the concrete subclass from the share info; if it returns null, nothing is
     * shown. Arguments are set before show so that onViewCreated can read SHARE_INFO_KEY, and they
     * survive fragment recreation.
     */
    public static void show(FragmentManager fragmentManager, ParcelableShareInfo shareInfo) {
        // 创建一个 Bundle 用于传递 ShareInfo 数据
        Bundle bundle = new Bundle();
        bundle.putParcelable("SHARE_INFO_KEY", shareInfo);

        BaseShareDialog shareDialog = new ShareDialogFactory().createShareDialog(shareInfo);
        if (shareDialog != null) {
            shareDialog.setArguments(bundle);
            shareDialog.show(fragmentManager, TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class's view is discarded; the dialog's content is the layout from
        // getLayoutResId.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws when no arguments were set, so the dialog has to be shown
        // through show() or given a bundle some other way.
        this.shareInfo = requireArguments().getParcelable("SHARE_INFO_KEY");

        // 查找 Views
        closeButton = view.findViewById(R.id.btn_close);
        titleText = view.findViewById(R.id.tv_title);
        userInfoGroup = view.findViewById(R.id.group_user_info);
        avatarView = view.findViewById(R.id.iv_avatar);
        levelBadgeView = view.findViewById(R.id.iv_level_badge);
        nicknameView = view.findViewById(R.id.tv_nickname);
        previewContainer = view.findViewById(R.id.fl_preview_container);
        cardView = view.findViewById(R.id.card_view);
        cardSourceView = view.findViewById(R.id.card_view_source);
        viewPager = view.findViewById(R.id.view_pager2);
        prevButton = view.findViewById(R.id.iv_card_prev);
        nextButton = view.findViewById(R.id.iv_card_next);
        saveButton = view.findViewById(R.id.btn_save_image);
        tagFlowLayout = view.findViewById(R.id.flow_bottom_options);
        shareObButton = view.findViewById(R.id.btn_share);
        shareObButton.setText(ResourceStrings.getString("ob_share"));
        gifButton = view.findViewById(R.id.btn_save_gif);
        shareButton = view.findViewById(R.id.btn_card_share);
        indicatorView = view.findViewById(R.id.indicator_view);
        bottomLayout = view.findViewById(R.id.layout_bottom_options);
        extraContainer = view.findViewById(R.id.fl_extra_container);
        qrCodeView = view.findViewById(R.id.iv_qr_code);
        inviteCodeText = view.findViewById(R.id.tv_invite_code);
        subtitleText = view.findViewById(R.id.tv_subtitle);
        contentLayout = view.findViewById(R.id.layout_content);
        bottomDivider = view.findViewById(R.id.view_bottom_divider);

        // 设置点击事件
        closeButton.setOnClickListener(this::onCloseClick);

        saveButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                saveCardImage();
            }
        });

        // 保存 GIF
        gifButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                saveCardGif();
            }
        });

        // 分享
        shareObButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                shareCard();
            }
        });

        // Visibility comes from the subclass hook; a click fetches fresh background media from the
        // server.
        shareButton.setVisibility(isShareButtonVisible() ? View.VISIBLE : View.GONE);
        shareButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                fetchShareProfit();
            }
        });

        // The subclass view is added to the preview container; a null view leaves the container as
        // laid out.
        View extraContentView = getExtraContentView();
        if (extraContentView != null) {
            previewContainer.addView(extraContentView);
        }

        titleText.setText(getShareTitle());

        String inviteUserId = getInviteUserId();
        // Blank id: app URL; otherwise a register URL carrying the id. The QR bitmap is 54dp
        // square, built with the theme's text_1 color and loaded into the view through Glide.
        String inviteUrl = TextUtil.isBlankOrNull(inviteUserId) ? AppSession.getMobileAppUrl() : AppSession.getRegisterUrl(inviteUserId);
        int qrCodeSize = DimenUtils.dpToPx(54);
        Glide.with(this)
                .asBitmap()
                .load(ImageSaver.createQrCode(inviteUrl, qrCodeSize, false, ThemeColors.getThemeColor(getContext(), R.attr.text_1)))
                .into(qrCodeView);
        String inviteLabel = ResourceStrings.getString("ob_user_invite_code");
        String inviteCodeStr = TextUtil.joinWithSpace(inviteLabel, inviteUserId);
        inviteCodeText.setText(inviteCodeStr);

        subtitleText.setText(getSubtitle());

        // The orientation value depends on layout direction; the slider widths and gap come from
        // dimension resources.
        indicatorView.setOrientation(ThemeColors.isRtl() ? 3 : 0);
        indicatorView.setSliderWidth(getResources().getDimension(R.dimen.shape_size_24));
        indicatorView.setNormalSlideWidth(getResources().getDimension(R.dimen.shape_size_24));
        indicatorView.setCheckedSlideWidth(getResources().getDimension(R.dimen.shape_size_24));
        indicatorView.setSliderGap(getResources().getDimension(R.dimen.shape_size_8));

        // User info and tags are bound before setupContent, which builds the adapter and then
        // gifLoader. The show analytics event fires last, and only when shareInfo exists.
        bindUserInfo();

        setupTags();

        setupContent(loadBackgroundMediaList());

        // analytics APP_PNL_分享浮层展示
        if (shareInfo != null) {
            AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
            params.eventName = "pnl\u5206\u4eab\u5f39\u7a97\u5c55\u793a";
            params.pageName = shareInfo.getPageName();
            params.symbol = shareInfo.getSymbol();
            AnalyticsFacade.track("App_PNL_Share_Show", params);
        }
    }

    /**
     * Clearing the static bitmap makes the next dialog start its pages with random placeholders
     * instead of this dialog's last background.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        cachedBitmap = null;
    }

    /**
     * Hides the row when there are no items. Otherwise each tag view created restores its checked
     * state and reports it through onTagSelected straight away, so subclasses learn the initial
     * selections as the views are made.
     */
    protected void setupTags() {
        List<ShareTagItem> tags = getShareItems();
        if (ListUtils.isEmpty(tags)) {
            tagFlowLayout.setVisibility(View.GONE);
            return;
        }

        tagFlowLayout.setVisibility(View.VISIBLE);

        TagAdapter adapter = new TagAdapter<ShareTagItem>(tags) {
            private void handleSelected(final ShareTagItem item, View v, boolean isChecked) {
                onTagSelected(item.getId(), isChecked);
            }

            private void handleChecked(ShareTagItem item, CheckBoxView checkBox, View view) {
                onTagChecked(item.getId(), checkBox.isChecked());
            }

            @Override
            protected View createView(ViewGroup parent, int position, ShareTagItem item) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_share_tag, parent, false);
                CheckBoxView checkBox = view.findViewById(R.id.cb_tag);
                checkBox.setText(item.getText());
                // The listener is attached before setChecked, so a subclass can receive
                // onTagSelected for the same state more than once: from the restore and from the
                // explicit call below.
                checkBox.setOnCheckedChangeListener((v, isChecked) -> handleSelected(item, v, isChecked));
                checkBox.setViewOnClickListener(v -> handleChecked(item, checkBox, v));
                checkBox.setChecked(item.isChecked());
                // A null interceptor from the item is passed through as it is.
                checkBox.setCheckInterceptorListener(item.contextClickListener);

                onTagSelected(item.getId(), item.isChecked());
                return view;
            }
        };

        tagFlowLayout.setAdapter(adapter);
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    /**
     * Moves one adapter position back with animation. Because the start position is in the middle
     * of a very long range, both directions have room.
     */
    private void onPrevClick(View v) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    private void onNextClick(View v) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    /**
     * Starts the spinner and requests share profit info with type, profit rate, showType V2 and
     * the symbol when it is not empty. The work runs on the io scheduler and results arrive on the
     * main thread. This needs a non-null shareInfo and a host activity that is a BaseActivity,
     * because of the cast below.
     */
    private void fetchShareProfit() {
        shareButton.startLoading();

        // 网络请求入参 Map
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("type", shareInfo.getApiType());
        requestMap.put("profitRate", shareInfo.getProfitRate());
        requestMap.put("showType", "V2");
        if (!TextUtils.isEmpty(shareInfo.getSymbol())) {
            requestMap.put("symbol", shareInfo.getSymbol());
        }
        new ShareManager((BaseActivity) requireActivity())
                .getShareProfitInfo(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver <>(new DataListener <ShareProfitInfoEntity>() {

                    @Override
                    public void onError(int code, String msg) {
                        // Every error stops the spinner and shows the server message.
                        shareButton.stopLoading();
                        ToastHelper.showInfo(msg);
                    }

                    @Override
                    public void onNext(ShareProfitInfoEntity profitInfo) {
                        shareButton.stopLoading();
                        // The adapter is created in setupPager; if it is missing, the response is
                        // dropped after the spinner stops.
                        if (adapter == null) return;
                        backgroundMediaList = profitInfo.getBackgroundMedia();
                        // The adapter gets the new list first so that pages rebind, then gifLoader
                        // so its per-position state matches, then the indicator gets the new page
                        // count.
                        adapter.setData(backgroundMediaList, isGifEnabled());
                        gifLoader.setBackgroundMedia(backgroundMediaList);
                        updateIndicator();
                    }
                }));
    }

    /**
     * Hides the user group when the nickname is blank or there is no user info. Otherwise it shows
     * the nickname, a circle-cropped avatar with the default placeholder, and the VIP badge.
     */
    private void bindUserInfo() {
        String nickname = getNickname();
        if (TextUtil.isBlankOrNull(nickname)) {
            userInfoGroup.setVisibility(View.GONE);
            return;
        }

        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfoGroup.setVisibility(View.GONE);
            return;
        }

        userInfoGroup.setVisibility(View.VISIBLE);
        nicknameView.setText(nickname);
        // 头像
        Glide.with(this).load(Api.getImageUrl(userInfo.getAvatar())).placeholder(R.drawable.ic_share_default_avatar).circleCrop().into(avatarView);
        applyVipLevel(userInfo.getBigCustomerLevel());
    }

    /**
     * Maps the level to a badge drawable and a tint color. Any level outside the four VIP cases
     * hides the badge and uses a transparent tint. The chosen resource, or null, is stored as the
     * view's tag.
     */
    private void applyVipLevel(int levelValue) {
        VipCardView.Level level = VipCardView.Level.fromInt(levelValue);
        ColorStateList tint;
        Integer badgeRes;
        switch (level) {
            case VIP_LEVEL1:
                badgeRes = R.drawable.ic_vip_lv1_badge;
                tint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.vip_lv1_badge_color));
                break;
            case VIP_LEVEL2:
                badgeRes = R.drawable.ic_vip_lv2_badge;
                tint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.vip_lv2_badge_color));
                break;
            case VIP_LEVEL3:
                badgeRes = R.drawable.ic_vip_lv3_badge;
                tint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.vip_lv3_badge_color));
                break;
            case VIP_LEVEL4:
                badgeRes = R.drawable.ic_vip_lv4_badge;
                tint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.vip_lv4_badge_color));
                break;
            default:
                badgeRes = null;
                tint = ColorStateList.valueOf(Color.TRANSPARENT);
                break;
        }

        // 记录当前角标资源
        levelBadgeView.setTag(badgeRes);
        levelBadgeView.setForegroundTintList(tint);
        if (badgeRes == null) {
            levelBadgeView.setVisibility(View.GONE);
        } else {
            levelBadgeView.setImageResource(badgeRes);
            levelBadgeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dot count is the media size, or 1 when there are no media; 3 media give 3 dots.
     */
    private void updateIndicator() {
        indicatorView.setPageSize(ListUtils.isEmpty(backgroundMediaList) ? 1 : backgroundMediaList.size());
        indicatorView.notifyDataChanged();
    }

    /**
     * Turns off item prefetch on the pager's inner RecyclerView, its first child, so pages are
     * bound only when laid out and not ahead of time; this limits the image and GIF loads started
     * from onBindViewHolder.
     */
    private void setupPager() {
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm != null) {
            lm.setItemPrefetchEnabled(false);
        }

        adapter = new ShareBackgroundAdapter(backgroundMediaList, isGifEnabled(), gifLoadCallback);
        viewPager.setAdapter(adapter);
        // Jumps without animation to the middle start position so the first page shown is media 0
        // and the user can swipe either way.
        int startPosition = ((ShareBackgroundAdapter) viewPager.getAdapter()).getStartPosition();
        if (startPosition > -1) {
            viewPager.setCurrentItem(startPosition, false);
        }

        prevButton.setOnClickListener(v -> onPrevClick(v));
        nextButton.setOnClickListener(v -> onNextClick(v));

        // Unregistering first keeps the callback from being registered twice if setupPager runs
        // again.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * The list is assigned first because the indicator and the adapter read it. The GIF helper
     * comes last because it is built from the pager's context.
     */
    private void setupContent(List<ShareProfitInfoEntity.BackgroundMediaBean> mediaList) {
        backgroundMediaList = mediaList;
        updateIndicator();
        setupPager();
        initGifLoader();
    }

    private void initGifLoader() {
        gifLoader = new GifMakerHelper(viewPager.getContext(), gifDownloadCallback);
        gifLoader.setBackgroundMedia(backgroundMediaList);
    }

    /**
     * Endless carousel adapter. With more than one media item it reports a huge item count and
     * folds positions modulo the media count; with none or one it has exactly one page.
     */
    class ShareBackgroundAdapter extends RecyclerView.Adapter<ShareBackgroundViewHolder> {

        /**
         * Three GIF-style placeholders, chosen when GIF backgrounds are enabled.
         */
        private final int[] gifBackgroundResIds = new int[]{R.drawable.ic_share_gif_background_1,
                R.drawable.ic_share_gif_background_2, R.drawable.ic_share_gif_background_3};

        /**
         * Three static placeholders, used when GIF backgrounds are disabled.
         */
        private final int[] staticBackgroundResIds = new int[]{R.drawable.ic_share_static_background_1,
                R.drawable.ic_share_static_background_2, R.drawable.ic_share_static_background_3};

        private List<ShareProfitInfoEntity.BackgroundMediaBean> backgroundMediaList;
        private final GifLoadListener gifLoadListener;
        private boolean useGifBackground;

        private ShareBackgroundAdapter(List<ShareProfitInfoEntity.BackgroundMediaBean> mediaList, boolean useGif, GifLoadListener listener) {
            this.backgroundMediaList = mediaList;
            this.useGifBackground = useGif;
            this.gifLoadListener = listener;
        }

        private int getMediaCount() {
            return ListUtils.isEmpty(backgroundMediaList) ? 1 : backgroundMediaList.size();
        }

        @Override
        public int getItemCount() {
            int count = getMediaCount();
            // With 1 media or none, the count is 1. With 3, it is Integer.MAX_VALUE - 10, which is
            // 2147483637, so the user practically never reaches either end.
            return count <= 1 ? count : Integer.MAX_VALUE - 10;
        }

        /**
         * Picks one of the three placeholders of the active set at random, index 0 to 2.
         */
        public int randomPlaceholderResId() {
            return getResIds()[(int) (Math.random() * 3)];
        }

        /**
         * Middle of the range, rounded down to a multiple of the media count. With 3 media:
         * 2147483637 / 2 = 1073741818, / 3 = 357913939, × 3 = 1073741817, which folds to media 0.
         * With 1 page the result is 0.
         */
        public int getStartPosition() {
            if (getMediaCount() == 0) return -1;
            return (getItemCount() / 2 / getMediaCount()) * getMediaCount();
        }

        /**
         * With 3 media, adapter position 1073741819 folds to media index 2.
         */
        public int toMediaPosition(int countPosition) {
            int mediaCount = getMediaCount();
            if (mediaCount == 0) return -1;
            return countPosition % mediaCount;
        }

        private int[] getResIds() {
            return useGifBackground ? gifBackgroundResIds : staticBackgroundResIds;
        }

        @NonNull
        @Override
        public ShareBackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_background, parent, false);
            ImageView iv = view.findViewById(R.id.iv_background);

            // New pages start from the cached background when one exists, otherwise from a random
            // placeholder, until the bind sets their real image.
            if (cachedBitmap == null) {
                iv.setImageResource(randomPlaceholderResId());
            } else {
                iv.setImageBitmap(cachedBitmap);
            }

            return new ShareBackgroundViewHolder(view, gifLoadListener);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareBackgroundViewHolder holder, int position) {
            // A new placeholder is picked at random on each bind. With an empty list the page
            // shows only that placeholder.
            int placeholderResId = randomPlaceholderResId();
            position = toMediaPosition(position);
            if (ListUtils.isEmpty(backgroundMediaList)) {
                holder.showPlaceholder(placeholderResId);
            } else {
                holder.bindMedia(backgroundMediaList.get(position), position, placeholderResId);
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setData(List<ShareProfitInfoEntity.BackgroundMediaBean> backgroundMedia, boolean isGifEnabled) {
            backgroundMediaList = backgroundMedia;
            // The flag changes which placeholder set later binds and new pages pick from.
            useGifBackground = isGifEnabled;

            // The count and the pages on screen may change at any position, so the whole set is
            // refreshed.
            notifyDataSetChanged();
        }
    }


    /**
     * Holds one carousel page and starts its GIF or static image load, reporting GIF events by
     * media index.
     */
    class ShareBackgroundViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final GifLoadListener gifLoadListener;

        public ShareBackgroundViewHolder(@NonNull View itemView, GifLoadListener listener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_background);
            gifLoadListener = listener;
        }

        /**
         * Treats the device as low on memory when the system reports low memory or the per-app
         * memory class is under 200 MB. Such devices get the static image even for GIF media.
         */
        private boolean isLowMemoryDevice(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            // 判断是否为低内存设备
            return memoryInfo.lowMemory || activityManager.getMemoryClass() < 200;
        }

        /**
         * Skips the memory cache and keeps only source data on disk. The target reports every
         * phase with the media index: loading goes to onLoadStarted, ready goes to onLoadReady
         * before the animation starts, and failure goes to onLoadFailed and shows the error
         * drawable, which is the same placeholder.
         */
        private void loadGif(String url, int placeholderResId, int position) {
            Glide.with(itemView.getContext())
                    .asGif()
                    .load(url)
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new CustomViewTarget<ImageView, GifDrawable>(imageView) {

                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            gifLoadListener.onLoadReady(position, resource);
                            imageView.setImageDrawable(resource);
                            resource.start();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            gifLoadListener.onLoadFailed(position);
                            imageView.setImageDrawable(errorDrawable);
                        }

                        @Override
                        protected void onResourceLoading(@Nullable Drawable placeholder) {
                            gifLoadListener.onLoadStarted(position);
                            imageView.setImageDrawable(placeholder);
                        }

                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                            imageView.setImageDrawable(placeholder);
                        }
                    });
        }

        /**
         * Static image path. A result that arrives after the dialog is hidden or has lost its
         * context is not shown, and the shared bitmap is cleared.
         */
        private void loadImage(String url, int placeholderResId) {
            Glide.with(itemView.getContext()).load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new CustomViewTarget<ImageView, Drawable>(imageView) {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (!BaseShareDialog.this.isVisible() || BaseShareDialog.this.getContext() == null) {
                                cachedBitmap = null;
                                return;
                            }
                            imageView.setImageDrawable(resource);
                            // Marks, under a fixed tag key, that this view has shown a network
                            // image; onLoadFailed checks this mark.
                            imageView.setTag(-859610604, "url");
                            // The shared bitmap gives new pages and cleared targets this image
                            // straight away.
                            cachedBitmap = ((BitmapDrawable) resource).getBitmap();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // 加载失败且尚未显示过网络图片时显示占位图
                            if (imageView.getTag(-859610604) == null) {
                                // A failure keeps an image already shown from an earlier load and
                                // only falls back to the placeholder when none was ever shown.
                                imageView.setImageResource(placeholderResId);
                            }
                        }

                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                            // Restores the shared bitmap on clear only while it has not been
                            // recycled.
                            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                                imageView.setImageBitmap(cachedBitmap);
                            }
                        }
                    });
        }

        public void showPlaceholder(int placeHolderResId) {
            imageView.setImageResource(placeHolderResId);
        }

        /**
         * A GIF id takes priority: the image URL still comes from the image id as a fallback, and
         * in debug mode the GIF URL is built with getImageUrlWithIgnore. The GIF loads only on
         * devices that are not low on memory; otherwise, or when there is no GIF id, the static
         * image loads.
         */
        public void bindMedia(ShareProfitInfoEntity.BackgroundMediaBean item, int position, int placeholderResId) {
            String gifUrl = "";
            String imageUrl = "";
            boolean useGif = false;
            if (!TextUtils.isEmpty(item.getGifId())) {
                imageUrl = Api.getImageUrl(item.getImgId());
                gifUrl = AppSession.isDebugMode() ? Api.getImageUrlWithIgnore(item.getGifId()) : Api.getImageUrl(item.getGifId());
                useGif = true;
            } else if (!TextUtils.isEmpty(item.getImgId())) {
                imageUrl = Api.getImageUrl(item.getImgId());
            }

            if (!isLowMemoryDevice(itemView.getContext()) && useGif) {
                loadGif(gifUrl, placeholderResId, position);
            } else {
                loadImage(imageUrl, placeholderResId);
            }
        }
    }

    /**
     * Every position passed through here is a media index, already folded from the adapter
     * position.
     */
    private interface GifLoadListener {
        void onLoadStarted(int position);

        void onLoadFailed(int position);

        void onLoadReady(int position, @NonNull GifDrawable resource);
    }

    /**
     * Scales to screen width and keeps the view's aspect ratio: a 1080 px screen and a 360×480
     * view give 1080×1440. The view must be laid out with a non-zero width.
     */
    private static Bitmap captureView(Context context, View view) {
        // 以屏幕宽度为目标宽度，按View宽高比例计算目标高度
        int bgWidth = context.getResources().getDisplayMetrics().widthPixels;
        int bgHeight = (int) (bgWidth / (float) view.getWidth() * view.getHeight());

        return ImageSaver.createBitmapFromView(view, bgWidth, bgHeight);
    }

    // 获取控件的快照（Bitmap 类型）
    private Bitmap drawViewToBitmap(Context context, View view) {
        // 创建一个与 view 尺寸一致的 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // 创建一个画布 canvas
        Canvas canvas = new Canvas(bitmap);
        // 将 View 的内容绘制到画布上
        view.draw(canvas);
        // The bitmap has the view's own pixel size; unlike captureView, it is not scaled to the
        // screen width.
        return bitmap;
    }
}
