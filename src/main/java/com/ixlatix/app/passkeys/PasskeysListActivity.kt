/*
 * Shows the user's passkeys and lets them add or remove one, each only after a verification
 * screen. Every onStart and every pull-to-refresh calls syncPasskeys on the view model. Three
 * flows then drive the UI: one fills the list and the empty state, one stops the refresh spinner,
 * and one updates the count notice and enables or disables the add button. Adding goes through
 * launchAddPasskey, and removing goes from a confirm dialog through startDeleteVerify. Both hand
 * their screens to the same result launcher, and onVerifyResult then starts passkey creation,
 * revokes an item, or relaunches verification after a cancel.
 */
package com.ixlatix.app.passkeys

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import builder.MessageDialogBuilder
import app.callback3.ClickDebounceListener
import com.ixlatix.app.account.VerifyActivity
import com.ixlatix.app.config.AppConfig.VerifyLogicType
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityPasskeysListBinding
import com.ixlatix.client.databinding.ItemPasskeysBinding
import com.ixlatix.mvvm.net.response.PasskeysItem
import com.ixlatix.mvvm.net.response.RegChallenge
import com.ixlatix.mvvm.net.response.ValidateChallenge
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import app.ui.helpers.setTextFromKey
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import views.hide
import views.setVisible
import views.show

class PasskeysListActivity : StatusBarBindingActivity<PasskeyListViewModel, ActivityPasskeysListBinding>() {

