/*
 * Shows a bottom dialog that describes one home module, with a pager that previews it large on
 * page 0 and small on page 1. Launcher.show packs the module id, entry and default size into
 * arguments, and getContentView reads them back to fill the texts, build the pager and pick the
 * starting page. A page-change callback keeps the header and footer tints in step with the visible
 * page. Clicking the title view runs applySelection, which either adds the module or resizes it
 * through the view model shared with the parent fragment, then dismisses.
 */
package com.ixlatix.app.home.editable.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.appsflyer.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlatix.app.home.editable.HomeEditableViewModel
import com.ixlatix.app.home.editable.analytics.HomeEditAnalytics
import com.ixlatix.app.home.editable.model.CardSize
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeModuleLocation
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogHomeWidgetDescriptionBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.home.HomeModuleRegistry
import app.home2.toHomeModule
import app.theme.ThemeColors
import builder.BottomDialogBuilder
import views.DimenUtils
import views.ViewVisibility

class WidgetDescriptionDialog : BaseBottomDialogV2(), BottomSheetProvider {
    companion object Launcher {
        private const val TAG = "WidgetDescriptionDialog"
        private const val ARG_MODULE_ID = "module_id"
        private const val ARG_ENTRY = "entry"
        private const val ARG_DEFAULT_SIZE = "default_size"

        fun show(
            fragmentManager: FragmentManager,
            moduleId: String,
            entry: String,
            defaultSize: CardSize,
        ) {
            // If a dialog with this tag is already attached, nothing happens, so repeated taps do
            // not stack dialogs.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            WidgetDescriptionDialog().apply {
                arguments = BottomDialogBuilder()
                    .setBottomActionMode(2)
                    .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                    .getArgs().apply {
                        putString(ARG_MODULE_ID, moduleId)
                        putString(ARG_ENTRY, entry)
                        // The size is stored as its enum name and parsed back by parseDefaultSize.
                        putString(ARG_DEFAULT_SIZE, defaultSize.name)
                    }
            }.show(fragmentManager, TAG)
        }
    }

    private var _binding: DialogHomeWidgetDescriptionBinding? = null
    /**
     * Valid only between getContentView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * The owner is the parent fragment, so this dialog shares the parent's view model.
     * requireParentFragment throws if the dialog was not shown through a fragment's child fragment
     * manager.
     */
    private val viewModel: HomeEditableViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private fun findBottomSheet(): View? =
        dialog?.findViewById(R.id.design_bottom_sheet)

    override fun getContentView(): View {
        _binding = DialogHomeWidgetDescriptionBinding.inflate(LayoutInflater.from(requireContext()))
        val moduleId = requireArguments().getString(ARG_MODULE_ID).orEmpty()
        binding.titleText.text = ModuleTextMapper.getTitle(moduleId)
        binding.descriptionText.text = ModuleTextMapper.getDescription(moduleId)

        // If the registry has no such module, no adapter is set and the header and footer keep
        // their visibility from the layout.
        val meta = HomeModuleRegistry.findModuleById(moduleId)?.toHomeModule()
        if (meta != null) {
            binding.viewPager.adapter = WidgetPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, meta)
            // A single-size module has only one page, so both page indicators are hidden.
            if (meta.isSingleSize) {
                ViewVisibility.hide(binding.headerView)
                ViewVisibility.hide(binding.footerView)
            } else {
                ViewVisibility.show(binding.headerView)
                ViewVisibility.show(binding.footerView)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePageTint(position)
            }
        })
        // Page 1 shows the small card, page 0 the large one
        val currentIndex = if (parseDefaultSize() == CardSize.SMALL) 1 else 0
        // ViewPager2 clamps the index to the page count. A single-size module asked for SMALL
        // (index 1) therefore still shows page 0.
        binding.viewPager.setCurrentItem(currentIndex, false)
        // Called directly because setCurrentItem does not report a selection when the requested
        // page is already current, for example page 0.
        updatePageTint(currentIndex)

        return binding.root
    }

    override fun getBottomSheetView(): View? = findBottomSheet()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = true
        expandFullHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title view is the confirm target. If the base class provides no title view, the
        // selection can't be applied.
        titleView?.setOnClickListener {
            applySelection()
        }
        val sideDp = 8
        val top = 20
        val bottom = 24
        setContentLayoutMargin(
            left = DimenUtils.dp(sideDp),
            top = DimenUtils.dp(top),
            right = DimenUtils.dp(sideDp),
            bottom = DimenUtils.dp(bottom),
        )
        val bgColor = ColorStateList.valueOf(ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.bgPrimaryGray))
        // The same tint goes on the content and on its parent, so the sheet container behind it
        // matches the content.
        view.backgroundTintList = bgColor
        (view.parent as? ViewGroup)?.backgroundTintList = bgColor
        // The content height is forced to the maximum sheet height, and layout params are created
        // if the view has none yet.
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getMaxSheetHeight())
        lp.height = getMaxSheetHeight()
        view.layoutParams = lp
        (binding.root.parent as? View)?.apply {
            (layoutParams as? LinearLayout.LayoutParams)?.let {
                // When the parent sits in a LinearLayout, a height of 0 with weight 1 makes it
                // fill the space that is left over.
                it.height = 0
                it.weight = 1f
                layoutParams = it
            }
        }
    }

    private fun updatePageTint(page: Int) {
        val selectedColor = ColorStateList.valueOf(ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textSecondary))
        val normalColor = ColorStateList.valueOf(ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.fillContainer3rd))
        // Page 0 highlights the header, and any other page highlights the footer.
        if (page == 0) {
            binding.headerView.backgroundTintList = selectedColor
            binding.footerView.backgroundTintList = normalColor
        } else {
            binding.headerView.backgroundTintList = normalColor
            binding.footerView.backgroundTintList = selectedColor
        }
    }

    private fun applySelection() {
        val moduleId = requireArguments().getString(ARG_MODULE_ID).orEmpty()
        // If the module is unknown, the dialog just closes without changing anything.
        val meta = HomeModuleRegistry.findModuleById(moduleId) ?: run {
            dismissAllowingStateLoss(); return
        }
        // This is the same index-to-size mapping that WidgetPagerAdapter uses.
        val size = if (binding.viewPager.currentItem == 1) CardSize.SMALL else CardSize.LARGE
        val entry = requireArguments().getString(ARG_ENTRY)
        // Only the entry "add" adds the module. Any other value, including null, resizes the
        // existing one.
        if (entry == "add") {
            // Edit mode is entered before the add, so the new module lands in an editing home.
            viewModel.enterEditMode()
            viewModel.addModule(meta.toHomeModule(), size)
            HomeEditAnalytics.trackWidgetClick(HomeEditAnalytics.analyticsId(moduleId), "add", HomeEditAnalytics.sizeType(size))
            dismissAllowingStateLoss()
            // The add-widget list dialog is also closed. It is found by tag among the parent's
            // children.
            dismissChildDialog("AddWidgetDialog")
            return
        }
        viewModel.updateModuleSize(moduleId, size, false)
        HomeEditAnalytics.trackWidgetClick(HomeEditAnalytics.analyticsId(moduleId), "resize", HomeEditAnalytics.sizeType(size))
        dismissAllowingStateLoss()
    }

    private fun parseDefaultSize(): CardSize =
        runCatching { CardSize.valueOf(requireArguments().getString(ARG_DEFAULT_SIZE).orEmpty()) }
            .getOrDefault(CardSize.LARGE)

    private fun dismissChildDialog(tag: String) {
        val parentFragment = requireParentFragment()
        // This only dismisses if a fragment with that tag exists and is a DialogFragment;
        // otherwise it does nothing.
        parentFragment.childFragmentManager.findFragmentByTag(tag)
            ?.let { it as? DialogFragment }
            ?.dismissAllowingStateLoss()
    }

    private class WidgetPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val module: HomeModule,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * One page for a single-size module, two otherwise.
         */
        override fun getItemCount(): Int = if (module.isSingleSize) 1 else 2
        override fun createFragment(position: Int): Fragment {
            // Each page renders a copy of the module with its size overridden, so the shared
            // module is left unchanged.
            val size = if (position == 1) CardSize.SMALL else CardSize.LARGE
            return WidgetDesStubFragment.newInstance(
                module.copy(size = size),
                HomeModuleLocation.WidgetDesc
            )
        }
    }
}
