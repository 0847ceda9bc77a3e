/*
 * Pages through the station letters of one parent type, optionally filtered by second-level tabs,
 * in a pull-to-refresh list. newInstance packs the parent id, tab menus and a type name.
 * onViewCreated reads them, builds the tabs and starts the first request. Every request goes
 * through requestData, which uses the isRefresh flag, set just before by setRefreshing or
 * onRefreshChanged, to either restart at page 1 or continue at pageNo. Results return through the
 * stationLetters LiveData to onListLoaded, which replaces or appends rows and advances pageNo. An
 * activity-scoped view model carries external refresh requests and unread-count changes, and
 * tapping a row opens the detail screen and marks the letter read.
 */
package com.ixlatix.app.letter

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.callback3.ClickDebounceListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentInternalMessagingBinding
import com.ixlatix.mvp.model.entity.StationLetterEntity
import com.ixlatix.mvvm.net.response.Menu
import com.ixlatix.mvvm.net.response.StationLetterParentEntity
import decoration.DividerItemDecoration
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import tabs.TabSelectedListener
import app.util.UiUtils

/**
 * 站内信
 */
class InternalMessagingFragment : BaseBindingFragment<InternalMessagingViewModel, FragmentInternalMessagingBinding>() {
    companion object {
        /**
         * These argument keys must match the ones readArguments reads.
         */
        fun newInstance(
            list: ArrayList<Menu>, parentId: Int, typeDefaultName: String
        ): InternalMessagingFragment {
            val fragment = InternalMessagingFragment()
            val args = Bundle()
            args.putParcelableArrayList("param_second_type", list)
            args.putInt("param_parent_type_id", parentId)
            args.putString("arg_type_default_name", typeDefaultName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The next page to request: reset to 1 on every refresh and incremented only after a non-empty
     * page arrives.
     */
    private var pageNo = 0
    private val pageSize = 10
    private var parentTypeId = 0
    /**
     * The typeValue of the selected tab, sent with every request; it stays 0 when there are no
     * tabs.
     */
    private var selectedTypeId = 0
    /**
     * Snapshot taken at each refresh, so the full-screen loading status appears only while the
     * list has nothing to show.
     */
    private var isAdapterEmpty = true
    private var typeDefaultName = ""
    lateinit var newsAdapter: InternalMessagingAdapter
    /**
     * True for refresh, false for load more; it must be set before requestData and is also read by
     * onListLoaded when the response arrives.
     */
    private var isRefresh = true
    private var secondTypes: List<Menu>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments must run first, because initViews uses secondTypes and makes a request
        // whose result needs the observers registered there.
        readArguments()
        initViews()
        initListeners()
    }

    private fun readArguments() {
        val bundle = arguments
        // Without arguments the ids stay 0 and the LiveData observers below are never registered.
        if (bundle == null) {
            return
        }
        parentTypeId = requireArguments().getInt("param_parent_type_id")
        secondTypes = requireArguments().getParcelableArrayList("param_second_type")
        typeDefaultName = requireArguments().getString("arg_type_default_name") ?: ""

        // 监听 对外接口
        val viewModel2 = viewModel2
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel2.stationLetters.observe(
            viewLifecycleOwner
        ) { entity: StationLetterParentEntity? -> this.onListLoaded(entity) }
        // This LiveData lives on the activity-scoped model; a true value forces a page-1 reload
        // through onRefreshChanged.
        obtainViewModel().notificationDialog.observe(viewLifecycleOwner) { isRefresh: Boolean? -> this.onRefreshChanged(isRefresh) }
    }

    /**
     * Selects the tab at the given position and remembers its type value.
     */
    private fun selectTab(listType: Int) {
        val tabLayout = viewBinding.tabLayout
        // Out-of-range positions are ignored, for example selectTab(0) when no tabs exist.
        if (!isValidTabPosition(tabLayout, listType)) {
            return
        }
        val tab = tabLayout.getTabAt(listType)
        val tag = tab?.tag ?: ""
        // The tag holds the menu's typeValue set in initViews, so the cast expects an Int.
        selectedTypeId = tag as Int

        // initListeners runs after initViews, so selecting tab 0 at startup fires no tab listener
        // and adds no extra request.
        val selectTab = tabLayout.getTabAt(listType)
        selectTab?.select()
    }

    private fun initViews() {
        val vb = viewBinding

        // 展示轮换按钮
        val isEmpty = CollectionCheckUtils.isEmpty(secondTypes)
        vb.tabLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (!isEmpty) {
            // Each tab keeps its menu's typeValue in its tag; selectTab later reads it back as the
            // request filter.
            secondTypes?.forEach {
                val tab = vb.tabLayout.newTab().setText(it.showName)
                tab.tag = it.typeValue
                vb.tabLayout.addTab(tab)
            }
            selectTab(0)
        }

        vb.refreshLayout.setEnableRefresh(true)
        vb.refreshLayout.setEnableLoadMore(true)
        vb.recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity,
                0,
                resources.getDimensionPixelSize(R.dimen.ob_space_24px),
                UiUtils.getThemeAttrData(activity, R.attr.ob_color_background_4)
            )
        )
        // The adapter starts empty and must be stored through setAdapter before requestData, which
        // reads the lateinit newsAdapter.
        val adapter = InternalMessagingAdapter(ArrayList())
        vb.recyclerView.adapter = adapter
        setAdapter(adapter)
        // The first load runs in refresh mode, so pageNo becomes 1.
        setRefreshing(true)
        requestData()
    }

