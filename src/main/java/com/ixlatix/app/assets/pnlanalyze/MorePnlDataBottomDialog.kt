/*
 * Shows a bottom sheet that lists recent P&L periods through MorePnlDataAdapter in a two-column
 * grid. Callers go through show(), which puts the list into the arguments bundle under "atg_data".
 * onViewCreated reads it back from there, so the list also survives fragment recreation. If a
 * dialog with the same tag is already attached, show() updates its arguments and adapter instead
 * of adding a second one.
 */
package com.ixlatix.app.assets.pnlanalyze

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import builder.BottomDialogBuilder

/**
 * 查看更多盈亏数据弹窗
 */
class MorePnlDataBottomDialog : BaseBottomDialogV2() {

    private lateinit var recyclerView: RecyclerView
    private var adapter: MorePnlDataAdapter? = null
    private var items: List<RecentItemData> = ArrayList()


    override fun getContentView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.atg_more_pnl_data_dialog, null)
        // recyclerView is lateinit and is set only here, so this must run before onViewCreated
        // touches it.
        recyclerView = view.requireViewById(R.id.more_pnl_data_rv)
        return view
    }

    /**
     * The adapter is null until onViewCreated, so an earlier call only stores the list; the view
     * later loads it from the arguments.
     */
    private fun updateItems(data: List<RecentItemData>) {
        items = data
        adapter?.setNewData(data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = MorePnlDataAdapter()
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.adapter = adapter

        val bundle = requireArguments()
        // The typed overload exists from API 33, and earlier versions use the deprecated generic
        // call; a missing list gives an empty grid.
        val list: List<RecentItemData>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList("atg_data", RecentItemData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList<RecentItemData>("atg_data")
        }
        updateItems(list ?: emptyList())
    }

    companion object {
        private const val TAG = "MorePnlDataBottomDialog"

        fun show(
            fragmentManager: FragmentManager,
            data: List<RecentItemData>
        ) {
            val fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment != null) {
                val dialog = fragment as MorePnlDataBottomDialog
                // Updating the arguments keeps a later recreation in step with the data shown now;
                // with null arguments this step is skipped.
                dialog.arguments?.putParcelableArrayList("atg_data", ArrayList(data))
                dialog.updateItems(data)
            } else {
                val stakingRecordsDialog = MorePnlDataBottomDialog()
                val bundle = BottomDialogBuilder()
                    .setTitle(ResourceStrings.getString("ob_contract_analysis_pnl_data"))
                    .setTitleMode(1)
                    .getArgs()
                bundle.putParcelableArrayList("atg_data", ArrayList(data))
                stakingRecordsDialog.arguments = bundle
                stakingRecordsDialog.show(fragmentManager, TAG)
            }
        }
    }
}
