/*
 * Shows a non-cancelable app-update dialog and drives the download and install of a new version
 * through UpgradeManager. The VersionEntity travels from showDialog through the fragment arguments
 * to onViewCreated, where it sets the texts and wires the buttons. Three view states (update,
 * downloading, install) switch which buttons are visible. The state comes from
 * UpgradeManager.statusFlow and from refreshState on every resume. The download task id is kept in
 * the key-value cache under "sf_download_update_task", so the cancel and install buttons can find
 * the task after the dialog is recreated.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.Manifest
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.callback3.ClickDebounceListener
import app.callback3.DialogActionListener
import app.callback3.Gate
import app.ui.helpers.setTextFromKey
import app.util.UiUtils
import com.ixlatix.app.upgrade.UpgradeManager
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogUpdateVersionFragmentBinding
import com.ixlatix.mvvm.net.response.VersionEntity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.AppLog
import toast.ToastHelper
import toast2.ToastFactory
import views.ViewVisibility

class UpdateVersionDialogFragment : DialogFragment(), Gate {

    /**
     * Created in onCreateView and cleared in onDestroyView; every `!!` and getBinding call throws
     * if it runs outside that window.
     */
    private var binding: DialogUpdateVersionFragmentBinding? = null

    /**
     * Receives this dialog in onStart and null in onDestroyView, so the host can track whether the
     * dialog is on screen.
     */
    private var hostListener: DialogActionListener? = null
    private var popupShown = false
    private var popupDismissed = false
    /**
     * Filled in onViewCreated from AppSession.getLocalizedDownloadUrl; read by the update button
     * and by both result launchers, and stays null until then.
     */
    private var downloadUrl: String? = null

    /**
     * Posts the app-manager message as a side effect and returns true whatever the state.
     */
    override fun canProceed(): Boolean {
        UiUtils.postAppManagerMessage()
        return true
    }

    companion object {
        /**
         * Shared by every instance; set true in onCreate and false in onDestroyView.
         */
        private var isShowing = false

        @JvmStatic
        fun showDialog(
            manager: FragmentManager,
            versionEntity: VersionEntity,
        ) {
            AppLog.getLogger("UpdateVersionDialogFragment").log("show")
            // A fragment already attached under this tag means a dialog is up or pending, so a
            // second call adds nothing.
            if (manager.findFragmentByTag("UpdateVersionDialogFragment") != null) {
                return
            }
            val fragment = UpdateVersionDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("arg_version_entity", versionEntity)
            }
            fragment.show(manager, "UpdateVersionDialogFragment")
        }
    }

    /**
     * commitNow runs the add synchronously, so a following showDialog call finds the tag at once;
     * the state-loss variant also avoids the exception thrown after the host has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(this, tag)
        transaction.commitNowAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isShowing = true
        // Back and outside taps do not close the dialog, so only the buttons and the close image
        // can dismiss it.
        setCancelable(false)
        if (activity is DialogActionListener) {
            hostListener =  activity as DialogActionListener
        }

        setStyle(STYLE_NO_TITLE, 0)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = arguments

        binding = DialogUpdateVersionFragmentBinding.inflate(inflater)

        // Clearing the window background leaves only the inflated layout's own background visible.
        val window = requireDialog().window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hostListener?.onDialogAction(null)
        binding = null
        isShowing = false
        // The popup timestamp key is removed from the cache only when both flags show the popup
        // was shown and not dismissed.
        if (popupShown && !popupDismissed) {
            CacheManager.getKeyValueCache().remove("sf_home_pop_window_last_timestamp")
        }
    }

    override fun onResume() {
        super.onResume()
        // The root is sized to 85% of the display width, e.g. 1080 px gives 918 px.
        val layoutParams = binding!!.root.layoutParams

        layoutParams.width = (requireContext().resources.displayMetrics.widthPixels * 0.85).toInt()

        binding!!.root.layoutParams = layoutParams
        // refreshState first derives the state from the download manager; the notification check
        // below can then override it.
        refreshState()

        val notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        var upgradeNotification: StatusBarNotification? = null
        if (notificationManager != null) {
            // Scans active notifications for the fixed id that the install button also cancels; if
            // one is found, the install state wins over whatever refreshState chose.
            for (item in notificationManager.activeNotifications) {
                if (item.id == 10066329) {
                    upgradeNotification = item
                    break
                }
            }
            if (upgradeNotification != null) {
                showInstallState()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        hostListener?.onDialogAction(this)
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            // The content block width is the dialog_width fraction of the window width; its height
            // is capped at 80% of the window height, e.g. 2400 px gives at most 1920 px.
            val containerLayout = binding!!.contentLayout
            val layoutParams =
                containerLayout.layoutParams as ConstraintLayout.LayoutParams
            val displayMetrics = containerLayout.resources.displayMetrics
            // From Android R on, the current window bounds are used, which reflect multi-window
            // size; older versions fall back to display metrics.
            val screenWidth = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                val metrics = this.requireActivity().getWindowManager().currentWindowMetrics
                val bounds = metrics.getBounds()
                bounds.width()
            } else {
                displayMetrics.widthPixels
            }

            val screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                windowMetrics.bounds.height()
            } else {
                containerLayout.resources.displayMetrics.heightPixels
            }

            // With base 1 and pbase 1, getFraction returns the raw fraction, so it can multiply
            // the pixel width directly.
            val widthFraction = containerLayout.resources.getFraction(
                R.fraction.dialog_width, 1, 1
            )
            layoutParams.width = (screenWidth * widthFraction).toInt()
            layoutParams.matchConstraintMaxHeight = (screenHeight * 0.8f).toInt()
            containerLayout.layoutParams = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.getLogger("UpdateVersionDialogFragment").log("onViewCreated")
        // Collection runs in the fragment's lifecycleScope, and collectLatest drops work for a
        // superseded value; status values other than 0, 1 and 2 leave the view unchanged.
        lifecycleScope.launch {
            // 0: no download, 1: downloaded and ready to install, 2: downloading
            UpgradeManager.statusFlow.collectLatest { value ->
                when (value) {
                    0 -> showUpdateState()
                    1 -> showInstallState()
                    2 -> showDownloadingState()
                }
            }
        }
        val binding = binding!!
        binding.titleView.setTextFromKey("ob_app_upgrade_dailog_titile")
        binding.upgradeMessageTextView2.setTextFromKey("ob_common_update_version_content_hint")
        val versionEntity = arguments?.let {
            // Android 13 added the typed getParcelable; earlier versions need the untyped call and
            // a safe cast, which yields null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "arg_version_entity",
                    VersionEntity::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("arg_version_entity") as? VersionEntity
            }
        }
        if (versionEntity != null) {
            val fragment = this
            val entity = versionEntity
            val buttonThird = binding.upgradeMandatoryBtn
            buttonThird.setTextFromKey("ob_common_updatenow")
            buttonThird.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    // A link-type entity skips the APK flow and just opens the download URL in a
                    // browser.
                    if (entity.isUrlLinkType()) {
                        fragment.openBrowser(fragment.downloadUrl)
                        return
                    }
                    // Before Android O there is no per-app install permission; otherwise the
                    // download starts only if installs from this app are already allowed.
                    if (
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                        fragment.requireActivity().packageManager.canRequestPackageInstalls()
                    ) {
                        fragment.startDownload(fragment.downloadUrl)
                        return
                    }
                    if (ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            Manifest.permission.REQUEST_INSTALL_PACKAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // A granted manifest permission is not enough; the user-controlled
                        // unknown-sources switch must also be on, so the settings screen is opened
                        // when it is off.
                        if (fragment.requireActivity().packageManager.canRequestPackageInstalls()) {
                            fragment.startDownload(fragment.downloadUrl)
                            return
                        }
                        fragment.openInstallSettings(fragment.requireContext())
                        fragment.setResultMessage(ResourceStrings.getString("ob_common_install_unknown_source"))
                        return
                    }
                    // After an earlier denial, the rationale case only reports the need for
                    // permission and does not prompt again.
                    if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                        fragment.setResultMessage(ResourceStrings.getString("ob_common_update_fail_need_permission"))
                        return
                    }
                    fragment.permissionLauncher.launch(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                }
            })
            val buttonFirst = binding.contentButton1
            buttonFirst.setTextFromKey("ob_common_cancel")
            buttonFirst.setOnClickListener {
                // Removes the cached download task (-1 when none is stored) and forgets its id;
                // refreshState then finds no download and shows the update state.
                val taskId = CacheManager.getKeyValueCache().getLong("sf_download_update_task", -1L)
                UpgradeManager.removeDownload(requireContext(), taskId)
                CacheManager.getKeyValueCache().remove("sf_download_update_task")
                refreshState()
            }
            val buttonSecond = binding.contentButton2
            buttonSecond.setTextFromKey("ob_noti_tap_install")
            buttonSecond.setOnClickListener {
                val taskId = CacheManager.getKeyValueCache().getLong("sf_download_update_task", -1L)
                val context = buttonSecond.context
                var apkUri = CacheManager.getKeyValueCache().getString("sf_download_apk_uri")
                // Fall back to the download manager's record when no APK uri was cached
                if (apkUri.isNullOrEmpty()) {
                    apkUri = UpgradeManager.getDownloadedUri(context, taskId)?.toString()
                }
                if (apkUri.isNullOrEmpty()) {
                    setResultMessage(ResourceStrings.getString("ob_common_unknown_error"))
                } else {
                    // The installer is opened with the APK MIME type and a read grant, so it can
                    // read a content uri it does not own.
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setDataAndType(Uri.parse(apkUri), "application/vnd.android.package-archive")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(intent)
                }
                val notificationManager =
                    buttonSecond.context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                // The download notification is cancelled even when no uri was found and only an
                // error message was sent.
                notificationManager?.cancel(10066329)
            }
            downloadUrl = AppSession.getLocalizedDownloadUrl(entity)
            val imageView = binding.contentCharacter
            // For forced updates the close image is gone, so the dialog cannot be dismissed that
            // way.
            imageView.visibility = if (entity.isForcedUpdate) View.GONE else View.VISIBLE
            imageView.setOnClickListener {
                dismiss()
                if (entity.isForcedUpdate) {
                    UiUtils.postAppManagerMessage()
                }
            }
            binding.upgradeMessageTextView3.apply {
                movementMethod = ScrollingMovementMethod.getInstance()
                text = entity.getContent(requireContext())
            }
            // A version name "1.2.3" shows as "v1.2.3"; null or blank shows as an empty string.
            binding.upgradeMessageTextView4.text = entity.versionName?.takeIf { it.isNotBlank() }?.let { "v$it" }.orEmpty()
            val buttonFourth = binding.contentButton3
            buttonFourth.setTextFromKey("ob_common_contact_customer_service")
            buttonFourth.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    // Forced updates keep the dialog open while customer service is shown;
                    // otherwise it is dismissed first.
                    if (!entity.isForcedUpdate) {
                        dismissAllowingStateLoss()
                    }
                    AppSession.openCustomerService(activity)
                }
            })
        } else {
            // Without a readable VersionEntity nothing can be shown, so the dialog closes.
            dismiss()
        }
    }

    private fun openBrowser(url: String?) {
        // Any failure to parse or launch, such as a missing URL or no app that handles the link,
        // ends in an error toast.
        try {
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            ToastHelper.showError(ResourceStrings.getString("ob_open_browser_failed"))
            e.printStackTrace()
        }
    }

    /**
     * Downloading state: only the cancel button is visible.
     */
    private fun showDownloadingState() {
        val binding = getBinding()
        binding.titleView.setTextFromKey("ob_noti_download_start")
        ViewVisibility.hide(binding.upgradeMandatoryBtn)
        ViewVisibility.show(binding.contentButton1)
        ViewVisibility.hide(binding.contentButton2)
    }

    /**
     * Install state: only the install button is visible.
     */
    private fun showInstallState() {
        val binding = getBinding()
        binding.titleView.setTextFromKey("ob_app_upgrade_dailog_titile")
        ViewVisibility.hide(binding.upgradeMandatoryBtn)
        ViewVisibility.hide(binding.contentButton1)
        ViewVisibility.show(binding.contentButton2)
    }

    /**
     * Update state: only the update-now button is visible.
     */
    private fun showUpdateState() {
        val binding = getBinding()
        binding.titleView.setTextFromKey("ob_app_upgrade_dailog_titile")
        ViewVisibility.show(binding.upgradeMandatoryBtn)
        ViewVisibility.hide(binding.contentButton1)
        ViewVisibility.hide(binding.contentButton2)
    }

    /**
     * Opens this package's unknown-sources page on O and later, or the security settings before O;
     * going through installLauncher lets the return from settings retry the download.
     */
    private fun openInstallSettings(context: Context?) {
        if(context == null)
            return
        val intent = Intent()
        intent.setData(Uri.parse("package:" + "com.ixlatix.client"))
        intent.setAction(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES
            else
                Settings.ACTION_SECURITY_SETTINGS
        )
        try {
            installLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startDownload(url: String?) {
        // The `!!` throws if downloadUrl was never set; the callback receives the id of the new
        // download task.
        UpgradeManager.download(
            requireContext(),
            url!!,
            ::onDownloadTaskCreated
        )
    }

    private fun onDownloadTaskCreated(taskId: Long) {
        // Caching the task id lets refreshState, cancel and install find this download later,
        // including after the dialog is recreated.
        CacheManager.getKeyValueCache().putLong("sf_download_update_task", taskId)
        ToastHelper.showWithType(
            ResourceStrings.getString("ob_noti_download_start"),
            ToastFactory.getEmptyHandler(),
            -97
        )
    }

    private fun refreshState() {
        // Example: no cached task gives id -1; hasDownload then decides whether the update state
        // is shown.
        val binding = getBinding()
        val taskId = CacheManager.getKeyValueCache().getLong("sf_download_update_task", -1L)
        when {
            !UpgradeManager.hasDownload(requireContext(), taskId) -> showUpdateState()
            // Only a successful download leads to the install state; any other status of an
            // existing task (pending, running, paused or failed) shows the downloading state.
            UpgradeManager.getDownloadStatus(requireContext(), taskId) == DownloadManager.STATUS_SUCCESSFUL -> showInstallState()
            else -> showDownloadingState()
        }
    }

    private fun setResultMessage(message: String?) {
        // Sends the message as a fragment result on the parent manager under this dialog's tag,
        // for a listener registered there to show.
        parentFragmentManager.setFragmentResult(
            "UpdateVersionDialogFragment",
            Bundle().apply {
                putString("result_key_msg", message)
            }
        )
    }

    /**
     * Registered as a field initializer, so the callback is set up before the fragment is created,
     * as registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            if (granted) {
                startDownload(downloadUrl)
            } else {
                // On denial the user is sent to the settings page and a permission-needed message
                // is posted.
                openInstallSettings(requireActivity())
                setResultMessage(ResourceStrings.getString("ob_common_update_fail_need_permission"))
            }
        }

    /**
     * When the user returns from the settings page, the download starts only if installs are now
     * allowed on O or later; otherwise nothing happens.
     */
    private val installLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O &&
            requireActivity().packageManager.canRequestPackageInstalls()
        ) {
            startDownload(downloadUrl)
        }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): DialogUpdateVersionFragmentBinding {
        return binding!!
    }

}
