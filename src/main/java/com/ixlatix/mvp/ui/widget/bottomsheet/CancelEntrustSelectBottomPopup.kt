/*
 * Bottom sheet that lists entrust types with their order counts and lets the user pick one that
 * has orders. show() either reuses the popup already attached under TAG, replacing its argument
 * list and adapter data, or creates a new popup with the list in its arguments. onViewCreated
 * reads the list back from the arguments and builds the adapter. A tap on a row whose orderCount
 * is above zero sends that row's position as a fragment result under TAG and dismisses the sheet.
 * Rows with zero orders are disabled and drawn with a different theme color.
 */
package com.ixlatix.mvp.ui.widget.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.helpers.setTextFromKey
import app.util.UiUtils
import builder.BottomDialogBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.client.R
import com.ixlatix.client.databinding.LayoutEntrustSelectDialogBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import kotlinx.parcelize.Parcelize

class CancelEntrustSelectBottomPopup : BaseBottomDialogV2() {
    companion object {
        private const val TAG = "CancelEntrustSelectBottomPopup"
        private const val ARG_DATA = "arg_data"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, list: ArrayList<EntrustTypeEntity>?) {
            // A null or empty list is logged and ignored, so an empty sheet is never shown.
            if (list.isNullOrEmpty()) {
                Log.e(TAG, "list is empty.")
                return
            }

            // 查找已显示的弹窗实例
            val existingPopup = fragmentManager.findFragmentByTag(TAG) as? CancelEntrustSelectBottomPopup
            // Reusing the attached popup keeps a second sheet from stacking under the same tag.
            // The bundle is updated as well, because onViewCreated reloads the list from the
            // arguments.
            if (existingPopup != null) {
                // 更新参数
                existingPopup.arguments?.putParcelableArrayList(ARG_DATA, list) // 直接更新 Bundle
                existingPopup.setEntrustData(list)
            } else {
                // 创建新弹窗
                val newPopup = CancelEntrustSelectBottomPopup()
                // The list goes into the same bundle the builder returns, next to the title mode
                // setting.
                newPopup.arguments = BottomDialogBuilder()
                    .setTitleMode(0)
                    .getArgs()
                    .apply { putParcelableArrayList(ARG_DATA, list) } // 传递初始数据
                newPopup.show(fragmentManager, TAG)
            }
        }
    }
    /**
     * Parcelable so the list can be stored in the fragment arguments and read back when the
     * fragment is recreated.
     */
    @Parcelize
    data class EntrustTypeEntity(
        val entrustName: String?,
        val orderCount: Int
    ): Parcelable
    /**
     * Set in getContentView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: LayoutEntrustSelectDialogBinding? = null
    private var adapter: MAdapter? = null

    private var entrustList: List<EntrustTypeEntity> = emptyList()

    /**
     * Before the adapter exists, only the field changes and onViewCreated later takes the list
     * from the arguments. After that, the adapter rows are replaced as well.
     */
    fun setEntrustData(entrustData: List<EntrustTypeEntity>) {
        this.entrustList = entrustData
        adapter?.replaceData(entrustList)
    }

    override fun getContentView(): View {
        binding = LayoutEntrustSelectDialogBinding.inflate(layoutInflater)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the inflated views are not kept after the view is destroyed.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments, not the field, are the source read here, which is why show() writes into
        // the bundle for an existing popup.
        val arguments = requireArguments()
        // API 33 and above use the typed getter, while older releases use the deprecated untyped
        // one. A missing list becomes empty.
        this.entrustList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelableArrayList(ARG_DATA, EntrustTypeEntity::class.java) ?: emptyList()
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelableArrayList(ARG_DATA) ?: emptyList()
        }

        binding!!.let {
            it.titleText.setTextFromKey("ob_common_cancel")
            it.titleText.setOnClickListener { view -> dismiss() }
            it.recyclerView.apply {
                adapter = MAdapter(entrustList).apply {
                    setOnItemClickListener { _, _, pos ->
                        if (entrustList[pos].orderCount > 0) {
                            val bundle = Bundle().apply {
                                // Callers read the chosen index under TAG plus ".result_position";
                                // for example, tapping the third row sends 2.
                                putInt("${TAG}.result_position", pos)
                            }
                            setFragmentResult(TAG, bundle)
                            dismiss()
                        }

                    }
                }.also {
                    // Kept so setEntrustData can refresh the rows after the view exists.
                    this@CancelEntrustSelectBottomPopup.adapter = it
                }
                UiUtils.setupRecyclerView(this, LinearLayoutManager(requireContext()))
            }
            setContentLayoutMargin(0, 0,0, 0)
        }



    }
    class MAdapter(private val data: List<EntrustTypeEntity>): BaseQuickAdapter<EntrustTypeEntity, BaseViewHolder>(R.layout.item_entrust_select_text, data) {


        override fun convert(
            helper: BaseViewHolder,
            item: EntrustTypeEntity
        ) {
            helper.setText(R.id.tv_fee_item, item.entrustName)
            // Same rule as the click check: only rows with at least one order are enabled.
            val enable = item.orderCount > 0

            helper.setTextColor(R.id.tv_fee_item,
                UiUtils.getThemeAttrData(
                mContext, if (enable) R.attr.ui_text_bolder_c3 else R.attr.ui_text_bolder_c6)
            )

            helper.setEnabled(R.id.tv_fee_item, enable)

            helper.setVisible(R.id.vi_divider, !isLastItem(item))
        }

        /**
         * Compares by identity, so an equal-valued item earlier in the list is not treated as the
         * last row and keeps its divider.
         */
        private fun isLastItem(item: EntrustTypeEntity): Boolean {
            if(ListUtils.isEmpty(data)) return false
            return data.last() === item
        }
    }
}
