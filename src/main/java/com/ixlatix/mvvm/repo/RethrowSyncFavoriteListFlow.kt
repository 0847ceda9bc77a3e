/*
 * Rethrows the given throwable unchanged from inside a suspending function.
 */
package com.ixlatix.mvvm.repo

private suspend fun rethrowSyncFavoriteListError(cause: Throwable) {
    throw cause
}
