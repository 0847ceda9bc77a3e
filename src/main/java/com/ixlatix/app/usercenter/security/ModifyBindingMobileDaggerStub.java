/*
 * An empty final class with no fields or methods, so it carries no behavior or state.
 */
package com.ixlatix.app.usercenter.security;

public final class ModifyBindingMobileDaggerStub {
}
