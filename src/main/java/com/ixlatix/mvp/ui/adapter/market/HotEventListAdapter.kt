/*
 * Binds each RecommendEvent row of a hot-event list: a rank badge whose number and tint come from
 * the row's adapter position, the title, an optional subtitle, and a circular cover image taken
 * from the first entry of a JSON array of image paths. All work happens in convert, which reads
 * views through the BaseViewHolder and loads images with Glide against the adapter's mContext.
 */
package com.ixlatix.mvp.ui.adapter.market

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlatix.R
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.market.RecommendEvent
import com.ixlatix.mvp.ui.adapter.ObBaseQuickAdapter
import com.bumptech.glide.Glide
import org.json.JSONArray
import org.json.JSONException
import app.theme.ThemeColors as ThemeUtils

class HotEventListAdapter protected constructor() : ObBaseQuickAdapter<RecommendEvent, BaseViewHolder>(
    0) {

    companion object {}

    override fun convert(helper: BaseViewHolder, item: RecommendEvent?) {
        if(item == null) return
        val tvIndex = helper.getView<TextView>(R.id.tvIndex)
        val traced = helper.bindingAdapterPosition
        // Rows at positions 0, 1 and 2 tint the badge with the primary text colour, and every
        // later row uses the secondary colour.
        tvIndex.backgroundTintList = if (traced < 3) ColorStateList.valueOf(
            ThemeUtils.getAttrColor(
                helper.itemView.context,
                com.sankuai.waimai.router.R.attr.cColorPrimaryText
            )
        ) else ColorStateList.valueOf(
            ThemeUtils.getAttrColor(
                helper.itemView.context,
                com.sankuai.waimai.router.R.attr.cColorSecondaryText
            )
        )
        // The displayed rank is one-based, so position 0 shows "1" and position 3 shows "4".
        helper.setText(R.id.tvIndex, (traced + 1).toString())
        helper.setText(R.id.tvTitle, item.title)

        //显示副标题
        if (TextUtils.isEmpty(item.subtitle)) {
            // A null or empty subtitle hides the summary view, and any other value shows it with
            // that text.
            helper.setGone(R.id.tvSummary, false)
        } else {
            helper.setGone(R.id.tvSummary, true)
            helper.setText(R.id.tvSummary, item.subtitle)
        }


        //显示封面
        val imgs = item.contentImages
        // Views are recycled, so the previous request is cleared first; without this, a row with
        // no usable image could keep an earlier item's cover or get a late-arriving load.
        Glide.with(mContext).clear(helper.getView<View>(R.id.ivCover) as ImageView)

        if (imgs != null) {
            // contentImages holds a JSON array string. Text that is not a valid array is
            // skipped.
            val array = try { JSONArray(imgs) } catch (e: JSONException) { null }
            if (array != null && array.length() > 0) {
                // Only the first element is used, resolved through Api.getImageUrl; an empty array
                // leaves the cover cleared.
                val url = Api.getImageUrl(array.getString(0))
                Glide.with(mContext).load(url)
                    .dontAnimate()
                    .placeholder(R.mipmap.empty_photo_icon)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(helper.getView<View>(R.id.ivCover) as ImageView)
            }
        }


    }


}
