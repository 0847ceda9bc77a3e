/*
 * Shows the symbols of one favorite group for editing, with per-row checkboxes, select-all, drag
 * reordering, move-to-group and batch delete. The group comes from the fragment arguments in
 * onCreate. It feeds the view model's symbol flow into the adapter, which also appends an "add
 * more" row or shows a single empty row. `selectedItems` is the shared selection state: row taps,
 * the select-all box and the delete result all change it, and refreshSelectionState mirrors it
 * into the action bar. Reordering, moving to top and deleting are handed to the view model
 * together with the adapter's current list.
 */
package com.ixlatix.app.market.edit

import android.annotation.SuppressLint
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.market.MarketIcons
import com.ixlatix.app.search.SymbolSearchActivity
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFavoriteEditSymbolsListBinding
import com.ixlatix.client.databinding.ItemFavoriteEditBinding
import com.ixlatix.client.databinding.ItemMarketAddCollectBinding
import com.ixlatix.client.databinding.ItemRecyclerNoDataBinding
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.uicomponents.widget.CheckBoxView
import builder.MessageDialogBuilder
import views.DimenUtils
import app.ui.helpers.setTextFromKey
import java.util.Collections
import kotlinx.coroutines.flow.collectLatest

@SuppressLint("NotifyDataSetChanged")
class FavoriteEditSymbolsListFragment : BaseBindingFragment<FavoriteEditViewModel, FragmentFavoriteEditSymbolsListBinding>() {

    /**
     * Set once in onCreate from the arguments; later code uses `group!!`, so it must be non-null
     * by then.
     */
    private var group: FavoriteGroup? = null
    /**
     * Assigned in setupRecyclerView during onViewCreated; the touch callback and observers use it,
     * so they must not run before that.
     */
    private lateinit var adapter: SymbolsAdapter
    /**
     * Selected rows, one entry per symbol (see updateSelection); kept across data refreshes and
     * used to restore isSelected on each new emission.
     */
    private val selectedItems = mutableListOf<FavoriteEditSymbolItem>()

    // ItemTouchHelper 用于拖拽排序
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        // Symbol rows (type 0) may move up or down; the add row and empty row cannot be dragged,
        // and swiping is off for every row.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // 只允许币种项(type=0)拖拽,其他类型不允许拖拽
            val dragFlags = if (viewHolder.itemViewType == 0) {
                // 只允许上下拖拽
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else {
                0
            }
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // 禁止添加按钮与币种项交换位置
            if (viewHolder.itemViewType == 1 || target.itemViewType == 1) {
                return false
            }

            val fromPos = viewHolder.bindingAdapterPosition
            val toPos = target.bindingAdapterPosition

            // A negative position means the holder is no longer bound to an adapter position, so
            // the move is refused.
            if (fromPos < 0 || toPos < 0) return false

            // 交换数据
            adapter.notifyItemMoved(fromPos, toPos)
            // Swaps within the list last passed to setData, so the order later saved matches the
            // rows on screen; a drag over several rows arrives as one adjacent swap per step.
            Collections.swap(adapter.getData(), fromPos, toPos)

            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // 不支持滑动
        }

