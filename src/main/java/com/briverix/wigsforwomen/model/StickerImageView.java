package com.briverix.wigsforwomen.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.briverix.wigsforwomen.R;

/**
 * A sticker on the photo: one image with its control items, a border that shows it is selected,
 * a delete button (top left) that removes it from its parent, and a handle (bottom right) that
 * resizes and rotates it. Dragging the sticker moves it; a tap that does not drag goes to the
 * click listener. It carries its own layout params (a fixed size, centred), so a plain addView
 * places it.
 */
public class StickerImageView extends FrameLayout {
    /**
     * Starting width and height; at density 2 the sticker is 240 px square.
     */
    private static final int SIZE_DP = 120;
    /**
     * Side of the handle and height of the delete button, and half a control insets the image.
     */
    private static final int CONTROL_DP = 24;

    private final ImageView image;
    private final View border;
    private final ImageView delete;
    private final ImageView handle;
    private final int touchSlop;
    private final int minSize;

    // How the current drag or handle gesture began; touch points are in screen coordinates.
    private float downX, downY, startTranslationX, startTranslationY;
    private boolean dragging;
    private float centreX, centreY, startDistance, startAngle, startRotation;
    private int startSize;

    public StickerImageView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int control = (int) (CONTROL_DP * density);
        // The delete button alone is two controls wide, so the sticker never shrinks below it.
        minSize = 2 * control;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Centred in a FrameLayout parent. Dragging changes only the translation, and resizing
        // changes only these params.
        setLayoutParams(new LayoutParams((int) (SIZE_DP * density), (int) (SIZE_DP * density), Gravity.CENTER));

        image = new ImageView(context);
        border = new View(context);
        GradientDrawable frame = new GradientDrawable();
        // At least 1 px, so the border never vanishes at a low density.
        frame.setStroke(Math.max(1, (int) (2 * density)), Color.WHITE);
        border.setBackgroundDrawable(frame);
        // Child order is image 0, border 1, delete 2, handle 3. EditorTest reads the children by
        // these indexes.
        for (View view : new View[]{image, border}) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // The half-control inset lets the corner buttons overlap the picture's edges.
            params.setMargins(control / 2, control / 2, control / 2, control / 2);
            addView(view, params);
        }

        delete = new ImageView(context);
        delete.setImageResource(R.drawable.ic_sticker_delete);
        addView(delete, new LayoutParams(2 * control, control, Gravity.TOP | Gravity.LEFT));
        // Removes the sticker from whatever holds it, which must be a ViewGroup.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerImageView.this);
            }
        });

        handle = new ImageView(context);
        handle.setImageResource(R.drawable.ic_sticker_scale);
        addView(handle, new LayoutParams(control, control, Gravity.BOTTOM | Gravity.RIGHT));
        // The handle consumes its own touches, so a resize never also drags the sticker through
        // onTouchEvent.
        handle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resizeAndRotate(event);
                return true;
            }
        });
    }

    public void setImageResource(int resId) {
        image.setImageResource(resId);
    }

    public void setImageDrawable(Drawable drawable) {
        image.setImageDrawable(drawable);
    }

    /**
     * true hides the border, the delete button and the handle (as for a saved image); false shows
     * them.
     */
    public void setControlItemsHidden(boolean hidden) {
        // INVISIBLE keeps the controls laid out but undrawn, so a capture of the frame leaves them
        // out.
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        border.setVisibility(visibility);
        delete.setVisibility(visibility);
        handle.setVisibility(visibility);
    }

    /**
     * Moves the sticker with the finger once it has travelled past the touch slop; a touch that
     * never gets that far is a click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates, because the translation moves the view under the finger and
                // would skew local ones.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Small jitter within the slop does not move the sticker, and the touch still
                // counts as a tap.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Always relative to the start, so no error builds up; from a down at (50, 50)
                    // to (90, 110) the translation grows by 40 and 60.
                    setTranslationX(startTranslationX + dx);
                    setTranslationY(startTranslationY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                break;
        }
        // Consuming ACTION_DOWN is what brings the MOVE and UP events that follow.
        return true;
    }

    /**
     * The handle's distance from the sticker's centre sets the size, and its angle around the
     * centre sets the rotation, both relative to where the gesture began.
     */
    private void resizeAndRotate(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int[] parent = new int[2];
            ((View) getParent()).getLocationOnScreen(parent);
            // getX includes the translation, so this is the drawn centre. Rotation turns about the
            // centre and leaves it in place.
            centreX = parent[0] + getX() + getWidth() / 2f;
            centreY = parent[1] + getY() + getHeight() / 2f;
            // This is 0 when pressed exactly on the centre; MOVE is then ignored to avoid dividing
            // by zero.
            startDistance = (float) Math.hypot(event.getRawX() - centreX, event.getRawY() - centreY);
            startAngle = angle(event);
            startRotation = getRotation();
            startSize = getLayoutParams().width;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startDistance > 0) {
            float distance = (float) Math.hypot(event.getRawX() - centreX, event.getRawY() - centreY);
            ViewGroup.LayoutParams params = getLayoutParams();
            // The size scales with the distance, so moving the handle from 50√2 px to 100√2 px off
            // the centre doubles 240 to 480, never below minSize.
            params.width = Math.max(minSize, (int) (startSize * distance / startDistance));
            params.height = params.width;
            // The params stay centred, so growing keeps the centre fixed and the centre taken at
            // ACTION_DOWN stays valid.
            setLayoutParams(params);
            // Turning the handle from 45° to 135° around the centre adds 90° to the rotation the
            // gesture began with.
            setRotation(startRotation + angle(event) - startAngle);
        }
    }

    private float angle(MotionEvent event) {
        // Degrees from -180 to 180, with 0 pointing right. Positive angles are clockwise, because
        // screen y grows downward.
        return (float) Math.toDegrees(Math.atan2(event.getRawY() - centreY, event.getRawX() - centreX));
    }
}
