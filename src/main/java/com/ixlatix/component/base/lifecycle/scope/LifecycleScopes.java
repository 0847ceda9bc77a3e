/*
 * Builds scopes that dispose the subscriptions handed to them when a lifecycle reaches a chosen
 * event or is destroyed. Each scope collects disposables and registers itself as an observer when
 * the first one arrives. On the ending event it disposes them all and unregisters, and a later
 * onScopeStart registers it again.
 */
package com.ixlatix.component.base.lifecycle.scope;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Scopes that end when a lifecycle reaches a given event.
 */
public final class LifecycleScopes {

    private LifecycleScopes() {
    }

    public static ScopeListener scopeFor(LifecycleOwner owner, Lifecycle.Event event) {
        return new EventScope(owner.getLifecycle(), event);
    }

    private static final class EventScope implements ScopeListener, LifecycleEventObserver {
        private final CompositeDisposable disposables = new CompositeDisposable();
        private final Lifecycle lifecycle;
        private final Lifecycle.Event event;
        private boolean observing;

        EventScope(Lifecycle lifecycle, Lifecycle.Event event) {
            this.lifecycle = lifecycle;
            this.event = event;
        }

        @Override
        public void onScopeStart(Disposable disposable) {
            // A destroyed lifecycle sends no more events, so the disposable is ended at once
            // instead of waiting for an event that will not come.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                disposable.dispose();
                return;
            }
            disposables.add(disposable);
            if (!observing) {
                observing = true;
                lifecycle.addObserver(this);
            }
        }

        @Override
        public void onScopeEnd() {
            disposables.clear();
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event current) {
            // ON_DESTROY ends every scope, so a scope waiting for an event that never comes is
            // still cleared.
            if (current == event || current == Lifecycle.Event.ON_DESTROY) {
                onScopeEnd();
                observing = false;
                lifecycle.removeObserver(this);
            }
        }
    }
}
