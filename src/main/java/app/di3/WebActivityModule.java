/*
 * Keeps the StubView it is built with and returns the given WebActivityModel unchanged, typed as
 * the StubTradeModel contract, for the factory classes.
 */
package app.di3;

import app.contract.StubTradeModel;
import app.contract.StubView;
import com.ixlatix.mvp.model.WebActivityModel;

public class WebActivityModule
{
  private StubView view;

  public WebActivityModule(StubView view)
  {
    this.view = view;
  }

  StubTradeModel provideModel(WebActivityModel model)
  {
    return model;
  }

  StubView getView()
  {
    return this.view;
  }
}
