/*
 * Plays a raw sound resource through a new MediaPlayer on each call, unless a switch shared by all
 * callers is off; each player releases itself when playback completes.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short raw sounds unless sound has been switched off.
 */
public class SoundPlayer {
    private static boolean soundEnabled = true;

    public static void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
    }

    public static void playSound(int resId, Context context) {
        if (!soundEnabled) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, resId);
        // create returns null when the sound cannot be prepared, and that call then plays nothing.
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
