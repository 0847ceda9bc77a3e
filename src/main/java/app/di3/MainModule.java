/*
 * Keeps the MainTabView it is built with and returns the given MainModel unchanged, typed as the
 * HomeDataModel contract.
 */
package app.di3;

import app.contract.HomeDataModel;
import app.contract.MainTabView;
import com.ixlatix.mvp.model.MainModel;

public class MainModule
{
  private MainTabView view;

  public MainModule(MainTabView view)
  {
    this.view = view;
  }

  MainTabView provideView()
  {
    return this.view;
  }

  HomeDataModel provideModel(MainModel model)
  {
    return model;
  }
}
