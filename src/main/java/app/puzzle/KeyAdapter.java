/*
 * Shows keyboard keys in a RecyclerView, choosing one of three cell layouts from each key's kind.
 * onCreateViewHolder inflates the layout for a kind, and onBindViewHolder sets letter text and a
 * click handler. Each click reaches ItemClickListener as an adapter position, which getItem maps
 * back to a Key. setItems does not notify the view, so the caller does that, as PuzzleKeyboard
 * does.
 */
package app.puzzle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevan.teka_teki_silang.R;

import java.util.ArrayList;
import java.util.List;

public class KeyAdapter extends RecyclerView.Adapter {
    private int itemHeight = 0;
    private Context context;
    /**
     * Starts empty; the list passed to the constructor is not kept, so keys appear only after
     * setItems.
     */
    private List<Key> items = new ArrayList<>();
    private ItemClickListener listener;

    public KeyAdapter(Context context, List<Key> items, ItemClickListener listener, int itemHeight) {
        this.context = context;
        // Half the given height, e.g. 400 px gives a 200 px minimum per cell, which fits two rows
        // of cells.
        this.itemHeight = itemHeight / 2;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the key's kind, which makes RecyclerView create the matching holder in
        // onCreateViewHolder.
        return items.get(position).getKind();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Key key = items.get(position);
        // Uses the holder's own view type, so each cast below matches the holder
        // onCreateViewHolder built for that kind.
        int kind = holder.getItemViewType();

        switch (kind) {
            // Kind 0 is a letter key whose label is shown upper-cased, e.g. "q" as "Q"; kinds 1
            // and 2 show only their layout's image.
            case 0:
                ((TextViewHolder) holder).bind(key, listener);
                ((TextViewHolder) holder).textView.setText(key.getLabel().toUpperCase());
                break;
            case 1:
                ((BackViewHolder) holder).bind(key, listener);
                break;
            case 2:
                ((CheckViewHolder) holder).bind(key, listener);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int kind) {
        RecyclerView.ViewHolder holder = null;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (kind) {
            case 0:
                // Every layout gets the same minimum height so all three key types line up in the
                // grid.
                View letterView = layoutInflater.inflate(R.layout.keyboard_item_layout, parent, false);
                letterView.setMinimumHeight(itemHeight);
                holder = new TextViewHolder(letterView);
                break;
            case 1:
                View backView = layoutInflater.inflate(R.layout.keyboard_item_back_layout, parent, false);
                backView.setMinimumHeight(itemHeight);
                holder = new BackViewHolder(backView);
                break;
            case 2:
                View checkView = layoutInflater.inflate(R.layout.keyboard_item_check_layout, parent, false);
                checkView.setMinimumHeight(itemHeight);
                holder = new CheckViewHolder(checkView);
                break;
        }
        return holder;
    }

    public Key getItem(int position) {
        return items.get(position);
    }

    /**
     * Receives the clicked cell's adapter position; getItem turns it back into a Key.
     */
    public interface ItemClickListener {
        public void onItemClick(int index);
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(View view) {
            super(view);
            textView = ((TextView) view.findViewById(R.id.textView));
        }

        public void bind(final Key item, final ItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the index is the cell's current
                    // position rather than the one it had when bound.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public static class BackViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BackViewHolder(View view) {
            super(view);
            // The back and check layouts reuse the textView id for their image.
            imageView = ((ImageView) view.findViewById(R.id.textView));
        }

        public void bind(final Key item, final ItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public static class CheckViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public CheckViewHolder(View view) {
            super(view);
            imageView = ((ImageView) view.findViewById(R.id.textView));
        }

        public void bind(final Key item, final ItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Replaces the list by reference without notifying the view.
     */
    public void setItems(List<Key> items) {
        this.items = items;
    }
}
