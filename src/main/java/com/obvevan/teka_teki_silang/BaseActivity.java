/*
 * Shared base for the app's activities: it keeps a sound toggle and a theme index in two
 * SharedPreferences files, paints views and the status bar from a fixed table of colour pairs, and
 * sends Firebase Analytics events. Sound state flows from the "SOUND" preference through
 * setupSoundButton into SoundPlayer, and each toggle writes back through setSoundState. The log
 * methods need initAnalytics to have run first, since the analytics field is assigned nowhere else
 * and each of them calls it directly. Gradient backgrounds read the themeIndex field, while the
 * status bar and view tints use the colorIdx passed in.
 */
package com.obvevan.teka_teki_silang;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.puzzle.Flags;
import tracking.AnalyticsHelper;
import app.util.AppHelper;
import app.util.SoundPlayer;

public class BaseActivity extends AppCompatActivity {

    /**
     * Each row is one theme of two packed ARGB ints: index 0 is the gradient's first colour, and
     * index 1 is its second colour, which also colours the status bar and tinted views; with 14
     * rows, any colorIdx or themeIndex must lie in 0 to 13.
     */
    protected static int[][] themeColors = {
            new int[]{-12009000, -16496301},
            new int[]{-6183768, -14077380},
            new int[]{-4720421, -11491390},
            new int[]{-6766081, -15578199},
            new int[]{-17962, -35444},
            new int[]{-54587, -9304439},
            new int[]{-3899264, -9762037},
            new int[]{-16724838, -2246845},
            new int[]{-920907, -15511464},
            new int[]{-2350032, -8698985},
            new int[]{-7041383, -13757385},
            new int[]{-2910821, -4200774},
            new int[]{-11645362, -16777216},
            new int[]{-7566196, -10197916}
    };
    /**
     * Selects the row used by createGradientDrawable; it starts at 0 and nothing here loads it
     * from preferences, so callers must set it, for example from getThemeIndex.
     */
    protected int themeIndex = 0;
    protected FirebaseAnalytics analytics;
    /**
     * Mirrors the stored sound preference once setupSoundButton has run; the button's click
     * handler flips it.
     */
    protected boolean soundOn = true;
    protected AnalyticsHelper tracker;

    protected void playSound(int soundId) {
        SoundPlayer.playSound(soundId, getApplicationContext());
    }

    protected boolean isSoundOn() {
        SharedPreferences preferences = getSharedPreferences("SOUND", Context.MODE_PRIVATE);
        // A missing key defaults to true, so sound is on until the user turns it off.
        return preferences.getBoolean("SOUND_STATE", true);
    }

    protected int getThemeIndex() {
        SharedPreferences sharedPreferences = getSharedPreferences("TTS_THEME_VALUE", MODE_PRIVATE);
        // Returns row 0 when no theme has been saved yet.
        return sharedPreferences.getInt("THEME_IDX", 0);
    }

    protected void setViewColor(int viewId, int colorIdx) {
        // The row's second colour is ORed with a fixed mask, so every bit set in the mask is
        // forced on in the colour that is painted.
        findViewById(viewId).setBackgroundColor(0xaa2b2b2b | themeColors[colorIdx][1]);
    }

    protected void setThemeBackground(int viewId, int colorIdx) {
        // Delegates unchanged to applyThemeBackground.
        applyThemeBackground(viewId, colorIdx);
    }

    protected void applyThemeBackground(int viewId, int colorIdx) {
        View view = findViewById(viewId);
        // The gradient comes from the themeIndex field, not from colorIdx; only the status bar
        // below uses colorIdx.
        view.setBackground(createGradientDrawable());
        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(themeColors[colorIdx][1]);
    }

    protected void setSoundState(boolean isEnabled) {
        SoundPlayer.setSoundEnabled(isEnabled);
        SharedPreferences preferences = getSharedPreferences("SOUND", Context.MODE_PRIVATE);
        // apply() writes asynchronously; SoundPlayer is updated on the line above, so the new
        // state takes effect at once.
        preferences.edit().putBoolean("SOUND_STATE", isEnabled).apply();
    }

    protected void setThemeIndex(int index) {
        SharedPreferences preferences = getSharedPreferences("TTS_THEME_VALUE", Context.MODE_PRIVATE);
        preferences.edit().putInt("THEME_IDX", index).apply();
    }

