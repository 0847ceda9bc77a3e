/*
 * Shows a bottom dialog that moves an amount of one coin from the MAIN account to the SWAP
 * account. A static factory packs the available amount, coin name and precision into the
 * arguments. getContentView builds the layout and sets up the amount input; onViewCreated then
 * reads the arguments and enables the confirm button, so the input must exist before the arguments
 * are applied. Confirming sends a JSON transfer request and reports success or failure to the
 * parent fragment manager under the "ContractTransferBottomDialog" key. onDestroy clears pending
 * callbacks and the request subscription.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.ixlatix.R;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.utilslib.DecimalUtils;

import app.navigation.FlutterNavigator;

import app.net.observer.CallbackObserver;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import toast.ToastHelper;

import app.callback3.ClickDebounceListener;
import app.callback3.DataListener;
import app.context.HasAppComponent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import builder.BottomDialogBuilder;
import app.di5.AppComponent;
import io.reactivex.schedulers.Schedulers;

/**
 * 合约转账 BottomDialog
 */
public class FuturesTransferBottomDialog extends BaseBottomDialogV2 {

    /**
     * Static, so one main-looper handler is shared by every instance, and the
     * removeCallbacksAndMessages(null) call in onDestroy clears everything queued on it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TextView usableAmountView;
    private NumberInputView amountInput;

    /**
     * Raw balance string from the arguments, used for the display text, for the "All" fill and as
     * the upper bound in validateAmount.
     */
    private String availableAmount;
    private String coinName;

    // 转账接口
    private UserService userService;
    /**
     * Holds only the latest request's observer: submitTransfer disposes the old one before
     * replacing it, and onDestroy disposes it too.
     */
    private CallbackObserver<String> transferSubscriber;

    // 加载
    private LoadingProgressDialog loadingDialog;

