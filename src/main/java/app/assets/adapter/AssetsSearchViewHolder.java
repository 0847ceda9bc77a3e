/*
 * Binds the search-and-filter header row of the assets list. The constructor looks up the search
 * widget, makes it non-sticky, hides its simple-list toggle and attaches the caller's listener
 * once. Each bind then re-reads the hide-small-assets preference and the simple-list cache flag,
 * and pushes the entity's filter text and search-box visibility into the widget.
 */
package app.assets.adapter;

import android.view.View;

import app.context.ClickableViewHolder;
import app.util.PreferenceStore;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.R;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.mvp.model.entity.CurrencyLayoutAssetsEntity;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;

public class AssetsSearchViewHolder extends ClickableViewHolder<CurrencyLayoutAssetsEntity> {

    AssetsSearchViewItem searchView;

    public AssetsSearchViewHolder(View itemView, AssetsSearchViewItem.AssetsSearchListener listener) {
        super(itemView);
        bindViews();

        searchView.setStick(false);

        boolean isChecked = PreferenceStore.getBoolean(itemView.getContext(), PrefKeys.hideSmallCurrencySwitchKey);
        searchView.setHideSmallAssetsCheckbox(isChecked);

        searchView.setListener(listener);
    }

    private void bindViews() {
        searchView = (AssetsSearchViewItem) itemView.findViewById(R.id.assets_search_view_layout);
        searchView.setVisibleSimpleList(false);
    }

    @Override
    public void bind(CurrencyLayoutAssetsEntity item, int position) {

        // The preference is read again on every bind, not only in the constructor, so a recycled
        // holder picks up changes made after it was created.
        boolean isChecked = PreferenceStore.getBoolean(itemView.getContext(), PrefKeys.hideSmallCurrencySwitchKey);
        searchView.setHideSmallAssetsCheckbox(isChecked);

        searchView.setSimpleListCheckBox(CacheManager.getKeyValueCache().getBoolean("ASSET_SIMPLE_LIST_SWITCH", false));
        // The filter is written only when the widget's current text differs from the entity's,
        // which skips redundant writes on each rebind.
        if (!searchView.getAssetsSearchText().equals(item.getSearchFilter())) {
            searchView.setAssetsSearchEditTxt(item.getSearchFilter());
        }
        searchView.setSearchConstraintLayoutVisible(item.isSHowSearchEdit());
    }

}
