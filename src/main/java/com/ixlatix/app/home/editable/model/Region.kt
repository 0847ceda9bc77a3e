/*
 * Regions a module can sit in; only EDITABLE counts as editable.
 */
package com.ixlatix.app.home.editable.model

enum class Region {
    /** 顶部固定区域，不可编辑。 */
    FIXED_TOP,
    /** 可编辑区域。 */
    EDITABLE,
    /** 底部固定区域，不可编辑。 */
    FIXED_BOTTOM,
}
