/*
 * Renders the summary header of the assets list: the total balance, its fiat valuation, today's
 * PnL, and the deposit, withdraw, transfer, record and small-asset-exchange controls. Construction
 * looks up the views and wires the fixed buttons once to a shared debounced listener, which
 * forwards each tap by view id to the adapter's OnButtonClickListener. Each bind reapplies labels,
 * the masked-amount mode and the remaining click handlers. Whether amounts are masked comes from
 * AppSession.isContextFlagEnabled, which is queried separately for the PnL, the toggle icon and
 * the totals. setTodayPnlEntity only stores data, so it must be called before a rebind for the PnL
 * to change.
 */
package app.assets.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.TextViewCompat;

import app.callback3.ClickDebounceListener;
import app.context.ClickableViewHolder;
import app.portfolio.ui.AssetsAdapter;
import com.ixlatix.app.R;
import com.ixlatix.app.assets.PnlTextBinder;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CurrencyCache;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.entity.CurrencyLayoutAssetsEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

/** 当前币种 view holder */
public class AssetsSummaryViewHolder extends ClickableViewHolder<CurrencyLayoutAssetsEntity> {

    NumericalTextView totalAmountView;

    NumericalTextView totalFiatView;

    FontTextView pnlAnalysisView;
    ImageView hideToggleIcon;
    TextView coinTitleView;
    ImageView refreshButton;
    Group contentGroup;
    TextView currencyNameView;
    FontTextView exchangeCoinButton;

    private TextView todayPnlLabel;
    private TextView todayPnlValue;
    private View todayPnlContainer;
    private SpotPnlAnalysisTodayEntity todayPnlEntity;

    private AssetsAdapter.OnButtonClickListener listener;

    /**
     * One debounced listener serves all the fixed buttons and dispatches on view id. Ids missing
     * from the switch are ignored, and a null adapter listener turns every tap into a no-op.
     */
    private final ClickDebounceListener buttonClickListener = new ClickDebounceListener() {

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onDebouncedClick(View v) {
            if (listener == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.transfer:
                    listener.onTransferClick();
                    break;
                case R.id.recharge:
                    listener.onDepositClick();
                    break;
                case R.id.withdraw:
                    listener.onWithdrawClick();
                    break;
                case R.id.iv_icon:
                    listener.onRecordClick();
                    break;
                case R.id.exchange_coin_btn:
                    listener.onSmallAssetsExchangeClick();
                    break;
            }
        }
    };

    public AssetsSummaryViewHolder(final View itemView, AssetsAdapter.OnButtonClickListener listener) {
        super(itemView);
        // bindViews must run before bindButtons, because bindButtons uses pnlAnalysisView and
        // exchangeCoinButton, which bindViews assigns.
        bindViews();
        this.listener = listener;
        bindButtons(itemView);
    }

    private void bindButtons(View itemView) {

        ImageView iconImageView = itemView.findViewById(R.id.iv_icon);
        Button rechargeBtn = itemView.findViewById(R.id.recharge);
        Button withdrawBtn = itemView.findViewById(R.id.withdraw);
        Button transferBtn = itemView.findViewById(R.id.transfer);

        iconImageView.setOnClickListener(buttonClickListener);
        rechargeBtn.setOnClickListener(buttonClickListener);
        withdrawBtn.setOnClickListener(buttonClickListener);
        transferBtn.setOnClickListener(buttonClickListener);

        // Button labels are resolved from ResourceStrings keys once, at construction, rather than
        // on every bind.
        rechargeBtn.setText(ResourceStrings.getString("ob_common_recharge"));
        withdrawBtn.setText(ResourceStrings.getString("ob_common_withdraw"));
        transferBtn.setText(ResourceStrings.getString("ob_transfer"));

        View currencyTag = itemView.findViewById(R.id.currency_tag);
        currencyTag.setVisibility(View.GONE);

        // The PnL analysis entry gets its label here but is hidden; the click handler that bind
        // attaches to it cannot fire while the view stays GONE.
        pnlAnalysisView.setText(ResourceStrings.getString("ob_analysis_pnl"));
        pnlAnalysisView.setVisibility(View.GONE);

        String platformCurrency = AppConfigs.getCommonConfig().getExchangeCoin();
        // The label embeds the platform's configured exchange coin through a format string.
        exchangeCoinButton.setText(ResourceStrings.formatString("ob_assets_little_assets_exchange", platformCurrency));
        exchangeCoinButton.setOnClickListener(buttonClickListener);
    }

