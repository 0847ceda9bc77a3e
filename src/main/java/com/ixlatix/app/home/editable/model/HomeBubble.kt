package com.ixlatix.app.home.editable.model

/** 提示气泡变体：无 / A / B。一个模块同时只能带一个气泡。 */
enum class HomeBubble {
    /** 不带任何气泡。 */
    NONE,
    /**
     * These names go into HomeModule.itemId, so renaming one changes every affected itemId.
     */
    A,
    B,
}
