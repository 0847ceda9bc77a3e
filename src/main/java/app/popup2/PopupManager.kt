/*
 * Fetches the popup configuration and home popup strategies from PopupApi into a PolicyManager. It
 * then picks the popups to show and posts them as a DialogRequest on an event LiveData. When no
 * policies are stored, checkAndShowPolicy sends the config request first and follows it with the
 * strategy request whether that succeeds or fails; otherwise it starts both at once.
 * checkWhichDialogToShow throttles by the configured interval and a pending flag. Response parsing
 * and popup selection both run on TimeUtils.executor.
 */
package app.popup2

import android.annotation.SuppressLint
import app.context.AppContext
import app.context.HasAppComponent
import livedata.EventLiveData
import io.reactivex.schedulers.Schedulers
import com.ixlatix.app.unifydialog.vo.PopEvent
import com.ixlatix.mvp.model.api.Api
import cydato.HomePopupConfigHelper
import cydato.PolicyCache
import cydato.PolicyManager
import dialogrequest.DialogRequest
import app.common.TimeUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import android.text.TextUtils
import org.json.JSONObject
import popup.api.PopupApi
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import util.ext.optLong
import util.ext.optString

object PopupManager {
    /**
     * Set while a selection task is queued or running. It is cleared at the end of
     * checkPolicyForShow so that a later check can start.
     */
    private val mCheckingRunning = AtomicBoolean(false)


    /**
     * Observers receive each DialogRequest built by checkPolicyForShow. postValue is used because
     * the value is set off the main thread.
     */
    private val mLiveData = EventLiveData<DialogRequest>()

    /**
     * Looked up from the application's component on every access. The application context must
     * implement HasAppComponent, or the cast throws.
     */
    private val policyApi: PopupApi
        get() = (AppContext.get()
            .applicationContext as HasAppComponent).appComponent.serviceManager().getService(
            PopupApi::class.java
        )
    /**
     * Created on first use and kept afterwards; stopRepository clears its policies rather than
     * replacing it.
     */
    private val mRepository by lazy {
        createRepository()
    }

    private fun createRepository(): PolicyManager {
        return PolicyManager()
    }

    private val repository: PolicyManager
        get() = mRepository

    /**
     * 清除mRepository中的策略数据。
     */
    fun stopRepository() {
        repository.clearPolicies()
    }

    /**
     * 清除所有的弹窗记录。
     */
    fun clearPopupRecords() {
        PolicyCache.clearAllRecords()
    }

    fun getLiveData(): EventLiveData<DialogRequest> {
        return mLiveData
    }

    fun checkAndShowPolicy() {
        // With an empty repository, the config is requested first and the strategy request is
        // chained after it. Otherwise both requests start without waiting for each other.
        if (repository.hasNoPolicies()) {
            requestPolicy(true)
        } else {
            requestPolicy(false)
            requestHomePolicy()
        }
    }

    //检查是否需要现实弹窗
    fun checkWhichDialogToShow() {
        TimeUtils.log("startCheckWhichDialogToShow.")
        val interval = HomePopupConfigHelper.getIntervalMillis()
        // Example: with an interval of 60,000 and the last popup shown at 100,000, spendTime at
        // 130,000 is 30,000, so the check stops. A negative spendTime, which occurs when the
        // stored time is ahead of now, does not block.
        val spendTime = TimeUtils.now() - PolicyCache.getPreShowTime()
        if (0 <= spendTime && spendTime < interval) {
            TimeUtils.log("startCheckWhichDialogToShow:interval too low:$interval")
            return
        }
        // A call made while a selection is pending is dropped, not queued.
        if (mCheckingRunning.get()) {
            TimeUtils.log("startCheckWhichDialogToShow:mCheckingTaskRunning.")
            return
        }
        mCheckingRunning.set(true)
        // The flag is set before queueing, so a call that arrives before the task starts is also
        // dropped.
        TimeUtils.executor.execute { checkPolicyForShow() }
    }

