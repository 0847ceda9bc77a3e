/*
 * Shows the user's KYC levels and, once verified, their verification details, and sends each
 * level's button either to a status screen or into the steps that start that level. The view model
 * feeds the screen three ways: a KycState LiveData fills the detail rows, a user-info flow drives
 * both buttons, the quota amounts and the retry line, and a country-name flow opens the primary
 * certify dialog. The senior button runs proceedWithCountry, which either asks for a country name,
 * leading to the dialog whose confirm result comes back through the fragment result listener, or
 * opens the country screen through resultLauncher. Each button's tag holds its level's status and
 * decides where a click goes.
 */
package com.ixlatix.app.usercenter.kyc

import android.content.Intent
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import androidx.activity.result.contract.ActivityResultContracts
import com.ixlatix.app.account.ChoiceCountryActivity
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextFormatter
import com.ixlatix.app.utils.UserSession
import com.ixlatix.app.view.KycInfoItemView
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityKycInfoV2Binding
import com.ixlatix.mvp.model.entity.CountryEntity
import com.ixlatix.mvp.model.entity.account.KycInfoEntity
import com.ixlatix.uicomponents.button.ObButton
import builder.MessageDialogBuilder
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import kotlinx.coroutines.flow.collectLatest
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg
import navigation.NotificationNavigator
import app.text.span.LinkSpan
import app.theme.ThemeColors
import views.ViewVisibility

