/*
 * Holds soft-referenced ViewBinding objects keyed by class name in eight public maps, and View
 * objects keyed by an integer in five more. All of them are shared and unsynchronized, and this
 * object has no method that adds entries. takeBinding removes and returns at most one binding per
 * lookup, searching the maps in a fixed order. clearCaches empties all thirteen maps.
 */
package com.ixlatix.app.utils

import android.view.View
import androidx.annotation.UiThread
import androidx.viewbinding.ViewBinding
import java.lang.ref.SoftReference
import java.util.HashMap

/**
 * ViewBinding 与 View 的 SoftReference 缓存（分圈层）。
 *
 * <p>按类名取出已缓存的 ViewBinding。</p>
 */
object ViewBindingCache {

    /**
     * ViewBinding 分 8 层圈层缓存，取出时按 A → H 顺序查找。
     */
    @JvmStatic
    val defaultBindingCache = HashMap<String, SoftReference<ViewBinding>>()
    @JvmStatic
    val bindingCacheB = HashMap<String, SoftReference<ViewBinding>>(1)
    @JvmStatic
    val bindingCacheC = HashMap<String, SoftReference<ViewBinding>>(1)
    @JvmStatic
    val bindingCacheD = HashMap<String, SoftReference<ViewBinding>>(1)
    @JvmStatic
    val bindingCacheE = HashMap<String, SoftReference<ViewBinding>>(1)
    @JvmStatic
    val bindingCacheF = HashMap<String, SoftReference<ViewBinding>>(1)
    @JvmStatic
    val bindingCacheG = HashMap<String, SoftReference<ViewBinding>>(1)
    @JvmStatic
    val bindingCacheH = HashMap<String, SoftReference<ViewBinding>>(1)

    /**
     * View 分 5 层圈层缓存（A → E）。
     */
    @JvmStatic
    val defaultViewCache = HashMap<Int, SoftReference<View>>()
    @JvmStatic
    val viewCacheB = HashMap<Int, SoftReference<View>>(1)
    @JvmStatic
    val viewCacheC = HashMap<Int, SoftReference<View>>(1)
    @JvmStatic
    val viewCacheD = HashMap<Int, SoftReference<View>>(1)
    @JvmStatic
    val viewCacheE = HashMap<Int, SoftReference<View>>(1)

    /**
     * 按类名逐层从各圈层缓存中取出对应的 ViewBinding（A → H 优先级）。
     *
     * @param bindingClassName ViewBinding 子类名
     * @return 缓存中的 ViewBinding，取不到返回 {@code null}
     */
    @UiThread
    @JvmStatic
    fun takeBinding(bindingClassName: String): ViewBinding? {
        // remove is used rather than get, so a binding is handed out at most once. An entry whose
        // soft reference has been cleared is removed anyway, and the search moves on to the next
        // map. Example: if the default entry was collected, B has none and C holds a live binding,
        // the default and C entries are removed and C's binding is returned. Entries in D to H
        // under the same name stay.
        var binding = defaultBindingCache.remove(bindingClassName)?.get()
        if (binding == null) binding = bindingCacheB.remove(bindingClassName)?.get()
        if (binding == null) binding = bindingCacheC.remove(bindingClassName)?.get()
        if (binding == null) binding = bindingCacheD.remove(bindingClassName)?.get()
        if (binding == null) binding = bindingCacheE.remove(bindingClassName)?.get()
        if (binding == null) binding = bindingCacheF.remove(bindingClassName)?.get()
        if (binding == null) binding = bindingCacheG.remove(bindingClassName)?.get()
        if (binding == null) binding = bindingCacheH.remove(bindingClassName)?.get()
        return binding
    }

    /**
     * 清除所有圈层的 ViewBinding 和 View 缓存。
     */
    @JvmStatic
    fun clearCaches() {
        defaultBindingCache.clear()
        bindingCacheB.clear()
        bindingCacheC.clear()
        bindingCacheD.clear()
        bindingCacheE.clear()
        bindingCacheF.clear()
        bindingCacheG.clear()
        bindingCacheH.clear()

        // The View maps are cleared too, although takeBinding never reads them.
        defaultViewCache.clear()
        viewCacheB.clear()
        viewCacheC.clear()
        viewCacheD.clear()
        viewCacheE.clear()
    }
}
