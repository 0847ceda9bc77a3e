/*
 * Saves and restores each account's editable home module order as JSON in the key-value cache,
 * under a key that contains the account id. saveLayout writes one id and size name per module, in
 * list order. loadLayout parses that list back and keeps only entries the registry knows that are
 * still in the editable region, correcting sizes the module does not support. If the key is
 * missing, the text is empty or parsing throws, it returns the registry's pinned modules instead.
 */
package app.home.store

import app.home.HomeModuleRegistry
import app.storage.KeyValueStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlatix.app.home.editable.model.CardSize
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeModuleSaveModel
import com.ixlatix.app.home.editable.model.Region
import com.ixlatix.app.utils.CacheManager

object HomeLayoutStore : HomeLayoutRepository {
    private val gson = Gson()

    private val store: KeyValueStore
        get() = CacheManager.getKeyValueCache()

    private fun layoutKey(accountId: String): String = "home_editable_order_v1_$accountId"

    override fun loadLayout(accountId: String): List<HomeModule> {
        val key = layoutKey(accountId)
        // An account that never saved a layout gets the pinned defaults.
        if (!store.contains(key)) {
            return HomeModuleRegistry.getPinnedModules()
        }
        val json = store.getString(key)
        if (json.isNullOrEmpty()) {
            return HomeModuleRegistry.getPinnedModules()
        }
        return try {
            // The TypeToken keeps the generic element type so Gson builds HomeModuleSaveModel
            // entries instead of untyped maps.
            val type = object : TypeToken<List<HomeModuleSaveModel?>?>() {
            }.type
            val saved = gson.fromJson<List<HomeModuleSaveModel>>(json, type)

            val result = mutableListOf<HomeModule>()
            for (item in saved) {
                // Ids the registry no longer knows are skipped. A null entry throws at the
                // non-null assertion, and the catch below then replaces the whole layout with the
                // pinned modules.
                val meta = HomeModuleRegistry.findModuleById(item!!.id)
                    ?: continue
                // Modules the registry now places outside the editable region are dropped, even if
                // they were saved earlier.
                if (meta.region != Region.EDITABLE) {
                    continue
                }
                // An unreadable size, or one that is not in the module's supported sizes, falls
                // back to the module's default size.
                var size = CardSize.fromId(item.size)
                if (size == null || !meta.supportSize.contains(size)) {
                    size = meta.defaultSize
                }
                // Each module is rebuilt from current registry metadata, so only the saved order
                // and size come from storage.
                result.add(
                    HomeModule(
                        meta.id.name,
                        Region.EDITABLE,
                        size,
                        meta.fullWidthWhenSmall,
                        null,
                        meta.isSingleSize,
                    ),
                )
            }
            // If every saved entry is filtered out, the result is an empty list rather than the
            // pinned fallback.
            result
        } catch (e: Exception) {
            e.printStackTrace()
            // 解析异常退回固定 编辑的模块
            HomeModuleRegistry.getPinnedModules()
        }
    }

    fun saveLayout(accountId: String, itemsEditable: List<HomeModule>) {
        val payload = itemsEditable.map { HomeModuleSaveModel(it.id, it.size.name) }
        store.putString(layoutKey(accountId), gson.toJson(payload))
    }
}