    /**
     * The label and the value lead to different actions: tapping the label requests the formula
     * explanation, while tapping the value or its container requests today's PnL detail through
     * one shared listener. The method returns early if the layout has no label or value view; the
     * container is optional.
     */
    private void bindTodayPnl(boolean isHide) {
        if (todayPnlLabel == null || todayPnlValue == null) {
            return;
        }
        todayPnlLabel.setText(ResourceStrings.getString("ob_spot_analysis_today_pnl"));
        // Uses the entity last stored through setTodayPnlEntity, which is still null if nothing
        // was set before the first bind.
        PnlTextBinder.bindToday(todayPnlValue, todayPnlEntity, isHide);
        todayPnlLabel.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onPnlFormulaClick();
                }
            }
        });
        ClickDebounceListener valueListener = new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onTodayPnlClick();
                }
            }
        };
        todayPnlValue.setOnClickListener(valueListener);
        if (todayPnlContainer != null) {
            todayPnlContainer.setOnClickListener(valueListener);
        }
    }

    private void bindViews() {
        totalAmountView = itemView.findViewById(R.id.total_amount);

        totalFiatView = itemView.findViewById(R.id.total_fiat);
        // TEXT_DIRECTION_LOCALE lays the fiat text out in the locale's direction, not by the
        // text's first strong character.
        totalFiatView.setTextDirection(View.TEXT_DIRECTION_LOCALE);

        pnlAnalysisView = itemView.findViewById(R.id.tv_pnl_analysis);
        hideToggleIcon = itemView.findViewById(R.id.iv_hide_toggle);
        coinTitleView = itemView.findViewById(R.id.tv_coin_title);
        refreshButton = itemView.findViewById(R.id.iv_refresh);
        contentGroup = itemView.findViewById(R.id.assets_content_group);
        currencyNameView = itemView.findViewById(R.id.currency_name);
        exchangeCoinButton = itemView.findViewById(R.id.exchange_coin_btn);
        todayPnlLabel = itemView.findViewById(R.id.today_pnl_label);
        todayPnlValue = itemView.findViewById(R.id.today_pnl_value);
        todayPnlContainer = itemView.findViewById(R.id.today_pnl_container);

        // 未开放，默认不展示
        if (!AppConfigs.getCommonConfig().getExchangeCoinEnable()) {
            // The button is only ever hidden here and is never shown again by this class, so the
            // config flag read at construction decides for the holder's whole lifetime.
            exchangeCoinButton.setVisibility(View.GONE);
        }
    }

    private String formatHiddenAmount() {
        String hiddenValue = getMaskedValue();
        // Puts the mask into the same approximate-ISO format used for the real fiat value, so the
        // masked line keeps the surrounding format.
        return String.format(ValuationHelper.getInstance().getApproxIsoFormat(), hiddenValue);
    }

    private String getMaskedValue() {
        return "*****";
    }

    private void onToggleHide(View v) {
        if (listener != null) {
            listener.onHideAssetsClick();
        }
    }

    private void onRefresh(View v) {
        if (listener != null) {
            listener.onRefreshClick();
        }
    }

    /**
     * The amount view always receives the total, even when it is empty. If the total is empty, the
     * fiat line and the currency name both show "--"; otherwise only the fiat line is rewritten,
     * and the currency name keeps the value bind already set.
     */
    private void bindTotal(CurrencyLayoutAssetsEntity item) {

        totalAmountView.setValueWithMode(item.getTotal(), true);
        if (TextUtils.isEmpty(item.getTotal())){
            totalFiatView.setText("--");
            currencyNameView.setText("--");
        } else {
            totalFiatView.setFormatAndValueWithMode(ValuationHelper.getInstance().getApproxIsoFormat(), item.getTotalFiat(), true);
        }

    }

    private void configureAutoSize(Context context, TextView totalView) {
        // Auto-size is skipped below API 27 (O_MR1). On newer versions the text is cleared, then
        // uniform auto-size is enabled between the two dimension sizes in 1px steps.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return;
        }

        totalView.setText("");
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(totalView,
                context.getResources().getDimensionPixelSize(R.dimen.assets_auto_size_min_px),
                context.getResources().getDimensionPixelSize(R.dimen.assets_auto_size_max_px),
                1, TypedValue.COMPLEX_UNIT_PX);
    }

    @Override
    public void bind(CurrencyLayoutAssetsEntity item, int position) {
        // The same session flag also controls the toggle icon and the masking of the totals below.
        bindTodayPnl(AppSession.isContextFlagEnabled(itemView.getContext()));
        coinTitleView.setText(ResourceStrings.getString("ob_assets_coin_title"));
        // The content group is set INVISIBLE on every bind and is not made visible anywhere in
        // this class, so it keeps its layout space while hidden.
        contentGroup.setVisibility(View.INVISIBLE);

        boolean shouldHide = AppSession.isContextFlagEnabled(itemView.getContext());
        // The icon's selected state is the inverse of the hide flag: selected means amounts are
        // shown.
        hideToggleIcon.setSelected(!shouldHide);
        hideToggleIcon.setOnClickListener(this::onToggleHide);
        refreshButton.setOnClickListener(this::onRefresh);
        pnlAnalysisView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onPnlAnalysisClick();
                }
            }
        });
        currencyNameView.setText(item.getCurrency());
        currencyNameView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onTotalUnitClick();
                }
            }
        });

        // This runs before the totals are written because configureAutoSize clears the text; the
        // branch below then fills it in.
        configureAutoSize(itemView.getContext(), totalAmountView);

        totalFiatView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onPnlUnitClick();
                }
            }
        });

        // In masked mode both views get the fixed mask and bindTotal is skipped, so the currency
        // name keeps the value set above instead of "--".
        if (AppSession.isContextFlagEnabled(itemView.getContext())) {
            totalAmountView.setText(getMaskedValue());
            totalFiatView.setText(formatHiddenAmount());
        } else {
            bindTotal(item);
        }

        // refresh button
        if (!ListUtils.isEmpty(CurrencyCache.getNonZeroCurrencies())){
            // This comes after setOnClickListener, which marks the view clickable, so the
            // setClickable calls here decide the final state. With no non-zero currencies, the
            // button is dimmed to 0.3 alpha and ignores taps.
            refreshButton.setAlpha(1.0f);
            refreshButton.setClickable(true);
        } else{
            refreshButton.setAlpha(0.3f);
            refreshButton.setClickable(false);
        }

    }

    /**
     * Only stores the entity; the PnL text changes at the next bind.
     */
    public void setTodayPnlEntity(SpotPnlAnalysisTodayEntity todayPnlEntity) {
        this.todayPnlEntity = todayPnlEntity;
    }
}
