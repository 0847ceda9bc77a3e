/*
 * Base presenter for screens that list convertible currencies, generic over the model, the view
 * and the currency entity type. An event-bus event with the pricing tag makes it call the
 * subclass's refreshData, but only while the view is a resumed Fragment. pickCurrency picks the
 * entry matching the currency key stored in the key-value cache, and buildDisplayItems turns the
 * entries into display items with resolved icon URLs.
 */
package app.assets.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.assets.IConvertCurrency;
import com.ixlatix.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public abstract class AssetCurrencyPresenter<M extends IModel, V extends IView, CC extends IConvertCurrency> extends BasePresenter<M, V> {
    public AssetCurrencyPresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * Views that are not Fragments, and Fragments that are paused, ignore the event, so they must
     * refresh some other way when they come back.
     */
    @Subscriber(tag = "asset_changed_pricing_tag")
    public void onFiatSettingChanged(String tag){
        if(view instanceof Fragment){
            if(((Fragment)view).isResumed()){
                refreshData();
            }
        }
    }

    public abstract void  refreshData();

    /**
     * Returns null for a null or empty list, the entry whose currency equals the cached key, or
     * else the first element, which may itself be null. For example, with cache "EUR" and list
     * [USD, EUR] it returns EUR; with an empty cache it returns USD.
     */
    public CC pickCurrency(List<CC> list) {
        if (ListUtils.isEmpty(list)){
            return  null;
        }

        String cache = CacheManager.getKeyValueCache().getString("sf_asset_switch_currency");
        if(TextUtils.isEmpty(cache)){
            return  list.get(0);
        }

        for (CC convertCurrencyEntity : list) {
            if(convertCurrencyEntity == null){
                continue;
            }

            if(cache.equals(convertCurrencyEntity.getConvertCurrency())){
                return  convertCurrencyEntity;
            }
        }

        return  list.get(0);
    }


    /**
     * Returns null for null input, and an empty list when no entry has a currency; null entries
     * are skipped.
     */
    public ArrayList<AssetUnitDisplayItem> buildDisplayItems(List<CC> priceData){
        if (priceData == null){return  null;}
        ArrayList<AssetUnitDisplayItem> displayList = new ArrayList<>();
        for (CC convertCurrencyEntity : priceData) {
            if(convertCurrencyEntity == null || TextUtils.isEmpty(convertCurrencyEntity.getConvertCurrency())){
                continue;
            }
            String iconUrl = null;
            String coinImgSrc = convertCurrencyEntity.getConvertCurrencyIcon();
            if(!TextUtils.isEmpty(coinImgSrc)){
                iconUrl = Api.getImageUrl(coinImgSrc);
            }
            // An empty URL from Api is turned into null, so the display item gets null for any
            // missing icon.
            if(TextUtils.isEmpty(iconUrl)){
                iconUrl = null;
            }
            AssetUnitDisplayItem assetUnitDisplayItem = new AssetUnitDisplayItem(convertCurrencyEntity.getConvertCurrency(), convertCurrencyEntity.getConvertCurrencyFullName(), iconUrl,null);
            displayList.add(assetUnitDisplayItem);
        }

        return  displayList;
    }
}
