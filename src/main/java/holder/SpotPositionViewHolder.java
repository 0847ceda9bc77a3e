/*
 * Shows one spot position as a list row and forwards its taps to a PositionListener. The
 * constructor finds the views, sets the fixed labels and registers click handlers once. bind then
 * stores the position those handlers read and fills in the icon, title, formatted PnL, amount,
 * cost, average price, value and frozen amount. bind also decides whether the share button shows
 * and, through updateStatusIcon and updateStatusAnimation, which of the action button, share logo
 * and Lottie animation are visible. Because RecyclerView reuses rows, these visibilities are set
 * again on each bind instead of relying on layout defaults.
 */
package holder;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ixlatix.R;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ShareManager;
import com.ixlatix.app.utils.SpotPositionUtils;
import com.ixlatix.app.utils.TouchAreaUtils;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.transaction.SpotPosition;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import app.callback3.ClickDebounceListener;
import app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class SpotPositionViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private ImageView iconView;
    private ImageView dropdownIcon;
    private FontTextView pnlLabel;
    private FontTextView pnlRateLabel;
    private FontTextView pnlView;
    private FontTextView pnlRateView;
    private FontTextView holdLabel;
    private FontTextView amountView;
    private FontTextView costLabel;
    private FontTextView costView;
    private UnderlineFontTextView avgPriceLabel;
    private FontTextView avgPriceView;
    private FontTextView valueLabel;
    private FontTextView valueView;
    private FontTextView freezeLabel;
    private FontTextView freezeView;
    private ImageView actionButton;
    private LottieAnimationView lottieView;
    private ImageView shareButton;
    private ImageView shareLogo;
    private final PositionListener listener;
    /**
     * Last bound position, null until the first non-null bind. Click handlers read it at click
     * time, so a tap acts on the row's current data.
     */
    private SpotPosition position;

    public SpotPositionViewHolder(View itemView, PositionListener listener) {
        super(itemView);
        this.listener = listener;

        bindViews();
    }

    private void bindViews() {
        View titleContainer = itemView.findViewById(R.id.title_container);
        dropdownIcon = itemView.findViewById(R.id.dropdown);
        titleView = itemView.findViewById(R.id.title);
        iconView = itemView.findViewById(R.id.icon);

        // A tap on the title area opens the market selector; a tap elsewhere on the row reports
        // the position.
        titleContainer.setOnClickListener(this::onTapMarketSelector);
        itemView.setOnClickListener(this::onRowClick);

        shareLogo = itemView.findViewById(R.id.share_logo);
        // The share logo and the Lottie view both forward to the action button, so all three share
        // one handler. actionButton is assigned just below, before any click can arrive.
        shareLogo.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                actionButton.performClick();
            }
        });
        actionButton = itemView.findViewById(R.id.action);
        actionButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Sends the current position, which is null if the row was never bound.
                listener.onActionClick(position);
            }
        });

        lottieView = itemView.findViewById(R.id.lottieView);
        lottieView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                actionButton.performClick();
            }
        });

        pnlLabel = itemView.findViewById(R.id.label_pnl);
        pnlView = itemView.findViewById(R.id.pnl);
        pnlRateLabel = itemView.findViewById(R.id.label_pnl_rate);
        pnlRateView = itemView.findViewById(R.id.pnl_rate);
        holdLabel = itemView.findViewById(R.id.label_hold);
        amountView = itemView.findViewById(R.id.amount);
        costLabel = itemView.findViewById(R.id.label_cost);
        costView = itemView.findViewById(R.id.cost);
        avgPriceLabel = itemView.findViewById(R.id.label_avg_cost);
        avgPriceView = itemView.findViewById(R.id.avg_cost);
        shareButton = itemView.findViewById(R.id.share);
        valueLabel = itemView.findViewById(R.id.label_value);
        valueView = itemView.findViewById(R.id.value);
        freezeLabel = itemView.findViewById(R.id.label_freeze);
        freezeView = itemView.findViewById(R.id.freeze);

        // Label texts don't depend on the position, so they are set once here rather than in bind.
        pnlLabel.setText(ResourceStrings.getString("ob_spot_unrealized_pnl_usdt"));
        pnlRateLabel.setText(ResourceStrings.getString("ob_spot_unrealized_pnl_rate"));
        holdLabel.setText(ResourceStrings.getString("ob_trade_hold_position"));
        costLabel.setText(ResourceStrings.getString("ob_est_cost"));
        avgPriceLabel.setText(ResourceStrings.getString("ob_spot_cost_price"));
        valueLabel.setText(ResourceStrings.getString("ob_est_value"));
        freezeLabel.setText(ResourceStrings.getString("ob_assets_freeze"));

        avgPriceLabel.setOnClickListener(this::onCostPriceClick);
        shareButton.setOnClickListener(this::onShareClick);
    }

    private void onTapMarketSelector(View dropdownTapArea) {
        showMarketDialog();
    }

    private void onRowClick(View row) {
        if (listener != null && position != null) {
            listener.onPositionClick(position);
        }
    }

    private void onCostPriceClick(View view) {
        if (listener != null) {
            listener.onCostPriceTap();
        }
    }

    private void onShareClick(View view) {
        if (listener != null && position != null) {
            listener.onShare(position.getCurrency(), position.getAvgPrice());
        }
    }

    /**
     * Builds one dialog item per market, shown as "<currency>/<market>" with its list index as the
     * value. Nothing opens if no position is bound or it has no markets.
     */
    private void showMarketDialog() {
        if (position == null) {
            return;
        }
        String baseCurrency = position.getCurrency() + "/";
        List<String> markets = position.getMarkets();
        if (CollectionCheckUtils.isEmpty(markets)) {
            return;
        }

        int index = 0;
        int initialPosition = -1;
        List<SimpleBottomListDialog.SimpleItem> symbols = new ArrayList<>();
        for (String market : markets) {
            String display = baseCurrency + market;
            SimpleBottomListDialog.SimpleItem item = new SimpleBottomListDialog.SimpleItem();

            item.setDisplayField(display);
            item.setValue(index);
            symbols.add(item);
            // Compares against the current symbol with "/" turned into "_" and case ignored.
            // Currency "BTC", market "USDT" and curSymbol "btc_usdt" select index 0. With no match
            // the selection stays -1; if several match, the last one wins.
            if (display.replace("/", "_").equalsIgnoreCase(position.getCurSymbol())) {
                initialPosition = index;
            }
            index++;
        }

        listener.showMarketSelector(symbols, initialPosition);
    }

    /**
     * Runs only on API 27 and above; older versions keep the layout's fixed text size. It clears
     * the text, then sets uniform autosizing between text_size_12 and text_size_14 in 1 px steps.
     */
    private void applyAutoSize(Context context, TextView balanceView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return;
        }
        balanceView.setText("");
        int minSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_12);
        int maxSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_14);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                balanceView,
                minSize,
                maxSize,
                1,
                TypedValue.COMPLEX_UNIT_PX);
    }

    /**
     * avgPrice is "--" when bind found the average price zero or unusable, and then the action
     * button, share logo and animation are all hidden. Otherwise the PnL rate decides, in
     * updateStatusAnimation.
     */
    private void updateStatusIcon(String avgPrice, String pnlRate) {
        if (!avgPrice.equals("--")
                && SpotPositionUtils.isNonZeroValue(avgPrice)) {
            updateStatusAnimation(pnlRate);
            return;
        }

        actionButton.setVisibility(View.GONE);
        shareLogo.setVisibility(View.GONE);
        lottieView.setVisibility(View.GONE);
    }

    /**
     * Sharing needs at least one market, and no market may equal the currency itself (exact,
     * case-sensitive match). Currency "USDT" with markets ["USDT","BTC"] gives false.
     */
    private boolean canShare(SpotPosition spotPosition) {
        if (ListUtils.isEmpty(spotPosition.getMarkets())) {
            return false;
        }

        for (String market : spotPosition.getMarkets()) {
            if (spotPosition.getCurrency().equals(market)) {
                return false;
            }
        }

        return true;
    }

    private void updateLogoVisibility() {
        if (!AppConfigs.getCommonConfig().showLogoTextOnShare()) {
            shareLogo.setVisibility(View.GONE);
        } else {
            shareLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the PnL rate with the share threshold. At or above it, the action button is hidden
     * and the animation plays from progress 0. Below it, the action button is shown and the
     * animation is paused and hidden.
     */
    private void updateStatusAnimation(String value) {
        updateLogoVisibility();
        if (DecimalUtils.compare(value, ShareManager.getShareThreshold()) >= 0) {
            // Returning while the animation runs avoids restarting it when the row is bound again;
            // the action button's visibility is left as it was.
            if (lottieView.isAnimating()) {
                return;
            }
            actionButton.setVisibility(View.GONE);
            lottieView.setRotationY(itemView.getContext().getResources()
                    .getInteger(R.integer.assets_card_pnl_animation_rotate_y));
            lottieView.setVisibility(View.VISIBLE);
            lottieView.setProgress(0f);
            lottieView.playAnimation();
        } else {
            actionButton.setVisibility(View.VISIBLE);
            lottieView.pauseAnimation();
            lottieView.setVisibility(View.GONE);
        }
    }

    public void bind(SpotPosition spotPosition) {
        // A null position leaves the row and the stored position unchanged.
        if (spotPosition == null) {
            return;
        }

        this.position = spotPosition;

        Glide.with(itemView.getContext())
                .load(Api.getImageUrl(position.getIcon()))
                .placeholder(R.drawable.placeholder_circle)
                .transform(new CircleCrop())
                .into(iconView);

        int defaultColor = UiUtils.getThemeAttrData(itemView.getContext(), R.attr.ob_common_text_color_white);
        // A negative-zero PnL uses the theme's white text color; otherwise SpotPositionUtils picks
        // the color from the PnL. The rate reuses that color unless the rate itself is negative
        // zero.
        int pnlColor = position.isPnlNegativeZero()
                ? defaultColor
                : SpotPositionUtils.getPriceColorRes(itemView.getContext(), position.getPnl());
        int pnlRateColor = position.isPnlRateNegativeZero()
                ? defaultColor
                : pnlColor;

        String initialValue = "--";
        String avgPriceValue = position.getAvgPrice();
        String avgPrice = avgPriceValue;
        String amount = position.getAmount();
        // Negative zero is shown as the literal "-0" instead of going through the signed
        // formatter.
        String pnl = position.isPnlNegativeZero() ?
                "-0"
                : SpotPositionUtils.formatSignedValue(position.getPnl());

        String pnlRateValue = position.isPnlRateNegativeZero() ?
                PercentUtils.formatPercent("-0")
                : SpotPositionUtils.formatSignedPercent(position.getPnlRate());
        String cost = SpotPositionUtils.formatPriceOrDash(position.getCost());
        String freeze = SpotPositionUtils.formatPriceOrDash(position.getFrozen());
        String value = SpotPositionUtils.formatPriceOrDash(position.getValue());

        // A zero or unusable average price becomes "--"; both the average price text and
        // updateStatusIcon depend on this.
        if (!SpotPositionUtils.isNonZeroValue(avgPriceValue)) {
            avgPrice = initialValue;
        }

        List<String> markets = position.getMarkets();
        // INVISIBLE keeps the arrow's space in the layout.
        dropdownIcon.setVisibility(CollectionCheckUtils.isEmpty(markets) ? View.INVISIBLE : View.VISIBLE);

        // Must run before the title is set, because applyAutoSize clears the text.
        applyAutoSize(itemView.getContext(), titleView);
        titleView.setText(position.getDisplayAliasOrCurrency());

        pnlView.setText(pnl);
        pnlView.setTextColor(pnlColor);
        // Forced left-to-right so the sign and digits keep their order in right-to-left layouts.
        pnlView.setTextDirection(View.TEXT_DIRECTION_LTR);
        pnlRateView.setText(pnlRateValue);
        pnlRateView.setTextColor(pnlRateColor);
        pnlRateView.setTextDirection(View.TEXT_DIRECTION_LTR);
        amountView.setText(DecimalUtils.formatCompactGrouped(amount, 8, false));
        costView.setText(cost);
        avgPriceView.setText(SpotPositionUtils.formatPriceOrDash(avgPrice));
        valueView.setText(value);
        freezeView.setText(freeze);

        boolean shareEnable = canShare(spotPosition);
        shareButton.setVisibility(shareEnable ? View.VISIBLE : View.GONE);
        shareButton.setEnabled(shareEnable);
        // When sharing is allowed, the share button's touch area is enlarged using the padding
        // dimension. Otherwise the row's TouchDelegate is cleared, so a reused row keeps no
        // enlarged area from an earlier bind.
        if (shareEnable) {
            int offset = itemView.getResources().getDimensionPixelSize(R.dimen.simple_assets_row_share_touch_padding);
            TouchAreaUtils.expandTouchAreaRect(shareButton, offset, 0, offset, offset);
        } else {
            itemView.setTouchDelegate(null);
        }

        // Passes the possibly dashed avgPrice, not the raw value.
        updateStatusIcon(avgPrice, spotPosition.getPnlRate());
    }

    /**
     * showMarketSelector receives the dialog items and the index to preselect, which is -1 when no
     * market matches; onShare receives the currency and the raw average price.
     */
    public interface PositionListener {
        void onActionClick(SpotPosition position);

        void onPositionClick(SpotPosition position);

        void onCostPriceTap();

        void showMarketSelector(List<SimpleBottomListDialog.SimpleItem> items, int selected);

        void onShare(String currency, String costPrice);
    }
}
