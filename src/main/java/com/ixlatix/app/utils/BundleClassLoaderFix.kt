package com.ixlatix.app.utils

import android.content.Context
import android.os.Bundle
import com.ixlatix.app.InitActivity
import app.log.AppLog as TagLogger

/**
 * Bundle ClassLoader 修复工具类
 *
 * 当 Bundle 的 ClassLoader 无法加载 Fragment 状态类时，
 * 将其替换为上下文所属类的 ClassLoader。
 */
object BundleClassLoaderFix {

    /**
     * 检查是否应该修复 Bundle ClassLoader
     * InitActivity 不修复，其余由通用配置开关决定
     *
     * @param context 上下文
     * @return 如果应该修复返回true，否则返回false
     */
    private fun shouldFix(context: Context): Boolean {
        // InitActivity is never fixed; for every other context the common config switch decides.
        return if (context is InitActivity) {
            false
        } else AppConfigs.getCommonConfig().isFixBundleEnable
    }

    /**
     * 修复 Bundle 及其 SavedStateRegistry 中嵌套 Bundle 的 ClassLoader
     *
     * @param context 上下文，用于获取替换用的 ClassLoader
     * @param bundle 需要修复的 Bundle 对象，可为 null
     */
    private fun fixBundle(context: Context, bundle: Bundle?) {
        // A null bundle or a disabled switch skips both the top-level bundle and the nested ones.
        if (bundle == null || !shouldFix(context)) {
            TagLogger.withTag("BundleClassLoaderFixUtil").info("bundle.classLoader skip fix.")
        } else {
            // 修复当前 Bundle 的 ClassLoader
            if (!isClassLoaderCorrect(bundle.classLoader)) {
                // The loader is replaced with the one that loaded the context's class, which is
                // expected to see the fragment classes.
                bundle.classLoader = context.javaClass.classLoader
                TagLogger.withTag("BundleClassLoaderFixUtil").info("bundle.classLoader replace success!1")
            } else {
                TagLogger.withTag("BundleClassLoaderFixUtil").info("bundle.classLoader is correct ClassLoader ,skip fix.")
            }
            // 修复嵌套 Bundle 的 ClassLoader
            val nestedBundle: Bundle? = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            if (nestedBundle != null) {
                val keys: Set<String>? = nestedBundle.keySet()
                if (keys != null) {
                    for (key in keys) {
                        val value: Any? = nestedBundle[key]
                        if (value is Bundle) {
                            if (!isClassLoaderCorrect(value.classLoader)) {
                                value.classLoader = context.javaClass.classLoader
                                TagLogger.withTag("BundleClassLoaderFixUtil").info("bundle.classLoader replace success!2")
                            } else {
                                TagLogger.withTag("BundleClassLoaderFixUtil").info("bundle.classLoader is correct ClassLoader ,skip fix.2")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 修复指定 Bundle 的 ClassLoader
     *
     * @param context 上下文
     * @param bundle 需要修复的 Bundle 对象，可为 null
     */
    @JvmStatic
    fun fix(context: Context, bundle: Bundle?) {
        // Throwable is caught so a failed fix never crashes the caller's restore path.
        try {
            this.fixBundle(context, bundle)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    /**
     * 验证 ClassLoader 是否能够加载 androidx.fragment.app.FragmentManagerState
     *
     * @param classLoader 要验证的 ClassLoader
     * @return 如果 ClassLoader 正确返回 true，否则返回 false
     */
    private fun isClassLoaderCorrect(classLoader: ClassLoader): Boolean {
        return try {
            // This is a probe: any failure, including ClassNotFoundException, counts as an
            // incorrect loader. loadClass does not initialise the class.
            classLoader.loadClass("androidx.fragment.app.FragmentManagerState")
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }
}
