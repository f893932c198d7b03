/*
 * Lists the entries of an Integer list as card_row images loaded by Glide and forwards the tapped
 * index to an OnCrownStyleItemClick callback. Glide treats each Integer as a resource id. Each
 * bind writes the position into the row container's tag, and the per-holder click listener reads
 * it back at tap time. The result is that the callback receives the index into the list supplied
 * to the constructor.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class CrownStyleDataAdapter extends RecyclerView.Adapter<CrownStyleDataAdapter.ViewHolder> {
      /**
       * One entry per row; getItemCount returns its size and onBindViewHolder indexes into it.
       */
      private ArrayList<Integer> category;
      Context context;
      public OnCrownStyleItemClick onCrownStyleItemClick;


      public CrownStyleDataAdapter(Context context,OnCrownStyleItemClick onCrownStyleItemClick, ArrayList<Integer> category) {
            this.context = context;
            this.onCrownStyleItemClick = onCrownStyleItemClick;
            this.category = category;

      }


      @Override
      public CrownStyleDataAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated without attaching, since RecyclerView manages the row's parent.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_row, viewGroup, false);
            CrownStyleDataAdapter.ViewHolder holder = new CrownStyleDataAdapter.ViewHolder(v);
            return holder;
      }
      @Override
      public void onBindViewHolder(CrownStyleDataAdapter.ViewHolder holder, int position) {
            // The Integer goes to Glide's resource-id overload, cached on disk in both original
            // and transformed forms.
            Glide.with(context)
                    .load(category.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_imageList);
            // Reset on every bind because holders are reused. For example, a holder moved from
            // position 0 to 5 must report 5 when tapped.
            holder.relative_folder.setTag(position);
      }

      public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_imageList;
            private RelativeLayout relative_folder;

            public ViewHolder(View itemView) {
                  super(itemView);


                  iv_imageList = (ImageView) itemView.findViewById(R.id.tv_country);
                  relative_folder = (RelativeLayout) itemView.findViewById(R.id.relative_folder);

                  relative_folder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                              // Reads the position from the tag at click time instead of capturing
                              // it, so recycling cannot leave a stale index.
                              int position = (Integer) v.getTag();
                              onCrownStyleItemClick.onCrownStyleItemClick(position);
                        }
                  });
            }
      }
      @Override
      public int getItemCount() {
            return category.size();
      }

      public interface OnCrownStyleItemClick{
            /**
             * Receives the tapped row index, which is also an index into the constructor's list.
             */
            void onCrownStyleItemClick(int Position);
      }
}
