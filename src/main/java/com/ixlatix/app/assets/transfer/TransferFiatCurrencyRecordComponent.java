/*
 * Builds the transfer history screen's MVP objects and injects the presenter into
 * TransferFiatCurrencyRecordActivity. A caller gives the Builder both the TransferHistoryModule,
 * constructed around the activity, and the AppComponent before build(). The injector creates a
 * TransferHistoryModelImpl from the app's repository manager, Gson and application, turns it into
 * the model through TransferHistoryModelFactory, takes the view from TransferHistoryViewFactory,
 * and joins them with the app's error handler, application, image loader and app manager into a
 * TransferHistoryPresenter. Each object is created on first request and reused afterwards within
 * one component instance.
 */
package com.ixlatix.app.assets.transfer;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.transfer.mvp.TransferFiatRecordInjector;
import app.transfer.mvp.TransferHistoryModel;
import app.transfer.mvp.TransferHistoryModelFactory;
import app.transfer.mvp.TransferHistoryModelImpl;
import app.transfer.mvp.TransferHistoryModule;
import app.transfer.mvp.TransferHistoryPresenter;
import app.transfer.mvp.TransferHistoryView;
import app.transfer.mvp.TransferHistoryViewFactory;

import app.di5.AppComponent;

public final class TransferFiatCurrencyRecordComponent {

    /**
     * Every call returns a fresh builder, so each activity gets its own component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 注入构建器
     */
    public static final class Builder {

        /**
         * Both start null; build() refuses to run until each has been set.
         */
        private AppComponent router;
        private TransferHistoryModule module;

        private Builder() {}

        /**
         * Sets the given module on this builder instance.
         */
        public Builder setModule(TransferHistoryModule module) {
            // Throws NullPointerException immediately on a null module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Sets the given router on this builder instance.
         */
        public Builder setRouter(AppComponent router) {
            // Throws NullPointerException immediately on a null router.
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        /**
         * Builds a new {@link TransferFiatRecordInjector} using the configured components.
         */
        public TransferFiatRecordInjector build() {
            // Throws IllegalStateException if either setter was skipped.
            Preconditions.checkBuilderRequirement(module, TransferHistoryModule.class);
            Preconditions.checkBuilderRequirement(router, AppComponent.class);
            return new com.ixlatix.app.assets.transfer.TransferFiatCurrencyRecordComponent.ComponentImpl(module, router);
        }
    }

    /**
     * 注入器实例
     */
    private static final class ComponentImpl implements TransferFiatRecordInjector {

        /**
         * Passed into each Factory so get() can read the other providers, the module and the
         * router lazily.
         */
        private final ComponentImpl self = this;

        /**
         * DoubleCheck wraps every Factory, so each object here is built once on the first get()
         * and then returned unchanged.
         */
        Provider<TransferHistoryModelImpl> repositoryProvider;
        Provider<TransferHistoryModel> dataSourceProvider;
        Provider<TransferHistoryView> viewProvider;
        Provider<TransferHistoryPresenter> presenterProvider;

        private final TransferHistoryModule module;

        private final AppComponent router;

        ComponentImpl(TransferHistoryModule module, AppComponent router) {
            this.module = module;
            this.router = router;
            this.initialize(module, router);
        }

        /**
         * All four fields are assigned before any get() can run, which is what lets a Factory read
         * sibling providers that are assigned after it.
         */
        private void initialize(TransferHistoryModule module, AppComponent router) {
            Factory<TransferHistoryModelImpl> repositoryProvider = new Factory<>(self, 2);
            this.repositoryProvider = DoubleCheck.provider(repositoryProvider);

            Factory<TransferHistoryModel> dataSourceProvider = new Factory<>(self, 1);
            this.dataSourceProvider = DoubleCheck.provider(dataSourceProvider);

            Factory<TransferHistoryView> viewProvider = new Factory<>(self, 3);
            this.viewProvider = DoubleCheck.provider(viewProvider);

            Factory<TransferHistoryPresenter> presenterProvider = new Factory<>(self, 0);
            this.presenterProvider = DoubleCheck.provider(presenterProvider);
        }

        @CanIgnoreReturnValue
        private TransferFiatCurrencyRecordActivity injectActivity(TransferFiatCurrencyRecordActivity instance) {
            // presenterProvider.get() builds the presenter, which in turn pulls the model, the
            // model implementation and the view.
            PresenterBinder.setPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(TransferFiatCurrencyRecordActivity activity) {
            injectActivity(activity);
        }

        /**
         * A single Factory class covers all four bindings; the id chooses what get() constructs.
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
                // Ids: 0 presenter, 1 model, 2 model implementation, 3 view, the same numbering
                // initialize uses.
                switch (id) {
                    case 0:
                        return (T) new TransferHistoryPresenter(impl.dataSourceProvider.get(),
                                impl.viewProvider.get(),
                                Preconditions.checkNotNullFromComponent(impl.router.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(impl.router.application()),
                                Preconditions.checkNotNullFromComponent(impl.router.imageLoader()),
                                Preconditions.checkNotNullFromComponent(impl.router.appManager()));
                    case 1:
                        return (T) TransferHistoryModelFactory.provideModel(impl.module, impl.repositoryProvider.get());
                    case 2:
                        // checkNotNullFromComponent throws NullPointerException if the
                        // AppComponent supplies null for any dependency.
                        return (T) new TransferHistoryModelImpl(Preconditions.checkNotNullFromComponent(impl.router.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(impl.router.gson()),
                                Preconditions.checkNotNullFromComponent(impl.router.application()));
                    case 3:
                        return (T) TransferHistoryViewFactory.provideView(impl.module);
                    default:
                        // Only an id that initialize never assigns reaches this branch.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
