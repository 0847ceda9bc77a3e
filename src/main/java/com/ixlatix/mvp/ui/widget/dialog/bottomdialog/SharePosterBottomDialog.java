/*
 * Shows a bottom dialog that fetches poster templates, lets the user pick one, and saves or shares
 * a bitmap of the poster layout with the invite code and its QR image. onViewCreated fills in the
 * invite text and QR image, then requestPosters fetches the response off the main thread,
 * parsePosterUrls turns it into image URLs, and showPosters or showError updates the UI on the
 * main thread. loadPoster draws the chosen poster and marks it selected in the horizontal list,
 * whose item clicks call loadPoster again. The two action views capture binding.loLayout and
 * either save it to the gallery or share it, then report the action to the parent fragment
 * manager.
 */
package com.ixlatix.mvp.ui.widget.dialog.bottomdialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ContractUiUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.network.HttpTimeException;
import com.ixlatix.app.utils.BitmapSaver;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.QrCodeUtils;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.client.databinding.DialogSharePosterBottomBinding;
import com.ixlatix.client.databinding.ItemInvitationPosterBinding;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.entity.AppActivityConfigResponse;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.bravirel.utolibs.utils.ImageSaver;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.util.PermissionRequester;
import app.util.UiUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.bumptech.glide.Glide;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import builder.BottomDialogBuilder;

public class SharePosterBottomDialog extends BaseBottomDialogV2 {
    /**
     * Assigned in getContentView and set to null in onDestroyView, so async callbacks that run
     * later must check it or the fragment state before use.
     */
    private DialogSharePosterBottomBinding binding;
    /**
     * Created in onViewCreated and handed to PermissionRequester when saving, so savePoster must
     * not run before the view is created.
     */
    private RxPermissions permissions;
    private PosterAdapter adapter;
    /**
     * Built by showPosters and then changed in place by loadPoster, which passes the same list
     * instance back to the adapter.
     */
    private ArrayList<PosterItem> posters;

    // Renders the view scaled to the full screen width.
    private Bitmap captureViewBitmap(View v) {
        // Example: a 1080 px wide screen and a view measured at 540 x 900 give a ratio of 2.0, so
        // the bitmap is 1080 x 1800 and keeps the view's aspect ratio.
        DisplayMetrics dm = requireContext().getResources().getDisplayMetrics();
        final int width = dm.widthPixels;
        int measuredWidth = v.getMeasuredWidth();
        float ratio = width / (float) measuredWidth;
        final int height = (int)(v.getMeasuredHeight() * ratio);

        return ImageSaver.createBitmapFromView(v, width, height);
    }

    /**
     * Returns a URL rather than a code: the app's default mobile URL when no invite code was
     * passed, otherwise a register URL built from the code.
     */
    private String resolveInviteCode(String inviteCode) {
        String defaultUrl = AppSession.getMobileAppUrl();
        return TextUtils.isEmpty(inviteCode) ? defaultUrl : AppSession.getRegisterUrl(inviteCode);
    }


    /**
     * The message view starts the save flow and the title view starts the share flow; both are
     * hidden by setActionsVisible until posters arrive.
     */
    private void bindClickListeners() {
        View messageView = getMessageView();
        if (messageView != null) {
            messageView.setOnClickListener(v -> {
                onDownloadClicked(v);
            });
        }

        View titleView = getTitleView();
        if (titleView != null) {
            titleView.setOnClickListener(v -> {
                onShareClicked(v);
            });
        }
    }

    private void onDownloadClicked(View v) {
        // Permission is requested asynchronously, so the download result is sent as soon as the
        // request starts, not after the image is written.
        savePoster();
        sendActionResult("action_download");
    }

    private void onShareClicked(View v) {
        // The whole poster layout, including the invite text and QR image, is rendered at screen
        // width and written to a file for the share intent.
        Bitmap bmp = captureViewBitmap(binding.loLayout);
        sharePoster(bmp);
        sendActionResult("action_share");
    }

