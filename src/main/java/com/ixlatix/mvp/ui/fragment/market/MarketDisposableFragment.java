/*
 * Keeps a market list fragment's RxJava subscriptions in one CompositeDisposable, together with
 * the isLoading flag that a subclass's loadData checks through shouldSkipLoad. All subscriptions
 * are disposed when the view is destroyed.
 */
package com.ixlatix.mvp.ui.fragment.market;

import com.ixlatix.mvp.ui.fragment.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.Subscriber;

public abstract class MarketDisposableFragment extends BaseFragment {

    /**
     * Despite its name, false means a load is in flight and true means idle. It starts false, so
     * the first load must be forced.
     */
    protected boolean isLoading = false;
    protected CompositeDisposable disposables;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
    }

    /**
     * Reloads on a pricing currency change only while the fragment is resumed.
     */
    @Subscriber(tag = "asset_changed_pricing_tag")
    public void onFiatSettingChanged(String fiatCurrency) {
        if (isResumed()) {
            loadData(true);
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void loadData(boolean isRefresh) {
    }

    protected void removeDisposable(Disposable disposable) {
        if (disposables != null && disposable != null) {
            disposables.remove(disposable);
        }
    }

    // A forced reload cancels pending work; otherwise a load is skipped while another is running
    protected boolean shouldSkipLoad(boolean isRefresh) {
        if (isRefresh) {
            clearDisposables();
            return false;
        }
        return !isLoading;
    }

    protected void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
