/*
 * Shows the locally saved accounts with their asset totals and lets the user switch to one, delete
 * one, add one through login, or mask the amounts. The view model is shared with the host activity
 * and emits the list as account/total pairs. Each emission either fills an empty adapter or, after
 * the adapter re-reads the current user id, replaces its data. Deletion goes through a confirm
 * dialog, and its result returns through the child fragment manager with the row position in the
 * dialog bundle. The masking state is kept on the label's selected flag and pushed into the
 * adapter.
 */
package com.ixlatix.app.usercenter.account

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import app.ui.helpers.setTextFromKey
import builder.MessageDialogBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brinomex.privates.R
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.ixlatix.app.abtest.dto.LoginParams
import com.ixlatix.app.utils.ClipboardUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentSwitchAccountBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.AccountEntity
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.uicomponents.text.FontTextView
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest
import toast.ToastHelper
import views.setVisible

class SwitchAccountFragment : BaseBindingFragment<UserSwitchViewModel, FragmentSwitchAccountBinding>() {

    private lateinit var adapter: SwitchAccountAdapter

    private val fragmentBinding: FragmentSwitchAccountBinding get() = viewBinding

    private val switchViewModel: UserSwitchViewModel get() = viewModel

    // The view model is shared with the host activity.
    override fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T =
        obtainViewModelFrom(requireActivity(), modelClass)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before any dialog can be shown, so no delete result is
        // missed; it is scoped to this fragment's lifecycle.
        registerResultListener()
        bindView()
        initObserver()
        switchViewModel.syncUsersInfo()
    }

    private fun registerResultListener() {
        // Only action code 102 deletes, the code given to the confirm button in showDeleteDialog,
        // and "arg_object" carries the row position. Cancel or any other code does nothing.
        childFragmentManager.setFragmentResultListener(SimpleCenterDialog.TAG, this) { requestKey, args ->
            if (args != null && requestKey == SimpleCenterDialog.TAG &&
                102 == args.getInt("result_action_code")
            ) deleteAccount(args.getInt("arg_object"))
        }
    }

    /**
     * The label starts unselected, which matches the adapter's initial showAssets of false, so
     * amounts begin masked. The label and the image both toggle.
     */
    private fun bindView() = fragmentBinding.apply {
        fontLabel.setTextFromKey("ob_switch_account_hide_assets")
        fontLabel.isSelected = false
        fontLabel.setOnClickListener { toggleAssetsVisibility() }
        imageView.setOnClickListener { toggleAssetsVisibility() }

        adapter = SwitchAccountAdapter(mutableListOf()).apply {
            // Tapping a row switches to that account, except when it is already the current user
            // or the fragment is detached. Tapping the swipe-revealed delete text asks for
            // confirmation.
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.content_view) {
                    val account = getAccount(position) ?: return@setOnItemChildClickListener
                    if (isCurrentUser(account.uid)) return@setOnItemChildClickListener
                    if (activity == null) return@setOnItemChildClickListener
                    switchViewModel.switchAccount(requireActivity(), account, account.uid)
                } else if (view.id == R.id.tv_delete) {
                    showDeleteDialog(position)
                }
            }
            // A long press on a row that is not the current account also offers deletion and
            // consumes the event; otherwise false leaves the press unhandled.
            setOnItemChildLongClickListener { _, view, position ->
                val account = getAccount(position) ?: return@setOnItemChildLongClickListener false
                if (!isCurrentUser(account.uid) && view.id == R.id.content_view) {
                    showDeleteDialog(position)
                    return@setOnItemChildLongClickListener true
                }
                false
            }
            // The currency is read once here, and every row formats its total with this value.
            setCurrency(switchViewModel.currency)
        }
        recyclerView.adapter = adapter

        button.setTextFromKey("ob_add_account")
        // Starts the login flow. An account added this way appears when accountList emits a longer
        // list, which triggers the success toast in initObserver.
        button.setOnClickListener {
            LoginHelper.newInstance().loginWithParams(
                requireActivity(),
                "",
                "com.ixlatix.app.utils.SignIn.login_to_next",
                LoginParams(),
                null,
            )
        }
    }

    private fun initObserver() {
        with(switchViewModel) {
            launchWhenStarted {
                // collectLatest drops unfinished handling when a newer list arrives, and null
                // emissions are ignored. On the first fill, the current uid comes from the
                // adapter's init. Later, it is refreshed before the data is replaced so the
                // highlight follows a switch. For example, going from 3 shown rows to 4 toasts the
                // add success.
                accountList.collectLatest { users ->
                    if (users == null) return@collectLatest
                    if (adapter.itemCount == 0) {
                        adapter.setNewData(users)
                    } else {
                        if (users.size > adapter.itemCount) ToastHelper.showError(ResourceStrings.getString("ob_user_add_success"))
                        adapter.refreshCurrentUid()
                        adapter.setNewData(users)
                    }
                }
            }
        }
    }

    /**
     * Compares against the stored current user id; this blocks switching to the active account and
     * long-press deletion of it.
     */
    private fun isCurrentUser(uid: String): Boolean = uid == UserConfigManager.getCurrentUserId()

    /**
     * The flag flips on each call. For example, unselected becomes selected, the label shows the
     * "show assets" key text, and the adapter unmasks every row.
     */
    private fun toggleAssetsVisibility() = fragmentBinding.apply {
        val assetsShow = !fontLabel.isSelected
        fontLabel.isSelected = assetsShow
        imageView.isSelected = assetsShow
        val key = if (assetsShow) "ob_switch_account_show_assets" else "ob_switch_account_hide_assets"
        fontLabel.setTextFromKey(key)
        adapter.setShowAssets(assetsShow)
    }

    /**
     * The account is removed from the stored config first and then from the adapter. A null entry
     * at that position makes getAccount return null, so nothing is removed.
     */
    private fun deleteAccount(position: Int) {
        val account = adapter.getAccount(position) ?: return
        UserConfigManager.getInstance().removeAccount(account.uid)
        adapter.remove(position)
        ToastHelper.showError(ResourceStrings.getString("ob_delete_success"))
    }

    /**
     * The position travels inside the dialog bundle and is read back by the result listener in
     * registerResultListener.
     */
    private fun showDeleteDialog(position: Int) {
        val args = MessageDialogBuilder()
            .setTitle(ResourceStrings.getString("ob_common_tips"))
            .setMessage(ResourceStrings.getString("ob_common_delete_account_tips"))
            .setNegative(ResourceStrings.getString("ob_common_cancel"))
            .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 102)
            .build()
        args.putInt("arg_object", position)
        SimpleCenterDialog.showBundle(childFragmentManager, args)
    }

    /**
     * Each row pairs an account with its total as a string; a null total is shown as an expired
     * token.
     */
    private class SwitchAccountAdapter(data: MutableList<Pair<AccountEntity, String>?>) :
        BaseQuickAdapter<Pair<AccountEntity, String>, BaseViewHolder>(R.layout.item_switch_account, data) {

        /**
         * A snapshot of the current user id that controls the row highlight, the check icon and
         * swipe-to-delete. It changes only through refreshCurrentUid.
         */
        private var currentUid: String? = null
        private var currency: String? = null
        private var showAssets = false

        init {
            refreshCurrentUid()
        }

        /**
         * The uid is stored as a tag for the copy listener. The sub-account label is shown only
         * when isSubAccount is true. The current account's row is selected, shows the check icon
         * and has swiping disabled, so its delete action cannot be revealed.
         */
        override fun convert(helper: BaseViewHolder, item: Pair<AccountEntity, String>) {
            val account = item.first
            helper.setText(R.id.tv_nickname, account.nickName)
            helper.setText(
                R.id.tv_uid,
                TextUtil.joinWithSpace("UID:", account.uid)
            )
            helper.setText(R.id.tv_delete, ResourceStrings.getString("ob_common_delete"))
            helper.setText(R.id.tv_sub_account, ResourceStrings.getString("ob_sub_account"))
            helper.setGone(R.id.tv_sub_account, account.isSubAccount)
            helper.setTag(R.id.tv_uid, account.uid)

            val tvAmount = helper.getView<NumericalTextView>(R.id.tv_asset_amount)
            if (tvAmount != null) setAssetAmount(tvAmount, item.second)

            val isCurrentUid = account.uid == currentUid
            helper.getView<ViewGroup>(R.id.content_view)?.isSelected = isCurrentUid
            helper.getView<ImageView>(R.id.check_icon)?.setVisible(isCurrentUid)

            val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
            if (ivAvatar != null) Glide.with(ivAvatar).load(Api.getImageUrlWithIgnore(account.avatar))
                .placeholder(R.drawable.avater_icon).transform(CircleCrop()).into(ivAvatar)
            helper.getView<SwipeMenuLayout>(R.id.swipe)?.setSwipeEnable(account.uid != currentUid)

            helper.addOnClickListener(R.id.tv_delete)
            helper.addOnClickListener(R.id.content_view)
            helper.addOnLongClickListener(R.id.content_view)
        }

        /**
         * The copy listener is attached once per holder and reads the tag at click time, so a
         * recycled holder copies the uid of the row it currently shows.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)
            holder.getView<FontTextView>(R.id.tv_uid)?.setOnClickListener {
                ClipboardUtils.copyText(parent.context, it.tag as? String)
            }
            return holder
        }

        /**
         * The position must be inside data; a null slot yields null instead of an account.
         */
        fun getAccount(position: Int): AccountEntity? = data[position]?.first

        fun setCurrency(currency: String?) {
            this.currency = currency
        }

        /**
         * Rebinds every row so amounts switch between masked and real values at once.
         */
        fun setShowAssets(isShowAssets: Boolean) {
            showAssets = isShowAssets
            notifyDataSetChanged()
        }

        fun refreshCurrentUid() {
            currentUid = UserConfigManager.getCurrentUserId()
        }

        /**
         * There are three cases: a null total shows the expired text whatever the mask, a hidden
         * state shows stars, and otherwise the total is shown with the currency suffix.
         */
        fun setAssetAmount(assetAmount: NumericalTextView, total: String?) {
            when {
                total == null -> assetAmount.setTextFromKey("ob_switch_account_token_expired")
                !showAssets -> assetAmount.setText("*****")
                else -> assetAmount.setValueWithSuffix(total, currency, false)
            }
        }
    }

    companion object
}
