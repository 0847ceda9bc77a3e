/*
 * Holds the ScopeListener and the main-thread flag that subclasses read when subscribing; both
 * fields are package-visible and can be changed.
 */
package com.ixlatix.component.base.lifecycle;

import com.ixlatix.component.base.lifecycle.scope.ScopeListener;

abstract class ScopeHolder<E> {

    ScopeListener scope;

    boolean observeOnMain;

    ScopeHolder(ScopeListener scope, boolean observeOnMain) {
        this.scope = scope;
        this.observeOnMain = observeOnMain;
    }
}
