/*
 * Exercises the home screen, the editor it hands a picked photo to, and the ThiredScreen preview
 * with its download, permission, share and toolbar actions, plus MyPreference persistence. setUp
 * writes one 40 by 30 blue JPEG to the external storage root and keeps its bytes in jpeg. Most
 * checks compare what reaches the editor, the download copy or a shared stream against those bytes
 * or their length. openPreview starts the preview from a file URI to that JPEG. downloads lists
 * the app-named folder, which starts empty because the source file lives outside it.
 */
package com.briverix.wigsforwomen;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.briverix.wigsforwomen.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home and the preview that the editor's Save opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeAndPreviewTest {
    /**
     * Index 0 is passed to onRequestPermissionsResult. The rationale test grants only indexes 0
     * and 1, leaving CAMERA as the one still missing.
     */
    private static final String[] DOWNLOAD_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private Application app;
    private byte[] jpeg;
    private File saved;

    /**
     * Storage.mount also clears FileProvider's root cache. Without that, content URIs built in
     * this test could resolve against a folder from an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        Storage.mount();
        app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        jpeg = bytes.toByteArray();
        // Written to the storage root rather than the app folder, so downloads() is empty until a
        // download copies it in.
        saved = new File(Environment.getExternalStorageDirectory(), "1700000000000.jpg");
        FileOutputStream out = new FileOutputStream(saved);
        out.write(jpeg);
        out.close();
    }

    /** The preview as ResultActivity.openScreenshot starts it. */
    private ThiredScreen openPreview() {
        Uri uri = Uri.parse("file://" + saved);
        Intent intent = new Intent(app, ThiredScreen.class);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("url", String.valueOf(uri));
        return Robolectric.buildActivity(ThiredScreen.class, intent).setup().get();
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private File[] downloads() {
        File[] files = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)).listFiles();
        // listFiles returns null while the folder does not exist. Mapping that to an empty array
        // lets tests assert a length of 0 before any download.
        return files == null ? new File[0] : files;
    }

    @Test
    public void homePicksAPhotoIntoTheEditorOrOpensMyImages() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();

        home.findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = nextStarted(home);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A cancelled pick must start nothing, so the editor only opens on RESULT_OK.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted(home));

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Backs the picked content URI with the JPEG bytes. The byte-for-byte check below then
        // shows home copied the stream into a file and handed the editor that file's path.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = nextStarted(home);
        assertEquals(ResultActivity.class.getName(), editor.getComponent().getClassName());
        assertArrayEquals(jpeg, Files.readAllBytes(new File(editor.getData().getPath()).toPath()));
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, editor).setup().get();
        // Width 40 matches the bitmap from setUp, so the editor decoded the copied file rather
        // than some other image.
        assertEquals(40, ((ImageView) result.findViewById(R.id.image_crop)).getDrawable().getIntrinsicWidth());

        home.findViewById(R.id.btn_my_images).performClick();
        assertEquals(MyImagesActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void previewShowsTheImageAndGoesBackHome() throws Exception {
        ThiredScreen preview = openPreview();
        ImageView image = (ImageView) preview.findViewById(R.id.imageViewThird);
        // The drawable can arrive after setup. The loop sleeps and idles the main looper up to 100
        // times at 20 ms each, about two seconds, before failing on the null check below.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        Toolbar toolbar = (Toolbar) preview.findViewById(R.id.toolbar_screen);
        // Taps every ImageButton in the toolbar, which includes its navigation button. Each tap is
        // expected to go home with FLAG_ACTIVITY_CLEAR_TOP.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        Intent home = nextStarted(preview);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Back takes the same route home and must also finish the preview.
        preview.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(preview).getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void downloadWaitsForPermissionsThenCopiesScansAndNotifies() throws Exception {
        ThiredScreen preview = openPreview();
        preview.findViewById(R.id.linear_download).performClick();
        // The first tap has no permissions granted, so it only asks for them with request code
        // 1888 and copies nothing yet.
        assertEquals(1888, shadowOf(preview).getLastRequestedPermission().requestCode);
        // Denied: nothing is copied, whatever the grant results say.
        preview.onRequestPermissionsResult(102, new String[]{DOWNLOAD_PERMISSIONS[0]}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, downloads().length);

        // Between the two result calls only the app's real grant changes. The arrays passed in are
        // the same shape, so the copy follows what the app actually holds.
        shadowOf(app).grantPermissions(DOWNLOAD_PERMISSIONS);
        preview.onRequestPermissionsResult(102, new String[]{DOWNLOAD_PERMISSIONS[0]}, new int[]{PackageManager.PERMISSION_GRANTED});

        File[] copies = downloads();
        assertEquals(1, copies.length);
        // The copy keeps the source name behind a numeric prefix and an underscore, for example
        // 123_1700000000000.jpg, and its bytes must equal the source.
        assertTrue(copies[0].getName().matches("\\d+_1700000000000\\.jpg"));
        assertArrayEquals(jpeg, Files.readAllBytes(copies[0].toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copies[0].getAbsolutePath()));
        assertEquals("File is Downloaded", ShadowToast.getTextOfLatestToast());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download is expected to post notification 911, whose tap opens the copy with
        // ACTION_VIEW through a URI the content resolver can read in full.
        Notification notification = shadowOf(manager).getNotification(911);
        assertEquals(app.getString(R.string.notification_image_saved_click_to_preview),
                shadowOf(notification).getContentText());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        InputStream copy = app.getContentResolver().openInputStream(open.getData());
        assertEquals(jpeg.length, copy.available());
        copy.close();
    }

    @Test
    public void downloadShowsTheRationaleWhereAndroidAsksForOne() {
        ThiredScreen preview = openPreview();
        // Only CAMERA is flagged for a rationale and the two storage permissions are already
        // granted. The tap must therefore show the dialog and request nothing yet.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(app).grantPermissions(DOWNLOAD_PERMISSIONS[0], DOWNLOAD_PERMISSIONS[1]);
        preview.findViewById(R.id.linear_download).performClick();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(shadowOf(preview).getLastRequestedPermission());

        // Declining the dialog requests nothing. Accepting it on a second tap requests just the
        // missing CAMERA permission, and still nothing is copied.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(preview).getLastRequestedPermission());
        preview.findViewById(R.id.linear_download).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(preview).getLastRequestedPermission().requestedPermissions));
        assertEquals(0, downloads().length);
    }

    @Test
    public void shareWhatsAppAndFacebookSendAReadableImage() throws Exception {
        ThiredScreen preview = openPreview();
        int[] buttons = {R.id.tv_share, R.id.iv_whatsapp, R.id.iv_facebook};
        // Parallel to buttons. null means the generic share sets no target package.
        String[] packages = {null, "com.whatsapp", "com.facebook.katana"};
        for (int i = 0; i < buttons.length; i++) {
            preview.findViewById(buttons[i]).performClick();
            Intent chooser = nextStarted(preview);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(packages[i], send.getPackage());
            assertEquals("image/jpeg", send.getType());
            // The shared text must mention the package name, and the image travels as a content
            // URI whose stream holds all jpeg.length bytes.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
            Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", image.getScheme());
            InputStream stream = app.getContentResolver().openInputStream(image);
            assertEquals(jpeg.length, stream.available());
            stream.close();
        }
    }

    @Test
    public void myPreferenceStoresAndReadsItsValues() {
        // A fresh store reports first time as true and an empty user id.
        MyPreference preference = new MyPreference(app);
        assertTrue(preference.getISFirstTime());
        assertEquals("", preference.getUserId());
        preference.setISFirstTime(false);
        preference.setISRatedApp(false);
        preference.setISFirstTimeDialog(false);
        preference.setUserId("u1");
        preference.setData("x", "v");

        // A second instance reads the values back, showing they were persisted rather than kept in
        // the first object.
        MyPreference again = new MyPreference(app);
        assertFalse(again.getISFirstTime());
        assertFalse(again.getISRatedApp());
        assertFalse(again.getISFirstTimeDialog());
        assertEquals("u1", again.getUserId());
        assertEquals("v", again.getData("x"));
        // setData stores its value in the "bank_detailes" preferences under the key with "key"
        // prefixed, so "x" lands at "keyx".
        assertEquals("v", app.getSharedPreferences("bank_detailes", Context.MODE_PRIVATE).getString("keyx", null));
        // After clearPrefs, the rated flag reads true again and the data reads "" as defaults, not
        // the false and "v" set above.
        again.clearPrefs();
        assertTrue(again.getISRatedApp());
        assertEquals("", again.getData("x"));
    }
}
