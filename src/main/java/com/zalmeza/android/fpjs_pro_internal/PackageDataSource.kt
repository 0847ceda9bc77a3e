/*
 * Looks up an application's data directory by package name through PackageManager with
 * GET_META_DATA. It returns the name and directory, or a pair of nulls when the lookup yields no
 * success.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager

internal class PackageDataSource(
    private val packageManager: PackageManager?,
) : ResourceLoader {
    override fun load(resourceId: String): NullableStringPair {
        val result = setPivotYN16904(block = {
            val packageInfo = packageManager!!.getApplicationInfo(resourceId, PackageManager.GET_META_DATA)

            NullableStringPair(resourceId, packageInfo.dataDir)
        })

        return ResultUnwrap.unwrapOr(result, NullableStringPair(null, null))
    }
}
