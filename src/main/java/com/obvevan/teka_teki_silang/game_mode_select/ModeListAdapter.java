/*
 * Renders a list of ModeItem rows in which each item's view type chooses both the layout and how
 * the row is filled. getItemViewType reports the item's type, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder writes the title, info and icons, plus a click listener that
 * hands the tapped item back through OnModeClickListener. GameModeSelectActivity and
 * TemaGameListActivity both use this adapter, each building its own list and implementing the
 * listener. One ModeViewHolder class wraps every layout.
 */
package com.obvevan.teka_teki_silang.game_mode_select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevan.teka_teki_silang.R;

import app.levels.ModeItem;

import java.util.List;

public class ModeListAdapter extends RecyclerView.Adapter  {

    private LayoutInflater inflater;
    private List<ModeItem> items;
    private Context context;
    private OnModeClickListener listener;

    public ModeListAdapter(Context context, List<ModeItem> items, OnModeClickListener listener) {
        // The list is held by reference, and both callers build a fresh list and adapter rather
        // than changing one in place.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int pos) {
        // Because the type comes from the item, callers can mix row kinds freely, but every value
        // they use needs a case, or the default, in onCreateViewHolder.
        ModeItem item = items.get(pos);
        return item.getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
         RecyclerView.ViewHolder vh = null;

        // Types 0, 1 and any unknown value share the mode-button layout; 4 is a section header, 2
        // a theme cell, 12 a promo card, and 3 and 11 are empty filler layouts. The default branch
        // means vh is never null on return.
        switch (viewType) {
            case 0:
            default:
                view = inflater.inflate(R.layout.rv_item_mode_select,
                        parent, false);
                vh = new ModeViewHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.rv_item_text_divider,
                        parent, false);
                vh = new ModeViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.rv_item_mode_select,
                        parent, false);
                vh = new ModeViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.rv_item_tema,
                        parent, false);
                vh = new ModeViewHolder(view);
                break;
            case 12:
                view = inflater.inflate(R.layout.rv_item_mode_promo,
                        parent, false);
                vh = new ModeViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.rv_item_tema_empty,
                        parent, false);
                vh = new ModeViewHolder(view);
                break;
            case 11:
                view = inflater.inflate(R.layout.rv_item_mode_select_empty,
                        parent, false);
                vh = new ModeViewHolder(view);
                break;
        }
        return  vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is read again from the item rather than from the holder; they match because
        // RecyclerView created this holder from getItemViewType for the same position.
        int viewType = items.get(position).getViewType();
        switch(viewType) {
            case 0:
                ((ModeViewHolder)holder).titleView.setText(items.get(position).getTitle());
                ((ModeViewHolder)holder).infoView.setText(items.get(position).getInfo());
                ((ModeViewHolder)holder).holderView.setBackgroundResource(R.drawable.btn_style_rounded_selector_yellow);

                // Level rows map status 0 to a lock, 1 to completed, 2 to in progress and 3 to
                // always open, each with its own icon; any other value sets no icon.
                int status = items.get(position).getStatus();
                if (status==0) {
                    ((ModeViewHolder)holder).iconView.setImageResource(R.drawable.round_lock_black_18dp);
                }else if (status==1) {
                    ((ModeViewHolder)holder).iconView.setImageResource(R.drawable.check_circle_green2_18);
                }else if (status==2) {
                    ((ModeViewHolder)holder).iconView.setImageResource(R.drawable.play_circle_filled_orange_18dp);
                }else if (status==3) {
                    ((ModeViewHolder)holder).iconView.setImageResource(R.drawable.play_circle_filled_blue_18dp);
                }

                ((ModeViewHolder)holder).holderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped item is looked up from the list at click time using the
                        // position captured when the row was bound.
                        listener.onItemClick(items.get(position));
                    }
                });
                break;
            // Free-play modes reuse the level layout with a blue background and set no status
            // icon.
            case 1:
                ((ModeViewHolder)holder).titleView.setText(items.get(position).getTitle());
                ((ModeViewHolder)holder).infoView.setText(items.get(position).getInfo());
                ((ModeViewHolder)holder).holderView.setBackgroundResource(R.drawable.btn_style_rounded_selector_blue_2);

                ((ModeViewHolder)holder).holderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(items.get(position));
                    }
                });
                break;
            case 2:
                ((ModeViewHolder)holder).titleView.setText(items.get(position).getTitle());
                ((ModeViewHolder)holder).infoView.setText(items.get(position).getInfo());
                // Theme cells handle only status 0 and 1; other values set no icon.
                int themeStatus = items.get(position).getStatus();
                if (themeStatus==0) {
                    ((ModeViewHolder)holder).iconView.setImageResource(R.drawable.play_circle_filled_orange_18dp);
                }else if (themeStatus==1) {
                    ((ModeViewHolder)holder).iconView.setImageResource(R.drawable.check_circle_green2_18);
                }
                ((ModeViewHolder)holder).holderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(items.get(position));
                    }
                });
                break;
            // Headers set only their title and get no listener, so tapping them does nothing.
            // Types 3 and 11 match no case and are left unbound.
            case 4:
                ((ModeViewHolder)holder).titleView.setText(items.get(position).getTitle());
                break;
            // Promo cards are the only type that fills appIconView, using the item's image
            // resource.
            case 12:
                ((ModeViewHolder)holder).titleView.setText(items.get(position).getTitle());
                ((ModeViewHolder)holder).infoView.setText(items.get(position).getInfo());
                ((ModeViewHolder)holder).appIconView.setImageResource(items.get(position).getImageRes());
                ((ModeViewHolder)holder).holderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(items.get(position));
                    }
                });
                break;
        }
    }

    /**
     * Both activities implement this and choose an action from the tapped item's id and status.
     */
    public interface  OnModeClickListener {
        void onItemClick(ModeItem item);
    }

    /**
     * Every layout shares this holder, which looks up all five ids. findViewById returns null for
     * an id a layout lacks, so onBindViewHolder must touch only the views that its type's layout
     * contains.
     */
    private class ModeViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView infoView;

        ImageView iconView;
        ImageView appIconView;

        View holderView;

        ModeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            infoView = (TextView)itemView.findViewById(R.id.tvLevelInfo);
            iconView = (ImageView)itemView.findViewById(R.id.imageView);
            appIconView = (ImageView)itemView.findViewById(R.id.imageViewApp);
            holderView = itemView.findViewById(R.id.holder);
        }
    }
}
