/*
 * When invoked as a function, it reads signals from the mapper's source and converts the first
 * reading into a nullable Boolean. It throws SignalUnavailableException when SignalSource reports
 * no support.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class FusedCurrentLocationSuccessLambda(
    private val stateD: FunctionMapper
) : () -> Boolean? {
    override fun invoke(): Boolean? = evaluate()

    fun evaluate(): Boolean? {
        this.stateD.let {
            val source = it.signalSource
            val context = it.context
            // Reading is only possible when the source is supported
            if (!SignalSource.isSupported()) {
                throw SignalUnavailableException()
            }
            // A null reading returns null instead of a Boolean.
            val result = source.readSignals(
                ctx = context
            ) ?: return null

            return FunctionMapper.statusToBoolean(result[0])
        }
    }
}
