package com.briverix.wigsforwomen.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid of frame style thumbnails: the rows are StickerStyleDataAdapter's, and taps go
 * on to OnFrameStyleItemClick.
 */
public class FrameStyleDataAdapter extends StickerStyleDataAdapter {

    /**
     * The parent's tap goes to onFrameStyleItemClick unchanged; a null callback fails only at the
     * first tap.
     */
    public FrameStyleDataAdapter(Context context, final OnFrameStyleItemClick onFrameStyleItemClick, ArrayList<Integer> category) {
        super(context, new OnStickerStyleItemClick() {
            @Override
            public void onStickerStyleItemClick(int position) {
                onFrameStyleItemClick.onFrameStyleItemClick(position);
            }
        }, category);
    }

    /**
     * Receives the position StickerStyleDataAdapter reports for a tapped row.
     */
    public interface OnFrameStyleItemClick {
        void onFrameStyleItemClick(int position);
    }
}
