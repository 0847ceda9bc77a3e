/*
 * Declares a public interface with no methods or constants.
 */
package com.ixlatix.mvp.model.api.cache;

public interface CommonCache {
}
