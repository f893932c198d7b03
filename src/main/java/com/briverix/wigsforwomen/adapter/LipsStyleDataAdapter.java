/*
 * Shows a list of images, one per Integer in the caller's list, in a RecyclerView and reports taps
 * back to the caller. onCreateViewHolder inflates card_row, and each ViewHolder attaches one click
 * listener to relative_folder when it is built. onBindViewHolder loads the image with Glide and
 * stores the row's position as that view's tag. On a tap, the listener reads the tag back and
 * hands it to the OnLipsStyleItemClick callback.
 */
package com.briverix.wigsforwomen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briverix.wigsforwomen.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class LipsStyleDataAdapter extends RecyclerView.Adapter<LipsStyleDataAdapter.ViewHolder> {
    Context context;
    @SuppressWarnings("FieldCanBeLocal")
    public OnLipsStyleItemClick onLipsStyleItemClick;
    private ArrayList<Integer> category;

    public LipsStyleDataAdapter(Context context, OnLipsStyleItemClick onLipsStyleItemClick, ArrayList<Integer> category) {
        this.context = context;
        this.onLipsStyleItemClick = onLipsStyleItemClick;
        this.category = category;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View photoView = inflater.inflate(R.layout.card_row, parent, false);
        return new ViewHolder(photoView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Glide treats the Integer as a resource id. DiskCacheStrategy.ALL keeps both the source
        // and the transformed data on disk for later binds.
        Glide.with(context).load(category.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_imageList);
        // The tag is rewritten on every bind because holders are recycled. A holder first bound at
        // 2 and later rebound at 9 then reports 9.
        holder.relative_folder.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, since the constructor keeps the reference. Changes to
        // that list need a notify call on this adapter before the view reflects them.
        return category.size();
    }

    public interface OnLipsStyleItemClick {
        void onLipsStyleItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_imageList;
        private RelativeLayout relative_folder;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_imageList = (ImageView) itemView.findViewById(R.id.tv_country);
            relative_folder = itemView.findViewById(R.id.relative_folder);

            relative_folder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unboxing needs the tag that onBindViewHolder sets, so a tap is only
                    // meaningful after a bind.
                    int mPosition = (int) view.getTag();
                    // The public callback field is read at tap time, so assigning a new listener
                    // redirects later taps.
                    onLipsStyleItemClick.onLipsStyleItemClick(mPosition);
                }
            });

        }
    }
}
