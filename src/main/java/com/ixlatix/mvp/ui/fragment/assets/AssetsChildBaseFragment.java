/*
 * Base for asset tab fragments that tracks foreground state and calls onVisible on every resume.
 * It also manages one shimmer placeholder whose dismissal is sticky for the fragment instance. It
 * opens the unit and pricing bottom sheet with the currency index read from the key-value cache.
 */
package com.ixlatix.mvp.ui.fragment.assets;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jess.arms.mvp.IPresenter;
import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.app.assets.UnitAndPricingBottomDialog;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public abstract class AssetsChildBaseFragment<P extends IPresenter, VB extends ViewBinding>
        extends BaseMvpBindingFragmentV2<P, VB> {
    /**
     * True between onResume and onPause.
     */
    protected boolean isForeground = false;
    /** Currently shown shimmer container. */
    @Nullable
    private ViewGroup shimmerContainer;
    /** True **only after** we explicitly hide the shimmer for the current page. */
    private boolean isShimmerDismissed = false;

    @Override protected boolean isRefreshPending() { return false; }

    /**
     * No-op for a null container or once the shimmer was dismissed; the layout is inflated only
     * into an empty container, so repeated calls reuse the existing child.
     */
    protected void showShimmerLayout(@Nullable ViewGroup container, @LayoutRes int resId) {
        if (container == null || !isShimmerAllowed()) {
            return;
        }
        shimmerContainer = container;
        if (container.getChildCount() == 0) {
            LayoutInflater.from(container.getContext()).inflate(resId, container, true);
        }
        View child = container.getChildAt(0);
        // Animation starts only if the first child is a ShimmerFrameLayout; other layouts are just
        // made visible.
        if (child instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) child).startShimmer();
        }
        container.setVisibility(View.VISIBLE);
    }

    protected void hideShimmer() {
        // Sticky: once dismissed, never allow showShimmerLayout to bring it back
        this.isShimmerDismissed = true;

        // If no shimmer was ever shown, only the sticky flag is set.
        final ViewGroup container = this.shimmerContainer;
        if (container == null) return;

        View child = container.getChildCount() > 0 ? container.getChildAt(0) : null;
        if (child instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) child).stopShimmer();
        }
        container.setVisibility(View.GONE);
    }

    /**
     * Stops the animation and drops the container reference so the destroyed view is not held;
     * isShimmerDismissed is not reset, so a recreated view stays without shimmer once it was
     * hidden.
     */
    @Override public void onDestroyView() {
        if (shimmerContainer != null) {
            View child = shimmerContainer.getChildCount() > 0 ? shimmerContainer.getChildAt(0) : null;
            if (child instanceof ShimmerFrameLayout) {
                ((ShimmerFrameLayout) child).stopShimmer();
            }
            shimmerContainer.setVisibility(View.GONE);
            shimmerContainer = null;
        }
        super.onDestroyView();
    }

    /** Optional: allow/deny showing shimmer even if not dismissed (override in subclass if needed). */
    protected boolean isShimmerAllowed() { return !isShimmerDismissed; }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before onVisible so subclasses see the fragment as foreground while reloading.
        isForeground = true;
        onVisible();
    }

    public abstract void showError(String msg);
    public void onVisible(){

    }

    /**
     * Shown only for a non-empty list and a resumed fragment; both the caller's selected index and
     * the cached currency index are passed on.
     */
    public void showUnitDialog(ArrayList<AssetUnitDisplayItem> items, int selected) {
        if (!ListUtils.isEmpty(items)) {
            if (isResumed()) {
                UnitAndPricingBottomDialog.newInstance(items, selected,findCurrencyIndex(items)).show(getChildFragmentManager(), "UnitAndPricingBottomDialog");
            }
        }
    }

    public String getSwitchCurrency() {
        return CacheManager.getKeyValueCache().getString("sf_asset_switch_currency");
    }

    /**
     * Returns the first index whose currency equals the cached one, else 0. For example, cached
     * "USD" with [BTC, USD] gives 1; an empty cache, no match or null items give 0.
     */
    public int findCurrencyIndex(List<AssetUnitDisplayItem> list) {
        String switchCurrency = getSwitchCurrency();
        if (TextUtils.isEmpty(switchCurrency)) {
            return 0;
        }

        for (int i = 0; i < list.size(); i++) {
            AssetUnitDisplayItem item = list.get(i);
            if (item != null && Objects.equals(item.getCurrency(), switchCurrency)) {
                return i;
            }
        }
        return 0;
    }
}
