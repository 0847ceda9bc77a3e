/*
 * Builds and injects the dependencies of a FuturesAssetDetailActivity. The activity differs from
 * the fragment components by using PresenterBinder and FuturesAssetDialogSetter. The Builder
 * requires a FuturesAssetDetailModule, a DialogModule and an AppComponent before build() returns
 * an injector. That injector holds four DoubleCheck-wrapped SwitchingProvider objects, so each is
 * built once, on first request. The FuturesAssetsDetailPresenter uses a FuturesPositionModel,
 * which wraps a FuturesAssetDetailModel, and a FuturesPositionView from the module. inject() sets
 * the presenter and a dialog on the activity.
 */
package app.assets.di;

import app.assets.module.FuturesAssetDetailModule;
import app.assets.module.FuturesPositionModelFactory;
import app.assets.module.FuturesPositionViewFactory;
import app.assets.presenter.FuturesAssetsDetailPresenter;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.mvp.asset.FuturesPositionModel;
import app.mvp.asset.FuturesPositionView;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.assets.FuturesAssetDetailActivity;
import com.ixlatix.app.assets.FuturesAssetDialogSetter;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.assets.FuturesAssetDetailModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class FuturesAssetDetailComponent {

    /**
     * Returns a new Builder with nothing set. The constructor is private, so callers must start
     * here.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FuturesAssetDetailModule futuresAssetDetailModule;

        private DialogModule dialogModule;

        private AppComponent appComponent;

        /**
         * A null component throws NullPointerException right away, and a later call replaces the
         * earlier value.
         */
        public FuturesAssetDetailComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The detail module is checked first, then the dialog module, then the component. The
         * first one missing throws IllegalStateException. Each call produces an injector with
         * separately cached objects.
         */
        public FuturesAssetDetailActivityInjector build() {
            Preconditions.checkBuilderRequirement(this.futuresAssetDetailModule, FuturesAssetDetailModule.class);
            Preconditions.checkBuilderRequirement(this.dialogModule, DialogModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new FuturesAssetDetailActivityInjectorImpl(this.futuresAssetDetailModule, this.dialogModule, this.appComponent);
        }

        /**
         * Null is rejected like in the other setters. The module is read only when inject()
         * requests a dialog.
         */
        public FuturesAssetDetailComponent.Builder dialogModule(DialogModule dialogModule) {
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }

        /**
         * Throws on null. The module is later used by cases 1 and 3.
         */
        public FuturesAssetDetailComponent.Builder futuresAssetDetailModule(FuturesAssetDetailModule futuresAssetDetailModule) {
            this.futuresAssetDetailModule = Preconditions.checkNotNull(futuresAssetDetailModule);
            return this;
        }

        private Builder() {
        }
    }

    private static final class FuturesAssetDetailActivityInjectorImpl implements FuturesAssetDetailActivityInjector {
        /**
         * Left non-final so initialize() can fill it in. The switching providers read it at get()
         * time.
         */
        Provider<FuturesAssetDetailModel> modelProvider;

        Provider<FuturesPositionModel> dependencyProvider;

        Provider<FuturesPositionView> interactorProvider;

        Provider<FuturesAssetsDetailPresenter> presenterProvider;

        /**
         * Handed to each SwitchingProvider as its path back to this injector's fields.
         */
        private final FuturesAssetDetailActivityInjectorImpl injectorImpl = this;

        private final FuturesAssetDetailModule futuresAssetDetailModule;

        private final AppComponent appComponent;

        private final DialogModule dialogModule;

        /**
         * Stores the inputs before the providers exist, so every case finds them set. No object is
         * built until inject().
         */
        FuturesAssetDetailActivityInjectorImpl(FuturesAssetDetailModule futuresAssetDetailModule, DialogModule dialogModule, AppComponent appComponent) {
            this.futuresAssetDetailModule = futuresAssetDetailModule;
            this.appComponent = appComponent;
            this.dialogModule = dialogModule;
            initialize(futuresAssetDetailModule, dialogModule, appComponent);
        }

        /**
         * Providers stay idle until first asked, so these lines may be reordered as long as each
         * id matches its case. DoubleCheck makes every later request return the first instance.
         */
        private void initialize(FuturesAssetDetailModule futuresAssetDetailModule, DialogModule dialogModule, AppComponent appComponent) {
            this.modelProvider = DoubleCheck.provider(new SwitchingProvider<FuturesAssetDetailModel>(this.injectorImpl, 2));
            this.dependencyProvider = DoubleCheck.provider(new SwitchingProvider<FuturesPositionModel>(this.injectorImpl, 1));
            this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<FuturesPositionView>(this.injectorImpl, 3));
            this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<FuturesAssetsDetailPresenter>(this.injectorImpl, 0));
        }

        @CanIgnoreReturnValue
        private FuturesAssetDetailActivity injectFuturesAssetDetailActivity(FuturesAssetDetailActivity instance) {
            PresenterBinder.setPresenter(instance, this.presenterProvider.get());
            FuturesAssetDialogSetter.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(this.dialogModule));
            return instance;
        }

        @Override
        public void inject(FuturesAssetDetailActivity futuresAssetDetailActivity) {
            injectFuturesAssetDetailActivity(futuresAssetDetailActivity);
        }

        // Creates the binding selected by its id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final FuturesAssetDetailActivityInjectorImpl injectorImpl;

            /**
             * Selects the case: 0 for the presenter, 1 for the position model, 2 for the detail
             * model and 3 for the view, as set in initialize().
             */
            private final int id;

            SwitchingProvider(FuturesAssetDetailActivityInjectorImpl injectorImpl, int id) {
                this.injectorImpl = injectorImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Cases obtain dependencies only through the memoized provider fields, so one
                // model instance is shared per injector. A null AppComponent value throws
                // NullPointerException through checkNotNullFromComponent.
                switch (id) {
                    case 0:
                        return (T) new FuturesAssetsDetailPresenter(injectorImpl.dependencyProvider.get(), injectorImpl.interactorProvider.get(),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.imageLoader()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.appManager()));
                    case 1:
                        // Passes the module and the cached case 2 model to the factory.
                        return (T) FuturesPositionModelFactory.provideFuturesPositionModel(injectorImpl.futuresAssetDetailModule, injectorImpl.modelProvider.get());
                    case 2:
                        return (T) new FuturesAssetDetailModel(Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.gson()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()));
                    case 3:
                        return (T) FuturesPositionViewFactory.provideFuturesPositionView(injectorImpl.futuresAssetDetailModule);
                    default:
                        // Reached only for an id that has no case, and initialize() never uses
                        // one.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