class KycInfoV2Activity
:
    StatusBarBindingActivity<KycV2ViewModel, ActivityKycInfoV2Binding>() {
    companion object

    // Set once the screen has been stopped, so the data is reloaded when it comes back
    private var wasStopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // The listener is set before the observers, so it is already in place when countryFlow
        // opens the dialog whose result it handles.
        registerFragmentResultListener()
        initViews()
        registerObservers()
    }

    override fun onStart() {
        super.onStart()
        // The first start skips this because registerObservers already calls syncAll from
        // onCreate. The flag is never cleared, so every start after the first stop reloads.
        if (wasStopped) viewModel.syncAll()
    }

    override fun onDestroy() {
        // Mirrors the registration in onCreate, so bus events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The junior level's country, picked in the country list this screen opened: its verification pages follow. */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.register.MobileRegisterPresenter_update_country_code")
    fun onCountrySelected(country: CountryEntity) {
        // The bus tag is shared, so a country picked for another module is ignored. Only the KYC
        // module value opens the verification screen.
        if (AppConfig.SelectCountryModuleType.KYC.value == country.moduleType) {
            startActivity(KYCActivity.createIntent(this, country))
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    // Amounts start as "--" until user info arrives. Binding KycState.empty() gives the detail
    // block a defined look before the first real state.
    private fun initViews() = binding.run {
        setSupportActionBar(toolbar)
        toolbar.setTitle(ResourceStrings.text("ob_author_certify"))
        toolbar.setNavigationOnClickListener { finish() }

        tvSeniorCertify.setTextFromKey("ob_user_senior_certify")
        tvSeniorRateTitle.setTextFromKey("ob_common_withdraw_limit_extra")
        tvSeniorUSDTitle.setTextFromKey("ob_kyc_quota")
        tvSeniorUSDAmount.text = "--"
        btnSenior.setTextFromKey("ob_user_go_auth")
        btnSenior.setOnClickListener {
            // The tag is the status that updateAuthButton stored. When it is non-null the click
            // shows the status screen; otherwise the user goes to the country step.
            if (it.tag != null) KycStatusActivity.startWithType(this@KycInfoV2Activity, 1)
            else proceedWithCountry()
        }

        tvPrimaryCertify.setTextFromKey("ob_user_primary_certify")
        tvPrimaryRateTitle.setTextFromKey("ob_common_withdraw_limit_extra")
        tvPrimaryBtcTitle.setTextFromKey("ob_kyc_quota")
        tvPrimaryBtcAmount.text = "--"
        btnPrimary.setTextFromKey("ob_user_go_auth")
        btnPrimary.setOnClickListener {
            // With no status, this opens the country list for the KYC module. The pick comes back
            // through onCountrySelected.
            if (it.tag != null) KycStatusActivity.startWithType(this@KycInfoV2Activity, 0)
            else startActivity(ChoiceCountryActivity.createIntent(this@KycInfoV2Activity, true, AppConfig.SelectCountryModuleType.KYC.value, "junior_kyc"))
        }

        applyTextStyles()

        // The unknown-status block shows only while junior KYC is enabled in the common config.
        // The user-info collector can hide it later.
        ViewVisibility.setVisible(llUnknownStatus, AppConfigs.getCommonConfig().kycJuniorEnable)
        bindKycInfo(KycState.empty())

    }

    private fun applyTextStyles() = binding.run {
        // There are two style sets, chosen by the same kycJuniorEnable flag. return@run leaves the
        // block so the second set is not applied over the first.
        if (!AppConfigs.getCommonConfig().kycJuniorEnable) {
            tvSeniorCertify.setTextAppearance(R.style.ZbTitle1)
            tvSeniorBtcTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.zb2022_text_xs))
            tvSeniorRateTitle.setTypeface(2)
            tvSeniorUSDTitle.setTextAppearance(R.style.ZbHeading4)
            tvSeniorUSDAmount.setTextAppearance(R.style.ZbCaption3)
            return@run
        }

        tvSeniorCertify.setTextAppearance(R.style.ZbHeading2)
        tvSeniorBtcTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.zb2022_text_sm))
        tvSeniorRateTitle.setTypeface(1)
        tvSeniorUSDTitle.setTextAppearance(R.style.ZbHeading5)
        tvSeniorUSDAmount.setTextAppearance(R.style.ZbHeading5)
    }

    private fun registerObservers() {
        // Every new state rebinds the detail rows through bindKycInfo.
        viewModel.state.observe(this, ::onUiStateChanged)

        launchWhenStarted {
            viewModel.getUserInfoFlow().collectLatest {
                // A null user info is skipped, so the views keep their previous values.
                // collectLatest drops the handling of an older value when a newer one arrives.
                it ?: return@collectLatest
                updateAuthButton(binding.btnPrimary, it.kycInfo.junior)
                updateAuthButton(binding.btnSenior, it.kycInfo.senior)
                binding.tvPrimaryKycInfo.setTextFromKeyWithArg("ob_kyc_level_two_description", it.kycInfo.level2)
                binding.tvPrimaryBtcAmount.text = TextFormatter.formatAmount(it.kycInfo.level2, "BTC")
                binding.tvSeniorBtcTitle.setTextFromKeyWithArg("ob_kyc_level_two_description", it.kycInfo.level3)
                binding.tvSeniorUSDAmount.text = TextFormatter.formatAmount(it.kycInfo.level3, "BTC")
                // This only hides the block and never shows it again. Once senior succeeds, the
                // block stays hidden until the activity is recreated.
                if (it.kycInfo.senior?.isSuccess == true) ViewVisibility.hide(binding.llUnknownStatus)
                // The retry line shows only when the senior record has failed. Its text carries
                // remainAuthTimes, for example "2" for two attempts left.
                ViewVisibility.setVisible(binding.tvJuniorStatus, it.kycInfo.senior?.isFail == true)
                binding.tvJuniorStatus.setTextFromKeyWithArg(
                    "ob_user_kyc_verification_remain_times",
                    it.kycInfo.remainAuthTimes.toString()
                )
            }
        }

        launchWhenStarted {
            // Each emitted country name opens one dialog. The names come from
            // viewModel.getCountryName, called in proceedWithCountry.
            viewModel.countryFlow.collectLatest { country ->
                showPrimaryCertifyDialog(country)
            }
        }

        // This is the first load. Later loads come from onStart after a stop.
        viewModel.syncAll()
    }

    private fun onUiStateChanged(state: KycState) {
        bindKycInfo(state)
    }

    // registerForActivityResult must run before the activity is started, so the launcher is
    // created as a field during construction.
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1009) {
                // When the extra is missing it counts as true, so the default is to go back to the
                // user center page before finishing.
                if (intent.getBooleanExtra("extra_need_return_to_uc_page", true)) {
                    NotificationNavigator.returnToUcPage()
                }
                finish()
            }
        }

    // The eye toggle picks the plain or masked account name. A null or empty value shows "--".
    private fun setAccountNameValue(view: KycInfoItemView, isEyeShow: Boolean, state: KycState) {
        val value = if (isEyeShow) state.plainAccountName() else state.maskedAccountName()
        view.setContentValue(value.takeUnless { it.isNullOrEmpty() } ?: "--")
    }

    private fun setBirthdayValue(view: KycInfoItemView, isEyeShow: Boolean, state: KycState) {
        val value = if (isEyeShow) state.plainBirthday() else state.maskedBirthday()
        view.setContentValue(value.takeUnless { it.isNullOrEmpty() } ?: "--")
    }

    private fun setRealNameValue(view: KycInfoItemView, isEyeShow: Boolean, state: KycState) {
        val value = if (isEyeShow) state.plainRealName() else state.maskedRealName()
        view.setContentValue(value.takeUnless { it.isNullOrEmpty() } ?: "--")
    }

    private fun updateAuthButton(button: ObButton, keyInfo: KycInfoEntity?) {
        // The tag is set before any branch, even when keyInfo is null, so the click handlers
        // always see the latest status.
        button.tag = keyInfo?.status
        if (keyInfo == null) {
            button.setTextFromKey("ob_user_go_auth")
            button.backgroundTintList = getColorStateList(R.color.colorPrimary)
        } else when {
            keyInfo.isSuccess -> {
                button.setTextFromKey("ob_user_authenticated")
                button.isEnabled = false
                // Returning here skips the final isEnabled = true, so a successful level stays
                // disabled.
                return
            }
            keyInfo.isFail -> {
                button.setTextFromKey("ob_user_kyc_audit_not_passed")
                button.backgroundTintList = getColorStateList(R.color.colorAccent)
            }
            keyInfo.isProgress -> {
                button.setTextFromKey("ob_user_inreview")
                button.backgroundTintList = getColorStateList(R.color.colorPrimary)
            }
        }
        // Failed, in-progress and missing records all end enabled. A status matching none of the
        // three checks keeps its earlier text and tint but is enabled too.
        button.isEnabled = true
    }



    private fun registerFragmentResultListener() = supportFragmentManager.setFragmentResultListener(SimpleCenterDialog.REQUEST_KEY, this, ::onCountryDialogResult)

    private fun proceedWithCountry() {
        // A non-empty code means one level already succeeded. The user skips the country list and
        // sees a dialog naming that country.
        val cc = verifiedCountryCode.orEmpty()
        if (!TextUtils.isEmpty(cc)) viewModel.getCountryName(cc)
        else resultLauncher.launch(Intent(this, KYCCountryActivity::class.java))
    }

    private val verifiedCountryCode: String?
        get() {
            val kyc = UserSession.getInstance().getUserInfo()?.kycInfo ?: return null
            val jr = kyc.junior; val sr = kyc.senior
            // The senior success code wins over the junior one. For example, a failed senior with
            // a successful junior yields the junior countryCode. No user info, no kycInfo or no
            // success gives null.
            return if (sr != null && sr.status == AppConfig.KycState.SUCCESS.state) sr.countryCode
            else if (jr != null && jr.status == AppConfig.KycState.SUCCESS.state) jr.countryCode
            else null
        }

    private val juniorCardType: Int
        get() {
            // With no junior record this returns -1, which goes straight to getCardTypeName for
            // the dialog text.
            val jr = UserSession.getInstance().getUserInfo()
                ?.kycInfo?.junior ?: return -1
            return jr.cardType
        }

    // 106 is the action code of the confirm button in the primary certify dialog
    private fun onCountryDialogResult(key: String, result: Bundle) {
        // Any other action code is ignored, so closing the dialog any other way launches nothing.
        if (106 == result.getInt("result_action_code"))
            resultLauncher.launch(Intent(this, KYCCountryActivity::class.java))
    }

    private fun bindKycInfo(state: KycState) = binding.run {
        // Unverified states only hide the block. The rows keep whatever an earlier verified state
        // wrote into them.
        if (!state.isVerified) ViewVisibility.hide(clKycInfoItem)
        else {
            ViewVisibility.show(clKycInfoItem)
            tvKycInfoHint.setTextFromKey("ob_user_kyc_verification_information")
            cvCountry.setTitleValue(ResourceStrings.text("ob_common_country"))
            cvCountry.setContentValue(state.countryName())
            cvName.setTitleValue(ResourceStrings.text("ob_user_name"))
            cvName.setContentValue(state.maskedRealName() ?: "--")
            // Each eye listener captures this state, so toggling shows values from the state bound
            // last. A later bind replaces the listeners.
            cvName.setEyeLayoutClickListener { v, b -> setRealNameValue(cvName, b, state) }
            cvAccount.setTitleValue(ResourceStrings.text("ob_account_name"))
            cvAccount.setContentValue(state.maskedAccountName() ?: "--")
            cvAccount.setEyeLayoutClickListener { v, b -> setAccountNameValue(cvAccount, b, state) }
            cvType.setTitleValue(ResourceStrings.text("ob_common_certificate_type"))
            // A missing certificate type becomes 0 and a missing completion time becomes 0L before
            // formatting. Only the completion time falls back to "--".
            cvType.setContentValue(UserSession.getCardTypeName(state.certificateType() ?: 0))
            cvDocument.setTitleValue(ResourceStrings.text("ob_user_identification_number"))
            cvDocument.setContentValue(state.idNumber() ?: "--")
            cvCompletionTime.setTitleValue(ResourceStrings.text("ob_user_kyc_verification_completion_time"))
            cvCompletionTime.setContentValue(DateUtils.formatDateTimeSeconds(state.completionTime() ?: 0L) ?: "--")
            cvBirthday.setTitleValue(ResourceStrings.text("ob_user_birthday"))
            cvBirthday.setContentValue(state.maskedBirthday() ?: "--")
            cvBirthday.setEyeLayoutClickListener { v, b -> setBirthdayValue(cvBirthday, b, state) }
        }
    }

    private fun showPrimaryCertifyDialog(country: String) {
        // The junior card type names the certificate even on the senior path, so a missing junior
        // record passes -1.
        val certificateName = UserSession.getCardTypeName(juniorCardType)
        val content = ResourceStrings.format("ob_kyc_primary_details_desc", country, certificateName)
        val spannableString = SpannableString(content)
        // indexOf finds the first occurrence of each name in the formatted text, and that range
        // gets the link span.
        val countryStart = content.indexOf(country)
        val certificateNameStart = content.indexOf(certificateName)
        spannableString.setSpan(LinkSpan(activity, 1, ThemeColors.resolveColor(this, R.attr.negativeColor)), countryStart, countryStart + country.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(LinkSpan(activity, 1, ThemeColors.resolveColor(this, R.attr.negativeColor)), certificateNameStart, certificateNameStart + certificateName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The dialog cannot be cancelled. Its positive button reports code 106 through
        // SimpleCenterDialog.REQUEST_KEY to onCountryDialogResult.
        SimpleCenterDialog.showBundle(supportFragmentManager, MessageDialogBuilder()
            .setTitle(ResourceStrings.text("ob_user_senior_certify"))
            .setMessage(spannableString)
            .setPositiveWithCode(ResourceStrings.text("ob_i_ready_know"),
            106)
            .setCancelable(false)
            .build()
        )

    }
}
