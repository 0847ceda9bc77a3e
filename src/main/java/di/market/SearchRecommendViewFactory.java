package di.market;

import contract.SearchRecommendView;

public final class SearchRecommendViewFactory {
  /**
   * Returns the module's stored view, passed through dagger.internal.Preconditions.e.
   */
  public static SearchRecommendView provideView(SearchRecommendModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
