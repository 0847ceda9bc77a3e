package com.ixlatix.component.base.lifecycle.scope;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A ViewModel that is a scope: the disposables handed to it are disposed when it is cleared.
 */
public class ScopeOwner extends ViewModel implements ScopeListener {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onScopeStart(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onScopeEnd() {
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        onScopeEnd();
    }
}
