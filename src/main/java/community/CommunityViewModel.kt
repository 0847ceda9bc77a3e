/*
 * Runs the loader on the io scheduler, handles the result on the main thread, and maps it to page
 * status codes. communityData is published only when the channel code is OK and there is at least
 * one item; every other outcome only changes the status.
 */
package community

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.ixlatix.app.community.CommunityUIData
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvp.model.entity.BaseJson

/**
 * 社区页 ViewModel。
 *
 * 通过 [CommunityDataLoader] 拉取数据：有条目时发布到 [communityData]；条目为空、
 * 后端 code 非成功或请求异常时只更新页面状态。
 */
class CommunityViewModel : PageStateViewModel() {

    private val loaderLazy: Lazy<CommunityDataLoader> = lazy { CommunityDataLoader() }
    private val loader: CommunityDataLoader by loaderLazy

    /** 社区数据；Fragment 观察后渲染。 */
    val communityData = MutableLiveData<CommunityUIData>()

    /** 拉取社区数据。 */
    @SuppressLint("CheckResult")
    fun loadData() {
        // Status 0 is set before the request starts, so it is also what shows while the request
        // runs.
        showStatus(0)
        // Handing the Disposable to onScopeStart ties the subscription to the scope that
        // PageStateViewModel manages.
        onScopeStart(loader.loadCommunity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onDataLoaded(it) },
                { onLoadError() }
            ))
    }

    private fun onDataLoaded(base: BaseJson<CommunityUIData>) {
        if (base.code == BaseJson.CODE_MAIN_OK) {
            // An OK code with no items gets status 3, and communityData keeps its previous value.
            if (base.data.items.isEmpty()) {
                // 成功但没有条目：显示空页面状态
                showStatus(3)
            } else {
                showStatus(-1)
                // Setting value directly relies on observeOn delivering this callback on the main
                // thread.
                communityData.value = base.data
            }
        } else {
            // 后端返回失败：走错误页
            showStatus(1)
        }
    }

    private fun onLoadError() {
        // 网络或未知异常——同样走错误页。
        showStatus(1)
    }
}
