/*
 * Shows a bottom sheet that lists the home modules a user can add. `show` attaches one instance
 * under a fixed tag. `getContentView` inflates the binding, and `onViewCreated` then styles the
 * sheet, stretches it to the maximum sheet height and fills an adapter. The list is the registry's
 * editable modules that pass `isModuleAvailable`, along with the module ids held by a view model
 * scoped to the parent fragment. Tapping a row opens the description dialog on the parent
 * fragment's child manager, so the dialog must be shown through a fragment's
 * `childFragmentManager`.
 */
package com.ixlatix.app.home.editable.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlatix.app.home.editable.HomeEditableViewModel
import com.ixlatix.app.home.editable.model.CardSize
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeModuleId
import com.ixlatix.app.home.editable.model.HomeModuleMetaData
import com.ixlatix.app.home.proxyboard.ProxyBoardRepo
import com.ixlatix.client.databinding.DialogHomeAddEditWidgetBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import builder.BottomDialogBuilder
import views.DimenUtils
import app.home.HomeModuleRegistry
import app.ui.helpers.setTextFromKey
import app.theme.ThemeColors

class AddWidgetDialog : BaseBottomDialogV2() {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Returns early when a fragment with this tag is already attached, so repeated calls
            // do not stack a second sheet.
            if (fragmentManager.findFragmentByTag("AddWidgetDialog") != null) return
            AddWidgetDialog().apply {
                arguments = BottomDialogBuilder().build()
            }.show(fragmentManager, "AddWidgetDialog")
        }

        private fun openDescription(
            dialog: AddWidgetDialog,
            module: HomeModule,
        ) {
            // The description is shown on the parent fragment's child manager, so it is hosted
            // beside this sheet rather than inside it, always with "add" and `CardSize.LARGE`.
            WidgetDescriptionDialog.show(
                dialog.requireParentFragment().childFragmentManager,
                module.id,
                "add",
                CardSize.LARGE,
            )
        }

        /**
         * The proxy board is offered only while `ProxyBoardRepo` reports an open one; every other
         * module id passes.
         */
        private fun isModuleAvailable(meta: HomeModuleMetaData): Boolean =
            when (meta.id) {
                HomeModuleId.PROXY_BOARD ->
                    ProxyBoardRepo.hasOpenProxyBoard()
                else -> true
            }

        /**
         * `requireParentFragment` throws `IllegalStateException` when the dialog has no parent
         * fragment, which breaks both the view model lookup and `openDescription`.
         */
        private fun getOwner(
            dialog: AddWidgetDialog,
        ) = dialog.requireParentFragment()
    }

    /**
     * Scoping to the parent fragment makes this sheet read the same view model instance, and so
     * the same `editableModuleIds`, as the host screen.
     */
    private val viewModel by viewModels<HomeEditableViewModel>(
        ownerProducer = {
            getOwner(this)
        }
    )

    private var binding: DialogHomeAddEditWidgetBinding? = null
    /**
     * Throws if read before getContentView or after onDestroyView.
     */
    private val requiredBinding: DialogHomeAddEditWidgetBinding get() = binding!!

    override fun getContentView(): View {
        // Inflated with no parent `ViewGroup`, so the root may lack layout params until
        // `onViewCreated` supplies them.
        binding = DialogHomeAddEditWidgetBinding.inflate(LayoutInflater.from(requireContext()))
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not held; any later
        // `requiredBinding` read throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = true
        expandFullHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sidePad = DimenUtils.dpToPx(8)
        // Applies 8dp left and right margins, a 20dp top margin and no bottom margin.
        setContentLayoutMargin(sidePad, DimenUtils.dpToPx(20), sidePad, 0)
        //背景色主题属性
        val bgTint = ColorStateList.valueOf(ThemeColors.getColor(requireContext(), com.ixlatix.client.R.attr.bgPrimaryGray))
        //设置对话框样式
        view.backgroundTintList = bgTint
        // When the view has no params, `MATCH_PARENT` width params are created, and either way the
        // height is forced to `getMaxSheetHeight()`.
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, getMaxSheetHeight())
        ).also { it.height = getMaxSheetHeight() }
        (view.parent as? ViewGroup)?.backgroundTintList = bgTint
        requiredBinding.textView.setTextFromKey("ob_home_module_edit_add_sheet_title")
        requiredBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is given the view lifecycle rather than the fragment's, so its work is tied
        // to this view.
        val adapter = AddWidgetAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
        ) { module -> openDescription(this, module) }
        requiredBinding.recyclerView.adapter = adapter
        // The availability filter runs once here, so a proxy board that opens while the sheet is
        // shown is not added to the list.
        adapter.submitCatalog(
            HomeModuleRegistry.filterEditableModules {
                isModuleAvailable(it)
            },
            viewModel.editableModuleIds
        )
    }
}
