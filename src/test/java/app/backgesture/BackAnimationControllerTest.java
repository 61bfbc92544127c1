/*
 * Checks how BackAnimationController registers with the nearest OnBackInvokedDispatcher and
 * forwards back events to a MaterialBackHandler. The handler here writes each call into a log
 * string. The dispatcher records the last registered callback and its priority, so the test can
 * drive that callback by hand and compare the log and the priority with what it expects.
 */
package app.backgesture;

import static org.junit.Assert.*;

import android.view.*;
import android.widget.*;
import android.window.*;
import androidx.activity.*;
import com.google.android.material.motion.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BackAnimationControllerTest {
    int priority;
    OnBackInvokedCallback registered;

    @Test public void forwardsBackEventsWhileRegistered() {
        StringBuilder log = new StringBuilder();
        MaterialBackHandler handler = new MaterialBackHandler() {
            public void startBackProgress(BackEventCompat e) { log.append("start").append(e.getProgress()).append(' '); }
            public void updateBackProgress(BackEventCompat e) { log.append("progress").append(e.getProgress()).append(' '); }
            public void handleBackInvoked() { log.append("invoke "); }
            public void cancelBackProgress() { log.append("cancel "); }
        };
        OnBackInvokedDispatcher dispatcher = new OnBackInvokedDispatcher() {
            public void registerOnBackInvokedCallback(int p, OnBackInvokedCallback c) { priority = p; registered = c; }
            // Clearing only for the same callback lets assertNull show that unregisterCallback
            // passed the callback it had registered.
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback c) { if (c == registered) registered = null; }
        };
        // The overridden lookup is how the view finds the recording dispatcher once it is attached
        // to this parent.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override public OnBackInvokedDispatcher findOnBackInvokedDispatcherForChild(View c, View r) { return dispatcher; }
        };
        View view = new View(parent.getContext());
        parent.addView(view);
        BackAnimationController controller = new BackAnimationController(handler, view);
        controller.registerOverlay();
        OnBackAnimationCallback callback = (OnBackAnimationCallback) registered;
        // A second register call while one is active is expected to keep the overlay callback and
        // its priority.
        controller.registerDefault();
        assertSame(callback, registered);
        assertEquals(OnBackInvokedDispatcher.PRIORITY_OVERLAY, priority);
        callback.onBackStarted(new BackEvent(0, 0, 0.1f, BackEvent.EDGE_LEFT));
        callback.onBackProgressed(new BackEvent(0, 0, 0.5f, BackEvent.EDGE_LEFT));
        callback.onBackCancelled();
        callback.onBackInvoked();
        controller.unregisterCallback();
        assertNull(registered);
        // After unregistering, the progress event at 0.7 is expected to leave no log entry, while
        // the second invoke is still logged, as the final log shows.
        callback.onBackProgressed(new BackEvent(0, 0, 0.7f, BackEvent.EDGE_LEFT));
        callback.onBackInvoked();
        assertEquals("start0.1 progress0.5 cancel invoke invoke ", log.toString());
        controller.registerDefault();
        assertEquals(OnBackInvokedDispatcher.PRIORITY_DEFAULT, priority);
    }
}
