/*
 * Runs ScaleBackAnimation on a 480 px square layout whose child starts 40 px down. It goes through
 * a full gesture and back twice, once with start and once with animateCancel, checking the scales
 * and pivots of both views.
 */
package app.backgesture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.activity.*;
import java.time.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ScaleBackAnimationTest {

    @Test public void shrinksTowardBottomAndComesBack() {
        FrameLayout view = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(view.getContext());
        view.addView(child);
        view.layout(0, 0, 480, 480);
        child.layout(0, 40, 480, 480);
        ScaleBackAnimation animation = new ScaleBackAnimation(view);
        BackEventCompat full = new BackEventCompat(0, 0, 1, BackEventCompat.EDGE_LEFT);
        animation.onBackStarted(full);
        animation.onBackProgressed(full);
        // 48 dp and 24 dp off the size at density 1; the child keeps its proportions.
        assertEquals(0.9f, view.getScaleX(), 1e-4f);
        // 432 / 480 is 0.9 and 456 / 480 is 0.95, with the view shrinking toward its bottom edge
        // at pivot 480.
        assertEquals(0.95f, view.getScaleY(), 1e-4f);
        assertEquals(480f, view.getPivotY(), 0);
        // Multiplied by the parent's 0.95, the child's scale gives 0.9 in both directions; pivot
        // -40 in child coordinates is the parent's top edge.
        assertEquals(0.9f / 0.95f, child.getScaleY(), 1e-4f);
        assertEquals(-40f, child.getPivotY(), 0);
        animation.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1f, view.getScaleX(), 0);
        assertEquals(1f, view.getScaleY(), 0);
        assertEquals(1f, child.getScaleY(), 0);

        animation.onBackStarted(full);
        animation.onBackProgressed(full);
        animation.animateCancel(full, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, view.getTranslationY(), 0);
        assertEquals(1f, view.getScaleY(), 0);
        assertEquals(1f, child.getScaleY(), 0);
    }
}