    companion object Launcher {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, PasskeysListActivity::class.java)
        }
    }

    private val viewModel: PasskeyListViewModel by viewModels()

    private val adapter by lazy { PasskeyListAdapter() }
    /**
     * Decides whether the guide dialog may still open on an empty list. It starts true, is cleared
     * once the guide has shown, and is set again by pull-to-refresh, so the later empty results
     * from onStart re-syncs do not open it again.
     */
    private var guideEligible = true

    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED, as the
     * Activity Result API requires. Every verification screen returns through onVerifyResult.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onVerifyResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()

        // Any fragment result posted under this key starts the same add flow as the button.
        supportFragmentManager.setFragmentResultListener("PasskeysTipDialog.add_passkey", this) { _, _ ->
            launchAddPasskey()
        }

        // 105 is the action code of the remove button in the item's confirm dialog
        supportFragmentManager.setFragmentResultListener(SimpleCenterDialog.TAG, this) { _, result ->
            if (result.getInt("result_action_code") == 105) {
                // On API 33 and above the typed getParcelable is used. Older versions use the
                // deprecated form with a safe cast, so a missing or wrongly typed value gives null
                // and nothing is launched.
                val passkey = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("arg_remove_passkey", PasskeysItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<Parcelable>("arg_remove_passkey") as? PasskeysItem
                }
                passkey?.let(::startDeleteVerify)
            }
        }

        // A new intent carrying this flag triggers the add button as if it were tapped. It is
        // posted to the button's queue so the click runs after the view finishes its current work.
        addOnNewIntentListener { intent ->
            if (intent.getBooleanExtra("PasskeysListActivity.extra_add_passkey", false)) {
                binding.button.post {
                    binding.button.performClick()
                }
            }
        }
    }

    private fun setupViews() = with(binding) {
        setSupportActionBar(toolbar)
        toolbar.title = ResourceStrings.getString("ob_passkeys")
        toolbar.setNavigationOnClickListener { finish() }

        button.setTextFromKey("ob_passkeys_add")
        button.setOnClickListener {
            launchAddPasskey()
        }

        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            // Re-arms the guide so an empty result from this manual refresh can show it again.
            guideEligible = true
            viewModel.syncPasskeys()
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Only a false value is acted on, so the refresh animation ends once a sync completes.
            viewModel.syncing.collectLatest { syncing ->
                if (!syncing) {
                    binding.refreshLayout.finishRefresh()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.passkeys.collectLatest { passkeys ->
                adapter.submitList(passkeys)
                if (ListUtils.isEmpty(passkeys)) {
                    binding.statusView.apply {
                        showStatus(3)
                        setStatusText(ResourceStrings.getString("ob_passkeys_empty_tip"))
                        show()
                    }
                    // The guide opens only while the activity is resumed. An empty list that
                    // arrives earlier leaves guideEligible true, so a later empty emission while
                    // resumed still shows the guide.
                    if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) && guideEligible) {
                        PasskeysGuideDialog.show(supportFragmentManager)
                        guideEligible = false
                    }
                } else {
                    binding.statusView.hide()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.itemsResponse.collectLatest { response ->
                binding.apply {
                    // The notice shows only when there is at least one item. For example, 2 items
                    // and a limit of 5 pass "2" and "5" into the format string.
                    noticeStatusView.setVisible(response.items.isNotEmpty())
                    val line1 = ResourceStrings.formatString(
                        "ob_passkeys_list_count_tip",
                        response.items.size.toString(),
                        response.limitNum.toString()
                    )
                    noticeStatusView.setTexts(line1)

                    // The add button is enabled only below the limit. With a limit of 5, four
                    // items leave it enabled and five disable it.
                    binding.button.isEnabled = response.limitNum > response.items.size
                }
            }
        }

        // Each toast message from the LiveData is passed back to the view model to display.
        viewModel.toast.observe(this) { message ->
            viewModel.showToast(message)
        }
    }

    /**
     * With no passkeys yet the general VerifyActivity is used; otherwise VerifyPasskeyActivity is
     * used. Both carry the registration type, which onVerifyResult reads back to choose its
     * branch.
     */
    private fun launchAddPasskey() {
        if (adapter.currentList.isEmpty()) {
            resultLauncher.launch(VerifyActivity.buildIntent(this, VerifyLogicType.PASS_KEY_REG.value))
        } else {
            resultLauncher.launch(
                VerifyPasskeyActivity.createIntentWithItems(this, VerifyLogicType.PASS_KEY_REG.value)
            )
        }
    }

    /**
     * The item is sent along so it returns in "extra_item", where onVerifyResult needs it to call
     * revoke.
     */
    private fun startDeleteVerify(item: PasskeysItem) {
        resultLauncher.launch(
            VerifyPasskeyActivity.createIntentWithItems(
                context = this,
                type = VerifyLogicType.PASS_KEY_DELETE.value,
                item = item
            )
        )
    }

    /**
     * Used only to relaunch verification after the previous screen reported a cancel click.
     */
    private fun startVerify(type: String, item: Parcelable?) {
        resultLauncher.launch(VerifyActivity.buildIntentWithItem(this, type, item))
    }

    private fun onVerifyResult(result: ActivityResult) {
        // Results that are not RESULT_OK, or that have no data, are dropped.
        if (RESULT_OK != result.resultCode) return
        val data = result.data ?: return
        // A cancel click relaunches VerifyActivity with the same type and the returned item, which
        // may be null. The return keeps the success branch from running on the same result.
        if ("result_click_cancel" == data.getStringExtra("result_click")) {
            data.getStringExtra("extra_verity_type")?.let { type ->
                val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("extra_item", PasskeysItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("extra_item") as? PasskeysItem
                }
                startVerify(type, item)
            }
            return
        }

        // The class of the success payload depends on the type: RegChallenge for registration and
        // ValidateChallenge for deletion. Any other type is ignored.
        if (data.hasExtra("result_verify_success")) {
            val verifyType = data.getStringExtra("extra_verity_type")
            if (verifyType == VerifyLogicType.PASS_KEY_REG.value) {
                val regChallenge = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("result_verify_success", RegChallenge::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("result_verify_success") as? RegChallenge
                }
                // Creation is started with startActivity, not the launcher, so no result comes
                // back here. The new passkey appears through the sync in onStart when this screen
                // starts again.
                regChallenge?.let { challenge ->
                    startActivity(CreatePasskeyActivity.createIntent(this, challenge))
                }
            } else if (verifyType == VerifyLogicType.PASS_KEY_DELETE.value) {
                val challenge: ValidateChallenge? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("result_verify_success", ValidateChallenge::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("result_verify_success") as? ValidateChallenge
                }
                val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("extra_item", PasskeysItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("extra_item") as? PasskeysItem
                }
                // The item or the challenge may be null here; then nothing is revoked.
                if (item != null && challenge != null) viewModel.revoke(item, challenge)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_passkeys, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The help item shows the guide whenever it is chosen, without checking guideEligible.
            R.id.menu_help -> {
                PasskeysGuideDialog.show(supportFragmentManager)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Syncing on every start reloads the list after returning from the verification and
        // creation screens.
        viewModel.syncPasskeys()
    }

    inner class PasskeyListAdapter : ListAdapter<PasskeysItem, PasskeyViewHolder>(
        object : DiffUtil.ItemCallback<PasskeysItem>() {
            /**
             * Rows are matched by whole-object equality. areContentsTheSame then compares only id,
             * name and the two timestamps.
             */
            override fun areItemsTheSame(oldItem: PasskeysItem, newItem: PasskeysItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PasskeysItem, newItem: PasskeysItem): Boolean {
                return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.createTime == newItem.createTime &&
                    oldItem.lastUseTime == newItem.lastUseTime
            }
        }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasskeyViewHolder {
            val binding = ItemPasskeysBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PasskeyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PasskeyViewHolder, position: Int) {
            // The last index is passed so the holder can hide the divider on the final row.
            holder.bind(getItem(position), itemCount - 1)
        }
    }

    inner class PasskeyViewHolder(private val binding: ItemPasskeysBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads the current item from the icon's tag,
            // which bind sets, so a recycled holder acts on the row it now shows. Repeated taps
            // are debounced.
            binding.iconImage.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    val args = MessageDialogBuilder()
                        .setTitle(ResourceStrings.getString("ob_common_tips"))
                        .setMessage(ResourceStrings.getString("ob_passkeys_remove_desc"))
                        .setPositiveWithCode(ResourceStrings.getString("ob_common_remove"), 105)
                        .setNegativeWithCode(ResourceStrings.getString("ob_common_cancel"))
                        .build()
                    // The item travels in the dialog's arguments under "arg_remove_passkey". The
                    // result listener in onCreate reads it back when the action code is 105, the
                    // code given to the remove button here.
                    args.putParcelable("arg_remove_passkey", v.tag as PasskeysItem?)
                    SimpleCenterDialog.showBundle(supportFragmentManager, args)
                }
            })
        }

        fun bind(passkey: PasskeysItem, lastPosition: Int) {
            binding.iconImage.tag = passkey
            // With three items lastPosition is 2, so rows 0 and 1 show a divider and row 2 does
            // not.
            binding.dividerView.setVisible(absoluteAdapterPosition != lastPosition)
            binding.actionText.text = passkey.name
            binding.subtitleText.text = DateUtils.formatDateTimeSeconds(passkey.createTime)
            binding.secondaryText.text = DateUtils.formatDateTimeSeconds(passkey.lastUseTime)
            binding.titleText.setTextFromKey("ob_common_created")
            binding.primaryText.setTextFromKey("ob_common_last_used")
        }
    }
}
