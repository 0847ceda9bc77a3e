package e4

import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvp.model.entity.TimeEntity
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.FilterTimeBottomDialog
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.FilterTimeBottomDialog.SimpleBottomTypeListItem
import com.ixlatix.mvp.model.entity.TimeEntity.TimeType

/**
 * The spot export filter: time range, side and trading pair, and the order type for entrust
 * exports. It stays open after submitting, so a refused request can show its tip over it; the
 * host dismisses it once the request succeeds.
 */
class OrderExportDialog : FilterTimeBottomDialog() {

    override fun shouldDismiss(): Boolean = false

    companion object {

        /**
         * The last month is preselected, as the filter's own default; entrust exports add the
         * order type row.
         */
        @JvmStatic
        fun newInstance(isEntrustType: Boolean): OrderExportDialog {
            val args = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_spot_export_new"))
                .setTitleMode(1)
                .build()
            args.putSerializable(
                "BUNDLE_KEY_DATE_LIST", arrayListOf(
                    TimeEntity(ResourceStrings.getString("ob_order_leatest_day"), TimeType.TYPE_LAST_DAY),
                    TimeEntity(ResourceStrings.getString("ob_order_lateast_week"), TimeType.TYPE_LAST_WEEK),
                    TimeEntity(ResourceStrings.getString("ob_order_leatest_month"), TimeType.TYPE_LAST_MONTH),
                    TimeEntity(ResourceStrings.getString("ob_order_define_time"), TimeType.TYPE_LAST_DEFI)
                )
            )
            args.putInt("BUNDLE_KEY_DEFAULT_INDEX", 2)
            // Type 0 is both sides; 1 and 2 are sent as the trade side.
            args.putSerializable(
                "BUNDLE_KEY_TYPE_LIST", arrayListOf(
                    SimpleBottomTypeListItem(ResourceStrings.getString("ob_common_all"), 0),
                    SimpleBottomTypeListItem(ResourceStrings.getString("ob_order_direction_of_buy"), 1),
                    SimpleBottomTypeListItem(ResourceStrings.getString("ob_order_direction_of_sell"), 2)
                )
            )
            args.putSerializable(
                "BUNDLE_KEY_ORDER_TYPE_LIST", arrayListOf(
                    SimpleBottomTypeListItem(ResourceStrings.getString("ob_common_all"), 0),
                    SimpleBottomTypeListItem(ResourceStrings.getString("ob_order_limit_price_of_delegate"), 1),
                    SimpleBottomTypeListItem(ResourceStrings.getString("ob_order_market_price_of_delegate"), 2)
                )
            )
            args.putString(
                "BUNDLE_KEY_FILTER_TYPE",
                if (isEntrustType) TYPE_WITH_ENTRUST_TYPE else TYPE_ORDER_CENTER
            )
            return OrderExportDialog().apply { arguments = args }
        }
    }
}
