/*
 * Renders one open futures position as a list row and turns taps on it into actions. The
 * constructor finds the views, sets the fixed label texts and wires every click handler once. bind
 * and bindWithPayloads store the row's item and the position entity from item.getDto(), then
 * refresh either every view or only the parts named by payload strings. The click handlers read
 * whatever position is stored at tap time together with ContractDataCache (symbol, assets, ticker,
 * per-position hide flag). They forward the action to the adapter's PositionCallback, or they open
 * a dialog or the stop-loss list screen.
 */
package app.futures.position;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import app.futures.adapter.FuturesTransListAdapter;
import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.context.ClickableViewHolder;
import app.callback3.ClickDebounceListener;
import app.futures.FuturesHoldPositionBo;
import app.rx.RxView;
import app.util.UiUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlatix.R;
import com.ixlatix.app.futures.FuturesSavedDialogFragment;
import com.ixlatix.app.futures.FuturesStopLossListActivity;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesUnrealizedPnlDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.ObSwitchView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The type argument ties this holder to FuturesHoldPositionBo. The adapter supplies one through
 * bind or bindWithPayloads, and the holder reuses its views for whichever item it is given next.
 */
public class FuturesPositionViewHolder extends ClickableViewHolder<FuturesHoldPositionBo> {

    /**
     * Static, so every row shares it: a close tap on one row blocks close taps on any other row
     * for the next second. It starts at 0, so the first tap always passes, because now minus 0 is
     * far above 1000.
     */
    private static long lastCloseClickTime = 0;
    /**
     * This is the shared timestamp for the fast-close button, and it works the same way as
     * lastCloseClickTime.
     */
    private static long lastFastCloseClickTime = 0;

    /**
     * Set from item.getDto() on each bind and null before the first one. Handlers read this field
     * when the tap happens, not when they were attached, so they always act on the most recently
     * bound position.
     */
    private FuturesHoldPositionEntity position;
    private final TextView sideText;
    private final TextView symbolText;
    private final TextView subtitleText;
    private final TextView leverageText;
    private final ImageView logoImage;
    private final ImageView shareIcon;
    private final LottieAnimationView shareAnimation;
    private final Context context;
    private final FragmentActivity activity;
    private final NumericalTextView openPriceView;
    private final NumericalTextView holdAmountView;
    private final NumericalTextView liquidatePriceView;
    private final TextView floatingPlLabel;
    private final TextView unrealizedPnlText;   
    private final FontTextView pnlTagText;
    private final TextView holdAmountTitle;
    private final UnderlineFontTextView realizedPnlText;
    private final AppCompatTextView realizedLabel;
    private final NumericalTextView depositView;
    private final UnderlineFontTextView depositLabel;
    private final NumericalTextView fairPriceView;
    private final NumericalTextView marginRateView;
    private final ImageView openTypeIcon;
    private final LinearLayout isolatedLayout;
    private final ObSwitchView autoAddSwitch;
    private final ObButton fastCloseButton;
    private final ObButton closePositionButton;
    private final ObButton reverseButton;
    private final ObButton tpSlButton;
    private final ImageView hideToggle;
    private final FuturesTransListAdapter.PositionCallback listener;
    /**
     * Resolved once from the theme's rise and fall attributes. They colour realized PnL,
     * unrealized PnL and the two halves of the TP/SL text.
     */
    private int profitColor;
    private int lossColor;
    /**
     * bindAll and several update methods read this wrapper directly, so it must be assigned before
     * any of them runs. Both bind paths assign it first.
     */
    private FuturesHoldPositionBo item;
    /**
     * Holds the auto-add state from the last bind, not the switch's live state. The toggle handler
     * sends the negation of this value, and the switch only changes when a later bind or an
     * "updateAutoAddIm" payload rereads position.isAutoAddIm().
     */
    private boolean autoAddImEnabled = false;
    private final Group tpSlGroup;
    private final AppCompatTextView tpSlTitle;
    private final FontTextView tpSlText;
    private final ImageView tpSlIcon;
    private final FontTextView savedTotalText;

