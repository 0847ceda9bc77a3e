package com.zalmeza.android.fpjs_pro_internal;

/**
 * Declares no members, so it carries no state or behaviour.
 */
public final class UnusedStubFive {
}
