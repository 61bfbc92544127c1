/*
 * Drives CornerBackAnimation on a 1000 × 2000 view through a left-edge gesture, a right-edge
 * gesture and then its finish animation. It checks scale, translation and corner radius at each
 * step.
 */
package app.backgesture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import androidx.activity.*;
import com.google.android.material.internal.*;
import java.time.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CornerBackAnimationTest {

    @Test public void shrinksFollowsFingerAndComesBack() {
        ClippableRoundedCornerLayout view = new ClippableRoundedCornerLayout(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1000, 2000);
        CornerBackAnimation animation = new CornerBackAnimation(view);
        animation.onBackStarted(new BackEventCompat(0, 1000, 0, BackEventCompat.EDGE_LEFT), null);
        // 8 dp edge gap and 24 dp vertical cap at density 1; the finger drifted a fifth of the height.
        animation.onBackProgressed(new BackEventCompat(0, 1400, 1, BackEventCompat.EDGE_LEFT), null, 40);
        assertEquals(0.9f, view.getScaleX(), 1e-4f);
        assertEquals(0.9f, view.getScaleY(), 1e-4f);
        // 42 is half of the 100 px the 0.9 scale takes off the width, minus the 8 px gap; 4.8 is
        // the 24 px cap times 400 / 2000.
        assertEquals(42f, view.getTranslationX(), 1e-3f);
        assertEquals(4.8f, view.getTranslationY(), 1e-3f);
        assertEquals(40f, view.getCornerRadius(), 1e-3f);
        // From the right edge, with the finger 400 px above the start, both offsets flip sign.
        animation.onBackProgressed(new BackEventCompat(0, 600, 1, BackEventCompat.EDGE_RIGHT), null, 40);
        assertEquals(-42f, view.getTranslationX(), 1e-3f);
        assertEquals(-4.8f, view.getTranslationY(), 1e-3f);
        animation.finishBackAnimation(null);
        // Idling the main looper for two seconds lets the finish animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1f, view.getScaleX(), 0);
        assertEquals(0f, view.getTranslationX(), 0);
        assertEquals(0f, view.getTranslationY(), 0);
        assertEquals(0f, view.getCornerRadius(), 0);
    }
}
