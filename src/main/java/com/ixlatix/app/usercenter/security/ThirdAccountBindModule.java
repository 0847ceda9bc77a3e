/*
 * Holds the view given at construction and supplies it and the model implementation to the
 * third-party binding providers.
 */
package com.ixlatix.app.usercenter.security;

public class ThirdAccountBindModule {
  private ThirdAccountBindView view;

  public ThirdAccountBindModule(ThirdAccountBindView view) {
    this.view = view;
  }

  ThirdAccountBindModel provideModel(ThirdAccountBindModelImpl model)
  {
    return model;
  }

  ThirdAccountBindView provideView() {
    return this.view;
  }
}
