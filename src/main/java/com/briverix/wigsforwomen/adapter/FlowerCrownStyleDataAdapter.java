package com.briverix.wigsforwomen.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid of flower crown style thumbnails: the rows are StickerStyleDataAdapter's, and taps go
 * on to OnFlowerCrownStyleItemClick.
 */
public class FlowerCrownStyleDataAdapter extends StickerStyleDataAdapter {

    /**
     * The parent's tap goes to onFlowerCrownStyleItemClick unchanged; a null callback fails only
     * at the first tap.
     */
    public FlowerCrownStyleDataAdapter(Context context, final OnFlowerCrownStyleItemClick onFlowerCrownStyleItemClick, ArrayList<Integer> category) {
        super(context, new OnStickerStyleItemClick() {
            @Override
            public void onStickerStyleItemClick(int position) {
                onFlowerCrownStyleItemClick.onFlowerCrownStyleItemClick(position);
            }
        }, category);
    }

    /**
     * Receives the position StickerStyleDataAdapter reports for a tapped row.
     */
    public interface OnFlowerCrownStyleItemClick {
        void onFlowerCrownStyleItemClick(int position);
    }
}
