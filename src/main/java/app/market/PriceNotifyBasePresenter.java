/*
 * A presenter that has no behavior of its own beyond construction and teardown. It binds an
 * indicators list model and view through BasePresenter and keeps four injected references: the
 * error handler, application, value holder and router. onDestroy releases those references.
 */
package app.market;

import android.app.Application;

import com.ixlatix.mvp.presenter.BasePresenter;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import contract.IIndicatorsListModel;
import contract.IndicatorsListView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PriceNotifyBasePresenter extends BasePresenter<IIndicatorsListModel, IndicatorsListView> {
   private RxErrorHandler errorHandler;
   private Application application;
   private ValueHolder cache;
   private ActivityRouter navigator;

   public PriceNotifyBasePresenter(IIndicatorsListModel model, IndicatorsListView rootView, RxErrorHandler errorHandler, Application application, ValueHolder cache,
                                   ActivityRouter navigator) {
      super(model, rootView);
      this.errorHandler = errorHandler;
      this.application  = application;
      this.cache        = cache;
      this.navigator    = navigator;
   }
   @Override
   public void onDestroy() {
      // The parent's teardown runs first; the four fields are cleared after it.
      super.onDestroy();
      this.errorHandler = null;
      this.navigator    = null;
      this.cache        = null;
      this.application  = null;
   }
}
