/*
 * Image view that sets its measured size to exactly the size carried in each measure spec,
 * ignoring the image's own dimensions and the spec mode.
 */
package com.briverix.wigsforwomen.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressWarnings("unused")
public class AspectRatioImageView extends ImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AspectRatioImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content or AT_MOST spec is treated like EXACTLY. An AT_MOST width of 500 px gives
        // 500 px even for a 100 px image.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }
}
