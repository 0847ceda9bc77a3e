/*
 * View contract for a country picker: a presenter reads the search and name text, drives the
 * loading state, supplies the list adapter, recycler view and side bar, and reports the chosen
 * country through onCountrySelected.
 */
package app.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.bravirel.utolibs.widget.SideBar;

public interface CountrySelectView extends IView {


    void setLoading(boolean loading);

    SideBar getSideBar();

    String getSearchText();

    String getCountryName();

    void onCountrySelected(CountryEntity item);

    void setAdapter(BaseQuickAdapter adapter);

    RecyclerView getRecyclerView();

    void setupRecyclerView(RecyclerView recyclerView);
}