    /**
     * All views must be found before bindListeners and bindLabels run at the end, because both of
     * them use the fields assigned here. For example, bindLabels sets fastCloseButton's text.
     */
    public FuturesPositionViewHolder(FragmentActivity activity, View itemView1, FuturesTransListAdapter.PositionCallback callback) {
        super(itemView1);
        this.activity = activity;
        this.listener = callback;
        this.context = itemView1.getContext();
        this.sideText = itemView1.findViewById(R.id.txt_side);
        this.symbolText = itemView1.findViewById(R.id.txt_symbol);
        this.subtitleText = itemView1.findViewById(R.id.txt_subtitle);
        this.leverageText = itemView1.findViewById(R.id.txt_leverage);
        this.logoImage = itemView1.findViewById(R.id.img_logo);
        this.shareIcon = itemView1.findViewById(R.id.img_share);
        this.shareAnimation = itemView1.findViewById(R.id.lav_entry);
        this.openPriceView = itemView1.findViewById(R.id.txt_hold_avg_price);
        this.floatingPlLabel = itemView1.findViewById(R.id.txt_unrealized_pnl_title);
        this.unrealizedPnlText = itemView1.findViewById(R.id.txt_unrealized_pnl);
        this.pnlTagText = itemView1.findViewById(R.id.txt_pnl_tag);
        this.holdAmountView = itemView1.findViewById(R.id.txt_hold_amount);
        this.holdAmountTitle = itemView1.findViewById(R.id.txt_hold_amount_title);
        this.realizedLabel = itemView1.findViewById(R.id.tv_realized_title);
        this.realizedPnlText = itemView1.findViewById(R.id.txt_realized_pnl);
        this.liquidatePriceView = itemView1.findViewById(R.id.txt_liq_price);
        this.depositView = itemView1.findViewById(R.id.txt_deposit);
        this.openTypeIcon = itemView1.findViewById(R.id.img_open_type);
        this.depositLabel = itemView1.findViewById(R.id.txt_deposit_title);
        this.fairPriceView = itemView1.findViewById(R.id.txt_fair_price);
        this.tpSlGroup = itemView1.findViewById(R.id.grp_tp_sl);
        this.tpSlTitle = itemView1.findViewById(R.id.tv_tp_sl_title);
        this.tpSlText = itemView1.findViewById(R.id.txt_tp_sl_value);
        this.tpSlIcon = itemView1.findViewById(R.id.img_tp_sl_icon);
        this.isolatedLayout = itemView1.findViewById(R.id.ll_financial_isolated);
        this.autoAddSwitch = itemView1.findViewById(R.id.ob_switch_auto_add);
        this.fastCloseButton = itemView1.findViewById(R.id.btn_fast_close);
        this.closePositionButton = itemView1.findViewById(R.id.btn_close);
        this.hideToggle = itemView1.findViewById(R.id.img_hide_tag);
        // Button captions do not depend on the position, so they are set once here rather than on
        // every bind.
        this.closePositionButton.setText(ResourceStrings.getString("ob_close_position"));
        this.marginRateView = itemView1.findViewById(R.id.txt_margin_rate);
        this.reverseButton = itemView1.findViewById(R.id.btn_reverse_manager);
        this.reverseButton.setText(ResourceStrings.getString("ob_reverse"));
        this.tpSlButton = itemView1.findViewById(R.id.btn_tp_sl);
        this.tpSlButton.setText(ResourceStrings.getString("ob_contract_order_tpsl"));

        // Reading the theme attributes from the item view's context makes the colours follow the
        // activity's current theme.
        this.profitColor = UiUtils.getThemeAttrData(context, R.attr.RisePriceColor);
        this.lossColor = UiUtils.getThemeAttrData(context, R.attr.FallPriceColor);
        this.savedTotalText = itemView1.findViewById(R.id.txt_position_saved_total);
        
        // Listeners are attached once per holder, not per bind. Recycling a row to a new position
        // needs no rewiring, because each handler reads the current position and item fields.
        bindListeners();
        bindLabels(itemView1);
    }

    /**
     * Reached through the throttled click stream on symbolText set up in bindListeners. Like the
     * other symbol taps, it forwards only the symbol string.
     */
    private void onSymbolClicked(Object o) throws Exception {
        if (this.position == null || listener == null) return;
        listener.onSymbolClick(this.position.getSymbol());
    }

    /**
     * The dialog always gets a newly created empty FuturesHoldPositionEntity, not this row's
     * position. Its content is therefore the same on every row.
     */
    private void onPnlDialogClicked(View v) {
        FuturesUnrealizedPnlDialog.showDialog(activity.getSupportFragmentManager(), new FuturesHoldPositionEntity());
    }

