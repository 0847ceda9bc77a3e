/*
 * Backs a share-poster screen. init publishes the session user, a display nickname, the invite
 * code and a poster URL. setupShareData publishes the share data and syncs poster defaults. It
 * then loads the placeholder image and fetches profit info at the same time, and emits background
 * image ids and profit info. prefetchShareCandle loads chart data once into candleData, and
 * switchToCandleStyle only works after that snapshot exists.
 */
package com.ixlatix.app.share

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.UserSession
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvp.ui.widget.dialog.share.BaseShareData
import com.ixlatix.mvvm.repo.ShareRepository
import com.ixlatix.utilslib.DecimalUtils
import app.context.AppContext
import app.viewmodel.silent.SilentErrorViewModel
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide

class ShareViewModel : SilentErrorViewModel() {

    /**
     * With no replay, a value emitted while nothing collects is dropped, so collectors must be
     * active before init or setupShareData emits.
     */
    val backgroundImageIds: MutableSharedFlow<List<String>> = MutableSharedFlow()
    val inviteCode: MutableSharedFlow<String?> = MutableSharedFlow()
    val posterUrl: MutableSharedFlow<String> = MutableSharedFlow()
    val userInfo: MutableStateFlow<UserInfoEntity?> = MutableStateFlow(null)
    val nickName: MutableStateFlow<String> = MutableStateFlow("")
    val profitInfo: MutableStateFlow<ShareProfitInfoEntity?> = MutableStateFlow(null)
    val shareData: MutableStateFlow<BaseShareData?> = MutableStateFlow(null)
    val showProfit: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showPnl: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showRoi: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showQrCode: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showLogo: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showUserName: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showWatermark: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showDate: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showPositionSize: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showDefaultBackground: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val shareRepository: ShareRepository by lazy { ShareRepository.instance }
    private val candleHelper = ShareCandleFactory()

    /**
     * Kept private so style changes go only through the two switch methods; the view reads
     * posterStyleFlow.
     */
    private val posterStyle: MutableStateFlow<SharePosterStyle> =
        MutableStateFlow(SharePosterStyle.DEFAULT)
    val posterStyleFlow: StateFlow<SharePosterStyle> = posterStyle.asStateFlow()

    /**
     * Does nothing until prefetchShareCandle has stored a snapshot, so the candle style never
     * shows without chart data.
     */
    fun switchToCandleStyle() {
        if (candleData.value == null) return
        posterStyle.value = SharePosterStyle.CANDLE
    }

    fun switchToDefaultStyle() {
        posterStyle.value = SharePosterStyle.DEFAULT
    }

    // --- 基础状态 ---
    var placeholderDrawable: Drawable? = null
    /**
     * Set on the first call to getStartTime and then fixed, so every isShareAvailable check
     * measures against the same instant.
     */
    private  var startTime = 0L
    fun getStartTime(): Long {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        return startTime
    }
    fun isShareAvailable(it: BaseShareData): Boolean {
        // The hold-day limit comes from the common config's positionDuration; the helper decides
        // whether the position falls within it.
        return candleHelper.isWithinHoldDays(it, getStartTime(),AppConfigs.getCommonConfig().positionDuration)
    }

