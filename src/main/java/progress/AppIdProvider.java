package progress;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvevan.teka_teki_silang.R;

import java.io.File;

/**
 * The player's progress: the current level, kept in the SharedPreferences named by the given
 * string resource.
 */
public class AppIdProvider {
    private static final String KEY = "SOLVE_COUNT";
    private final SharedPreferences preferences;

    public AppIdProvider(Context context, int nameResId) {
        // MODE_PRIVATE keeps the preferences file to this app.
        preferences = context.getSharedPreferences(context.getString(nameResId), Context.MODE_PRIVATE);
    }

    /**
     * Returns 1, the first level, before any level has been solved.
     */
    public int getSolveCount(Context context) {
        return preferences.getInt(KEY, 1);
    }

    public void setSolveCount(Context context, int count) {
        // apply writes in the background, but the new value reads back at once.
        preferences.edit().putInt(KEY, count).apply();
    }

    /**
     * True once a level has been stored.
     */
    public static boolean hasSavedAnswers(Context context) {
        // Always reads the tts_app_id preferences, whatever name other instances were built with.
        return new AppIdProvider(context, R.string.tts_app_id).preferences.contains(KEY);
    }

    /**
     * True when level 1's answer file exists and is empty, the mark the board leaves on a solved
     * level, so there is finished play to rebuild progress from.
     */
    public static boolean isReady(Context context) {
        File file = new File(context.getFilesDir(), "user_answer_1.txt");
        // A missing file and a file with content both give false.
        return file.exists() && file.length() == 0;
    }
}
