package app.pnl

import com.ixlatix.mvp.model.entity.TimeEntity
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.FuturesPnlAnalysisFilterBottomDialog

interface PnlAnalysisView {
    fun getTitle(): String
    fun getSubtitle(): String
    fun isFilterEnabled(): Boolean
    /**
     * Returns a filter dialog for the given time; dismissFilterDialog is its counterpart.
     */
    fun createFilterDialog(time: TimeEntity): FuturesPnlAnalysisFilterBottomDialog
    fun dismissFilterDialog()
    fun getFooterText(): String
    fun onRefresh()
}
