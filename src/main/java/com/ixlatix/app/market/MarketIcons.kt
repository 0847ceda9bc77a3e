/*
 * Loads a market icon as a circular image.
 */
package com.ixlatix.app.market

import android.widget.ImageView
import app.ui.helpers.loadCircleImage
import com.ixlatix.mvp.model.api.Api

object MarketIcons {
    @JvmStatic
    fun loadMarketIcon(imageView: ImageView, icon: String?) {
        // show is read at call time, so a view already bound changes only when it is loaded again.
        imageView.loadCircleImage(
            Api.getImageUrl(icon),
            show = MarketLogoState.isLogoVisible
        )
    }
}
