package com.briverix.wigsforwomen.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid of eye shadow style thumbnails: the rows are StickerStyleDataAdapter's, and taps go
 * on to OnEyeShadowStyleItemClick.
 */
public class EyeShadowStyleDataAdapter extends StickerStyleDataAdapter {

    /**
     * The parent's tap goes to onEyeShadowStyleItemClick with the same position; a null callback
     * fails only at the first tap.
     */
    public EyeShadowStyleDataAdapter(Context context, final OnEyeShadowStyleItemClick onEyeShadowStyleItemClick, ArrayList<Integer> category) {
        super(context, new OnStickerStyleItemClick() {
            @Override
            public void onStickerStyleItemClick(int position) {
                onEyeShadowStyleItemClick.onEyeShadowStyleItemClick(position);
            }
        }, category);
    }

    /**
     * Receives the position StickerStyleDataAdapter reports for a tapped row.
     */
    public interface OnEyeShadowStyleItemClick {
        void onEyeShadowStyleItemClick(int position);
    }
}
