/*
 * Lists the files in a folder named after the app's name string on external storage and shows them
 * in a two-column grid through DataAdapter. getDetails fills two parallel lists of paths and
 * names, sorted and then reversed, shows or hides the empty-state frame, and rebuilds the adapter.
 * It runs from onCreate and again from every onResume, so a newly saved image shows up on return.
 * A tap hands both lists and the tapped position to ViewImage.
 */
package com.briverix.wigsforwomen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briverix.wigsforwomen.adapter.DataAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class MyImagesActivity extends AppCompatActivity implements DataAdapter.OnItemClick {
    RecyclerView recyclerView;
    private File file;
    private File[] listFile;
    /**
     * Parallel to FileNameStrings: index i in both lists refers to the same file, and both lists
     * are rebuilt from scratch on each getDetails call.
     */
    private ArrayList<String> FilePathStrings;
    private ArrayList<String> FileNameStrings;
    private ArrayList countries;
    private FrameLayout flNoFounds;
    private Toolbar toolbar_images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_images);

        toolbar_images = (Toolbar) findViewById(R.id.toolbar_images);
        toolbar_images.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        setSupportActionBar(toolbar_images);

        toolbar_images.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        flNoFounds = findViewById(R.id.flNoFounds);
        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);

        // onResume follows onCreate, so on first start the folder is read and the adapter is built
        // twice.
        getDetails();
    }

    private void getDetails() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                    .show();
        } else {
            file = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name));
            Log.d("Tag===","file--->"+file);
            // mkdirs creates the folder and any missing parents; its result is ignored, and the
            // isDirectory check below covers a folder that could not be made.
            file.mkdirs();
        }

        // Create a list for FilePathStrings
        FilePathStrings = new ArrayList<String>();
        // Create a list for FileNameStrings
        FileNameStrings = new ArrayList<String>();

        // If storage is not mounted, file stays null here on the first call; on later calls it
        // keeps the folder from the previous call. Where there is no folder the lists stay empty.
        if (file != null && file.isDirectory()) {
            listFile = file.listFiles();
            // listFiles gives null where the folder can't be read, e.g. without storage permission.
            if (listFile == null) {
                listFile = new File[0];
            }
            // File sorts by pathname, and all entries share one parent, so this orders them by
            // name. The reverse below makes the order descending, e.g. a.jpg, b.jpg, c.jpg display
            // as c.jpg, b.jpg, a.jpg.
            Arrays.sort(listFile);

            for (int i = 0; i < listFile.length; i++) {

                // Get the path of the image file
                FilePathStrings.add(listFile[i].getAbsolutePath());
                Log.d("Tag==","FilePahtStrings--->"+FilePathStrings);

                // Get the name image file
                FileNameStrings.add(listFile[i].getName());
            }
        }

        // The empty-state frame appears whenever no file was listed, including when storage is
        // unmounted.
        if(FileNameStrings.size()>0){
            flNoFounds.setVisibility(View.GONE);
        }else{
            flNoFounds.setVisibility(View.VISIBLE);
        }
        // Both lists are reversed together so their indexes stay matched.
        Collections.reverse(FilePathStrings);
        Collections.reverse(FileNameStrings);
        initViews();
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);

        // The activity is passed both as context and as the click callback, so taps arrive in
        // onListClick.
        DataAdapter adapter = new DataAdapter(this, FilePathStrings, FileNameStrings,this);
        GridLayoutManager llm = new GridLayoutManager(this, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(llm);
    }

    @Override
    public void onListClick(int pos) {
        Intent viewImage = new Intent(MyImagesActivity.this, ViewImage.class);
        viewImage.putStringArrayListExtra("filePathStrings", FilePathStrings);
        viewImage.putStringArrayListExtra("fileNameStrings", FileNameStrings);
        // The position goes as a string, e.g. "3", so the receiver must read it with
        // getStringExtra and parse it.
        viewImage.putExtra("filPos", ""+pos);
        startActivity(viewImage);
    }
    @Override
    public void onResume() {
        super.onResume();
            getDetails();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
