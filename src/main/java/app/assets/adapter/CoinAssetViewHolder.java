/*
 * Renders one coin row in the assets list: icon, names, removal badge, listing countdown,
 * unrealized PnL, and the coin amount with its USDT-based valuation, or a fixed mask when the
 * entity asks to hide amounts. A full bind rewires the clicks and redraws everything from the
 * entity's CurrencyItemEntity. A partial bind that carries the countdown payload redraws only the
 * countdown. Whether the total shows the simplified or the full string depends on a flag set
 * through setSimplifiedTotal, which takes effect at the next bind.
 */
package app.assets.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callback3.ClickDebounceListener;
import app.context.ClickableViewHolder;
import app.portfolio.ui.AssetsAdapter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ixlatix.app.R;
import com.ixlatix.app.assets.PnlFormulaDialog;
import com.ixlatix.app.assets.PnlTextBinder;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.TouchAreaUtils;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.entity.CurrencyLayoutAssetsEntity;
import com.ixlatix.mvp.model.entity.assets.CurrencyItemEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.utilslib.StringUtils;

import com.bumptech.glide.Glide;

import views.DimenUtils;

import java.util.List;

// 币种
public class CoinAssetViewHolder extends ClickableViewHolder<CurrencyLayoutAssetsEntity> {

    TextView nameView;
    NumericalTextView totalView;

    NumericalTextView fiatTotalView;

    ImageView iconView;
    TextView fullNameView;
    TextView countdownView;

    TextView removedView;
    TextView pnlTitleView;
    TextView pnlValueView;
    private final String daysLabel;
    private boolean simplifiedTotal = false;

    View itemClickView;

    private AssetsAdapter.OnItemClickListener clickListener2;

    /**
     * PnL counts as available only when the item exists and its unrealized PnL string is
     * non-empty; the rate is not checked.
     */
    private boolean hasPnl(CurrencyItemEntity itemEntity) {
        return itemEntity != null
                && !TextUtils.isEmpty(itemEntity.getUnrealizedPnl());
    }

    public CoinAssetViewHolder(View itemView, AssetsAdapter.OnItemClickListener clickListener) {
        super(itemView);
        bindViews();
        this.clickListener2 = clickListener;
        daysLabel = StringUtils.wrapLtr(ResourceStrings.getString("ob_common_days"));
    }

    /**
     * TextUtils.isEmpty treats both null and empty spans as empty, so rows without a countdown
     * collapse the view to GONE.
     */
    private void bindCountdown(CurrencyLayoutAssetsEntity item) {
        SpannableString spanned = item.getAssetListBean().getOpenTimeCountdownStr();
        if (TextUtils.isEmpty(spanned)) {
            countdownView.setVisibility(View.GONE);
        } else {
            countdownView.setText(spanned);
            countdownView.setVisibility(View.VISIBLE);
        }
    }

