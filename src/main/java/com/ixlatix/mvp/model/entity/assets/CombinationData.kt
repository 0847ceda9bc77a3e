package com.ixlatix.mvp.model.entity.assets

/** A result tagged with the request it answers (e.g. a ping time and the domain pinged). */
data class CombinationData<T>(val requestType: String, val data: T)
