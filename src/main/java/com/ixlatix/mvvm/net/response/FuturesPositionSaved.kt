/*
 * Parcelable record of what one futures position saved; the three nullable saved-by amounts stay
 * private and are read through getters that substitute DecimalUtils.zeroValue for null.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.ixlatix.utilslib.DecimalUtils
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FuturesPositionSaved(
    val positionId: String,
    val symbol: String,
    private val savedByBonus: String?,
    private val savedByLastBonus: String?,
    private val savedByFeeRate: String?
) : Parcelable {

    /**
     * Callers always get a non-null string, so a missing bonus value reaches display or parsing
     * code as the zero value rather than null.
     */
    fun getSavedByBonus(): String = savedByBonus ?: DecimalUtils.zeroValue

    fun getSavedByFeeRate(): String = savedByFeeRate ?: DecimalUtils.zeroValue

    fun getSavedByLastBonus(): String = savedByLastBonus ?: DecimalUtils.zeroValue
}
