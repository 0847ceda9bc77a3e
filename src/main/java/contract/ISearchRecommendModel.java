/*
 * Supplies two lists as Observables of ApiResponse: paged recommended events and HotSearchEntity
 * items.
 */
package contract;

import com.ixlatix.mvp.model.entity.market.HotSearchEntity;
import com.ixlatix.mvp.model.entity.market.RecommendEvent;
import com.ixlatix.mvvm.net.ApiResponse;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;

/**
 * The calls that its presenter makes on SearchRecommendModel.
 */
public interface ISearchRecommendModel extends IModel {
    /**
     * The rank, page number and page size are all passed as strings.
     */
    Observable<ApiResponse<List<RecommendEvent>>> getRecommendEvents(String rank, String pageNumber, String pageSize);

    Observable<ApiResponse<List<HotSearchEntity>>> getHostSearch();
}
