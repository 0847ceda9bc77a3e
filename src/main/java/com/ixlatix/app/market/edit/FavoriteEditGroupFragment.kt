/*
 * Lets the user edit the favorite groups of one business type: reorder them by dragging, move one
 * to the top, open a group in FavoriteGroupBottomDialog, delete one after confirming, and add a
 * new group from a trailing row. Each emission of the ViewModel's group flow becomes one type-0
 * item per group plus a single type-1 add row, and the result is submitted to EditGroupsAdapter,
 * which keeps its own copy in data. During a drag the ItemTouchHelper swaps entries in that copy,
 * and when the drag ends it passes the whole list to updateGroupSort. Deletion goes through a
 * SimpleCenterDialog whose result returns through childFragmentManager to handleDeleteResult.
 * businessType is read in onCreate and must be set before any of these paths run.
 */
package com.ixlatix.app.market.edit

import android.os.Build
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.setTextFromKey
import builder.MessageDialogBuilder
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.market.FavoriteGroupBottomDialog
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFavoriteEditGroupListBinding
import com.ixlatix.client.databinding.ItemFavoriteEditGroupBinding
import com.ixlatix.client.databinding.ItemMarketAddCollectBinding
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import kotlinx.coroutines.flow.collectLatest
import views.setVisibility
import java.util.Collections

