/*
 * Marks symbol loading as either in progress or finished.
 */
package market.symbol

sealed class LoadState {
    data object Loading : LoadState()
    data object LoadFinish : LoadState()
}
