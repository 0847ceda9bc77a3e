package app.di3;

import app.account.contract.CountdownView2;
import app.account.contract.SecondAuthModel;
import com.ixlatix.mvp.model.SymbolSwitchModel;

/**
 * The view is set only in the constructor; provideModel returns its argument unchanged.
 */
public class SymbolSwitchModule
{
  private CountdownView2 view;

  public SymbolSwitchModule(CountdownView2 view)
  {
    this.view = view;
  }

  SecondAuthModel provideModel(SymbolSwitchModel model)
  {
    return model;
  }

  CountdownView2 getView()
  {
    return this.view;
  }
}
