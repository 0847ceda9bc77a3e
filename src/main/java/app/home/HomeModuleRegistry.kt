/*
 * Holds the fixed metadata for each home module, keyed by HomeModuleId, and answers lookups from
 * it. The map is built once from a list of five FIXED_TOP modules made by createFixedTopModule,
 * four EDITABLE modules and two FIXED_BOTTOM modules. associateBy keeps the list order, so
 * filterEditableModules returns matches in declaration order. For example, it returns PROXY_BOARD,
 * FEAR_GREED, HOT_SECTOR, RANKING when the predicate accepts all of them. The fixed modules and
 * PROXY_BOARD support LARGE only, while FEAR_GREED, HOT_SECTOR and RANKING also allow SMALL; all
 * of them default to LARGE. Only PROXY_BOARD passes quick menu actions here. findModuleById
 * returns null both when fromId gives null for the string and when the id has no entry. Lookups
 * only read the map, and modules are converted with toHomeModule at call time.
 */
package app.home

import app.home2.toHomeModule
import com.ixlatix.app.home.editable.model.CardSize
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeModuleId
import com.ixlatix.app.home.editable.model.HomeModuleMetaData
import com.ixlatix.app.home.editable.model.HomeQuickMenuAction
import com.ixlatix.app.home.editable.model.Region

/**
 * 首页模块注册表。
 *
 * 所有首页模块的静态元数据均在此声明。
 * 添加新模块：在 [modulesById] 中追加对应的 [HomeModuleMetaData] 条目即可。
 */
object HomeModuleRegistry {
    // ── 元数据映射表 ─────────────────────────────────────────────────────────

    private val modulesById: Map<HomeModuleId, HomeModuleMetaData> = listOf(
        createFixedTopModule(HomeModuleId.HOME_REWARDS),
        createFixedTopModule(HomeModuleId.HOME_ASSETS),
        createFixedTopModule(HomeModuleId.HOME_FEATURES),
        createFixedTopModule(HomeModuleId.MARKET_TRENDS),
        createFixedTopModule(HomeModuleId.HOME_BANNER),
        HomeModuleMetaData(
            id = HomeModuleId.PROXY_BOARD,
            region = Region.EDITABLE,
            supportSize = listOf(CardSize.LARGE),
            defaultSize = CardSize.LARGE,
            isSingleSize = true,
            quickMenuActions = listOf(
                HomeQuickMenuAction.EDIT_HOME,
                HomeQuickMenuAction.EDIT_LIST,
                HomeQuickMenuAction.REMOVE,
            ),
        ),
        HomeModuleMetaData(
            id = HomeModuleId.FEAR_GREED,
            region = Region.EDITABLE,
            supportSize = listOf(CardSize.LARGE, CardSize.SMALL),
            defaultSize = CardSize.LARGE,
            isSingleSize = false,
        ),
        HomeModuleMetaData(
            id = HomeModuleId.HOT_SECTOR,
            region = Region.EDITABLE,
            supportSize = listOf(CardSize.LARGE, CardSize.SMALL),
            defaultSize = CardSize.LARGE,
            isSingleSize = false,
        ),
        HomeModuleMetaData(
            id = HomeModuleId.RANKING,
            region = Region.EDITABLE,
            supportSize = listOf(CardSize.LARGE, CardSize.SMALL),
            defaultSize = CardSize.LARGE,
            isSingleSize = false,
        ),
        HomeModuleMetaData(
            id = HomeModuleId.ADD_TILE,
            region = Region.FIXED_BOTTOM,
            supportSize = listOf(CardSize.LARGE),
            defaultSize = CardSize.LARGE,
            isSingleSize = true,
        ),
        HomeModuleMetaData(
            id = HomeModuleId.ANNOUNCEMENT,
            region = Region.FIXED_BOTTOM,
            supportSize = listOf(CardSize.LARGE),
            defaultSize = CardSize.LARGE,
            isSingleSize = true,
        ),
    ).associateBy { it.id }

    /** 加载状态标志，仅由 [isLoaded] 读取。 */
    private var loaded = false

    // ── 工厂方法 ─────────────────────────────────────────────────────────────

    private fun createFixedTopModule(id: HomeModuleId) = HomeModuleMetaData(
        id = id,
        region = Region.FIXED_TOP,
        supportSize = listOf(CardSize.LARGE),
        defaultSize = CardSize.LARGE,
        isSingleSize = true,
    )

    // ── 模块查询 ─────────────────────────────────────────────────────────────

    /** 根据 [moduleId] 返回对应的 [HomeModuleMetaData]，未注册时返回 null。 */
    fun getModule(moduleId: HomeModuleId): HomeModuleMetaData? = modulesById[moduleId]

    /**
     * 按 [moduleId] 字符串查找，内部转换为 [HomeModuleId] 再查表。
     *
     * @return 找到时返回对应 [HomeModuleMetaData]；未找到时返回 null。
     */
    fun findModuleById(moduleId: String): HomeModuleMetaData? =
        HomeModuleId.fromId(moduleId)?.let { modulesById[it] }

    /** 返回 [loaded] 标志。 */
    fun isLoaded(): Boolean = loaded

    /**
     * 过滤可编辑区模块。
     *
     * @param predicate 额外过滤条件。
     */
    fun filterEditableModules(predicate: (HomeModuleMetaData) -> Boolean): List<HomeModule> =
        modulesById.values
            .filter { it.region == Region.EDITABLE && predicate(it) }
            .map { it.toHomeModule() }

    /** 返回 PROXY_BOARD 与 RANKING 两个模块。 */
    fun getPinnedModules(): List<HomeModule> {
        // Both ids are registered as EDITABLE entries above, so the non-null assertions hold only
        // while those entries stay; removing either makes this call throw. The result is always
        // PROXY_BOARD first, then RANKING, regardless of any predicate.
        return listOf(
            modulesById[HomeModuleId.PROXY_BOARD]!!.toHomeModule(),
            modulesById[HomeModuleId.RANKING]!!.toHomeModule(),
        )
    }
}
