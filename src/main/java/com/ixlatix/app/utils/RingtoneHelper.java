/*
 * A lazily created, process-wide singleton that plays the device's default notification sound
 * unless the ringer is in silent mode. The AudioManager and the Ringtone are looked up once, from
 * the Context passed to the first getInstance call, and later arguments are ignored.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;

import androidx.annotation.NonNull;

public class RingtoneHelper {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static RingtoneHelper instance;
    private AudioManager audioManager;
    private Ringtone ringtone;

    private RingtoneHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // getRingtone may return null, and playRingtone checks for that case.
        ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
    }

    public static RingtoneHelper getInstance(@NonNull Context application) {
        if (instance == null) {
            synchronized (RingtoneHelper.class) {
                if (instance == null) {
                    instance = new RingtoneHelper(application);
                }
            }
        }
        return instance;
    }

    public void playRingtone() {
        // Only silent mode suppresses the sound; in vibrate mode play is still reached.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT)
            return;
        if (ringtone == null)
            return;
        // A sound that is already playing is not restarted, so repeated calls during playback do
        // nothing.
        if (!ringtone.isPlaying()) {
            ringtone.play();
        }
    }
}
