package app.pnl

import com.ixlatix.mvp.model.entity.TimeEntity
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.FuturesPnlAnalysisFilterBottomDialog

interface PnlAnalysisView {
    fun getPageTitle(): String
    fun getTodayDetailDesc(): String
    fun getSevenDayDesc(): String
    fun shouldShowGuide(): Boolean
    /**
     * Returns the filter dialog for a custom range starting from the given time.
     */
    fun createFilterDialog(time: TimeEntity): FuturesPnlAnalysisFilterBottomDialog
    fun initPage()
    fun onRefresh()
}
