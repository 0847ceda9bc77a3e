/*
 * Drives a country picker: the list comes either from a KYC list kept in the app component's
 * extras or from the model's getCountry request with the business type. It is sorted by each
 * entry's sort key and feeds a side bar of first letters and an adapter created on first display.
 * Search text filters the full list into the adapter, and scrollToCurrentLetter and syncIndexBar
 * keep the side bar and list position in step. Choosing a country posts it on EventBus, saves it
 * as JSON in preferences unless the screen was opened for KYC, and closes the view; an entry with
 * code other goes back to the view instead. loadInitialData must run first, since it reads the
 * intent extras later calls rely on.
 */
package com.ixlatix.mvp.presenter;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.HasAppComponent;
import app.cache.ValueHolder;
import app.callback3.DataListener;
import app.contract.CountryModel;
import app.contract.CountrySelectView;
import app.net.observer.CallbackObserver;
import app.util.PreferenceStore;
import app.cache.result.ActivityRouter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.ixlatix.LoadingType;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.ui.adapter.SelectCountryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

public class SelectCountryPresenter extends BasePresenter<CountryModel, CountrySelectView> {

    /**
     * Created once by showCountries; searches replace its data through updateAdapter, and
     * scrollToCurrentLetter and syncIndexBar need it non-null.
     */
    private SelectCountryAdapter adapter;
    private Bundle extras = null;
    /**
     * The full, unfiltered list that searches run over; null after a failed KYC lookup.
     */
    private List<CountryEntity> countries = new ArrayList<>();
    /**
     * Published into the app component's extras under TAGS_COUNTRY_DRAWABLE each time the list is
     * shown.
     */
    private HashMap<String, Drawable> countryDrawables = new HashMap<>();
    /**
     * 业务分类
     */
    private String businessType;

    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder loaderHelper;
    private ActivityRouter serviceHelper;


