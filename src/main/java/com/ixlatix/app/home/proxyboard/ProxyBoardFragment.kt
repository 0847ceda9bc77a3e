/*
 * Shows an agent dashboard card. Its labels and click handlers are set once the view exists, and
 * then the fragment collects the view model's UI state for as long as the view lives. Each state
 * stores the invite URL in the action button's tag, where the copy click reads it, and rebuilds
 * the row of indicator cells from scratch. Tapping the second icon or label opens an explanatory
 * bottom dialog, and the first icon opens the dashboard page in a WebActivity. The binding is
 * usable only between onCreateView and onDestroyView.
 */
package com.ixlatix.app.home.proxyboard

import android.content.res.ColorStateList
import com.ixlatix.component.base.lifecycle.launchWhenCreated
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.ClipboardUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.databinding.ProxyBoardFragmentBinding
import com.ixlatix.client.databinding.ProxyBoardIndicatorLayoutBinding
import com.ixlatix.uicomponents.dialog.SimpleBottomDialog
import builder.BottomDialogBuilder
import views.DimenUtils
import app.ui.helpers.setTextFromKey
import kotlinx.coroutines.flow.collectLatest
import app.theme.ThemeColors
import com.ixlatix.client.R
import util.ext.setDrawableStart

class ProxyBoardFragment : Fragment() {

    private var _binding: ProxyBoardFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every use must stay inside the
     * view's lifetime.
     */
    private val binding get() = _binding!!
    private val viewModel: ProxyBoardViewModel by viewModels()

    companion object {
        fun newInstance(): ProxyBoardFragment {
            return ProxyBoardFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProxyBoardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep destroyed views while it sits on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are set up before collection starts, so the first state lands on views that
        // already have their labels.
        initViews()
        initStateFlow()
    }

    private fun initViews() = binding.run {
        secondLabel.setTextFromKey("ob_agent_dashboard")

        firstLabel.setTextFromKey("ob_agent_metrics_copy_tip")

        actionButton.setTextFromKey("ob_invite_now")

        secondIcon.setOnClickListener {
            showAgentTipsDialog()
        }

        secondLabel.setOnClickListener {
            showAgentTipsDialog()
        }

        // 跳转代理商看板网页
        firstIcon.setOnClickListener {
            // The URL is the module base, a slash, the current language's standard name, then the
            // agent path; for base B, name "en" and path "/p" the result is "B/en/p".
            val baseUrl = AppConfigs.getModuleUrl("affiliates") + "/" + CacheUtils.getCurrentLanguageConfig().standardName
            val referralPath = AppConfigs.getUrlConfig().agentPath
            val url = baseUrl + referralPath
            val title = ResourceStrings.getString("ob_agent_dashboard")
            WebActivity.start(requireContext(), title, url)
        }

        // 复制
        actionButton.setOnClickListener { 
            // The tag holds the invite URL from the latest state; before the first emission, or
            // when the tag is not a String, null is passed to copyText.
            ClipboardUtils.copyText(requireContext(), actionButton.tag as? String)
        }
    }

    /**
     * 代理商提示弹框
     */
    private fun showAgentTipsDialog() {
        val builder = BottomDialogBuilder()
            .setTitle(ResourceStrings.getString("ob_agent_dashboard"))
            .setTitleMode(1)
            .setBottomActionMode(1)
            .setPositive(ResourceStrings.getString("ob_common_confirm"))
        // The message is passed through the builder's argument bundle under "arg_message", not
        // through a setter.
        builder.args.putString("arg_message", ResourceStrings.getString("ob_agent_tips_content"))
        SimpleBottomDialog.show(childFragmentManager, builder)
    }

    /**
     * 收集 UI 状态
     */
    private fun initStateFlow() = viewLifecycleOwner.launchWhenCreated {
        // collectLatest cancels an unfinished update when a newer state arrives.
        viewModel.uiState.collectLatest { model ->
            binding.run {
                actionButton.tag = model.inviteUrl
                // The qualifier makes the call go to the fragment, since the receiver inside the
                // run block is the binding.
                this@ProxyBoardFragment.applyIndicators(model.indicatorList)
            }
        }
    }

    /**
     * 更新指标列表
     */
    private fun applyIndicators(indicatorList: List<ProxyBoardIndicatorModel>)
    = binding.run {
        // Removes the old cells so each state replaces the row instead of adding to it; an empty
        // list leaves the row blank.
        listLayout.removeAllViews()

        for ((index, model) in indicatorList.withIndex()) {
            // 依次添加到线性布局
            val itemBinding = ProxyBoardIndicatorLayoutBinding.inflate(LayoutInflater.from(requireContext()))
            itemBinding.firstLabel.text = model.amountText
            itemBinding.secondLabel.text = model.changedText
            itemBinding.thirdLabel.text = model.name

            // 变化方向(涨跌)
            val isChangedUp = model.changedState == ChangedState.UP
            // NONE leaves the arrow, tint and text color at the layout defaults; UP gets the up
            // arrow and rise color, and any other state gets the down arrow and fall color.
            if (model.changedState != ChangedState.NONE) {
                // 图标着色
                TextViewCompat.setCompoundDrawableTintList(itemBinding.secondLabel, ColorStateList.valueOf(ThemeColors.getRiseFallColor(requireContext(), isChangedUp)))
                if (isChangedUp) {
                    itemBinding.secondLabel.setDrawableStart(R.drawable.oic_stroke_arrow_up, 2131165394, 2131165475)
                } else {
                    itemBinding.secondLabel.setDrawableStart(R.drawable.oic_stroke_arrow_down, 2131165394, 2131165475)
                }
                // 设置文本色
                itemBinding.secondLabel.setTextColor(ThemeColors.getRiseFallColor(requireContext(), isChangedUp))
            }

            // 线性布局排版(宽度平均分, 左间距)
            var params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.weight = 1.0f
            // Only the first cell has no leading margin, so the 12dp gaps fall between cells and
            // not before the first.
            params.marginStart = if (index == 0) 0 else DimenUtils.dpToPx(12)

            listLayout.addView(itemBinding.root, params)
        }
    }
}
