/*
 * Wires a KeyAdapter into a RecyclerView laid out as a 7-column grid, and lets callers replace the
 * keys and look one up by clicked position.
 */
package app.puzzle;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PuzzleKeyboard {
    private KeyAdapter adapter;
    private Context context;
    private RecyclerView recyclerView;

    public PuzzleKeyboard(Context context, RecyclerView recyclerView, KeyAdapter.ItemClickListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;

        setupAdapter(listener);
    }

    private void setupAdapter(KeyAdapter.ItemClickListener listener) {
        // Placeholder keys; KeyAdapter does not keep this list, so the grid stays empty until
        // setKeys.
        List<Key> items = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            items.add(new Key());
        }

        adapter = new KeyAdapter(context, items, listener, this.recyclerView.getHeight());
        recyclerView.setAdapter(adapter);

        GridLayoutManager glm = new GridLayoutManager(context, 7);

        recyclerView.setLayoutManager(glm);
    }

    public Key getKey(int position) {
        return adapter.getItem(position);
    }

    /**
     * Swaps in the new keys and redraws, e.g. the 14 keys from PuzzleGenerator.generate fill two
     * rows.
     */
    public void setKeys(List<Key> keys) {
        adapter.setItems(keys);
        adapter.notifyDataSetChanged();
    }
}
