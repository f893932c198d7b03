/*
 * Shows a swipeable pager of image files whose paths arrive in the launching intent, and binds
 * share, WhatsApp, Facebook, delete and set-wallpaper controls to the image currently on screen.
 * onCreate reads the path list and the start index, attaches MyViewPagerAdapter, then jumps to the
 * start page. Every page selection goes through displayMetaInfo to setupUIShare, which replaces
 * each control's click listener with one that captures the new page's path. The adapter and the
 * listeners share the filePath list, so it has to be filled before the adapter is attached.
 * Deleting hands control back to MyImagesActivity instead of updating the pager.
 */
package com.briverix.wigsforwomen;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.briverix.wigsforwomen.util.TouchImageView;
import com.briverix.wigsforwomen.util.UtilsShow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ViewImage extends AppCompatActivity {

      boolean deleted;
      private Intent intent;
      /**
       * Index of the page to open first, parsed from the "filPos" extra; setCurrentItem also reads
       * it.
       */
      private int selectedPosition = 0;
      boolean deletedfile = true;
      MyViewPagerAdapter myViewPagerAdapter;
      /**
       * Set by instantiateItem to the path of the page it built last; the pager also builds
       * neighbouring pages, so this need not be the page on screen.
       */
      String image;
      /**
       * Image paths indexed by page position; getCount, instantiateItem and displayMetaInfo all
       * read it, so its order defines the page order.
       */
      ArrayList<String> filePath;
      ArrayList<String> fileName;
      ViewPager viewPager;
      private int position;
      private String filepath;
      private ImageView iv_delete_image, iv_facebook_image;
      private ImageView iv_whatsapp_image;
      private TextView tv_share_image;
      private LinearLayout lin_setWallpaper;
      private Toolbar toolbar_imageItem;
      private TextView text;

      /**
       * Only page selection matters here: it re-targets the action buttons at the newly shown
       * file, so share, delete and wallpaper act on what the user sees.
       */
      ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                  displayMetaInfo(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
      };

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_view_image);

            toolbar_imageItem = (Toolbar) findViewById(R.id.toolbar_imageItem);
            toolbar_imageItem.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
            setSupportActionBar(toolbar_imageItem);
            // The toolbar's back arrow behaves like the system back button.
            toolbar_imageItem.setNavigationOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        onBackPressed();
                  }
            });

            setTitle(R.string.app_name);
            intent = this.getIntent();
            UtilsShow.utilsShowData(ViewImage.this);

            // The start index travels as a string extra, so it is parsed here. A missing extra
            // gives null and parseInt throws, and a non-numeric value throws
            // NumberFormatException, so the activity fails to start. For example, "3" opens the
            // fourth image.
            selectedPosition = Integer.parseInt(intent.getStringExtra("filPos"));
            filePath = intent.getStringArrayListExtra("filePathStrings");
            fileName = intent.getStringArrayListExtra("fileNameStrings");

            viewPager = (ViewPager) findViewById(R.id.viewPager);
            myViewPagerAdapter = new MyViewPagerAdapter();
            // The adapter is attached only after filePath is read, because getCount and
            // instantiateItem index into it.
            viewPager.setAdapter(myViewPagerAdapter);
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

            setCurrentItem(selectedPosition);


      }

      private void setCurrentItem(int position) {
            // Jumps without animation. For index 0 the pager is already on that page, so no
            // onPageSelected event is dispatched.
            viewPager.setCurrentItem(position, false);
            // Called directly so the buttons get listeners even when the pager raises no selection
            // event, as with index 0. It passes the field rather than the parameter; the two match
            // for the one caller.
            displayMetaInfo(selectedPosition);
      }

      private void displayMetaInfo(int position) {
            // An index outside filePath throws IndexOutOfBoundsException, so the start index must
            // lie within the list.
            setupUIShare(filePath.get(position));

      }

      /**
       * Each call looks the views up again and overwrites their click listeners, so only the most
       * recent path is acted on. The parameter shadows the field filepath, and every listener
       * below closes over this parameter's value.
       */
      public void setupUIShare(final String filepath) {
            tv_share_image = (TextView) findViewById(R.id.tv_share_image);
            tv_share_image.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        Log.d("Tag==", "shareImage---" + filepath);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        // The shared text is the app name, a blank line, the app_url string with
                        // the package name appended, then the two further link strings.
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                                getResources().getString(R.string.app_name) + "\n\n" +getString(R.string.app_url) +getPackageName()+"\n"+
                                        getResources().getString(R.string.app_url_more)+ getResources().getString(R.string.app_url_more_black));
                        shareIntent.setType("image/jpeg");
                        // getUriForFile needs a FileProvider registered under the authority made
                        // of the package name plus ".provider", with paths that cover this file;
                        // otherwise it throws IllegalArgumentException.
                        shareIntent.putExtra(Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(
                                        ViewImage.this,
                                        getPackageName() + ".provider",
                                        new File(filepath)) );
                        // The chooser lets the user pick any app that accepts a JPEG send.
                        startActivity(Intent.createChooser(shareIntent,"Share image using"));
                  }
            });

            iv_whatsapp_image = (ImageView) findViewById(R.id.iv_whatsapp_image);
            iv_whatsapp_image.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        Log.d("Tag==", "whatsapp---" + filepath);
                        try {
                              Intent shareIntent = new Intent(Intent.ACTION_SEND);
                              shareIntent.setType("text/plain");
                              // setPackage limits intent resolution to that single package.
                              shareIntent.setPackage("com.whatsapp");
                              shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                                      getResources().getString(R.string.app_name) + "\n\n" +getString(R.string.app_url) +getPackageName());
                              // This second setType replaces "text/plain", so the intent goes out
                              // as image/jpeg carrying both the text and the file stream.
                              shareIntent.setType("image/jpeg");
                              shareIntent.putExtra(Intent.EXTRA_STREAM,
                                      FileProvider.getUriForFile(
                                              ViewImage.this,
                                              getPackageName() + ".provider",
                                              new File(filepath)) );
                              startActivity(Intent.createChooser(shareIntent,"Share with"));
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                  }
            });

            iv_facebook_image = (ImageView) findViewById(R.id.iv_facebook_image);
            iv_facebook_image.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        Log.d("Tag==", "facebook---" + filepath);
                        try {
                              Intent shareIntent = new Intent(Intent.ACTION_SEND);
                              shareIntent.setType("text/plain");
                              // Same flow as the WhatsApp button, restricted to this package;
                              // setType again ends on image/jpeg.
                              shareIntent.setPackage("com.facebook.katana");
                              shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                                      getResources().getString(R.string.app_name) + "\n\n" +getString(R.string.app_url) +getPackageName());
                              shareIntent.setType("image/jpeg");
                              shareIntent.putExtra(Intent.EXTRA_STREAM,
                                      FileProvider.getUriForFile(
                                              ViewImage.this,
                                              getPackageName() + ".provider",
                                              new File(filepath)) );
                              startActivity(Intent.createChooser(shareIntent,"Share with"));
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                  }
            });

            iv_delete_image = (ImageView) findViewById(R.id.iv_delete_image);
            iv_delete_image.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                              Log.d("Tag==", "deleteImage---" + filepath);
                        // The toast tells whether the file was removed; the refresh happens either
                        // way.
                        final File file = new File(filepath);
                        // delete returns false when the file is absent or cannot be removed; it
                        // raises no exception.
                        boolean removed = file.delete();
                        Intent refresh = new Intent(ViewImage.this, MyImagesActivity.class);
                        Toast.makeText(ViewImage.this, removed ? "Image Deleted" : "Image not deleted", Toast.LENGTH_SHORT).show();
                        // CLEAR_TOP closes any activities above an existing MyImagesActivity in
                        // the task and brings it forward, and finish then drops this viewer, so
                        // the pager still holding the deleted path does not stay on screen.
                        refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(refresh);
                        finish();

                  }
            });


            lin_setWallpaper = (LinearLayout) findViewById(R.id.lin_setWallpaper);
            lin_setWallpaper.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                              Log.d("Tag==", "set wallpaper---" + filepath);
                              WallpaperManager wallpaperManager = WallpaperManager.getInstance(ViewImage.this);
                              try {
                                    // Decoding runs on the UI thread; a file that cannot be
                                    // decoded yields a null bitmap and leaves the wallpaper.
                                    Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                                    if (bitmap != null) {
                                          // setBitmap may throw IOException, which is caught
                                          // below; the toast appears only after it returns.
                                          wallpaperManager.setBitmap(bitmap);
                                          Toast.makeText(ViewImage.this, "wallpaper changed", Toast.LENGTH_SHORT).show();
                                    }
                              } catch (IOException e) {
                                    e.printStackTrace();
                              }

                  }
            });


      }

      @Override
      public void onBackPressed() {
              super.onBackPressed();
        finish();
      }


      /**
       * View pager adapter
       */
      public class MyViewPagerAdapter extends PagerAdapter {

            /**
             * Fetched again on every instantiateItem call rather than once.
             */
            private LayoutInflater layoutInflater;

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                  layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                  // Inflated with attachToRoot false and added explicitly below, as PagerAdapter
                  // expects.
                  View view = layoutInflater.inflate(R.layout.item, container, false);

                  image = filePath.get(position);

                  TouchImageView touchImageView = (TouchImageView) view.findViewById(R.id.frag_imageview);
                  // The raw path string is parsed into a URI for the page's image view.
                  touchImageView.setImageURI(Uri.parse(image));


                  // The page must be added to the container before returning, or the pager shows
                  // nothing for it.
                  container.addView(view);

                  // The view itself serves as the page key, which is why isViewFromObject compares
                  // by identity.
                  return view;
            }

            @Override
            public int getCount() {
                  // The page count follows the current size of filePath.
                  return filePath.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object obj) {
                  return view == obj;
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                  View view = (View) object;
                  // Undoes the addView in instantiateItem when the pager drops a page that has
                  // moved out of range.
                  container.removeView(view);
            }
      }
}
