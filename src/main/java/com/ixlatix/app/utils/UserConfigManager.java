/*
 * Keeps the app's per-account and shared configuration in a lazily created singleton: the current
 * user's private config (token, Touch ID flag, gesture password), a normal config with favorites,
 * and a public config holding the account map. Files live under the app's files directory in a
 * folder named by uid, or "public_user" for shared data; private and public configs are encrypted
 * with the device key, while the normal config is plain JSON. The constructor runs init, which
 * first moves older cache-directory files, then reads the current user's config or builds a
 * temporary one from legacy preferences, and loads the normal config on the event thread. Most
 * writes go through writeConfigAsync on the event thread, and the public config is also copied to
 * external storage so restoreAccountMapFromBackup can recover the account list.
 */
package com.ixlatix.app.utils;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AccountEntity;
import com.ixlatix.utilslib.CryptoUtils;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.NormalUserConfigEntity;
import com.ixlatix.mvp.model.entity.PublicUserConfigEntity;
import com.ixlatix.mvp.model.entity.UserConfigEntity;
import com.ixlatix.mvp.model.entity.favorite.Favorite;
import com.ixlatix.mvp.model.entity.favorite.FavoriteListEntity;
import com.ixlatix.utilslib.TextFileUtils;

import app.context.AppContext;
import app.context.HasAppComponent;
import app.callback3.RefreshListener;
import app.socket2.EventThread;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.PreferenceStore;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.log.AppLog;

/**
 * 用户配置
 */
public class UserConfigManager {

    /**
     * Written once under the class lock in getInstance; volatile lets the unsynchronised first
     * check see a fully built instance.
     */
    private static volatile UserConfigManager INSTANCE;
    /**
     * This lock guards Gson serialization of NormalUserConfigEntity and PublicUserConfigEntity on
     * the event thread, and changes to the account map; other config types are serialized without it.
     */
    private final Object lock = new Object();
    /**
     * Created on first use by getUserService from the application's component; access is not
     * synchronised.
     */
    private UserService userService;

    /**
     * 私有 用户配置（构造 只会用来取 currentUser uid 内容）
     */
    private volatile UserConfigEntity userConfig;

    /**
     * 公共数据
     */
    private volatile PublicUserConfigEntity publicUserConfig;

    /**
     * 普通用户配置
     */
    private volatile NormalUserConfigEntity normalUserConfig;

    /**
     * Private so instances come only from getInstance; all loading happens in init.
     */
    private UserConfigManager() {
        init();
    }

    /**
     * 读取当前用户配置；没有时由旧版本数据恢复
     */
    public void init() {

        //旧版本兼容 缓存目录中的用户配置迁移到文件目录（同步执行，在读取用户配置之前完成）
        migrateV331Cache();

        //当前用户私有配置
        userConfig = readUserConfigFor(getCurrentUserId());

        //没有当前用户配置
        if (userConfig == null) {
            // No stored config for the current uid, so a temporary user is started. Legacy values
            // are cleared and the config saved only when a real uid is stored; for "unknown" they
            // are read into memory but left in place.
            userConfig = new UserConfigEntity();

            //临时用的用户
            userConfig.setTempUser(true);

            //取旧版本三个 token | touchID | 手势密码
            migrateLegacySecureState(!"unknown".equals(getCurrentUserId()));
        }

        // 普通配置（收藏等） 默认设置
        normalUserConfig = new NormalUserConfigEntity();
        // Until the event thread runs loadNormalUserConfig, callers see the default
        // NormalUserConfigEntity created just above.
        EventThread.post(new Runnable() {
            @Override
            public void run() {
                loadNormalUserConfig();
            }
        });
    }

