package com.ixlatix.app.market

import android.widget.ImageView
import app.ui.helpers.ImageBinder
import com.ixlatix.mvp.model.api.Api

object MarketIcons {
    @JvmStatic
    fun loadMarketIcon(imageView: ImageView, icon: String?) {
        ImageBinder.loadCircleImage(
            imageView,
            Api.getImageUrl(icon),
            visible = MarketLogoState.isLogoVisible
        )
    }
}