    // =================  K线图  部分 =================
    private val candleData = MutableStateFlow<ShareCandleSnapshot?>(null)
    val candleDataFlow: StateFlow<ShareCandleSnapshot?> = candleData.asStateFlow()
    private var shareJob: Job? = null
    fun prefetchShareCandle(it: BaseShareData) {
        // Returns early if a snapshot already exists or a fetch is still running. A failed fetch
        // leaves candleData null, so a later call tries again.
        if (candleData.value != null || shareJob?.isActive ?: false) return
        shareJob = viewModelScope.launch {
            shareJob = coroutineContext[Job]
            // 1. Parse and request
            val data = try {
                // A null request from buildShareTitle ends the fetch without calling the
                // repository.
                val request = candleHelper.buildShareTitle(it) ?: return@launch
                shareRepository.getPositionShareKline(request.symbol, request.positionId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            // Stops before building the chart if the job was cancelled while the request ran.
            if (!isActive) return@launch
            // 2. Build Chart Data
            val result = try {
                candleHelper.buildChartData(data,it)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            // Only a built snapshot is published; any failure keeps candleData null and the candle
            // style unavailable.
            if (result == null) return@launch

            candleData.value = result
        }
    }
    // =================  K线图  部分 end =================


    private suspend fun prepareSharePlaceHolder(it: BaseShareData): Boolean {
        // The second argument is true when the share content's sign is zero or positive, so
        // content of -3.2 requests the negative poster.
        val sharePlaceHolder = shareRepository.getDefaultPoster(it.apiType, DecimalUtils.signum(it.getShareContent()) >= 0)
        // Glide may report both outcomes; only the first one resumes the continuation
        val alreadyResumed = AtomicBoolean(false)
        // Glide's into must be called on the main thread, so the suspension runs on
        // Dispatchers.Main.
        return withContext(Dispatchers.Main) {
            suspendCoroutine {
                Glide.with(AppContext.getContext())
                    .asDrawable().load(Api.getImageUrl(sharePlaceHolder?.imgId))
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            if (alreadyResumed.compareAndSet(false, true)) {
                                // Cached for the view and released in onCleared.
                                placeholderDrawable = resource
                                it.resume(true)
                            }
                        }
                        // On failure the result is false and placeholderDrawable keeps its earlier
                        // value.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            if (alreadyResumed.compareAndSet(false, true)) {
                                it.resume(false)
                            }
                        }
                    })
            }
        }
    }

    private suspend fun getShareProfitInfo(it: ShareProfitInfoEntity?) {
        // The list always starts with "default", then one entry per background media. A null imgId
        // becomes an empty string, so positions still match the media list, e.g. two media with
        // the second id null gives [default, id1, ""].
        ArrayList<String>().apply {
            add("default")
            it?.backgroundMedia?.let {
                addAll(
                    it.map {
                        it.imgId ?: ""
                    }
                )
            }
            backgroundImageIds.emit(this)
        }

        // Emitted after the id list, so collectors of both see the ids first.
        profitInfo.emit(it)
    }

    fun setupShareData(it: BaseShareData) {
        // shareData is emitted before the repository sync and before the concurrent loads start.
        scope(true) {
            this@ShareViewModel.shareData.emit(it)
            shareRepository.syncSharePosterDefault()
            // If either async fails, coroutineScope cancels the other and rethrows, so neither
            // background ids nor profit info are emitted.
            coroutineScope {
                // The placeholder's Boolean result is ignored. A second result that is not a
                // ShareProfitInfoEntity becomes null, which yields just ["default"].
                val (_, profitInfoResult) = listOf(
                    async {
                        prepareSharePlaceHolder(it)
                    },
                    async {
                        shareRepository.getShareProfitInfo(it, 1)
                    }
                ).awaitAll()
                getShareProfitInfo(profitInfoResult as? ShareProfitInfoEntity)
            }
        }
    }

    fun init() {
        scope {
            val user = UserSession.getInstance().getUserInfo()
            this@ShareViewModel.userInfo.emit(user)
            // A null or blank nickname falls back to the formatted default using the last four
            // characters of digitalId. An ID shorter than four characters is used whole, and a
            // null ID gives an empty string.
            val showName = user?.nickName?.takeIf { it.isNotBlank() }
                ?: ResourceStrings.formatString("ob_common_default_nickname", user?.digitalId?.takeLast(4) ?: "")
            nickName.emit(showName)
            val code = user?.inviteCode
            this@ShareViewModel.inviteCode.emit(code)
            // A blank or null invite code links the poster to the mobile app URL; otherwise it
            // links to the register URL built from the code.
            this@ShareViewModel.posterUrl.emit(
                if (TextUtil.isBlankOrNull(code)) {
                    AppSession.getMobileAppUrl()
                } else AppSession.getRegisterUrl(code)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the drawable reference so it does not outlive the ViewModel.
        placeholderDrawable = null
    }
}
