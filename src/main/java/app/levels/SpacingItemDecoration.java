/*
 * Puts a fixed gap below every RecyclerView item and leaves the other sides of the offset as
 * passed in.
 */
package app.levels;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int bottomSpacing;

    public SpacingItemDecoration(int spacing) {
        // The value is in pixels, since item offsets are pixel amounts.
        this.bottomSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = this.bottomSpacing;
    }
}
