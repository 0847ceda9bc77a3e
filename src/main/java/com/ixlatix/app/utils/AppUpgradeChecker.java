/*
 * Decides whether to show the app update dialog from a server version list. checkUpdate fetches
 * the list at most once per 24 hours, keeping the time and the last list in static fields, and
 * otherwise reuses the cached list. handleVersionList reads the first entry and works out whether
 * any entry forces an update. It then checks the SDK floor and target version, applies the entry's
 * repeat strategy, and shows the dialog directly or deferred through MainActivity. Strategy
 * markers persist in the key-value cache and the force flag in PreferenceStore. checkUpdate must
 * set mContext first, since every dialog and preference write uses it.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.ui.widget.dialog.UpdateVersionDialogFragment;
import com.ixlatix.mvvm.net.response.VerChannel;
import com.ixlatix.mvvm.net.response.VersionEntity;
import com.ixlatix.mvvm.net.response.VersionResponse;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.PreferenceStore;

public class AppUpgradeChecker {
    /**
     * Activity of the last checkUpdate caller; it must be an AppCompatActivity for any dialog to
     * show.
     */
    private Context mContext;

    /**
     * Last non-empty list from the server, reused within a day; static, so every checker instance
     * shares it.
     */
    private static List<VersionEntity> cachedVersionList;
    /**
     * Once-per-process marker for strategy 1, reset when the server's strategy changes.
     */
    private static boolean isDialogShown;
    /**
     * Set when a request starts, not when it succeeds, so a failed request also blocks refetching
     * for a day.
     */
    private static long lastCheckTime;

    public void checkUpdate(IView baseView) {
        mContext = baseView.getActivity();
        // Example: a call 23 hours after the last request reuses the cache, and one after 25 hours
        // refetches. Before any request the time is 0, so the first call always fetches.
        if (System.currentTimeMillis() - lastCheckTime < TimeUnit.DAYS.toMillis(1)) {
            handleVersionList(cachedVersionList);
        } else {
            lastCheckTime = System.currentTimeMillis();
            requestVersionList();
        }
    }

    private void requestVersionList() {
        String url = AppSession.getUpgradeUrl(true);
        url = AppSession.appendUrlIgnoreSuffix(url);
        // Fetching and mapping run on an IO thread, and list handling runs on the main thread.
        // Errors are printed, then swallowed by the empty error handler, which leaves the cache
        // unchanged.
        MyApplication.getRepositoryManager().obtainRetrofitService(UserService.class).getLastVersion(url)
                .subscribeOn(Schedulers.io()).map(AppUpgradeChecker::extractVersionList)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onVersionListLoaded)
                .doOnError(Throwable::printStackTrace).subscribe(list -> { }, e -> { });
    }

    private static List extractVersionList(VersionResponse r) throws Exception {
        return r.getVersionList(AppSession.isGrayEnabled());
    }

    private void onVersionListLoaded(List list) throws Exception {
        // An empty reply keeps the previous cache.
        if (CollectionCheckUtils.isEmpty(list)) {
            return;
        }
        String countryCode = CacheManager.getKeyValueCache().getString("UCENTER_COUNTRY_CODE");
        // Each entry gets the stored country code before caching, so later cached reuse sees it
        // too.
        for (VersionEntity version : (List<VersionEntity>) list) {
            version.setCountryCode(countryCode);
        }
        cachedVersionList = list;
        handleVersionList(list);
    }

    private void handleVersionList(List<VersionEntity> versionList) {
        if (CollectionCheckUtils.isEmpty(versionList)) {
            return;
        }
        // Only the first entry is judged and shown; the other entries are read only for forced
        // flags and forced info.
        VersionEntity versionEntity = versionList.get(0);
        if (versionEntity == null) {
            return;
        }
        // A strategy that differs from the stored one (2 when none is stored) resets the
        // once-per-process flag and the 24-hour and per-version markers, so the new rule starts
        // fresh.
        if (CacheManager.getKeyValueCache().getInt("key_upgrade_strategy", 2) != versionEntity.getUpgradeStrategy()) {
            isDialogShown = false;
            CacheManager.getKeyValueCache().remove("key_upgrade_strategy_24_hour");
            CacheManager.getKeyValueCache().remove("key_upgrade_strategy_version");
        }
        CacheManager.getKeyValueCache().putInt("key_upgrade_strategy", versionEntity.getUpgradeStrategy());
        int localVersion = TextUtil.getVersionCode();
        boolean isSilentUpdate = AppSession.isStaticVersion(versionEntity);
        boolean hasForcedUpdate = hasForcedUpdate(versionList, localVersion);
        // The first entry borrows the local map and SDK floor of a forced entry before the SDK
        // check, so that check uses the forced entry's floor.
        if (hasForcedUpdate) {
            copyForcedUpdateInfo(versionList, versionEntity);
        }
        if (!isSdkSupported(versionEntity))
            return;
        // Set before getTargetVersion, so a forced entry is measured by its official channel or
        // plain version instead of its proactive version.
        versionEntity.setForcedUpdate(hasForcedUpdate || isSilentUpdate);
        // A static version sets the stored force flag and shows the dialog, skipping the target,
        // gray and repeat checks.
        if (isSilentUpdate) {
            PreferenceStore.putBoolean(mContext, PrefKeys.isForceUpdateVersionKey, true);
            showUpdateDialog(mContext, versionEntity);
            return;
        }
        int targetVersion = getTargetVersion(versionEntity);
        boolean needUpdate = versionEntity.isNeedPop() || hasForcedUpdate;
        // Example: with local code 119, target 120, an entry marked to pop and the gray check
        // passing, the dialog is considered; a target of 119 shows nothing.
        if (targetVersion > localVersion && needUpdate && AppSession.shouldUpdateGray(versionEntity)) {
            // Only non-forced updates can be suppressed by the repeat strategy.
            if (!hasForcedUpdate && shouldSkipUpgrade(versionEntity)) {
                return;
            }
            if (shouldShowStoreDialog(mContext, versionEntity, hasForcedUpdate)) {
                showUpdateDialogSafely(mContext, versionEntity);
            } else {
                showUpdateDialog(mContext, versionEntity);
            }
        }
    }

    /**
     * The store dialog path is taken only for non-forced updates, when
     * OneTapSignInHelper.isAvailable returns true and the official channel enables it.
     */
    private boolean shouldShowStoreDialog(Context context, VersionEntity versionEntity, boolean hasForcedUpdate) {
        return OneTapSignInHelper.isAvailable(context)
                && !hasForcedUpdate && isStoreUpgradeEnabled(versionEntity);
    }
    /**
     * Returns enableStoreUpgradeDialog of the first channel named official. A null entry, no
     * channels or no such channel gives false.
     */
    private boolean isStoreUpgradeEnabled(VersionEntity e) {
        if (e == null) {
            return false;
        }
        List<VerChannel> verChannels = e.getVerChannels();
        if (ListUtils.isEmpty(verChannels)) {
            return false;
        }
        for (VerChannel c : verChannels) {
            if ("official".equals(c.getChannelName())) {
                return c.enableStoreUpgradeDialog;
            }
        }
        return false;
    }

    /**
     * On MainActivity the dialog waits for runAfterUpdateCheck; on any other context it is shown
     * at once.
     */
    private void showUpdateDialogSafely(Context context, VersionEntity versionEntity) {
        Runnable showDialogRunnable = () -> showDialogOnMain(context, versionEntity);
        if (!(context instanceof MainActivity)) {
            showDialogRunnable.run();
            return;
        }
        MainActivity activity = (MainActivity) context;
        activity.runAfterUpdateCheck(showDialogRunnable);
    }

    private void showDialogOnMain(Context context, VersionEntity versionEntity) {
        showUpdateDialog(context, versionEntity);
    }

    /**
     * Returns without a dialog when the context is not an AppCompatActivity or is finishing or
     * destroyed, so nothing is added to an activity that is going away.
     */
    private void showUpdateDialog(Context context, VersionEntity versionEntity) {
        if (!(context instanceof AppCompatActivity) || versionEntity == null) return;
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
        if (appCompatActivity.isFinishing() || appCompatActivity.isDestroyed()) {
            return;
        }
        UpdateVersionDialogFragment.showDialog(appCompatActivity.getSupportFragmentManager(), versionEntity);
    }

    private boolean isSdkSupported(VersionEntity versionEntity) {
        // A null or non-positive floor means no limit. Example: floor 26 on SDK 24 returns false,
        // and no dialog shows.
        return versionEntity.getMinAndroidSdk() == null || versionEntity.getMinAndroidSdk() <= 0 || Build.VERSION.SDK_INT >= versionEntity.getMinAndroidSdk();
    }

    /**
     * A forced entry, or one with no proactive version, uses the official channel version, falling
     * back to the plain version. Any other entry uses the proactive version. Every value goes
     * through Integer.parseInt, so a non-numeric one throws out of handleVersionList.
     */
    private int getTargetVersion(VersionEntity versionEntity) {
        if (versionEntity.isForcedUpdate() || TextUtils.isEmpty(versionEntity.getProactiveVersion())) {
            if (ListUtils.isEmpty(versionEntity.getVerChannels())) {
                return Integer.parseInt(versionEntity.getVersion());
            }
            for (VerChannel obj : versionEntity.getVerChannels()) {
                if ("official".equals(obj.getChannelName())) {
                    return Integer.parseInt(obj.getChannelVersion());
                }
            }
            return Integer.parseInt(versionEntity.getVersion());
        }
        return Integer.parseInt(versionEntity.getProactiveVersion());
    }

    /**
     * Does nothing when the target entry is already forced, so it keeps its own map and SDK floor.
     * Only the first forced entry in list order is copied from.
     */
    private void copyForcedUpdateInfo(List<VersionEntity> versionList, VersionEntity versionEntity) {
        if (ListUtils.isEmpty(versionList) || versionEntity == null || versionEntity.isForcedUpdate()) {
            return;
        }
        Iterator<VersionEntity> it = versionList.iterator();
        while (it.hasNext()) {
            VersionEntity versionEntity2 = it.next();
            if (versionEntity2.isForcedUpdate()) {
                versionEntity.setLocalMap(versionEntity2.getLocalMap());
                versionEntity.setMinAndroidSdk(versionEntity2.getMinAndroidSdk());
                return;
            }
        }
    }

    /**
     * An entry counts when its own version, or its official channel version, is above the local
     * code and marked forced. Any exception, such as a null channel list or a non-numeric version,
     * is printed and that entry is read as "not forced". Every "not forced" result also clears the stored force
     * flag.
     */
    public boolean hasForcedUpdate(List<VersionEntity> list, int localVersionCode) {
        try {
            for (int i = 0; i < list.size(); i++) {
                try {
                    VersionEntity e = list.get(i);
                    String version = e.getVersion();
                    List<VerChannel> verChannels = e.getVerChannels();
                    if (Integer.parseInt(version) > localVersionCode && e.isForcedUpdate()) {
                        return true;
                    }
                    for (VerChannel v : verChannels) {
                        String channelVersion = v.getChannelVersion();
                        // Channel versions are strings, so the local code is turned into text for
                        // DecimalUtils.compare. Only a channel named official counts.
                        if ("official".equals(v.getChannelName()) && DecimalUtils.compare(channelVersion, localVersionCode + "") > 0 && v.isForcedUpdate()) {
                            return true;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PreferenceStore.putBoolean(mContext, PrefKeys.isForceUpdateVersionKey, false);
        return false;
    }

    // Strategy 1: once per process, 3: once per 24 hours, 4: once per version.
    private boolean shouldSkipUpgrade(VersionEntity versionEntity) {
        // Case 3: after a dialog at time T, a check at T plus 23 hours is skipped, and one at T
        // plus 25 hours shows and stamps the new time. Case 4 starts from -1: version 120 shows
        // once and is stored, then a later 120 is skipped. Markers are written when a dialog is
        // allowed, before it shows. Strategy 2 and unknown values never skip.
        switch (versionEntity.getUpgradeStrategy()) {
            case 1:
                if (!isDialogShown) {
                    isDialogShown = true;
                    return false;
                }
                return true;
            case 2:
                return false;
            case 3:
                long last24HourTime = CacheManager.getKeyValueCache().getLong("key_upgrade_strategy_24_hour", 0);
                if (System.currentTimeMillis() - last24HourTime < TimeUnit.DAYS.toMillis(1)) {
                    return true;
                }
                CacheManager.getKeyValueCache().putLong("key_upgrade_strategy_24_hour", System.currentTimeMillis());
                return false;
            case 4:
                try {
                    int lastVersionCode = CacheManager.getKeyValueCache().getInt("key_upgrade_strategy_version", -1);
                    int currentVersionCode = Integer.parseInt(versionEntity.getVersion());
                    if (lastVersionCode >= currentVersionCode) {
                        return true;
                    }
                    CacheManager.getKeyValueCache().putInt("key_upgrade_strategy_version", currentVersionCode);
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                return false;
        }
    }

}
