/*
 * Bottom sheet for choosing which unit a futures position amount is shown in: contracts (0), the
 * position's coin (1) or its quote coin (2), as the field comment on selectedUnit lists. The
 * companion show replaces any instance already under the same tag and stores the position in the
 * arguments, from which the two coin names are read back. On open, the last choice is loaded from
 * the key-value cache and drawn onto three rows. Tapping a row only changes the in-memory choice,
 * which goes to the parent fragment manager as a fragment result when the title view is clicked.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.helpers.ImageBinder
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesSwitchUnitBinding
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import views.hide
import views.show

class FuturesEntrustSwitchUnitDialog : BaseBottomDialogV2() {

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            holdPositionEntity: FuturesHoldPositionEntity
        ) {
            // Dismissing an instance already under the same tag keeps only one open, and
            // dismissAllowingStateLoss does not throw if the fragment manager has already saved
            // its state.
            val oldDialog = fragmentManager.findFragmentByTag("FuturesEntrustSwitchUnitDialog")
            if (oldDialog is FuturesEntrustSwitchUnitDialog) {
                oldDialog.dismissAllowingStateLoss()
            }
            val dialog = FuturesEntrustSwitchUnitDialog()
            // Title mode 1, bottom action mode 2 and positive code 2115 go to the base dialog as
            // they are; the click handler in onViewCreated reads a code back from
            // arg_positive_code.
            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_futures_select_position_unit"))
                .setPositiveWithCode(
                    ResourceStrings.getString("ob_common_confirm"),
                    2115
                )
                .setBottomActionMode(2)
                .args
                .apply {
                    putSerializable("ARG_HOLD_POSITION_ENTITY", holdPositionEntity)
                }
            dialog.arguments = args
            dialog.show(fragmentManager, "FuturesEntrustSwitchUnitDialog")
        }
    }

    private var binding: DialogFuturesSwitchUnitBinding? = null
    /**
     * Throws if used before getContentView or after onDestroyView has cleared binding.
     */
    private val mBinding get() = binding!!
    
    /**
     * initViews overwrites this from the cache, so the literal 2 only holds until the view is
     * built.
     */
    private var selectedUnit: Int = 2 // 默认 2 (0=张, 1=币种, 2=计价币)

    override fun getContentView(): View {
        binding = DialogFuturesSwitchUnitBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The title view acts as the confirm control here. The dialog is dismissed first. A code
        // of -1 sends no result; otherwise the listener keyed by the class name gets the action
        // code (0 if there are no arguments) and the selected unit.
        titleView?.let {
            ImageBinder.bindClick(it) {
                dismiss()
                val positiveCode = arguments?.getInt("arg_positive_code")
                if (positiveCode != null && positiveCode == -1) {
                    return@bindClick
                }
                val result = Bundle().apply {
                    putInt("result_action_code", positiveCode ?: 0)
                    putInt("ARG_SELECTED_UNIT", selectedUnit)
                }
                parentFragmentManager.setFragmentResult("FuturesEntrustSwitchUnitDialog", result)
            }
        }
        initViews()
        bindListeners()
    }

    private val coinName: String
        get() {
            return holdPositionEntity.coinDisplayName
        }

    private val quoteCoinName: String
        get() {
            return holdPositionEntity.quoteCoin
        }

    /**
     * Read from the arguments on each access; the cast throws if show was bypassed and the key is
     * missing.
     */
    private val holdPositionEntity: FuturesHoldPositionEntity
        get() {
            return requireArguments().getSerializable("ARG_HOLD_POSITION_ENTITY") as FuturesHoldPositionEntity
        }


    /**
     * No code in this class writes futures_position_holding_unit_type back, so the caller gets the
     * new choice only through the fragment result.
     */
    private fun initViews() {
        // 从缓存中读取之前选择的单位类型
        selectedUnit = CacheManager.getKeyValueCache().getInt(
            "futures_position_holding_unit_type",
            2
        )

        mBinding.apply {
            // 设置各单位名称
            firstText.text = coinName
            fourthText.text = quoteCoinName
            secondText.text = ResourceStrings.getString("ob_contarct_paper")
            // thirdText only holds a description and gets no click listener, so it cannot change
            // the selection.
            thirdText.text = ResourceStrings.getString("ob_futures_select_position_desc")
            
            // 根据缓存的值设置初始选中状态
            refreshUnitSelection()
        }
    }

    /**
     * Rows map to units as firstText to 1, fourthText to 2 and secondText to 0. Each handler
     * redraws all three rows before it stores the value.
     */
    private fun bindListeners() {
        mBinding.apply {
            // 币种（第一行）
            firstText.setOnClickListener {
                showFirstUnitSelected()
                selectedUnit = 1
            }

            fourthText.setOnClickListener {
                showSecondUnitSelected()
                selectedUnit = 2
            }

            // 张（第三行）
            secondText.setOnClickListener {
                showThirdUnitSelected()
                selectedUnit = 0
            }
        }
    }

    /**
     * Draws unit 0: secondText with secondImage on, while the coin row (firstImage) and the quote
     * row (thirdImage) are switched off.
     */
    private fun showThirdUnitSelected() {
        mBinding.apply {
            // 取消第一行的选中状态
            firstText.isSelected = false
            firstImage.hide()
            // 取消第四行的选中状态
            fourthText.isSelected = false
            thirdImage.hide()
            secondText.isSelected = true
            secondImage.show()
        }
    }

    private fun showSecondUnitSelected() {
        mBinding.apply {
            // 取消第一行的选中状态
            firstText.isSelected = false
            firstImage.hide()
            // 第四行选中
            fourthText.isSelected = true
            thirdImage.show()
            secondText.isSelected = false
            secondImage.hide()
        }
    }

    private fun showFirstUnitSelected() {
        mBinding.apply {
            // 第一行选中
            firstText.isSelected = true
            firstImage.show()
            // 取消第四行的选中状态
            fourthText.isSelected = false
            thirdImage.hide()
            // 取消第三行的选中状态
            secondText.isSelected = false
            secondImage.hide()
        }
    }

    /**
     * Any other cached value is drawn like unit 2 but leaves selectedUnit as it was read. For
     * example, a cached 5 is returned as 5 if the user confirms without tapping a row.
     */
    private fun refreshUnitSelection() {
        when (selectedUnit) {
            0 -> showThirdUnitSelected()
            1 -> showFirstUnitSelected()
            2 -> showSecondUnitSelected()
            else -> showSecondUnitSelected() // 默认值
        }
    }

}
