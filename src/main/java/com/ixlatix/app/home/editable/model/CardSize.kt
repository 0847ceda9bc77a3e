package com.ixlatix.app.home.editable.model

import androidx.annotation.Keep
import app.home2.CardSizeParser

/**
 * 卡片尺寸档位。
 *
 * 语义：
 *   - [SMALL]：小卡，占 1/2 宽
 *   - [LARGE]：大卡，占满整行
 */
@Keep
enum class CardSize(val span: Int) {
    /**
     * span is a column count out of two; HomeModule.span reads it.
     */
    LARGE(2),   // 大卡：占满整行
    SMALL(1),   // 小卡：占 1/2 宽
    ;

    companion object {
        /**
         * 解析字符串为 [CardSize]；无法识别时返回 `null`。
         */
        fun fromId(id: String?): CardSize? = CardSizeParser.parse(id)
    }
}
