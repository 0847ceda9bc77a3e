/*
 * Keeps the MarketView it is built with and returns the given SymbolSwitchModel unchanged, typed
 * as the StubModel contract, for the factory classes.
 */
package app.di3;

import app.contract.MarketView;
import app.contract.StubModel;
import com.ixlatix.mvp.model.SymbolSwitchModel;

public class SymbolSwitchModule
{
  private MarketView view;

  public SymbolSwitchModule(MarketView view)
  {
    this.view = view;
  }

  StubModel provideModel(SymbolSwitchModel model)
  {
    return model;
  }

  MarketView getView()
  {
    return this.view;
  }
}
