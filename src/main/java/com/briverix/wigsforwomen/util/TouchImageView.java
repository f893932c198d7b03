package com.briverix.wigsforwomen.util;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that a person can pinch to zoom and, while zoomed, drag to pan.
 */
public class TouchImageView extends ImageView {
    /**
     * The zoom stays between 1 (the fitted picture) and 4 times that.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Relative to the fitted picture, not to the bitmap's own pixels.
     */
    private float scale = 1f;
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooming starts from the fitted picture as it is drawn now.
                if (getScaleType() != ScaleType.MATRIX) {
                    // Copying the fitted matrix before the switch keeps the picture from jumping
                    // on the first pinch.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // The clamp keeps scale within 1..4; at scale 3 a factor of 2 is cut to 4 / 3.
                float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                // Back at fitted size, FIT_CENTER drops any pan, and the next pinch copies the fit
                // again.
                if (scale == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                }
                return true;
            }
        });
    }

    /**
     * While zoomed, one finger pans the picture and the parent (the pager) may not take the
     * gesture for a swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f
                && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            // Panning needs one finger and no pinch in progress, so lifting one finger of a pinch
            // causes no jump.
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // Updated on every event, DOWN included, so the first MOVE measures from the touch-down
        // point.
        lastX = event.getX();
        lastY = event.getY();
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return true;
    }
}