class FavoriteEditGroupFragment : BaseBindingFragment<
    FavoriteEditViewModel,
    FragmentFavoriteEditGroupListBinding,
    >() {

    private val binding get() = viewBinding

    private val viewModel get() = viewModel2

    /**
     * Filled in onCreate from the arguments. It stays null if the argument is missing, and then
     * every later businessType!! throws.
     */
    private var businessType: String? = null
    /**
     * Created in onViewCreated. The touch callback, the observer and the view holders all
     * dereference it with !!, so none of them may run before that point.
     */
    private var adapter: EditGroupsAdapter? = null

    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Only group rows (view type 0) can be dragged, and only up or down. The add row gets
            // no drag flags, and the swipe flags are always 0.
            val dragFlags = if (viewHolder.itemViewType == 0) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
            return makeMovementFlags(dragFlags, 0)
        }

        // Long-press dragging is turned off here. Drags start explicitly from the row's long-click
        // listener and from touching imageView4.
        override fun isLongPressDragEnabled(): Boolean = false

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Refusing any move that involves the add row keeps that row at the end of the list.
            if (viewHolder.itemViewType != 0 || target.itemViewType != 0) return false
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // A negative position means the holder is unbound or has an adapter update pending, so
            // the move is refused.
            if (from < 0 || to < 0) return false

            // 如果目标项未选中，不允许移动
            val fromList = adapter!!.data
            // Only the "all" group has isSelected false, so no row can be dropped onto its
            // position. For example, with the all group at 0, dragging row 1 up to 0 is refused.
            if (!fromList[to].isSelected) return false

            // Updates the screen without diffing, then swaps the same entries in the adapter's
            // data list. This keeps the order that updateGroupSort later reads equal to the order
            // on screen.
            adapter!!.notifyItemMoved(from, to)
            Collections.swap(adapter!!.data, from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // This callback fires both when a drag starts and when it ends. Only the return to
            // IDLE saves the order, passing the full data list, trailing add row included.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) return
            viewModel.updateGroupSort(businessType!!, adapter!!.data)
        }
    })

    companion object {
        // Stores businessType under the key that onCreate reads back. Without it, requireArguments
        // throws or businessType stays null.
        fun newInstance(businessType: String): FavoriteEditGroupFragment {
            val fragment = FavoriteEditGroupFragment()
            fragment.arguments = Bundle().apply {
                putString("arg_business_type", businessType)
            }
            return fragment
        }
    }

    private fun registerResultListener() {
        // Listens on childFragmentManager, the same manager the delete dialog is shown in. Because
        // it is bound to viewLifecycleOwner, it is dropped when the view is destroyed and
        // registered again in the next onViewCreated.
        childFragmentManager.setFragmentResultListener(
            SimpleCenterDialog.TAG,
            viewLifecycleOwner
        ) { requestKey, result ->
            handleDeleteResult(requestKey, result)
        }
    }

    /**
     * Acts only on action code 2403, which the delete dialog assigns to its positive button.
     * Cancel or any other code leaves the groups untouched.
     */
    private fun handleDeleteResult(requestKey: String, result: android.os.Bundle) {
        val resultActionCode =
            result.getInt("result_action_code")
        // 删除确认的动作码
        if (resultActionCode != 2403) {
            return
        }
        // From API 33 the typed getParcelable overload is used. Older versions use the untyped
        // call plus a safe cast. In both cases a missing or mismatched object returns without
        // removing anything.
        val vo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable(
                "arg_object",
                com.ixlatix.app.database.entity.vo.FavoriteGroupWithCount::class.java
            )
        } else {
            result.getParcelable<android.os.Parcelable>("arg_object") as?
                    com.ixlatix.app.database.entity.vo.FavoriteGroupWithCount
        } ?: return
        viewModel.removeGroup(businessType!!, vo.groupId, vo.groupName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        businessType = requireArguments().getString("arg_business_type")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tertiaryText.setTextFromKey("ob_collect_group")
        binding.secondaryText.setTextFromKey("ob_collect_edit")
        binding.quaternaryText.setTextFromKey("ob_collect_edit_top")
        binding.primaryText.setTextFromKey("ob_spot_drag")

        // The adapter must exist before the touch helper is attached and before observeGroups
        // submits its first list.
        adapter = EditGroupsAdapter()
        binding.recyclerView.adapter = adapter
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        observeGroups()
        // Registered here rather than in onCreate because it needs viewLifecycleOwner.
        registerResultListener()
    }

    /**
     * 订阅分组列表变化并转换为 Adapter 需要的数据源
     */
    private fun observeGroups() {
        launchWhenStarted {
            // With collectLatest, a newer emission cancels work still running for an older one.
            // Each emission rebuilds and submits the whole list.
            viewModel.observeGroupsWithCount(businessType!!).collectLatest { list ->
                val items = list.map { vo ->
                    FavoriteEditGroupItem(
                        data = vo,
                        viewType = 0
                    ).apply {
                        // isSelected is false only for the "all" group. That hides its action
                        // icons, blocks dragging it, and blocks dropping other rows onto it.
                        isSelected = !FavoriteGroup.isAllGroupId(vo.groupId) // 使用内置isSelected
                    }
                }
                val mutable = ArrayList<FavoriteEditGroupItem>(items)
                // Exactly one add row, with null data, is appended to the end of every submitted
                // list.
                mutable.add(FavoriteEditGroupItem(data = null, viewType = 1))
                adapter!!.submitList(mutable)
            }
        }
    }


    /**
     * An inner class, so its holders can reach childFragmentManager, businessType, itemTouchHelper
     * and viewModel.
     */
    inner class EditGroupsAdapter : ListAdapter<FavoriteEditGroupItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<FavoriteEditGroupItem>() {
            override fun areItemsTheSame(oldItem: FavoriteEditGroupItem, newItem: FavoriteEditGroupItem): Boolean {
                // Rows are matched by view type and groupId. The add row has a null groupId, so it
                // always matches the previous add row.
                return oldItem.viewType == newItem.viewType && oldItem.data?.groupId == newItem.data?.groupId
            }

            override fun areContentsTheSame(oldItem: FavoriteEditGroupItem, newItem: FavoriteEditGroupItem): Boolean {
                // Equality depends on data's equals. isSelected is not compared.
                return oldItem.viewType == newItem.viewType && oldItem.data == newItem.data
            }
        }) {
        // A mutable copy of the last submitted list, reordered in place by drags and read by
        // moveToTop and updateGroupSort.
        var data: List<FavoriteEditGroupItem> = emptyList()
            private set

        override fun submitList(list: List<FavoriteEditGroupItem>?) {
            // A null list is treated as empty. Copying means drag swaps never change the list the
            // caller passed in.
            data = ArrayList(list ?: emptyList())
            super.submitList(data)
        }

        override fun getItemViewType(position: Int) = getItem(position).viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                0 -> GroupViewHolder(
                    ItemFavoriteEditGroupBinding.inflate(inflater, parent, false)
                )

                1 -> AddCollectViewHolder(
                    ItemMarketAddCollectBinding.inflate(inflater, parent, false)
                )

                else -> {
                    // Only view types 0 and 1 are produced by observeGroups, so any other value
                    // throws here.
                    throw IllegalArgumentException(
                        "Illegal viewType : $viewType in FavoriteEditGroupFragment.EditGroupsAdapter"
                    )
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GroupViewHolder) {
                holder.bind(getItem(position))
            }
            if (holder is AddCollectViewHolder) {
                holder.bindAddGroupText()
            }
        }

        inner class GroupViewHolder(private val binding: ItemFavoriteEditGroupBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                with(binding) {
                    // Long-press drag
                    root.setOnLongClickListener {
                        // The tag is set in bind. An untagged row still starts a drag, and
                        // returning false leaves the long click unconsumed.
                        val vo = it.tag as? FavoriteEditGroupItem
                        if (vo != null && !vo.isSelected) return@setOnLongClickListener false
                        itemTouchHelper.startDrag(this@GroupViewHolder)
                        false
                    }
                    imageView1.setOnClickListener {
                        // The tag identifies the item currently bound, because holders are reused
                        // across positions.
                        val vo = root.tag as? FavoriteEditGroupItem ?: return@setOnClickListener
                        val data = vo.data
                        val content =
                            ResourceStrings.formatString(
                                "ob_collect_group_delete_confirm_content",
                                data?.groupName
                            )
                        val arg =
                            MessageDialogBuilder()
                                .setTitle(
                                    ResourceStrings.getString(
                                        "ob_collect_group_note"
                                    )
                                )
                                .setMessage(content)
                                .setNegativeWithCode(
                                    ResourceStrings.getString(
                                        "ob_common_cancel"
                                    )
                                )
                                .setPositiveWithCode(
                                    ResourceStrings.getString(
                                        "ob_common_delete"
                                    ), 2403
                                )
                                .build()
                        // 确认按钮文字颜色
                        arg.putInt("arg_positive_text_color_id", com.ixlatix.client.R.attr.error)
                        // The group's data travels with the dialog arguments, so
                        // handleDeleteResult can read groupId and groupName back from the result.
                        arg.putParcelable("arg_object", vo.data)
                        // Shown in childFragmentManager so the result reaches the listener
                        // registered in registerResultListener.
                        SimpleCenterDialog.showBundle(
                            childFragmentManager,
                            arg
                        )
                    }

                    imageView2.setOnClickListener {
                        val vo = root.tag as? FavoriteEditGroupItem ?: return@setOnClickListener
                        val group = vo.data ?: return@setOnClickListener
                        // Opens the bottom dialog in mode 1 for this group, converted with
                        // covertGroup. A row with null data does nothing.
                        FavoriteGroupBottomDialog.show(
                            fm = childFragmentManager,
                            mode = 1,
                            businessType = businessType!!,
                            group = group.covertGroup(),
                        )
                    }

                    imageView3.setOnClickListener {
                        val vo = root.tag as? FavoriteEditGroupItem ?: return@setOnClickListener
                        // Passes the adapter's current data, so the move uses the order shown on
                        // screen, including any unsaved drag swaps.
                        viewModel.moveToTop(businessType!!, vo, this@EditGroupsAdapter.data)
                    }

                    // A touch-down on imageView4 starts a drag immediately, with no long press.
                    // Returning true consumes the down event.
                    imageView4.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            itemTouchHelper.startDrag(this@GroupViewHolder)
                            true
                        } else false
                    }
                }
            }

            fun bind(items: FavoriteEditGroupItem) {
                // The add row has null data, so this returns early, but that holder type is never
                // bound here anyway.
                val data = items.data ?: return
                with(binding) {
                    root.tag = items
                    // The "all" group shows the localized "all" label instead of its stored name.
                    textView1.text = if (FavoriteGroup.isAllGroupId(data.groupId)) {
                        ResourceStrings.getString("ob_common_all")
                    } else {
                        data.groupName
                    }

                    // Joins the count and the unit text with a space, for example 5 becomes "5"
                    // plus a space plus the unit string.
                    textView2.text = TextUtil.joinWithSpace(
                        data.symbolCount.toString(),
                        ResourceStrings.getString("ob_edit_group_unit_trading_pairs")
                    )
                    // All four action icons follow isSelected, so the "all" group shows none of
                    // them.
                    imageView1.setVisibility(items.isSelected)
                    imageView4.setVisibility(items.isSelected)
                    imageView2.setVisibility(items.isSelected)
                    imageView3.setVisibility(items.isSelected)
                }
            }
        }

        inner class AddCollectViewHolder(private val binding: ItemMarketAddCollectBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.addCollectText.setOnClickListener {

                    // Mode 0 is shown without a group, unlike the mode-1 call from a group row.
                    FavoriteGroupBottomDialog.show(
                        fm = childFragmentManager,
                        mode = 0,
                        businessType = businessType!!,
                    )
                }
            }

            fun bindAddGroupText() {
                binding.addCollectText.setTextFromKey("ob_collect_add_group")
            }
        }
    }
}
