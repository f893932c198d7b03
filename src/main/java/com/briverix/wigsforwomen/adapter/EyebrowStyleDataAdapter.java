package com.briverix.wigsforwomen.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid of eyebrow style thumbnails: the rows are StickerStyleDataAdapter's, and taps go
 * on to OnEyebrowStyleItemClick.
 */
public class EyebrowStyleDataAdapter extends StickerStyleDataAdapter {

    /**
     * The parent's tap goes to onEyebrowStyleItemClick unchanged; a null callback fails only at
     * the first tap.
     */
    public EyebrowStyleDataAdapter(Context context, final OnEyebrowStyleItemClick onEyebrowStyleItemClick, ArrayList<Integer> category) {
        super(context, new OnStickerStyleItemClick() {
            @Override
            public void onStickerStyleItemClick(int position) {
                onEyebrowStyleItemClick.onEyebrowStyleItemClick(position);
            }
        }, category);
    }

    /**
     * Receives the position StickerStyleDataAdapter reports for a tapped row.
     */
    public interface OnEyebrowStyleItemClick {
        void onEyebrowStyleItemClick(int position);
    }
}
