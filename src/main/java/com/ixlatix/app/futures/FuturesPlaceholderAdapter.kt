/*
 * Supplies a RecyclerView with zero or one row showing the futures login guide layout, switched by
 * setVisible; the layout is inflated for each holder and binding adds nothing.
 */
package com.ixlatix.app.futures

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlatix.client.R

import app.futures.position.LoginGuideViewHolder

internal class FuturesPlaceholderAdapter : RecyclerView.Adapter<LoginGuideViewHolder>() {

    private var itemCount = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setVisible(visible: Boolean) {
        // The count is 0 or 1, and notifyDataSetChanged makes the list add or drop that row.
        itemCount = if (visible) 1 else 0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginGuideViewHolder {
        return LoginGuideViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_futures_login_guide, parent, false))
    }

    override fun onBindViewHolder(holder: LoginGuideViewHolder, position: Int) {
    }
}
