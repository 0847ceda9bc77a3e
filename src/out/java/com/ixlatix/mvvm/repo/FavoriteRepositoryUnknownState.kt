/*
 * Loads state from the response JSON, then sets the status to unknown.
 */
package com.ixlatix.mvvm.repo

suspend inline fun FavoriteRepository.setUnknownStateAfterLoad(responseJson: String?) {
    loadState(responseJson)
    statusLiveData.value = "unknown"
}
