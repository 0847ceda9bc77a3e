/*
 * Declares chart control operations: theme lookup, reload, loading indicator, symbol loading, a
 * ready callback and release.
 */
package app.chart2

import com.github.jalvitra.klinechart.OrderCache

/* ---------------- 全局控制器接口 ---------------- */
interface ChartController {
    fun getTheme(): OrderCache
    fun reload()
    fun showLoading()
    fun hideLoading()
    fun loadSymbol(symbolId: String)
    fun setOnReady(onReady: () -> Unit)
    fun release()


}
