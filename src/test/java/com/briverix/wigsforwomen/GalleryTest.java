/*
 * Drives the My Images grid and the image viewer through Robolectric, using real JPEG files
 * written into the app-named folder on mounted external storage. Each test saves its files first
 * and then builds MyImagesActivity. Where the viewer is needed, openViewer taps a grid tile and
 * starts ViewImage from the intent that tap produced, so the viewer gets exactly the extras the
 * grid sends. save and openViewer both rely on the folder path that setUp works out before each
 * test.
 */
package com.briverix.wigsforwomen;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briverix.wigsforwomen.util.TouchImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My Images and the viewer, over the files in the app's folder on external storage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Set by setUp before every test. The rest of the class reads them and never reassigns them.
     */
    private Application app;
    private File folder;

    @Before
    public void setUp() throws Exception {
        // Mounts storage before anything touches the folder, because the grid is expected to
        // report a missing card when storage is unmounted (see the second test).
        Storage.mount();
        app = RuntimeEnvironment.getApplication();
        // The folder is named after the app_name string. save writes there and the grid lists it,
        // so both sides must use the same resource.
        folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
    }

    /**
     * Writes a solid 60 by 40 JPEG under the given name and creates the folder first if needed.
     * mkdirs just returns false when the folder already exists. The width 60 and the centre pixel
     * (30, 20) are checked again by the wallpaper assertions.
     */
    private File save(String name, int color) throws Exception {
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        // Quality 100 keeps the solid colour close, but JPEG can still shift channel values a
        // little. That is why the colour checks use a threshold rather than equality.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    /** Opens the viewer as a tap on a My Images tile does. */
    private ViewImage openViewer(int position) {
        // The grid is built only after the files are saved, because the first test shows it lists
        // what is in the folder when it is built or resumed.
        MyImagesActivity images = Robolectric.buildActivity(MyImagesActivity.class).setup().get();
        RecyclerView grid = Lists.laidOut((RecyclerView) images.findViewById(R.id.card_recycler_view), 320, 400);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // fixed 320 by 400 layout above is what makes the tile tappable.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent viewer = shadowOf(images).getNextStartedActivity();
        return Robolectric.buildActivity(ViewImage.class, viewer).setup().get();
    }

    /**
     * xy holds x,y pairs, one per pointer, so six floats give three pointers with ids 0, 1 and 2.
     * An odd trailing value is ignored by the integer division.
     */
    private static void pointers(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Every event uses down time 0 and event time 10, with no meta or button state, precision
        // 1 and no device, edge flags, source or flags. The gesture code only sees positions and
        // the action.
        MotionEvent event = MotionEvent.obtain(0, 10, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // recycle hands the event back to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    @Test
    public void myImagesListsNewestFirstInTwoColumnsAndFollowsTheFolder() throws Exception {
        // Built while the folder does not exist yet, so the empty-state view must be showing.
        ActivityController<MyImagesActivity> controller = Robolectric.buildActivity(MyImagesActivity.class).setup();
        MyImagesActivity images = controller.get();
        assertEquals(View.VISIBLE, images.findViewById(R.id.flNoFounds).getVisibility());

        // The leading digits run 000, 300, 200 in save order and b, a, c by letter. So the
        // expected order (a, c, b) matches neither save order nor name suffix, only the descending
        // leading digits.
        File[] files = {save("1700000000000_b.jpg", Color.RED), save("1700000300000_a.jpg", Color.GREEN),
                save("1700000200000_c.jpg", Color.BLUE)};
        // A pause and resume cycle is what makes the grid pick up files written after it was
        // built. The empty view then turns GONE.
        controller.pause().resume();
        assertEquals(View.GONE, images.findViewById(R.id.flNoFounds).getVisibility());
        RecyclerView grid = Lists.laidOut((RecyclerView) images.findViewById(R.id.card_recycler_view), 320, 400);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(images).getNextStartedActivity();
        assertEquals(ViewImage.class.getName(), viewer.getComponent().getClassName());
        // Position 1 is 1700000200000_c.jpg. The viewer gets the position as the string "1", not
        // an int, along with parallel path and name lists in display order.
        assertEquals("1", viewer.getStringExtra("filPos"));
        assertEquals(Arrays.asList(files[1].getAbsolutePath(), files[2].getAbsolutePath(), files[0].getAbsolutePath()),
                viewer.getStringArrayListExtra("filePathStrings"));
        assertEquals(Arrays.asList("1700000300000_a.jpg", "1700000200000_c.jpg", "1700000000000_b.jpg"),
                viewer.getStringArrayListExtra("fileNameStrings"));
    }

    @Test
    public void myImagesWithoutStorageSaysSoAndShowsNotFound() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        MyImagesActivity images = Robolectric.buildActivity(MyImagesActivity.class).setup().get();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, images.findViewById(R.id.flNoFounds).getVisibility());
    }

    @Test
    public void viewerPagesThroughTheFilesAndPinchZooms() throws Exception {
        save("1700000000000_a.jpg", Color.RED);
        save("1700000100000_b.jpg", Color.GREEN);
        // Of the two files, the newer (_b) lists first, so position 1 opens _a and the pager must
        // start on item 1.
        ViewImage viewer = openViewer(1);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        TouchImageView page = (TouchImageView) pager.getChildAt(0).findViewById(R.id.frag_imageview);
        assertNotNull(page.getDrawable());
        float[] fitted = new float[9];
        page.getImageMatrix().getValues(fitted);
        // Gesture: finger 0 goes down at (110,150), then finger 1 at (210,330), with its pointer
        // index shifted into the action. The span grows from about 206 px to 412 px to 541 px,
        // roughly 2.6 times, which should zoom well past the 1.2 times the assertion demands.
        pointers(page, MotionEvent.ACTION_DOWN, 110, 150);
        pointers(page, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 150, 210, 330);
        pointers(page, MotionEvent.ACTION_MOVE, 60, 60, 260, 420);
        pointers(page, MotionEvent.ACTION_MOVE, 10, 10, 310, 460);
        // Once the pinch has scaled the image, the view is expected to draw through its own
        // matrix.
        assertEquals(ImageView.ScaleType.MATRIX, page.getScaleType());
        float[] zoomed = new float[9];
        page.getImageMatrix().getValues(zoomed);
        assertTrue(zoomed[Matrix.MSCALE_X] > 1.2f * fitted[Matrix.MSCALE_X]);
    }

    @Test
    public void actionsFollowThePageShown() throws Exception {
        // Display order is newest first, so page 0 is newer and setCurrentItem(1) moves to older.
        // Every action after that must act on older, not on the tapped tile.
        File older = save("1700000000000_a.jpg", Color.RED);
        File newer = save("1700000100000_b.jpg", Color.GREEN);
        ViewImage viewer = openViewer(0);
        ((ViewPager) viewer.findViewById(R.id.viewPager)).setCurrentItem(1);
        int[] buttons = {R.id.tv_share_image, R.id.iv_whatsapp_image, R.id.iv_facebook_image};
        // Parallel to buttons. null means the plain share sets no target package.
        String[] packages = {null, "com.whatsapp", "com.facebook.katana"};
        for (int i = 0; i < buttons.length; i++) {
            viewer.findViewById(buttons[i]).performClick();
            // Each button starts a chooser, and the real send intent sits in its EXTRA_INTENT.
            Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(packages[i], send.getPackage());
            Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The stream is served through a FileProvider whose authority is the package name plus
            // ".provider". This only resolves because setUp cleared FileProvider's root cache.
            assertEquals(app.getPackageName() + ".provider", image.getAuthority());
            InputStream stream = app.getContentResolver().openInputStream(image);
            // The available byte count matching older's size shows the shown page's file is
            // shared, not the tile that was tapped.
            assertEquals(older.length(), stream.available());
            stream.close();
        }

        viewer.findViewById(R.id.lin_setWallpaper).performClick();
        assertEquals("wallpaper changed", ShadowToast.getTextOfLatestToast());
        ParcelFileDescriptor file = WallpaperManager.getInstance(app).getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
        Bitmap wallpaper = BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
        file.close();
        // Width 60 and a strongly red centre pixel identify the red older image as the new
        // wallpaper.
        assertEquals(60, wallpaper.getWidth());
        assertTrue(Color.red(wallpaper.getPixel(30, 20)) > 200);

        // Delete removes only the shown file, toasts, reopens the grid and finishes the viewer.
        viewer.findViewById(R.id.iv_delete_image).performClick();
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MyImagesActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(viewer.isFinishing());
        // The grid is rebuilt from the intent Delete sent, and it must now list only newer.
        MyImagesActivity images = Robolectric.buildActivity(MyImagesActivity.class, back).setup().get();
        assertEquals(1, ((RecyclerView) images.findViewById(R.id.card_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aFileThatIsNoImageLeavesTheWallpaper() throws Exception {
        folder.mkdirs();
        // A zero-byte file with a .jpg name cannot be decoded, so tapping Set Wallpaper must
        // produce no toast at all.
        new File(folder, "1700000000000_a.jpg").createNewFile();
        openViewer(0).findViewById(R.id.lin_setWallpaper).performClick();
        assertNull(ShadowToast.getLatestToast());
    }
}
