/*
 * Declares an empty final class that holds no state and defines no behavior.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StubC2 {}
