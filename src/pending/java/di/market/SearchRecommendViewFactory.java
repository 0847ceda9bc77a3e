package di.market;

import market.contract.SearchRecommendView;

public final class SearchRecommendViewFactory implements dagger.internal.Factory {
  /**
   * Returns the module's stored view, passed through dagger.internal.Preconditions.e.
   */
  public static SearchRecommendView provideView(SearchRecommendModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
