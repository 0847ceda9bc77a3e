package contract;

import com.ixlatix.mvp.model.entity.market.HotSearchEntity;
import com.ixlatix.mvvm.net.ApiResponse;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;

/**
 * The calls that its presenter makes on HotSearchModel.
 */
public interface HotSearchDataSource extends IModel {
    Observable<ApiResponse<List<HotSearchEntity>>> getHostSearch();
}
