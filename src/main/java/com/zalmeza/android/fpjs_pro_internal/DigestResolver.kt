/*
 * Queries a content provider through an optional ContentResolver and turns the outcome into a
 * DigestResult. getDigestResult runs the private chain down to readFirstDigest, and each failure
 * gets its own case: no resolver, a null cursor, an empty value, or a thrown exception.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import com.zalmeza.android.fpjs_pro_internal.DigestResult.EmptyCursor
import com.zalmeza.android.fpjs_pro_internal.DigestResult.QueryFailure
import com.zalmeza.android.fpjs_pro_internal.DigestResult.ResolverMissing
import com.zalmeza.android.fpjs_pro_internal.DigestResult.Success
import com.zalmeza.android.fpjs_pro_internal.DigestResult.UnknownResult

internal class DigestResolver(private val resolver: ContentResolver?) {

    fun getDigestResult(): DigestResult {
        // A failed or timed-out call yields UnknownResult
        return ResultUnwrap.unwrapOr(setPivotYN16904 { fetchDigest() }, UnknownResult)
    }

    private fun fetchDigest(): DigestResult {
        return resolveWithResolver()
    }

    private fun resolveWithResolver(): DigestResult {
        // A null resolver from the constructor returns ResolverMissing before any query runs.
        val activeResolver = resolver ?: return ResolverMissing
        return queryDigest(activeResolver)
    }

    private fun queryDigest(resolver: ContentResolver): DigestResult {
        return try {
            // The getTail string is the only selection argument; projection, selection text and
            // sort order are all null.
            val cursor = resolver.query(
                Uri.parse(ResolverQuery.getHead()),
                null,
                null,
                arrayOf(ResolverQuery.getTail()),
                null
            ) ?: return QueryFailure

            cursor.use(::readDigestResult)
        } catch (e: Exception) {
            UnknownResult
        }
    }

    private fun readDigestResult(cursor: Cursor): DigestResult {
        val digest = readFirstDigest(cursor)
        // Null and "" both count as EmptyCursor, so Success never holds an empty string.
        return if (digest.isNullOrEmpty()) EmptyCursor else Success(digest)
    }

    private fun readFirstDigest(cursor: Cursor): String? {
        // Reads only column index 1 of the first row; with no rows or fewer than two columns the
        // result is null.
        return if (cursor.moveToFirst() && cursor.columnCount >= 2) {
            cursor.getString(1)
        } else {
            null
        }
    }
}
