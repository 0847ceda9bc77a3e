/*
 * RecyclerView adapter that shows community channels in two row styles and can add a trailing
 * footer. Each item's itemType picks its view holder: 2 gives an icon-and-name row and 1 gives a
 * clickable link row. Type 3 is kept for the footer view set through setFooterView. Tapping a link
 * row opens its URL with an ACTION_VIEW intent.
 */
package app.community

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback3.ClickDebounceListener
import com.bumptech.glide.Glide
import com.ixlatix.app.R
import com.ixlatix.app.community.CommunityChannelItem
import com.ixlatix.mvp.model.api.Api

class ChannelAdapter(private val channelItems: List<CommunityChannelItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * When non-null, this adds one extra last position. itemCount and view types read it on every
     * pass, so changing it needs the list to be refreshed.
     */
    private var footerView: View? = null

    private fun bindChannel(holder: ChannelViewHolder, position: Int) {
        val item = channelItems[position]
        holder.titleView.text = item.channelName
        Glide.with(holder.itemView.context)
            .load(Api.getImageUrl(item.channelIcon))
            .dontAnimate()
            .placeholder(R.drawable.bg_med_grey_round_rect_alpha_40)
            .into(holder.iconView)
    }

    private fun bindChannelLink(holder: ChannelLinkViewHolder, position: Int) {
        val item = channelItems[position]
        holder.titleView.text = item.channelItemTitle
        holder.itemView.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                startLinkIntent(item.channelLinkUrl, holder.itemView.context, item.channelName + "_" + item.channelItemTitle)
            }
        })
    }

    /**
     * Whitespace around the URL is trimmed before parsing. Any failure, such as no activity being
     * able to handle the URI, is caught and only printed.
     */
    private fun startLinkIntent(linkUrl: String, context: Context, communityName: String) {
        try {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(linkUrl.trim())
                context.startActivity(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setFooterView(footerView: View?) {
        this.footerView = footerView
    }

    /**
     * Example: 5 channels with a footer give 6 items; without a footer they give 5.
     */
    override fun getItemCount(): Int = channelItems.size + (footerView?.let { 1 } ?: 0)

    override fun getItemViewType(position: Int): Int {
        // The footer takes only the last position, and only when one is set. With 5 channels and a
        // footer, position 5 returns 3 and positions 0 to 4 use their item's itemType.
        return if (footerView == null || position != itemCount - 1) {
            channelItems[position].itemType
        } else {
            3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders match neither check and are left unbound.
        if (holder is ChannelViewHolder) {
            bindChannel(holder, position)
        } else if (holder is ChannelLinkViewHolder) {
            bindChannelLink(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An itemType other than 1 or 2 in the channel data throws here.
        return when (viewType) {
            1 -> ChannelLinkViewHolder(inflater.inflate(R.layout.item_community_channel_link, parent, false))
            2 -> ChannelViewHolder(inflater.inflate(R.layout.item_community_channel, parent, false))
            // FooterViewHolder needs a non-null view. This holds because type 3 is only returned
            // while footerView is set.
            3 -> FooterViewHolder(footerView)
            else -> throw IllegalStateException("illegal viewType")
        }
    }
}
