/*
 * Shows a bottom sheet list of titled rows that marks the selected ones with a check. A tap
 * returns the picked item as a fragment result and closes the dialog. The companion's show
 * functions build an argument bundle holding the items, the result tag and the IME flag.
 * onViewCreated reads the items back from that bundle into the inner adapter. Each row keeps its
 * bound Item in the view tag, so the click handler sends exactly what that row displays. Item
 * writes itself to a Parcel and reads itself back in the same field order, which lets it travel
 * inside both the argument and the result bundles.
 */
package com.ixlatix.uicomponents.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import builder.BottomDialogBuilder
import com.ixlatix.uicomponents.databinding.ItemBottomSimpleListV2Binding
import com.ixlatix.uicomponents.dialog.base.BaseBottomListDialog
import views.BottomListDialogBinder
import views.DimenUtils
import views.ViewVisibility

class SimpleBottomListDialogV2
    : BaseBottomListDialog<SimpleBottomListDialogV2.ItemAdapter, SimpleBottomListDialogV2.ItemAdapter.ItemViewHolder>() {

    override fun shouldAdjustResize(): Boolean {
        // The default is true when there are no arguments or the key is absent.
        return arguments?.getBoolean(ARG_ADJUST_FOR_IME, true) ?: true
    }

    override fun getItemSpacing(): Int? {
        // The gap is given in dp, with a default of 8, and is converted to pixels for the list.
        val spacingDp = arguments?.getInt("arg_list_item_gap_dp", 8) ?: 8
        return DimenUtils.dpToPx(spacingDp)
    }

    override fun createAdapter(): ItemAdapter {
        return ItemAdapter()
    }

    override fun getResultKey(): String {
        return arguments?.getString(RESULT_KEY_TAG) ?: "SimpleBottomListDialogV2"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // From Android 13 (TIRAMISU) the typed getter is used; older versions need the deprecated
        // untyped one.
        val items: ArrayList<Item>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelableArrayList("arg_items", Item::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelableArrayList("arg_items")
        }
        // arg_items must already be in the arguments; if it is missing, the !! throws here.
        adapter.setItems(items!!)
    }

    inner class ItemAdapter: RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        private var items: List<Item> = ArrayList()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            val binding = ItemBottomSimpleListV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: ItemViewHolder,
            position: Int
        ) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun setItems(items: List<Item>) {
            this.items = items
            notifyItemRangeChanged(0, items.size)
        }

        inner class ItemViewHolder(
            private val binding: ItemBottomSimpleListV2Binding,
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener { view ->
                    onItemClicked(view)
                }
            }

            private fun onItemClicked(view: View) {
                // bind puts the item in the root view's tag, so the click reads back the item last
                // bound to this row.
                val item = view.tag as Item

                // send result
                val dialog = this@SimpleBottomListDialogV2
                // The result is the dialog's own arguments bundle with the picked item added, so
                // listeners also find every key the dialog was shown with.
                val result = dialog.requireArguments().apply {
                    putParcelable(RESULT_KEY_ITEM, item)
                }
                // Bundle.getString returns the default when the tag is absent or null, which
                // matches the fallback in getResultKey.
                val key = dialog.requireArguments().getString(
                    RESULT_KEY_TAG,
                    "SimpleBottomListDialogV2"
                )
                // Posted on the parent fragment manager, so a listener must be registered there
                // under the same tag used to show the dialog.
                dialog.parentFragmentManager.setFragmentResult(
                    key,
                    result
                )

                // dismiss
                dialog.dismissAllowingStateLoss()
            }

            fun bind(item: Item) {
                binding.tvTitle.text = item.title
                ViewVisibility.setVisible(binding.ivChecked, item.selected)
                // The tag must be updated on every bind because recycled views carry the tag of a
                // previous item.
                binding.root.tag = item
            }

        }

    }

    data class Item(
        val title: String,
        val selected: Boolean,
        val data: Parcelable?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            with(dest) {
                writeString(title)
                // Stored as the int 1 or 0; the reading constructor treats any nonzero value as
                // true.
                writeInt(if (selected) 1 else 0)
                writeParcelable(data, flags)
            }
        }

        /**
         * Reads the fields in the same order writeToParcel writes them. A null title string makes
         * the !! throw.
         */
        private constructor(parcel: Parcel): this(
            title = parcel.readString()!!,
            selected = parcel.readInt() != 0,
            data = parcel.readParcelable<Parcelable>(Item::class.java.classLoader),
        )

        /**
         * Named CREATOR so that the platform finds it as the static CREATOR field that every
         * Parcelable needs.
         */
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Show simple bottom list dialog.
         *
         * @param items: Set items to be shown.
         *
         * @param tag: Set result tag of the dialog.
         * */
        @JvmStatic
        fun showList(
            fm: FragmentManager,
            tag: String,
            items: ArrayList<Parcelable>
        ) {
            showItems(fm, tag, items)
        }

        @JvmStatic
        fun showListAdjusted(
            fragmentManager: FragmentManager,
            tag: String,
            items: ArrayList<Parcelable>,
            adjustForIme: Boolean
        ) {
            showItems(fragmentManager, tag, items, adjustForIme)
        }

        @JvmStatic
        fun showWithArguments(
            fm: FragmentManager,
            builder: BottomDialogBuilder,
            tag: String?
        ) {
            this.show(fm, builder, tag)
        }

        private fun showItems(
            fm: FragmentManager,
            tag: String,
            items: ArrayList<Parcelable>,
            adjustForIme: Boolean = true
        ) {
            // Both showList and showListAdjusted go through here and get the same builder setup.
            val args = BottomListDialogBinder.setItems(
                BottomDialogBuilder()
                    .setTitleMode(1),
                items
            )
            // Lists shown through this path are built with a 0 dp gap between rows.
            val builder = BottomListDialogBinder.setItemGapDp(
                args,
                0
            )
            show(fm, builder, tag, adjustForIme)
        }

        fun show(
            fragmentManager: FragmentManager,
            arguments: BottomDialogBuilder,
            tag: String? = "SimpleBottomListDialogV2",
            adjustForIme: Boolean = true
        ) {
            // If a fragment already holds this tag, nothing new is shown, so repeated calls do not
            // stack dialogs.
            val savedInstance = fragmentManager.findFragmentByTag(tag)
            if (savedInstance != null) {
                // A dialog with this tag is already showing.
                return
            }

            val dialog = SimpleBottomListDialogV2()
            val args = arguments.getArgs()
            // The tag also serves as the result key, so callers listen for the picked item under
            // the same tag they showed the dialog with.
            args.putString(RESULT_KEY_TAG, tag)
            args.putBoolean(ARG_ADJUST_FOR_IME, adjustForIme)
            dialog.arguments = args
            dialog.show(
                fragmentManager,
                tag
            )
        }

        private const val RESULT_KEY_TAG = "result_key_tag"
        private const val ARG_ADJUST_FOR_IME = "arg_adjust_for_ime"
        const val RESULT_KEY_ITEM = "result_item"
    }
}
