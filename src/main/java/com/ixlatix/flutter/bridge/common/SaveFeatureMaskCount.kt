/*
 * Saves a mask count through HomeRepository, passing the id as a string.
 */
package com.ixlatix.flutter.bridge.common

import com.ixlatix.mvvm.repo.HomeRepository

suspend fun saveFeatureMaskCount(id: Int, name: String) {
    HomeRepository.getInstance().saveMaskCount(id.toString(), name)

}
