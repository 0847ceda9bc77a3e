/*
 * Starts a passkey verification screen for a result and routes its answer to two overridable
 * hooks. onCreate registers the result launcher, so the launch methods only work after it.
 * launchVerifyPasskeyFull records the verify type and then launches. When the result comes back,
 * handleVerifyResult drops failures and results of another type. It calls startVerifyIntent on a
 * cancel click and startPasskeyAuth when a success parcel is present.
 */
package com.ixlatix.base.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.jess.arms.mvp.IPresenter
import com.ixlatix.app.passkeys.VerifyPasskeyActivity
import app.di5.AppComponent

abstract class BasePasskeyActivity<P, VB : ViewBinding?> :
    LegacyBindingActivity<P, VB>(), ResultCallback {

    /**
     * Set by each launch and compared with the type sent back. It is not written to the Bundle, so
     * after recreation it is empty again.
     */
    private var verifyType = ""
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen here, before the activity is started, as the result API
        // requires. Launching before this point would hit the uninitialized lateinit launcher.
        registerVerifyLauncher()
    }

    override fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    private fun registerVerifyLauncher() {
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleVerifyResult(result)
        }
    }

    /**
     * The suppression covers the untyped getParcelableExtra used below API 33, where the
     * class-typed overload does not exist.
     */
    @Suppress("DEPRECATION")
    private fun handleVerifyResult(result: ActivityResult) {
        // Results that are not RESULT_OK, or that carry no intent, reach neither hook.
        if (result.resultCode != RESULT_OK || result.data == null) {
            return
        }

        val data = result.data!!
        if ("result_verify_token_failure" == data.getStringExtra("result_verify_failure")) {
            return
        }

        // Only handle results for the verification this activity started
        val verifyType = data.getStringExtra("extra_verity_type")
        // A missing extra reads as null, which never equals the String field, so such results are
        // dropped.
        if (this.verifyType != verifyType) return

        val apiItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("extra_item", Parcelable::class.java)
        } else {
            data.getParcelableExtra<Parcelable>("extra_item")
        }

        // On a cancel click the hook gets the same type and apiItem, and the success extra is not
        // read.
        if ("result_click_cancel" == data.getStringExtra("result_click")) {
            startVerifyIntent(verifyType, apiItem)
            return
        }

        val validateData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("result_verify_success", Parcelable::class.java)
        } else {
            data.getParcelableExtra<Parcelable>("result_verify_success")
        }

        // Without a success parcel neither hook is called.
        if (validateData != null) {
            startPasskeyAuth(validateData, verifyType, apiItem)
        }
    }

    protected fun launchVerifyPasskeyFull(
        type: String,
        item: Parcelable? = null,
        apiItem: Parcelable? = null,
        fromFlutter: Boolean = false
    ) {
        // Stored before launching so the answer passes the type check. A second launch before the
        // first result arrives replaces the type.
        verifyType = type
        launcher.launch(
            VerifyPasskeyActivity.createIntentWithItems(
                this, type,
                item, apiItem, fromFlutter
            )
        )
    }

    protected fun launchVerifyPasskey(type: String) {
        launchVerifyPasskeyFull(type)
    }

    protected fun launchVerifyPasskeyWithItem(type: String, item: Parcelable?) {
        launchVerifyPasskeyFull(type, item)
    }

    /** Pages that verify with a passkey take the result here; the others ignore it. */
    override fun startPasskeyAuth(validateData: Parcelable, type: String?, item: Parcelable?) {}

    override fun startVerifyIntent(type: String?, item: Parcelable?) {}
}
