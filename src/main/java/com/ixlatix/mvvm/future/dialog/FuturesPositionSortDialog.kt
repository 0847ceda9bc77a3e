/*
 * Shows a bottom sheet for choosing the sort column and direction of the futures position list,
 * preset to the caller's current choice. The companion show adds type and direction ints to the
 * base dialog arguments and will not open a second copy under contract_position_sort_dialog.
 * onViewCreated reads those ints, builds the sort items and an adapter whose clicks move
 * selectedIndex and reset the previously selected header. A debounced titleView click reads the
 * direction back from the selected SortHeaderView, posts type and direction as the
 * contract_position_sort_dialog fragment result, then dismisses.
 */
package com.ixlatix.mvvm.future.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import builder.BottomDialogBuilder
import app.callback3.ClickDebounceListener
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogContractPositionSortBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.futures.order.SortHeaderView

/**
 * 仓位页面表头排序
 */
class FuturesPositionSortDialog : BaseBottomDialogV2() {

    /**
     * type is the id returned to the caller, from 1 to 6 in createSortItems. The subtitles label
     * the two directions and are null for default sort.
     */
    data class SortItemData(
        val type: Int,
        val title: String,
        val subTitleUp: String? = null,
        val subTitleDown: String? = null,
    )

    /**
     * Renders each item as a SortHeaderView. Only the row whose type equals selectedType gets
     * selectedDirection applied on bind; the other rows keep the view's own state.
     */
    class SortAdapter(
        private val items: Array<SortItemData>,
        private val selectedType: Int,
        private val selectedDirection: Int,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<SortAdapter.SortItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortItemViewHolder {
            val view = SortHeaderView(parent.context)
            return SortItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: SortItemViewHolder, position: Int) {
            holder.sortView.bind(
                items[position].title,
                items[position].subTitleUp,
                items[position].subTitleDown
            )
            // onItemClick runs before cycleSortState, so the dialog resets the old row while
            // selectedIndex still points at it, then the tapped row advances its own state.
            holder.sortView.setOnClickListener {
                onItemClick(position)
                holder.sortView.cycleSortState()
            }
            if (items[position].type == selectedType) {
                holder.sortView.setSortDirection(selectedDirection)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * The cast always succeeds because onCreateViewHolder only creates SortHeaderView rows.
         */
        class SortItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val sortView = view as SortHeaderView
        }
    }

    companion object {

        /**
         * JvmStatic lets Java callers call this without going through Companion.
         */
        @JvmStatic
        fun showSortDialog(manager: FragmentManager, type: Int, direction: Int) {
            show(manager, type, direction)
        }

        fun show(
            fragmentManager: FragmentManager,
            type: Int,
            direction: Int
        ) {
            if (fragmentManager.findFragmentByTag("contract_position_sort_dialog") != null) {
                return
            }
            val args = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_filters"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(2)
                .getArgs()
            // type and direction go into the same bundle as the builder arguments, alongside
            // whatever keys the base dialog reads.
            args.putInt("type", type)
            args.putInt("direction", direction)
            FuturesPositionSortDialog().apply {
                arguments = args
            }.show(fragmentManager, "contract_position_sort_dialog")
        }
    }

    private var binding: DialogContractPositionSortBinding? = null

    private val viewBinding: DialogContractPositionSortBinding
        get() = binding!!

    // Sort items configuration
    private lateinit var sortItems: Array<SortItemData>
    /**
     * selectedIndex is the adapter position, not the sort type. The default 0 is the row for type
     * 1.
     */
    private var selectedIndex = 0
    /**
     * These defaults apply when the arguments lack the type or direction key.
     */
    private var selectedType = 1
    private var selectedDirection = 1

    override fun getContentView(): View {
        binding =
            DialogContractPositionSortBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return viewBinding.root
    }

    private fun createSortItems(): Array<SortItemData> {
        val lowToHigh = ResourceStrings.getString("ob_contract_low_to_high")
        val highToLow = ResourceStrings.getString("ob_contract_high_to_low")
        val azToZ = ResourceStrings.getString("ob_contract_a_to_z")
        val zToA = ResourceStrings.getString("ob_contract_z_to_a")
        return arrayOf(
            SortItemData(1, ResourceStrings.getString("ob_common_default_sort")),
            SortItemData(
                2,
                ResourceStrings.getString("ob_contract_unrealized_value"),
                lowToHigh,
                highToLow
            ),
            SortItemData(
                3,
                ResourceStrings.getString("ob_contract_unrealized_rate"),
                lowToHigh,
                highToLow
            ),
            SortItemData(
                4,
                ResourceStrings.getString("ob_contract_position_quantity"),
                lowToHigh,
                highToLow
            ),
            SortItemData(
                5,
                ResourceStrings.getString("ob_contract_realized_pnl"),
                lowToHigh,
                highToLow
            ),
            SortItemData(
                6,
                ResourceStrings.getString("ob_common_trading_pair"),
                azToZ,
                zToA
            )
        )
    }

    /**
     * The binding is dropped once the fragment is destroyed; viewBinding throws after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, type 4 and direction 2 in the arguments make setupList select index 3 and
        // preset that row's direction to 2.
        selectedType = requireArguments().getInt("type", selectedType)
        selectedDirection = requireArguments().getInt("direction", selectedDirection)
        setupList()
        setupConfirmListener()
    }

    private fun setupConfirmListener() {
        titleView?.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                // findViewByPosition returns null if the selected row is not laid out. In that
                // case no result is posted, but the dialog still dismisses.
                val selectView =
                    viewBinding.recyclerView.layoutManager?.findViewByPosition(selectedIndex)
                if (selectView is SortHeaderView) {
                    setFragmentResult(
                        "contract_position_sort_dialog",
                        Bundle().apply {
                            putInt("type", sortItems[selectedIndex].type)
                            putInt("direction", selectView.getSortDirection())
                        }
                    )
                }
                dismissAllowingStateLoss()
            }

        })
    }

    private fun setupList() {
        sortItems = createSortItems()
        // If no item matches selectedType, selectedIndex stays at 0, the default sort row.
        sortItems.forEachIndexed { index, i ->
            if (i.type == selectedType) {
                selectedIndex = index
            }
        }
        val sortAdapter = SortAdapter(sortItems, selectedType, selectedDirection) { index ->
            if (selectedIndex != index) {
                val oldView =
                    viewBinding.recyclerView.layoutManager?.findViewByPosition(selectedIndex)
                if (oldView is SortHeaderView) {
                    oldView.resetSortState()
                }
                selectedIndex = index
            }
        }
        viewBinding.recyclerView.adapter = sortAdapter
        setContentLayoutMargin(0, 0, 0)
    }
}
