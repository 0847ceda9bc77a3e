package com.zalmeza.android.fpjs_pro_internal

/**
 * Retrieve current system language tag.
 * @return system language tag, or an empty string if it could not be obtained.
 */
fun getLocaleTag(): String = ResultUnwrap.unwrapOr(setPivotYN16904(LanguageTagLambda), "")
