/*
 * A bottom sheet where the user picks one or more favorite groups, within the business type of a
 * given group, to receive a list of favorite symbols. onCreate reads that group and the symbol
 * list from the arguments. onViewCreated then wires the title view as the save control, registers
 * the child-dialog result listener and starts observing groups. Group rows toggle entries in
 * selectedItems, which in turn enables or disables the save control. A last row opens a child
 * dialog for creating a group and hides this one until the child reports back, while a global
 * refresh event shows a toast and closes the sheet.
 */
package com.ixlatix.app.market.edit

import android.os.Build
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import builder.BottomDialogBuilder
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.market.FavoriteGroupBottomDialog
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.DialogBottomMoveToGroupBinding
import com.ixlatix.client.databinding.ItemFavoriteMoveToGroupBinding
import com.ixlatix.client.databinding.ItemMarketAddCollectBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.widget.CheckBoxView
import kotlinx.coroutines.flow.collectLatest
import app.ui.helpers.setTextFromKey
import toast.ToastHelper

class MoveGroupBottomDialog : BaseBottomDialogV2() {
    private var binding: DialogBottomMoveToGroupBinding? = null
    private val viewModel by viewModels<FavoriteEditViewModel>()
    private var group: FavoriteGroup? = null
    private var symbols: List<FavoriteSymbols>? = null
    private var adapter: GroupListAdapter? = null
    /**
     * Holds the row items the user has toggled on. When the group list is rebuilt, each new row
     * takes its selected flag from this list by matching groupId, so choices survive refreshes.
     */
    private val selectedItems = ArrayList<FavoriteGroupWithCountItem>()
    override fun getContentView(): View {
        binding = DialogBottomMoveToGroupBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        val sdkInt = Build.VERSION.SDK_INT
        // The typed getParcelable overloads exist only from API 33. Older versions use the untyped
        // call with a safe cast, so a value of another type becomes null.
        group = if (sdkInt >= 33) {
            args.getParcelable("arg_group", FavoriteGroup::class.java)
        } else {
            args.getParcelable<Parcelable>("arg_group") as? FavoriteGroup
        }
        val args1 = requireArguments()
        symbols = if (sdkInt >= 33) {
            args1.getParcelableArrayList("arg_favorite_list", FavoriteSymbols::class.java)
        } else {
            args1.getParcelableArrayList<FavoriteSymbols>("arg_favorite_list")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not held after destruction. Any binding!! access after this point
        // throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = GroupListAdapter()
        binding!!.groupList.adapter = adapter
        // The title view acts as the save button. Its click passes the business type, the selected
        // items, the symbols and false to the view model. It throws if the group or symbol
        // arguments were missing.
        titleView?.setOnClickListener {
            viewModel.addFavoriteList(
                group!!.businessType,
                selectedItems,
                symbols!!, false
            )
        }
        registerResultListener()
        observeData()
        refreshConfirmButton()
    }

    private fun registerResultListener() {
        // The listener is bound to the view lifecycle, so it is removed with the view. It receives
        // results from the group-creation dialog opened on childFragmentManager.
        childFragmentManager.setFragmentResultListener(
            "FavoriteGroupBottomDialog",
            viewLifecycleOwner
        ) { _, b: Bundle ->
            // -3: the child dialog went back, show this dialog again
            if (b.getInt("result_action_code") == -3) {
                this.dialog?.show()
            }
            // -2: the child dialog was closed, close this one too
            if (b.getInt("result_action_code") == -2) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun observeData() {
        launchWhenStarted {
            // Every refresh event shows a warning toast with the added-to-group text and closes
            // this sheet.
            GlobalEvent.refreshEvent.collectLatest {
                ToastHelper.showWarning(ResourceStrings.getString("ob_collect_added_group"))
                this@MoveGroupBottomDialog.dismiss()
            }
        }
        launchWhenStarted {
            // collectLatest cancels work on an older emission when a newer one arrives, so only
            // the latest group list is submitted.
            viewModel.observeGroupsWithCount(group!!.businessType).collectLatest { groups ->
                val displayList = mutableListOf<FavoriteGroupWithCountItem>()

                // The "all" group, if present, becomes a row with enable false, so it can never be
                // selected.
                groups.firstOrNull { group -> FavoriteGroup.isAllGroupId(group.groupId) }
                    ?.let {
                        displayList.add(
                            FavoriteGroupWithCountItem(it, false, 0)
                        )
                    }

                val ml = mutableListOf<FavoriteGroupWithCountItem>()
                groups.forEach { e ->
                    if (FavoriteGroup.isAllGroupId(e.groupId)) {
                        return@forEach
                    }
                    // The group the symbols are currently in cannot be chosen
                    val item = FavoriteGroupWithCountItem(
                        e, e.groupId != group!!.id, 0
                    )
                    item.selected = selectedItems.any { it.data?.groupId == e.groupId }
                    ml.add(item)
                }
                // Inserting at index 0 puts the ordinary groups ahead of the "all" row.
                displayList.addAll(0, ml)
                // The trailing item has no data and viewType 1, so it renders as the add-group
                // row.
                displayList.add(FavoriteGroupWithCountItem(viewType = 1))
                adapter!!.submitList(displayList)
            }
        }

    }

    private fun openCreateGroup(
    ) {
        FavoriteGroupBottomDialog.show(
            childFragmentManager, 0,
            group!!.businessType, group, true
        )
        // The sheet is hidden rather than dismissed so that it keeps its selection. The result
        // listener later shows it again on -3 or dismisses it on -2.
        this.dialog?.hide()
    }

    private fun refreshConfirmButton() {
        // Saving is possible only while at least one group is selected.
        titleView?.isEnabled = selectedItems.isNotEmpty()
    }


    /**
     * An inner class, so its holders can reach selectedItems, openCreateGroup and
     * refreshConfirmButton of the enclosing dialog.
     */
    inner class GroupListAdapter : ListAdapter<FavoriteGroupWithCountItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<FavoriteGroupWithCountItem>() {
            override fun areContentsTheSame(
                oldItem: FavoriteGroupWithCountItem,
                newItem: FavoriteGroupWithCountItem
            ): Boolean {
                return oldItem.data == newItem.data &&
                        oldItem.enable == newItem.enable &&
                        oldItem.viewType == newItem.viewType &&
                        oldItem.selected == newItem.selected
            }

            /**
             * Identity uses the item's own equality. Rows are matched only when that equality
             * holds, and the content check above decides whether a matched row is rebound.
             */
            override fun areItemsTheSame(
                oldItem: FavoriteGroupWithCountItem,
                newItem: FavoriteGroupWithCountItem
            ): Boolean = oldItem == newItem
        }
    ) {

        override fun getItemViewType(position: Int): Int = getItem(position).viewType

        // viewType 0 is a group row and 1 is the add-group row. Any other value throws.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    GroupViewHolder(
                        ItemFavoriteMoveToGroupBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }

                1 -> {
                    AddGroupViewHolder(
                        ItemMarketAddCollectBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }

                else -> throw IllegalArgumentException("illegal viewType")
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            // Group rows are bound to their item. The add row only gets its label, because it
            // carries no data.
            if (holder is GroupViewHolder)
                holder.bind(getItem(position))
            if (holder is AddGroupViewHolder)
                holder.trackAddClick()
        }

        inner class AddGroupViewHolder(private val binding: ItemMarketAddCollectBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Despite its name, this only sets the row label from the string key.
             */
            fun trackAddClick() {
                binding.addCollectText.setTextFromKey("ob_collect_add_new_group")
            }

            init {
                binding.addCollectText.setOnClickListener {
                    openCreateGroup()
                }
            }
        }

        inner class GroupViewHolder(private val binding: ItemFavoriteMoveToGroupBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener {
                    // The row reads its current item from the tag set in bind, so a recycled
                    // holder always toggles the item it currently shows.
                    val item = it.tag as FavoriteGroupWithCountItem
                    // Disabled rows (the current group and "all") ignore taps.
                    if (!item.enable) {
                        return@setOnClickListener
                    }
                    // The flag is changed on the item object itself, which is the same object
                    // stored in or removed from selectedItems.
                    item.selected = !item.selected
                    // When the tap came through the checkbox, the box has already switched state,
                    // so it is set again only if it differs.
                    if (binding.checkBox.isChecked != item.selected) {
                        binding.checkBox.setChecked(item.selected)
                    }
                    if (item.selected) {
                        selectedItems.add(item)
                    } else {
                        selectedItems.remove(item)
                    }
                    refreshConfirmButton()
                }
                binding.checkBox.setOnCheckedChangeListener(object :
                    CheckBoxView.CheckedChangeListener {
                    override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                        // Only user taps are forwarded to the row click
                        if (!buttonView.isPressed) {
                            return
                        }
                        binding.root.performClick()
                    }
                })
            }

            fun bind(item: FavoriteGroupWithCountItem) {
                binding.root.tag = item
                // Items without data, such as the add row, leave the holder unchanged.
                val group = item.data ?: return
                val groupName = if (FavoriteGroup.isAllGroupId(group.groupId)) {
                    ResourceStrings.getString("ob_common_all")
                } else {
                    group.groupName
                }

                binding.textView1.text = groupName
                binding.textView2.text = TextUtil.joinWithSpace(
                    group.symbolCount.toString(),
                    ResourceStrings.getString("ob_edit_group_unit_trading_pairs")
                )
                binding.checkBox.isEnabled = item.enable
                // Disabled rows always show as checked, marking the group the symbols are already
                // in and the "all" group.
                binding.checkBox.setChecked(if (item.enable) {
                    item.selected
                } else true)
            }
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            group: FavoriteGroup,
            list: List<FavoriteSymbols>
        ) {
            val tag = "MoveGroupBottomDialog"
            // Returns early if a sheet with this tag is already attached, which prevents duplicate
            // dialogs on repeated taps.
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return
            }
            val dialog = MoveGroupBottomDialog()
            // The builder's args bundle becomes the fragment arguments, so the title, save button
            // and non-cancelable settings travel with the group and symbol list.
            val b = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_collect_move_to_group"))
                .setBottomActionMode(2)
                .setPositiveWithCode(ResourceStrings.getString("ob_common_save"))
                .setCancelable(false).args
            b.putParcelable("arg_group", group)
            // The list is copied into an ArrayList because putParcelableArrayList accepts only
            // that type.
            b.putParcelableArrayList("arg_favorite_list", ArrayList(list))
            dialog.arguments = b
            dialog.show(fragmentManager, tag)
        }
    }
}
