/*
 * Converts the two-element array loaded from owner.source into RootFdDetectionCounts, and exposes
 * that conversion as a no-argument function through invoke.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class IntPairLambda(private val owner: PairSource) : Function0<RootFdDetectionCounts> {

    override fun invoke(): RootFdDetectionCounts = toIntPair()

    fun toIntPair(): RootFdDetectionCounts {
        // A null load or any size other than 2 throws UnusableValueException.
        val pair = owner.source.load()
            ?: throw UnusableValueException()
        if (pair.size != 2) throw UnusableValueException()
        // Element 0 becomes the first constructor argument and element 1 the second.
        return RootFdDetectionCounts(
            pair[0], pair[1]
        )
    }
}
