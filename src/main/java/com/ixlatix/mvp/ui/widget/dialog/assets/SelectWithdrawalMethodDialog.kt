/*
 * Presents a bottom sheet with two withdrawal choices and reports the chosen one back through the
 * Fragment Result API. showDialog stores the currency in the arguments and shows the sheet.
 * createContentView inflates the layout, keeps the binding and fills the list. On a tap, the inner
 * adapter publishes the choice's type and the stored currency under
 * "request_key_select_withdraw_method", then dismisses. A caller gets the choice only if it has
 * registered a listener for that key on the same fragment manager.
 */
package com.ixlatix.mvp.ui.widget.dialog.assets

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import binding.BindingListAdapter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogSelectWithdrawMethodBinding
import com.ixlatix.client.databinding.ItemListSelectWithdrawMethodBinding
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager
import com.ixlatix.uicomponents.dialog.BaseBottomDialog
import kotlinx.parcelize.Parcelize

class SelectWithdrawalMethodDialog : BaseBottomDialog() {

    /**
     * Row model; types 0 and 1 are the only values built here, and the type picks the icon,
     * decides the divider and is the value returned in the result.
     */
    @Parcelize
    @Keep
    data class ItemViewEntity(val type: Int, val title: String, val content: String) : Parcelable

    /**
     * Assigned in createContentView; setupList dereferences it with !!, so it must run after that
     * assignment.
     */
    private var binding: DialogSelectWithdrawMethodBinding? = null

    private fun getBinding(): DialogSelectWithdrawMethodBinding? {
        return binding
    }

    companion object {
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, currency: String?) {
            val dialog = SelectWithdrawalMethodDialog()
            val bundle = Bundle()
            // A null currency is stored as null and echoed back unchanged in the result bundle.
            bundle.putString("bundle_key_currency", currency)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "SelectWithdrawalMethodDialog")
        }
    }

    private fun setupList() {
        // Type 1 is placed last, which is why the adapter hides the divider only for type 1.
        val list = listOf(
            ItemViewEntity(0, ResourceStrings.getString("ob_inner_transfer_withdraw"), ResourceStrings.getString("ob_inner_transfer_withdraw_subscribe")),
            ItemViewEntity(1, ResourceStrings.getString("ob_inner_transfer_account_transfer"), ResourceStrings.getString("ob_inner_transfer_account_transfer_subscribe")),
        )

        setTitle(ResourceStrings.getString("ob_assets_deposit_select_account_title"))
        getBinding()!!.rvList.layoutManager =
            WrapContentLinearLayoutManager(activity).apply {
                orientation = RecyclerView.VERTICAL
            }
        WithdrawalMethodAdapter().apply {
            getBinding()!!.rvList.adapter = this
        }.submitList(list)
    }

    override fun createContentView(): View {
        return DialogSelectWithdrawMethodBinding.inflate(layoutInflater).also {
            // Assigned in also, before apply calls setupList, which reads the field through
            // getBinding().
            binding = it
        }.apply {
            setupList()
            setCancelable(true)
        }.root
    }

    inner class WithdrawalMethodAdapter :
        BindingListAdapter<ItemListSelectWithdrawMethodBinding, ItemViewEntity>() {
        @SuppressLint("SetTextI18n")
        override fun bindItem(binding: ItemListSelectWithdrawMethodBinding?, position: Int) {
            val item = getItem(position)
            if (binding == null) {
                return
            }
            with(binding) {
                methodNameText.text = item.title
                methodDetailText.text = item.content
                // Type 0 gets the right arrow; any other type gets the subscribe icon.
                if (item.type == 0) {
                    arrowIcon.setImageResource(R.drawable.ob_icon_arrow_right_default_24)
                } else {
                    arrowIcon.setImageResource(R.drawable.ob_icon_subscribe_24)
                }

                // The listener is set again on every bind, so a recycled row reports the item it
                // currently shows.
                root.setOnClickListener {
                    sendResult(it, item)
                }
                // 如果是最后一个，那么就把这条线去掉
                if (1 == item.type) {
                    // INVISIBLE keeps the row height unchanged, whereas GONE would collapse the
                    // space the divider takes.
                    divider.visibility = View.INVISIBLE
                }
            }
        }

        private fun sendResult(v: View, entity: ItemViewEntity) {
            val result = Bundle()
            result.putInt("bundle_key_select_withdraw_type", entity.type)
            // The inner class reads the dialog's own arguments, so the currency given to
            // showDialog travels back with the choice.
            result.putString("bundle_key_currency", arguments?.getString("bundle_key_currency"))
            setFragmentResult("request_key_select_withdraw_method", result)
            // dismissAllowingStateLoss lets the dismissal go through even after the host's state
            // has been saved.
            dismissAllowingStateLoss()
        }

    }
}
