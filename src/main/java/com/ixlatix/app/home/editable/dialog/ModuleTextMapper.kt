/*
 * Maps a home module id string to its localized title and description. Each function matches the
 * id exactly against four literals and looks up a string resource key for that id.
 */
package com.ixlatix.app.home.editable.dialog

import com.ixlatix.app.utils.ResourceStrings
/**
 * 模块 id → 展示 title / desc 的映射。
 * 未知 id 的 title 原样返回 id，desc 返回空串。
 */
object ModuleTextMapper {
    /**
     * Matching is case-sensitive, so "ranking" or an id such as "HOME_BANNER" falls to the else
     * branch.
     */
    fun getTitle(id: String): String = when (id) {
        "RANKING"    -> ResourceStrings.getString("ob_home_module_edit_token_list_title")
        "FEAR_GREED" -> ResourceStrings.getString("ob_market_fear_greed_title")
        "HOT_SECTOR" -> ResourceStrings.getString("ob_home_module_edit_popular_sectors_title")
        "PROXY_BOARD" -> ResourceStrings.getString("ob_agent_dashboard")
        else -> id
    }

    /**
     * Only the four ids that have titles also have descriptions, so callers can show a title with
     * an empty description.
     */
    fun getDescription(id: String): String = when (id) {
        "RANKING"    -> ResourceStrings.getString("ob_home_module_edit_token_list_desc")
        "FEAR_GREED" -> ResourceStrings.getString("ob_home_module_edit_fear_greed_desc")
        "HOT_SECTOR" -> ResourceStrings.getString("ob_home_module_edit_popular_sectors_desc")
        "PROXY_BOARD" -> ResourceStrings.getString("ob_agent_metrics_tip")
        else -> ""
    }
}
