package com.briverix.wigsforwomen.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid of eyebrow colour style thumbnails: the rows are StickerStyleDataAdapter's, and taps go
 * on to OnEyebrowColorStyleItemClick.
 */
public class EyebrowColorStyleDataAdapter extends StickerStyleDataAdapter {

    /**
     * The parent's tap goes to onEyebrowColorStyleItemClick unchanged; a null callback fails only
     * at the first tap.
     */
    public EyebrowColorStyleDataAdapter(Context context, final OnEyebrowColorStyleItemClick onEyebrowColorStyleItemClick, ArrayList<Integer> category) {
        super(context, new OnStickerStyleItemClick() {
            @Override
            public void onStickerStyleItemClick(int position) {
                onEyebrowColorStyleItemClick.onEyebrowColorStyleItemClick(position);
            }
        }, category);
    }

    /**
     * Receives the position StickerStyleDataAdapter reports for a tapped row.
     */
    public interface OnEyebrowColorStyleItemClick {
        void onEyebrowColorStyleItemClick(int position);
    }
}
