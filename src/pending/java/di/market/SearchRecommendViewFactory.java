package di.market;

import market.contract.SearchRecommendView;

public final class SearchRecommendViewFactory implements dagger.internal.c_2 {
  /**
   * Returns the module's stored view, passed through dagger.internal.b_2.e.
   */
  public static SearchRecommendView provideView(SearchRecommendModule instance) {
    return dagger.internal.b_2.e(instance.getView());
  }
}
