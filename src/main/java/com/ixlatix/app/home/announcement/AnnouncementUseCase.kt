/*
 * Caches announcements in a state flow that starts as an empty list and is replaced whenever
 * syncAnnouncements emits the repository's result.
 */
package com.ixlatix.app.home.announcement

import com.ixlatix.mvp.model.entity.market.ComplexItemEntity
import com.ixlatix.mvvm.repo.AnnouncementRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 公告 UseCase：拉取公告列表并缓存到 StateFlow 中；不处理网络异常重试。
 */
class AnnouncementUseCase(
    private val repository: AnnouncementRepository
) {
    private val announcements = MutableStateFlow<List<ComplexItemEntity>>(emptyList())

    /**
     * Returns the mutable flow itself, so callers can write to it as well as collect it.
     */
    fun getAnnouncements(): MutableStateFlow<List<ComplexItemEntity>> = announcements

    /** 刷新公告列表；不处理失败提示。 */
    suspend fun syncAnnouncements(limit: Int = Int.MAX_VALUE) {
        announcements.emit(repository.syncAnnouncements(limit))
    }
}
