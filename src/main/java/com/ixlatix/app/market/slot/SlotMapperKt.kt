/*
 * Converts repository slot DTOs into trimmed UI models, dropping entries with no displayable
 * content.
 */
package com.ixlatix.app.market.slot

import com.ixlatix.mvvm.net.response.QuotesSlotDto

/**
 * Entries without an entry key are dropped; for duplicate keys, associateBy keeps the last one.
 */
internal fun List<QuotesSlotDto>.toSlotMap(): Map<String, QuotesSlotUi> {
    return mapNotNull(QuotesSlotDto::toUi)
        .filter { it.entryKey != null }
        .associateBy { it.entryKey!! }
}

internal fun QuotesSlotDto.toUi(): QuotesSlotUi? {
    val normalizedContent = content?.trim().orEmpty()
    // Content that is null or only whitespace yields no slot at all.
    if (normalizedContent.isEmpty()) return null
    return QuotesSlotUi(
        activityId = activityId?.trim()?.takeIf(String::isNotEmpty),
        configVersion = configVersion?.trim().orEmpty(),
        iconUrl = iconUrl?.trim()?.takeIf(String::isNotEmpty),
        content = normalizedContent,
        jumpUrl = jumpUrl?.trim()?.takeIf(String::isNotEmpty),
        entryKey = entryKey?.trim()?.takeIf(String::isNotEmpty),
    )
}
