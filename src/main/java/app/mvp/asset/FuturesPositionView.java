/*
 * View contract on IView for futures positions, exposing its RecyclerView and FuturesItemEntity
 * and accepting a multi-item adapter.
 */
package app.mvp.asset;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity;

public interface FuturesPositionView extends IView {


    RecyclerView getRecyclerView();

    void setAdapter(BaseMultiItemQuickAdapter futuresPositionAdapter);

    FuturesItemEntity getFuturesItem();
}