    @SuppressLint("CheckResult")
    private fun requestHomePolicy() {
        val api = policyApi
        // Sent as the first request argument; the same value later chooses each item's template.
        val fromMach = TimeUtils.getCachedValue()
        api
            .getPopupStrategy(fromMach, "APP", "ANDROID_HOME")
            .subscribeOn(Schedulers.io())
            .observeOn(
                Schedulers.from(TimeUtils.executor)
            )
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(it: ResponseBody) {
                    try {
                        val data = it.string()
                        // An empty body or a missing data array leaves the stored policies
                        // unchanged.
                        if (TextUtils.isEmpty(data)) {
                            return
                        }
                        val json = JSONObject(data)
                        val array = json.optJSONArray("data") ?: return
                        // The whole data array is handed over. A parse error before this point is
                        // printed and the repository is not touched.
                        repository.updatePolicies(array)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                }

                // Errors are only printed, and nothing retries the request.
                override fun onError(t: Throwable) {
                    t.printStackTrace()
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun requestPolicy(andShow: Boolean) {
        val api = policyApi
        val fromMach = TimeUtils.getCachedValue()
        api
            .getPopupConfig(fromMach, "APP")
            .subscribeOn(Schedulers.io())
            .observeOn(
                Schedulers.from(TimeUtils.executor)
            )
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(it: ResponseBody) {
                    try {
                        val data = it.string()
                        if (TextUtils.isEmpty(data)) {
                            return
                        }
                        val json = JSONObject(data)
                        val array = json.optJSONArray("data") ?: return
                        // Only the first element of data is applied. An empty array, or a first
                        // element that is not an object, is ignored.
                        if (array.length() <= 0) {
                            return
                        }
                        val item = array.optJSONObject(0)
                        if (item == null) {
                            return
                        }

                        repository.applyConfig(item)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // This runs in finally, so the strategy request follows even after an
                        // early return or a parse error.
                        if (andShow) {
                            requestHomePolicy()
                        }
                    }
                }

                override fun onComplete() {
                }

                // When andShow is set, network errors also chain the strategy request, so it still
                // runs after the config request fails.
                override fun onError(t: Throwable) {
                    if (andShow) {
                        requestHomePolicy()
                    }
                }
            })
    }

    private fun checkPolicyForShow() {
        TimeUtils.log("getPolicyToShow start")
        val beginTime = TimeUtils.now()
        // Selection runs on the executor thread, and the time it took is logged.
        val items = repository.getPolicyToShow()
        TimeUtils.log("getPolicyToShow return:" + items.size + ";spend time:" + (TimeUtils.now() - beginTime))
        // Nothing is posted when no item is selected, but the flag is still cleared below.
        if (!items.isEmpty()) {
            val liveData = buildPopupPolicy(items)
            mLiveData.postValue(liveData)
        }
        mCheckingRunning.set(false)
    }

    private fun buildPopupPolicy(list: List<JSONObject>): DialogRequest {
        val events = LinkedList<PopEvent>()
        for (item in list) {
            // id, strategyDetailId, templateGroupId, the template id and the day media fields fall
            // back to empty strings. The other string fields can stay null.
            val logId = optString(item, "id") ?: ""
            var countdownStartTime = optLong(item, "countdownStartTime")
            var countdownEndTime = optLong(item, "countdownEndTime")
            val strategyDetailId: String = optString(item, "strategyDetailId") ?: ""
            val activityId = optString(item, "activityId")
            val templateGroupId: String = optString(item, "templateGroupId") ?: ""
            val template = item.optJSONObject("template")
            if (template == null) {
                continue
            }
            // Entries without a template, or without one for TimeUtils.getCachedValue(), are skipped,
            // though the policies still hold the whole list.
            val temp = template.optJSONObject(TimeUtils.getCachedValue()) ?: continue
            val templateId = optString(temp, "id") ?: ""
            // Defaults when absent: templateType 2 and mediaType 1.
            val tempType = temp.optInt("templateType", 2)
            val mediaType = temp.optInt("mediaType", 1)
            val mediaIdDay: String = optString(temp, "mediaIdDay") ?: ""
            val mediaUrlDay: String = optString(temp, "mediaUrlDay") ?: ""
            val mediaIdNight = optString(temp, "mediaIdNight")
            val mediaUrlNight = optString(temp, "mediaUrlNight")
            val mediaOnclickType = optString(temp, "mediaOnclickType")
            val mediaOnclickUrl = optString(temp, "mediaOnclickUrl")
            var videoCover = optString(temp, "videoCover")
            // Only a non-empty cover is passed through Api.getImageUrl; a null or empty value is
            // left as it is.
            if (!TextUtils.isEmpty(videoCover)) {
                videoCover = Api.getImageUrl(videoCover)
            }
            val titleEnabled = temp.optBoolean("titleEnabled", true)
            val contentEnabled = temp.optBoolean("contentEnabled", true)
            val countdownEnabled = temp.optBoolean("countdownEnabled", false)
            // Countdown times are kept only when countdownEnabled is true, and it defaults to
            // false. For example, start and end values with no flag both become null.
            if (!countdownEnabled) {
                countdownEndTime = null
                countdownStartTime = null
            }
            // Title and content default to enabled, so they are read unless their flag is
            // explicitly false.
            val titleText = if (titleEnabled) optString(temp, "titleText") else null
            val contentText = if (contentEnabled) optString(temp, "contentText") else null
            val buttons = temp.optJSONObject("buttons")
            val displayBtnEnabled: Boolean
            val funcBtnText: String?
            val funcBtnForwardUrl: String?
            val funcBtnOnclickType: String?
            if (buttons == null) {
                displayBtnEnabled = false
                funcBtnText = null
                funcBtnForwardUrl = null
                funcBtnOnclickType = null
            } else {
                funcBtnText = optString(buttons, "funcBtnText")
                // The forward URL is read from the key funcBtnOnclickForwardUrl.
                funcBtnForwardUrl = optString(buttons, "funcBtnOnclickForwardUrl")
                funcBtnOnclickType = optString(buttons, "funcBtnOnclickType")
                displayBtnEnabled = buttons.optBoolean("displayBtnEnabled", false)
            }
            // The arguments are positional, so their order must match PopEvent's constructor.
            val policy = PopEvent(
                logId,
                strategyDetailId,
                templateGroupId,
                templateId,
                tempType,
                countdownStartTime,
                countdownEndTime,
                mediaType,
                mediaIdDay,
                mediaUrlDay,
                mediaIdNight,
                mediaUrlNight,
                mediaOnclickType,
                mediaOnclickUrl,
                titleText,
                contentText,
                funcBtnText,
                funcBtnForwardUrl,
                funcBtnOnclickType,
                videoCover,
                displayBtnEnabled,
                activityId
            )
            events.add(policy)
        }
        val result = DialogRequest()
        // Example: three selected items, one of them without a template, give three policies but
        // only two events.
        result.policies = list
        result.events = events
        return result
    }
}
