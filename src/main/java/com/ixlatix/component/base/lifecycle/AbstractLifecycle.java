package com.ixlatix.component.base.lifecycle;

import com.ixlatix.component.base.lifecycle.scope.ScopeListener;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A subscription tied to a scope: once subscribed it hands itself to the scope, which disposes it
 * when the scope ends.
 */
abstract class AbstractLifecycle<T> extends AtomicReference<T> implements Disposable {

    private final ScopeListener scope;

    AbstractLifecycle(ScopeListener scope) {
        this.scope = scope;
    }

    final void addObserver() {
        scope.onScopeStart(this);
    }

    /**
     * The stream ended by itself; the scope only disposes what is still running, so nothing is
     * left to hand over.
     */
    final void removeObserver() {
    }
}