    protected GradientDrawable createGradientDrawable() {
        // The row's two colours become the gradient's inner and outer colours.
        GradientDrawable backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, themeColors[themeIndex]);
        backgroundDrawable.setCornerRadius(0f);
        backgroundDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // The radius scales with screen height: at a height of 2000 px the radius is 900 px.
        backgroundDrawable.setGradientRadius(AppHelper.screenHeight * 0.45f);
        return backgroundDrawable;
    }

    protected void initAnalytics() {
        if (Flags.TRUE_VALUE) {
            analytics = FirebaseAnalytics.getInstance(this);
            tracker = new AnalyticsHelper();
            tracker.start();
        }
    }

    /**
     * With wireButton false, the stored preference is only applied to SoundPlayer and no button is
     * wired.
     */
    protected void setupSoundButton(boolean wireButton) {
        // The stored choice is read on every call, so the state survives restarts; SoundPlayer is
        // synced at the end whether or not a button is wired.
        soundOn = isSoundOn();
        if (wireButton) {
            final Button btnSound = (Button) findViewById(R.id.btnSound);
            btnSound.setText(getString(soundOn ? R.string.sound_on : R.string.sound_off));
            btnSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logMenuClick("click_toggle_sound_btn");
                    playSound(R.raw.click1);
                    // The local state and the label are flipped together, then persisted and
                    // pushed to SoundPlayer through setSoundState.
                    if (soundOn) {
                        soundOn = false;
                        btnSound.setText(getString(R.string.sound_off));
                    } else {
                        soundOn = true;
                        btnSound.setText(getString(R.string.sound_on));
                    }
                    setSoundState(soundOn);
                }
            });
        }
        SoundPlayer.setSoundEnabled(soundOn);
    }

    protected void logMenuClick(String name) {
        if (Flags.TRUE_VALUE) {
            Bundle bundle = new Bundle();
            bundle.putString("mm_btn_name", name);
            // analytics is used without a null check, so initAnalytics must already have run
            // whenever Flags.TRUE_VALUE is set.
            analytics.logEvent("game_main_menu", bundle);
        }
    }

    /**
     * All five win loggers send the same two ints under game_number and current_hint and differ
     * only in the event name.
     */
    protected void logWinEnEnMode(int gameNumber, int currentHint) {
        if (Flags.TRUE_VALUE) {
            Bundle bundle = new Bundle();
            bundle.putInt("game_number", gameNumber);
            bundle.putInt("current_hint", currentHint);
            analytics.logEvent("win_en_en_mode", bundle);
        }
    }

    protected void logWinEnidMode(int gameNumber, int currentHint) {
        if (Flags.TRUE_VALUE) {
            Bundle bundle = new Bundle();
            bundle.putInt("game_number", gameNumber);
            bundle.putInt("current_hint", currentHint);
            analytics.logEvent("win_enid_mode", bundle);
        }
    }

    protected void logWinLevel(int gameNumber, int currentLevel) {
        if (Flags.TRUE_VALUE) {
            Bundle bundle = new Bundle();
            bundle.putInt("game_number", gameNumber);
            bundle.putInt("current_hint", currentLevel);
            analytics.logEvent("win_level", bundle);
        }
    }

    protected void logWinOpenMode(int gameNumber, int currentHint) {
        if (Flags.TRUE_VALUE) {
            Bundle bundle = new Bundle();
            bundle.putInt("game_number", gameNumber);
            bundle.putInt("current_hint", currentHint);
            analytics.logEvent("win_open_mode", bundle);
        }
    }

    protected void logWinTematik(int gameNumber, int currentHint) {
        if (Flags.TRUE_VALUE) {
            Bundle bundle = new Bundle();
            bundle.putInt("game_number", gameNumber);
            bundle.putInt("current_hint", currentHint);
            analytics.logEvent("win_tematik", bundle);
        }
    }

    protected void logLevelPage(String type) {
        if (Flags.TRUE_VALUE) {
            Bundle bundle = new Bundle();
            // The mode string is sent unchanged under game_mode_select.
            bundle.putString("game_mode_select", type);
            analytics.logEvent("game_level_page", bundle);
        }
    }

}
