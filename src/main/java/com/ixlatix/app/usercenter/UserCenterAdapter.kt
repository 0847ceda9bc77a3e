/*
 * Renders a mixed list of GridItem rows in a RecyclerView: view types 0 and 3 are text headers
 * showing the item's label, and type 1 is a feature tile. ListAdapter diffs each submitted list
 * with GridItem.itemCallback. getItemViewType hands each item's viewType to onCreateViewHolder to
 * pick a binding, and onBindViewHolder then routes the item to the matching holder. Tiles read the
 * adapter's addMode, editing and selectable flags while binding, so a row must be rebound before a
 * flag change shows on it. A click on a tile sends the HomeFeature stored in its view tag to
 * listener.
 */
package com.ixlatix.app.usercenter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.home.BaseFeatureHolder
import com.ixlatix.app.home.morefucntion.GridItem
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemMoreFeaturesNormalTitleBinding
import com.ixlatix.client.databinding.ItemMoreFunctionsGridBinding
import com.ixlatix.uicomponents.databinding.ItemFeaturesTitleNormalBinding
import app.ui.helpers.bindClick
import app.ui.helpers.loadCircleImage
import views.ViewVisibility

class UserCenterAdapter : ListAdapter<GridItem, RecyclerView.ViewHolder>(GridItem.itemCallback) {


    interface OnItemClickListener {
        fun onItemClick(item: HomeFeature)
    }


    /**
     * Passed to HomeFeature.getIconUrl whenever a tile binds, so it chooses which icon URL the
     * tile loads.
     */
    var addMode: Boolean = false
    /**
     * Can be read from outside but set only inside this class. While it is true, tiles hide the
     * dot, count and tag badges, and a tile stays clickable only if adding is allowed.
     */
    var editing: Boolean = false
        private set
    /**
     * Combined with editing and the item's isEnabled to decide whether a tile shows its add icon
     * and stays clickable while editing.
     */
    private var selectable: Boolean = false
    var listener: OnItemClickListener? = null



    /**
     * True only for an in-range position whose item is a feature tile (viewType 1). A position at
     * or beyond itemCount returns false before getItem is called.
     */
    fun isGridAt(position: Int): Boolean = position < itemCount && getItem(position).viewType == 1

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NormalTitleViewHolder -> holder.bind(getItem(position))



            is TitleViewHolder -> holder.bind(getItem(position))
            is GridViewHolder -> {//功能导航
                val featuresBean = getItem(position)
                // The add icon shows only when the item is enabled and the adapter is both editing
                // and selectable. For example, editing true with selectable false gives false.
                holder.bind(featuresBean.feature, featuresBean.isEnabled && editing && selectable)
            }
        }
    }

    /**
     * Maps view types to bindings: 0 and 3 become header holders and 1 becomes a tile holder. Any
     * other value, 2 included, throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemMoreFeaturesNormalTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NormalTitleViewHolder(binding)
            }
            1 -> {//功能区
                val binding = ItemMoreFunctionsGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GridViewHolder(binding)
            }
            3 -> {
                val binding = ItemFeaturesTitleNormalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TitleViewHolder(binding)
            }
            else -> throw IllegalStateException("illegal viewType")
        }
    }

    inner class GridViewHolder(private val binding: ItemMoreFunctionsGridBinding) :
        BaseFeatureHolder(binding.root) {

        init {
            // Registered once per holder, so one handler serves every feature this holder is later
            // bound to.
            itemView.bindClick(::onClick)
        }

        private fun onClick(view:View){
            // No position, for example when the holder's item was removed before the click arrived.
            if(absoluteAdapterPosition==RecyclerView.NO_POSITION){
                return
            }

            // The feature comes from the tag set in bind, not from the current list, so a tile
            // that was never bound with a feature ignores clicks.
            val bean = view.tag as? HomeFeature ?: return

            listener?.onItemClick(bean)
        }

        fun bind(itemsBean: HomeFeature?, enableAdd: Boolean) {
            // A null feature leaves the views as they were last bound.
            if (itemsBean == null) return
            itemView.tag = itemsBean
            // Reset to the placeholder first, so a recycled tile doesn't keep the previous
            // feature's icon when the new URL is blank.
            binding.badgeImage.setImageResource(R.drawable.bg_color_f7_8_shape)
            //显示大图标
            val imageUrl = itemsBean.getIconUrl(addMode)
            if (!TextUtil.isBlankOrNull(imageUrl)) {
                loadImage(
                    binding.badgeImage,
                    imageUrl,
                    R.drawable.bg_color_f7_8_shape
                )
            }

            binding.subtitleText.text = itemsBean.t.trim()
            // The dot shows only outside editing and only when the feature asks for it.
            ViewVisibility.setVisible(binding.arrowImage, !editing && itemsBean.getShowDot())
            bindCount(itemsBean, editing)
            bindTag(itemsBean, editing)

            binding.iconImage.visibility = if (enableAdd) View.VISIBLE else View.INVISIBLE
            // Outside editing every tile is clickable; while editing, only tiles allowed to add
            // are clickable.
            itemView.isEnabled = enableAdd || !editing
        }

        @SuppressLint("SetTextI18n")
        fun bindCount(configItemBean: HomeFeature, isEdit: Boolean) {
            val dotText = binding.titleText
            // When the common config turns corner marks off, the count stays hidden in every mode.
            if (!AppConfigs.getCommonConfig().isShowCornerMark) {
                ViewVisibility.hide(dotText)
            } else {
                ViewVisibility.setVisibleWhen(dotText, !isEdit && configItemBean.count > 0)
                // Caps the label at three characters: a count of 150 shows "99+" and 7 shows "7".
                // The text is set even when the count view is hidden.
                if (configItemBean.count > 99) {
                    dotText.text = "99+"
                } else {
                    dotText.text = configItemBean.count.toString()
                }
            }
        }

        fun bindTag(item: HomeFeature, isEdit: Boolean) {
            val view = binding.chevronImage
            val tagRes = item.tagDrawableId
            // The tag image shows only outside editing and only when the feature has a drawable
            // id.
            if (!isEdit && tagRes != null) {
                view.setImageResource(tagRes)
                ViewVisibility.show(view)
            } else {
                ViewVisibility.hide(view)
            }
        }
    }

    /**
     * Header row for view type 3 that shows only the item's label.
     */
    class TitleViewHolder(private val binding: ItemFeaturesTitleNormalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GridItem) {
            binding.tvContent.text = item.label
        }
    }

    /**
     * Header row for view type 0 that shows only the item's label.
     */
    class NormalTitleViewHolder(private val binding: ItemMoreFeaturesNormalTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GridItem) {
            binding.titleText.text = item.label
        }
    }

    companion object
}
