/*
 * Receives letter notices as StationLetterTopics messages and forwards valid ones to a single
 * listener. subscribe stores the listener and runs the topic subscription now and again on each
 * socket-opened event; that step is skipped while the common config disables letter notices. Each
 * incoming text is parsed from its data object with Gson, and its displayConfig string is parsed
 * again for the page list. Only notices with a non-blank app link and a non-empty page list reach
 * the listener.
 */
package app.letter

import com.google.gson.Gson
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvvm.letterPush.DisplayConfig
import com.ixlatix.mvvm.letterPush.LetterNoticeModel
import app.context2.WsMessageListener
import app.subscription.StationLetterTopics
import org.json.JSONObject

class LetterNoticePushReceiver : LetterNoticeProducer, WsMessageListener {

    private var listener: LetterNoticeListener? = null
    private val scheduler = SocketEventSubscriber()

    override fun subscribe(listener: LetterNoticeListener) {
        // A later subscribe replaces this listener.
        this.listener = listener
        scheduler.setCallback(object : SocketEventSubscriber.EventCallback {
            override fun onSocketOpened() {
                onScheduled()
            }
        })
        scheduler.register()
        onScheduled()
    }

    private fun onScheduled() {
        if (!AppConfigs.getCommonConfig().isLetterNoticeEnable) return
        StationLetterTopics.subscribe(this)
    }

    override fun onMessage(text: String?) {
        dispatch(text)
    }

    private fun dispatch(json: String?) {
        val model = parseModel(json) ?: return
        if (TextUtil.isBlankOrNull(model.linkAddressApp)) return
        if (ListUtils.isEmpty(model.appShowPage)) return
        listener?.onNotice(model)
    }

    private fun parseModel(json0: String?): LetterNoticeModel? {
        val json = json0 ?: return null
        return try {
            // Text without a data object, or malformed JSON caught below, yields null and the
            // message is dropped.
            val data = JSONObject(json).optJSONObject("data") ?: return null
            val letterNoticeModel = Gson().fromJson(data.toString(), LetterNoticeModel::class.java)
            // displayConfig carries JSON inside a string field, so it needs its own parse to fill
            // appShowPage.
            letterNoticeModel?.appShowPage = parseDisplayPages(letterNoticeModel?.displayConfig)
            letterNoticeModel
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun parseDisplayPages(json0: String?): List<String>? {
        val json = json0 ?: return null
        return try {
            val displayConfig = Gson().fromJson(json, DisplayConfig::class.java)
            displayConfig.appShowPage
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
