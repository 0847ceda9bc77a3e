/*
 * Declares a view-model type that adds nothing to ScopeOwner and inherits its behaviour unchanged.
 */
package com.ixlatix.component.base.viewmodel;

import com.ixlatix.component.base.lifecycle.scope.ScopeOwner;

public class ScopedViewModel extends ScopeOwner {

}
