/*
 * Lists images from file path strings in card_row_folder rows and reports taps by index to an
 * OnItemClick callback. onBindViewHolder hands each path to Glide and records the position as the
 * row container's tag. The ViewHolder's listener reads that tag when tapped and calls onListClick
 * with it.
 */
package com.briverix.wigsforwomen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.briverix.wigsforwomen.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    /**
     * Paths indexed by row: its size is the item count, and Glide loads each entry.
     */
    private ArrayList<String> filepath;
    private ArrayList<String> filename;
    Context context;

    public OnItemClick onItemClick;
    public DataAdapter(Context context,ArrayList<String> filepath,ArrayList<String> filename, OnItemClick onItemClick) {
        this.context = context;
        this.filepath = filepath;
        this.filename = filename;
        this.onItemClick = onItemClick;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row comes from card_row_folder, not the card_row layout used by the style adapters.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_row_folder, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No disk cache strategy is set, so Glide's default applies here.
        Glide.with(context)
                .load(filepath.get(position))
                .into(holder.iv_imageList);
        // Rewritten on each bind because holders are recycled; the tap handler reads this value.
        holder.relative_folder.setTag(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_imageList;
        RelativeLayout relative_folder;

        public ViewHolder(View itemView) {
            super(itemView);


            iv_imageList = (ImageView) itemView.findViewById(R.id.tv_country);
            relative_folder = (RelativeLayout) itemView.findViewById(R.id.relative_folder);

            relative_folder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tag set by the latest bind. For example, a holder rebound from row
                    // 1 to row 7 reports 7.
                    int position = (Integer) v.getTag();
                    onItemClick.onListClick(position);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return filepath.size();
    }

    public interface OnItemClick{
        /**
         * Receives the tapped row index, which matches an index into the path list.
         */
        void onListClick(int Position);
    }
}
