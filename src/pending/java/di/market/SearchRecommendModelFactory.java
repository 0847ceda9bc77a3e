package di.market;

import com.ixlatix.mvp.model.market.SearchRecommendModel;

import market.contract.SearchRecommendModel2;

public final class SearchRecommendModelFactory implements dagger.internal.Factory {
  /**
   * Returns the module's createModel result, after it passes through dagger.internal.Preconditions.e.
   */
  public static SearchRecommendModel2 provideModel(SearchRecommendModule instance,
      SearchRecommendModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
