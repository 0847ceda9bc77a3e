/*
 * Shows a centered dialog that asks for a fingerprint and reports the outcome through the fragment
 * result API. Every result is posted under KEY_RESULT as an int code under KEY_RESULT_ACTION_CODE.
 * A FingerprintUiHelper does the sensing and calls back into this class. It is built in
 * onViewCreated, listens from onResume with the crypto object given to setCryptoObject, stops in
 * onPause and is released in onDestroyView. Cancel, success and error-retry post their code and
 * close the dialog. An authentication failure only posts its code and leaves the dialog open.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.FingerprintUiHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.FingerprintDialogContainerBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import app.ui.helpers.setTextFromKey

class FingerprintAuthenticationDialogFragment : BaseCenterDialog(),
    FingerprintUiHelper.FingerprintCallback {

    /**
     * Assigned in onViewCreated. Every callback and lifecycle method below that uses it relies on
     * that having run first.
     */
    private lateinit var fingerprintHelper: FingerprintUiHelper
    /**
     * Handed to startListening on every onResume, so it must be set before the dialog resumes to
     * take effect. Null is passed through unchanged.
     */
    private var cryptoObject: FingerprintManager.CryptoObject? = null
    /**
     * Set in getContentView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FingerprintDialogContainerBinding? = null

    companion object {
        /**
         * Request key the caller listens on. All four outcome codes are posted under it, so the
         * caller tells them apart only by the int code.
         */
        private const val KEY_RESULT = "FingerprintAuthenticationDialogFragment"
        private const val KEY_RESULT_ACTION_CODE = "result_action_code"

        /**
         * 指纹认证结果码
         */
        private const val RESULT_CANCEL = 100
        private const val RESULT_SUCCESS = 101
        private const val RESULT_AUTH_FAIL = 102
        private const val RESULT_ERROR_RETRY = 103
    }

    /**
     * Arguments are applied at construction, so every instance gets a single negative button
     * labelled cancel, with action mode 0.
     */
    init {
        applyArguments(
            MessageDialogBuilder()
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setActionMode(0)
                .getArgs()
        )
    }

    private fun dismissIfAdded() {
        if (isAdded.not()) return
        dismissAllowingStateLoss()
    }

    /**
     * Listening stops before the isAdded check, so the sensor is released even when no result can
     * be posted.
     */
    override fun onCancel() {
        fingerprintHelper.stopListening()
        if (isAdded.not()) return
        val result = Bundle()
        result.putInt(KEY_RESULT_ACTION_CODE, RESULT_CANCEL)
        setFragmentResult(KEY_RESULT, result)
        dismissIfAdded()
    }

    override fun onSuccess() {
        if (isAdded.not()) return
        val result = Bundle()
        result.putInt(KEY_RESULT_ACTION_CODE, RESULT_SUCCESS)
        setFragmentResult(KEY_RESULT, result)
        dismissAllowingStateLoss()
    }

    /**
     * No dismiss here, so the dialog stays open for another try. The caller gets RESULT_AUTH_FAIL
     * once per failed attempt.
     */
    override fun onAuthenticationFailed() {
        if (isAdded.not()) return
        val result = Bundle()
        result.putInt(KEY_RESULT_ACTION_CODE, RESULT_AUTH_FAIL)
        setFragmentResult(KEY_RESULT, result)
    }

    override fun onErrorRetry() {
        fingerprintHelper.stopListening()
        if (isAdded.not()) return
        val result = Bundle()
        result.putInt(KEY_RESULT_ACTION_CODE, RESULT_ERROR_RETRY)
        setFragmentResult(KEY_RESULT, result)
        dismissAllowingStateLoss()
    }

    fun setCryptoObject(cryptoObject: FingerprintManager.CryptoObject?) {
        this.cryptoObject = cryptoObject
    }

    override fun getContentView(): View {
        // Keeps the inflated binding so onViewCreated can reach the title and icon views.
        FingerprintDialogContainerBinding.inflate(layoutInflater).also {
            this.binding = it
        }
        return this.binding!!.root
    }

    override fun onPause() {
        super.onPause()
        fingerprintHelper.stopListening()
    }

    override fun onResume() {
        super.onResume()
        // Any exception from startListening is printed and swallowed. The dialog then stays
        // visible without listening.
        try {
            fingerprintHelper.startListening(cryptoObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.titleText.setTextFromKey("ob_account_please_verify_the_fingerprint")

        fingerprintHelper = FingerprintUiHelper(
            requireContext(),
            requireContext().applicationContext.getSystemService(FingerprintManager::class.java),
            binding!!.fingerprintIcon,
            binding!!.titleText,
            this
        )

        // Routes the cancel button through onCancel, the same path the helper's cancel callback
        // takes.
        getNegativeButton().setOnClickListener { onCancel() }
    }

    override fun onDestroyView() {
        // The helper is released before super, while the views it was handed still exist.
        fingerprintHelper.release()
        super.onDestroyView()
        binding = null
    }
}
