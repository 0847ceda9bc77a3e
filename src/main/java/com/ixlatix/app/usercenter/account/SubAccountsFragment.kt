/*
 * Shows the parent account and its sub-accounts in one RecyclerView, built from typed Item rows:
 * category titles, account rows and status rows. When the view is created it shows the header rows
 * plus a status row with code 0. Each onStart asks the view model to reload sub-accounts, and
 * every emission of subAccountList rebuilds and resubmits the whole list. Tapping a sub-account
 * row either switches to a matching entry in the view model's accountList or starts a login
 * prefilled with that sub-account's account. Tapping the UID text copies the id to the clipboard.
 */
package com.ixlatix.app.usercenter.account

import android.content.Context
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.setTextFromKey
import app.urls.SupportUrls
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.app.abtest.dto.LoginParams
import com.ixlatix.app.utils.ClipboardUtils
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.UserSession
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentSwitchAccountSubBinding
import com.ixlatix.client.databinding.ItemSubAccountCategoryBinding
import com.ixlatix.client.databinding.ItemSubAccountStateBinding
import com.ixlatix.client.databinding.ItemSwitchAccountBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.SubAccountSimpleEntity
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest
import views.ViewVisibility

class SubAccountsFragment :
    BaseBindingFragment<UserSwitchViewModel, FragmentSwitchAccountSubBinding>() {
    private val binding: FragmentSwitchAccountSubBinding
        get() = viewBinding
    private val switchModel: UserSwitchViewModel
        get() = viewModel

    private lateinit var adapter: SubAccountAdapter

    /**
     * The view model is obtained against the host activity rather than this fragment, so
     * switchModel is resolved through the activity.
     */
    override fun <T : ViewModel> obtainViewModel(
        modelClass: Class<T>
    ): T? = run {
        obtainViewModelFrom(requireActivity(), modelClass)
    }

    /**
     * Reloads on every start, not just the first, so returning to the screen refreshes the list;
     * results arrive through the subAccountList collector set up in initObservers.
     */
    override fun onStart() {
        super.onStart()
        switchModel.getSubAccountSimpleList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to register before the adapter is assigned below, because launchWhenStarted only
        // runs the collectors once the fragment reaches the started state, after onViewCreated has
        // finished.
        initObservers()

        val mBinding = binding
        adapter = SubAccountAdapter()
        mBinding.recyclerView.adapter = adapter

        mBinding.button.setTextFromKey("ob_sub_account_manager")
        mBinding.button.setOnClickListener { _ -> openHelpPage() }

        // Placeholder content shown until the first emission: the three rows from buildItems
        // followed by a status row with code 0.
        refreshList()
    }

    private fun initObservers() {
        launchWhenStarted {
            // collectLatest cancels an unfinished block when a newer list arrives, and each run
            // replaces the adapter contents entirely. buildItems rereads the parent from
            // UserSession every time.
            switchModel.subAccountList.collectLatest { subAccountList ->
                val list = ArrayList<Item>()
                list.addAll(buildItems())
                if (subAccountList.isEmpty()) {
                    // An empty result gets a single status row with code 3 instead of account
                    // rows. For example, two sub-accounts give five rows: title, parent, title,
                    // sub, sub.
                    list.add(Item(2, 3))
                } else {
                    list.addAll(subAccountList.map { account ->
                        Item(1, account)
                    })
                }
                adapter.submitList(list)
            }
        }

        launchWhenStarted {
            switchModel.accountList.collectLatest { supportedAccounts ->
                if (supportedAccounts == null) {
                    return@collectLatest
                }
            }
        }
    }

    /**
     * Returns a fresh list each call so callers can append to it; the fixed prefix is a title, the
     * parent account row, then a second title.
     */
    private fun buildItems(): ArrayList<Item> {
        val list = ArrayList<Item>()
        list.add(Item(0, ResourceStrings.getString("ob_parent_account")))
        list.add(Item(1, UserSession.getInstance().userInfo))
        list.add(Item(0, ResourceStrings.getString("ob_sub_account")))
        return list
    }

    private fun openHelpPage() {
        val url: String = SupportUrls.subAccountManagerUrl()
        WebActivity.start(requireActivity(), null, url)
    }

    private fun refreshList() {
        val list = buildItems()
        list.add(Item(2, 0))
        adapter.submitList(list)
    }

    // type: 0 = category title, 1 = account row, 2 = status row
    data class Item(val type: Int, val data: Any?) {
        companion object
    }

    private class CategoryViewHolder(
        private val binding: ItemSubAccountCategoryBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item) {
            // A safe cast, so non-String data shows empty text instead of throwing.
            binding.titleView.text = item.data as? String
        }
    }

    private class StateViewHolder(
        private val binding: ItemSubAccountStateBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The tip map is applied once per holder at creation rather than on each bind, since
         * recycled holders keep it.
         */
        init {
            val emptyTipMap: MutableMap<Int, String?> =
                TextUtil.getEmptyTipMap()
            binding.statusView.setStatusValues(emptyTipMap)
        }

        fun bind(item: Item) {
            // State rows always carry an Int status code.
            binding.statusView.showStatus(item.data as Int)
        }
    }

    /**
     * Declared inner so click handling can reach switchModel and requireActivity of the fragment.
     */
    private inner class AccountViewHolder(
        private val binding: ItemSwitchAccountBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindParentAccount(
            userInfo: UserInfoEntity
        ) {
            val contentLayout = binding.contentLayout
            // A null tag makes onItemClick return at once, so tapping the parent row does nothing.
            contentLayout.tag = null

            Glide.with(binding.accountAvatar)
                .load(Api.getImageUrlWithIgnore(userInfo.getAvatar()))
                .placeholder(R.drawable.deposit_placeholder_common)
                .transform(CircleCrop()).into(binding.accountAvatar)

            binding.deleteText.text = TextUtil.joinWithSpace("UID:", userInfo.digitalId)
            // copyUid reads the id back from this tag when the UID text is tapped.
            binding.deleteText.tag = userInfo.digitalId

            // Falls back to the account name when the nickname is null or empty.
            binding.titleText.text =
                if (TextUtils.isEmpty(userInfo.nickName)) userInfo.account else userInfo.nickName

            // Holders are recycled between parent and sub-account rows, so both bind methods set
            // selection, icon, balance and action visibility and swipe explicitly to avoid leaking
            // the other row's state.
            contentLayout.isSelected = true
            ViewVisibility.show(binding.accountStatusIcon)
            ViewVisibility.hide(binding.balanceText)
            ViewVisibility.hide(binding.actionText)
            binding.swipeMenuLayout.setSwipeEnable(false)
        }

        fun bindSubAccount(data: SubAccountSimpleEntity) {
            val contentLayout = binding.contentLayout
            // The entity stored here is what onItemClick reads to choose between switching and
            // logging in.
            contentLayout.tag = data

            Glide.with(binding.accountAvatar)
                .load(Api.getImageUrlWithIgnore(data.avatar))
                .placeholder(R.drawable.deposit_placeholder_common)
                .transform(CircleCrop()).into(binding.accountAvatar)

            binding.titleText.text =
                if (TextUtils.isEmpty(data.nickname)) data.account else data.nickname

            binding.deleteText.text = TextUtil.joinWithSpace("UID:", data.digitalId)
            binding.deleteText.tag = data.digitalId

            contentLayout.isSelected = false
            ViewVisibility.hide(binding.accountStatusIcon)
            ViewVisibility.show(binding.actionText)
            binding.actionText.setTextFromKey("ob_sub_account")
            binding.swipeMenuLayout.setSwipeEnable(false)
            ViewVisibility.hide(binding.balanceText)
        }

        /**
         * Listeners are attached once per holder; they read the view's tag at click time, so they
         * always act on the row bound most recently.
         */
        init {
            binding.deleteText.setOnClickListener { v ->
                copyUid(v)
            }
            binding.contentLayout.setOnClickListener { v ->
                onItemClick(v)
            }
        }

        private fun copyUid(v: View?) {
            val context: Context = v!!.context
            val uid = v.tag as? String
            ClipboardUtils.copyText(context, uid)
        }


        /**
         * Matches the tapped sub-account to the first accountList pair whose first.uid equals its
         * digitalId. An unset accountList value counts as no match.
         */
        private fun onItemClick(view: View) {
            val tag = view.tag ?: return
            if (tag is SubAccountSimpleEntity) {
                val account = switchModel.accountList.value?.firstOrNull { tag.digitalId == it.first.uid }?.first
                if (account == null) {
                    // No matching account leads to a login with the sub-account's account and
                    // "email" type instead of a switch.
                    LoginHelper.newInstance().loginWithParams(
                        requireActivity(),
                        "",
                        "com.ixlatix.app.utils.SignIn.login_to_next",
                        LoginParams(
                            tag.account, "email",
                            null,
                            null,
                            true
                        ),
                        null
                    )
                    return
                }
                // Switches using the matched account object plus the sub-account's digitalId.
                switchModel.switchAccount(requireActivity(),account, tag.digitalId)
            }
        }
    }

    inner class SubAccountAdapter :
        ListAdapter<Item, RecyclerView.ViewHolder>(
            object : DiffUtil.ItemCallback<Item>() {
                /**
                 * Identity is only the row type, so any two rows of the same type at the diff's
                 * pairing count as the same item; areContentsTheSame then decides whether the row
                 * is rebound.
                 */
                override fun areItemsTheSame(
                    first: Item,
                    second: Item
                ): Boolean {
                    return first.type == second.type
                }

                /**
                 * Account rows are compared only by digitalId, so a changed nickname or avatar
                 * with the same id is not rebound. Status and title rows compare by value. Any
                 * other data, including null, always reports a change.
                 */
                override fun areContentsTheSame(
                    first: Item,
                    second: Item
                ): Boolean {
                    val sData = second.data
                    return when (val fData = first.data) {
                        is UserInfoEntity -> {
                            fData.digitalId == (sData as? UserInfoEntity)?.digitalId
                        }

                        is SubAccountSimpleEntity -> {
                            fData.digitalId == (sData as? SubAccountSimpleEntity)?.digitalId
                        }

                        is Int -> fData == sData

                        is String -> fData == sData

                        else -> false
                    }
                }
            }
        ) {

        // The view type is Item.type itself, which onCreateViewHolder maps 0, 1 and 2 to the three
        // holder classes.
        override fun getItemViewType(position: Int): Int {
            return getItem(position).type
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Any type besides 0, 1 or 2 throws, so every Item must use one of those three values.
            return when (viewType) {
                0 -> {
                    CategoryViewHolder(
                        ItemSubAccountCategoryBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                }

                1 -> {
                    AccountViewHolder(
                        ItemSwitchAccountBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                }
                2 -> {
                    StateViewHolder(
                        ItemSubAccountStateBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                }
                else -> throw IllegalArgumentException("illegal view type")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CategoryViewHolder) {
                holder.bind(getItem(position))
            } else if (holder is StateViewHolder) {
                holder.bind(getItem(position))
            } else if (holder is AccountViewHolder) {
                // Account rows dispatch on the data's class. UserInfoEntity is bound as the parent
                // and SubAccountSimpleEntity as a sub-account. Any other data leaves the holder as
                // it was last bound.
                getItem(position).let {
                    when(val obj = it.data) {
                        is UserInfoEntity -> {
                            holder.bindParentAccount(obj)
                        }
                        is SubAccountSimpleEntity -> {
                            holder.bindSubAccount(obj)
                        }
                    }
                }
            }
        }
    }
}
