/*
 * Holds the relative request paths for the member favourites endpoints under
 * /ucenter/api/member_favorite/. They cover single and batch add and delete, group add, rename,
 * delete and ordering, and fetching and updating the list.
 */
package com.ixlatix.mvp.model.api.paths

/**
 * 期权模块 API 路径常量池（仅含 ucenter_api_member_favorite* 自选相关 path）。
 */
object OptionApiString {

    // ucenter_api_member_favorite ## 自选
    const val UCENTER_API_MEMBER_FAVORITE_ADD = "/ucenter/api/member_favorite/add" // 添加交易对到自选列表中
    const val UCENTER_API_MEMBER_FAVORITE_ADD_GROUP = "/ucenter/api/member_favorite/add_group" // 添加分组名称
    /**
     * Single and batch variants differ only by the _list suffix: add and add_list, delete and
     * delete_list.
     */
    const val UCENTER_API_MEMBER_FAVORITE_ADD_LIST = "/ucenter/api/member_favorite/add_list" // 批量添加交易对到自选列表中
    const val UCENTER_API_MEMBER_FAVORITE_DELETE = "/ucenter/api/member_favorite/delete" // 从自选列表中删除交易对
    const val UCENTER_API_MEMBER_FAVORITE_DELETE_GROUP = "/ucenter/api/member_favorite/delete_group" // 删除分组
    const val UCENTER_API_MEMBER_FAVORITE_DELETE_LIST = "/ucenter/api/member_favorite/delete_list" // 批量删除自选交易对
    /**
     * The list fetch and list update paths end in _v2, while the other favourites paths carry no
     * version suffix.
     */
    const val UCENTER_API_MEMBER_FAVORITE_MULTIPLE_LIST = "/ucenter/api/member_favorite/multiple_list_v2" // 获取用户合约自选列表（所有）
    const val UCENTER_API_MEMBER_FAVORITE_RENAME_GROUP = "/ucenter/api/member_favorite/rename_group" // 修改自选分组名称
    const val UCENTER_API_MEMBER_FAVORITE_UPDATE_ALL_GROUP = "/ucenter/api/member_favorite/update_all_group" // 排序自选分组
    const val UCENTER_API_MEMBER_FAVORITE_UPDATE_LIST = "/ucenter/api/member_favorite/update_list_v2" // 更新自选排序
}
