/*
 * Keeps the HomeFunctionView it is built with and hands the given InitModel back unchanged, typed
 * as the EmptyModel contract.
 */
package app.di3;

import app.contract.EmptyModel;
import app.contract.HomeFunctionView;
import com.ixlatix.mvp.model.InitModel;

public class InitModule
{
  private HomeFunctionView view;

  public InitModule(HomeFunctionView view)
  {
    this.view = view;
  }

  EmptyModel provideModel(InitModel model)
  {
    return model;
  }

  HomeFunctionView getView()
  {
    return this.view;
  }
}
