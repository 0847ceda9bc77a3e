/*
 * Reports the owner's audio manager mode as a success, or an Unavailable failure status when the
 * owner returns no audio manager.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class AudioModeProvider(
    private val owner: Outcome
) : () -> Outcome2<Int, Outcome.Audio.Status> {
    override fun invoke(): Outcome2<Int, Outcome.Audio.Status> = audioMode()

    fun audioMode(): Outcome2<Int, Outcome.Audio.Status> =
        if (owner.audioManager() != null) {
            SuccessOutcome(value = owner.audioManager()!!.mode)
        } else {
            FailureOutcome(value = Outcome.Audio.Status.Unavailable)
        }
}
