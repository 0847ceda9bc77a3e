/*
 * Builds the ordered home module list from a HomeReloadState, and the order of add calls is the
 * display order. Logged-out users get a fixed set of top modules and optional announcements.
 * Logged-in users get fixed top modules, then their editable layout from the repository, filtered
 * by the proxy board flag, then the add tile and optional announcements at the bottom. A module
 * the registry lacks, or cannot convert, is skipped without error.
 */
package app.home.store

import app.home.HomeModuleRegistry
import app.home2.HomeReloadState
import app.home2.toHomeModule
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeModuleId
import com.ixlatix.app.home.editable.model.Region

class HomeModuleListBuilder(
    private val layoutRepository: HomeLayoutRepository,
) {

    /**
     * Returns null when the registry has no entry for the id or conversion yields null. Otherwise
     * the region is replaced with the one the caller asked for.
     */
    private fun HomeModuleRegistry.buildModule(id: HomeModuleId, region: Region,): HomeModule? {
        val moduleInfo = getModule(id) ?: return null
        return moduleInfo.toHomeModule()?.copy(region = region)
    }

    private fun isModuleVisible(mod: HomeModule, showProxyBoard: Boolean): Boolean {
        // Only the module with id "PROXY_BOARD" depends on the flag, and every other module
        // passes.
        if (mod.id == "PROXY_BOARD") return showProxyBoard
        return true
    }

    fun buildModules(state: HomeReloadState): List<HomeModule> {
        return ArrayList<HomeModule>().apply {
            // The logged-out branch never adds assets, editable modules or the add tile, and
            // always adds rewards, features and ranking.
            if (!state.isLogin) {
                HomeModuleRegistry.buildModule(HomeModuleId.HOME_REWARDS, Region.FIXED_TOP)?.let { add(it) }
                HomeModuleRegistry.buildModule(HomeModuleId.HOME_FEATURES, Region.FIXED_TOP)?.let { add(it) }
                if (state.homeMarketTrendsEnable) {
                    HomeModuleRegistry.buildModule(HomeModuleId.MARKET_TRENDS, Region.FIXED_TOP)?.let { add(it) }
                }
                // 如果有 banner
                if (state.showBanner) {
                    HomeModuleRegistry.buildModule(HomeModuleId.HOME_BANNER, Region.FIXED_TOP)?.let { add(it) }
                }
                HomeModuleRegistry.buildModule(HomeModuleId.RANKING, Region.FIXED_TOP)?.let { add(it) }

                // 公告
                if (state.showAnnouncements) {
                    HomeModuleRegistry.buildModule(HomeModuleId.ANNOUNCEMENT, Region.FIXED_BOTTOM)?.let { add(it) }
                }
                // This leaves only the apply block, so the logged-out list is returned with
                // nothing from the logged-in path added.
                return@apply
            }

            // 登录后
            if (state.showReward) {
                // When logged in, rewards depend on showReward, whereas the logged-out branch
                // always adds them.
                HomeModuleRegistry.buildModule(HomeModuleId.HOME_REWARDS, Region.FIXED_TOP)?.let { add(it) }
            }
            if (state.showAssets) {
                HomeModuleRegistry.buildModule(HomeModuleId.HOME_ASSETS, Region.FIXED_TOP)?.let { add(it) }
            }
            // Features are added in both branches regardless of any flag.
            HomeModuleRegistry.buildModule(HomeModuleId.HOME_FEATURES, Region.FIXED_TOP)?.let { add(it) }
            if (state.homeMarketTrendsEnable) {
                HomeModuleRegistry.buildModule(HomeModuleId.MARKET_TRENDS, Region.FIXED_TOP)?.let { add(it) }
            }
            if (state.showBanner) {
                HomeModuleRegistry.buildModule(HomeModuleId.HOME_BANNER, Region.FIXED_TOP)?.let { add(it) }
            }

            // 用户编辑的模块，按 showProxyBoard 过滤
            layoutRepository.loadLayout(state.accountId)
                .filter { mod -> isModuleVisible(mod, state.showProxyBoard) }
                .let { addAll(it) }

            // 加号
            HomeModuleRegistry.buildModule(HomeModuleId.ADD_TILE, Region.FIXED_BOTTOM)?.let { add(it) }
            // 公告
            if (state.showAnnouncements) {
                // Announcements come last, after the editable modules and the add tile.
                HomeModuleRegistry.buildModule(HomeModuleId.ANNOUNCEMENT, Region.FIXED_BOTTOM)?.let { add(it) }
            }
        }
    }
}
