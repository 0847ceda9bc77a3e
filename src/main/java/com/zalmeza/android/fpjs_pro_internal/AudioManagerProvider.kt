/*
 * Supplies the system AudioManager when invoked as a function of a SafeWithTimeoutProContext.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.media.AudioManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class AudioManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> AudioManager? {
    override fun invoke(p1: SafeWithTimeoutProContext): AudioManager? {
        return getAudioManager(p1)
    }

    fun getAudioManager(context: SafeWithTimeoutProContext): AudioManager? {
        // Reads the constructor's Context, not the argument; as? gives null rather than throwing
        // when no AudioManager comes back.
        return this.context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }
}
