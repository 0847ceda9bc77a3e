package di.market;

import com.ixlatix.mvp.model.market.SearchRecommendModel;

import contract.ISearchRecommendModel;

public final class SearchRecommendModelFactory {
  /**
   * Returns the module's createModel result, after it passes through dagger.internal.Preconditions.e.
   */
  public static ISearchRecommendModel provideModel(SearchRecommendModule instance,
      SearchRecommendModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
