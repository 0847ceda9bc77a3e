/*
 * Shows one setup screen that offers a passkey and a chosen biometric or gesture lock, and lets
 * the user turn on whichever is missing or leave. The lock kind arrives as an enum name in the
 * launch intent. It decides the images, the texts and which enable action runs. Two flags,
 * passkeyEnabled and biometricEnabled, are recomputed by refreshState on create and on each
 * resume, and then rendered by updateStatusViews. Click handlers either start the enable flows,
 * whose outcomes feed back into the flags, or leave through PassGuideManager, which also handles
 * back presses here.
 */
package com.ixlatix.app.passkeyguide

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.helpers.ImageBinder
import app.ui.helpers.setTextFromKey
import app.util.PreferenceStore
import app.font.FontManager
import app.font.TypefaceSpan
import theme.resolveColor
import theme.resolveColorStateList
import app.urls.SupportUrls
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.usercenter.security.LoginStateUtils
import com.ixlatix.app.usercenter.security.AccountSecurityUseCase
import com.ixlatix.app.usercenter.security.FingerprintDialogVerifier
import com.ixlatix.app.usercenter.security.GesturePasswordActivity
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityPassGuideCombinedBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.uicomponents.button.ObButton
import kotlinx.coroutines.launch
import toast.ToastHelper

class PassGuideCombinedActivity : StatusBarBindingActivity<BaseViewModel, ActivityPassGuideCombinedBinding>() {

    /**
     * Only ever set to true. refreshState raises it when PassGuideManager.isGuideDismissed returns
     * true, and nothing clears it, so it stays true for the life of the activity.
     */
    private var passkeyEnabled = false
    /**
     * Recomputed from scratch by every refreshState and set to true directly after a successful
     * enable flow. For FACE, refreshState always yields false.
     */
    private var biometricEnabled = false
    /**
     * A default only until onCreate replaces it with the type parsed from the launch intent. Every
     * view choice and enable action branches on it.
     */
    private var guideType: BiometricGuideType = BiometricGuideType.FINGERPRINT

