/*
 * Turns the URL into a QR code with ImageSaver and loads it into the second image view as a bitmap
 * through Glide.
 */
package com.ixlatix.app.share

import androidx.core.content.res.ResourcesCompat
import com.ixlatix.client.R
import com.bravirel.utolibs.utils.ImageSaver
import com.bumptech.glide.Glide
import views.DimenUtils

/**
 * 更新背景海报
 */
internal fun BaseShareFragment.updatePosterUrl(url: String?) {
    // Converts 40 dp to pixels for this screen and passes it as the radius argument.
    val radius = DimenUtils.dpToPx(40)
    Glide.with(requireContext()).asBitmap()
        .load(ImageSaver.createQrCode(url, radius, false, ResourcesCompat.getColor(requireContext().resources, R.color.taskList_titleColor, null)))
        .into(baseBinding.imageSecond)
}
