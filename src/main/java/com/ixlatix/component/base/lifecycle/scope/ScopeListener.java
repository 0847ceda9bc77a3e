package com.ixlatix.component.base.lifecycle.scope;

import io.reactivex.disposables.Disposable;

/**
 * Start hands over a disposable to release; end signals that moment.
 */
public interface ScopeListener {

    /**
     * Receives a disposable that should be disposed when the listened-scope disposed
     */
    void onScopeStart(Disposable disposable);

    /**
     * Called when the listened-scope disposed
     */
    void onScopeEnd();
}
