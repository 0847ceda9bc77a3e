/*
 * A fragment that lists the market symbols saved in one favorite group for one market type, with
 * extra rows appended after the market rows. FavoriteListViewModel emits the favorite market list,
 * which is sorted by the activity-scoped MarketViewModel's sort type and pushed into
 * MarketListAdapter; a change of sort type re-sorts the latest emitted list. EventBus codes
 * arriving in onEventReceived and pull-to-refresh trigger reloads. A long press either opens a
 * per-row menu or, when the type is "ALL", starts a drag whose final order is saved through the
 * view model. Deleting from the all group first shows a confirm dialog whose result returns
 * through the child fragment manager as action code 2401 or 2402.
 */
package com.ixlatix.app.market

import android.content.Intent
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import builder.MessageDialogBuilder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlatix.LoadingType
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.futures.FuturesKLineActivity
import com.ixlatix.app.marketplatecategory.PlateCategoryRepo
import com.ixlatix.app.search.SymbolSearchActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.DialogUtils
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.app.utils.MarketItemDiffCallback
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.MarketUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.FragmentMarketFavoriteListBinding
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvp.model.entity.market.MarketItemEntity
import com.ixlatix.mvp.ui.adapter.market.MarketListAdapter
import com.ixlatix.mvp.ui.fragment.market.MarketDisposableFragment
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import app.di5.AppComponent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import org.simple.eventbus.EventBus

class MarketFavoriteListFragment : MarketDisposableFragment() {

    /**
     * Non-null only between onCreateBindingView and onDestroyView; the binding getter throws
     * outside that window.
     */
    private var _binding: FragmentMarketFavoriteListBinding? = null

    private lateinit var adapter: MarketListAdapter
    private var loadingDialog: LoadingProgressDialog? = null

    private val marketViewModel: MarketViewModel by activityViewModels()
    private val favoriteListViewModel: FavoriteListViewModel by viewModels()

    private lateinit var group: FavoriteGroup
    private var isAllGroup = false
    /**
     * Starts at -1, so the first "selected" event does a full load unless the manager's current
     * index is also -1.
     */
    private var selectedCount = -1
    /**
     * Replaced in onCreate by the "arg_favorite_type" argument when present; "ALL" turns long
     * press into drag-to-reorder.
     */
    private var favoriteType: String = "SPOT"

    private val binding get() = _binding!!

    @Volatile
    private var updatingList = false
    /**
     * True from drag start until the drag returns to idle; while true, favorite list emissions are
     * dropped so a refresh cannot overwrite the order being dragged.
     */
    private var dragging = false

