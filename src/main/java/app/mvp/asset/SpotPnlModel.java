/*
 * Model contract on IModel for spot Pnl analysis; each call returns an Observable of BaseJson
 * holding a summary, today's figures, an overview, or detail entries for a time range.
 */
package app.mvp.asset;

import com.jess.arms.mvp.IModel;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisDetailEntity;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisOverviewEntity;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisSummaryEntity;

import java.util.List;

import io.reactivex.Observable;

public interface SpotPnlModel extends IModel {

    Observable<BaseJson<SpotPnlAnalysisSummaryEntity>> querySpotPnlSummary();

    /**
     * startTime and endTime are longs bounding the detail query; the interface itself fixes
     * neither their unit nor their order.
     */
    Observable<BaseJson<List<SpotPnlAnalysisDetailEntity>>> querySpotPnlDetail(long startTime, long endTime);

    Observable<BaseJson<SpotPnlAnalysisTodayEntity>> spotAnalysisToday();

    Observable<BaseJson<SpotPnlAnalysisOverviewEntity>> querySpotPnlOverview();
}
