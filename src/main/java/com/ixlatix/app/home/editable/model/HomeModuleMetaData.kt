package com.ixlatix.app.home.editable.model

/**
 * Layout settings per module; quickMenuActions defaults to HomeQuickMenuAction.resizable.
 */
data class HomeModuleMetaData(
    val id: HomeModuleId,
    val region: Region,
    val supportSize: List<CardSize>,
    val defaultSize: CardSize,
    val fullWidthWhenSmall: Boolean = false,
    val isSingleSize: Boolean,
    val quickMenuActions: List<HomeQuickMenuAction> = HomeQuickMenuAction.resizable,
)
