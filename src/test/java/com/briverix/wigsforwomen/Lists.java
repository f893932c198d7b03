package com.briverix.wigsforwomen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a list out at a fixed size, as its screen would, so that its rows exist and can be tapped.
 */
final class Lists {

    /**
     * Until measured and laid out the list holds no rows, so view-holder lookups find none.
     */
    static RecyclerView laidOut(RecyclerView list, int width, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
        return list;
    }
}
