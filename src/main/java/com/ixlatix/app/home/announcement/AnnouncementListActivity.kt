/*
 * Shows announcements as a list grouped by date, with a pull-to-refresh gesture. Each list the
 * view model emits stops the refresh indicator. A non-empty list is flattened off the main thread
 * into title rows (type 0) and entry rows (type 1) and handed to the adapter; an empty one shows a
 * no-data status instead. The adapter picks its view holder from each row's type. Entry holders
 * keep their current row in the view tag, so the click listener set once in init can open that
 * row's url in WebActivity.
 */
package com.ixlatix.app.home.announcement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback3.ClickDebounceListener
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.databinding.ActivityAnnouncementBinding
import com.ixlatix.client.databinding.ItemAnnouncementBinding
import com.ixlatix.client.databinding.ItemAnnouncementTitleBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel
import com.ixlatix.mvp.model.entity.market.ComplexItemEntity
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager
import app.util.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnnouncementListActivity : StatusBarBindingActivity<BaseViewModel, ActivityAnnouncementBinding>() {

    private val viewModel: AnnouncementViewModel by viewModels()
    private lateinit var adapter: AnnouncementAdapter

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, AnnouncementListActivity::class.java))
        }
    }

    override fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ResourceStrings.getString("ob_common_announcement")
        binding.toolbar.setNavigationOnClickListener { finish() }
        val recyclerView = binding.recyclerView
        adapter = AnnouncementAdapter()
        recyclerView.adapter = adapter
        UiUtils.setupRecyclerView(recyclerView, WrapContentLinearLayoutManager(activity))

        binding.refreshLayout.setEnableLoadMore(false)
        // Pulling down asks for a fresh sync; the indicator is stopped by the collector below when
        // the next list arrives.
        binding.refreshLayout.setOnRefreshListener { viewModel.syncAnnouncements() }

        lifecycleScope.launch {
            // collectLatest cancels a grouping still in progress when a newer list arrives, so an
            // older result is not submitted after a newer one.
            viewModel.announcements.collectLatest { list ->
                binding.refreshLayout.finishRefresh()
                if (!ListUtils.isEmpty(list)) {

                    binding.loadingView.showContent()

                    val items = mutableListOf<AnnouncementItem>()
                    // items is filled only inside this block and read after it returns, so it is
                    // never touched by two threads at once.
                    withContext(Dispatchers.IO) {
                        // Group the entries by date, inserting a title row whenever the date changes
                        var month = ""
                        list.forEach { item ->
                            val s: List<String> = TextUtil.formatFullDateTime(item.created_at).split(" ")
                            // Entries whose formatted date does not split on spaces into exactly
                            // two parts are dropped, and they get no row at all.
                            if (s.isEmpty() || s.size != 2) return@forEach
                            // Only consecutive entries are grouped. For first parts A, A, B, A the
                            // rows are title A, entry, entry, title B, entry, title A, entry, so
                            // the input order decides the grouping.
                            if (month != s.get(0)) {
                                month = s[0]
                                items.add(AnnouncementItem(title = month, type = 0))
                            }
                            items.add(AnnouncementItem.fromEntity(item))
                        }
                    }
                    adapter.submitList(items)
                } else {
                    binding.loadingView.showStatusText(3, ResourceStrings.getString("ob_common_no_data"))
                }
            }
        }

        viewModel.syncAnnouncements()
    }

    /**
     * Rows of type 0 carry only a title. Rows of type 1 come from fromEntity, and getItemViewType
     * returns this type as the view type.
     */
    data class AnnouncementItem(
        val id: Long? = null,
        val title: String,
        val type: Int = 1,
        val createdAt: String? = null,
        val url: String? = null
    ) {

        companion object {
            /**
             * createdAt keeps the whole formatted date-time, and the entry row shows it as it is.
             */
            fun fromEntity(item: ComplexItemEntity): AnnouncementItem = AnnouncementItem(
                id = item.id,
                title = item.title,
                createdAt = TextUtil.formatFullDateTime(item.created_at),
                url = item.html_url,
                type = 1
            )
        }
    }

    inner class AnnouncementAdapter : ListAdapter<AnnouncementItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<AnnouncementItem>() {
        override fun areItemsTheSame(oldItem: AnnouncementItem, newItem: AnnouncementItem): Boolean {
            // Data-class equality compares every field, so a change to any field, url included,
            // makes DiffUtil treat the row as a removed item and a new one rather than an update.
            return oldItem == newItem
        }

        /**
         * url is not compared, but areItemsTheSame already separates rows whose urls differ.
         */
        override fun areContentsTheSame(oldItem: AnnouncementItem, newItem: AnnouncementItem): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.title == newItem.title &&
                    oldItem.type == newItem.type &&
                    oldItem.createdAt == newItem.createdAt
        }
    }) {

        override fun getItemViewType(position: Int): Int {
            return getItem(position).type
        }

        // Only types 0 and 1 are handled; any other type throws when the holder is created.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> TitleViewHolder(
                    ItemAnnouncementTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

                1 -> ItemViewHolder(
                    ItemAnnouncementBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

                else -> throw IllegalArgumentException("Unknown view type")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TitleViewHolder) {
                holder.bind(getItem(position))
            }
            if (holder is ItemViewHolder) {
                holder.bind(getItem(position))
            }
        }
    }

    inner class TitleViewHolder(private val binding: ItemAnnouncementTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AnnouncementItem) {
            binding.titleText.text = item.title
        }
    }

    inner class ItemViewHolder(private val binding: ItemAnnouncementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads the tag at click time, so it follows
            // whatever row the holder is bound to after recycling.
            itemView.setOnClickListener(object : ClickDebounceListener() {
                public override fun onDebouncedClick(v: View) {
                    val tag = itemView.tag as AnnouncementItem
                    // Rows with a null or empty url do nothing when clicked.
                    if (!TextUtils.isEmpty(tag.url)) {
                        WebActivity.start(this@AnnouncementListActivity, tag.title, tag.url)
                    }
                }
            })
        }

        fun bind(item: AnnouncementItem) {

            // The tag must be set on every bind, because the click listener in init reads the row
            // from it.
            itemView.setTag(item)

            binding.timeText.text = item.createdAt
            binding.titleText.text = item.title
        }
    }
}
