/*
 * Returns the default locale's BCP 47 language tag; the timeout context passed in is not used.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.Locale

internal object LanguageTagLambda: (SafeWithTimeoutProContext) -> String {
    override fun invoke(context: SafeWithTimeoutProContext): String =
        Locale.getDefault().toLanguageTag()
}
