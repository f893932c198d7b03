package com.briverix.wigsforwomen.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid of glasses style thumbnails: the rows are StickerStyleDataAdapter's, and taps go
 * on to OnGlassStyleItemClick.
 */
public class GlassStyleDataAdapter extends StickerStyleDataAdapter {

    /**
     * The parent's tap goes to onGlassStyleClick unchanged; a null callback fails only at the
     * first tap.
     */
    public GlassStyleDataAdapter(Context context, final OnGlassStyleItemClick onGlassStyleItemClick, ArrayList<Integer> category) {
        super(context, new OnStickerStyleItemClick() {
            @Override
            public void onStickerStyleItemClick(int position) {
                onGlassStyleItemClick.onGlassStyleClick(position);
            }
        }, category);
    }

    /**
     * Its method is onGlassStyleClick, not the ItemClick form the other style listeners use.
     */
    public interface OnGlassStyleItemClick {
        void onGlassStyleClick(int position);
    }
}
