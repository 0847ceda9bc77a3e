/*
 * Shows a bottom sheet for creating a favorite group or renaming one, with a single name field, a
 * save button and an optional back button. The companion `show` packs the mode, the group, the
 * business type and the back-button flag into the builder's arguments, and `onViewCreated` reads
 * them back. On save, the name is checked against a local list of groups that the view model's
 * flow keeps current, and then passed to the view model. The view model's loading state drives a
 * progress dialog, and any message it emits is shown and closes the sheet. Closing reports a
 * result code to the parent through the fragment result API.
 */
package com.ixlatix.app.market

import android.os.Build
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.delegate.NotNullDelegates
import builder.BottomDialogBuilder
import app.callback3.SimpleTextWatcher
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFavoriteGroupBinding
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import kotlinx.coroutines.flow.collectLatest
import toast.ToastHelper
import views.makeVisible

class FavoriteGroupBottomDialog : BaseBottomDialogV2() {

    private val viewModel: FavoriteGroupViewModel by viewModels()
    private var binding: DialogFavoriteGroupBinding? = null
    /**
     * Snapshot of the groups for the current business type, used only for the duplicate-name
     * check. It stays empty until the flow first emits, so until then every name passes the check.
     */
    private val groupList = mutableListOf<FavoriteGroup>()
    /**
     * Holds 0 for add and any other value for rename. Reading it before `onViewCreated` assigns it
     * throws.
     */
    private var mode by NotNullDelegates.notNull<Int>()
    private var group: FavoriteGroup? = null
    private var businessType: String? = null
    private var showBackBtn: Boolean = false
    private var loadingDialog: LoadingProgressDialog? = null
    /**
     * Keeps `notifyDismissResult` from sending -2 after the back button has already sent -3.
     */
    private var actionConfirmed = false // 标记用户是否通过点击取消关闭了对话框

    private fun observeViewModel() {
        viewModel.run {
            // Only a `first` of exactly true shows the dialog. Both false and null hide it.
            loading.observe(viewLifecycleOwner) { pair ->
                if (pair.first == true) {
                    loadingDialog!!.setLoadingText(ResourceStrings.getString("ob_common_loading_tip"))
                    loadingDialog!!.show()
                } else {
                    loadingDialog!!.hide()
                }
            }

            // Every message emitted by the view model closes the sheet, whatever the message says.
            getMessages().observe(viewLifecycleOwner) {
                ToastHelper.showWarning(it)
                dismissAllowingStateLoss()
            }
            launchWhenStarted {
                // 订阅收藏组流, 同步到本地列表用于重名校验
                getFavoriteGroups(businessType!!).collectLatest {
                    groupList.clear()
                    groupList.addAll(it)
                }
            }
        }
    }

    companion object {
        fun show(
            fm: FragmentManager,
            mode: Int,
            businessType: String,
            group: FavoriteGroup? = null,
            showBackBtn: Boolean = false
        ) {
            // Check if dialog is already showing to prevent duplicates
            if (fm.findFragmentByTag("FavoriteGroupBottomDialog") != null) {
                return
            }
            // mode: 0新增,其他为编辑
            val title = when (mode) {
                0 -> ResourceStrings.getString("ob_collect_new_group")
                else -> ResourceStrings.getString("ob_collect_group_edit_group_name")
            }

            val dlg = FavoriteGroupBottomDialog()
            dlg.arguments = BottomDialogBuilder().setTitleMode(1)
                .setTitle(title)
                .setBottomActionMode(1)
                .setPositive(ResourceStrings.getString("ob_common_save"))
                .setNegative(ResourceStrings.getString("ob_common_back"))
                .build().apply {
                    putInt("arg_object", mode)
                    // In add mode this stores a null group, which `onViewCreated` reads back as
                    // null.
                    putParcelable("arg_items", group)
                    putString("arg_business_type", businessType)
                    putBoolean("arg_show_back_btn", showBackBtn)
                }
            dlg.show(fm, "FavoriteGroupBottomDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mode = requireArguments().getInt("arg_object")
        val args = requireArguments()
        // From API 33 the typed overload is used. On older versions the untyped read is cast with
        // `as?`, so a value of the wrong type becomes null instead of throwing.
        group = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("arg_items", FavoriteGroup::class.java)
        } else {
            args.getParcelable<Parcelable>("arg_items") as? FavoriteGroup
        }
        businessType = requireArguments().getString("arg_business_type", "SPOT") // 若未传, 默认为现货
        showBackBtn = requireArguments().getBoolean("arg_show_back_btn", false)

        loadingDialog = LoadingProgressDialog(requireActivity())

        // `binding` is set only in `getContentView`, so this `!!` relies on the base class calling
        // `getContentView` before `onViewCreated`.
        binding!!.run {
            inputTextView.setHint(ResourceStrings.getString("ob_collect_enter_new_group_name_hint"))
            inputTextView.setText(group?.name)
            // The length filter limits the name to 40 characters, including pasted text.
            inputTextView.getEditText().filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))
            inputTextView.addTextWatcher(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    // A null `s` enables the button, because null != true. Text such as "   "
                    // disables it, because `isBlank` is true.
                    titleView?.isEnabled = s?.isBlank() != true
                }
            })

            titleView?.let { confirmBtn ->
                confirmBtn.isEnabled = false // 默认禁用, 输入非空白内容后启用
                confirmBtn.setOnClickListener {
                    val newName = inputTextView.getInputText()

                    // In rename mode, saving the same name closes the sheet without a request. In
                    // add mode `group` is null, so the check below always runs.
                    if (newName == group?.name) {
                        // 名称未变, 直接关闭
                        dismissAllowingStateLoss()
                        return@setOnClickListener
                    }

                    // 如果同名,提示错误,不允许创建
                    if (groupList.any { it.name == newName }) {
                        ToastHelper.showError(ResourceStrings.getString("ob_collect_group_name_exists"))
                        return@setOnClickListener
                    }

                    if (mode == 0) {
                        viewModel.addFavoriteGroup(businessType!!, newName)
                    } else {
                        // Rename mode must be opened with a group. Without one, tapping save
                        // throws.
                        val group = group ?: throw IllegalArgumentException("group is null")
                        viewModel.updateGroupName(group, newName)
                    }
                }
            }

            messageView?.let { cancelBtn ->
                cancelBtn.makeVisible(showBackBtn)
                cancelBtn.setOnClickListener {
                    // Sends -3 before dismissing, so the flag set below makes
                    // `notifyDismissResult` skip its -2.
                    setFragmentResult(
                        FavoriteGroupBottomDialog::class.java.simpleName, bundleOf(
                            "result_action_code" to -3
                        )
                    )
                    // 标记用户已通过点击取消
                    actionConfirmed = true
                    dismissAllowingStateLoss()
                }
            }
        }
        observeViewModel()
    }

    override fun getContentView(): View {
        binding = DialogFavoriteGroupBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * A result is sent under the same key as the back button's, so the listener sees -3 for the
     * back button and -2 for any other way of closing the sheet.
     */
    override fun notifyDismissResult() {
        // Send result if dialog is dismissed without tapping the cancel button
        if (!actionConfirmed) {
            setFragmentResult(FavoriteGroupBottomDialog::class.java.simpleName, bundleOf(
                "result_action_code" to -2
            ))
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog!!.dismiss()
        // The dialog is nulled after dismissing, so a later loading update would fail at its `!!`.
        loadingDialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoadingDialog()
    }
}
