/*
 * Maps a fragment to a fixed tab label by its runtime type, checked in order, so a subclass gets
 * the label of its first matching parent; null or any other fragment gives "unknown".
 */
package app.letter

import androidx.fragment.app.Fragment
import com.ixlatix.mvp.ui.fragment.AssetsFragment
import com.ixlatix.mvp.ui.fragment.futures.FuturesFragment
import com.ixlatix.mvp.ui.fragment.market.MarketXFragment
import com.ixlatix.mvp.ui.fragment.transaction.SpotFragment

object FragmentTagResolver {

    @JvmStatic
    fun tabName(frag: Fragment?): String = when (frag) {
        is MarketXFragment  -> "MARKET"
        is SpotFragment     -> "SPOT"
        is FuturesFragment  -> "CONTRACT"
        is AssetsFragment   -> "ASSETS"
        else                -> "unknown"
    }
}
