/*
 * Decides whether to show the trading-center slot on the spot or contract page, fetches it, and
 * runs a once-per-second countdown and a separate top banner through LiveData. When the user
 * closes the slot, the close time is stored in the key-value cache, and the fetch is skipped until
 * midnight of that day plus three days. loadTradingSlot publishes the result and then starts or
 * stops the countdown. The countdown reposts the slot with countDownEnabled changed as server time
 * passes the start and end times. countdownJob and bannerJob each hold the latest coroutine, and
 * each launch cancels the previous one first.
 */
package com.ixlatix.app.trade.slot

import androidx.lifecycle.MutableLiveData
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvvm.net.response.TradingSlotDto
import com.ixlatix.mvvm.repo.TradingSlotRepository
import app.common.util.ContractDataCache
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 交易模块「交易中心活动位」领域层：拉取活动位、关闭时间缓存/3 天判定、倒计时、交易页顶部 Banner。
 *
 * - **页面标识**：`"SPOT"` / `"CONTRACT"`。
 * - **时间源**：倒计时以 `ContractDataCache.getServerTime()` 为参考。
 * - **生命周期**：倒计时与 Banner 任务用 [scope] 启动，重新启动前会取消上一次任务。
 */
class TradingSlotDisplayUseCase(
    private val repository: TradingSlotRepository,
    private val scope: CoroutineScope,
) {

    /** 用于各 Fragment 拉取「交易中心活动位」数据 */
    val currentSlotLiveData = MutableLiveData<TradingSlotDto?>()
    /** 格式化后的倒计时字段 */
    val countdownTextLiveData = MutableLiveData<Array<String>?>()
    /** 交易页顶部 Banner 数据，与 [currentSlotLiveData] 分开 */
    val bannerLiveData = MutableLiveData<TradingSlotDto?>()

    private var countdownJob: Job? = null
    private var bannerJob: Job? = null

    /**
     * 以 [updateTimeMillis] 当天零点加 3 天为界，判断 [nowMillis] 是否仍在界限之前。
     * @param nowMillis 参考时间
     */
    fun isWithinThreeDays(
        nowMillis: Long,
        updateTimeMillis: Long
    ): Boolean {
        // Uses the default time zone. Example: a close at 15:30 on the 10th gives a limit of 00:00
        // on the 13th, so the window is between two and three days, not a rolling 72 hours.
        val limit = Calendar.getInstance().apply {
            timeInMillis = updateTimeMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Adding to DAY_OF_MONTH carries over month and year ends.
            add(Calendar.DAY_OF_MONTH, 3)
        }.timeInMillis
        return nowMillis < limit
    }

    /**
     * 同一 [placementPage] 记录的关闭时间是否仍在 3 天判定内（用于是否跳过本次 HTTP）。
     */
    fun isCacheValid(nowMillis: Long, placementPage: String): Boolean {
        val lastTime = CacheManager.getKeyValueCache().getLong(closeTimeKey(placementPage), 0L)
        // A missing key reads back as 0, so a page that was never closed always fetches.
        if (lastTime <= 0L) return false
        return isWithinThreeDays(nowMillis, lastTime)
    }

    /** 记录该页的关闭时间，清空当前活动位并停止倒计时 */
    fun markUpdated(placementPage: String) {
        currentSlotLiveData.postValue(null)
        // Uses the device clock, while the countdown uses server time.
        CacheManager.getKeyValueCache().putLong(closeTimeKey(placementPage), System.currentTimeMillis())
        cancelCountdown()
    }

    /**
     * 缓存有效或页面未知时返回 null；否则按页面拉取，并把 [TradingSlotDto.dayImageUrl]、[TradingSlotDto.nightImageUrl]
     * 经 [Api.getImageUrl] 解析后写回。
     * @param placementPage 与 [loadTradingSlot] 一致：`"SPOT"` / `"CONTRACT"`
     */
    suspend fun fetchSlotForPlacement(placementPage: String): TradingSlotDto? {
        val now = System.currentTimeMillis()
        // A null result here means the slot is suppressed, and callers cannot tell this apart from
        // an empty response.
        if (isCacheValid(now, placementPage)) return null
        // Unknown pages make no request, but their cache check reads the spot key.
        val raw = when (placementPage) {
            "SPOT" -> repository.fetchSpotSlot()
            "CONTRACT" -> repository.fetchContractSlot()
            else -> null
        }
        return raw?.let { dto ->
            dto.copy(
                dayImageUrl = resolveImageUrl(dto.dayImageUrl),
                nightImageUrl = resolveImageUrl(dto.nightImageUrl),
            )
        }
    }

    fun loadTradeTopBanner(placementPage: String) {
        // Cancelling first means only the most recent banner launch is still running.
        bannerJob?.cancel()
        bannerJob = scope.launch(Dispatchers.IO) {
            val dto = repository.fetchSlotFront(placementPage)
            bannerLiveData.postValue(dto)
        }
    }

    suspend fun loadTradingSlot(placementPage: String) {
        val dto = fetchSlotForPlacement(placementPage)
        // Posted even when null, so observers clear any slot they were showing.
        currentSlotLiveData.postValue(dto)
        if (dto == null) {
            cancelCountdown()
            countdownTextLiveData.postValue(null)
        } else {
            startCountdown(dto)
        }
    }

    fun startCountdown(dto: TradingSlotDto?) {
        // A null argument falls back to the last set value, which may not yet include a pending
        // postValue.
        val slot = dto ?: currentSlotLiveData.value
        if (slot == null || slot.countDownEnabled != true) {
            countdownTextLiveData.postValue(null)
            cancelCountdown()
            return
        }
        // A missing start becomes 0, which skips the not-started branch. A missing end becomes 0,
        // which ends the loop on its first pass.
        val startMs = slot.countDownStartTime ?: 0L
        val endMs = slot.countDownEndTime ?: 0L
        cancelCountdown()
        countdownJob = scope.launch(Dispatchers.IO) {
            // Remembers the last enabled state that was posted, so the slot is reposted only when
            // the state changes, not every second.
            var lastAnnouncedEnabled: Boolean? = null
            while (true) {
                val nowMs = serverTimeMillis()
                if (endMs <= nowMs) {
                    if(lastAnnouncedEnabled != false){
                        currentSlotLiveData.postValue(slot.copy(countDownEnabled = false))
                    }
                    countdownTextLiveData.postValue(null)
                    // Clears the field only if it still holds this coroutine, so a countdown
                    // started in the meantime is not lost.
                    if (countdownJob === coroutineContext[Job]) countdownJob = null
                    return@launch
                }
                // Before the start time, the slot is marked disabled and no countdown text is
                // shown, but the loop keeps polling until the start is reached.
                if (startMs > 0 && nowMs < startMs) {
                    if(lastAnnouncedEnabled != false){
                        currentSlotLiveData.postValue(slot.copy(countDownEnabled = false))
                        lastAnnouncedEnabled = false
                    }
                    countdownTextLiveData.postValue(null)
                } else {
                    if(lastAnnouncedEnabled != true){
                        currentSlotLiveData.postValue(slot.copy(countDownEnabled = true))
                        lastAnnouncedEnabled = true
                    }
                    val remain = endMs - nowMs
                    // Example: with the end 90,000 ms ahead, remain is 90000 and is split into
                    // display fields on each tick.
                    countdownTextLiveData.postValue(DateUtils.splitDurationFields(remain, true))
                }
                delay(1000)
            }
        }
    }

    fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    /**
     * Unknown pages share the spot key.
     */
    private fun closeTimeKey(placementPage: String): String = when (placementPage) {
        "SPOT" -> "sf_trading_slot_close_time_spot"
        "CONTRACT" -> "sf_trading_slot_close_time_contract"
        else -> "sf_trading_slot_close_time_spot"
    }

    /** 去除首尾空白后为空则返回 null，否则经 [Api.getImageUrl] 解析 */
    private fun resolveImageUrl(raw: String?): String? {
        val u = raw?.trim().orEmpty()
        if (u.isEmpty()) return null
        return Api.getImageUrl(u)
    }

    /** 倒计时使用的服务器时间 */
    private fun serverTimeMillis(): Long = ContractDataCache.getServerTime()
}