    /**
     * 读取存储配置
     */
    public void loadNormalUserConfig() {
        // Reads the plain-text normalUserConfig.json for the current uid; an empty file or a parse
        // failure keeps the current in-memory config rather than replacing it with null.
        String json = this.readUserFile(getCurrentUserId(), "normalUserConfig.json", false);

        NormalUserConfigEntity fromJson = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                fromJson = new Gson().fromJson(json, NormalUserConfigEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (fromJson != null) {
            normalUserConfig = fromJson;
        }
    }

    /**
     * Copies legacy secure state into userConfig: the stored token, then either the Touch ID flag
     * or, when the gesture switch is on and a password exists, the gesture password, with Touch ID
     * taking precedence. tempUser here records whether anything was found.
     */
    private void migrateLegacySecureState(boolean clearLegacy) {
        String legacyToken = AppSession.getStoredValue(AppSession.getAppContext());
        boolean tempUser = false;
        if (!TextUtils.isEmpty(legacyToken)) {
            userConfig.setToken(legacyToken);
            tempUser = true;
        }

        boolean hasGestureSwitch = PreferenceStore.getBoolean(AppSession.getAppContext(), PrefKeys.gestureSwitchKey);

        String legacyGesturePwd = PreferenceStore.getString(AppSession.getAppContext(), PrefKeys.gesturePwdKey);

        if (PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_BOOLEAN_TOUCH_ID")) {
            userConfig.setOpenTouchId(true);
            tempUser = true;
        } else if (hasGestureSwitch && !TextUtils.isEmpty(legacyGesturePwd)) {
            userConfig.setGesturePwd(legacyGesturePwd);
            tempUser = true;
        }

        // Clearing legacy storage depends on clearLegacy alone, even when nothing was found.
        if (clearLegacy) {
            AppSession.saveStoredValue(AppSession.getAppContext(), "");
            PreferenceStore.remove(AppSession.getAppContext(), "SF_BOOLEAN_TOUCH_ID");
            PreferenceStore.remove(AppSession.getAppContext(), PrefKeys.gesturePwdKey);
            PreferenceStore.remove(AppSession.getAppContext(), PrefKeys.gestureSwitchKey);
        }
        // The config is marked permanent and written only when something was migrated and legacy
        // storage was cleared; otherwise it stays a temporary, unsaved user.
        if (tempUser && clearLegacy) {
            userConfig.setTempUser(false);
            saveUserConfig();
        }
    }

    /**
     * One-time move of per-account files from the cache directory to the files directory, guarded
     * by a preference flag.
     */
    private void migrateV331Cache() {
        // 已经执行过前置备份数据
        boolean IS_RUN_SUPPORT_331_AGO_USER_CACHE = PreferenceStore.getBooleanOrDefault(AppSession.getAppContext(), "IS_RUN_SUPPORT_331_AGO_USER_CACHE", false);
        if (IS_RUN_SUPPORT_331_AGO_USER_CACHE) return;

        // The flag is set before migrating, so a failure partway through is not retried on the
        // next start.
        PreferenceStore.putBoolean(AppSession.getAppContext(), "IS_RUN_SUPPORT_331_AGO_USER_CACHE", true);
        AppLog.tag("UserConfigController").log("running supportV331Ago code");

        // getPublicUserConfig also loads the public config here, moving it from cache to files
        // itself if needed, so the account map decides which uids are migrated.
        Map<String, AccountEntity> accountMap = getPublicUserConfig().getAccountMap();
        if (CollectionCheckUtils.isMapEmpty(accountMap)) return;

        for (Map.Entry<String, AccountEntity> item : accountMap.entrySet()) {
            String uid = item.getKey();
            UserConfigEntity userConfig = readUserConfig(uid);
            if (userConfig != null) {
                // Private configs are written encrypted and normal configs as plain JSON, matching
                // how each is read later; these writes are synchronous because init reads the new
                // files right after.
                writeConfigFile(filesDirPath("userConfig.json", uid), userConfig, true);
                deleteCacheFile(uid, "userConfig.json");
            }
            NormalUserConfigEntity normalUserConfig = readNormalUserConfig(uid);
            if (normalUserConfig != null) {
                writeConfigFile(filesDirPath("normalUserConfig.json", uid), normalUserConfig, false);
                deleteCacheFile(uid, "normalUserConfig.json");
            }
        }
    }

    /**
     * Synchronous write on the calling thread, without taking lock.
     */
    private void writeConfigFile(String dir, Object config, boolean encrypt) {
        String value = new Gson().toJson(config);
        AppLog.tag("UserConfigController").log("supportWrite: dir=" + dir);
        TextFileUtils.writeFile(dir, encrypt ? CryptoUtils.encryptWithDeviceKey(AppSession.getAppContext(), value) : value);
    }

    private void writeConfigAsync(final String dir, final Object config, final boolean encrypt) {
        EventThread.post(new Runnable() {
            @Override
            public void run() {
                String value;
                // Serialising happens when the event thread runs this, so the file reflects the
                // config as it is then, not as it was when the write was requested.
                if (config instanceof NormalUserConfigEntity || config instanceof PublicUserConfigEntity) {
                    synchronized (lock) {
                        value = new Gson().toJson(config);
                    }
                } else {
                    value = new Gson().toJson(config);
                }
                TextFileUtils.writeFile(dir, encrypt ? CryptoUtils.encryptWithDeviceKey(AppSession.getAppContext(), value) : value);
            }
        });
    }

    /**
     * Wipes token, Touch ID and gesture password and saves; the empty token also marks the uid as
     * logged out.
     */
    private void clearAccountCredentials(String uid, UserConfigEntity config) {
        config.setToken("");
        config.setOpenTouchId(false);
        config.setGesturePwd("");
        saveUserConfigFor(uid, config);
    }

    /**
     * Deletes one file from the uid folder under the files directory; the folder itself is kept.
     */
    private void deleteFilesFile(String uid, String name) {
        File parent = new File(AppContext.getInstance().getApplicationContext().getFilesDir(), uid);
        if (parent.exists()) {
            File target = new File(parent, name);
            target.delete();
        }
    }

    /**
     * Unlike deleteFilesFile, also tries to delete the uid folder, which only succeeds once it is
     * empty, so the second file deleted during migration removes it.
     */
    private void deleteCacheFile(String uid, String name) {
        File parent = new File(AppContext.getInstance().getApplicationContext().getCacheDir(), uid);
        if (parent.exists()) {
            File target = new File(parent, name);
            target.delete();
            parent.delete();
        }
    }

    /**
     * 当前用户 uid
     */
    @NonNull
    public static String getCurrentUserId() {
        // Falls back to the literal "unknown", which also names the folder used for signed-out
        // data.
        String userId = SecureStorage.getStoredUserId(AppSession.getAppContext());
        if (TextUtils.isEmpty(userId)) {
            return "unknown";
        }
        return userId;
    }

    @NonNull
    public static String getLastLoginUid() {
        // Same fallback as getCurrentUserId, but reading the raw stored id.
        String lastUid = SecureStorage.getRawUserId(AppSession.getAppContext());
        if (TextUtils.isEmpty(lastUid)) {
            return "unknown";
        }
        return lastUid;
    }

    /**
     * Returns the absolute path of filename in an "Ixlatix" folder at the external storage root,
     * or "" when storage is not mounted, the folder cannot be created, or any exception occurs.
     */
    private String externalFilePath(String filename) {
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return "";
            }
            File root = Environment.getExternalStorageDirectory();
            File dir = new File(root, "Ixlatix");
            dir.mkdirs();
            if (!dir.isDirectory()) {
                return "";
            }
            return new File(dir, filename).getAbsolutePath();
        } catch (Exception ignored) {
            return "";
        }
    }


    /**
     * Double-checked locking: the outer check avoids locking after creation, and the inner one
     * stops two threads both constructing. The constructor runs init, so the first call does file
     * I/O on the calling thread.
     */
    public static UserConfigManager getInstance() {
        // 先检查实例是否存在，如果不存在才进入下面的同步块
        if (INSTANCE == null) {
            // 同步块，线程安全的创建实例
            synchronized (UserConfigManager.class) {
                // 再次被检查实例是否存在，如果不存在才真正的创建实例
                if (INSTANCE == null) {
                    INSTANCE = new UserConfigManager();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Reads the legacy plain-text normal config from the cache directory, returning null when it
     * is missing or unparsable; only the migration calls it.
     */
    private NormalUserConfigEntity readNormalUserConfig(String uid) {
        String normalUserJson = readDecodedFile(cacheDirPath("normalUserConfig.json", uid), false);
        if (!TextUtils.isEmpty(normalUserJson)) {
            try {
                return new Gson().fromJson(normalUserJson, NormalUserConfigEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Legacy encrypted public config in the cache directory; null when absent or unparsable.
     */
    private PublicUserConfigEntity readPublicUserConfigFromCache() {
        String publicUserJson = readDecodedFile(publicCachePath("publicUserConfig.json"), true);
        if (!TextUtils.isEmpty(publicUserJson)) {
            try {
                return new Gson().fromJson(publicUserJson, PublicUserConfigEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Legacy encrypted private config from the cache directory, unlike readUserConfigFor, which
     * reads the files directory.
     */
    private UserConfigEntity readUserConfig(String uid) {
        String userJson = readDecodedFile(cacheDirPath("userConfig.json", uid), true);
        if (!TextUtils.isEmpty(userJson)) {
            try {
                return new Gson().fromJson(userJson, UserConfigEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads the encrypted external backup; null when the path is unavailable, the file is empty or
     * the JSON does not parse.
     */
    private PublicUserConfigEntity loadPublicUserConfigFromExternal() {
        String externalPath = externalFilePath("publicUserConfig.json");
        if (TextUtils.isEmpty(externalPath)) return null;
        String json = readDecodedFile(externalPath, true);
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new Gson().fromJson(json, PublicUserConfigEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Prefers the encrypted files-directory copy and falls back to the legacy cache copy only when
     * that is missing or unparsable. If neither exists, publicUserConfig stays null and
     * getPublicUserConfig creates an empty one.
     */
    private void loadPublicUserConfig() {
        String internalJson = readDecodedFile(publicFilesPath("publicUserConfig.json"), true);
        PublicUserConfigEntity internalFromJson = null;
        if (!TextUtils.isEmpty(internalJson)) {
            try {
                internalFromJson = new Gson().fromJson(internalJson, PublicUserConfigEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (internalFromJson != null) {
            publicUserConfig = internalFromJson;
            return;
        }

        // 文件目录中没有时，从旧版本的缓存目录恢复并写回文件目录
        PublicUserConfigEntity cacheFromJson = readPublicUserConfigFromCache();

        if (cacheFromJson != null) {
            publicUserConfig = cacheFromJson;
            // The recovered config is written to the files directory and the external backup, and
            // the cache copy is removed so this path runs only once.
            savePublicUserConfig();
            deleteCacheFile("public_user", "publicUserConfig.json");

            AppLog.tag("UserConfigController").log("writeSupport: publicUserConfig, " + publicUserConfig.toString());
        }
    }

    /**
     * Server logout on an io thread whose results and errors are ignored; the token fills both of
     * the first two arguments, and an empty token skips the call.
     */
    private void logOutRemote(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        getUserService().logOut(token, token, "RemoveTokenTag").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseJson<String>>() {
            @Override
            public void onNext(BaseJson<String> entity) {
            }

            // 请求成功
            @Override
            public void onComplete() {
                AppLog.tag("UserConfigController").log("logoutApi onComplete");
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    private void savePublicUserConfig() {
        // The config is written encrypted both to the files dir and to the external Ixlatix folder,
        // which restoreAccountMapFromBackup reads back.
        writeConfigAsync(publicFilesPath("publicUserConfig.json"), publicUserConfig, true);
        writeConfigAsync(externalFilePath("publicUserConfig.json"), publicUserConfig, true);
    }

    private void saveUserConfig() {
        saveUserConfigFor(getCurrentUserId(), userConfig);
    }

    /**
     * Reads filename from the uid folder under the files directory, decrypting it when encrypted
     * is true.
     */
    private String readUserFile(String uid, String filename, boolean encrypted) {
        String path = filesDirPath(filename, uid);
        return readDecodedFile(path, encrypted);
    }

    private String readDecodedFile(String path, boolean encrypted) {
        String rawValue = TextFileUtils.readFile(path);
        // Both plain and encrypted files are read as whole text; encrypted ones are then decrypted
        // with the device key.
        return encrypted ? CryptoUtils.decryptWithDeviceKey(AppSession.getAppContext(), rawValue) : rawValue;
    }
    // ===== File paths =====

    private String filesDirPath(String filename, String uid) {
        File dir = new File(
                AppContext.getInstance().getApplicationContext().getFilesDir(),
                uid
        );
        // mkdir creates only the single uid folder, which is enough because getFilesDir already
        // exists; its result is ignored, so a path is returned even if creation fails.
        dir.mkdir();
        File file = new File(dir, filename);
        return file.getAbsolutePath();
    }

    private String cacheDirPath(String filename, String uid) {
        File dir = new File(
                AppContext.getInstance().getApplicationContext().getCacheDir(),
                uid
        );
        // Same layout under the cache directory, used only by the legacy readers.
        dir.mkdir();
        File file = new File(dir, filename);
        return file.getAbsolutePath();
    }

    private String publicFilesPath(String filename) {
        // Shared data for every account lives in a fixed "public_user" folder rather than a uid
        // folder.
        File dir = new File(AppContext.getInstance().getApplicationContext().getFilesDir(), "public_user");
        dir.mkdir();
        File file = new File(dir, filename);
        return file.getAbsolutePath();
    }

    private String publicCachePath(String filename) {
        File dir = new File(AppContext.getInstance().getApplicationContext().getCacheDir(), "public_user");
        dir.mkdir();
        File file = new File(dir, filename);
        return file.getAbsolutePath();
    }

    /**
     * Built on first use; callers go through this getter rather than the field.
     */
    private UserService getUserService() {
        if (userService == null) {
            userService = ((HasAppComponent) AppContext.getInstance().getApplicationContext()).getAppComponent()
                    .repositoryManager()
                    .createService(UserService.class);
        }
        return userService;
    }

    // 移除账号及其配置文件
    public void removeAccount(String uid) {
        // Returns without saving when the map is empty; otherwise removes the uid under lock,
        // saves the public config and deletes that account's two config files, leaving its folder.
        Map<String, AccountEntity> accountMap = this.getPublicUserConfig().getAccountMap();
        if (CollectionCheckUtils.isMapEmpty(accountMap)) return;
        synchronized (lock) {
            accountMap.remove(uid);
        }
        savePublicUserConfig();
        deleteFilesFile(uid, "userConfig.json");
        deleteFilesFile(uid, "normalUserConfig.json");
    }

    // 清除所有账号的登录凭证，并登出非当前账号
    public void clearOtherAccounts() {
        // The current user's credentials are cleared too, though it is not logged out on the
        // server; every other account with a stored config is logged out remotely and cleared
        // locally.
        clearAccountCredentials(getCurrentUserId(), userConfig);
        Map<String, AccountEntity> accountMap = this.getPublicUserConfig().getAccountMap();
        if (CollectionCheckUtils.isMapEmpty(accountMap)) return;
        for (Map.Entry<String, AccountEntity> item : accountMap.entrySet()) {
            String uid = item.getKey();
            // Accounts whose config cannot be read are skipped below.
            if (uid.equals(getCurrentUserId())) continue;
            UserConfigEntity userConfig = readUserConfigFor(uid);
            if (userConfig == null) continue;
            logOutRemote(userConfig.getToken());
            clearAccountCredentials(uid, userConfig);
        }
    }

    /**
     * 核心关键：恢复 accountList
     * <p>
     * 1.判断当前 accountList 是否为空
     * 2.读取 、解析 外部缓存文件
     * 3.将外部缓存文件中得 accountList 数据，赋值给当前内存实例
     */
    public void restoreAccountMapFromBackup() {

        //判断当前用户列表
        Map<String, AccountEntity> accountMap = getPublicUserConfig().getAccountMap();
        // Restoring only happens when the in-memory account map is empty, so an existing list is
        // never overwritten.
        if (!CollectionCheckUtils.isMapEmpty(accountMap)) return;

        //读、解析外部缓存文件
        PublicUserConfigEntity loadExternal = loadPublicUserConfigFromExternal();
        if (loadExternal == null) return;

        //赋值
        Map<String, AccountEntity> decodeAccountMap = loadExternal.getAccountMap();
        if (!CollectionCheckUtils.isMapEmpty(decodeAccountMap)) {
            // Only the in-memory map is replaced; nothing is saved here.
            getPublicUserConfig().setAccountMap(decodeAccountMap);
        }
    }

    // / 写扇区：用户配置
    public void saveUserConfigFor(String uid, UserConfigEntity config) {
        // The logged-in flag follows whether the token is non-empty and is set before the
        // asynchronous write.
        LoginStateUtils.setUserLoggedIn(uid, !TextUtils.isEmpty(config.getToken()));
        writeConfigAsync(filesDirPath("userConfig.json", uid), config, true);
    }

    // / 写扇区：完整用户配置 ，异步
    public void updateGesturePwd(String pwd) {
        // Each update changes the in-memory config and writes it asynchronously under the current
        // uid.
        userConfig.setGesturePwd(pwd);
        saveUserConfig();
    }

    public void updateOpenTouchId(boolean open) {
        userConfig.setOpenTouchId(open);
        saveUserConfig();
    }

    public void updateToken(String token) {
        userConfig.setToken(token);
        saveUserConfig();
    }

    /**
     * Runs migrateFavorites on an io thread, then calls refreshListener on the main thread; the
     * uid is passed through unchanged.
     */
    @SuppressLint("CheckResult")
    public void loadUserConfigAsync(final String loginUid, final RefreshListener refreshListener) {
        //将该 uid 下的收藏同步到【未知】用户配置
        io.reactivex.Observable.just(loginUid).subscribeOn(Schedulers.io()).map(value -> migrateFavoritesAndReturn(loginUid, value)).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> notifyRefresh(refreshListener, o));

    }

    /**
     * Copies the login uid's spot and futures favorites into the "unknown" user's normal config
     * and tags it with loginUid. A missing "unknown" file starts from a default config; any
     * failure is printed and ignored.
     */
    private void migrateFavorites(String loginUid) {
        // An empty read here makes Gson return null, which is replaced by a default config below.
        String unknownJson = readUserFile("unknown", "normalUserConfig.json", false);

        String userJson = readUserFile(loginUid, "normalUserConfig.json", false);
        // Nothing happens when the login uid has no normal config.
        if (!TextUtils.isEmpty(userJson)) {
            try {
                NormalUserConfigEntity fromJson = new Gson().fromJson(userJson, NormalUserConfigEntity.class);
                FavoriteListEntity spotFavoriteListEntity = fromJson.getSpotFavoriteListEntity();
                FavoriteListEntity futuresFavoriteListEntity = fromJson.getFuturesFavoriteListEntity();
                NormalUserConfigEntity unknownEntity = new Gson().fromJson(unknownJson, NormalUserConfigEntity.class);
                if (unknownEntity == null) {
                    unknownEntity = new NormalUserConfigEntity();
                }
                // Tags the unknown config with the source uid, then copies the spot and futures
                // lists both through the entity setters and into each list entity.
                unknownEntity.setSnyCollectedSymbolsId(loginUid);
                List<Favorite> spotFavorite = spotFavoriteListEntity.getAllFavoriteList();
                List<Favorite> futuresFavorite = futuresFavoriteListEntity.getAllFavoriteList();
                unknownEntity.setSpotFavoriteList(spotFavorite);
                unknownEntity.setFuturesFavoriteList(futuresFavorite);
                unknownEntity.getSpotFavoriteListEntity().setAllFavoriteList(spotFavoriteListEntity.getAllFavoriteList());
                unknownEntity.getFuturesFavoriteListEntity().setAllFavoriteList(futuresFavoriteListEntity.getAllFavoriteList());
                // Written synchronously because this already runs on the io thread.
                writeConfigFile(filesDirPath("normalUserConfig.json", "unknown"), unknownEntity, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adapter for the map step; value is returned unchanged.
     */
    private Object migrateFavoritesAndReturn(String loginUid, String value) throws Exception {
        migrateFavorites(loginUid);
        return value;
    }

    /**
     * Receives the mapped value but only uses the listener; a null listener is ignored.
     */
    private static void notifyRefresh(RefreshListener refreshListener, Object s) throws Exception {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 保存账号到 accountMap，超出上限时移除最旧的账号，并写入 publicUserConfig
     */
    public void saveAccount(AccountEntity account) {
        // A null account is ignored.
        if (account == null) return;

        Map<String, AccountEntity> acts = getPublicUserConfig().getAccountMap();
        // A missing map is replaced by an insertion-ordered LinkedHashMap, where the last entry is
        // the newest.
        if (acts == null) {
            acts = new LinkedHashMap<>();
        }

        String newUid = account.getUid();
        // 已存在的移到末尾（最新）
        synchronized (lock) {
            // In an insertion-ordered map, removing before putting moves an existing uid to the
            // end; put alone would keep its old position.
            acts.remove(newUid);
            acts.put(newUid, account);

            // 最多保留 上限 条（移除最旧的）
            this.trimAccounts(newUid, acts);
        }

        // Assigned back so a newly created map is attached; publicUserConfig is read directly, and
        // getPublicUserConfig has just ensured it is not null.
        publicUserConfig.setAccountMap(acts);
        savePublicUserConfig();
    }

    /**
     * Keeps at most the configured limit of accounts. After reversing, index 0 is the newest, so
     * indexes from accountLimit upward hold the oldest and are removed, skipping newUid. Example:
     * limit 2 with order A,B,C (C newest) reverses to C,B,A and removes A. Removed accounts with a
     * stored token are logged out on the server.
     */
    private void trimAccounts(String newUid, Map<String, AccountEntity> acts) {
        int accountLimit = AppConfigs.getCommonConfig().getMaxAccountLimit();
        if (acts.size() > accountLimit) {
            List<String> keys = new ArrayList<>(acts.keySet());
            // reverse 后，尾部为最旧
            Collections.reverse(keys);
            for (int i = keys.size() - 1; i >= accountLimit; i--) {
                String oldUid = keys.get(i);
                if (!newUid.equals(oldUid)) {
                    acts.remove(oldUid);
                    UserConfigEntity cached = readUserConfigFor(oldUid);
                    if (cached != null && !TextUtils.isEmpty(cached.getToken())) {
                        logOutRemote(cached.getToken());
                    }
                }
            }
        }
    }

    public UserConfigEntity getUserConfig() {
        return userConfig;
    }

    /**
     * Loads lazily on first access and always returns non-null; an empty config created here stays
     * in memory only and is not saved.
     */
    public PublicUserConfigEntity getPublicUserConfig() {
        if (publicUserConfig == null) {
            loadPublicUserConfig();
        }
        if (publicUserConfig == null) {
            publicUserConfig = new PublicUserConfigEntity();
        }
        return publicUserConfig;
    }

    // ===== 账号相关（多账号隔离） =====
    public UserConfigEntity readUserConfigFor(String uid) {
        // Reads the encrypted config from the files directory for uid; returns null when the file
        // is empty or the JSON does not parse.
        String json = this.readUserFile(uid, "userConfig.json", true);
        if (!TextUtils.isEmpty(json)) {
            try {
                return new Gson().fromJson(json, UserConfigEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
