/*
 * Shows a bottom-sheet list of network links: an automatic option plus one numbered entry per
 * backup host, from which the user picks the base URL the network layer uses. On view creation the
 * list is built from the stored selection and the backup host list, then handed to the adapter,
 * and every entry with a base URL is latency-tested. Each result is written back into the shared
 * list, and only that row is redrawn. A click stores or clears the choice, reinitialises the
 * network, broadcasts the change on the event bus and the Flutter bridge, and dismisses the sheet.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.flutter.boost.FlutterBoostInit
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.BaseUrlManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.PingTester
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.ItemLinkListBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomListDialog
import org.simple.eventbus.EventBus
import app.text.span.PaddedImageSpan
import toast.ToastHelper
import app.util.PreferenceStore
import app.util.UiUtils
import views.viewVisibility
import com.ixlatix.mvp.ui.widget.dialog.LinkListDialogFragment.LinkListAdapter

class LinkListDialogFragment : BaseBottomListDialog<LinkListAdapter, LinkListAdapter.LinkListViewHolder>() {

    class LinkListAdapter(private val onItemClick: (LinkItem) -> Unit)
        : RecyclerView.Adapter<LinkListAdapter.LinkListViewHolder>() {

        /**
         * Holds the very list instance passed to submitItems, not a copy.
         */
        private var items: List<LinkItem> = emptyList()

        /**
         * Notifies positions 0 until the new size instead of computing a diff, so every row is
         * rebound and picks up its current delay.
         */
        fun submitItems(newItems: List<LinkItem>) {
            val newSize = newItems.size
            items = newItems
            // 更新所有项以确保所有延迟都被更新
            notifyItemRangeChanged(0, newSize)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkListViewHolder {
            val binding = ItemLinkListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LinkListViewHolder(binding)
        }

        override fun onBindViewHolder(holder: LinkListViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        inner class LinkListViewHolder(private val binding: ItemLinkListBinding)
            : RecyclerView.ViewHolder(binding.root) {

            /**
             * The listener is set once per holder and reads the item from the root tag, which bind
             * replaces each time the holder is reused.
             */
            init {
                binding.root.setOnClickListener { view ->
                    onItemClick(view.tag as LinkItem)
                }
            }

            fun bind(item: LinkItem) {
                binding.apply {
                    secondaryText.text = item.title
                    
                    // 更新选中状态
                    iconView.viewVisibility(item.selected)
                    
                    // 只为数字链接（viewType == 1）显示进度
                    val isNumericLink = item.viewType == 1
                    // A delay of 0 or less means no result yet, so a numeric row shows the
                    // progress bar until the tester reports; the automatic row (viewType 0) shows
                    // neither.
                    val hasDelay = item.delay > 0
                    
                    // 进度条：显示条件 = 数字链接 && 无延迟
                    progressBar.viewVisibility(isNumericLink && !hasDelay)
                    
                    // 延迟文本：显示条件 = 数字链接 && 有延迟
                    primaryText.viewVisibility(isNumericLink && hasDelay)
                    
                    // 如果显示延迟，更新延迟信息
                    if (isNumericLink && hasDelay) {
                        updateDelay(item.delay)
                    }
                    
                    root.tag = item
                }
            }

            /**
             * Builds text such as "[ 450ms]" whose second character is covered by a signal icon
             * tinted by latency band.
             */
            private fun updateDelay(latencyMs: Long) {
                // Caps the shown value, so a result of 25000 is displayed as 20000ms.
                val clamped = if (latencyMs >= 20_000L) 20_000L else latencyMs
                // Bands: up to 300 ms is excellent, 301 to 1000 is good, anything higher is bad;
                // for example 450 ms picks the good colour.
                val levelAttr = when {
                    clamped <= 300 -> com.ixlatix.uicomponents.R.attr.icon_ping_excellent
                    clamped <= 1000 -> com.ixlatix.uicomponents.R.attr.icon_ping_good
                    else -> com.ixlatix.uicomponents.R.attr.icon_ping_bad
                }
                val colorInt = UiUtils.getThemeAttrData(binding.primaryText.context, levelAttr)
                val iconSizePx = binding.primaryText.resources.getDimensionPixelSize(com.ixlatix.uicomponents.R.dimen.padding_14dp)
                val originalDrawable = ContextCompat.getDrawable(binding.primaryText.context, com.ixlatix.uicomponents.R.drawable.ic_ping_level)
                // mutate gives this row its own drawable state, so tinting here does not recolour
                // the icon in other rows; if the drawable can't be loaded the text is left
                // unchanged.
                val wrappedDrawable = originalDrawable?.mutate()
                if (wrappedDrawable != null) {
                    wrappedDrawable.setBounds(0, 0, iconSizePx, iconSizePx)
                    DrawableCompat.setTint(wrappedDrawable, colorInt)
                    val label = TextUtil.concat(clamped.toString(), "ms")
                    val builder = SpannableString("[ $label]")
                    val paddingPx = binding.primaryText.resources.getDimensionPixelSize(com.ixlatix.uicomponents.R.dimen.padding_2dp)
                    val span = PaddedImageSpan(wrappedDrawable, paddingPx, paddingPx)
                    // The span covers index 1, the space after "[", so the icon sits between the
                    // bracket and the number.
                    builder.setSpan(span, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.primaryText.text = builder
                }
            }
        }
    }


    data class LinkItem(
        val title: String,
        val selected: Boolean,
        val viewType: Int,  //viewType 1=链接项
        val displayNumber: String = "",   //链接序号（仅链接项）
        val delay: Long = 0L,  // 延迟时间（毫秒），0 表示尚未测得
        val baseUrl: String? = null  // baseUrl 地址
    )


    /**
     * The clicked item is the one captured at bind time and may carry an older delay; re-reading
     * it from links by viewType and baseUrl gets the latest value, falling back to the clicked
     * item when nothing matches.
     */
    private fun onItemClicked(item: LinkItem) {
        // 按类型和 baseUrl 重新查找当前列表中的项，确保数据一致性
        val currentItem = links.getOrNull(item.let {
            links.indexOfFirst { link -> link.viewType == it.viewType && link.baseUrl == it.baseUrl }
        }) ?: item
        
        /**
         * viewType 0 is the automatic entry and clears the choice through BaseUrlManager; any
         * other type saves its baseUrl under the preference key that buildLinkList reads back.
         */
        when (currentItem.viewType) {
            0 -> {
                BaseUrlManager.getInstance().clearSelectedBaseUrl()
                finishWithLinkUpdate()
            }
            else -> {
                PreferenceStore.putString(AppSession.getAppContext(), "SELECTED_LINK_BASE_URL", currentItem.baseUrl)
                finishWithLinkUpdate()
                ToastHelper.showInfo(
                    if (currentItem.delay >= 3000L) {
                        ResourceStrings.getString("ob_common_network_select_bad")
                    } else {
                        (ResourceStrings.getString("ob_common_network_check_success") + currentItem.displayNumber)
                    }
                )
            }
        }
    }

    /**
     * The network is reinitialised before the event bus and Flutter listeners are told of the
     * switch and the sheet closes.
     */
    private fun finishWithLinkUpdate() {
        BaseUrlManager.getInstance().initNetwork()
        EventBus.getDefault().post("", "com.ixlatix.mvp.ui.widget.dialog.DomainChangeDialogFragment_DOMAIN_SWITCH_EVENT")
        FlutterBoostInit.sendEvent("updateLinkInfo", HashMap())
        dismiss()
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager){
            // Returns without showing when a dialog with this tag is already attached, so repeated
            // calls don't stack copies.
            if (fragmentManager.findFragmentByTag("LinkListDialogFragment") != null) return
            LinkListDialogFragment().apply {
                arguments = BottomDialogBuilder()
                    .setTitleMode(1)
                    .getArgs()
                show(fragmentManager, "LinkListDialogFragment")
            }
        }

        //构建链接列表，包括自动匹配和数字链接
        private fun buildLinkList(): ArrayList<LinkItem> {
            val selectedBaseUrl = PreferenceStore.getString(AppSession.getAppContext(), "SELECTED_LINK_BASE_URL")
            val items = arrayListOf<LinkItem>()
            val backupHostList=AppConfigs.getBackupHostList()
            // An empty stored value never matches, and a stored URL missing from the backup list
            // also yields -1; both cases select the automatic entry. With duplicate hosts only the
            // first is marked.
            val selectedIndex = backupHostList.indexOfFirst { 
                !TextUtils.isEmpty(selectedBaseUrl) && selectedBaseUrl == it 
            }
            val autoMatchSelected = selectedIndex < 0

            items.add(
                LinkItem(
                    title = ResourceStrings.getString("ob_common_auto_match"),
                    selected = autoMatchSelected,
                    viewType = 0
                )
            )
            backupHostList.forEachIndexed { index, host ->
                val actualIndex = index + 1
                val selected = selectedIndex == index
                val number = actualIndex.toString()
                items.add(
                    LinkItem(
                        title = TextUtil.concat(ResourceStrings.getString("ob_common_network_link"), number),
                        selected = selected,
                        viewType = 1,
                        displayNumber = number,
                        baseUrl = host
                    )
                )
            }
            return items
        }
    }

    /**
     * Created in onCreate and disposed in both dismiss and onDestroy, so testing stops once the
     * sheet closes.
     */
    private var latencyTester: PingTester? = null

    // 所有链接项
    private var links = arrayListOf<LinkItem>()


    override fun createAdapter(): LinkListAdapter {
        return LinkListAdapter { item ->
            onItemClicked(item)
        }
    }

    override fun getHeightRatio(): Float = 0.8f

    override fun dismiss() {
        latencyTester?.dispose()
        super.dismiss()
    }

    override fun onDestroy() {
        // Also covers closing by back press or outside touch, which does not go through dismiss().
        latencyTester?.dispose()
        super.onDestroy()
    }

    override fun getResultKey() = "LinkListDialogFragment"

    override fun getItemSpacing(): Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        latencyTester = PingTester(resultListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        links = buildLinkList()

        val listAdapter = adapter as LinkListAdapter
        // Passes links itself, so the in-place replacements made by resultListener are what the
        // adapter binds.
        listAdapter.submitItems(links)

        pingAll()
    }

    private fun pingAll() {
        // 对所有带 baseUrl 的链接测速，以列表位置作为标识
        val targets = ArrayList<PingTester.PingResult>()
        // The list position is sent with each target and comes back with its result, so results
        // map straight to adapter positions; the automatic entry has no baseUrl and is never
        // tested.
        links.forEachIndexed { index, link ->
            val baseUrl = link.baseUrl
            if (!baseUrl.isNullOrEmpty()) {
                targets.add(PingTester.PingResult(index, baseUrl))
            }
        }
        latencyTester?.pingAll(targets, 20_000)
    }

    /**
     * A result whose position is outside the list is ignored; otherwise that entry is replaced by
     * a copy with the new latency and only its row is redrawn, e.g. 450 at position 2 updates link
     * "2".
     */
    private val resultListener = PingTester.PingCallback { result ->
        val index = result.port
        if (index in links.indices) {
            links[index] = links[index].copy(delay = result.latency.toLong())
            adapter.notifyItemChanged(index)
        }
    }
}
