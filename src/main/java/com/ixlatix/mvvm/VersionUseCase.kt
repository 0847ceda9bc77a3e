/*
 * Decides which server version entry, if any, should be offered to the user as an update.
 * checkVersion fetches the list and checks for a newer forced entry. If one exists, it copies that
 * forced entry's locale map and SDK minimum onto the first entry. It then filters by device SDK,
 * version code, pop flag and gray rollout before choosing the entry to return. Any exception ends
 * the check with null.
 */
package com.ixlatix.mvvm

import android.os.Build
import app.context.AppContext
import app.util.PreferenceStore
import com.ixlatix.app.PrefKeys
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvvm.net.response.VersionEntity
import com.ixlatix.mvvm.repo.AppVersionRepository
import com.ixlatix.utilslib.DecimalUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 版本检查 UseCase：负责向远程拉取版本列表并解析出最终可用版本信息。
 */
class VersionUseCase {
    /**
     * Created on first use through getRepo, so building the use case does not touch the repository
     * singleton.
     */
    private val repository by lazy { createRepo() }

    /**
     * 拉取版本列表，按业务规则（SDK 兼容、灰度、强制更新等）筛选出可提示的版本。
     * 返回 null 表示当前没有可提示的版本或检查过程出错。
     */
    suspend fun checkVersion(): VersionEntity? = withContext(Dispatchers.Main) {
        try {
            val versions = getRepo().getLastVersion()
            if (versions.isEmpty()) return@withContext null

            // The first entry is treated as the main candidate, and every later decision and
            // mutation applies to it.
            val mainVersion = versions[0]
            val versionCode = TextUtil.getVersionCode()

            // 是否为旧的静态版本（将视为强制更新）
            val isStaticVersion = AppSession.isStaticVersion(mainVersion)
            // 是否存在更高的强制更新版本
            val isForced = hasNewerVersion(versions, versionCode)

            // 同步强制配置到主版本（如果需要）
            if (isForced) {
                // Runs before the SDK check, so the minAndroidSdk copied from a forced entry is
                // the one isSdkSupported tests.
                syncForced(versions, mainVersion)
            }

            // SDK 兼容性检查，不满足直接忽略
            if (!isSdkSupported(mainVersion)) return@withContext null

            // This mutates the entry that may be returned, so callers see the combined forced flag
            // on it.
            mainVersion.isForcedUpdate = isForced || isStaticVersion

            // If the official channel version differs from mainVersion.version, the final entry is
            // looked up by that channel number. For example, current 120, version "125" and
            // official channel "126" search for "126", falling back to mainVersion.
            val targetVersionCode = parseVersionCode(mainVersion)
            val shouldShow = mainVersion.isNeedPop || isForced

            // A static version skips the version-code, pop and gray checks entirely.
            if (isStaticVersion || (targetVersionCode > versionCode && shouldShow && AppSession.shouldUpdateGray(
                    mainVersion
                ))
            ) {
                // 如果需要，找到与目标版本号匹配的版本条目
                val finalVersion = if (DecimalUtils.compare(
                        targetVersionCode.toString(),
                        mainVersion.version
                    ) != 0
                ) {
                    findEntity(versions, targetVersionCode) ?: mainVersion
                } else {
                    mainVersion
                }
                return@withContext finalVersion
            }

            return@withContext null
        } catch (e: Exception) {
            // A non-numeric version string makes toInt throw, which lands here and yields null.
            e.printStackTrace()
            return@withContext null
        }
    }

    /**
     * 按版本号查找对应的 VersionEntity。
     */
    private fun findEntity(versionEntities: List<VersionEntity>, serverCode: Int): VersionEntity? {
        for (versionEntity in versionEntities) {
            if (DecimalUtils.compare(
                    versionEntity.version,
                    serverCode.toString()
                ) == 0
            ) {
                return versionEntity
            }
        }
        return null
    }

    /**
     * 将列表中第一个强制更新条目的本地化信息与 SDK 要求同步到主版本上。
     */
    private fun syncForced(versionEntities: List<VersionEntity>?, originEntity: VersionEntity) {
        // An entry already marked forced keeps its own locale map and SDK minimum.
        if (versionEntities.isNullOrEmpty() || originEntity.isForcedUpdate) return
        for (anotherEntity in versionEntities) {
            if (anotherEntity.isForcedUpdate) {
                originEntity.localMap = anotherEntity.localMap
                originEntity.minAndroidSdk = anotherEntity.minAndroidSdk
                break
            }
        }
    }

    private fun getRepo(): AppVersionRepository = repository

    /**
     * 解析条目的版本号，优先查找渠道包（channelName 为 official）的版本号，
     * 如果没有则回退到 entity.version。
     */
    private fun parseVersionCode(versionEntity: VersionEntity): Int {
        if (ListUtils.isEmpty(versionEntity.verChannels)) {
            return versionEntity.version.toInt()
        }

        // Any official channel entry with a null version also falls back to entity.version.
        val version = versionEntity.verChannels?.firstOrNull { "official" == it.channelName }?.getChannelVersion()
        return version?.toInt() ?: versionEntity.version.toInt()
    }

    /**
     * 检查当前设备系统版本是否满足 versionEntity 配置的最小 Android SDK 要求。
     */
    private fun isSdkSupported(versionEntity: VersionEntity): Boolean {
        val minAndroidSdk: Int? = versionEntity.minAndroidSdk
        // A null or non-positive minimum means no requirement. With a minimum of 26, a device on
        // SDK 24 is rejected.
        return minAndroidSdk == null || minAndroidSdk <= 0 || Build.VERSION.SDK_INT >= minAndroidSdk
    }

    /**
     * 判断服务器返回的版本列表中是否存在比当前版本更高且被标记为强制更新的版本。
     * 未找到时将本地偏好中的强制更新标记置为 false。
     */
    private fun hasNewerVersion(versionEntities: List<VersionEntity>, currCode: Int): Boolean {
        try {
            for (versionEntity in versionEntities) {
                // Only entries both newer and forced count. A newer but unforced entry does not
                // stop the loop.
                if (versionEntity.version.toInt() > currCode && versionEntity.isForcedUpdate) {
                    return true
                }
                versionEntity.verChannels?.let { versions ->
                    for (versionItem in versions) {
                        if ("official" == versionItem.channelName) {
                            if (DecimalUtils.compare(
                                    versionItem.getChannelVersion(),
                                    currCode.toString()
                                ) > 0 && versionItem.isForcedUpdate
                            ) {
                                return true
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also reached after a caught exception, so a parse failure clears the stored forced flag
        // too.
        PreferenceStore.put(AppContext.getContext(), PrefKeys.isForceUpdateVersionKey, false)
        return false
    }

    private fun createRepo(): AppVersionRepository = AppVersionRepository.getInstance()
}