    companion object {
        /**
         * The group parameter may be null here, but onCreate asserts it non-null, so a null group
         * makes the fragment crash when it is created.
         */
        fun newInstance(type: String, group: FavoriteGroup?): MarketFavoriteListFragment {
            return MarketFavoriteListFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_favorite_type", type)
                    putParcelable("arg_group", group)
                }
            }
        }
    }

    override fun injectComponent(appComponent: AppComponent?) {}

    override fun onStart() {
        super.onStart()
        MarketListManager.getInstance().putTabFlag("key_collected_tab", false)
        setLoadingType(LoadingType.LOADING_LAYOUT.typeName)
        // Sends the same collected-symbols request as pull-to-refresh, on every start.
        EventBus.getDefault().post(
            "getCollectedSymbols",
            "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COLLECTED_SYMBOLS",
        )
    }

    override fun getLoadingDialog(): LoadingProgressDialog? = loadingDialog

    override fun initData(savedInstanceState: Bundle?) {}

    fun startIntent(intent: Intent) = startActivity(intent)

    override fun onCreateBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMarketFavoriteListBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        favoriteType = requireArguments().getString("arg_favorite_type", favoriteType)
        val args = requireArguments()
        // The typed getParcelable overload exists only from API 33, so older releases cast the
        // untyped result instead.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("arg_group", FavoriteGroup::class.java)
        } else {
            args.getParcelable("arg_group") as? FavoriteGroup
        }
        // Throws if "arg_group" is missing or is not a FavoriteGroup.
        group = parcelable!!
        isAllGroup = group.id == "All"
    }

    fun onDataRefresh() {}

    override fun onDestroyView() {
        // itemTouchHelper is a lazy property that lives as long as the fragment, so it is detached
        // from the dying RecyclerView here; this also creates it if the view never used it.
        itemTouchHelper.attachToRecyclerView(null)
        binding.recyclerView.adapter = null
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events reach onEventReceived, which
        // uses binding, only while a view exists.
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // loadData gets true on first creation, a sort change or a new tab index, and false for
        // plain data updates.
        if (isLoading) loadData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        loadingDialog = LoadingProgressDialog(requireActivity())
        binding.apply {
            refreshLayout.setOnRefreshListener { onRefresh(it) }

            recyclerView.apply {
                // Without an animator, full refreshes and diff updates redraw rows with no change
                // animations.
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                adapter = MarketListAdapter(true).also { adp ->
                    adp.setOnItemClickListener { a, _, p ->
                        (a.getItem(p) as? MarketItemEntity)?.let { entity ->
                            when (entity.itemType) {
                                // the "add favorite" row opens the symbol search
                                1 -> startIntent(Intent(requireActivity(), SymbolSearchActivity::class.java).apply {
                                    putExtra("collect_bundle", buildCollectBundle())
                                })
                                else -> {
                                    if (entity.groupId == 2) {
                                        startIntent(FuturesKLineActivity.createIntent(hostActivity, entity.symbol, "ob_contract"))
                                    } else {
                                        MarketListManager.getInstance().getSymbolEntity(entity.symbol)?.let {
                                            AppSession.openKLine(hostActivity, it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Fills the lateinit field before the long-click setup below and before
                    // observeData, both of which use it.
                    this@MarketFavoriteListFragment.adapter = adp
                }
                setHasFixedSize(true)
                // For "ALL", long press starts a drag and the touch helper is attached; every
                // other type gets the item menu and no drag support.
                if (favoriteType != "ALL") this@MarketFavoriteListFragment.adapter.setOnItemLongClickListener(itemMenuListener)
                else {
                    this@MarketFavoriteListFragment.adapter.setOnItemLongClickListener(dragListener)
                    itemTouchHelper.attachToRecyclerView(this@apply)
                }
            }
        }

        // Observers are set up first; setFilter then chooses the type and group whose list the
        // favorite flow reports.
        observeData()
        registerResultListener()
        loadData(true)
        favoriteListViewModel.setFilter(favoriteType, group.id)
    }

    override fun onEventReceived(data: Any?) {
        if (isDetached) return
        val code = data ?: return
        // Every payload is cast to String, and unknown codes are ignored.
        when (code as String) {
            "update_all_symbols" -> {
                // Also ends any pull-to-refresh still showing its indicator.
                binding.refreshLayout.finishRefresh()
                loadData(false)
            }
            "update_sort_type" -> {
                loadData(true)
            }
            "selected" -> {
                onSelectionChanged()
            }
            "update_symbols" -> {
                loadData(false)
            }
        }
    }

    // Item types 1 and 2 are the placeholder rows appended after the market items.
    private val itemMenuListener by lazy {
        // Consumes the press only for market rows with a view; pull-to-refresh is disabled while
        // the menu is open and turned back on by the dismiss callback passed in showItemMenu.
        BaseQuickAdapter.OnItemLongClickListener { a, v, p ->
            (a.getItem(p) as? MarketItemEntity)?.let {
                if (it.itemType != 1 && it.itemType != 2) {
                    if (v == null) return@OnItemLongClickListener false
                    showItemMenu(v, it, p)
                    binding.refreshLayout.setEnableRefresh(false)
                    // Keeps the parent from taking over the ongoing touch gesture while the popup
                    // is shown.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    return@OnItemLongClickListener true
                }
            }
            return@OnItemLongClickListener false
        }
    }

    private val dragListener by lazy {
        // Returns true for any market row, even when its view holder is not laid out and no drag
        // starts.
        BaseQuickAdapter.OnItemLongClickListener { a, _, p ->
            (a.getItem(p) as? MarketItemEntity)?.let {
                if (it.itemType != 1 && it.itemType != 2) {
                    binding.recyclerView.findViewHolderForAdapterPosition(p)?.let { holder ->
                        itemTouchHelper.startDrag(holder)
                    }
                    return@OnItemLongClickListener true
                }
            }
            return@OnItemLongClickListener false
        }
    }

    private val itemTouchHelper by lazy {
        val callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // only regular market rows (view type 0) can be dragged
                val dragFlags = if (viewHolder.itemViewType == 0) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
                val swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Even though only type-0 rows can be dragged, a drop onto the type-1 row is
                // refused, which keeps that row last.
                if (1 == viewHolder.itemViewType || 1 == target.itemViewType) {
                    return false
                }

                val fromPosition = viewHolder.bindingAdapterPosition
                val toPosition = target.bindingAdapterPosition
                // A position is negative (RecyclerView.NO_POSITION) while a holder is being
                // removed or laid out, so the move is refused.
                if (fromPosition < 0 || toPosition < 0) return false
                adapter.notifyItemMoved(fromPosition, toPosition)
                // A single onMove can cross several rows, so the entry is moved one step at a time
                // to keep adapter.data in the same order as the rows on screen.
                if (fromPosition < toPosition) {
                    // For a move from 1 to 4, pairs (1,2), (2,3), (3,4) are swapped: the dragged
                    // entry lands at 4 and entries 2–4 shift up one place.
                    for (i in fromPosition until toPosition) java.util.Collections.swap(adapter.data, i, i + 1)
                } else {
                    for (i in fromPosition downTo toPosition + 1) java.util.Collections.swap(adapter.data, i, i - 1)
                }
                return true
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    dragging = true
                    // Refresh stays off for the whole drag so a pull gesture cannot start
                    // mid-move.
                    _binding?.refreshLayout?.setEnableRefresh(false)
                }
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    // Idle can be reported after onDestroyView has cleared the binding; in that
                    // case only the flag is reset and nothing is saved.
                    if (_binding == null || !::adapter.isInitialized) {
                        dragging = false
                        return
                    }
                    // Entries whose businessType is null are dropped; the rest are saved in their
                    // on-screen order, even when the drag ended without moving anything.
                    val list = adapter.data.filter { e ->
                        e?.businessType != null
                    }.map { Favorite(it.businessType, it.symbol) }

                    favoriteListViewModel.updateFavoriteList(favoriteType, list.toMutableList(), group)

                    _binding?.refreshLayout?.setEnableRefresh(true)
                    dragging = false
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }
        ItemTouchHelper(callback)
    }

    private fun showItemMenu(v: View, entity: MarketItemEntity, p: Int) {
        // Rows with groupId 2 are handled as swap entries: action code 2402 and type "SWAP"; all
        // others use 2401 and "SPOT". The position test p != 0 is passed so the popup knows
        // whether the row is already at the top.
        val isSwap = entity.groupId == 2
        DialogUtils.showAnchoredPopup(hostActivity, v,
            ResourceStrings.getString("ob_common_cancel_optional"), p != 0,
            { confirmDelete(entity, if (isSwap) 2402 else 2401) },
            { favoriteListViewModel.moveTop(if (isSwap) "SWAP" else "SPOT",
                group,
                entity.symbol) },
            { AppSession.checkNotificationThenOpen(requireContext(), childFragmentManager, entity.symbol, favoriteType) },
            { binding.refreshLayout.setEnableRefresh(true) }
        )
    }

    /**
     * Passed to symbol search so that symbols added there go to this group and market type.
     */
    private fun buildCollectBundle() = Bundle().apply {
        putParcelable("group", group)
        putString("marketType", favoriteType)
        putInt("entranceSource", 1)
    }

    /**
     * Example: a current index of 3 against a selectedCount of -1 runs loadData(true) and stores
     * 3; a later "selected" event with index 3 runs loadData(false).
     */
    private fun onSelectionChanged() {
        val currentIndex = MarketListManager.getInstance().currentIndex
        if (currentIndex != selectedCount) {
            loadData(true)
            selectedCount = currentIndex
        } else {
            loadData(false)
        }
    }

    private fun observeData() {

        // A logo visibility change redraws every row.
        marketViewModel.logoVisibleLiveData.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        marketViewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }

        launchWhenStarted {
            // Re-sorts the last list the favorite flow emitted; an empty list returns early and
            // leaves the placeholder rows alone. The type-1 row is added after sorting, so it
            // always ends up last.
            marketViewModel.getSortTypeFlow().collectLatest {
                updatingList = true
                val list = ArrayList(favoriteListViewModel.getFavoriteMarketListFlow().value?.items ?: emptyList())
                if (ListUtils.isEmpty(list)) return@collectLatest

                MarketUtils.sortMarketItemsBy(list, marketViewModel.getSortTypeFlow().value, false)
                list.add(MarketItemEntity().apply { viewType = 1 })
                adapter.refreshData(list)
            }
        }

        favoriteListViewModel.loading.observe(viewLifecycleOwner) { onDialogLoading(it) }

        launchWhenStarted {
            // Emissions dropped while dragging are not replayed; the list changes only when the
            // flow emits again.
            favoriteListViewModel.getFavoriteMarketListFlow().filterNotNull().collectLatest {
                hideLoadingState()
                if (dragging) return@collectLatest
                val list = ArrayList(it.items)
                // An empty favorite list shows the placeholder rows and skips finishRefresh.
                if (ListUtils.isEmpty(list)) return@collectLatest addPlaceholderItems(ArrayList())

                MarketUtils.sortMarketItemsBy(list, marketViewModel.getSortTypeFlow().value, false)
                list.add(MarketItemEntity().apply { viewType = 1 })
                val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
                // A full refresh is used only when the first row is completely visible; otherwise
                // only the differences are applied, so rows already on screen stay in place.
                if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) adapter.refreshData(list)
                else adapter.updateWithDiff(MarketItemDiffCallback(list), true)
                binding.refreshLayout.finishRefresh()
            }
        }

    }

    /**
     * The type-2 row is added before the type-1 row, so type 1 stays last, as in the non-empty
     * case.
     */
    private fun addPlaceholderItems(data: MutableList<MarketItemEntity>) {
        data.add(MarketItemEntity().apply { viewType = 2 })
        data.add(MarketItemEntity().apply { viewType = 1 })
        adapter.refreshData(data)
    }

    /**
     * The pair's first value says whether loading is active; the second names the loading type to
     * show or dismiss.
     */
    private fun onLoadingChanged(loading: Pair<*, *>?) = if (loading?.first == true) {
        binding.refreshLayout.finishRefresh()
        setLoadingType(loading.second as String)
    } else dismissLoading(loading?.second as String)

    /**
     * The refresh indicator is not closed here; it closes on "update_all_symbols", on the next
     * favorite list emission, or when loading starts.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        EventBus.getDefault().post(
            "getCollectedSymbols",
            "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COLLECTED_SYMBOLS"
        )
        EventBus.getDefault().post(
            "getMarketData",
            "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COIN_MARKET"
        )
        EventBus.getDefault().post(
            "getContractMarketData",
            "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_CONTRACT_MARKET"
        )
        PlateCategoryRepo.refreshData()
    }

    private fun registerResultListener() {
        // Receives SimpleCenterDialog results posted under its TAG, delivered only while this
        // fragment is at least started.
        childFragmentManager.setFragmentResultListener(
            SimpleCenterDialog.TAG,
            this
        ) { key, b ->
            onDialogResult(key, b)
        }
    }

    /**
     * This view model's loading always uses the dialog style, never the layout style.
     */
    private fun onDialogLoading(loading: Pair<*, *>?) = if (loading?.first as Boolean) setLoadingType("LOADING_DIALOG") else dismissLoading("LOADING_DIALOG")

    private fun onDialogResult(key: String, result: Bundle) {
        // Codes 2401 and 2402 both remove the symbol the same way; the code only records whether
        // the row came from the swap or the spot market.
        when (result.getInt("result_action_code")) {
            2401 -> {
                val entity = result.getSerializable("arg_object") as? MarketItemEntity ?: return
                favoriteListViewModel.removeFavorite(group, favoriteType, entity.symbol)
            }
            2402 -> {
                val entity = result.getSerializable("arg_object") as MarketItemEntity? ?: return
                favoriteListViewModel.removeFavorite(group, favoriteType, entity.symbol)
            }
        }
    }

    private fun confirmDelete(marketItemEntity: MarketItemEntity, actionCode: Int) {
        // A confirm dialog is shown only for the all group with a logged-in user; otherwise the
        // symbol is removed at once, passing group.businessType where the dialog path passes
        // favoriteType.
        if (FavoriteGroup.isAllGroupId(group.id) && AppSession.hasUserToken()) {
            val alertDialog = MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_collect_group_note"))
                .setMessage(ResourceStrings.formatString("ob_collect_all_group_delete_tip", marketItemEntity.displayAliasName))
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_delete"), actionCode).args
                .apply {
                    // resource id for the positive button text color
                    putInt("arg_positive_text_color_id", com.ixlatix.client.R.attr.error)
                    // onDialogResult reads the row back under the same "arg_object" key.
                    putSerializable("arg_object", marketItemEntity)
                }
            SimpleCenterDialog.showBundle(childFragmentManager, alertDialog)
        } else {
            favoriteListViewModel.removeFavorite(group, group.businessType, marketItemEntity.symbol)
        }
    }
}
