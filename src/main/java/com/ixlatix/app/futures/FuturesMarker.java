package com.ixlatix.app.futures;

/**
 * Final class with no members; it carries no state.
 */
public final class FuturesMarker {
}