    /**
     * Triggered by taps on openTypeIcon, which is visible only for isolated-margin positions. The
     * symbol, its settle-coin assets and its ticker must all be in ContractDataCache, otherwise
     * the tap is dropped silently. A suspended symbol only logs a message, and otherwise all four
     * objects go to onAdjustDepositClick.
     */
    private void onReverseRequested(Object o) throws Exception {
        if (position == null) return;
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(position.getSymbol());
        if (symbolEntity == null) return;
        FuturesAssetsEntity assetsEntity = ContractDataCache.getAssets(symbolEntity.getSettleCoin());
        FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolEntity.getSymbol());
        if (assetsEntity == null || tickerEntity == null || listener == null) return;
        if (symbolEntity.isSuspend()) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
            return;
        }
        listener.onAdjustDepositClick(position, symbolEntity, assetsEntity, tickerEntity);
    }

    /**
     * Wrapped so the Rx subscription can use a method reference with the throwing Consumer
     * signature.
     */
    private void onTpSlClicked(Object object) throws Exception {
        handleTpSlAction();
    }

    /**
     * This tap passes two filters: the one-second throttle on the button's click stream and this
     * static timestamp shared by all rows.
     */
    private void onFastCloseRequested(Object object) throws Exception {
        // ignore repeated taps within one second
        long now = System.currentTimeMillis();
        // The timestamp is stored before any validation, so a tap that fails the checks below
        // still starts a new window. With the last stored tap at 5000 ms, a tap at 5800 (gap 800)
        // is ignored and one at 6100 (gap 1100) passes.
        if (now - lastFastCloseClickTime < 1000L) return;
        lastFastCloseClickTime = now;

        if (position == null) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }

        // Only the cached symbol is needed here, unlike the reverse path, which also needs assets
        // and ticker. A missing listener logs the same "info null" message as a missing symbol.
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(position.getSymbol());
        if (symbolEntity == null || listener == null) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }
        // Suspension is checked only after the symbol is known to exist, because isSuspend needs a
        // non-null entity.
        if (symbolEntity.isSuspend()) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
            return;
        }
        listener.onFlashCloseClick(position);
    }

    /**
     * Attached with a plain setOnClickListener, so the static timestamp below is the only debounce
     * on the close button.
     */
    private void onCloseRequested(View v) {
        // ignore repeated taps within one second
        long now = System.currentTimeMillis();
        if (now - lastCloseClickTime < 1000L) return;
        lastCloseClickTime = now;

        // The remaining checks mirror the fast-close path: position, cached symbol and listener
        // must exist, and the symbol must not be suspended, before onCloseClick is called.
        if (position == null) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }
        
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(position.getSymbol());
        if (symbolEntity == null || listener == null) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }
        
        if (symbolEntity.isSuspend()) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
            return;
        }
        listener.onCloseClick(position);
    }

    /**
     * Bound to taps on the isolated-margin layout and asks the callback for the opposite of the
     * last bound state. For example, if the row was bound with auto-add on, it sends false. The
     * switch on screen is not flipped here.
     */
    private void onAutoAddImToggled(Object object) throws Exception {
        if (listener == null) return;
        listener.onAutoDepositChanged(position.getPositionId(), !autoAddImEnabled, position.getSymbol());
    }

    /**
     * Sends the stored position to onReversePositionClick.
     */
    private void onReverseClickedAction(View v) {
        listener.onReversePositionClick(position);
    }

    /**
     * A true hide flag for this position id shows the realized PnL label and value and marks the
     * toggle selected. A false flag hides them and clears the selection.
     */
    private void updateHideState() {
        if (position == null) return;
        boolean isHidden = ContractDataCache.getFlag(position.getPositionId());
        if (isHidden) {
            realizedLabel.setVisibility(View.VISIBLE);
            realizedPnlText.setVisibility(View.VISIBLE);
            hideToggle.setSelected(true);
        } else {
            realizedLabel.setVisibility(View.GONE);
            realizedPnlText.setVisibility(View.GONE);
            hideToggle.setSelected(false);
        }
        // The saved-total line reads the same flag, so it is refreshed here to stay consistent
        // after every toggle.
        updateSavedTotal();
    }

    /**
     * These title views are looked up only here and keep no field, because their texts never
     * change after construction.
     */
    private void bindLabels(View itemView1) {
        TextView txtOpenAvgPrice = itemView1.findViewById(R.id.txt_open_avg_price);
        TextView txtFairPrice = itemView1.findViewById(R.id.txt_fair_price_title);
        TextView txtForceClosePrice = itemView1.findViewById(R.id.txt_force_close_price);
        TextView txtAutoAddMargin = itemView1.findViewById(R.id.txt_auto_add_margin);
        UnderlineFontTextView txtMarginRate = itemView1.findViewById(R.id.txt_margin_rate_title);
        txtMarginRate.setText(ResourceStrings.getString("ob_contract_margin_rate"));
        txtOpenAvgPrice.setText(ResourceStrings.getString("ob_hold_avg_price"));
        txtFairPrice.setText(ResourceStrings.getString("ob_fair_price"));
        txtForceClosePrice.setText(ResourceStrings.getString("ob_force_close_price"));
        txtAutoAddMargin.setText(ResourceStrings.getString("ob_contarct_auto_add_margin"));
        fastCloseButton.setText(ResourceStrings.getString("ob_contract_fast_close_position"));
    }

    /**
     * The logo's visibility follows the common app config each time the share icon is refreshed,
     * so a config change shows on the next bind.
     */
    private void updateShareLogo() {
        if (!AppConfigs.getCommonConfig().showLogoTextOnShare()) {
            logoImage.setVisibility(View.GONE);
        } else {
            logoImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A static explanatory message with one confirm button, opened from the margin-rate title.
     */
    private void showMarginRateDialog() {
        SimpleCenterDialog.showMessage(activity.getSupportFragmentManager(), 
            ResourceStrings.getString("ob_contract_margin_rate"),
            ResourceStrings.getString("ob_contract_margin_rate_desc"), 
            ResourceStrings.getString("ob_common_iknow"));
    }

    /**
     * A full refresh. It does nothing when the item carries no position entity, which also
     * protects the update methods below that dereference position without their own check.
     */
    private void bindAll() {
        if (position == null) return;
        updateDisplayTitle();
        updateLeverage();
        updateSide();
        updateOpenType();
        updatePnlLabels();
        updatePnlTagText();
        updateOpenPrice();
        updateRealized();
        updateHoldAmountTitle();
        updateHoldAmount();
        updateLiqPrice();
        updateFairPrice();
        updateDeposit();
        updateMarginRatio();
        updateUnrealizedPnl();
        updateShareIcon();
        updateAutoAddIm();
        updateHideState();
        // item.getDisplayDigits() is used as the TP/SL count and item.getExtraInfo() as the
        // colon-separated TP/SL text.
        updateTpSl(item.getDisplayDigits(), item.getExtraInfo());
        updateSavedTotal();
    }

    /**
     * The field is cached here so the toggle handler can send its negation later.
     */
    private void updateAutoAddIm() {
        autoAddImEnabled = position.isAutoAddIm();
        autoAddSwitch.setChecked(autoAddImEnabled);
    }

    /**
     * Shows "--" when item.getMaxLeverage() is null. Otherwise it uses that value as the view's
     * scale and displays item.getRealisedPnl() with mode flag false.
     */
    private void updateHoldAmount() {
        if (item.getMaxLeverage() == null) {
            holdAmountView.setText("--");
            return;
        }
        holdAmountView.setScale(item.getMaxLeverage());
        holdAmountView.setValueWithMode(item.getRealisedPnl(), false);
    }

    /**
     * Falls back to the localized "hold position count" title when the item's unrealised-PnL
     * string is null or empty. Otherwise it shows that string as the title.
     */
    private void updateHoldAmountTitle() {
        if (TextUtils.isEmpty(item.getUnrealisedPnl())) {
            holdAmountTitle.setText(ResourceStrings.getString("ob_hold_position_count"));
        } else {
            holdAmountTitle.setText(item.getUnrealisedPnl());
        }
    }

    /**
     * Uses the item's quantity precision as the scale for the opening-fee value. When the
     * precision is null it shows "--" and skips setScale entirely.
     */
    private void updateDeposit() {
        if (item.getQuantityPrecision() == null) {
            depositView.setText("--");
            return;
        }
        depositView.setScale(item.getQuantityPrecision());
        depositView.setValueWithMode(item.getOpenFee(), false);
    }

    /**
     * An empty or null position id gives "--" and a single-space subtitle. Otherwise the trimmed
     * id becomes the title and item.getOpenPrice() the subtitle.
     */
    private void updateDisplayTitle() {
        if (TextUtils.isEmpty(item.getPositionId())) {
            symbolText.setText("--");
            subtitleText.setText(" ");
        } else {
            symbolText.setText(item.getPositionId().trim());
            subtitleText.setText(item.getOpenPrice());
        }
    }

    /**
     * Like the other price views, it shows "--" when the price precision is unknown. Otherwise it
     * scales to that precision and shows item.getMarginRatio().
     */
    private void updateFairPrice() {
        if (item.getPricePrecision() == null) {
            fairPriceView.setText("--");
            return;
        }
        fairPriceView.setScale(item.getPricePrecision());
        fairPriceView.setValueWithMode(item.getMarginRatio(), false);
    }

    /**
     * The open price comes from the position entity's fully scaled average, displayed at the
     * item's price precision.
     */
    private void updateOpenPrice() {
        if (item.getPricePrecision() == null) {
            openPriceView.setText("--");
            return;
        }
        openPriceView.setScale(item.getPricePrecision());
        openPriceView.setValueWithMode(position.getFullyScaleOpenAvgPrice(), false);
    }

    /**
     * This is the only price view written with mode flag true, and updateMarginRatio writes it
     * with the same flag.
     */
    private void updateLiqPrice() {
        if (item.getPricePrecision() == null) {
            liquidatePriceView.setText("--");
            return;
        }
        liquidatePriceView.setScale(item.getPricePrecision());
        liquidatePriceView.setValueWithMode(position.getLiquidatePrice(), true);
    }

    /**
     * The margin ratio passes through ContractTradeUtils.clampRate before it is shown as a
     * percentage.
     */
    private void updateMarginRatio() {
        if (position == null) return;
        marginRateView.setShowAsPercent(true);
        String rateValue = ContractTradeUtils.clampRate(position.getMarginRatio());
        marginRateView.setValue(rateValue);
        // Rewrites the liquidation price using whatever scale liquidatePriceView was last given by
        // updateLiqPrice.
        liquidatePriceView.setValueWithMode(position.getLiquidatePrice(), true);
    }

    /**
     * Cross-margin positions hide the open-type icon and the isolated layout, so the
     * adjust-deposit and auto-add taps can only happen on isolated positions.
     */
    private void updateOpenType() {
        if (position.isCrossMargin()) {
            openTypeIcon.setVisibility(View.GONE);
            isolatedLayout.setVisibility(View.GONE);
        } else {
            openTypeIcon.setVisibility(View.VISIBLE);
            isolatedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any position that is not long takes the sell label and background.
     */
    private void updateSide() {
        if (position.isLongPosition()) {
            sideText.setText(ResourceStrings.getString("ob_contract_flag_buy"));
            sideText.setBackgroundResource(R.drawable.ob_contract_flag_buy);
        } else {
            sideText.setText(ResourceStrings.getString("ob_contract_flag_sell"));
            sideText.setBackgroundResource(R.drawable.ob_contract_flag_sell);
        }
    }

    /**
     * Shows "--" in the default colour when the quantity precision is unknown. Otherwise it
     * truncates the realised value to that precision and formats it.
     */
    private void updateRealized() {
        if (item.getQuantityPrecision() == null) {
            realizedPnlText.setText("--");
            realizedPnlText.setTextColor(UiUtils.getThemeAttrData(context, R.attr.ic_DefaultTextColor));
            return;
        }
        String pnl = position.getRealised();
        pnl = DecimalUtils.truncate(pnl, item.getQuantityPrecision());
        pnl = AmountFormatter.formatPlainOption(pnl, true);
        // Zero and positive values both get a "+" prefix, but the colour checks below split zero
        // off. A realised "0" shows "+0" in the default text colour, a positive value shows in the
        // rise colour and a negative one in the fall colour.
        if (DecimalUtils.compare(position.getRealised(),DecimalUtils.zeroValue) >= 0) {
            pnl = TextUtil.concat("+", pnl);
        }
        realizedPnlText.setText(pnl);
        if (DecimalUtils.compare(position.getRealised() , DecimalUtils.zeroValue) < 0) {
            realizedPnlText.setTextColor(lossColor);
        } else if (DecimalUtils.compare(position.getRealised() , DecimalUtils.zeroValue) > 0) {
            realizedPnlText.setTextColor(profitColor);
        } else {
            realizedPnlText.setTextColor(UiUtils.getThemeAttrData(context, R.attr.ic_DefaultTextColor));
        }
    }

    /**
     * The text is shown only when the position's hide flag is set and the value from
     * item.buildDisplayText() is nonzero. Both other cases hide it.
     */
    private void updateSavedTotal() {
        if (!ContractDataCache.getFlag(position.getPositionId())) {
            savedTotalText.setVisibility(View.GONE);
            return;
        }
        String displayText = item.buildDisplayText();
        boolean noSaving = DecimalUtils.signum(displayText) == 0;
        if (noSaving) {
            savedTotalText.setVisibility(View.GONE);
            return;
        }
        // Truncated to 4 decimal places, then grouped, then inserted with a fixed currency code
        // into the localized template.
        String numStr = DecimalUtils.formatGrouped(DecimalUtils.truncate(displayText, 4));
        String rightStr = ResourceStrings.formatString("ob_futures_save_total", numStr, "USDT");
        savedTotalText.setText(rightStr);
        savedTotalText.setVisibility(View.VISIBLE);
    }

    /**
     * When the item has a symbol name, it is added in parentheses to all three titles through
     * TextUtil.formatWithSpaceParens. Otherwise the plain localized titles are used.
     */
    private void updatePnlLabels() {
        String bizType = item.getSymbolName();
        if (TextUtils.isEmpty(bizType)) {
            realizedLabel.setText(ResourceStrings.getString("ob_realized_pl"));
            floatingPlLabel.setText(ResourceStrings.getString("ob_floating_pl"));
            depositLabel.setText(ResourceStrings.getString("ob_deposit"));
        } else {
            realizedLabel.setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_realized_pl"), bizType));
            floatingPlLabel.setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_floating_pl"), bizType));
            depositLabel.setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_deposit"), bizType));
        }
    }

    /**
     * Unhedged items show the static share icon and stop the animation. Hedged items swap to the
     * Lottie view.
     */
    private void updateShareIcon() {
        updateShareLogo();
        if (!item.getHedged()) {
            shareIcon.setVisibility(View.VISIBLE);
            shareAnimation.cancelAnimation();
            shareAnimation.setVisibility(View.GONE);
            return;
        }
        // Returning while the animation is running keeps frequent rebinds from restarting it. Only
        // a stopped animation is reset to progress 0 and played again.
        if (shareAnimation.isAnimating()) return;
        shareIcon.setVisibility(View.GONE);
        shareAnimation.setVisibility(View.VISIBLE);
        shareAnimation.setRotationY(itemView.getContext().getResources().getInteger(R.integer.share_animation_y_rotation));
        shareAnimation.setProgress(0F);
        shareAnimation.playAnimation();
    }

    /**
     * The leverage label shows item.getAvailableVolume() as given, with no formatting.
     */
    private void updateLeverage() {
        leverageText.setText(item.getAvailableVolume());
    }

    /**
     * A count of 0 or an empty value hides the whole TP/SL group. Otherwise the value must hold a
     * colon. Java's split drops trailing empty strings, so a value such as "100" or "100:" has no
     * split[1] and throws.
     */
    private void updateTpSl(int tpSlCount, String tpSlValue) {
        if (tpSlCount == 0||TextUtils.isEmpty(tpSlValue)) {
            tpSlGroup.setVisibility(View.GONE);
            return;
        }
        tpSlGroup.setVisibility(View.VISIBLE);
        
        if (tpSlCount > 1) {
            tpSlIcon.setImageResource(R.drawable.ob_futures_ic_colorful_tpsl);
        } else {
            tpSlIcon.setImageResource(R.drawable.ob_futures_ic_green_tpsl);
        }
        
        String[] split = tpSlValue.split(":");
        // With more than one order, each half gets a localized label. For "100:90", with labels of
        // length L, the text is "TPL100/SLL90". The span from L to L+3 gets the rise colour and
        // the last 2 characters get the fall colour.
        if (tpSlCount > 1) {
            String tpLabel = ResourceStrings.getString("ob_contract_tp") + ": ";
            String slLabel = ResourceStrings.getString("ob_contract_sl") + ": ";
            String tpVal = split[0];
            String slVal = split[1];
            
            String full = tpLabel + tpVal + "/" + slLabel + slVal;
            SpannableString span = new SpannableString(full);
            span.setSpan(new ForegroundColorSpan(profitColor), tpLabel.length(), tpLabel.length() + tpVal.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(lossColor), full.length() - slVal.length(), full.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tpSlText.setText(span);
        } else {
            // With a single order, the raw halves go through AmountFormatter.formatWithFlag first,
            // and the spans are measured on the formatted strings. For "100:90" as shown, the text
            // is "100/90": the rise colour covers 0 to 3 and the fall colour covers 4 to 6.
            String tpVal = split[0];
            String slVal = split[1];
            
            tpVal = AmountFormatter.formatWithFlag(tpVal, false);
            slVal = AmountFormatter.formatWithFlag(slVal, false);
            
            String full = tpVal + "/" + slVal;
            SpannableString span = new SpannableString(full);
            span.setSpan(new ForegroundColorSpan(profitColor), 0, tpVal.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(lossColor), full.length() - slVal.length(), full.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tpSlText.setText(span);
        }
    }

    /**
     * Shows "--" in the default colour when item.getIndexPrice() is empty. Otherwise it shows that
     * string, in the fall colour when item.getLongPosition() is true and in the rise colour
     * otherwise.
     */
    private void updateUnrealizedPnl() {
        if (TextUtils.isEmpty(item.getIndexPrice())) {
            unrealizedPnlText.setText("--");
            unrealizedPnlText.setTextColor(UiUtils.getThemeAttrData(context, R.attr.ic_DefaultTextColor));
            return;
        }
        unrealizedPnlText.setText(item.getIndexPrice());
        if (item.getLongPosition()) {
            unrealizedPnlText.setTextColor(lossColor);
        } else {
            unrealizedPnlText.setTextColor(profitColor);
        }
    }

    /**
     * Only the exact string "0" selects the fair-price tag. Any other value, including null,
     * selects the last-price tag.
     */
    private void updatePnlTagText() {
        if ("0".equals(ContractDataCache.getPnlBasisPriceType())) {
            pnlTagText.setText(ResourceStrings.getString("ob_contract_pnl_tag_fair_price"));
        } else {
            pnlTagText.setText(ResourceStrings.getString("ob_contract_pnl_tag_last_price"));
        }
    }

    /**
     * When item.getWarningShown() is true, it needs a cached ticker and a listener. A suspended
     * symbol only logs, and otherwise it passes the liquidation view's current value to
     * onAddStopLossClick.
     */
    private void handleTpSlAction() {
        if (position == null) return;
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(position.getSymbol());
        if (symbolEntity == null) return;
        if (item.getWarningShown()) {
            FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolEntity.getSymbol());
            if (tickerEntity != null && listener != null) {
                if (symbolEntity.isSuspend()) {
                    LogHelper.printError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
                    return;
                }
                listener.onAddStopLossClick(symbolEntity, position, tickerEntity, liquidatePriceView.getValue());
            }
        } else {
            // The other branch opens the stop-loss list directly and skips the ticker, listener
            // and suspension checks.
            FuturesStopLossListActivity.launch(itemView.getContext(), position.getSymbol(), position.getPositionId());
        }
    }

    /**
     * The Rx subscriptions are not stored, so they stay active as long as their views are.
     */
    @SuppressLint("CheckResult")
    private void bindListeners() {
        symbolText.setOnClickListener(this::onSymbolTapped);
        // Subtitle taps are replayed as taps on the symbol title, so both views lead to the same
        // symbol action.
        subtitleText.setOnClickListener(this::onTitleClicked);
        RxView.clicks(symbolText).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onSymbolClicked);
        floatingPlLabel.setOnClickListener(this::onPnlDialogClicked);
        // Shows the same dialog as onPnlDialogClicked, with the same empty entity.
        pnlTagText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesUnrealizedPnlDialog.showDialog(activity.getSupportFragmentManager(), new FuturesHoldPositionEntity());
            }
        });
        // Realized PnL taps open the detail view through the callback, but only after a position
        // has been bound.
        realizedPnlText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener == null || position == null) return;
                listener.onPnlDetailClick(position);
            }
        });
        RxView.clicks(openTypeIcon).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onReverseRequested);
        RxView.clicks(tpSlButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onTpSlClicked);
        RxView.clicks(fastCloseButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onFastCloseRequested);
        closePositionButton.setOnClickListener(this::onCloseRequested);
        // The logo and, below, the Lottie view both forward to the share icon, so one handler
        // builds the share info whichever element is tapped.
        logoImage.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                shareIcon.performClick();
            }
        });
        shareIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The share is built only when a ticker is cached. A missing symbol entity only
                // empties the settle coin.
                FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(position.getSymbol());
                FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(position.getSymbol());
                if (listener == null || tickerEntity == null) return;
                // Long positions map to side code 1 and all others to 3.
                int side = position.isLongPosition() ? 1 : 3;
                FuturesPositionShareInfo shareInfo = new FuturesPositionShareInfo(
                    side, 
                    true, 
                    item.getFundingRate(), 
                    symbolEntity != null ? symbolEntity.getSettleCoin() : "", 
                    item.getPositionMargin(), 
                    openPriceView.getText().toString(),
                    "", 
                    tickerEntity.getFairPrice(), 
                    tickerEntity.getLastPrice(), 
                    position.getSymbol(), 
                    position.getLeverage(), 
                    position.getPositionId(), 
                    position.getCreateTime(), 
                    position.getUpdateTime(), 
                    "FuturesPosition"
                );
                listener.onShareClick(shareInfo);
            }
        });
        shareAnimation.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                shareIcon.performClick();
            }
        });
        // Taps on the isolated layout drive the auto-add request, throttled to one per second.
        RxView.clicks(isolatedLayout).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onAutoAddImToggled);
        // Flips the hide flag stored in ContractDataCache under this position id, so the choice
        // survives rebinding and recycling. It then redraws the realized rows and the saved total.
        hideToggle.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                boolean isHidden = ContractDataCache.getFlag(position.getPositionId());
                ContractDataCache.setFlag(position.getPositionId(), !isHidden);
                updateHideState();
            }
        });
        // This is the same title view whose text bindLabels set, found again here because it has
        // no field.
        UnderlineFontTextView txtMarginRate = itemView.findViewById(R.id.txt_margin_rate_title);
        txtMarginRate.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showMarginRateDialog();
            }
        });
        reverseButton.setOnClickListener(this::onReverseClickedAction);
        // Tapping the side badge does the same as tapping the symbol title.
        sideText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (position == null || listener == null) return;
                listener.onSymbolClick(position.getSymbol());
            }
        });
        // Forwards the position id and symbol so the callback can open that position's deposit
        // records.
        depositLabel.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener == null) return;
                listener.onDepositRecordsClick(position.getPositionId(), position.getSymbol());
            }
        });
        // Passes the three saved-amount components of the stored position to the saved-total
        // dialog.
        savedTotalText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesSavedDialogFragment.show(
                    activity.getSupportFragmentManager(),
                    position.getSavedByFeeRate(),
                    position.getSavedByBonus(),
                    position.getSavedByLastBonus()
                );
            }
        });
    }

    /**
     * Attached directly to the symbol title. It forwards the symbol only when both a position and
     * a listener exist.
     */
    private void onSymbolTapped(View view) {
        if (position != null) {
            if (listener == null) return;
            listener.onSymbolClick(position.getSymbol());
        }
    }

    /**
     * Reuses whatever handling symbolText has, so the subtitle needs no separate logic.
     */
    private void onTitleClicked(View v) {
        symbolText.performClick();
    }

    /**
     * The int parameter is the adapter position and shadows the field name. The field itself is
     * taken from item.getDto(), and item must be non-null.
     */
    @Override
    public void bind(FuturesHoldPositionBo item, int position) {
        this.item = item;
        this.position = item.getDto();
        bindAll();
    }

    /**
     * Each payload is turned into a string with String.valueOf and runs only its matching update,
     * in list order. Unknown strings are ignored, and an empty list only replaces the stored item
     * and position.
     */
    @Override
    public void bindWithPayloads(FuturesHoldPositionBo item, int position, List<Object> payloads) {
        this.item = item;
        this.position = item.getDto();
        for (Object payload : payloads) {
            switch (String.valueOf(payload)) {
                case "updateHoldAvgPrice":
                    updateOpenPrice();
                    break;
                // The "updateSide" key refreshes the leverage text. The side badge is only set
                // during a full bind.
                case "updateSide":
                    updateLeverage();
                    break;
                case "updateOpenType":
                    updateOpenType();
                    break;
                case "updateRealized":
                    updateRealized();
                    break;
                case "updateHoldAmountTitle":
                    updateHoldAmountTitle();
                    break;
                case "updateHoldAmountValue":
                    updateHoldAmount();
                    break;
                case "updateLiqPrice":
                    updateLiqPrice();
                    break;
                case "updateFairPrice":
                    updateFairPrice();
                    break;
                case "updateDeposit":
                    updateDeposit();
                    break;
                case "updateDisplayTitle":
                    updateDisplayTitle();
                    break;
                case "updateMarginRatio":
                    updateMarginRatio();
                    break;
                case "updateUnrealizedPnl":
                    updateUnrealizedPnl();
                    break;
                case "updateUnrealizedBasisPriceType":
                    updatePnlTagText();
                    break;
                case "updateAutoAddIm":
                    updateAutoAddIm();
                    break;
                // This key also refreshes the saved total, because updateHideState calls
                // updateSavedTotal.
                case "updateHidingInfoState":
                    updateHideState();
                    break;
                case "updateShareIcon":
                    updateShareIcon();
                    break;
                case "updatePositionSavedTotal":
                    updateSavedTotal();
                    break;
            }
        }
    }
}
