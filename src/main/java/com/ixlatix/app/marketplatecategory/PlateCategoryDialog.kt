/*
 * Wraps a bottom list dialog for choosing a plate key and passes the chosen key to a callback.
 * register must run first, because it stores the fragment and request key that showPlateDialog
 * reuses. It also installs the listener that receives the dialog's result under that same key.
 */
package com.ixlatix.app.marketplatecategory

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.ParcelableString
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2
import views.BottomListDialogBinder

/**
 * 交易板块分类弹窗封装
 *
 * 统一承接底部弹窗选择逻辑。
 */
class PlateCategoryDialog {

    private var requestKey: String = ""
    /**
     * Read by showPlateDialog, which throws if register has not set it yet.
     */
    private lateinit var fragment: Fragment

    /**
     * 注册交易板块分类弹窗的结果监听。
     */
    fun register(
        fragment: Fragment,
        requestKey: String,
        onPlateChanged: (String?) -> Unit
    ) {
        this.fragment = fragment
        this.requestKey = requestKey
        // Reading viewLifecycleOwner requires the fragment's view to exist; the listener is
        // dropped once that view is destroyed.
        fragment.childFragmentManager.setFragmentResultListener(
            requestKey,
            fragment.viewLifecycleOwner
        ) { _, bundle ->
            onPlateResult(bundle, onPlateChanged)
        }
    }

    /**
     * 展示交易板块分类弹窗。
     */
    fun showPlateDialog(
        plateKeyList: List<String>,
        currentSelectedPlateKey: String?
    ) {
        // Each item shows the formatted name, is marked when it equals the current key, and
        // carries the raw key as its payload for the result.
        val items = plateKeyList.map { plateKey ->
            SimpleBottomListDialogV2.Item(
                MarketListManager.getInstance().getFormattedName(plateKey),
                plateKey == currentSelectedPlateKey,
                ParcelableString(plateKey)
            )
        }

        val builder = BottomListDialogBinder.setItemGapDp(
            BottomListDialogBinder.setItems(
                BottomDialogBuilder()
                    .setTitleMode(1),
                items
            ),
            0
        )

        SimpleBottomListDialogV2.show(
            fragment.childFragmentManager,
            builder,
            requestKey
        )
    }

    companion object {
        /**
         * 统一处理弹窗返回结果。
         */
        private fun onPlateResult(
            bundle: Bundle,
            onPlateChanged: (String?) -> Unit
        ) {
            // 动作码为 -2 时忽略本次结果
            val action = bundle.getInt("result_action_code")
            if (action == -2) {
                return
            }

            // The typed getParcelable exists from API 33; older versions read the value untyped
            // and cast it, giving null on a type mismatch.
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "result_item",
                    SimpleBottomListDialogV2.Item::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("result_item")
                    as? SimpleBottomListDialogV2.Item
            }

            // Nothing is reported when the item or its payload is missing or of another type.
            val parcelableString = item?.data as? ParcelableString ?: return
            val plateKey = parcelableString.string
            if (!plateKey.isNullOrEmpty()) {
                onPlateChanged(plateKey)
            }
        }
    }
}
