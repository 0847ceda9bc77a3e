/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixlatix.mvp.ui.fragment.futures;

public final class FuturesPlaceholder {

}
