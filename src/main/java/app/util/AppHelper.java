/*
 * Gathers static helpers for the activities. They read the screen height into a shared static
 * field, draw random numbers from one shared Random, open store pages and the share sheet through
 * intents, and show the About and other-apps dialogs with a background the caller gives.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

import com.obvevan.teka_teki_silang.R;

import java.util.Random;

public class AppHelper {
    private static final Random random = new Random();

    /**
     * Screen height in pixels, set by loadScreenMetrics.
     */
    public static int screenHeight = 0;

    /**
     * Overwrites screenHeight with the default display's height in pixels; until this runs,
     * readers see 0.
     */
    public static void loadScreenMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
    }

    /**
     * A random number from min to max, both included.
     */
    public static int randomInt(int min, int max) {
        // nextInt takes an exclusive bound, hence the +1: randomInt(1, 6) calls nextInt(6), gets 0
        // to 5 and returns 1 to 6. When max is below min the bound is zero or negative, and
        // nextInt throws IllegalArgumentException.
        return min + random.nextInt(max - min + 1);
    }

    /**
     * Opens the app's store page, on the web when no store app handles the market link.
     */
    public static void openPlayStore(Context context, String packageName) {
        try {
            // The market scheme opens an installed store app; with none, startActivity throws
            // ActivityNotFoundException and the catch opens the same page over https.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser makes the user pick the target app each time.
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareApp(Context context) {
        shareText(context, context.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void showAboutDialog(Activity activity, Drawable background) {
        String version = "";
        // When the package info is not found, version stays empty and the message reads just
        // "Versi ".
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The dialog shows without a version.
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("Versi " + version)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.getWindow().setBackgroundDrawable(background);
        dialog.show();
    }

    public static void showOtherAppsDialog(Activity activity, Drawable background) {
        // The package names line up by index with the item labels below, so the tapped position
        // picks the store page to open.
        String[] packages = {"com.obvevan.cerna_kata", "com.obvevan.wordgame"};
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Aplikasi Lain")
                .setItems(new String[]{"Tebak Kata", "Susun Kata"},
                        (d, which) -> openPlayStore(activity, packages[which]))
                .create();
        dialog.getWindow().setBackgroundDrawable(background);
        dialog.show();
    }
}
