package com.briverix.wigsforwomen.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid of hair style thumbnails: the rows are StickerStyleDataAdapter's, and taps go
 * on to OnHairStyleItemClick.
 */
public class HairStyleDataAdapter extends StickerStyleDataAdapter {

    /**
     * The parent's tap goes to onHairStyleClick unchanged; a null callback fails only at the first
     * tap.
     */
    public HairStyleDataAdapter(Context context, final OnHairStyleItemClick onHairStyleItemClick, ArrayList<Integer> category) {
        super(context, new OnStickerStyleItemClick() {
            @Override
            public void onStickerStyleItemClick(int position) {
                onHairStyleItemClick.onHairStyleClick(position);
            }
        }, category);
    }

    /**
     * Its method is onHairStyleClick, not the ItemClick form the other style listeners use.
     */
    public interface OnHairStyleItemClick {
        void onHairStyleClick(int position);
    }
}
