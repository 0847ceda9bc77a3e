/*
 * Builds LifeTransformer instances. Each converter wraps the source Observable in a LifeObservable
 * bound to one ScopeListener, and both public entry points turn on main-thread delivery.
 * untilDestroy derives its scope from a LifecycleOwner and the ON_DESTROY event through
 * LifecycleScopes.
 */
package com.ixlatix.component.base.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ixlatix.component.base.lifecycle.scope.LifecycleScopes;
import com.ixlatix.component.base.lifecycle.scope.ScopeListener;

import io.reactivex.Observable;

public final class LifeTransformers {

    public static <T> LifeTransformer<T> untilDestroy(LifecycleOwner lifecycle) {
        return untilEvent(lifecycle, Lifecycle.Event.ON_DESTROY, true);
    }

    public static <T> LifeTransformer<T> untilScope(ScopeListener scope) {
        return transformerFor(scope, true);
    }

    private static <T> LifeTransformer<T> untilEvent(
            LifecycleOwner lifecycle,
            Lifecycle.Event event, boolean observeOnMain) {
        return transformerFor(LifecycleScopes.scopeFor(lifecycle, event), observeOnMain);
    }

    private static <T> LifeTransformer<T> transformerFor(final ScopeListener scope, final boolean observeOnMain) {

        // The scope and the flag are captured when the transformer is made, so one transformer
        // applied to several sources binds all of them to the same scope.
        return life -> newLifeObservable(scope, observeOnMain, life);
    }

    private static LifeObservable newLifeObservable(ScopeListener scope, boolean observeOnMain, Observable life) {
        return new LifeObservable(life, scope, observeOnMain);
    }
}
