package contract;

import android.content.Intent;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.market.HotSearchItem;
import com.ixlatix.mvp.model.entity.market.RecommendEvent;

import java.util.List;

/**
 * The hot search and recommendation page, as its presenter drives it.
 */
public interface SearchRecommendView extends IView {
    void showHotSearchData(List<HotSearchItem> entityList, List<RecommendEvent> events);

    void showBanners(List<RecommendEvent> bannerItems);

    void close();

    void launchIntent(Intent intent);
}