    /**
     * Runs on the io scheduler inside the map step, so any exception thrown here reaches doOnError
     * in requestPosters and then showError.
     */
    private ArrayList parsePosterUrls(ResponseBody body) throws Exception {
        Type type = new PosterResponseType().getType();
        String bodyText = body.string();
        BaseJson<List<AppActivityConfigResponse>> json = new Gson().fromJson(bodyText, type);
        // A non-OK response code becomes an exception carrying the server message, which showError
        // then logs.
        if (json.getCode() != BaseJson.CODE_MAIN_OK) {
            throw new Exception(json.getMsg());
        }

        ArrayList urls = new ArrayList();
        List<AppActivityConfigResponse> configs = json.getData();
        // No configs means an empty URL list, which showPosters treats as the no-poster state
        // rather than as an error.
        if (CollectionCheckUtils.isEmpty(configs)) {
            return urls;
        }

        try {
            for (AppActivityConfigResponse config : configs) {
                List<String> images = config.getImages();
                // Only the first image of each config is used; a config with a null or empty image
                // list makes the whole parse fail and the raw body text is put in the error
                // message.
                String url = images.get(0);
                url = Api.getImageUrl(url);
                urls.add(url);
            }
        } catch (Exception e) {
            throw new RuntimeException("activity response error, " + bodyText);
        }
        return urls;
    }

    private void showPosters(ArrayList urls) throws Exception {
        // The response can arrive after the dialog is closed, so nothing is touched unless the
        // fragment is still attached.
        if (!isAdded() || isDetached()) return;

        setLoadingVisible(false);
        // With no URLs the button group is removed and the copy group stays visible, so the user
        // still sees the invite code but cannot save or share.
        if (CollectionCheckUtils.isEmpty(urls)) {
            binding.btnGroup.setVisibility(View.GONE);
            binding.copyGroup.setVisibility(View.VISIBLE);
            setActionsVisible(false);
            return;
        }

        binding.btnGroup.setVisibility(View.VISIBLE);
        binding.copyGroup.setVisibility(View.GONE);
        setActionsVisible(true);

        this.posters = new ArrayList<>();
        Iterator<String> iterator = urls.iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();
            // Empty URLs are skipped; if every URL is empty, the posters list stays empty and no
            // poster is loaded even though the buttons are shown.
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            PosterItem item = new PosterItem(url);
            this.posters.add(item);
        }

