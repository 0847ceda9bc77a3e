/*
 * Holds parallel float lists of times and closing values, kept intact by @Keep.
 */
package com.ixlatix.mvp.model.entity.home

import androidx.annotation.Keep

@Keep
data class FuturesBelbeNex(val time: List<Float>, val close: List<Float>)
