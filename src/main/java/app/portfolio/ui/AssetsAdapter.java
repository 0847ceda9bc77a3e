/*
 * Maps each row's view type to a layout and a view holder, handing the matching listener to the
 * holder when it is created. Just before the base class binds a holder, it pushes the adapter-wide
 * state, today's PnL and the simple list mode, into that holder. A holder receives the listener
 * field's value at creation, so a later setter call reaches only holders created after it.
 */
package app.portfolio.ui;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import app.assets.adapter.AssetsSearchViewHolder;
import app.assets.adapter.AssetsSummaryViewHolder;
import app.assets.adapter.CoinAssetViewHolder;
import app.assets.adapter.EmptyViewHolder;
import app.assets.presenter.BindDelegate;
import app.assets.presenter.ViewBinder;
import app.context.BaseListAdapter;
import app.context.ClickableViewHolder;
import com.ixlatix.app.R;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.mvp.model.entity.CurrencyLayoutAssetsEntity;
import com.ixlatix.mvp.model.entity.assets.CurrencyItemEntity;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;

/**
 * Spot assets list. Rows 0 to 2 are the totals header, a placeholder and the search row; coin rows
 * or the empty row (type 5) follow from row 3. Each row's view type is its entity's view type.
 */
public class AssetsAdapter extends BaseListAdapter<CurrencyLayoutAssetsEntity> {

    /**
     * The empty row's view type. Both switches match it, so it must differ from the ViewType
     * constants used beside it.
     */
    private static final int VIEW_TYPE_EMPTY = 5;

    private OnItemClickListener itemClickListener;
    private OnButtonClickListener buttonClickListener;
    private AssetsSearchViewItem.AssetsSearchListener searchListener;
    private Binder binder;
    /**
     * Today's spot PnL, handed to the header holder on each bind. It is null until setSpotPnlToday
     * is called.
     */
    private SpotPnlAnalysisTodayEntity spotPnlToday;
    /**
     * Whether coin holders show the simplified total. It is false by default.
     */
    private boolean simpleListEnabled;

    /** Marker for what binds the list on behalf of its screen. */
    public interface Binder {
    }

    /**
     * Given to each coin row holder when that holder is created.
     */
    public interface OnItemClickListener {
        void onItemClick(CurrencyItemEntity item, int position);

        void onOfflineCoinClick();
    }

    /**
     * Given to the totals header holder when it is created.
     */
    public interface OnButtonClickListener {
        void onTransferClick();

        void onTotalUnitClick();

        void onPnlUnitClick();

        void onPnlAnalysisClick();

        void onTodayPnlClick();

        void onWithdrawClick();

        void onPnlFormulaClick();

        void onDepositClick();

        void onRecordClick();

        void onSmallAssetsExchangeClick();

        void onRefreshClick();

        void onHideAssetsClick();
    }

    public AssetsAdapter(List<CurrencyLayoutAssetsEntity> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position) {
        // Each entity carries its own view type, so the kind and order of rows come entirely from
        // the list the caller supplies.
        return items.get(position).getViewType();
    }

    @Override
    public ClickableViewHolder<CurrencyLayoutAssetsEntity> createViewHolder(View view, int viewType) {
        // Any type without a case, such as the placeholder row, gets a holder whose bind does
        // nothing.
        switch (viewType) {
            case CurrencyLayoutAssetsEntity.ViewType.VIEW_TYPE_ASSET_HEAD:
                return new AssetsSummaryViewHolder(view, buttonClickListener);
            case CurrencyLayoutAssetsEntity.ViewType.VIEW_TYPE_ASSET_HEAD_SEARCH:
                return new AssetsSearchViewHolder(view, searchListener);
            case CurrencyLayoutAssetsEntity.ViewType.VIEW_TYPE_ASSET_LIST_ITEM:
                return new CoinAssetViewHolder(view, itemClickListener);
            case VIEW_TYPE_EMPTY:
                return new EmptyViewHolder(view);
            default:
                return new ClickableViewHolder<CurrencyLayoutAssetsEntity>(view) {
                    @Override
                    public void bind(CurrencyLayoutAssetsEntity item, int position) {
                    }
                };
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Must stay in step with createViewHolder: each type handled there needs its layout here.
        // Unknown types fall back to the placeholder layout.
        switch (viewType) {
            case CurrencyLayoutAssetsEntity.ViewType.VIEW_TYPE_ASSET_HEAD:
                return R.layout.item_assets_spot_head;
            case CurrencyLayoutAssetsEntity.ViewType.VIEW_TYPE_ASSET_HEAD_SEARCH:
                return R.layout.item_assets_spot_search;
            case CurrencyLayoutAssetsEntity.ViewType.VIEW_TYPE_ASSET_LIST_ITEM:
                return R.layout.item_assets_spot_coin;
            case VIEW_TYPE_EMPTY:
                return R.layout.item_assets_spot_empty;
            default:
                return R.layout.item_assets_spot_placeholder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ClickableViewHolder<CurrencyLayoutAssetsEntity> holder, int position) {
        // State is pushed into the holder before super binds it, so the holder's own bind already
        // sees the current PnL and mode.
        if (holder instanceof AssetsSummaryViewHolder) {
            ((AssetsSummaryViewHolder) holder).setTodayPnlEntity(spotPnlToday);
        } else if (holder instanceof CoinAssetViewHolder) {
            ((CoinAssetViewHolder) holder).setSimplifiedTotal(simpleListEnabled);
        }
        super.onBindViewHolder(holder, position);
    }

    /** Shows today's spot PnL in the header row. */
    public void setSpotPnlToday(SpotPnlAnalysisTodayEntity spotPnlToday) {
        this.spotPnlToday = spotPnlToday;
        // Only position 0 is refreshed, which relies on the header being the first row.
        notifyItemChanged(0);
    }

    /** Coin rows show the simplified total while the simple list is on; applies on the next bind. */
    public void setSimpleListEnabled(boolean simpleListEnabled) {
        this.simpleListEnabled = simpleListEnabled;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setSearchListener(AssetsSearchViewItem.AssetsSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setAdapterCallback(BindDelegate callback) {
        // Each call wraps the callback in a new ViewBinder, replacing any earlier one.
        this.binder = new ViewBinder(callback);
    }
}
