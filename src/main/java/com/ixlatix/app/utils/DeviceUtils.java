/*
 * Static helpers that read device and app facts from Build constants, system services, system
 * properties, the package manager and shell commands. Root detection chains a build-tag check, a
 * scan of fixed su paths and a run of which, stopping at the first hit. Emulator detection
 * inspects Build fields once and keeps the answer in emulatorCache, the class's only mutable
 * state. OS name and version both go through getHarmonyVersion, which tries reflection on a vendor
 * class and a system property before falling back to execCommand. Methods that need a Context take
 * it as a parameter, while the rest reach the app through AppSession or MyApplication.
 */
package com.ixlatix.app.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.util.PreferenceStore;

import com.ixlatix.app.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class DeviceUtils {
    // Cache for emulator check — null means "not checked yet".
    private static Boolean emulatorCache = null;

    /**
     * True only when a push language tag was saved and it equals the current standard name once
     * dashes become underscores.
     */
    public static boolean isLanguageMatched() {
        // Get the saved push language tag.
        String savedTag = PreferenceStore.getString(AppSession.getAppContext(), "sf_jpush_language_tag");
        // A missing or empty saved tag counts as a mismatch, so no comparison is made.
        if (TextUtils.isEmpty(savedTag)) {
            return false;
        }
        String currentName = CacheUtils.getCurrentStandardName();
        // Replace dash with underscore before comparing.
        if (currentName.contains("-")) {
            // The saved tag is compared in underscore form, so for example "zh-CN" becomes "zh_CN"
            // before the equals check.
            currentName = currentName.replace('-', '_');
        }
        return savedTag.equals(currentName);
    }

    /**
     * Check if device is running a build signed with test keys.
     */
    private static boolean isTestBuild() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    /**
     * Check if superuser binaries exist on the filesystem.
     */
    private static boolean hasSuBinary() {
        String[] suPaths = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        };
        // Returns at the first path that exists, so later paths are only probed when earlier ones
        // are absent.
        for (String path : suPaths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Try to run 'which su' — if it prints anything, superuser is available.
     */
    private static boolean hasWhichSu() {
        Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec(
                    new String[]{"/system/xbin/which", "su"});
            reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            // Any output line at all counts as success, because the line's content is never
            // inspected.
            if (reader.readLine() != null) {
                process.destroy();
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }
            process.destroy();
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        } catch (IOException e) {
            // An IOException, for example when the which binary cannot be started, drops through
            // to the false return below.
            e.printStackTrace();
        } finally {
            // The finally block runs on every path, including after the early returns above, so
            // destroy and close can run a second time.
            if (process != null) {
                process.destroy();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Initialize device-level helpers.
     */
    public static void initDeviceHelper() {
        // The only device-level setup here is clearing the clipboard through the application
        // context.
        ClipboardUtils.clearClipboard(AppSession.getAppContext());
    }

    /**
     * Execute an external command and return its stdout as a string.
     */
    public static String execCommand(String command) {
        BufferedReader reader = null;
        InputStreamReader isr = null;
        Process process = null;
        try {
            // Runtime.exec(String) splits the command on whitespace, so "getprop some.key" runs
            // getprop with one argument.
            process = Runtime.getRuntime().exec(command);
            isr = new InputStreamReader(process.getInputStream());
            reader = new BufferedReader(isr);

            StringBuilder output = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are appended with no separator, so output "a\nb" is returned as "ab".
                output.append(line);
            }
            // Only standard output is read, and the error stream is closed unread in the finally
            // block.
            return output.toString();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }
            }
            if (process != null) {
                try {
                    process.getErrorStream().close();
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }
                process.destroy();
            }
        }
        // Null is returned only when starting or reading the process threw.
        return null;
    }

    /**
     * Get the app's first install time and last update time.
     * @return long[2]: [installTime, lastUpdateTime]
     */
    public static long[] getAppInstallTimes() {
        try {
            Context ctx = MyApplication.getApp();
            PackageInfo pkgInfo = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            return new long[]{pkgInfo.firstInstallTime, pkgInfo.lastUpdateTime};
        } catch (PackageManager.NameNotFoundException e) {
            // The value -1 in both slots marks that the package info could not be found.
            return new long[]{-1, -1};
        }
    }

    public static String getBrandUpper() {
        try {
            String brand = Build.BRAND;
            // A null brand gives "UNKNOWN", otherwise the brand is trimmed and upper-cased, for
            // example " Pixel " gives "PIXEL".
            return brand != null ? brand.trim().toUpperCase() : "UNKNOWN";
        } catch (Exception e) {
            e.printStackTrace();
            return "UNKNOWN";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getHarmonyVersion() {
        String version = null;
        if (isHarmonyOs()) {
            // An empty default lets TextUtils.isEmpty trigger the shell fallback whenever the
            // property is blank or unreadable.
            version = getSystemProperty("hw_sc.build.platform.version", "");
            if (TextUtils.isEmpty(version)) {
                version = execCommand("getprop hw_sc.build.platform.version");
            }
        }
        // The result is null when the device is not HarmonyOS, and it may also be null or empty
        // when both lookups fail.
        return version;
    }

    public static String getDeviceModel() {
        String model = Build.MODEL;
        return TextUtils.isEmpty(model) ? "UNKNOWN" : model.trim();
    }

    private static String getAndroidRelease() {
        String release = Build.VERSION.RELEASE;
        return release != null ? release : "UNKNOWN";
    }

    /**
     * Each call repeats the HarmonyOS detection, including the possible shell command.
     */
    public static String getOsName() {
        String harmonyVersion = getHarmonyVersion();
        if (!TextUtils.isEmpty(harmonyVersion)) {
            return "HarmonyOs";
        }
        return "Android";
    }

    /**
     * The HarmonyOS platform version takes priority over the Android release string whenever it is
     * non-empty.
     */
    public static String getOsVersion() {
        String harmonyVersion = getHarmonyVersion();
        if (!TextUtils.isEmpty(harmonyVersion)) {
            return harmonyVersion;
        }
        return getAndroidRelease();
    }

    public static String getCurrentProcessName(Context context) {
        int myPid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // With no list from the ActivityManager there is nothing to match, so the name is unknown.
        if (processes == null) {
            return null;
        }

        // Scans for the entry whose pid equals this process's pid, returning null if none matches.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == myPid) {
                return process.processName;
            }
        }
        return null;
    }

    private static String getSystemProperty(String key, String defaultValue) {
        String result = defaultValue;
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getDeclaredMethod("get", String.class);
            // The method is static, so the receiver passed to invoke is ignored.
            result = (String) get.invoke(clazz, key);
            // An empty or null property value falls back to defaultValue, as does any reflection
            // failure below.
            if (TextUtils.isEmpty(result)) {
                return defaultValue;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return defaultValue;
        }
        return result;
    }

    /**
     * Get SIM operator (MCC+MNC). Returns empty string if unavailable.
     */
    public static String getSimOperator(Context context) {
        // A missing TelephonyManager gives an empty string.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        // Otherwise the value is returned exactly as the TelephonyManager reports it.
        return tm.getSimOperator();
    }

    /**
     * Get device model name.
     */
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Get the HTTP User-Agent string from system properties.
     * Falls back to "Android-Client" if system property is not available.
     * Strips invalid control characters.
     */
    public static String getUserAgent() {
        // System.getProperty may return null, and both null and empty lead to the fallback below.
        String ua = "";
        try {
            ua = System.getProperty("http.agent");
        } catch (Exception ignored) {
            // Ignored
        }

        String fix = "Android-Client";
        if (TextUtils.isEmpty(ua)) {
            return fix;
        }
        // Removes Unicode control, format, private-use and unassigned characters in one regex
        // pass.
        ua = ua.replaceAll(
                "[\\p{Cc}\\p{Cf}\\p{Co}\\p{Cn}]", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = ua.length(); i < len; i++) {
            char c = ua.charAt(i);
            // Then keeps only printable ASCII from 0x20 to 0x7E, so an agent made only of
            // non-ASCII characters yields an empty string rather than the fallback.
            if (c > 0x1f && c < 0x7f) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Get a stable device UUID based on hardware identifiers.
     */
    public static String getDeviceUuid(Context context) {
        // A blank ANDROID_ID is normalised to "" so the hashCode call below does not fail on null.
        String androidId = Settings.System.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtil.isBlank(androidId)) {
            androidId = "";
        }
        String serial = Build.SERIAL;
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String model = Build.MODEL;

        // The most significant half of the UUID comes from the ANDROID_ID hash, and the least
        // significant half from the build fields.
        long idHash = androidId.hashCode();
        // The shift is done on int values
        long infoHash = (serial.hashCode() << 32)
                | (manufacturer + brand + model).hashCode();
        // UUID.toString gives the standard 36-character hyphenated form.
        return new UUID(idHash, infoHash).toString();
    }

    /**
     * Check if network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network reports as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Root detection: test-keys build, su binaries, or 'which su'.
     */
    public static boolean isRooted() {
        // Checks stop at the first positive result, so the process in hasWhichSu starts only when
        // the first two checks find nothing.
        if (isTestBuild()) return true;
        if (hasSuBinary()) return true;
        return hasWhichSu();
    }

    /**
     * Check if running on Huawei HarmonyOS.
     */
    private static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is called reflectively as a static method, and any failure, such as the
            // class being absent, ends in false.
            Object osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            if (osBrand == null) {
                return false;
            }
            // Matches "harmony" case-insensitively, so "Harmony" and "HARMONY" both count.
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * Check if running on an emulator.
     */
    public static boolean isEmulator() {
        // The first call computes and stores the answer, and every later call returns the stored
        // value without reading Build again.
        if (emulatorCache == null) {
            String fingerprint = Build.FINGERPRINT;
            // Emulator is assumed until every check below passes.
            boolean result = true;
            // Fingerprint starting with these values indicates emulator
            if (!fingerprint.startsWith("generic")
                    && !fingerprint.startsWith("unknown")) {
                String model = Build.MODEL;
                // A brand and device that both start with "generic" count as an emulator, while
                // only one of them doing so does not.
                if (!model.contains("google_sdk")
                        && !model.contains("Emulator")
                        && !model.contains("Android SDK built for x86")
                        && !Build.MANUFACTURER.contains("Genymotion")
                        && (!Build.BRAND.startsWith("generic")
                                || !Build.DEVICE.startsWith("generic"))
                        && !"google_sdk".equals(Build.PRODUCT)) {
                    result = false;
                }
            }
            emulatorCache = result;
        }
        return emulatorCache;
    }

    public static boolean isActivityTopmost(Class cls, Context context) {
        // Requires getRunningTasks(1) to return at least one task, because get(0) on an empty list
        // throws IndexOutOfBoundsException.
        ActivityManager.RunningTaskInfo topInfo = ((ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0);
        // Compares the top activity's fully qualified class name with cls.getName().
        return topInfo.topActivity.getClassName().equals(cls.getName());
    }
}
