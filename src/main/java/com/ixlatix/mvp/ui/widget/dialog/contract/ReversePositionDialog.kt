/*
 * Shows a bottom-sheet confirmation for reversing one futures position, listing the contract,
 * margin mode, current and opposite side, quantity and tips from the arguments that showDialog
 * packs. On confirm it posts result code 2 under the "ReversePositionDialog" key. It then sends
 * symbol, positionId and vol as JSON through FuturesService while a loading dialog is shown, and
 * hands the response to ResultObserver. ResultObserver closes the loading dialog, reports the
 * outcome to FuturesTrackingHelper and dismisses the dialog. It posts result code 1 with a success
 * toast only for a CODE_MAIN_OK response and shows an error toast otherwise. Repeat shows are
 * filtered by fragment tag in showDialog and by a 500 ms window in show.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.context.HasAppComponent
import builder.BottomDialogBuilder
import app.callback3.ClickDebounceListener
import com.google.gson.Gson
import com.jess.arms.mvp.IView
import com.ixlatix.app.MyApplication
import com.ixlatix.app.futures.FuturesTrackingHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.NetworkErrorHandler
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogReversePositionBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.api.service.FuturesService
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import app.ui.helpers.setTextFromKey
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody.Companion.toRequestBody
import toast.ToastHelper
import app.util.UiUtils
import views.gone
import views.visible

class ReversePositionDialog : FuturesAnalyticsBottomDialog() {

    companion object {
        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            symbol: String,
            isCrossMargin: Boolean,
            isLong: Boolean,
            displayAmount: String,
            positionId: String,
            holdVol: String
        ) {
            // This skips entirely when a fragment with this tag is already attached, so repeated
            // calls do not stack copies.
            if (fragmentManager.findFragmentByTag("ReversePositionDialog") != null) return
            // The base arguments from BottomDialogBuilder are extended with the position data.
            // These keys must match the ones read in onViewCreated.
            val bundle = BottomDialogBuilder().setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_reverse_position"))
                .setBottomActionMode(1)
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
                .build()
            bundle.putString("key_bundle_symbol", symbol)
            bundle.putBoolean("key_bundle_is_cross_margin", isCrossMargin)
            bundle.putBoolean("key_bundle_is_long", isLong)
            bundle.putString("key_bundle_display_amount", displayAmount)
            bundle.putString("key_bundle_position_id", positionId)
            bundle.putString("key_bundle_vol", holdVol)
            val dialog = ReversePositionDialog()
            dialog.arguments = bundle
            dialog.show(fragmentManager, "ReversePositionDialog")
        }
    }
    private val viewBinding get() = binding!!
    private var symbol: String? = null
    private var crossMargin: Boolean = false
    private var isLong: Boolean = false
    private var displayAmount: String? = null
    private var positionId: String? = null
    private var vol: String? = null
    private var binding: DialogReversePositionBinding? = null
    /**
     * The service is obtained on the first confirm and reused for later confirms on this instance.
     */
    private var service: FuturesService? = null
    /**
     * The loading dialog is created once and reused, and ResultObserver dismisses it on every
     * outcome.
     */
    private var loadingDialog: LoadingProgressDialog? = null

    /**
     * This holds the time of the last successful show on this instance. Each dialog made by
     * showDialog starts at 0, so its first show is never filtered.
     */
    private var mLastShowTime: Long = 0

    override fun getContentView(): View {
        binding = DialogReversePositionBinding.inflate(LayoutInflater.from(requireContext()), getContentContainer(), false)
        return viewBinding.root
    }


    /**
     * binding is cleared after super, so any use of viewBinding after this point throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments leave the strings null and both booleans false. With both booleans
        // false, bindViews shows the isolated label and lists short as the current side.
        arguments?.let { args ->
            symbol = args.getString("key_bundle_symbol")
            crossMargin  = args.getBoolean("key_bundle_is_cross_margin", false)
            isLong  = args.getBoolean("key_bundle_is_long", false)
            displayAmount = args.getString("key_bundle_display_amount")
            positionId = args.getString("key_bundle_position_id")
            vol = args.getString("key_bundle_vol")
        }

        bindViews()
        setupClickListener()
        FuturesTrackingHelper.ReverseTracker.reportPopupShow()
    }


    /**
     * This routes the base class's click hook to the reverse-position tracker, and the confirm
     * click reports "Confirm" through it.
     */
    override fun trackClick(buttonName: String) {
        FuturesTrackingHelper.ReverseTracker.reportPopupClick(buttonName)
    }

    private fun setupClickListener() {
        titleView?.setOnClickListener(object : ClickDebounceListener() {
            @SuppressLint("CheckResult")
            override fun onDebouncedClick(v: View) {
                // The manager and parent are captured here and passed to ResultObserver, which
                // uses them after the request returns.
                val fm = parentFragmentManager
                trackClick("Confirm")
                // Code 2 is posted before anything else, so the listener learns of the confirm
                // even when context is null and no request is sent.
                val result = Bundle().apply { putInt("key_result_code", 2) }
                fm.setFragmentResult("ReversePositionDialog", result)

                val parent = parentFragment
                val ctx = context ?: return
                // The cast requires the application object to implement HasAppComponent.
                if(service == null) {
                    service = (ctx.applicationContext as HasAppComponent).appComponent
                        .repositoryManager().obtainService(FuturesService::class.java)
                }

                val body = RequestMap()
                body["symbol"] = symbol
                body["positionId"] = positionId
                body["vol"] = vol

                // The body is a JSON object made from the three argument strings.
                val str = Gson().toJson(body)

                if (loadingDialog == null) {
                    loadingDialog = LoadingProgressDialog(ctx).apply {
                        setLoadingText(ResourceStrings.getString("ob_common_loading_tip"))
                    }
                }
                loadingDialog?.show()

                // The request runs on the IO scheduler, and results arrive on the main thread,
                // where ResultObserver touches dialogs and shows toasts.
                service?.reversePosition(str.toRequestBody(Api.JSON))
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(ResultObserver(this@ReversePositionDialog,fm, parent))
            }
        })
    }

    /**
     * This fills the labels from the fields set in onViewCreated, so it must run after those are
     * read.
     */
    private fun bindViews() {
        viewBinding.label1.text = ResourceStrings.getString("ob_contract")

        symbol?.let { sym ->
            val contractName = TextUtil.joinWithSpace(sym.replace("_",""),
                ResourceStrings.getString("ob_contract_perpetual"))
            val sp = SpannableStringBuilder(contractName)
            // AbsoluteSizeSpan(12, true) sets a 12 dp size from index sym.length to the end of
            // contractName.
            sp.setSpan(
                AbsoluteSizeSpan(12, true),
                sym.length,
                contractName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            viewBinding.label2.text = sp
        }

        viewBinding.label3.setTextFromKey("ob_contract_margin_mode_title")
        if(crossMargin) {
            viewBinding.label4.setTextFromKey("ob_cross_position")
        } else {
            viewBinding.label4.setTextFromKey("ob_trade_isolated_position")
        }

        viewBinding.label5.text = ResourceStrings.getString("ob_contarct_side")
        val green = UiUtils.getThemeAttrData(context, R.attr.upColor)
        val red = UiUtils.getThemeAttrData(context, R.attr.downColor)
        val text = ResourceStrings.getString("ob_contarct_make_long")
        val text2 = ResourceStrings.getString("ob_contarct_make_short")

        // label6 shows the current side in its own colour and label7 shows the opposite side in
        // the other. For example, isLong true gives long in upColor, then short in downColor.
        viewBinding.label6.text = if (isLong) text else text2
        viewBinding.label6.setTextColor(if (isLong) green else red)
        viewBinding.label7.text = if (isLong) text2 else text
        viewBinding.label7.setTextColor(if (isLong) red else green)

        viewBinding.label8.setTextFromKey("ob_common_quantity")
        viewBinding.label9.text = displayAmount

        // The one-way tip is shown only when hedge mode is not enabled.
        val pos = !MyApplication.getApp().isHedgeModeEnabled()
        if (pos) {
            viewBinding.label10.visible()
            viewBinding.label10.setTextFromKey("ob_reverse_position_dialog_one_way_tip")
        } else {
            viewBinding.label10.gone()
        }

        val rawTipText = ResourceStrings.getString("ob_reverse_position_dialog_tip")
        val highlightText = "100%"
        // Only the first "100%" is coloured, and a translation without that text is shown
        // uncoloured.
        val startIndex = rawTipText.indexOf(highlightText)
        if (startIndex >= 0) {
            val spannable = SpannableString(rawTipText)
            val highlightColor = UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textPrimary)

            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                startIndex,
                startIndex + highlightText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            viewBinding.footerText.text = spannable
        } else {
            viewBinding.footerText.text = rawTipText
        }
    }

    /**
     * This nested observer reaches the dialog's private members through the dialog reference
     * passed to it.
     */
    private class ResultObserver(
        dialog: ReversePositionDialog,
        fm: FragmentManager,
        fragment: Fragment?
    ): DisposableObserver<BaseJson<String>>() {

        private val dialog = dialog
        private val fm = fm
        private val parent = fragment

        override fun onNext(baseJson: BaseJson<String>) {
            dialog.loadingDialog?.dismiss()
            // Any code other than CODE_MAIN_OK counts as a failure and is tracked with the
            // server's code and msg.
            if (baseJson.code == BaseJson.CODE_MAIN_OK) {
                FuturesTrackingHelper.ReverseTracker.reportResult(true, 0, null)
                dialog.notifySuccess(fm)
            } else {
                FuturesTrackingHelper.ReverseTracker.reportResult(false, baseJson.code, baseJson.msg)
                dialog.showFailure()
            }
            // The dialog is dismissed on both branches. dismissAllowingStateLoss lets this run
            // even after the host's state has been saved.
            dialog.dismissAllowingStateLoss()
        }

        override fun onComplete() {
            // After a normal response this runs after onNext, so the loading dialog is dismissed a
            // second time here.
            dialog.loadingDialog?.dismiss()
        }

        override fun onError(e: Throwable) {
            dialog.loadingDialog?.dismiss()
            // Errors are tracked with code 0 and the exception message.
            FuturesTrackingHelper.ReverseTracker.reportResult(false, 0, e.message)
            val p = parent
            // Network-specific messages are tried only when the parent is a IView. If that helper
            // shows nothing, the generic failure toast appears instead.
            if (p is IView) {
                if (!NetworkErrorHandler.showNetworkErrorIfNeeded(e,p)) {
                    dialog.showFailure()
                }
            } else {
                dialog.showFailure()
            }
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun notifySuccess(fm: FragmentManager) {
        // Code 1 goes under the same key as the confirm's code 2. A listener active for the key
        // receives both, while a pending result that no one has received yet is replaced by this
        // one.
        val result2 = Bundle().apply { putInt("key_result_code", 1) }
        fm.setFragmentResult("ReversePositionDialog", result2)
        ToastHelper.showInfo(ResourceStrings.getString("ob_submit_success"))
    }

    private fun showFailure() {
        ToastHelper.showError(ResourceStrings.getString("ob_common_operate_fail"))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val currentTime = System.currentTimeMillis()
        // Calls within 500 ms of the last successful show are ignored. For example, a call at 1000
        // ms after a show at 700 ms is dropped, while one at 1300 ms goes through and becomes the
        // new reference time.
        if (currentTime - mLastShowTime > 500) {
            super.show(manager, tag)
            mLastShowTime = currentTime
        }
    }
}