    private fun initListeners() {
        val vb = viewBinding
        vb.tabLayout.addOnTabSelectedListener(object : TabSelectedListener {
            // Switching tabs updates selectedTypeId and reloads from page 1 with the new filter.
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                setRefreshing(true)
                selectTab(tab.position)
                requestData()
            }
        })
        vb.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load more keeps the current pageNo, so it asks for the page after the last non-empty
            // one.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setRefreshing(false)
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                setRefreshing(true)
                requestData()
            }
        })
    }

    private fun requestData() {
        // For example, a refresh requests page 1 and, if rows come back, pageNo becomes 2, which
        // the next load more then requests.
        if (isRefresh) {
            pageNo = 1
            isAdapterEmpty = newsAdapter.getData().isEmpty()
        }
        // The loading status shows only on a refresh of an empty list; load more relies on the
        // refresh layout's own footer.
        showLoading(isRefresh)
        requestPage(pageNo, pageSize)
    }

    private fun onListLoaded(dto: StationLetterParentEntity?) {
        // A null response ends the refresh or load-more indicator and shows the no-data status, in
        // either mode.
        if (dto == null) {
            setRefreshState(isRefresh)
            viewBinding.loadingView.showStatusText(3, ResourceStrings.getString("ob_common_no_data"))
            return
        }
        var resultList: List<StationLetterEntity>? = dto.resultList
        // An empty list is treated like a null one, so the adapter is left untouched; an empty
        // refresh keeps the old rows behind the no-data status.
        if (resultList != null && resultList.isEmpty()) {
            resultList = null
        }
        if (resultList != null) {
            // 1.更新列表
            if (isRefresh) {
                newsAdapter.setNewData(resultList)
            } else {
                newsAdapter.addData(resultList)
            }
        }
        // A null result list also counts as empty, which keeps pageNo from advancing.
        val isEmpty = dto.resultList?.isEmpty() ?: true
        finishRefresh(isRefresh, isEmpty)
        if (isRefresh) {
            // After each refresh, 0 is posted to the shared unreadTotal.
            obtainViewModel().unreadTotal.postValue(0)
        }
    }

    private fun onRefreshChanged(shouldRefresh: Boolean?) {
        // Null and false values are ignored; only true switches to refresh mode and reloads.
        if (true == shouldRefresh) {
            isRefresh = true
            requestData()
        }
    }

    /**
     * Sends the current parent id and tab filter along with the page arguments.
     */
    fun requestPage(pageNo: Int, pageSize: Int) {
        viewModel2.loadStationLetters(pageNo, pageSize, parentTypeId, selectedTypeId)
    }

    private fun setRefreshState(isRefresh: Boolean) {
        if (isRefresh) {
            viewBinding.refreshLayout.finishRefresh()
        } else {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * For example, a non-empty page 3 moves pageNo to 4, while an empty page leaves it at 3 so the
     * same page is asked for again.
     */
    private fun finishRefresh(isRefresh: Boolean, isEmpty: Boolean) {
        if (!isEmpty) {
            this.pageNo++
        }
        setRefreshState(isRefresh)
        // Load-more results never change the loading view; only a refresh switches it between
        // content and the no-data status.
        if (!isEmpty && isRefresh) {
            viewBinding.loadingView.showContent()
        } else if (isEmpty && isRefresh) {
            viewBinding.loadingView.showStatusText(3, ResourceStrings.getString("ob_common_no_data"))
        }
    }

    private fun showLoading(isRefresh: Boolean) {
        if (isRefresh && isAdapterEmpty) {
            viewBinding.loadingView.showStatus(0)
        }
    }

    private fun obtainViewModel(): InternalMessagingViewModel {
        // The provider is keyed on the activity, so every fragment in that activity shares this
        // one view model instance.
        return ViewModelProvider(requireActivity()).get(InternalMessagingViewModel::class.java)
    }

    private fun isValidTabPosition(tabLayout: TabLayout, tabPosition: Int): Boolean {
        return tabPosition >= 0 && tabPosition < tabLayout.tabCount
    }

    fun setAdapter(adapter: InternalMessagingAdapter) {
        newsAdapter = adapter
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefresh = refreshing
    }

    /**
     * Declared inner so rows can reach the fragment's typeDefaultName, view models and
     * startActivity.
     */
    inner class InternalMessagingAdapter(data: MutableList<StationLetterEntity>) :
        BaseQuickAdapter<StationLetterEntity, BaseViewHolder>(R.layout.ob_item_fragment_news, data) {
        override fun convert(holder: BaseViewHolder, item: StationLetterEntity) {
            holder.setText(R.id.timeView, DateUtils.formatDateTimeDashSeconds(item.publishTime))
            val isRead = item.isRead
            // The badge shows only for unread letters.
            holder.getView<View>(R.id.badgeView).visibility = if (isRead) View.GONE else View.VISIBLE
            val isImportant = item.important == 1
            val primaryView = holder.getView<TextView>(R.id.primaryTextView)
            primaryView.visibility = if (isImportant) View.VISIBLE else View.GONE
            primaryView.text = ResourceStrings.getString("ob_common_important")
            val secondaryView = holder.getView<TextView>(R.id.secondaryTextView)
            secondaryView.visibility = if (TextUtils.isEmpty(item.label)) View.GONE else View.VISIBLE
            secondaryView.text = item.label ?: ""
            val titleView = holder.getView<TextView>(R.id.titleView)
            titleView.text = item.message ?: ""
            val contentView = holder.getView<TextView>(R.id.contentView)
            val layoutParams: ConstraintLayout.LayoutParams = contentView.layoutParams as ConstraintLayout.LayoutParams
            // The content is anchored below the important badge when it shows and below the label
            // otherwise.
            layoutParams.topToBottom = if (isImportant) R.id.primaryTextView else R.id.secondaryTextView
            contentView.layoutParams = layoutParams
            val content = item.content
            // Non-empty content is rendered as HTML, and empty or null content clears the text.
            contentView.text = if (TextUtils.isEmpty(content)) "" else Html.fromHtml(content)
            // Holders are recycled, so the bound entity is kept in the tag for the click listener
            // to read.
            holder.itemView.tag = item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            // The listener is attached once per holder and always reads the currently bound entity
            // from the tag.
            holder.itemView.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    val tag = holder.itemView.tag
                    if (tag !is StationLetterEntity) {
                        return
                    }
                    // typeKeyDefault is set before the intent is built, so the detail screen's
                    // display event carries it.
                    val entity = tag

                    // 设置按钮的类型映射，透传给详情
                    entity.typeKeyDefault = typeDefaultName

                    // 打开详情
                    startActivity(InternalMessagingDetailActivity.createIntent(activity, entity))

                    // 已读操作
                    if (!entity.isRead) {
                        // The entity is marked read in place and the badge is hidden directly,
                        // with no rebind; 1 is then posted to the shared unreadTotal.
                        entity.markAsRead()
                        holder.getView<View>(R.id.badgeView).visibility = View.GONE
                        viewModel2.loadLetterDetail(entity.id)
                        obtainViewModel().unreadTotal.postValue(1)
                    }
                }
            })
            return holder
        }
    }
}
