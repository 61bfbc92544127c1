/*
 * Binds a list of ModeItem objects to a RecyclerView grid. Each item's view type picks a layout,
 * and its status picks a marker, title colour and background. Types 0 and 1 share one item layout
 * and holder, type 2 uses an info layout, and any other type falls back to the level layout but is
 * left unbound. Each bound cell passes its item to the OnLevelClickListener given at construction
 * when clicked.
 */
package app.levels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevan.teka_teki_silang.R;

import java.util.List;

public class LevelListAdapter extends RecyclerView.Adapter {
    /**
     * Created once from the constructor's context.
     */
    private LayoutInflater inflater;
    /**
     * Kept by reference, so the count and bindings read the caller's list as it is when they run.
     */
    private List<ModeItem> levels;
    private Context context;
    private OnLevelClickListener listener;

    public LevelListAdapter(Context context, List<ModeItem> levels, OnLevelClickListener listener) {
        this.levels = levels;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder switches on this number, so only 0, 1 or 2 get a specific layout.
        return levels.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's own type picks the cast; it matches the holder class because
        // onCreateViewHolder built the holder for that type.
        switch (holder.getItemViewType()) {
            case 0:
                ((LevelViewHolder) holder).title.setText(levels.get(position).getTitle());
                // Statuses 0 and 3 share a marker and colour and differ only in background; a
                // status not listed leaves whatever the reused holder last showed.
                switch (levels.get(position).getStatus()) {
                    case 0:
                        ((LevelViewHolder) holder).stars.setText("\ud83c\udf42");
                        ((LevelViewHolder) holder).title.setTextColor(-16430700);
                        ((LevelViewHolder) holder).holder.setBackgroundResource( R.drawable.btn_style_rounded_selector_blue_2);
                        break;
                    case 1:
                        ((LevelViewHolder) holder).stars.setText("\ud83d\udd12");
                        ((LevelViewHolder) holder).title.setTextColor(-13948117);
                        ((LevelViewHolder) holder).holder.setBackgroundResource( R.drawable.btn_style_rounded_selector_yellow);
                        break;
                    case 2:
                        ((LevelViewHolder) holder).stars.setText("✔️");
                        ((LevelViewHolder) holder).title.setTextColor(-15954396);
                        ((LevelViewHolder) holder).holder.setBackgroundResource( R.drawable.btn_style_rounded_selector_green);
                        break;
                    case 3:
                        ((LevelViewHolder) holder).stars.setText("\ud83c\udf42");
                        ((LevelViewHolder) holder).title.setTextColor(-16430700);
                        ((LevelViewHolder) holder).holder.setBackgroundResource( R.drawable.btn_style_rounded_selector_yellow);
                        break;
                }
                ((LevelViewHolder) holder).holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLevelClick(levels.get(position));
                    }
                });
                return;
            // Type 1 cells ignore the item's status and always use the same marker, colour and
            // background.
            case 1:
                ((LevelViewHolder) holder).title.setText(levels.get(position).getTitle());
                ((LevelViewHolder) holder).stars.setText("\ud83c\udfc5");
                ((LevelViewHolder) holder).title.setTextColor(-719009);
                ((LevelViewHolder) holder).holder.setBackgroundResource( R.drawable.btn_style_rounded_selector_yellow);
                ((LevelViewHolder) holder).holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLevelClick(levels.get(position));
                    }
                });
                return;
            // Type 2 cells have no marker view; InfoViewHolder holds only the title and the
            // holder.
            case 2:
                ((InfoViewHolder) holder).title.setText(levels.get(position).getTitle());
                ((InfoViewHolder) holder).title.setTextColor(-719009);
                ((InfoViewHolder) holder).holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLevelClick(levels.get(position));
                    }
                });
                return;
            // An unknown type gets no text, styling or click listener.
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // Types 0 and 1 share a layout and differ only in how onBindViewHolder fills it.
        switch (viewType) {
            case 0:
                view = this.inflater.inflate(R.layout.rv_item_tts_data, parent, false);
                viewHolder = new LevelViewHolder(view);
                break;
            case 1:
                view = this.inflater.inflate(R.layout.rv_item_tts_data, parent, false);
                viewHolder = new LevelViewHolder(view);
                break;
            case 2:
                view = this.inflater.inflate(R.layout.rv_item_info, parent, false);
                viewHolder = new InfoViewHolder(view);
                break;
            // Unknown types still get a level layout, so a holder is always returned.
            default:
                view = this.inflater.inflate(R.layout.rv_item_tts_data, parent, false);
                viewHolder = new LevelViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Looks up the three views once per inflated cell, so binding does no view lookups.
     */
    private class LevelViewHolder extends RecyclerView.ViewHolder {
        View holder;
        TextView stars;
        TextView title;

        LevelViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tvTitle);
            this.stars = (TextView) view.findViewById(R.id.tvStars);
            // The child with id holder, not the cell root, receives the background and click
            // listener.
            this.holder = view.findViewById(R.id.holder);
        }
    }

    /**
     * Same lookups as LevelViewHolder, without the marker view.
     */
    private class InfoViewHolder extends RecyclerView.ViewHolder {
        View holder;
        TextView title;

        InfoViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tvTitle);
            this.holder = view.findViewById(R.id.holder);
        }
    }

    /**
     * Receives the item of the tapped cell, for every view type.
     */
    public interface OnLevelClickListener {
        void onLevelClick(ModeItem item);
    }
}
