package com.ixlatix.app.futures;

/**
 * Final, memberless class; nothing to instantiate or extend here.
 */
public final class FuturesPlaceholder {
}
