package com.zalmeza.android.fpjs_pro_internal

/**
 * Every call builds a new codec. A single SessionSource fills both source constructor arguments.
 */
internal object SessionFactoryProvider : () -> PayloadCodec {
    public fun createSession(): PayloadCodec =
        SessionSource().let { source ->
            PayloadCodec(source, source, false)
        }

    override fun invoke(): PayloadCodec = createSession()
}
