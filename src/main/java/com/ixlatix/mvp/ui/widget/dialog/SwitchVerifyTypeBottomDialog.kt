/*
 * Presents a bottom sheet that lists the verification methods available for an account and reports
 * which one the user taps. newInstance stores the account list in the arguments. onViewCreated
 * reads the list back and closes the sheet when the arguments or the list are missing or empty;
 * otherwise it hands the list to ListAdapter. Each row's button carries its entity as a tag, so a
 * tap forwards that entity's itemType to VerifyTypeListener and then dismisses the sheet.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import builder.BottomDialogBuilder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogSwitchVerifyBottomBinding
import com.ixlatix.mvp.model.entity.account.UserAccountEntity
import com.ixlatix.uicomponents.button.ObButton
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import decoration.DividerItemDecoration
import app.ui.helpers.setTextFromKey
import java.io.Serializable

class SwitchVerifyTypeBottomDialog : BaseBottomDialogV2() {
    companion object {
        @JvmStatic
        fun newInstance(userAccountEntities: List<UserAccountEntity>?): SwitchVerifyTypeBottomDialog {
            val dialog = SwitchVerifyTypeBottomDialog()
            val args = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_select_verification_method"))
                .setTitleMode(1)
                .getArgs()
            // The list is stored as Serializable so onViewCreated can read it back under the same
            // key; a null list is stored as null and later makes the sheet close itself.
            args.putSerializable("key_user_account", userAccountEntities as Serializable?)
            dialog.arguments = args
            return dialog
        }
    }

    private var userAccounts: List<UserAccountEntity>? = null
    private var _binding: DialogSwitchVerifyBottomBinding? = null
    private var listener: VerifyTypeListener? = null
    /**
     * Set only in setupRecyclerView, so setUserAccounts must not run before onViewCreated has
     * built the list, or the lateinit access throws.
     */
    private lateinit var listAdapter: ListAdapter

    fun setUserAccounts(switchVerifies: List<UserAccountEntity>?) {
        userAccounts = switchVerifies
        // Only the adapter and field change here; the arguments keep the list from newInstance, so
        // a recreated sheet shows that original list.
        listAdapter.setNewData(userAccounts)
    }

    fun getListener(): VerifyTypeListener? {
        return listener
    }

    fun setListener(listener: VerifyTypeListener?) {
        this.listener = listener
    }

    /**
     * Throws IllegalStateException if read before getContentView has inflated the layout.
     */
    private val binding: DialogSwitchVerifyBottomBinding
        get() = checkNotNull(_binding)

    override fun getContentView(): View {
        _binding = DialogSwitchVerifyBottomBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args == null) {
            dismissAllowingStateLoss()
            return
        }
        // The cast is unchecked and relies on this key holding the list written by newInstance.
        userAccounts = args.getSerializable("key_user_account") as List<UserAccountEntity>?
        if (ListUtils.isEmpty(userAccounts)) {
            dismissAllowingStateLoss()
            return
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        listAdapter = ListAdapter(userAccounts)
        val recyclerView = binding.list
        recyclerView.adapter = listAdapter
        // A 1dp transparent vertical divider adds space between rows without drawing a visible
        // line.
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                LinearLayout.VERTICAL,
                recyclerView.resources.getDimensionPixelOffset(R.dimen.dp_1),
                android.R.color.transparent,
                false
            )
        )
    }

    /**
     * Receives the itemType of the tapped row: 1 for phone, 2 for Google authenticator, and
     * anything else for the email fallback chosen in bindItem.
     */
    interface VerifyTypeListener {
        fun onTypeSelected(verifyType: Int)
    }

    inner class ListAdapter(data: List<UserAccountEntity>?) : BaseMultiItemQuickAdapter<UserAccountEntity, BaseViewHolder>(data) {
        init {
            // All three types share one row layout; only the text and icon picked in bindItem
            // differ between them.
            addItemType(0, R.layout.item_switch_verify_type)
            addItemType(1, R.layout.item_switch_verify_type)
            addItemType(2, R.layout.item_switch_verify_type)
        }

        override fun convert(helper: BaseViewHolder, item: UserAccountEntity) {
            when (item.itemType) {
                // Only these three types are bound, so an entity with any other itemType leaves
                // its row unbound.
                0, 1, 2 -> bindItem(helper, item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val viewHolder = super.onCreateViewHolder(parent, viewType)
            // The click handler is attached once per view holder, not on every bind. It finds the
            // item through the button tag, which bindItem refreshes each time the holder is
            // reused.
            viewHolder.getView<View>(R.id.btn).setOnClickListener { view -> onItemClicked(view) }
            return viewHolder
        }

        private fun bindItem(helper: BaseViewHolder, item: UserAccountEntity) {
            val button = helper.getView<ObButton>(R.id.btn)
            // onItemClicked reads the entity back from this tag.
            button.tag = item
            // Item type 1 is phone, 2 is Google authenticator, anything else falls back to email
            var textKey = "ob_email_verification"
            var iconRes = R.drawable.ic_suppot_verify_email_b
            when (item.itemType) {
                1 -> {
                    textKey = "ob_phone_verification"
                    iconRes = R.drawable.ic_suppot_verify_phone
                }
                2 -> {
                    textKey = "ob_google_ob_certify"
                    iconRes = R.drawable.ic_suppot_verify_ga
                }
            }
            button.setIconResource(iconRes)
            button.setTextFromKey(textKey)
        }

        private fun onItemClicked(view: View) {
            val item = view.tag as UserAccountEntity
            // Any listener is told before the sheet dismisses itself; with no listener, the tap
            // only closes the sheet.
            listener?.onTypeSelected(item.itemType)
            dismissAllowingStateLoss()
        }
    }
}