    /**
     * The three extras use the same keys that onViewCreated reads back, so keys changed here must
     * also change there.
     */
    public static FuturesTransferBottomDialog newInstance(String availableAmount, String coinName, int coinPrecision) {
        Bundle args = new BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_common_insufficient_balance"))
                .setPositive(ResourceStrings.getString("ob_transfer"))
                .setBottomActionMode(2)
                .getArgs();
        args.putString("avl_amount_key", availableAmount);
        args.putString("coin_name_key", coinName);
        args.putInt("coin_scale_key", coinPrecision);
        FuturesTransferBottomDialog dialog = new FuturesTransferBottomDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /** 更新可用金额展示 */
    @SuppressLint("SetTextI18n")
    private void updateUsableCoin(int coinPrecision) {
        // Cuts the raw balance to coinPrecision decimals before grouping, appends the coin name
        // with a space and wraps the text for left-to-right display.
        String str = DecimalUtils.truncate(availableAmount, coinPrecision);
        str = AmountFormatter.formatWithFlag(str, false);
        str = TextUtil.joinWithSpace(str, coinName);
        str = TextUtil.wrapLtr(str);
        usableAmountView.setText(ResourceStrings.getString("ob_common_usable_coin1") + str);
        // Gives the input the same precision as the displayed balance.
        amountInput.setScale(coinPrecision);
    }

    private void initInputCallbacks() {
        amountInput.setActionText(ResourceStrings.getString("ob_common_all"));
        // The "All" action fills the input with the full available amount.
        amountInput.setActionListener(this::fillMaxAmount);
        // The check callback returns an error text, with an empty string meaning the amount is
        // valid.
        amountInput.setCheckErrCallback(this::validateAmount);
    }

    private void initConfirmButton() {
        // The confirm action uses the view from getTitleView. If it is null, nothing is wired up
        // and the dialog cannot submit a transfer.
        final TextView confirmButton = getTitleView();
        if (confirmButton == null) {
            return;
        }
        // Starts disabled, so an empty input can never be submitted.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                String inputVal = amountInput.getTextValueTrim();
                submitTransfer(inputVal);
            }
        });

        // After each edit, the button is enabled only when the trimmed text is non-empty and no
        // error is shown.
        amountInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(CharSequence s) {
                String val = amountInput.getTextValueTrim();
                confirmButton.setEnabled(!TextUtils.isEmpty(val) && !amountInput.isErrorShown());
            }
        });
    }

    /**
     * 填入全部可用数量
     */
    private void fillMaxAmount(View v) {
        // With no balance argument there is nothing to fill, so the input is left unchanged.
        if (TextUtils.isEmpty(availableAmount)) {
            return;
        }
        try {
            // stripTrailingZeros plus toPlainString keeps the text short without scientific
            // notation. For example, "100.00" becomes 1E+2 after stripping and then "100" as plain
            // text.
            amountInput.setText(AmountFormatter.parseDecimal(availableAmount).stripTrailingZeros().toPlainString());
            // Moves the cursor to the end of the filled text.
            amountInput.getEditText().setSelection(amountInput.getInputText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, with a balance of "10", input "0" or "0.000" gives the zero tip, "12" gives the
     * insufficient-balance tip and "5" gives no error. The zero check reads the trimmed input
     * text, while the balance check uses the callback argument val.
     */
    private String validateAmount(String val) {
        String inputVal = amountInput.getTextValueTrim();
        if (TextUtils.isEmpty(inputVal)) {
            return "";
        }
        // 数量为0或数量大于可用余额 显示不同的提示
        if (DecimalUtils.compare(inputVal, DecimalUtils.zeroValue) <= 0) {
            return ResourceStrings.getString("ob_otc_quantity_zero_tips");
        }
        if (DecimalUtils.compare(val, availableAmount) > 0) {
            return ResourceStrings.getString("ob_assets_insufficient_account_balance");
        }
        return "";
    }

    // ── 转账 ──

    private void showToast(String coinName) {
        // 跳转到充值页
        FlutterNavigator.openDepositHome(coinName);
    }

    /**
     * 提交转账
     */
    public void submitTransfer(String amountVal) {
        // The application context must implement HasAppComponent, otherwise this cast throws. The
        // service is obtained once and then reused.
        AppComponent appComponent = ((HasAppComponent) AppSession.getAppContext()).getAppComponent();
        if (userService == null) {
            userService = appComponent.serviceManager().obtainService(UserService.class);
        }
        // Disposing first means only the most recent request's callbacks can run.
        if (transferSubscriber != null) {
            transferSubscriber.dispose();
        }
        // The loading dialog is created once, tied to the activity, and reused for later submits.
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(getActivity());
            loadingDialog.setLoadingText(ResourceStrings.getString("ob_common_loading_tip"));
        }
        loadingDialog.show();

        // Because of observeOn, these callbacks run on the main thread.
        transferSubscriber = new CallbackObserver<>(new DataListener<String>() {
            private void dismissSelf() {
                dismissAllowingStateLoss();
            }

            private void showSuccess() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastHelper.showError(ResourceStrings.getString("ob_assets_transfer_successful"));
                // 通知父页面：转账完成
                Bundle transferResult = new Bundle();
                // Uses the same request key as getResultKey, so the parent's listener receives
                // both success and failure bundles.
                transferResult.putBoolean("key_result_transfer_success", true);
                getParentFragmentManager().setFragmentResult("ContractTransferBottomDialog", transferResult);
                // 延迟 1ms 关闭弹窗
                mainHandler.postDelayed(() -> dismissSelf(), 1L);
            }

            @Override
            public void onError(int i2, String str) {
                // On failure only the loading dialog closes. The transfer dialog stays open and
                // the parent receives the error code and message.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // 把错误信息通知父页面
                Bundle failResult = new Bundle();
                failResult.putBoolean("key_result_transfer_failed", true);
                failResult.putInt("key_result_error_code", i2);
                failResult.putString("key_result_error_msg", str);
                getParentFragmentManager().setFragmentResult("ContractTransferBottomDialog", failResult);
            }

            // On success, the input is cleared right away. 1500 ms later showSuccess closes the
            // loading dialog and posts the result, then posts the dialog's own dismissal 1 ms
            // after that.
            @Override
            public void onNext(String result) {
                // 延迟 1.5s 展示成功结果
                mainHandler.postDelayed(() -> showSuccess(), 1500L);
                // 清空输入框内容
                amountInput.setText("");
            }
        });
        // The source and target accounts are fixed, so only the amount and the coin vary between
        // requests.
        RequestMap requestMap = new RequestMap();
        requestMap.put("amount", amountVal);
        requestMap.put("currency", coinName);
        requestMap.put("from", "MAIN");
        requestMap.put("to", "SWAP");
        // The map is serialized with Gson and sent with the Api.JSON media type.
        RequestBody requestBody = RequestBody.create(new Gson().toJson(requestMap), Api.JSON);
        // The request runs on the IO scheduler, and results come back on the main thread.
        userService
                .submitTransfer(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transferSubscriber);
    }

    // ── 生命周期 ──

    @NonNull
    @Override
    public String getResultKey() {
        // Must match the request key passed to setFragmentResult in submitTransfer.
        return "ContractTransferBottomDialog";
    }

    @NotNull
    @Override
    public View getContentView() {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // attachToRoot is false, so the view is only returned here and not added to the container.
        View contentView = inflater.inflate(R.layout.dialog_contract_transfer, getContentContainer(), false);

        // 设置 from/to 标签文本
        TextView fromText = contentView.findViewById(R.id.tv_from);
        fromText.setText(ResourceStrings.getString("ob_common_from"));
        TextView toText = contentView.findViewById(R.id.tv_to);
        toText.setText(ResourceStrings.getString("ob_common_to"));
        TextView spotAccount = contentView.findViewById(R.id.tv_spot_account);
        spotAccount.setText(ResourceStrings.getString("ob_spot_account"));
        TextView contractAccount = contentView.findViewById(R.id.tv_contract_account);
        contractAccount.setText(ResourceStrings.getString("ob_contract_account"));

        // 初始化输入框
        amountInput = contentView.findViewById(R.id.niv_amount);
        amountInput.setTitle(ResourceStrings.getString("ob_common_number"));
        // Must run after amountInput is assigned, since it sets the action and the check callback
        // on that view.
        initInputCallbacks();

        // 初始化可用金额
        usableAmountView = contentView.findViewById(R.id.tv_usable_amount);

        // 初始化充值提示
        TextView tvDepositTips = contentView.findViewById(R.id.tv_got_deposit_tips);
        tvDepositTips.setText(ResourceStrings.getString("ob_transfer_go_deposit_tips"));
        // coinName is read when the tip is clicked, so it holds the value that onViewCreated set.
        tvDepositTips.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the deposit home for the current coin and then closes this dialog.
                showToast(coinName);
                dismissAllowingStateLoss();
            }
        });
        return contentView;
    }

    @Override
    public void onDestroy() {
        // 清除 mainHandler 上挂着的待处理回调
        mainHandler.removeCallbacksAndMessages(null);
        // Disposing stops an in-flight request from calling onNext or onError after the dialog is
        // destroyed.
        if (transferSubscriber != null) {
            transferSubscriber.dispose();
        }
        // Closes a loading dialog still showing so it does not outlive this dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fields stay null and the input keeps its defaults, but the confirm
        // button is still set up below.
        Bundle args = getArguments();
        if (args != null) {
            availableAmount = args.getString("avl_amount_key");
            coinName = args.getString("coin_name_key");
            // amountInput must already be assigned by getContentView at this point. If args are
            // missing, availableAmount and coinName stay null.
            amountInput.setUnitText(coinName);
            amountInput.setHint(TextUtil.formatWithParens(
                    ResourceStrings.getString("ob_spot_please_enter_the_transfer_amount"), coinName));
            // Bundle.getInt returns 0 when the key is absent, which gives a precision of zero
            // decimals.
            updateUsableCoin(args.getInt("coin_scale_key"));
        }
        // Runs after the arguments are applied and sets up the confirm button whether or not
        // arguments were present.
        initConfirmButton();
    }
}
