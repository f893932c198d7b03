/*
 * Home screen with two buttons: one starts the system's content picker for images, the other opens
 * MyImagesActivity. When the picker answers, onActivityResult copies the chosen content into the
 * cache file photo.jpg and starts ResultActivity with that file's Uri. If the copy throws, the
 * error is logged and its message shown in a toast. The click listener and onActivityResult are
 * linked only by the PICK_PHOTO request code.
 */
package com.briverix.wigsforwomen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Home screen: picks a photo and opens it in the editor, or opens My Images.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult checks, so results of any other request are ignored.
     */
    private static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        });
        findViewById(R.id.btn_my_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyImagesActivity.class));
            }
        });
    }

    /**
     * The editor opens the Uri's path as a local file, so the picked content is first copied
     * into a file in the app's cache. A cancelled pick does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The name is fixed, so each pick overwrites the copy made by the one before.
        File photo = new File(getCacheDir(), "photo.jpg");
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(photo);
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop; each chunk is at most
            // 8192 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
            ResultActivity.startWithUri(this, Uri.fromFile(photo));
        } catch (Exception e) {
            Log.e("Tag==", "pick photo", e);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