    private void bindPnl(CurrencyLayoutAssetsEntity item) {
        CurrencyItemEntity asset = item.getAssetListBean();
        boolean pnlReady = hasPnl(asset);
        // Title and value share one visibility value, so they appear and disappear together. When
        // they are hidden, the method returns without touching their text or the title's click
        // handler.
        int vis = pnlReady ? View.VISIBLE : View.GONE;
        pnlTitleView.setVisibility(vis);
        pnlValueView.setVisibility(vis);
        if (!pnlReady) {
            return;
        }
        pnlTitleView.setText(ResourceStrings.getString("ob_floating_pl"));
        // The entity's hide flag is passed through, so the PnL follows the same masking as the
        // totals.
        PnlTextBinder.bindValues(pnlValueView, asset.getUnrealizedPnl(), asset.getUnrealizedPnlRate(), item.isHide());
        pnlTitleView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The formula dialog needs a FragmentManager, so it opens only when the row's
                // context is a FragmentActivity; in any other context the tap does nothing. The
                // last argument is the dialog's tag.
                if (!(itemView.getContext() instanceof FragmentActivity)) {
                    return;
                }
                PnlFormulaDialog.showFormula(((FragmentActivity) itemView.getContext()).getSupportFragmentManager(),
                        ResourceStrings.getString("ob_floating_pl"),
                        ResourceStrings.getString("ob_spot_unrealized_pnl_desc"),
                        "UnrealizedPnlTipsDialog");
            }
        });
    }

    private void bindViews() {
        nameView = itemView.findViewById(R.id.tv_name);
        totalView = itemView.findViewById(R.id.tv_total);
        fiatTotalView = itemView.findViewById(R.id.tv_fiat_total);
        iconView = itemView.findViewById(R.id.iv_coin_icon);
        fullNameView = itemView.findViewById(R.id.tv_full_name);
        countdownView = itemView.findViewById(R.id.openTimeCountdown);
        removedView = itemView.findViewById(R.id.removed_view);
        pnlTitleView = itemView.findViewById(R.id.tv_pnl_title);
        pnlValueView = itemView.findViewById(R.id.tv_pnl_value);
        itemClickView = itemView.findViewById(R.id.item_click_view);
    }

    private String getTotalText(CurrencyItemEntity item) {
        // For example, with simplifiedTotal set to true the row shows getSimplifiedTotal() instead
        // of getTotal().
        return simplifiedTotal ? item.getSimplifiedTotal() : item.getTotal();
    }

    private void onItemClick(CurrencyLayoutAssetsEntity item, int position, View v) {
        // The listener is not null-checked here because bind installs this handler only when
        // clickListener2 is non-null.
        if (item == null) {
            return;
        }
        this.clickListener2.onItemClick(item.getAssetListBean(), position);
    }

    @Override
    public void bind(CurrencyLayoutAssetsEntity item, int position) {

        // This is installed before the null check below, so a row whose entity has no asset bean
        // still forwards taps, passing that null bean to the listener.
        if (this.clickListener2 != null){
            itemClickView.setOnClickListener(v -> onItemClick(item, position, v));
        }

        // Without an entity or an asset bean, the rest of the bind is skipped.
        if (item == null || item.getAssetListBean() == null) {
            return;
        }

        // Glide shows the default currency drawable until the icon loads, then draws the icon
        // circle-cropped.
        Glide.with(itemView.getContext())
                .load(item.getAssetListBean().getIcon())
                .placeholder(R.drawable.ob_icon_default_curruncies)
                .transform(new CircleCrop())
                .into(iconView);

        nameView.setText(item.getAssetListBean().getDisplayAliasOrCurrency());
        fullNameView.setText(item.getAssetListBean().getCurrencyFullName());
        removedView.setText(ResourceStrings.getString("ob_otc_merchant_has_been_removed"));
        // The removal badge appears only for offline assets, and its touch area is widened by 5dp
        // so it is easier to hit.
        removedView.setVisibility(item.getAssetListBean().isOffline() ? View.VISIBLE : View.GONE);
        TouchAreaUtils.expandTouchArea(removedView, DimenUtils.dp(5));

        removedView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (clickListener2 != null) {
                    clickListener2.onOfflineCoinClick();
                }
            }
        });

        bindCountdown(item);
        bindPnl(item);

        // In hidden mode both amounts show the fixed mask. Otherwise an empty total becomes a
        // dash, and TextUtil truncates long numbers before they are shown.
        if (item.isHide()) {
            totalView.setText("*****");
            fiatTotalView.setText("*****");
        } else {
            String total = TextUtil.truncateLongNumber(TextUtil.orDashIfEmpty(getTotalText(item.getAssetListBean())));
            totalView.setValue(total);

            // The valuation starts from the asset's original USDT total, rescaled with the USDT
            // amount scale, then shown in the approximate-symbol format. An empty source shows
            // "--".
            String originTotal = item.getAssetListBean().getOriginUsdtTotal();
            if (TextUtils.isEmpty(originTotal)){
                fiatTotalView.setText("--");
            } else {
                String usdt = ValuationHelper.getInstance().convertAmountScale("USDT", originTotal);
                fiatTotalView.setFormatAndValueWithMode(ValuationHelper.getInstance().getApproxSymbolFormat(), usdt, true);
            }
        }

    }

    @Override
    public void bindWithPayloads(CurrencyLayoutAssetsEntity item, int position, List<Object> payloads) {
        // Each payload is compared through String.valueOf, so any payload whose string form is
        // "updateNewCoinCountdown" redraws only the countdown. Other payloads are ignored, and no
        // full bind runs from this method.
        for (Object payload : payloads) {
            String payloadString = String.valueOf(payload);
            if (payloadString.equals("updateNewCoinCountdown")) {
                bindCountdown(item);
            }
        }
    }

    /**
     * The new flag is read only by getTotalText, so it takes effect at the next full bind.
     */
    public void setSimplifiedTotal(boolean simplifiedTotal) {
        this.simplifiedTotal = simplifiedTotal;
    }
}
