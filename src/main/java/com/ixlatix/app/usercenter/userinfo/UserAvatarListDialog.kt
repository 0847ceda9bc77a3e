/*
 * Shows a bottom-sheet dialog where the user picks one avatar from a grid and submits it. show()
 * packs the avatar list and a starting preview id into the arguments, and onViewCreated reads them
 * back, fills the adapter and loads the preview. Tapping a grid cell rebuilds the list so only
 * that avatar is selected, diffs it into the adapter, shows it as the preview and stores its id on
 * the confirm button's tag. The confirm click passes that id to the shared view model and then
 * dismisses the dialog.
 */
package com.ixlatix.app.usercenter.userinfo

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogUserAvatarBinding
import com.ixlatix.client.databinding.ItemUserAvatarBinding
import com.ixlatix.mvp.model.api.Api

import localization.TextBinder

import kotlinx.parcelize.Parcelize

import com.bumptech.glide.Glide

import app.callback3.ClickDebounceListener

import xa.ArgsBuilder
import xa.BaseBottomSheetDialog

class UserAvatarListDialog : BaseBottomSheetDialog() {

    /**
     * Set in createContentView and cleared in onDestroyView. loadAvatar dereferences it with !!,
     * so it must only run while the view exists.
     */
    private var binding: DialogUserAvatarBinding? = null

    private val viewModel: UserInfoSettingViewModel by activityViewModels()

    private val adapter by lazy { AvatarAdapter() }

    /**
     * Loaded once in onViewCreated and shared by the preview image and every grid cell.
     */
    private var placeholder: Drawable? = null

    inner class AvatarAdapter : RecyclerView.Adapter<AvatarViewHolder>() {

        /**
         * Replaced only through updateItems, so the list changes together with the notifications
         * sent to the RecyclerView.
         */
        var items = listOf<AvatarItem>()
            private set

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
            return AvatarViewHolder(
                ItemUserAvatarBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        fun updateItems(newItems: List<AvatarItem>) {
            val diffCallback = AvatarDiffCallback(items, newItems)
            // Moves are not detected because the click handler rebuilds the list in the same
            // order.
            DiffUtil.calculateDiff(diffCallback, false).dispatchUpdatesTo(this)
            this.items = newItems
        }
    }

    inner class AvatarViewHolder(private val binding: ItemUserAvatarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once per holder and reads its item from the view tag, which
            // bind refreshes. This way a recycled holder acts on the item it currently shows.
            binding.avatar.setOnClickListener { view ->
                val item = view.tag as AvatarItem
                loadAvatar(item.avatar)

                // Rebuilds the list instead of mutating items, so the diff compares distinct old
                // and new lists. For example, with [a selected, b, c], tapping c gives [a off, b
                // off, c on], and only a and c change content.
                val args = adapter.items.map {
                    AvatarItem(it.avatar, it.avatar == item.avatar)
                }
                adapter.updateItems(args)

                // Right after the rebuild the tapped id is marked selected, so confirm is normally
                // enabled here.
                val selectedItem =
                    adapter.items.firstOrNull { it.avatar == item.avatar }
                setConfirmEnabled(selectedItem != null && selectedItem.isSelected)
            }
        }

        fun bind(item: AvatarItem) {
            binding.avatar.tag = item
            // Mirrors the item's selection onto the view's selected state.
            binding.avatar.isSelected = item.isSelected

            Glide.with(itemView.context)
                .load(Api.getImageUrl(item.avatar))
                .placeholder(placeholder)
                .transforms(CircleCrop())
                .into(binding.avatarImage)
        }
    }

    private inner class AvatarDiffCallback(
        private val oldItems: List<AvatarItem>,
        private val newItems: List<AvatarItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Identity is the avatar id alone, so a selection change updates the same row rather than
         * counting as a remove and insert.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].avatar == newItems[newItemPosition].avatar
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].avatar == newItems[newItemPosition].avatar &&
                    oldItems[oldItemPosition].isSelected == newItems[newItemPosition].isSelected
        }
    }

    override fun createContentView(): ConstraintLayout =
        DialogUserAvatarBinding.inflate(layoutInflater).also { binding = it }.root

    companion object {
        private const val TAG = "UserAvatarListDialog"
        private const val ARG_KEY_AVATAR_LIST = "arg_key_avatar_list"
        private const val ARG_KEY_PREVIEW = "arg_key_preview"

        fun show(fm: FragmentManager, avatarPreview: String, avatarList: List<AvatarItem>) {
            // Does nothing while a dialog with this tag is still in the fragment manager, which
            // prevents stacked copies.
            val isShowing = fm.findFragmentByTag(TAG) != null
            if (isShowing) return

            val dialog = UserAvatarListDialog()
            dialog.arguments = ArgsBuilder()
                .setTitleStyle(2)
                .setConfirmText(ResourceStrings.getString("ob_common_confirm"))
                .setActionStyle(2)
                .build().apply {
                    putString(ARG_KEY_PREVIEW, avatarPreview)
                    // Copied into an ArrayList because the Bundle API takes one. AvatarItem is
                    // Parcelable through @Parcelize.
                    putParcelableArrayList(ARG_KEY_AVATAR_LIST, ArrayList(avatarList))
                }
            dialog.show(fm, TAG)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Forces the sheet fully expanded every time the dialog starts, so the grid is never shown
     * half collapsed.
     */
    override fun onStart() {
        super.onStart()
        (requireDialog() as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        placeholder = ContextCompat.getDrawable(requireContext(), R.drawable.user_photo_square_bg)

        val binding = checkNotNull(binding)
        confirmButton?.apply {
            // Confirm starts disabled. It is enabled below only if the incoming list already has a
            // selected item, or later on a tap.
            isEnabled = false
            TextBinder.setTextKey(this, "ob_common_confirm")
            setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    // The confirm button's tag holds the currently previewed avatar id
                    viewModel.submitAvatar(v.tag as String)
                    dismissAllowingStateLoss()
                }
            })
        }
        // Uses a five-column grid. The cast assumes the layout gives the recycler a
        // GridLayoutManager.
        binding.avatarRecycler.apply {
            (layoutManager as GridLayoutManager).spanCount = 5
            adapter = this@UserAvatarListDialog.adapter
        }

        // Android 13 added the typed overload. Older versions use the untyped call.
        val avatarList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList(
                    ARG_KEY_AVATAR_LIST,
                    AvatarItem::class.java
                )
            } else {
                requireArguments().getParcelableArrayList<AvatarItem>(ARG_KEY_AVATAR_LIST)
            }

        // With nothing to choose from, the dialog closes at once and binding is skipped.
        if (avatarList.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        val selectedItem = avatarList.firstOrNull { it.isSelected }
        if (selectedItem != null) {
            confirmButton?.apply {
                isEnabled = true
            }
        }
        adapter.updateItems(avatarList)
        // The preview comes from its own argument, not from the selected list item. loadAvatar
        // also puts it on the confirm tag, so confirming without a tap submits this id.
        loadAvatar(requireArguments().getString(ARG_KEY_PREVIEW))
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        confirmButton?.apply {
            isEnabled = enabled
        }
    }

    /**
     * Receives an avatar id, not a full URL. Api.getImageUrl builds the image address from it.
     */
    private fun loadAvatar(url: String?) {
        Glide.with(this)
            .load(Api.getImageUrl(url))
            .placeholder(placeholder)
            .transforms(CircleCrop())
            .into(binding!!.previewImage)

        confirmButton?.apply {
            tag = url
        }
    }

    @Parcelize
    data class AvatarItem(val avatar: String, var isSelected: Boolean) : Parcelable
}
