/*
 * Shows one image, given as the "url" extra, with Glide, and offers buttons to save it, share it
 * and set it as wallpaper. The share buttons turn path into a FileProvider URI on Lollipop and
 * newer, or pass the parsed path below that, then start a chooser; two of the buttons are limited
 * to one fixed app package. Saving checks storage and camera permissions, then copies the file
 * behind the intent's data URI into a folder named after the app under a timestamped name. It then
 * refreshes the gallery and posts a notification that opens the copy. Both back paths return to
 * MainActivity with CLEAR_TOP.
 */
package com.briverix.wigsforwomen;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.briverix.wigsforwomen.util.FileUtils;
import com.briverix.wigsforwomen.util.UtilsShow;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.Calendar;

public class ThiredScreen extends BaseActivity {

    /**
     * Tag for the error logged when copying into the app folder fails.
     */
    private static final String TAG = "ThirdActivity";
    /**
     * A fixed ID, so each new save notification replaces the previous one rather than stacking.
     */
    private static final int DOWNLOAD_NOTIFICATION_ID_DONE = 911;
    private Toolbar toolbar_screen;
    private ImageView imageViewThird;
    private LinearLayout linear_download;
    private TextView tv_share;
    private ImageView iv_facebook;
    private ImageView iv_whatsapp;
    private LinearLayout linear_setwallaper;
    /**
     * The "url" extra. It drives the display and the share and wallpaper buttons, while the
     * download copies the file named by the intent's data URI instead.
     */
    private String path;
    /**
     * Destination of the most recent copy, set by copyFileToDownloads.
     */
    File saveFile;
    boolean downloadimage = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thired_screen);

        path = getIntent().getStringExtra("url");
        Log.e("Tag===","path--->"+path);

        setupUI();
    }

    public void setupUI(){

        toolbar_screen = (Toolbar) findViewById(R.id.toolbar_screen);
        toolbar_screen.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        setSupportActionBar(toolbar_screen);

        toolbar_screen.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ThiredScreen.this, MainActivity.class);
                // CLEAR_TOP closes the activities above an existing MainActivity in the task, this
                // screen included, so navigation returns to it rather than stacking a new copy on
                // top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        imageViewThird = (ImageView) findViewById(R.id.imageViewThird);

        linear_download = (LinearLayout) findViewById(R.id.linear_download);
        linear_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCroppedImage();
            }
        });

        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On Lollipop and newer the file path is rebuilt and wrapped by the FileProvider;
                // older versions share the parsed path URI directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Uri.toString gives back the parsed string, so url equals path. Splitting on
                    // ':' keeps the piece after the first colon, e.g. "file:/storage/x/a.jpg"
                    // gives "/storage/x/a.jpg". A path without a colon makes index 1 throw
                    // ArrayIndexOutOfBoundsException.
                    String url = ""+Uri.parse(path);
                    String delims = ":";
                    String[] URLSplit = url.split(delims);
                    String urlValue = URLSplit[1];

                    // The authority is the package name plus ".provider" and must match the app's
                    // declared provider; getUriForFile throws IllegalArgumentException for a file
                    // outside its configured paths.
                    Uri imageUri = FileProvider.getUriForFile(ThiredScreen.this, getPackageName() + ".provider", new File(urlValue));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    Log.d("Tag===uriShare", String.valueOf(imageUri));
                    // The opened stream is only logged and closed, never read; a missing file
                    // just prints a trace and the share still goes ahead.
                    try (InputStream stream = getContentResolver().openInputStream(imageUri)) {
                        Log.d("Tag===stream", String.valueOf(stream));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Body: app name, a blank line, app_url followed by the package name, then a
                    // newline and the two extra url strings.
                    String shareBody = getResources().getString(R.string.app_name)+"\n\n"
                            +getString(R.string.app_url)+getPackageName()+"\n"+getResources().getString(R.string.app_url_more)+getResources().getString(R.string.app_url_more_black);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    shareIntent.setType("image/jpeg");
                    // EXTRA_STREAM carries the image and EXTRA_TEXT the caption; the chooser
                    // offers any app that accepts image/jpeg.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(shareIntent, "Share image using"));
                } else {


                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    // Below Lollipop the raw path is shared as it is, with no content URI wrapper.
                    Uri imageUri = Uri.parse(path);
                    Log.d("Tag===uriShare", String.valueOf(imageUri));
                    try (InputStream stream = getContentResolver().openInputStream(imageUri)) {
                        Log.d("Tag===stream", String.valueOf(stream));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    String shareBody = getResources().getString(R.string.app_name)+"\n\n"+getString(R.string.app_url)+getApplication().getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    shareIntent.setType("image/jpeg");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(shareIntent, "Share image using"));
                }
            }
        });

        iv_whatsapp = (ImageView) findViewById(R.id.iv_whatsapp);
        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                     String url = ""+ Uri.parse(path);
                    String delims = ":";
                    String[] URLSplit = url.split(delims);
                    String urlValue = URLSplit[1];

                    Uri imageUri = FileProvider.getUriForFile(ThiredScreen.this, getPackageName() + ".provider", new File(urlValue));
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    // This type is replaced by image/jpeg a few lines later, since only the last
                    // setType counts.
                    whatsappIntent.setType("text/plain");
                    // setPackage limits the send to that one package, so the chooser offers only
                    // it.
                    whatsappIntent.setPackage("com.whatsapp");
                    String shareBody = getResources().getString(R.string.app_name)+"\n\n"+getString(R.string.app_url)+getApplication().getPackageName();
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    whatsappIntent.setType("image/jpeg");
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(whatsappIntent, "Share with"));
                } else {
                    // Here any exception while building or starting the intent is printed and the
                    // tap does nothing more; the newer-version branch has no such catch.
                    try {
                        Uri imageUri = Uri.parse(path);
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        whatsappIntent.setPackage("com.whatsapp");

                        String shareBody = getResources().getString(R.string.app_name)+"\n\n"+getString(R.string.app_url)+getApplication().getPackageName();
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        whatsappIntent.setType("image/jpeg");
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(Intent.createChooser(whatsappIntent, "Share with"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        iv_facebook = (ImageView) findViewById(R.id.iv_facebook);
        iv_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the previous button, with a different fixed package.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = ""+Uri.parse(path);
                    String delims = ":";
                    String[] URLSplit = url.split(delims);
                    String urlValue = URLSplit[1];

                    Uri imageUri = FileProvider.getUriForFile(ThiredScreen.this, getPackageName() + ".provider", new File(urlValue));
                    Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                    facebookIntent.setType("text/plain");
                    facebookIntent.setPackage("com.facebook.katana");
                    String shareBody = getResources().getString(R.string.app_name)+"\n\n"+getString(R.string.app_url)+getApplication().getPackageName();
                    facebookIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    facebookIntent.setType("image/jpeg");
                    facebookIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(facebookIntent, "Share with"));
                } else {
                    try {
                        Uri imageUri = Uri.parse(path);
                        Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                        facebookIntent.setType("text/plain");
                        facebookIntent.setPackage("com.facebook.katana");

                        String shareBody = getResources().getString(R.string.app_name)+"\n\n"+getString(R.string.app_url)+getApplication().getPackageName();
                        facebookIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        facebookIntent.setType("image/jpeg");
                        facebookIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(Intent.createChooser(facebookIntent, "Share with"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        linear_setwallaper = (LinearLayout) findViewById(R.id.linear_setwallaper);
        linear_setwallaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(ThiredScreen.this);
                // The wallpaper click acts only below Lollipop; on newer versions it does nothing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        String[] stringArray = path.split("/");
                        String extraPath = "";
                        String realImagePath = "";
                        // Each segment gets a '/' added back, then the first five characters and
                        // the trailing '/' are cut. For example "file:/a/b.jpg" becomes
                        // "/a/b.jpg". The field path keeps the whole url for the share buttons.
                        if (stringArray.length > 1) {
                            for (String segment : stringArray) {
                                realImagePath += segment + "/";
                            }
                            extraPath = realImagePath.substring(5, realImagePath.length()-1);

                        }
                        Log.d("Tag==", "extraPath--->" + extraPath);

                        // Uri.parse followed by String.valueOf hands back the same string, so
                        // decodeFile gets extraPath as a plain file path.
                        Uri contentUri = Uri.parse(extraPath);

                        // decodeFile returns null if the file can't be decoded; the wallpaper then
                        // stays as it is.
                        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(contentUri));
                        if (bitmap != null) {
                            // setBitmap can throw IOException, which the catch below prints.
                            wallpaperManager.setBitmap(bitmap);
                            Toast.makeText(ThiredScreen.this, "wallpaper changed", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Glide loads path in the background and sets the image into the view when it is ready.
        Glide.with(this).load(path).into(imageViewThird);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the write-storage request code 102 is handled here: on grant it retries
        // saveCroppedImage. Codes 101 and 1888 go to the superclass.
        switch (requestCode) {
            case 102: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveCroppedImage();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void saveCroppedImage() {
        // None of these checks returns after making its request, so the method carries on to the
        // next check either way.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale),
                    102);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale),
                    101);
        }
        // Only this camera check gates the copy. The copy runs in its else branch whenever camera
        // permission is granted, whatever the two storage checks found.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.CAMERA, getString(R.string.permission_write_storage_rationale),
                    1888);
        }
        else {
        // The source is the intent's data URI, not the "url" extra held in path.
        Uri imageUri = getIntent().getData();

            Log.d("Tag==","imageUri---"+imageUri);

        if (imageUri != null) {
            // Only file URIs are copied; any other scheme leaves the tap without effect.
            if (imageUri.getScheme().equals("file")) {

                try {
                    // Any exception from the copy is logged with the URI and shown as a toast.
                    copyFileToDownloads(getIntent().getData());
                } catch (Exception e) {

                    Log.e(TAG, imageUri.toString(), e);
                    Toast.makeText(this, "File is not Downloaded", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
    }
    private void copyFileToDownloads(Uri croppedFileUri) throws Exception {

        File downloadsDirectory = null;
        File myDir;

        String fileName = getString(R.string.app_name);
        String root = Environment.getExternalStorageDirectory().toString();
        myDir = new File(root + "/" + fileName + "/");
        try {

            // mkdir makes only the last level. A false result, which is also returned when the
            // folder already exists, is only printed, and the copy proceeds either way.
            if (myDir.mkdir()) {
                System.out.println("Directory created");
            } else {
                System.out.println("Directory is not created");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same path as myDir, rebuilt from its string form.
        downloadsDirectory = new File(String.valueOf(myDir));
        //newly created file
        fileName = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), croppedFileUri.getLastPathSegment());
        saveFile = new File(downloadsDirectory, fileName);

        // A single transferTo is trusted to copy the whole size. The streams are closed even if
        // it throws.
        try (FileInputStream inStream = new FileInputStream(new File(croppedFileUri.getPath()));
             FileOutputStream outStream = new FileOutputStream(saveFile)) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
        // The gallery refresh and the notification run only after the copy returns without
        // throwing.
        FileUtils.refreshGallery(this, saveFile);

        showNotification(saveFile);
    }

    private void showNotification(File file) {

        UtilsShow.utilsShowData(ThiredScreen.this);
        Toast.makeText(this, "File is Downloaded", Toast.LENGTH_SHORT).show();
        Intent openInGallery = new Intent(Intent.ACTION_VIEW);
        // The grant flags apply to the FileProvider URI set as the intent's data below, which lets
        // the viewing app read the saved copy.
        openInGallery.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openInGallery.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        openInGallery.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            //when u use uri from MediaStore
            openInGallery.putExtra(Intent.EXTRA_STREAM, MediaStore.Images.Media.insertImage(this.getContentResolver(), file + "", "Title", null));
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "Media Store : " + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        //when u use uri from FileProvider
        openInGallery.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", file), "image/*");
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_image_saved_click_to_preview))
                .setTicker(getString(R.string.notification_image_saved))
                .setSmallIcon(R.drawable.ic_done)
                .setLargeIcon(BitmapFactory.decodeFile(file + ""))
                .setOngoing(false)
                .setContentIntent(PendingIntent.getActivity(this, 0, openInGallery, 0))
                .setAutoCancel(true);

        NotificationManager notificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(DOWNLOAD_NOTIFICATION_ID_DONE, notificationBuilder.build());
    }

    @Override
    public void onBackPressed() {
            // Back starts MainActivity with CLEAR_TOP and then lets super finish this screen, so
            // back lands on MainActivity even if this screen was reached through others.
            Intent intent = new Intent(ThiredScreen.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        super.onBackPressed();
    }
}
