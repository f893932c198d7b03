/*
 * Feeds a RecyclerView with eleven square colour swatches built in code, one per entry of COLORS.
 * It passes the tapped entry's string to the OnColorItemClick given to the constructor. Each
 * holder's click listener is set once, when the holder is created, and finds its colour through
 * the position stored in the view's tag at bind time.
 */
package com.briverix.wigsforwomen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The colour strip: one swatch per hair colour, and a tap reports that colour as "#RRGGBB".
 */
public class ColorSelectionAdapter extends RecyclerView.Adapter<ColorSelectionAdapter.ViewHolder> {
    /**
     * Position n shows and reports COLORS[n]; every entry must be a form Color.parseColor accepts,
     * or binding throws.
     */
    private static final String[] COLORS = {"#1B1B1B", "#4E342E", "#8D5524", "#C68642", "#E6BE8A",
            "#F4E04D", "#B71C1C", "#E91E63", "#7B1FA2", "#1565C0", "#9E9E9E"};
    Context context;
    public OnColorItemClick onColorItemClick;

    public ColorSelectionAdapter(Context context, OnColorItemClick onColorItemClick) {
        this.context = context;
        this.onColorItemClick = onColorItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 32 dp in pixels: at density 2.0 this gives a 64 px square with 8 px margins on each
        // side.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        View swatch = new View(context);
        swatch.setLayoutParams(params);
        return new ViewHolder(swatch);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(Color.parseColor(COLORS[position]));
        // The position is kept in the tag, as in the style adapters, for the listener set once.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    public interface OnColorItemClick {
        void onColorListClick(String color);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is rewritten on every bind, so a recycled holder reports the colour
                    // it shows now, not the one it was created for.
                    onColorItemClick.onColorListClick(COLORS[(Integer) v.getTag()]);
                }
            });
        }
    }
}
