/*
 * Presents a bottom sheet that lists order types, marks the current one and reports the user's
 * pick through the fragment result API. showDialog or showDialogWithBuy turns spinner items into
 * parcelable Item entries and packs them into the arguments, together with the selected value,
 * market kind, buy side and result key. onViewCreated reads those arguments into the fields and
 * feeds OrderTypeAdapter. Tapping a row sends that row's value under the result key and dismisses
 * the sheet. The close icon instead opens an explanatory tips dialog, and isSpot decides which
 * kind.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade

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
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogOrderTypeListBinding
import com.ixlatix.client.databinding.ItemOrderTypePopupBinding
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesEntrustIntroDialog
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.widget.SpinnerView
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import com.ixlatix.client.R
import views.setVisible

class OrderTypeListDialog : BaseBottomDialogV2() {

    /**
     * Set in getContentView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: DialogOrderTypeListBinding? = null
    private var adapter: OrderTypeAdapter? = null
    /**
     * Copies of the arguments, read in onViewCreated; isSpot also switches the icon and
     * description tables that the view holders use.
     */
    private var selectedValue = -1
    private var isSpot = true

    /**
     * Parcelable form of a list row, so the list can be stored in the fragment arguments; title is
     * the display text and value is the number returned as the result.
     */
    data class Item(val title: String, val value: Int) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them; a null title in the parcel
         * throws here because of the non-null assertion.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(value)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item = Item(parcel)
            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }

    override fun getContentView(): View {
        binding = DialogOrderTypeListBinding.inflate(LayoutInflater.from(requireContext()))
        return requireNotNull(binding).root
    }

    /**
     * Returns the caller's request key, or the class name when none was passed.
     */
    override fun getResultKey(): String {
        return arguments?.getString("result_key_tag") ?: "OrderTypeListDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The typed getParcelableArrayList overload exists only from API 33, so older versions
        // fall back to the deprecated untyped call.
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList("arg_items", Item::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelableArrayList("arg_items")
        }
        // The defaults apply only when a key is absent: -1 matches no normal row, and a missing
        // flag counts as spot.
        selectedValue = requireArguments().getInt("arg_selected_value", -1)
        isSpot = requireArguments().getBoolean("arg_is_spot", true)
        setContentLayoutMargin(0, 0, 0, views.DimenUtils.dp(16))

        val binding = requireNotNull(binding)
        binding.titleText.setTextFromKey("ob_spot_order_type")
        binding.closeIcon.bindClick { onCloseClick(it) }
        adapter = OrderTypeAdapter().also { adapter ->
            binding.typeList.adapter = adapter
            // list is asserted non-null, so showing this dialog without "arg_items" throws here;
            // showDialogWithBuy always sets that key.
            adapter.setItems(list!!, selectedValue)
        }
    }

    /**
     * The close icon does not dismiss this sheet; it opens the tips dialog on top of it.
     */
    private fun onCloseClick(view: View) {
        showTipsDialog()
    }

    private fun showTipsDialog() {
        val arg = requireArguments()
        // Unlike onViewCreated, a missing list here becomes an empty list instead of throwing.
        val items = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arg.getParcelableArrayList("arg_items", OrderTypeListDialog.Item::class.java)
        } else {
            @Suppress("DEPRECATION")
            arg.getParcelableArrayList<OrderTypeListDialog.Item>("arg_items")
        } ?: arrayListOf()
        if (isSpot) {
            // Collects the row values and adds 1 when there are none, so first() below cannot fail
            // on an empty list.
            val supportTradeTypes = items.map {
                it.value
            }.toMutableList().apply {
                if (isEmpty()) add(1)
            }
            // Prefers value 1 when it is offered, otherwise takes the first value: values [5, 100]
            // give 5, and an empty list gives 1.
            val currentTradeType = if (supportTradeTypes.contains(1)) 1 else supportTradeTypes.first()
            val isBuy = requireArguments().getBoolean("arg_is_buy", true)
            EntrustTipsDialog.showEntrustTips(
                parentFragmentManager,
                currentTradeType,
                isBuy,
                ArrayList(supportTradeTypes)
            )
        } else {
            // Does nothing when an intro dialog with this tag is already attached, so repeated
            // taps do not stack copies.
            if (parentFragmentManager.findFragmentByTag("ContractEntrustIntroDialog") != null) return
            val dialog = FuturesEntrustIntroDialog.newInstance(
                0
            )
            // Committed with state loss allowed, so a tap after the state has been saved does not
            // throw.
            parentFragmentManager.beginTransaction()
                .add(dialog, "ContractEntrustIntroDialog")
                .commitAllowingStateLoss()
        }
    }

    /**
     * An inner class, so its view holders can read isSpot, the arguments and the parent fragment
     * manager of the dialog.
     */
    inner class OrderTypeAdapter : RecyclerView.Adapter<OrderTypeAdapter.OrderTypeViewHolder>() {
        private var items: List<Item> = ArrayList()
        /**
         * Kept apart from the dialog's selectedValue; only setItems changes it.
         */
        private var selectedValue: Int = -1

        /**
         * Replaces the whole list and redraws every row through notifyDataSetChanged, so the rows
         * and the selection mark refresh together.
         */
        fun setItems(items: List<Item>, selectedValue: Int) {
            this.items = items
            this.selectedValue = selectedValue
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTypeViewHolder {
            return OrderTypeViewHolder(
                ItemOrderTypePopupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: OrderTypeViewHolder, position: Int) {
            // A row is checked when its value equals selectedValue; with the default -1, no row
            // matches unless an item has value -1.
            holder.bind(items[position], selectedValue == items[position].value)
        }

        inner class OrderTypeViewHolder(
            private val binding: ItemOrderTypePopupBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                // The listener is set once per holder, so the clicked item must come from the view
                // tag, which bind refreshes each time the holder is reused.
                binding.root.setOnClickListener { onItemClick(it) }
            }

            private fun onItemClick(view: View) {
                // Reads the Item that bind stored in the tag, so bind must run before any click.
                val item = view.tag as Item
                val fm = parentFragmentManager
                // A missing key falls back to the empty string here, not to the class name that
                // getResultKey returns.
                val key = requireArguments().getString("result_key_tag", "")
                val bundle = android.os.Bundle().apply {
                    putInt("result_value", item.value)
                }
                fm.setFragmentResult(key, bundle)
                // Dismisses with state loss allowed, so a click after the state has been saved
                // does not throw.
                dismissAllowingStateLoss()
            }

            fun bind(item: Item, isSelected: Boolean) {
                binding.secondText.text = item.title
                binding.firstText.text = getDescription(item.value)
                binding.firstIcon.setImageResource(getIconRes(item.value))
                binding.secondIcon.setVisible(isSelected)
                binding.root.tag = item
            }

            // Returns a drawable resource id for the order type
            private fun getIconRes(value: Int): Int {
                // The same value maps to different icons for each market kind: 1 gives the limit
                // icon in spot mode but the market icon otherwise. Unknown values fall back to the
                // post-only icon for spot and to the trailing-stop icon otherwise.
                return if (isSpot) {
                    when (value) {
                        1 -> R.drawable.all_order_type_limit
                        5 -> R.drawable.all_order_type_market
                        2 -> R.drawable.all_order_type_post_only
                        100 -> R.drawable.all_order_type_trigger
                        else -> R.drawable.all_order_type_post_only
                    }
                } else {
                    when (value) {
                        0 -> R.drawable.all_order_type_limit
                        1 -> R.drawable.all_order_type_market
                        2 -> R.drawable.all_order_type_trigger
                        4 -> R.drawable.all_order_type_post_only
                        5 -> R.drawable.all_order_type_post_only
                        10 -> R.drawable.all_order_type_size_by_loss
                        else -> R.drawable.all_order_type_trailing_stop
                    }
                }
            }

            /**
             * Uses the same value tables as getIconRes to pick the row subtitle; unknown values
             * give an empty string, so the row shows no description.
             */
            private fun getDescription(value: Int): String {
                return if (isSpot) {
                    when (value) {
                        1 -> ResourceStrings.getString("ob_spot_order_limit_desc")
                        5 -> ResourceStrings.getString("ob_spot_order_market_desc")
                        2 -> ResourceStrings.getString("ob_spot_order_post_only_desc")
                        100 -> ResourceStrings.getString("ob_spot_order_stop_limit_desc")
                        else -> ""
                    }
                } else {
                    when (value) {
                        0 -> ResourceStrings.getString("ob_spot_order_limit_desc")
                        1 -> ResourceStrings.getString("ob_spot_order_market_desc")
                        2 -> ResourceStrings.getString("ob_spot_order_tigger_desc")
                        4 -> ResourceStrings.getString("ob_spot_order_post_only_desc")
                        5 -> ResourceStrings.getString("ob_spot_order_trailing_desc")
                        10 -> ResourceStrings.getString("ob_futures_risk_based_sizing_desc")
                        else -> ""
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Serves callers without a buy side and forwards with isBuy left at its default of true.
         */
        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            items: List<SpinnerView.ItemBean>,
            selectedValue: Int,
            isSpot: Boolean,
            requestKey: String
        ): Unit = showDialogWithBuy(
            fragmentManager, items, selectedValue, isSpot, requestKey
        )

        @JvmStatic
        fun showDialogWithBuy(
            fragmentManager: FragmentManager,
            items: List<SpinnerView.ItemBean>,
            selectedValue: Int,
            isSpot: Boolean,
            requestKey: String,
            isBuy: Boolean = true
        ) {
            // Returns without showing anything when a dialog with this tag is already attached, so
            // rapid taps open only one copy.
            if (fragmentManager.findFragmentByTag("OrderTypeListDialog") != null) return

            // Null spinner texts become empty titles, which keeps Item's non-null title intact
            // through parceling.
            val list = items.map { Item(it.itemText ?: "", it.value) }
            val dialog = OrderTypeListDialog().apply {
                arguments = BottomDialogBuilder()
                    .setTitleMode(0)
                    .args.apply {
                        putParcelableArrayList("arg_items", ArrayList(list))
                        putInt("arg_selected_value", selectedValue)
                        putBoolean("arg_is_spot", isSpot)
                        putBoolean("arg_is_buy", isBuy)
                        putString("result_key_tag", requestKey)
                    }
            }
            // Shown under the same tag that the check above looks for.
            dialog.show(fragmentManager, "OrderTypeListDialog")
        }
    }
}
