package com.briverix.wigsforwomen.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid of glitter style thumbnails: the rows are StickerStyleDataAdapter's, and taps go
 * on to OnGlitterStyleItemClick.
 */
public class GlitterStyleDataAdapter extends StickerStyleDataAdapter {

    /**
     * The parent's tap goes to onGlitterStyleItemClick unchanged; a null callback fails only at
     * the first tap.
     */
    public GlitterStyleDataAdapter(Context context, final OnGlitterStyleItemClick onGlitterStyleItemClick, ArrayList<Integer> category) {
        super(context, new OnStickerStyleItemClick() {
            @Override
            public void onStickerStyleItemClick(int position) {
                onGlitterStyleItemClick.onGlitterStyleItemClick(position);
            }
        }, category);
    }

    /**
     * Receives the position StickerStyleDataAdapter reports for a tapped row.
     */
    public interface OnGlitterStyleItemClick {
        void onGlitterStyleItemClick(int position);
    }
}
