/*
 * Runs one activity through its startup in Robolectric from a plain main method, so its screen can
 * be inspected without a test suite. main picks the class name, runs the single test through
 * JUnitCore and turns the result into the exit code. launch then builds the activity, drains the
 * main looper, prints the visible view tree and renders the decor view to a PNG.
 */
package com.obvevan.teka_teki_silang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts MainMenuActivity (or the activity named in -Dexec.args) under Robolectric, prints its
 *  view tree and saves target/screen.png.  Run: mvn -q test-compile exec:java [-Dexec.args=MainActivityGame2] */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
  public static void main(String[] args) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    // A system property, since Robolectric loads this class anew in its own class loader.
    System.setProperty("launch.activity", args.length > 0 ? args[0] : "MainMenuActivity");
    // runClasses honours the RunWith annotation, so launch runs inside Robolectric; each failure's
    // stack trace goes to stderr and the process exits 1 unless every test passed.
    Result r = JUnitCore.runClasses(LaunchApp.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test public void launch() throws Exception {
    String name = System.getProperty("launch.activity");
    // A bare simple name such as MainActivityGame2 is qualified with this package; any name
    // containing a dot is taken as already fully qualified.
    if (!name.contains(".")) name = "com.obvevan.teka_teki_silang." + name;
    // asSubclass fails at once if the class is not an Activity; setup drives it through create,
    // start, resume and visible.
    Activity a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
    // Runs the tasks posted during startup so the dumped tree and the picture include their
    // effects.
    shadowOf(Looper.getMainLooper()).idle();
    View root = a.getWindow().getDecorView();
    dump(root, "");
    // The bitmap takes the decor view's laid-out size, and draw paints the whole hierarchy into it
    // before it is written as a PNG.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
  }

  static void dump(View v, String indent) {
    // Views that are invisible or gone are skipped together with all their children.
    if (v.getVisibility() != View.VISIBLE) return;
    // One line per view: its simple class name, plus the quoted text for any TextView, indented
    // two spaces per level of depth.
    System.out.println(indent + v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
  }
}