    /**
     * Built on first use, so refreshState and the fingerprint flow share one instance.
     */
    private val securityUseCase by lazy {
        AccountSecurityUseCase(
            LoginStateUtils(),
            FingerprintDialogVerifier()
        )
    }

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, which the Activity Result API requires. It receives the outcome of
     * launchGestureSetup.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            biometricEnabled = true
            updateStatusViews()
            return@registerForActivityResult
        }
        // Any result other than RESULT_OK, including backing out of the gesture screen, shows the
        // lock tip and leaves the flags unchanged.
        showLockTip()
    }

    /**
     * Must run after guideType is set, because the biometric check depends on it.
     */
    private fun refreshState() {
        if (PassGuideManager.isGuideDismissed()) {
            passkeyEnabled = true
        }
        biometricEnabled = when (guideType) {
            BiometricGuideType.FINGERPRINT -> securityUseCase.isFingerprintEnabled()
            // For GESTURE the flag comes from PassGuideManager.shouldShowGuide, which returns
            // whether the repository reports a gesture password as set.
            BiometricGuideType.GESTURE -> PassGuideManager.shouldShowGuide()
            BiometricGuideType.FACE -> false
        }
    }

    /**
     * The first two branches cover the cases where both features are done or neither is. The else
     * branch covers exactly one done: for example, passkeyEnabled true and biometricEnabled false
     * shows tip2 with the do-after label. The two per-feature buttons are styled afterwards in
     * every case.
     */
    private fun updateStatusViews() {
        val currentBinding = binding
        when {
            passkeyEnabled && biometricEnabled -> {
                currentBinding.tvTitle2.setTextFromKey("ob_setup_complete")
                currentBinding.tvGuide3.setTextFromKey(getVerifyTip(guideType))
                currentBinding.btnActivateSkip.setTextFromKey("ob_spot_complete")
                // Here enabled only picks the colour pair. The main button stays clickable in
                // every branch.
                styleMainButton(enabled = true)
            }
            !passkeyEnabled && !biometricEnabled -> {
                currentBinding.tvTitle2.setTextFromKey("ob_quick_secure_verify_title")
                currentBinding.tvGuide3.setTextFromKey("ob_quick_secure_verify_tip1")
                currentBinding.btnActivateSkip.setTextFromKey("ob_user_do_after")
                styleMainButton(enabled = false)
            }
            else -> {
                currentBinding.tvTitle2.setTextFromKey("ob_quick_secure_verify_title")
                currentBinding.tvGuide3.setTextFromKey("ob_quick_secure_verify_tip2")
                currentBinding.btnActivateSkip.setTextFromKey("ob_user_do_after")
                styleMainButton(enabled = false)
            }
        }
        styleButton(currentBinding.btnActivateSkip2, passkeyEnabled, "ob_passkeys_guide_add", "ob_home_module_edit_added_section")
        styleButton(currentBinding.btnActivate, biometricEnabled, "ob_go_enable", "ob_have_open")
    }

    /**
     * Only consulted when both flags are true, to name the kind of lock that is now on.
     */
    private fun getVerifyTip(biometricType: BiometricGuideType): String {
        return when (biometricType) {
            BiometricGuideType.FINGERPRINT -> ResourceStrings.getString("ob_quick_secure_verify_tip4")
            BiometricGuideType.GESTURE -> ResourceStrings.getString("ob_quick_secure_verify_tip5")
            BiometricGuideType.FACE -> ResourceStrings.getString("ob_quick_secure_verify_tip3")
        }
    }

    /**
     * A completed button shows completedKey, takes the completed colours and is disabled so its
     * click handler can no longer fire. Otherwise it shows activeKey and is re-enabled, since
     * biometricEnabled can return to false on a later refresh.
     */
    private fun styleButton(button: ObButton, completed: Boolean, activeKey: String, completedKey: String) {
        if (completed) {
            button.setTextFromKey(completedKey)
            button.backgroundTintList = resolveColorStateList(R.attr.send_box_color)
            button.setTextColor(resolveColor(R.attr.m2_txt1))
            button.isEnabled = false
            return
        }

        button.setTextFromKey(activeKey)
        button.backgroundTintList = resolveColorStateList(R.attr.m2_acc1)
        button.setTextColor(resolveColor(R.attr.s0_txt1))
        button.isEnabled = true
    }

    /**
     * ContextCompat.getColorStateList can return null, and in that case the colour is left as it
     * was.
     */
    private fun styleMainButton(enabled: Boolean) {
        val textColorRes = if (enabled) R.color.s0_txt2 else R.color.s0_txt1
        val backgroundColorRes = if (enabled) R.color.s0_content_bg else R.color.s0_acc1
        ContextCompat.getColorStateList(this, backgroundColorRes)?.let { backgroundTint ->
            binding.btnActivateSkip.backgroundTintList = backgroundTint
        }
        ContextCompat.getColorStateList(this, textColorRes)?.let { textColor ->
            binding.btnActivateSkip.setTextColor(textColor)
        }
    }

    /**
     * Binds the fixed content and the click handlers once. Text and styling that depend on state
     * are left to updateStatusViews.
     */
    private fun setupViews() {
        val currentBinding = binding
        currentBinding.thirdImg.setImageResource(R.drawable.ic_pass_guide_main)
        currentBinding.tvGuide1.text = buildPasskeyTitle()
        currentBinding.tvGuide.setTextFromKey("ob_quick_secure_verify_Passkey_tip")
        currentBinding.tvActivateTitle.setTextFromKey("ob_quick_secure_verify_biometrics_tip2")
        currentBinding.tvDesc1.text = buildNotSureText()

        when (guideType) {
            BiometricGuideType.FINGERPRINT -> {
                currentBinding.firstImg.setImageResource(R.drawable.ic_pass_guide_fingerprint)
                currentBinding.tvDesc.setTextFromKey("ob_fingerprint_unlock")
            }
            BiometricGuideType.GESTURE -> {
                currentBinding.firstImg.setImageResource(R.drawable.ic_pass_guide_gesture)
                currentBinding.tvDesc.setTextFromKey("ob_gesture_password")
            }
            BiometricGuideType.FACE -> {
                currentBinding.firstImg.setImageResource(R.drawable.ic_pass_guide_face)
                currentBinding.tvDesc.setTextFromKey("ob_face_unlock")
            }
        }

        // Opens the Flutter passkey page only while passkeyEnabled is false. Any change is seen
        // only through the next refreshState in onResume.
        ImageBinder.bindClick(currentBinding.btnActivateSkip2) {
            if (!passkeyEnabled) {
                FlutterNativeRouter.openRouteWithArguments(
                    "/flutterWidgetPage",
                    mapOf("pageType" to "addPasskey2FA")
                )
            }
        }

        // Does nothing once biometrics are on, and also does nothing for FACE, which has no enable
        // flow here.
        ImageBinder.bindClick(currentBinding.btnActivate) {
            if (biometricEnabled) {
                return@bindClick
            }
            when (guideType) {
                BiometricGuideType.FINGERPRINT -> enableFingerprint()
                BiometricGuideType.GESTURE -> launchGestureSetup()
                BiometricGuideType.FACE -> Unit
            }
        }

        ImageBinder.bindClick(currentBinding.tvDesc1) {
            WebActivity.start(this, "", SupportUrls.passkeyGuideUrl())
        }

        // With both features on, leaving goes through dismissToMain. Otherwise resetAndFinish also
        // marks the guide dismissed in the repository before returning to the main screen.
        ImageBinder.bindClick(currentBinding.btnActivateSkip) {
            if (passkeyEnabled && biometricEnabled) {
                PassGuideManager.dismissToMain(this)
                return@bindClick
            }
            PassGuideManager.resetAndFinish(this)
        }
    }

    /**
     * Example: a prefix "Not sure?" and a suffix "Learn more" get a space between them, giving
     * "Not sure? Learn more" with prefixEnd 10. The suffix span then covers 10 to 20, and the
     * space itself stays unstyled.
     */
    private fun buildNotSureText(): CharSequence {
        val prefix = ResourceStrings.getString("ob_not_sure_Passkey")
        val suffix = ResourceStrings.getString("ob_common_learn_more_title")
        // Only insert a space when neither side already provides whitespace at the join
        val separator = if (
            prefix.isNotEmpty() &&
            suffix.isNotEmpty() &&
            !prefix.last().isWhitespace() &&
            !suffix.first().isWhitespace()
        ) {
            " "
        } else {
            ""
        }
        val full = prefix + separator + suffix
        val prefixEnd = prefix.length + separator.length
        return SpannableString(full).apply {
            if (prefix.isNotEmpty()) {
                setSpan(
                    TypefaceSpan(this@PassGuideCombinedActivity, 3, resolveColor(R.attr.s0_txt6)),
                    0,
                    prefix.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // With an empty prefix the separator is also empty, so prefixEnd is 0 and this span
            // covers the whole text.
            if (suffix.isNotEmpty()) {
                setSpan(
                    TypefaceSpan(this@PassGuideCombinedActivity, 1, resolveColor(R.attr.m2_acc1)),
                    prefixEnd,
                    full.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Starts the gesture screen through resultLauncher, so its result code decides between marking
     * biometrics on and showing the lock tip.
     */
    private fun launchGestureSetup() {
        val intent = GesturePasswordActivity.newIntent(this, AppConfig.StateOfGestures.SWITCH.state, true)
        resultLauncher.launch(intent)
    }

    private fun enableFingerprint() {
        // The enable call runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        // The isFinishing and isDestroyed checks stop a late result from updating views or showing
        // a toast on a closing screen.
        lifecycleScope.launch {
            val enabled = securityUseCase.setFingerprintEnabled(this@PassGuideCombinedActivity, true)
            if (enabled && !isFinishing && !isDestroyed) {
                biometricEnabled = true
                updateStatusViews()
                return@launch
            }
            if (!enabled && !isFinishing && !isDestroyed) {
                showLockTip()
            }
        }
    }

    /**
     * Used by both failed enable paths. The message key follows guideType.
     */
    private fun showLockTip() {
        val tipKey = when (guideType) {
            BiometricGuideType.FINGERPRINT -> "ob_touch_id_lock_tip"
            BiometricGuideType.GESTURE -> "ob_gesture_lock_tip"
            BiometricGuideType.FACE -> "ob_face_id_lock_tip"
        }
        ToastHelper.showError(ResourceStrings.getString(tipKey))
    }

    /**
     * Returns the plain title with no styling when the tag text is empty. Example in a
     * left-to-right layout: a title "Passkeys" of 8 characters with a tag "Recommended" gives
     * titleEnd 8 and tagStart 9. In a right-to-left layout the one-character mark shifts these to
     * 9 and 10.
     */
    private fun buildPasskeyTitle(): CharSequence {
        val title = ResourceStrings.getString("ob_passkeys")
        val tag = ResourceStrings.getString("ob_common_recommended")
        if (tag.isEmpty()) {
            return title
        }
        val isRtl = resources.configuration.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL
        // Right-to-left mark keeps the title and tag in order on RTL layouts
        val rtlPrefix = if (isRtl) "\u200F" else ""
        val full = "$rtlPrefix$title $tag"
        val offset = rtlPrefix.length
        val titleStart = offset
        val titleEnd = offset + title.length
        // Skips the single space between title and tag, which stays unstyled.
        val tagStart = titleEnd + " ".length
        return SpannableString(full).apply {
            if (title.isNotEmpty()) {
                setSpan(
                    TypefaceSpan(this@PassGuideCombinedActivity, 2, resolveColor(R.attr.s0_txt4)),
                    titleStart,
                    titleEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            setSpan(
                RoundedLabelSpan(
                    backgroundColor = resolveColor(R.attr.scan_hint_color),
                    textColor = resolveColor(R.attr.m2_acc1),
                    typeface = FontManager.getInstance(this@PassGuideCombinedActivity).getTypeface(1) ?: Typeface.DEFAULT,
                    textSizePx = resources.getDimension(R.dimen.cm_font_xs),
                    paddingHorizontalPx = resources.getDimension(R.dimen.cm_spacing_xs_small),
                    paddingVerticalPx = resources.getDimension(R.dimen.cm_guide_spec_label_vertical_padding),
                    radiusPx = resources.getDimension(R.dimen.cm_spacing_xs_small)
                ),
                tagStart,
                full.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Callers should start this activity with this intent so that the extra key matches what
     * onCreate reads.
     */
    companion object Launcher {
        fun createIntent(context: Context, biometricType: BiometricGuideType): Intent {
            return Intent(context, PassGuideCombinedActivity::class.java).apply {
                // The enum is passed by name and parsed back with BiometricGuideType.fromName in
                // onCreate.
                putExtra("extra_biometric_type", biometricType.name)
            }
        }
    }

    /**
     * The order matters. guideType must be read before setupViews and refreshState, and the state
     * must be refreshed before updateStatusViews renders it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default back handling on this screen with PassGuideManager.resetAndFinish.
        PassGuideManager.registerBackCallback(this)
        PreferenceStore.putBoolean(this, "SF_GESTURE_GUIDE_SWITCH", true)
        guideType = BiometricGuideType.fromName(intent.getStringExtra("extra_biometric_type"))
        setupViews()
        refreshState()
        updateStatusViews()
    }

    /**
     * Re-reads both flags each time the screen comes back to the front, so changes made on the
     * passkey, gesture or other screens are shown.
     */
    override fun onResume() {
        super.onResume()
        refreshState()
        updateStatusViews()
    }
}
