/*
 * Posts the strings as a JSON body to the user service and suspends until UpdateFeaturesCallback
 * resumes it.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.CallbackObserver
import com.ixlatix.app.utils.RxTransformers
import com.ixlatix.mvp.model.api.Api
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import kotlin.coroutines.suspendCoroutine

internal suspend fun HomeRepository.updateFeaturesRemote(items: List<String>?) {
    (items ?: run {
        ""
    }).let { content ->
        if (content is String) {
            content
        } else {
            JSONArray(items).toString()
        }

    }.let { content ->
        content.toRequestBody(Api.JSON)
    }.let { body ->
        suspendCoroutine<Unit> { continuation ->
            userService
                .updateCustomFeature(body)
                .compose(RxTransformers.ioToMainSchedulers()).subscribe(CallbackObserver(UpdateFeaturesCallback(continuation)))
        }
    }
}
