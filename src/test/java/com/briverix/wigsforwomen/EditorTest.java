/*
 * Robolectric tests of ResultActivity, the editor, run with native graphics so bitmaps are really
 * drawn and encoded. Before each test, a 200 by 200 green PNG is written to the cache, and the
 * editor is built from the Intent that ResultActivity.startWithUri sends. The helper pick opens a
 * picker dialog, taps its first entry and returns the newest sticker in flMain. The tests cover
 * where stickers go, colour and opacity, sticker gestures, and saving to a JPEG, including a save
 * that fails.
 */
package com.briverix.wigsforwomen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.briverix.wigsforwomen.model.StickerImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor as the app opens it: ResultActivity.startWithUri with a file Uri of a photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private ResultActivity activity;
    private FrameLayout flMain;

    @Before
    public void openEditor() throws Exception {
        Storage.mount();
        // A solid green photo, so a saved pixel with no sticker drawn over it can be told apart
        // from a control.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ResultActivity.startWithUri(RuntimeEnvironment.getApplication(), Uri.fromFile(photo));
        // The Intent that startWithUri sent is taken from the application's started list, so the
        // activity gets exactly the extras the app would pass.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(ResultActivity.class, started).setup().get();
        flMain = (FrameLayout) activity.findViewById(R.id.flMain);
    }

    /** Opens a picker, checks its item count and picks the first item; returns the sticker. */
    private StickerImageView pick(int button, int items) {
        // A repeat pick may refill an existing view instead of adding one, hence the >= below.
        int before = flMain.getChildCount();
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.card_recycler_category_list);
        assertNotNull(((View) list.getParent()).getBackground());
        assertEquals(items, list.getAdapter().getItemCount());
        // The list is laid out at 300 by 300 first, because a RecyclerView has no view holder for
        // position 0 until it is laid out.
        Lists.laidOut(list, 300, 300).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(dialog.isShowing());
        // The newest child of flMain is taken as the picked sticker; the cast below fails if it is
        // not a StickerImageView.
        View sticker = flMain.getChildAt(flMain.getChildCount() - 1);
        assertTrue(flMain.getChildCount() >= before);
        shadowOf(Looper.getMainLooper()).idle();
        return (StickerImageView) sticker;
    }

    /**
     * Child indexes follow the order in which StickerImageView adds its views: 0 image, 1 border,
     * 2 delete button, 3 handle.
     */
    private static ImageView image(StickerImageView sticker) {
        return (ImageView) sticker.getChildAt(0);
    }

    /**
     * The delete button stands for all three controls, since setControlItemsHidden switches them
     * together.
     */
    private static boolean controlsShown(StickerImageView sticker) {
        return sticker.getChildAt(2).getVisibility() == View.VISIBLE;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are 0 and there is no meta state; dispatching through the view
        // runs its touch listener and onTouchEvent as a real touch would.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void showsThePhoto() {
        ImageView photo = (ImageView) activity.findViewById(R.id.image_crop);
        assertEquals(200, photo.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void everyPickerPlacesItsItemAndPairedKindsTakeTwo() {
        // Each row holds the button that opens a picker, the picker's item count, and how many new
        // children three picks of it add to flMain.
        int[][] pickers = {
                {R.id.linear_hair_sticker, 128, 1}, {R.id.linear_cap_sticker, 26, 1},
                {R.id.linear_eye_lans_sticker, 10, 2}, {R.id.linear_eye_shadow_sticker, 20, 2},
                {R.id.linear_eyebrow_sticker, 44, 2}, {R.id.linear_eyebrow_color_sticker, 10, 2},
                {R.id.linear_eyebrow_liner_sticker, 14, 2}, {R.id.linear_flower_crown_sticker, 10, 1},
                {R.id.linear_frame_sticker, 10, 1}, {R.id.linear_glitter_sticker, 20, 2},
                {R.id.linear_lips_sticker, 10, 1}, {R.id.linear_sticker_sticker, 10, 1},
                {R.id.linear_text_sticker, 10, 1}, {R.id.linear_earring_sticker, 10, 2},
                {R.id.linear_glass_sticker, 24, 1}, {R.id.linear_band_sticker, 13, 1},
                {R.id.linear_crown_sticker, 12, 1}, {R.id.linear_necklace_sticker, 15, 1}};
        int stickers = flMain.getChildCount();
        for (int[] picker : pickers) {
            StickerImageView first = pick(picker[0], picker[1]);
            assertNotNull(image(first).getDrawable());
            StickerImageView second = pick(picker[0], picker[1]);
            // A third pick of a paired kind fills the first view again.
            pick(picker[0], picker[1]);
            // Three picks add one view for a single kind (hair, 128 items, gives +1) and two views
            // for a paired kind (eye shadow gives +2).
            stickers += picker[2];
            assertEquals(stickers, flMain.getChildCount());
            // Paired kinds put the second pick in a new view; single kinds return the same view
            // each time.
            assertEquals(picker[2] == 2, first != second);
        }
    }

    @Test
    public void colourAndOpacityWaitForAHairPick() {
        View strip = activity.findViewById(R.id.recycler_view_color);
        SeekBar opacity = (SeekBar) activity.findViewById(R.id.opacity);
        // Before any hair is picked, the colour and opacity buttons give a toast instead of
        // showing their controls.
        activity.findViewById(R.id.linear_color).performClick();
        assertEquals("Select Mustache", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, strip.getVisibility());
        activity.findViewById(R.id.linear_opacity).performClick();
        assertEquals(View.INVISIBLE, opacity.getVisibility());

        StickerImageView hair = pick(R.id.linear_hair_sticker, 128);
        activity.findViewById(R.id.linear_color).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Tapping swatch 0 tints the hair sticker's drawable through a colour filter.
        Lists.laidOut((RecyclerView) strip, 300, 40).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(image(hair).getDrawable().getColorFilter());
        // A second press of the same button hides the strip again; opacity below toggles the same
        // way.
        activity.findViewById(R.id.linear_color).performClick();
        assertEquals(View.INVISIBLE, strip.getVisibility());

        activity.findViewById(R.id.linear_opacity).performClick();
        assertEquals(View.VISIBLE, opacity.getVisibility());
        opacity.setProgress(30);
        assertEquals(0.5f, hair.getAlpha(), 0.001f);
        activity.findViewById(R.id.linear_opacity).performClick();
        assertEquals(View.INVISIBLE, opacity.getVisibility());
    }

    @Test
    public void stickerControlsTapDragResizeAndDelete() {
        StickerImageView lips = pick(R.id.linear_lips_sticker, 10);
        StickerImageView cap = pick(R.id.linear_cap_sticker, 26);
        assertFalse(controlsShown(lips));

        // A down and an up at the same point never pass the touch slop, so they count as a click;
        // this shows the controls of lips and not those of cap.
        touch(lips, MotionEvent.ACTION_DOWN, 50, 50);
        touch(lips, MotionEvent.ACTION_UP, 50, 50);
        assertTrue(controlsShown(lips));
        assertFalse(controlsShown(cap));
        activity.findViewById(R.id.image_crop).performClick();
        assertFalse(controlsShown(lips));

        touch(lips, MotionEvent.ACTION_DOWN, 50, 50);
        // The finger moves by (40, 60), about 72 px and past the touch slop, so the translation
        // becomes exactly that offset and, as a drag, it is no click.
        touch(lips, MotionEvent.ACTION_MOVE, 90, 110);
        touch(lips, MotionEvent.ACTION_UP, 90, 110);
        assertEquals(40f, lips.getTranslationX(), 0.001f);
        assertEquals(60f, lips.getTranslationY(), 0.001f);
        assertFalse(controlsShown(lips));

        View handle = lips.getChildAt(3);
        int size = lips.getLayoutParams().width;
        int[] frame = new int[2];
        flMain.getLocationOnScreen(frame);
        // This is the same centre that resizeAndRotate computes: flMain's screen position plus the
        // sticker's position and half its size.
        float centreX = frame[0] + lips.getX() + size / 2f;
        float centreY = frame[1] + lips.getY() + size / 2f;
        // A down at (+50, +50) from the centre is about 70.7 px away, and a move to (+100, +100)
        // is about 141.4 px away. The ratio is 2, so the width doubles, and the tolerance of 2
        // covers the int cast. The angle stays at 45°, so the rotation does not change.
        touch(handle, MotionEvent.ACTION_DOWN, centreX + 50, centreY + 50);
        touch(handle, MotionEvent.ACTION_MOVE, centreX + 100, centreY + 100);
        assertEquals(2 * size, lips.getLayoutParams().width, 2);

        lips.getChildAt(2).performClick();
        assertEquals(-1, flMain.indexOfChild(lips));
        assertTrue(flMain.indexOfChild(cap) >= 0);
    }

    @Test
    public void saveWritesTheJpegWithoutControlsAndOpensThePreview() {
        StickerImageView hair = pick(R.id.linear_hair_sticker, 128);
        // The controls are shown on purpose, so the check below proves that saving hides them.
        hair.setControlItemsHidden(false);
        // Centre of the delete button in flMain's coordinates; the button sits at the sticker's
        // top-left corner.
        int cornerX = hair.getLeft() + hair.getChildAt(2).getWidth() / 2;
        int cornerY = hair.getTop() + hair.getChildAt(2).getHeight() / 2;

        shadowOf(activity).clickMenuItem(R.id.menu_right);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThiredScreen.class.getName(), preview.getComponent().getClassName());
        // The preview gets the saved file's Uri both as data and as the url extra.
        assertEquals(preview.getData().toString(), preview.getStringExtra("url"));
        File saved = new File(preview.getData().getPath());
        assertEquals(Environment.getExternalStorageDirectory(), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(flMain.getWidth(), jpeg.getWidth());
        // Where the red delete button stood, the green photo shows.
        int pixel = jpeg.getPixel(cornerX, cornerY);
        // Thresholds instead of exact values leave room for JPEG error; if the check fails, the
        // message shows the pixel in hex.
        assertTrue(Integer.toHexString(pixel), Color.green(pixel) > 200 && Color.red(pixel) < 60);
        assertNotEquals(View.VISIBLE, hair.getChildAt(2).getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedSaveSaysSoAndKeepsTheEdits() {
        StickerImageView hair = pick(R.id.linear_hair_sticker, 128);
        // A frame of no size gives no drawing cache, so the capture fails.
        flMain.layout(0, 0, 0, 0);
        shadowOf(activity).clickMenuItem(R.id.menu_right);
        // No preview starts, a toast reports the failure, the editor stays open and the sticker
        // stays in flMain.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(flMain, hair.getParent());
    }
}
