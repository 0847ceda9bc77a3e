package com.zalmeza.android.fpjs_pro_internal

internal class IntPairLambda(private val owner: PairSource) : Function0<RootFdDetectionCounts> {

    override fun invoke(): RootFdDetectionCounts = toIntPair()

    fun toIntPair(): RootFdDetectionCounts {
        // A null load or any size other than 2 throws TimeoutException2.
        val pair = owner.source.load()
            ?: throw TimeoutException2()
        if (pair.size != 2) throw TimeoutException2()
        return RootFdDetectionCounts(
            pair[0], pair[1]
        )
    }
}
