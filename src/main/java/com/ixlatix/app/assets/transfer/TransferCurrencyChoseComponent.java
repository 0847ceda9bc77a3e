/*
 * Builds the currency chooser's MVP objects and injects the presenter into
 * TransferCurrencyChoseActivity. A caller sets both the module, constructed around the activity,
 * and the AppComponent on the Builder, then calls build(). The injector creates a
 * TransferCurrencyModelImpl from the app's repository manager, Gson and application, turns it into
 * the model through TransferCurrencyModelFactory, takes the view from TransferCurrencyViewFactory,
 * and joins them with the app's error handler, application, image loader and app manager into a
 * TransferCurrencyPresenter. Each of these objects is created at most once per component instance,
 * on first request.
 */
package com.ixlatix.app.assets.transfer;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.transfer.mvp.TransferCurrencyChoseInjector;
import app.transfer.mvp.TransferCurrencyModel;
import app.transfer.mvp.TransferCurrencyModelFactory;
import app.transfer.mvp.TransferCurrencyModelImpl;
import app.transfer.mvp.TransferCurrencyModule;
import app.transfer.mvp.TransferCurrencyPresenter;
import app.transfer.mvp.TransferCurrencyView;
import app.transfer.mvp.TransferCurrencyViewFactory;

import app.di5.AppComponent;

public final class TransferCurrencyChoseComponent {

    /**
     * Each call returns an independent builder; nothing is shared between components.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 注入构建器
     */
    public static final class Builder {

        /**
         * Both fields start null and must be set before build().
         */
        private AppComponent router;
        private TransferCurrencyModule module;

        private Builder() {}

        /**
         * Sets the given module on this builder instance.
         */
        public Builder setModule(TransferCurrencyModule module) {
            // Throws NullPointerException at once on a null module, rather than at build time.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Sets the given router on this builder instance.
         */
        public Builder setRouter(AppComponent router) {
            // Same immediate null check as setModule.
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        /**
         * Builds a new {@link TransferCurrencyChoseInjector} using the configured components.
         */
        public TransferCurrencyChoseInjector build() {
            // Throws IllegalStateException if setModule or setRouter was never called.
            Preconditions.checkBuilderRequirement(module, TransferCurrencyModule.class);
            Preconditions.checkBuilderRequirement(router, AppComponent.class);
            return new com.ixlatix.app.assets.transfer.TransferCurrencyChoseComponent.ComponentImpl(module, router);
        }
    }

    /**
     * 注入器实例
     */
    private static final class ComponentImpl implements TransferCurrencyChoseInjector {

        /**
         * Handed to each Factory so it can reach the sibling providers, the module and the router
         * when get() runs.
         */
        private final ComponentImpl self = this;

        /**
         * Each provider is a Factory wrapped by DoubleCheck, so its object is created on the first
         * get() and the same instance is returned after that.
         */
        Provider<TransferCurrencyModelImpl> repositoryProvider;
        Provider<TransferCurrencyModel> dataSourceProvider;
        Provider<TransferCurrencyView> viewProvider;
        Provider<TransferCurrencyPresenter> presenterProvider;

        private final TransferCurrencyModule module;

        private final AppComponent router;

        ComponentImpl(TransferCurrencyModule module, AppComponent router) {
            this.module = module;
            this.router = router;
            this.initialize(module, router);
        }

        /**
         * Creation order doesn't matter: Factory.get() reads the sibling provider fields only when
         * called, and no get() happens before inject, by which time all four fields are set.
         */
        private void initialize(TransferCurrencyModule module, AppComponent router) {
            Factory<TransferCurrencyModelImpl> repositoryProvider = new Factory<>(self, 2);
            this.repositoryProvider = DoubleCheck.provider(repositoryProvider);

            Factory<TransferCurrencyModel> dataSourceProvider = new Factory<>(self, 1);
            this.dataSourceProvider = DoubleCheck.provider(dataSourceProvider);

            Factory<TransferCurrencyView> viewProvider = new Factory<>(self, 3);
            this.viewProvider = DoubleCheck.provider(viewProvider);

            Factory<TransferCurrencyPresenter> presenterProvider = new Factory<>(self, 0);
            this.presenterProvider = DoubleCheck.provider(presenterProvider);
        }

        @CanIgnoreReturnValue
        private TransferCurrencyChoseActivity injectActivity(TransferCurrencyChoseActivity instance) {
            // Triggers the whole chain: the presenter (id 0) pulls the model (1), which pulls the
            // model implementation (2), plus the view (3).
            PresenterBinder.setPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(TransferCurrencyChoseActivity activity) {
            injectActivity(activity);
        }

        /**
         * One class serves all four bindings; id selects which object get() builds.
         */
        private static final class Factory<T> implements Provider<T> {
            private final ComponentImpl impl;

            private final int id;

            Factory(ComponentImpl impl, int id) {
                this.impl = impl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Ids: 0 presenter, 1 model, 2 model implementation, 3 view, matching the ids
                // passed in initialize.
                switch (id) {
                    case 0:
                        return (T) new TransferCurrencyPresenter(impl.dataSourceProvider.get(),
                                impl.viewProvider.get(),
                                Preconditions.checkNotNullFromComponent(impl.router.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(impl.router.application()),
                                Preconditions.checkNotNullFromComponent(impl.router.imageLoader()),
                                Preconditions.checkNotNullFromComponent(impl.router.appManager()));
                    case 1:
                        return (T) TransferCurrencyModelFactory.provideModel(impl.module, impl.repositoryProvider.get());
                    case 2:
                        // checkNotNullFromComponent throws NullPointerException if the
                        // AppComponent returns null for any of these dependencies.
                        return (T) new TransferCurrencyModelImpl(Preconditions.checkNotNullFromComponent(impl.router.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(impl.router.gson()),
                                Preconditions.checkNotNullFromComponent(impl.router.application()));
                    case 3:
                        return (T) TransferCurrencyViewFactory.provideView(impl.module);
                    default:
                        // Reached only for an id that initialize never creates.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
