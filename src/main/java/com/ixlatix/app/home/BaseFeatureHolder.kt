package com.ixlatix.app.home

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** A feature entry's row: loads the entry's icon, with a placeholder while loading or on failure. */
open class BaseFeatureHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected fun loadImage(imageView: ImageView, url: String?, @DrawableRes placeholder: Int) {
        Glide.with(imageView)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }
}
