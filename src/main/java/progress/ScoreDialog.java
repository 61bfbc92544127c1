/*
 * Stores one integer state per game under a key built from the mode and the game number, in
 * SharedPreferences named by a string resource, so each mode keeps its own states in the same
 * file.
 */
package progress;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-mode game states (0 open, 1 done), kept in the SharedPreferences named by the given string
 * resource.
 */
public class ScoreDialog {
    private final SharedPreferences preferences;
    private final int mode;

    public ScoreDialog(Context context, int nameResId, int mode) {
        this.preferences = context.getSharedPreferences(context.getString(nameResId), Context.MODE_PRIVATE);
        this.mode = mode;
    }

    /**
     * Mode 2 and game 5 give GAME_2_5.
     */
    private String key(int number) {
        return "GAME_" + mode + "_" + number;
    }

    public int getGameStatus(int number) {
        return preferences.getInt(key(number), 0);
    }

    public void submitScore(Context context, int number, int state) {
        preferences.edit().putInt(key(number), state).apply();
    }
}
