package app.spot.actionbar

import com.ixlatix.app.spot.trade.SpotViewModel
import com.ixlatix.mvp.ui.fragment.transaction.SpotFragment

/**
 * Subclasses share the fragment and view model passed in at construction.
 */
abstract class SpotPresenter(
    protected val fragment: SpotFragment,
    protected val viewModel: SpotViewModel
) {
    /** Drops the views and listeners the helper holds; the fragment calls it from onDestroyView. */
    abstract fun release()
}
