/*
 * Builds the community page model by zipping the banner and channel requests into one BaseJson.
 * The banner image is the first string of the first banner entry's images JSON array. Channel
 * beans are flattened into a list of items: each bean with at least one true entry in checks gives
 * one header item (itemType 2), then one item (itemType 1) for every true check, all with rank set
 * to the bean's index. The response's code and msg always come from the channel response.
 */
package community

import android.annotation.SuppressLint
import app.context.AppContext
import app.context.HasAppComponent
import com.ixlatix.app.community.CommunityChannelItem
import com.ixlatix.app.community.CommunityUIData
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.entity.BaseJson
import io.reactivex.Observable
import org.json.JSONArray

/**
 * 社区数据加载器。
 *
 * 调用 [loadCommunity] 即发起 banner + channel 并发请求，结果拼成
 * [BaseJson]<[CommunityUIData]>：
 * - banner 失败 → 头图为空串 ""
 * - channel 失败 → 只带回 channel 的 code / msg，不设置 data
 */
class CommunityDataLoader {

    /**
     * The service is obtained on first use, and the application context is cast to
     * HasAppComponent.
     */
    private val serviceLazy: Lazy<CommonService> = lazy {
        val appComponent = (AppContext.getContext().applicationContext as HasAppComponent)
            .getAppComponent()
        appComponent.serviceManager().obtainService(CommonService::class.java)
    }

    private val service: CommonService by serviceLazy

    /** 字符串是否"有意义"——非空、非字面量 "null"。 */
    private fun isMeaningful(name: String): Boolean =
        name.isNotEmpty() && name != "null"

    @SuppressLint("CheckResult")
    fun loadCommunity(): Observable<BaseJson<CommunityUIData>> {
        val bannerObs = service.getCommunityBanner("NONE", "4")
        val channelObs = service.getCommunityChannel("NONE", "4")

        // zip emits only after both requests emit, and an error from either becomes the stream's
        // error; a "failed" banner here means a non-OK code, not an exception.
        return Observable.zip(bannerObs, channelObs) { bannerResp, channelResp ->
            val bannerImage = if (bannerResp.code == BaseJson.CODE_MAIN_OK) {
                val logos = bannerResp.data
                val images = logos.firstOrNull()?.images
                // Missing images gives ""; optString also gives "" for an empty array.
                if (images == null) "" else JSONArray(images).optString(0, "")
            } else {
                ""  // 头图缺失 → 返回空串
            }

            val resp = BaseJson<CommunityUIData>()
            resp.code = channelResp.code
            resp.msg = channelResp.msg

            if (channelResp.code != BaseJson.CODE_MAIN_OK) {
                // A failing channel response returns with data never set.
                return@zip resp
            }

            val items = mutableListOf<CommunityChannelItem>()
            // bean 索引即频道序号，带进每个 item。
            channelResp.data.forEachIndexed { idx, bean ->
                val checks = JSONArray(bean.checks)
                for (j in 0 until checks.length()) {
                    // The first true check triggers the header and the inner loop, and break stops
                    // the scan. Example: checks [false, true, true] produce one header and items
                    // for indices 1 and 2.
                    if (checks.getBoolean(j)) {
                        val texts = JSONArray(bean.texts)
                        // 取最后一段文本作为频道名；为空或为 "null" 时以 contentName 兜底。
                        val channelName: String? = if (texts.length() > 0) {
                            val last = texts.getString(texts.length() - 1)
                            // The last text is used unless it is empty or the literal "null";
                            // otherwise contentName is used.
                            last.takeIf(::isMeaningful) ?: bean.contentName
                        } else {
                            bean.contentName
                        } ?: bean.contentName
                        // getString throws JSONException when images is empty, and zip turns that
                        // into an error for the whole load.
                        val imageUrl = JSONArray(bean.images).getString(0)
                        items.add(CommunityChannelItem(
                            channelName = channelName,
                            channelIcon = imageUrl,
                            itemType = 2,
                            rank = idx
                        ))
                        for (k in 0 until checks.length()) {
                            if (checks.getBoolean(k)) {
                                items.add(CommunityChannelItem(
                                    channelName = channelName,
                                    channelItemTitle = JSONArray(bean.texts).getString(k),
                                    channelLinkUrl = JSONArray(bean.linkUrls).getString(k),
                                    itemType = 1,
                                    rank = idx
                                ))
                            }
                        }
                        break
                    }
                }
            }
            resp.data = CommunityUIData(bannerImage, items)
            resp
        }
    }

    companion object
}