        if (!CollectionCheckUtils.isEmpty(this.posters)) {
            // The first usable URL becomes the initially shown and selected poster.
            PosterItem first = this.posters.get(0);
            loadPoster(first.url);
        }
    }

    private void showError(Throwable throwable) throws Exception {
        if (!isAdded() || isDetached()) return;

        // Errors leave the dialog in the same no-poster state that an empty response produces.
        setLoadingVisible(false);
        binding.btnGroup.setVisibility(View.GONE);
        binding.copyGroup.setVisibility(View.VISIBLE);
        setActionsVisible(false);

        String errorMsg = ResourceStrings.getString("ob_common_network_failed_issues");
        // Network timeouts and HTTP errors log the generic network-failed string; any other error,
        // such as a parse failure, logs its own message.
        boolean flag = throwable instanceof HttpTimeException || throwable instanceof HttpException;
        LogHelper.printError(flag ? errorMsg : throwable.getMessage());
    }

    private void savePoster() {
        PermissionRequester.request(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                Bitmap bmp = captureViewBitmap(binding.loLayout);
                ImageSaver.saveToGallery(getContext(), bmp);
                String msg = ResourceStrings.getString("ob_common_save_succeed");
                LogHelper.printInfo(msg);
            }

            @Override
            public void onDenied() {
                String msg = ResourceStrings.getString("ob_common_open_phone_read_wrute_permission");
                LogHelper.printInfo(msg);
            }
        }, permissions, UiUtils.getAppComponent(getContext()).rxErrorHandler());
    }

    private void sendActionResult(@NonNull String action) {
        Bundle result = new Bundle();
        result.putString("result_key_action", action);
        // Uses the same key that getResultKey returns, so a listener on the parent fragment
        // manager receives either "action_download" or "action_share" under "result_key_action".
        getParentFragmentManager().setFragmentResult("SharePosterBottomDialog", result);
    }

    private void setActionsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        View messageView = getMessageView();
        if (messageView != null) {
            messageView.setVisibility(visibility);
        }
        View titleView = getTitleView();
        if (titleView != null) {
            titleView.setVisibility(visibility);
        }
    }

    /**
     * Called from showPosters with the first URL and from list item clicks; the image loads
     * asynchronously while selection in the list updates at once.
     */
    private void loadPoster(@NonNull String url) {
        Glide.with(requireContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The Glide callback can fire after onDestroyView has cleared the binding,
                        // in which case the image is dropped.
                        if (binding == null) return;
                        int width = resource.getWidth();
                        // Scale the overlay text to the displayed size of the poster.
                        float ratio = binding.ivSharePic.getMeasuredWidth() / (float) width;
                        binding.tvSaveTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24 * ratio));
                        binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24 * ratio));
                        binding.tvCopyLink.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (32 * ratio));
                        binding.ivSharePic.setImageBitmap(resource);
                    }
                });

        Iterator<PosterItem> iterator = this.posters.iterator();
        while (iterator.hasNext()) {
            PosterItem item = iterator.next();
            // Exactly the entries whose URL matches are marked selected and all others cleared, so
            // duplicate URLs would all show as selected.
            item.setSelected(Boolean.valueOf(item.url.equals(url)));
        }
        // The list is the same instance the adapter already holds, so ListAdapter would skip
        // diffing it; the overridden submitList forces a full rebind to show the new selection.
        this.adapter.submitList(this.posters);
    }


    private void sharePoster(Bitmap bmp) {
        Context context = requireContext();
        // The bitmap is written to a screenshot path first because the share call takes a file
        // path, not a bitmap.
        String path = BitmapSaver.buildScreenshotPath(context);
        BitmapSaver.saveBitmap(bmp, path);
        ContractUiUtils.shareImage(context, path);
    }

    public static void open(FragmentManager manager, String invitationCode) {
        // A dialog already showing under this tag makes the call a no-op, so repeated taps do not
        // stack dialogs.
        if (manager.findFragmentByTag("SharePosterBottomDialog") != null) {
            return;
        }
        SharePosterBottomDialog dialog = new SharePosterBottomDialog();
        Bundle builder = new BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_poster_referral_dialog_title"))
                .setNegative(ResourceStrings.getString("ob_save_local"))
                .setPositive(ResourceStrings.getString("ob_share"))
                .setBottomActionMode(1)
                .getArgs();
        // The invite code is added to the builder's argument bundle and read back in
        // onViewCreated; a null code falls back to the default app URL for the QR image.
        builder.putString("arg_invite_code", invitationCode);
        dialog.setArguments(builder);
        dialog.show(manager, "SharePosterBottomDialog");
    }

    private void setLoadingVisible(boolean visible) {
        // Guards calls made after onDestroyView, when the binding is null.
        if (binding == null) {
            return;
        }
        binding.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void requestPosters() {
        setLoadingVisible(true);

        // The request and parsing run on io threads and only the UI steps switch to the main
        // thread; the empty subscribe callbacks consume results and errors once doOnNext or
        // doOnError has handled them.
        MyApplication.getRepositoryManager().getService(CommonService.class)
                .getCommonTemplate("main_home_poster ", "4", "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(body -> parsePosterUrls(body))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(urls -> showPosters(urls))
                .doOnError(throwable -> showError(throwable))
                .subscribe(urls -> { }, throwable -> { });
    }


    @Override
    public @NonNull View getContentView() {
        // Inflated without a parent; the returned root becomes the dialog's content, and this
        // binding is what every other method reads.
        binding = DialogSharePosterBottomBinding.inflate(LayoutInflater.from(requireContext()), null, false);
        return binding.getRoot();
    }

    @Override
    public @NonNull String getResultKey() {
        return "SharePosterBottomDialog";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound to the hosting activity so the permission request can be made from this dialog.
        permissions = new RxPermissions(requireActivity());

        bindClickListeners();
        // Save and share stay hidden until showPosters confirms at least one poster URL.
        setActionsVisible(false);
        binding.tvSaveTips.setText(ResourceStrings.getString("ob_poster_referral_code"));
        binding.tvDesc.setText(ResourceStrings.getString("ob_poster_referral_kickback"));

        Bundle args = requireArguments();
        String inviteCode = args.getString("arg_invite_code");
        // The raw invite code is shown as the copyable link text, while the QR image encodes the
        // resolved URL.
        binding.tvCopyLink.setText(inviteCode);

        String url = resolveInviteCode(inviteCode);
        if (!TextUtils.isEmpty(url)) {
            // The QR image is square, with its pixel size taken from a dimension resource.
            int size = (int) requireContext().getResources().getDimension(2131165583);
            binding.ivShare.setImageBitmap(QrCodeUtils.encodeQrBitmap(url, size, 1));
        }

        // The layout manager is read from the layout, and only its orientation is changed, to a
        // horizontal strip; if none is set, the list keeps its defaults.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }

        // INVISIBLE rather than GONE keeps the button group's space reserved while posters load,
        // so the layout does not jump when they appear.
        binding.btnGroup.setVisibility(View.INVISIBLE);
        binding.copyGroup.setVisibility(View.VISIBLE);

        // The adapter must be attached before requestPosters, since loadPoster submits the poster
        // list to it.
        adapter = new PosterAdapter();
        binding.rvList.setAdapter(adapter);
        requestPosters();
    }

    class PosterAdapter extends ListAdapter<PosterItem, PosterAdapter.PosterViewHolder> {
        public PosterAdapter() {
            super(PosterItem.DIFF_CALLBACK);
        }

        @Override
        @NonNull
        public PosterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemInvitationPosterBinding binding = ItemInvitationPosterBinding.inflate(inflater, parent, false);
            return new PosterViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull PosterViewHolder holder, int position) {
            PosterItem item = getItem(position);
            holder.bind(item);
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void submitList(@Nullable List<PosterItem> list) {
            super.submitList(list);
            notifyDataSetChanged();
        }

        class PosterViewHolder extends RecyclerView.ViewHolder {
            private final ItemInvitationPosterBinding binding;

            public PosterViewHolder(ItemInvitationPosterBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                // Each row's URL is stored in its view tag by bind, so a click reloads that poster
                // in the main image and moves the selection to it.
                itemView.setOnClickListener(view -> {
                    String url = (String) view.getTag();
                    loadPoster(url);
                });
            }

            public void bind(PosterItem item) {
                itemView.setTag(item.url);
                Glide.with(itemView.getContext())
                        .load(item.url)
                        .into(binding.posterImage);
                // The selected flag drives the thumbnail's selected view state, so the layout can
                // style the chosen poster differently.
                binding.posterImage.setSelected(item.isSelected());
            }
        }
    }

    static class PosterItem {
        /**
         * Items match by URL, with two null URLs counting as the same, and contents differ only
         * when the selected flag changes.
         */
        static final DiffUtil.ItemCallback<PosterItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<PosterItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull PosterItem oldItem, @NonNull PosterItem newItem) {
                if (oldItem.url == null && newItem.url == null) {
                    return true;
                } else if (oldItem.url != null) {
                    return oldItem.url.equals(newItem.url);
                }
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull PosterItem oldItem, @NonNull PosterItem newItem) {
                return oldItem.isSelected() == newItem.isSelected();
            }
        };

        public final String url;
        private boolean selected = false;

        public PosterItem(@NonNull String url) {
            this.url = url;
        }

        public boolean isSelected() {
            return this.selected;
        }

        /**
         * Takes a boxed Boolean that is unboxed on assignment, so passing null throws a
         * NullPointerException.
         */
        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}
