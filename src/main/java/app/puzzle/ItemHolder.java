/*
 * Plain holder pairing an item view with its TextView, both public.
 */
package app.puzzle;

import android.view.View;
import android.widget.TextView;

public class ItemHolder {
    public View view;
    public TextView textView;
}
