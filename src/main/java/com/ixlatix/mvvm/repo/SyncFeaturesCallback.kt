/*
 * Bridges a DataListener callback into a suspended coroutine. A bean resumes the caller, and then
 * the bean's top-level items are stored locally. An error resumes the caller with null.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.mvp.model.entity.HomePageFunctionWithGroupBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SyncFeaturesCallback constructor(
    private val continuation: Continuation<HomePageFunctionWithGroupBean?>,
    private val repository: HomeRepository
) : DataListener<HomePageFunctionWithGroupBean?> {
    override fun onNext(bean: HomePageFunctionWithGroupBean?) {
        continuation.resume(bean)
        // The store runs in a new IO-dispatcher coroutine after resume, so the caller does not
        // wait for it; a null bean stores an empty list.
        CoroutineScope(Dispatchers.IO).launch {
            (bean?.getTopLevelItems() ?: ArrayList<HomeFeature>())
                .apply {
                    bean?.let { checkEnableInviteFor(it) }
                }
                .let { repository.updateHomeFeatureLocal(it) }
        }
    }

    override fun onError(code: Int, msg: String) {
        // The caller only sees null; code and msg are dropped.
        continuation.resume(null)
    }
}
