/*
 * Shows one station letter that arrives as an intent extra; createIntent stores it and loadLetter
 * reads it back under the same key. onCreate sets up the toolbar and then fills the views from the
 * entity. The label and the important badge toggle their own visibility, and the content plus an
 * optional appended link becomes clickable HTML. A picture loads through Glide only when one is
 * given. Each loadLetter records one display event, and each link tap opens a web page and records
 * a click event for this letter.
 */
package com.ixlatix.app.letter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.HtmlUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.databinding.ActivityInternalMessagingDetailBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.StationLetterEntity
import com.bumptech.glide.Glide
import app.ui.helpers.setTextFromKey
import app.analytics.AnalyticsFacade
import views.setVisible

class InternalMessagingDetailActivity : StatusBarBindingActivity<BaseViewModel, ActivityInternalMessagingDetailBinding>() {
    private fun initToolbar() {
        val vb = binding
        setSupportActionBar(vb.toolbar)
        vb.toolbar.title = ResourceStrings.getString("ob_common_news_details")
        // The navigation icon only closes this screen.
        vb.toolbar.setNavigationOnClickListener { v: View? ->
            finish()
        }
    }

    private fun loadLetter() {
        val bundle = intent.extras
        // Without extras the layout stays as inflated and no display event is tracked.
        if (bundle == null) {
            return
        }
        // The safe cast gives null for a missing key or a different type, so the screen stays
        // empty instead of throwing.
        val entity = bundle.getSerializable("news_entity") as? StationLetterEntity
        if (entity == null) {
            return
        }
        val vb = binding
        // TextUtils.isEmpty treats null as empty, so a null or blank label hides the view.
        vb.secondaryTextView.setVisible(!TextUtils.isEmpty(entity.label))
        vb.secondaryTextView.text = entity.label
        vb.contentView.text = entity.message ?: ""
        // Only the value 1 counts as important; any other value hides the badge.
        val isImportant = entity.important == 1
        vb.primaryTextView.setTextFromKey("ob_common_important")
        vb.primaryTextView.setVisible(isImportant)
        vb.timeView.text = DateUtils.formatDateTimeDashSeconds(entity.publishTime)

        // 构建带超链的文本
        val textBuilder = StringBuilder(entity.content ?: "")
        // The link is appended only when both target and address are non-empty, which is what
        // makes the two non-null assertions hold.
        if (!TextUtils.isEmpty(entity.contentTarget) && !TextUtils.isEmpty(entity.contentAddress)) {
            textBuilder.append(HtmlUtils.buildLink(entity.contentTarget!!, entity.contentAddress!!))
        }
        // This value becomes the web page title when the letter gives none.
        val linkedTitleApp = if (TextUtils.isEmpty(entity.linkedTitleApp)) "EXAMPLEAPP" else entity.linkedTitleApp!!
        // The click lambda captures this letter and the chosen title, so every link tap opens and
        // tracks against this entity.
        val spanned = HtmlUtils.buildClickableHtml(this, textBuilder.toString()
        ) { link: String -> openLink(linkedTitleApp, entity, link) }
        // Without LinkMovementMethod the clickable spans would render but not react to taps.
        vb.titleView.movementMethod = LinkMovementMethod.getInstance()
        vb.titleView.text = spanned
        // With no picture the image view is left untouched.
        if (!TextUtils.isEmpty(entity.picture)) {
            Glide.with(this)
                .asBitmap()
                .load(Api.getImageUrl(entity.picture))
                .into(vb.imageView)
        }
        // typeKeyDefault is filled in by the list fragment's row click just before this screen
        // starts.
        val params = AnalyticsBusinessEventParams()
        params.eventName = "站内信详情页面展示"
        params.id = entity.id
        params.identifier = entity.backstageId
        params.type = entity.typeKeyDefault
        AnalyticsFacade.track("App_Message_Detail_Show", params)
    }

    /**
     * The web page opens first and the click event is tracked afterwards.
     */
    private fun openLink(title: String, entity: StationLetterEntity, link: String) {
        // start webview
        WebActivity.start(this@InternalMessagingDetailActivity, title, link)

        // track
        val params = AnalyticsBusinessEventParams()
        params.eventName = "站内信详情页面展示链接点击"
        params.id = entity.id
        params.identifier = entity.backstageId
        params.url = link
        AnalyticsFacade.track("App_Message_Detail_Click", params)
    }


    /**
     * The toolbar is set before loadLetter fills the rest of the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        loadLetter()
    }

    companion object {
        /**
         * The extra key must match the one loadLetter reads.
         */
        fun createIntent(context: Context?, news: StationLetterEntity): Intent {
            val intent = Intent(context, InternalMessagingDetailActivity::class.java)
            intent.putExtra("news_entity", news)
            return intent
        }
    }
}
