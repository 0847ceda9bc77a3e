/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixlatix.app.futures;

public final class CollectionUtil {
}
