package app.market.di;

import com.ixlatix.mvp.ui.fragment.market.SearchRecommendFragment;

/**
 * Implemented by SearchRecommendComponent and fills the fragment's presenter.
 */
public interface SearchRecommendFragmentInjector {
  void inject(SearchRecommendFragment fragment);
}
