package com.ixlatix.app.futures;

/**
 * Final, memberless class; it holds no strings or behaviour.
 */
public final class ResourceStrings {
}
