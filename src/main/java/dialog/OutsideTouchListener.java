/*
 * Touch listener for a dialog's window view that spots touches landing outside the dialog's
 * content and hands a rewritten copy of each such event to Dialog.onTouchEvent. The window offset
 * comes from the Rect given at construction, and the touch slop comes from the dialog's context.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int top;
    private final int left;
    private final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect windowRect) {
        this.dialog = dialog;
        this.left = windowRect.left;
        this.top = windowRect.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);
        // Content bounds in window coordinates: a window at left 40, top 100 holding 600x800
        // content at 0,0 gives 40,100 to 640,900, so a touch at 20,50 counts as outside.
        int left = this.left + content.getLeft();
        int right = left + content.getWidth();
        int top = this.top + content.getTop();
        int bottom = top + content.getHeight();
        boolean contains = new RectF(left, top, right, bottom).contains(event.getX(), event.getY());
        if (!contains) {
            // A copy is edited so the caller's event stays unchanged.
            MotionEvent newEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Below API 28 every outside event becomes a DOWN moved past the slop (a slop of 16
            // puts it at -17,-17), so it falls outside the window bounds even after the slop is
            // allowed for.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                newEvent.setAction(MotionEvent.ACTION_DOWN);
                newEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }
            v.performClick();
            return dialog.onTouchEvent(newEvent);
        }
        // Touches inside the content are not consumed.
        return false;
    }
}
