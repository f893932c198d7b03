package com.briverix.wigsforwomen.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid of eyebrow liner style thumbnails: the rows are StickerStyleDataAdapter's, and taps go
 * on to OnEyebrowLinerStyleItemClick.
 */
public class EyebrowLinerStyleDataAdapter extends StickerStyleDataAdapter {

    /**
     * The parent's tap goes to onEyebrowLinerStyleItemClick unchanged; a null callback fails only
     * at the first tap.
     */
    public EyebrowLinerStyleDataAdapter(Context context, final OnEyebrowLinerStyleItemClick onEyebrowLinerStyleItemClick, ArrayList<Integer> category) {
        super(context, new OnStickerStyleItemClick() {
            @Override
            public void onStickerStyleItemClick(int position) {
                onEyebrowLinerStyleItemClick.onEyebrowLinerStyleItemClick(position);
            }
        }, category);
    }

    /**
     * Receives the position StickerStyleDataAdapter reports for a tapped row.
     */
    public interface OnEyebrowLinerStyleItemClick {
        void onEyebrowLinerStyleItemClick(int position);
    }
}