    public SelectCountryPresenter(CountryModel model, CountrySelectView rootView, RxErrorHandler handler, Application application, ValueHolder loaderHelper, ActivityRouter serviceHelper) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.loaderHelper = loaderHelper;
        this.serviceHelper = serviceHelper;
    }

    /**
     * businessType is null here unless loadInitialData found it in the extras. On success the new
     * list replaces countries, and text already returned by view.getCountryName is applied again
     * so the adapter shows the filtered result.
     */
    public void loadCountries() {
        Map<String, Object> variables = new RequestMap();
        variables.put("businessType", businessType);
        model.getCountry(variables)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_LAYOUT.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<List<CountryEntity>>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        showError(errorCode, message);
                    }

                    @Override
                    public void onNext(List<CountryEntity> data) {
                        countries = data;
                        showCountries();
                        String searchText = view.getCountryName();
                        if (!TextUtils.isEmpty(searchText)) {
                            //过滤 假如已有搜索条件
                            searchCountries(searchText);
                        }
                    }

                }));
    }


    public void loadInitialData() {
        extras = view.getActivity().getIntent().getExtras();
        if (extras != null) {
            businessType = extras.getString("SELECT_COUNTRY_MODULE_TYPE");
            if (extras.getBoolean("isKyc")) {
                try {
                    // A null result falls through to loadCountries. When the lookup or cast
                    // throws, countries is cleared so the list is loaded from the network instead.
                    countries = (List<CountryEntity>) ((HasAppComponent) application).getAppComponent().extras().get("com.ixlatix.mvp.model.entity.CountryEntity_KYC_COUNTRY_ENTITYS");
                } catch (Exception e) {
                    e.printStackTrace();
                    countries = null;
                }
                if (countries != null) {//拿本地目前列表
                    showCountries();
                    return;
                }
            }
        }
        loadCountries();
    }

    /**
     * The loading state is hidden before the null check, so a null list still ends loading. The
     * adapter and the side-bar position are set only on the first call; later calls re-sort and
     * rebuild the letters but keep the same adapter.
     */
    private void showCountries() {
        ((HasAppComponent) application).getAppComponent().extras().put("TAGS_COUNTRY_DRAWABLE", countryDrawables);
        view.hideLoadingState();
        if (countries == null) return;
        buildLetterIndex(countries);
        if (adapter == null) {
            adapter = new SelectCountryAdapter(countries);
            adapter.setOnItemClickListener((adapter, view, position) -> this.onItemClick(adapter, view, position));
            view.setAdapter(adapter);
            view.getSideBar().setCurrentIndex(0);
        }
    }

    /**
     * 构建字母索引
     */
    private void buildLetterIndex(List<CountryEntity> countries) {
        // Sorts in place with String.compareTo, which is case-sensitive. Example: sort keys
        // Albania, Brazil, algeria stay in that order, giving row letters A, B, A and side-bar
        // letters A, B, because each letter is kept once in order of first appearance.
        Collections.sort(countries, (o1, o2) -> compareBySort(o1, o2));
        List<String> letters = new ArrayList<>();
        for (CountryEntity country : countries) {
            // An empty or null sort key makes this line throw.
            String letter = country.getSort().substring(0, 1).toUpperCase();
            country.setLetter(letter);
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
        String[] letterArray = new String[letters.size()];
        view.getSideBar().setIndexItems(letters.toArray(letterArray));
        view.getSideBar().invalidate();
    }


    /**
     * Has no effect before the adapter exists; after that the view is told whether the filtered
     * result is empty.
     */
    private void updateAdapter(List<CountryEntity> result) {
        if (adapter != null) {
            adapter.setNewData(result);
            view.setupRecyclerView(view.getRecyclerView());
            view.setLoading(CollectionUtils.isEmpty(result));
        }
    }

    /**
     * Case-insensitive substring match on each entry's search content for the current language; an
     * empty text matches every entry.
     */
    private List<CountryEntity> filterCountries(String text) {
        //转小写
        boolean isChinese = CacheUtils.isChinese();
        List<CountryEntity> result = new ArrayList<>();
        for (CountryEntity country : countries) {
            String conent = country.getSearchContent(isChinese).toLowerCase();
            if (conent.contains(text.toLowerCase())) {
                result.add(country);
            }
        }
        return result;
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CountryEntity item = (CountryEntity) adapter.getItem(position);
        // An entry whose code is other, in any letter case, goes to the view and skips the event,
        // preference write and closing in selectCountry.
        if (item != null && !TextUtils.isEmpty(item.getCode()) && item.getCode().equalsIgnoreCase("other")) {
            this.view.onCountrySelected(item);
            return;
        }
        selectCountry(item);
    }

    private static int compareBySort(CountryEntity o1, CountryEntity o2) {
        return o1.getSort().compareTo(o2.getSort());
    }


    /**
     * Any exception from filtering, such as a null countries list or null text, is printed and the
     * adapter keeps its previous data.
     */
    public void searchCountries(String text) {
        try {
            List<CountryEntity> result = filterCountries(text);
            updateAdapter(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The posted entry carries businessType. The preference write reads view.getActivity, so it
     * must come before killMyself.
     */
    public void selectCountry(CountryEntity item) {
        item.setModuleType(businessType);
        EventBus.getDefault().post(item, "com.ixlatix.mvp.presenter.register.MobileRegisterPresenter_update_country_code");
        if (extras == null || !extras.getBoolean("isKyc")) {
            PreferenceStore.putString(view.getActivity(), PrefKeys.countryEntityKey, new Gson().toJson(item));
        }
        view.killMyself();
    }


    /**
     * Scrolls the first row whose letter equals the view's search text exactly to the top; with no
     * match the list stays put. It scans the adapter's current, possibly filtered, data.
     */
    public void scrollToCurrentLetter() {
        List<CountryEntity> datas = adapter.getData();
        for (int i = 0; i < adapter.getData().size(); i++) {
            String letter = datas.get(i).getLetter();
            String searchText = view.getSearchText();
            if (letter.equals(searchText)) {
                LinearLayoutManager manager = (LinearLayoutManager) view.getRecyclerView().getLayoutManager();
                manager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.serviceHelper = null;
        this.loaderHelper = null;
        this.application = null;
    }

    /**
     * first is a row position, with -1 meaning none; the side bar highlights that row's letter,
     * shown as an empty string when the letter is null.
     */
    public void syncIndexBar(int first) {
        RecyclerView listView = view.getRecyclerView();
        if (listView == null || first == -1) return;
        CountryEntity currentItem = adapter.getItem(first);
        if (currentItem != null) {
            String firstCharacter = StringUtils.null2Length0(currentItem.getLetter()).toUpperCase();
            view.getSideBar().setCurrentItem(firstCharacter);
        }
    }
}
