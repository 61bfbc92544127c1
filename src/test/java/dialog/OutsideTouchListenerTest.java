/*
 * Checks that OutsideTouchListener, given a dialog that cancels on outside touch and a Rect whose
 * left and top shift the content bounds, cancels the dialog only on a release outside them.
 */
package dialog;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.*;
import android.view.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OutsideTouchListenerTest {

    @Test public void releaseOutsideContentCancelsDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new View(activity));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        View decor = dialog.getWindow().getDecorView();
        // Laying the decor out at 400 by 400 gives the content view the real left and top that the
        // inside point is built from.
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        decor.measure(size, size);
        decor.layout(0, 0, 400, 400);
        View content = decor.findViewById(android.R.id.content);
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(20, 30, 0, 0));
        // One pixel inside the shifted content; for example, content at (0, 0) gives (21, 31).
        float x = 20 + content.getLeft() + 1, y = 30 + content.getTop() + 1;
        assertFalse(listener.onTouch(decor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0)));
        // Neither the inside release nor this press at (0, 0) is consumed or cancels the dialog.
        assertFalse(listener.onTouch(decor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertTrue(dialog.isShowing());
        assertTrue(listener.onTouch(decor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        assertFalse(dialog.isShowing());
    }
}
