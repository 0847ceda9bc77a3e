/*
 * Maps each PingHostHelper value to a fixed code from 0 to 6, and keeps a shared seed in two
 * mutable static fields.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Random

internal object StateCodeMapper {
    @JvmStatic
    fun toCode(state: PingHostHelper): Int = when (state) {
        PingHostHelper.Offline -> 0
        PingHostHelper.Success -> 1
        PingHostHelper.Unknown -> 2
        PingHostHelper.Empty -> 3
        PingHostHelper.Cancelled -> 4
        PingHostHelper.Failure -> 5
        PingHostHelper.Timeout -> 6
    }

    @JvmField
    var counter = 0

    @JvmField
    var seed = 0

    // The seed is re-rolled on the first call and then once every 5827495 calls.
    @JvmStatic
    fun getSeed(): Int {
        // The post-increment tests the old counter value, so counts 0, 5827495 and so on re-roll
        // the seed, which ranges from 0 to 187102385.
        if (counter++ % 5827495 == 0) {
            seed = Random().nextInt(187102386)
        }
        return seed
    }
}
