/*
 * Error callback that ignores every error it receives.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.Error

internal object ErrorLambda : Function1<Error, Unit> {
    override fun invoke(error: Error): Unit = Unit
}
