/*
 * Holds the view it is built with and returns the given AssetsModel unchanged, typed as the
 * AssetSpotModel contract, for the factory classes.
 */
package app.di3;

import app.contract.AssetSpotModel;
import app.contract.EmptyView;
import com.ixlatix.mvp.model.AssetsModel;

public class AssetsModule
{
  private EmptyView view;

  public AssetsModule(EmptyView view)
  {
    this.view = view;
  }

  AssetSpotModel provideModel(AssetsModel model)
  {
    return model;
  }

  EmptyView getView()
  {
    return this.view;
  }
}
