/*
 * Shows a bottom dialog that lists selectable items and reports the tapped one to the caller. show
 * builds arguments holding the title, the item list and a request key, and does nothing if a
 * fragment with that tag already exists. onViewCreated reads the items back into ItemAdapter. Each
 * row keeps its Item in the view tag, and a tap posts that Item as a fragment result under the
 * request key, then dismisses the dialog.
 */
package com.ixlatix.app.market

import android.annotation.SuppressLint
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
import com.ixlatix.client.databinding.DialogReminderTypeListBinding
import com.ixlatix.uicomponents.databinding.ItemBottomSimpleListV2Binding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import decoration.SpacingItemDecoration
import views.DimenUtils
import views.ViewVisibility

class SpotReminderTypeListDialog : BaseBottomDialogV2() {
	data class Item(
		val title: String,
		val selected: Boolean,
	) : Parcelable {

        override fun describeContents() = 0

        /**
         * Fields are written title first, then selected as 1 or 0, and createFromParcel must read
         * them in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.title)
            parcel.writeInt(if (this.selected) 1 else 0)
        }

        /**
         * Matches data-class equality on both fields; hashCode combines the same two fields, so
         * equal items hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            if (title != other.title) return false
            return selected == other.selected
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(title=$title, selected=$selected)"
        }



        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // Any non-zero int restores selected as true.
                return Item(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
	}

	private var _binding: DialogReminderTypeListBinding? = null
	/**
	 * Valid only between getContentView and onDestroyView, which clears the backing field; any
	 * access outside that window throws.
	 */
	private val binding: DialogReminderTypeListBinding
		get() = _binding!!
	private lateinit var adapter: ItemAdapter

	override fun getContentView(): View {
		_binding = DialogReminderTypeListBinding.inflate(LayoutInflater.from(requireContext()))
		return binding.root
	}

	override fun getResultKey(): String {
		// Falls back to the class name when no key was passed, the same default that onItemClick
		// uses.
		return arguments?.getString("result_key_tag") ?: "SpotReminderTypeListDialog"
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val items = requireArguments().let {
			// The class-typed getter exists from API 33 onward; older releases use the deprecated
			// untyped one.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				it.getParcelableArrayList<Item>("arg_items", Item::class.java)
			} else {
				@Suppress("DEPRECATION")
				it.getParcelableArrayList("arg_items")
			}
		}
		adapter = ItemAdapter().also { binding.typeList.adapter = it }
		binding.typeList.addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(8)))
		// Throws if the arguments hold no item list.
		adapter.setItems(items!!)
	}

	inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
		private var items: List<Item> = emptyList()

		override fun getItemCount(): Int = this.items.size

		inner class ItemViewHolder(private val binding: ItemBottomSimpleListV2Binding) : RecyclerView.ViewHolder(binding.root) {
			init {
				// Set once per holder; the click reads the row's current item from the tag, not
				// from a captured position.
				binding.root.setOnClickListener { this@SpotReminderTypeListDialog.onItemClick(it) }
			}

			fun bind(item: Item) {
				binding.tvTitle.text = item.title
				ViewVisibility.setVisible(binding.ivChecked, item.selected)
				binding.root.tag = item
			}
		}

		override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ItemViewHolder {
			return ItemViewHolder(ItemBottomSimpleListV2Binding.inflate(android.view.LayoutInflater.from(parent.context), parent, false))
		}

		override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
			holder.bind(items[position])
		}

		@SuppressLint("NotifyDataSetChanged")
		fun setItems(items: List<Item>) {
			this.items = items
			// The whole list is redrawn on every replacement.
			notifyDataSetChanged()
		}
	}

	private fun onItemClick(view: View) {
		// Rows without an Item tag are ignored.
		val item = view.tag as? Item ?: return
		val requestKey = requireArguments().getString("result_key_tag", "SpotReminderTypeListDialog")
		val bundle = Bundle().apply { putParcelable("result_item", item) }
		parentFragmentManager.setFragmentResult(requestKey, bundle)
		// dismissAllowingStateLoss does not throw when the host's state has already been saved.
		dismissAllowingStateLoss()
	}

	companion object {
		@JvmStatic
		fun show(fragmentManager: FragmentManager, title: String, items: ArrayList<Item>, requestTag: String) {
			// The request tag doubles as the fragment tag, so a second call while a dialog is
			// showing does nothing.
			if (fragmentManager.findFragmentByTag(requestTag) != null) {
				return
			}
			val builder = BottomDialogBuilder()
				.setTitleMode(1)
				.setTitle(title)

			val dialog = SpotReminderTypeListDialog()
			val args = builder.build()
            args.putParcelableArrayList("arg_items", items)
            args.putString("result_key_tag", requestTag)
			dialog.arguments = args
			dialog.show(fragmentManager, requestTag)
		}
	}
}