        // Saves once the gesture ends rather than on every swap; the full list is passed,
        // including the trailing add row.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // 仅关心拖拽结束(ACTION_STATE_IDLE)的状态来提交修改
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) return
            viewModel.updateFavoriteList(group!!, adapter.getData())
        }
    })

    companion object {
        // Stores the group under "arg_group", the key onCreate reads back.
        fun newInstance(group: FavoriteGroup): FavoriteEditSymbolsListFragment {
            return FavoriteEditSymbolsListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_group", group)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let { args ->
            group = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("arg_group", FavoriteGroup::class.java)
            } else {
                args.getParcelable<Parcelable>("arg_group") as? FavoriteGroup
            }
        }
    }

    /**
     * The adapter must exist before the observers start, since both collectors write to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()

        setupRecyclerView(binding)
        setupEditActionsBar(binding)
        setupFragmentResultListeners()
        initObserver()
    }

    private fun setupRecyclerView(binding: FragmentFavoriteEditSymbolsListBinding) {
        adapter = SymbolsAdapter()
        binding.recyclerView.adapter = adapter
        // 绑定 ItemTouchHelper 到 RecyclerView
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun setupEditActionsBar(binding: FragmentFavoriteEditSymbolsListBinding) {
        // 全选
        binding.checkBox.setText(ResourceStrings.getString("ob_common_select_all"))
        binding.checkBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                // Only a pressed view counts as a user action, so setChecked calls from
                // refreshSelectionState do not re-enter this listener.
                val fromUser = buttonView?.isPressed == true
                if (!fromUser) return
                adapter.getData().filter { it.viewType == 0 }.forEach { item ->
                    item.isSelected = isChecked
                }

                // The selection is rebuilt from scratch: either every symbol row or none.
                selectedItems.clear()
                if (isChecked) {
                    selectedItems.addAll(adapter.getData().filter { it.viewType == 0 })
                }

                // Rows were changed in place, so a full rebind is needed; resubmitting the same
                // objects would not show a difference.
                adapter.notifyDataSetChanged()
                refreshSelectionState()
            }
        })

        // 分组
        binding.secondaryText.apply {
            setTextFromKey("ob_collect_edit_move")
            setOnClickListener {
                openMoveGroupDialog()
            }
        }

        // 删除
        binding.primaryText.apply {
            setTextFromKey("ob_common_delete")
            setOnClickListener {
                showDeleteConfirm()
            }
        }
    }

    private fun setupFragmentResultListeners() {
        // Results from SimpleCenterDialog under its TAG arrive here, and only while the view
        // lifecycle is active.
        childFragmentManager.setFragmentResultListener(
            SimpleCenterDialog.TAG,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            handleResultAction(requestKey, bundle)
        }
    }

    private fun handleResultAction(requestKey: String, bundle: Bundle) {
        // 2400 is the positive-button code set in showDeleteConfirm; any other code (such as
        // cancel) does nothing.
        val resultActionCode = bundle.getInt("result_action_code")
        when (resultActionCode) {
            2400 -> {
                // A copy is passed so that clearing selectedItems right after does not empty the
                // list given to the view model.
                viewModel.removeFavorites(group!!, ArrayList(selectedItems))
                selectedItems.clear()
                refreshSelectionState()
            }
        }
    }

    private fun initObserver() {
        launchWhenStarted {
            // collectLatest cancels work on an older emission when a newer one arrives.
            getViewModel().getFavoriteSymbols(group!!).collectLatest { symbolItemList ->
                for (i in symbolItemList) {
                    // Rows without a favorite are skipped; the others are marked selected if their
                    // symbol is in selectedItems.
                    if (i.favorite == null) continue
                    val item = selectedItems.find { it.symbol == i.symbol }
                    i.isSelected = item != null
                }
                // 如果数据为空,添加一行空数据占位
                val datasource = if (ListUtils.isEmpty(symbolItemList)) listOf(FavoriteEditSymbolItem(viewType = 2))
                else ArrayList(symbolItemList).apply { add(FavoriteEditSymbolItem(viewType = 1)) }
                adapter.setData(datasource)
            }
        }
        // The loading value is not used; any change just forces a full rebind.
        getViewModel().initialLoadingState.observe(viewLifecycleOwner) { isLoading ->
            notifyAdapterIfAttached(isLoading)
        }
    }

    private fun notifyAdapterIfAttached(isLoading: Boolean) {
        // Skips updates that arrive when the fragment has no view.
        if (!isAdded || view == null) return
        adapter.notifyDataSetChanged()
    }

    /**
     * Compares the selected count with the number of symbol rows; for example, 3 selected out of 3
     * symbol rows gives true.
     */
    private fun areAllSymbolsSelected(total: Int): Boolean {
        return total == adapter.getData().filter { it.viewType == 0 }.size
    }

    private fun refreshSelectionState() {
        val binding = getBinding()
        val selectedCount = selectedItems.size
        // This setChecked is not a press, so the select-all listener ignores it.
        binding.checkBox.setChecked(areAllSymbolsSelected(selectedCount))
        // 修改按钮状态
        binding.secondaryText.isSelected = selectedItems.isNotEmpty()
        binding.primaryText.isSelected = selectedItems.isNotEmpty()
    }

    private fun openMoveGroupDialog() {
        // Does nothing when no row is selected.
        if (selectedItems.isEmpty()) return
        // 收集所有选中币对 移动到目标分组
        val selectedSymbols = mutableListOf<FavoriteSymbols>()
        selectedItems.forEach {
            // Only selected rows that carry a favorite are passed to the move dialog.
            it.favorite?.let {
                selectedSymbols.add(it)
            }
        }
        MoveGroupBottomDialog.show(childFragmentManager, group!!, selectedSymbols)
    }

    private fun showDeleteConfirm() {
        // The positive button carries code 2400, which handleResultAction turns into the delete.
        val bundle = MessageDialogBuilder()
            .setTitle(ResourceStrings.getString("ob_collect_group_note"))
            .setMessage(ResourceStrings.getString("ob_collect_all_group_batch_delete_tip"))
            .setNegativeWithCode(ResourceStrings.getString("ob_common_cancel"))
            .setPositiveWithCode(ResourceStrings.getString("ob_common_delete"), 2400)
            .args
        // Colours the delete button with the theme's error attribute.
        bundle.putInt("arg_positive_text_color_id", com.ixlatix.client.R.attr.error)
        SimpleCenterDialog.showBundle(childFragmentManager, bundle)
    }

    private fun getViewModel(): FavoriteEditViewModel = viewModel

    private fun getBinding() = viewBinding


    /**
     * 收藏列表Adapter
     */
    inner class SymbolsAdapter : ListAdapter<FavoriteEditSymbolItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<FavoriteEditSymbolItem>() {
            override fun areItemsTheSame(
                oldItem: FavoriteEditSymbolItem,
                newItem: FavoriteEditSymbolItem
            ): Boolean {
                // Rows match by favorite symbol; the add row and empty row both have no favorite,
                // so they match each other and differ only by viewType in areContentsTheSame.
                return oldItem.favorite?.symbol == newItem.favorite?.symbol
            }

            override fun areContentsTheSame(
                oldItem: FavoriteEditSymbolItem,
                newItem: FavoriteEditSymbolItem
            ): Boolean {
                return oldItem.isSelected == newItem.isSelected
                        && oldItem.name == newItem.name
                        && oldItem.icon == newItem.icon
                        && oldItem.favorite == newItem.favorite
                        && oldItem.viewType == newItem.viewType
            }
        }
    ) {

        // Holds the same list given to submitList, so getData can hand it out for swapping and
        // saving.
        private var items: List<FavoriteEditSymbolItem> = emptyList()

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return item.viewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is SymbolViewHolder -> {
                    // Reads the ListAdapter's current list, the same one getItemViewType reads.
                    holder.bind(getItem(position))
                }
                is AddCollectViewHolder -> {
                    holder.bind()
                }
                is EmptyViewHolder -> {
                    holder.bind()
                }
            }
        }

        // Each view type from getItemViewType maps to one layout; any other value throws.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> SymbolViewHolder(ItemFavoriteEditBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                1 -> AddCollectViewHolder(ItemMarketAddCollectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                2 -> EmptyViewHolder(ItemRecyclerNoDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                else -> throw IllegalArgumentException("illegal viewType")
            }
        }

        /**
         * 数据列表内容
         */
        @SuppressLint("ClickableViewAccessibility")
        inner class SymbolViewHolder(
            private val binding: ItemFavoriteEditBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Listeners are set once per holder and read the row item from the view tag that bind
             * sets, so they always act on the currently bound row.
             */
            init {
                binding.imageView1.setOnClickListener { onInfoClick() }
                binding.imageView4.setOnClickListener { onCollectClick(it) }
                // Pressing the handle starts a drag right away; returning false leaves the touch
                // event unconsumed.
                binding.imageView2.setOnTouchListener { _, motionEvent ->
                    return@setOnTouchListener onTouchStartDrag(motionEvent)
                }
                binding.checkBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
                    override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                        val fromUser = buttonView?.isPressed == true
                        if (!fromUser) return
                        // The row is updated first, and updateSelection then adds it to or drops
                        // it from selectedItems.
                        val item = binding.root.tag as FavoriteEditSymbolItem
                        item.isSelected = isChecked
                        updateSelection(item)
                    }
                })
                // A long press anywhere on the row also starts a drag.
                binding.container.setOnLongClickListener {
                    return@setOnLongClickListener onLongPressDrag()
                }
                binding.container.setOnClickListener {
                    onRowClick()
                }
            }

            private fun onInfoClick() {
                val view = binding.root
                val item = view.tag as FavoriteEditSymbolItem
                // Rows without a favorite do nothing when the info icon is tapped.
                val favorites = item.favorite ?: return
                AppSession.checkNotificationThenOpen(context,
                    childFragmentManager, favorites.symbol, favorites.businessType)
            }

            private fun onCollectClick(view: View) {
                val item = view.tag as FavoriteEditSymbolItem
                // Reads the item from this icon's own tag, which bind sets, and passes the current
                // list so the view model can reorder it.
                viewModel.moveTop(item, group!!, getData())
            }

            private fun onTouchStartDrag(event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(this)
                }
                return false
            }

            private fun onLongPressDrag(): Boolean {
                itemTouchHelper.startDrag(this)
                return false
            }

            private fun onRowClick() {
                val view = binding.root
                val item = view.tag as FavoriteEditSymbolItem
                // Toggles the row, updates the checkbox without a press (its listener ignores
                // that), and then syncs selectedItems.
                item.isSelected = !item.isSelected
                binding.checkBox.setChecked(item.isSelected)
                updateSelection(item)
            }

            fun bind(item: FavoriteEditSymbolItem) {
                binding.root.tag = item
                binding.imageView4.tag = item
                item.favorite?.let {
                    // For example, "BTC_USDT" shows "BTC" and "/USDT"; a symbol without an
                    // underscore shows "--" and "/--".
                    val nameArray = it.symbol.split("_")
                    var leftName = "--"
                    var rightName = "--"
                    if (nameArray.size > 1) {
                        leftName = nameArray[0]
                        rightName = nameArray[1]
                    }
                    binding.symbolView.apply {
                        setLtrCurrencyMarket(leftName, "/$rightName", item.name)
                    }
                }
                MarketIcons.loadMarketIcon(binding.imageView3, item.icon)
                binding.checkBox.setChecked(item.isSelected)
            }
        }

        /**
         * 添加收藏
         */
        inner class AddCollectViewHolder(
            private val binding: ItemMarketAddCollectBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.addCollectText.setOnClickListener { onAddClick(it) }
            }

            /**
             * The add row opens symbol search for this group.
             */
            private fun onAddClick(view: View) {
                launchSymbolSearch()
            }

            fun bind() {

                binding.addCollectText.setTextFromKey("ob_add_more_pairs")
            }
        }

        /**
         * 空展示view
         */
        inner class EmptyViewHolder(
            private val binding: ItemRecyclerNoDataBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.emptyText.setOnClickListener { onEmptyClick(it) }
            }

            private fun onEmptyClick(view: View) {
                launchSymbolSearch()
            }

            fun bind() {
                // Pushes the empty message down 90 dp from the top.
                binding.emptyContainer.setPadding(0, DimenUtils.dpToPx(90), 0, 0)
                binding.emptyText.setTextFromKey("ob_empty_no_favor")
            }
        }

        fun getData(): List<FavoriteEditSymbolItem> {
            return items
        }

        // Keeps the list reference for getData before handing it to the ListAdapter.
        fun setData(list: List<FavoriteEditSymbolItem>) {
            items = list
            submitList(list)
        }
    }

    private fun launchSymbolSearch() {
        // Passes the group, its business type and entrance source 1 inside the "collect_bundle"
        // extra.
        val intent = Intent(requireContext(), SymbolSearchActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putParcelable("group", group)
            bundle.putString("marketType", group!!.businessType)
            bundle.putInt("entranceSource", 1)
            putExtra("collect_bundle", bundle)
        }
        startActivity(intent)
    }

    /**
     * 多选项刷新数据
     * @param item 操作对象内容
     */
    private fun updateSelection(item: FavoriteEditSymbolItem) {
        // Removes any entry with the same symbol, then re-adds the row if it is now selected; for
        // example, ticking a symbol twice still leaves one entry.
        val findItem = selectedItems.find { it.symbol == item.symbol }
        if (findItem != null) {
            selectedItems.remove(findItem)
        }
        if (item.isSelected) {
            selectedItems.add(item)
        }
        refreshSelectionState()
    }
}
