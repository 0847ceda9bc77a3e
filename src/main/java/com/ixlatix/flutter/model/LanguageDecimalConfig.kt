/*
 * Carries a language's number formatting settings: decimal and grouping separator strings, plus
 * two input-formatting switches.
 */
package com.ixlatix.flutter.model

import androidx.annotation.Keep

@Keep
data class LanguageDecimalConfig(val decimalSeparator:String,
                                 val groupingSeparator:String,
                                 val isOpenInputFormat:Boolean,
                                 val isAutoFillInputGroupingSeparator:Boolean)
