/*
 * Shows a photo passed in as a file Uri and lets the user lay image stickers over it, then saves
 * the composite as a JPEG and opens the next screen with it. startWithUri puts the Uri in the
 * intent, and onCreate and setupUI bind the views, create the sticker views and wire every button.
 * Each category button builds a grid dialog from a freshly filled list of drawable ids. The
 * adapter callback then puts the picked drawable into the matching StickerImageView inside flMain
 * and dismisses alertDialog2. Only the hair sticker also takes a colour tint and an opacity, and
 * both are gated on pos_hair.
 */
package com.briverix.wigsforwomen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briverix.wigsforwomen.adapter.BandStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.CapStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.ColorSelectionAdapter;
import com.briverix.wigsforwomen.adapter.CrownStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.EaringStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.EyeLansStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.EyeShadowStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.EyebrowColorStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.EyebrowLinerStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.EyebrowStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.FlowerCrownStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.FrameStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.GlassStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.GlitterStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.HairStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.LipsStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.NecklaceStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.StickerStyleDataAdapter;
import com.briverix.wigsforwomen.adapter.TextStickerStyleDataAdapter;
import com.briverix.wigsforwomen.model.StickerImageView;
import com.briverix.wigsforwomen.util.UtilsShow;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Implements one click interface per picker adapter, so every adapter calls back into this
 * activity. Each callback receives a position that indexes the category list which was handed to
 * that adapter when its dialog was built. Renaming or reordering a list therefore changes which
 * drawable a given position places.
 */
public class ResultActivity extends BaseActivity implements
        ColorSelectionAdapter.OnColorItemClick, HairStyleDataAdapter.OnHairStyleItemClick,
        CapStyleDataAdapter.OnCapStyleItemClick, EyeLansStyleDataAdapter.OnEyeLansStyleItemClick,
        EyeShadowStyleDataAdapter.OnEyeShadowStyleItemClick, EyebrowStyleDataAdapter.OnEyebrowStyleItemClick,
        EyebrowColorStyleDataAdapter.OnEyebrowColorStyleItemClick, EyebrowLinerStyleDataAdapter.OnEyebrowLinerStyleItemClick,
        FlowerCrownStyleDataAdapter.OnFlowerCrownStyleItemClick, FrameStyleDataAdapter.OnFrameStyleItemClick,
        GlitterStyleDataAdapter.OnGlitterStyleItemClick,LipsStyleDataAdapter.OnLipsStyleItemClick,
        StickerStyleDataAdapter.OnStickerStyleItemClick,TextStickerStyleDataAdapter.OnTextStickerStyleItemClick,
        EaringStyleDataAdapter.OnEaringStyleItemClick, GlassStyleDataAdapter.OnGlassStyleItemClick,
        BandStyleDataAdapter.OnBandStyleItemClick, CrownStyleDataAdapter.OnCrownStyleItemClick,
        NecklaceStyleDataAdapter.OnNecklaceStyleItemClick{
    /**
     * Log tag used when loading the incoming image fails in setupUI.
     */
    private static final String TAG = "ResultActivity";
    private static final int DOWNLOAD_NOTIFICATION_ID_DONE = 911;


    /**
     * Bottom-bar buttons bound from the layout, one per sticker category plus linear_color. Each
     * category button opens its own picker dialog, and linear_color toggles the colour strip.
     */
    private LinearLayout linear_color, linear_hair_sticker, linear_cap_sticker, linear_eye_lans_sticker,
    linear_eye_shadow_sticker, linear_eyebrow_sticker, linear_eyebrow_color_sticker,
    linear_eyebrow_liner_sticker, linear_flower_crown_sticker, linear_frame_sticker, linear_glitter_sticker,
    linear_lips_sticker, linear_sticker_sticker, linear_text_sticker, linear_earring_sticker, linear_glass_sticker,
    linear_band_sticker, linear_crown_sticker, linear_necklace_sticker;

    /**
     * Rebuilt by every picker method, so it only ever describes the most recently opened dialog.
     */
    private AlertDialog.Builder builder;
    /**
     * Horizontal strip of colour swatches for the hair sticker. linear_color shows or hides it,
     * and only once a hair style has been picked.
     */
    private RecyclerView recycler_view_color;
    /**
     * The 25 sticker views are created in code, not inflated, and are not in flMain until a style
     * of their category is first picked. Categories that have a second view ending in 1 can show
     * two copies at once; hideSticker and save both act on all 25.
     */
    private StickerImageView iv_sticker_hair, iv_sticker_cap,
            iv_sticker_eye_lans, iv_sticker_eye_lans1, iv_sticker_eye_shadow, iv_sticker_eye_shadow1,
            iv_sticker_eyebrow, iv_sticker_eyebrow1, iv_sticker_eyebrow_color, iv_sticker_eyebrow_color1,
            iv_sticker_eyebrow_liner, iv_sticker_eyebrow_liner1, iv_sticker_flower_crown, iv_sticker_frame,
            iv_sticker_glitter, iv_sticker_glitter1, iv_sticker_lips,iv_sticker_sticker, iv_sticker_text_quotes,
            iv_sticker_earing, iv_sticker_earing1, iv_sticker_glass, iv_sticker_band, iv_sticker_crown,
            iv_sticker_necklace;

    /**
     * One list of drawable ids per picker. Each is null until its dialog is first opened and is
     * rebuilt on every opening. The matching click callback indexes it by adapter position, which
     * only works because the callback can only come from the dialog that filled it.
     */
    private ArrayList<Integer> hair_category, cap_category, eye_lans_category,eye_shadow_category,
            eyebrow_category, eyebrow_color_category, eyebrow_liner_category, flower_crown_category, lips_category,
            frame_category, glitter_category, sticker_category, text_quotes_category, earing_category,
            glass_category, band_category, crown_category, necklace_category;
    /**
     * Shows the incoming photo; tapping it clears the handles of every sticker.
     */
    private ImageView back_Image;

    /**
     * Sets the hair sticker's alpha; it is hidden by hideSticker and toggled by linear_opacity.
     */
    private SeekBar opacityBar;
    private LinearLayout linear_opacity;

    /**
     * Grid inside the currently open picker, reassigned by each dialog method along with lLayout.
     */
    private RecyclerView recyclerView;

    /**
     * The picker dialog most recently shown. Every style callback dismisses it, so a picker must
     * have been created before any callback runs.
     */
    AlertDialog alertDialog2;

    /**
     * Grid layout for the current picker: three columns for hair, two for every other category.
     */
    private GridLayoutManager lLayout;
    private Toolbar toolbar;

    /**
     * Each of these flags alternates picks between a category's two sticker views. True means the
     * next pick goes to the view without the 1 suffix, so picks alternate first view, second view,
     * first view, and the third pick replaces the first one's image.
     */
    boolean isEyeLans = true;
    boolean isEyeShadow = true;
    boolean isEyebrow = true;
    boolean isEyebrowColor = true;
    boolean isEyebrowLiner = true;
    boolean isGlitter = true;
    /**
     * Container holding the photo and every attached sticker; it is the view rendered to the saved
     * JPEG. A child added later draws above earlier ones, so a re-added sticker comes to the top.
     */
    private FrameLayout flMain;
    /**
     * Position of the chosen hair style in hair_category, or -1 while none has been picked. The
     * colour strip, the opacity bar and onColorListClick all depend on it being a valid index.
     */
    private int pos_hair = -1;

    /**
     * Start at 1 and are replaced by the bounds getIMGSize reads from the image file header.
     */
    private int imageHeight = 1, imageWidth = 1;
    InterstitialAd mInterstitialAd;
    /**
     * Same alternation as the flags above, between iv_sticker_earing and iv_sticker_earing1.
     */
    boolean isEarring=true;

    /**
     * Launches this screen with the image Uri as intent data. setupUI and getIMGSize read that
     * Uri's path as a file on disk, so the Uri passed here needs a path that names a readable
     * image file.
     */
    public static void startWithUri(Context context, Uri uri) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before setupUI, since every findViewById there needs the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        UtilsShow.utilsShowData(this);
        setupUI();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saving hides every sticker's control handles first, so that the handles do not appear in
        // the captured image. After the capture starts the next screen, this activity is closed;
        // where the capture fails it stays open with its edits.
        if (item.getItemId() == R.id.menu_right) {
            if (iv_sticker_hair != null) {
                hideSticker();
                boolean saved = takeScreenshot();
                Log.d("activity==", "screenshot");
                if (saved) {
                    finish();
                }
            }
            else
            {
                takeScreenshot();
                Log.d("activity==", "screenshot");
            }

        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Called once from onCreate. It binds views, creates the 25 sticker views, attaches all
     * listeners, loads the photo and fills the colour strip. Sticker views are created before
     * their click listeners are set, and the listeners capture the fields, so the fields must not
     * be replaced afterwards.
     */
    public void setupUI() {
        opacityBar = (SeekBar) findViewById(R.id.opacity);
        back_Image = (ImageView) findViewById(R.id.image_crop);
        flMain = (FrameLayout) findViewById(R.id.flMain);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recycler_view_color = (RecyclerView)findViewById(R.id.recycler_view_color);



        // New StickerImageView instances with this activity as their context; none is attached to
        // flMain here.
        iv_sticker_hair = new StickerImageView(this);
        iv_sticker_cap = new StickerImageView(this);
        iv_sticker_eye_lans = new StickerImageView(this);
        iv_sticker_eye_lans1 = new StickerImageView(this);
        iv_sticker_eye_shadow = new StickerImageView(this);
        iv_sticker_eye_shadow1 = new StickerImageView(this);
        iv_sticker_eyebrow = new StickerImageView(this);
        iv_sticker_eyebrow1 = new StickerImageView(this);
        iv_sticker_eyebrow_color = new StickerImageView(this);
        iv_sticker_eyebrow_color1 = new StickerImageView(this);
        iv_sticker_eyebrow_liner = new StickerImageView(this);
        iv_sticker_eyebrow_liner1 = new StickerImageView(this);
        iv_sticker_flower_crown = new StickerImageView(this);
        iv_sticker_frame = new StickerImageView(this);
        iv_sticker_glitter = new StickerImageView(this);
        iv_sticker_glitter1 = new StickerImageView(this);
        iv_sticker_lips = new StickerImageView(this);
        iv_sticker_sticker = new StickerImageView(this);
        iv_sticker_text_quotes = new StickerImageView(this);
        iv_sticker_earing = new StickerImageView(this);
        iv_sticker_earing1 = new StickerImageView(this);
        iv_sticker_glass = new StickerImageView(this);
        iv_sticker_band = new StickerImageView(this);
        iv_sticker_crown = new StickerImageView(this);
        iv_sticker_necklace = new StickerImageView(this);


        // Bottom-bar buttons; each gets a listener further down that opens one picker.
        linear_hair_sticker = (LinearLayout) findViewById(R.id.linear_hair_sticker);
        linear_cap_sticker = (LinearLayout)findViewById(R.id.linear_cap_sticker);
        linear_eye_lans_sticker = (LinearLayout)findViewById(R.id.linear_eye_lans_sticker);
        linear_eye_shadow_sticker = (LinearLayout)findViewById(R.id.linear_eye_shadow_sticker);
        linear_eyebrow_sticker = (LinearLayout)findViewById(R.id.linear_eyebrow_sticker);
        linear_eyebrow_color_sticker = (LinearLayout)findViewById(R.id.linear_eyebrow_color_sticker);
        linear_eyebrow_liner_sticker = (LinearLayout)findViewById(R.id.linear_eyebrow_liner_sticker);
        linear_flower_crown_sticker = (LinearLayout)findViewById(R.id.linear_flower_crown_sticker);
        linear_frame_sticker = (LinearLayout)findViewById(R.id.linear_frame_sticker);
        linear_glitter_sticker = (LinearLayout)findViewById(R.id.linear_glitter_sticker);
        linear_lips_sticker = (LinearLayout)findViewById(R.id.linear_lips_sticker);
        linear_sticker_sticker = (LinearLayout)findViewById(R.id.linear_sticker_sticker);
        linear_text_sticker = (LinearLayout)findViewById(R.id.linear_text_sticker);
        linear_earring_sticker = (LinearLayout)findViewById(R.id.linear_earring_sticker);
        linear_glass_sticker = (LinearLayout)findViewById(R.id.linear_glass_sticker);
        linear_band_sticker = (LinearLayout)findViewById(R.id.linear_band_sticker);
        linear_crown_sticker = (LinearLayout)findViewById(R.id.linear_crown_sticker);
        linear_necklace_sticker = (LinearLayout)findViewById(R.id.linear_necklace_sticker);
        linear_color = (LinearLayout)findViewById(R.id.linear_color);


        // Tapping the photo hides every sticker's handles and the opacity bar, as a way to
        // deselect. The null check passes once setupUI has created the views.
        back_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_sticker_hair != null) {
                    hideSticker();
                }
            }
        });


        // Tapping a sticker shows only that sticker's handles. Others keep their current state, so
        // more than one sticker can show handles until hideSticker runs.
        iv_sticker_hair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_hair.setControlItemsHidden(false);
            }
        });
        iv_sticker_cap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_cap.setControlItemsHidden(false);
            }
        });
        iv_sticker_eye_lans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_eye_lans.setControlItemsHidden(false);
            }
        });
        iv_sticker_eye_lans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_eye_lans1.setControlItemsHidden(false);
            }
        });
        iv_sticker_eye_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_eye_shadow.setControlItemsHidden(false);
            }
        });
        iv_sticker_eye_shadow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_eye_shadow1.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_eyebrow.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_eyebrow1.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_eyebrow_color.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow_color1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_eyebrow_color1.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow_liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_eyebrow_liner.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow_liner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_eyebrow_liner1.setControlItemsHidden(false);
            }
        });
        iv_sticker_flower_crown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_flower_crown.setControlItemsHidden(false);
            }
        });
        iv_sticker_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_frame.setControlItemsHidden(false);
            }
        });
        iv_sticker_glitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_glitter.setControlItemsHidden(false);
            }
        });
        iv_sticker_glitter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_glitter1.setControlItemsHidden(false);
            }
        });
        iv_sticker_lips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_lips.setControlItemsHidden(false);
            }
        });
        iv_sticker_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_sticker.setControlItemsHidden(false);
            }
        });
        iv_sticker_text_quotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_text_quotes.setControlItemsHidden(false);
            }
        });

        iv_sticker_earing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_earing.setControlItemsHidden(false);
            }
        });

        iv_sticker_earing1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_earing1.setControlItemsHidden(false);
            }
        });
        iv_sticker_glass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_glass.setControlItemsHidden(false);
            }
        });
        iv_sticker_band.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_band.setControlItemsHidden(false);
            }
        });
        iv_sticker_crown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_crown.setControlItemsHidden(false);
            }
        });
        iv_sticker_necklace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sticker_necklace.setControlItemsHidden(false);
            }
        });


        // The toolbar must become the action bar before the menu from onCreateOptionsMenu can
        // appear in it.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        // The navigation arrow goes through onBackPressed, so back via toolbar and via system
        // button behave alike.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // Only the hair sticker's opacity follows this bar; other stickers keep full alpha.
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is scaled to a fraction and offset by 0.2 so the hair never vanishes
                // entirely. For example, progress 0 gives alpha 0.2 and progress 50 gives 0.5 +
                // 0.2 = 0.7. The alpha is set on the view, so it survives later hair picks.
                float x = (float) progress / 100;
                Log.d("Tag", "Progress=" + x);
                iv_sticker_hair.setAlpha(x + .2f);

                }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Toggles the opacity bar, but only when a hair style has been chosen.
        linear_opacity = (LinearLayout) findViewById(R.id.linear_opacity);
        linear_opacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_sticker_hair != null) {
                    // With pos_hair at -1 the user gets a toast and the bar is forced hidden.
                    // Since pos_hair is either -1 or a valid index, exactly one of the two ifs
                    // runs; for pos_hair 5 only the toggle runs and flips the bar's visibility.
                    if (pos_hair < 0) {
                        Toast.makeText(ResultActivity.this, "Select Mustache", Toast.LENGTH_SHORT).show();
                        opacityBar.setVisibility(View.INVISIBLE);
                    }
                }
                if (pos_hair != -1) {
                    if (opacityBar.getVisibility() == View.VISIBLE) {
                        opacityBar.setVisibility(View.INVISIBLE);
                    } else {
                        opacityBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Each category button below opens its own picker; the picker sets alertDialog2 and the
        // category list that the later callback uses.
        linear_hair_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hairStyleDialog();

            }
        });
        linear_cap_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capStyleDialog();
            }
        });
        linear_eye_lans_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eyeLansStyleDialog();
            }
        });

        linear_eye_shadow_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eyeShadowStyleDialog();
            }
        });
        linear_eyebrow_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eyebrowStyleDialog();
            }
        });
        linear_eyebrow_color_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eyebrowColorStyleDialog();
            }
        });
        linear_eyebrow_liner_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eyebrowLinerStyleDialog();
            }
        });
        linear_flower_crown_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowerCrownStyleDialog();
            }
        });
        linear_frame_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameStyleDialog();
            }
        });

        linear_lips_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lipsStyleDialog();
            }
        });
        linear_sticker_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerStyleDialog();
            }
        });
        linear_text_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textQuoteStyleDialog();
            }
        });
        linear_glitter_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glitterStyleDialog();
            }
        });

        linear_earring_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                earingStyleDialog();
            }
        });
        linear_glass_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glassStyleDialog();
            }
        });
        linear_band_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bandStyleDialog();
            }
        });
        linear_crown_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crownStyleDialog();
            }
        });
        linear_necklace_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                necklaceStyleDialog();
            }
        });

        // Same gate as the opacity button, applied to the colour strip. Because the strip only
        // becomes visible after a hair pick, onColorListClick is normally reached with a valid
        // pos_hair.
        linear_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iv_sticker_hair != null) {
                    if (pos_hair < 0) {
                        Toast.makeText(ResultActivity.this, "Select Mustache", Toast.LENGTH_SHORT).show();
                        recycler_view_color.setVisibility(View.INVISIBLE);
                    }
                }
                if (pos_hair != -1) {
                    if (recycler_view_color.getVisibility() == View.VISIBLE) {
                        recycler_view_color.setVisibility(View.INVISIBLE);
                    } else {
                        recycler_view_color.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Reading the image bounds and showing the photo are wrapped so that a bad or missing Uri
        // is logged and shown as a toast rather than ending setupUI here.
        try {

            getIMGSize(getIntent().getData());


        } catch (Exception e) {
            Log.e(TAG, "setImageUri", e);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(new File(getIntent().getData().getPath()).getAbsolutePath(), options);

        // Colour swatches scroll horizontally in a single row, not reversed.
        LinearLayoutManager colorLayout
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_color.setLayoutManager(colorLayout);
        // The activity is passed as both the context and the OnColorItemClick listener, so a
        // swatch tap calls onColorListClick.
        ColorSelectionAdapter adapter = new ColorSelectionAdapter(this, this);
        recycler_view_color.setAdapter(adapter);


    }

    /**
     * Hides the handles of all 25 sticker views and the opacity bar. It runs before save, on a
     * photo tap, and at the start of every style callback. That means only the sticker just placed
     * can then show handles by being tapped.
     */
    public void hideSticker() {
        opacityBar.setVisibility(View.INVISIBLE);
        iv_sticker_hair.setControlItemsHidden(true);
        iv_sticker_cap.setControlItemsHidden(true);
        iv_sticker_eye_lans.setControlItemsHidden(true);
        iv_sticker_eye_lans1.setControlItemsHidden(true);
        iv_sticker_eye_shadow.setControlItemsHidden(true);
        iv_sticker_eye_shadow1.setControlItemsHidden(true);
        iv_sticker_eyebrow.setControlItemsHidden(true);
        iv_sticker_eyebrow1.setControlItemsHidden(true);
        iv_sticker_eyebrow_color.setControlItemsHidden(true);
        iv_sticker_eyebrow_color1.setControlItemsHidden(true);
        iv_sticker_eyebrow_liner.setControlItemsHidden(true);
        iv_sticker_eyebrow_liner1.setControlItemsHidden(true);
        iv_sticker_flower_crown.setControlItemsHidden(true);
        iv_sticker_frame.setControlItemsHidden(true);
        iv_sticker_glitter.setControlItemsHidden(true);
        iv_sticker_glitter1.setControlItemsHidden(true);
        iv_sticker_lips.setControlItemsHidden(true);
        iv_sticker_sticker.setControlItemsHidden(true);
        iv_sticker_text_quotes.setControlItemsHidden(true);
        iv_sticker_earing.setControlItemsHidden(true);
        iv_sticker_earing1.setControlItemsHidden(true);
        iv_sticker_glass.setControlItemsHidden(true);
        iv_sticker_band.setControlItemsHidden(true);
        iv_sticker_crown.setControlItemsHidden(true);
        iv_sticker_necklace.setControlItemsHidden(true);
    }


    /**
     * With inJustDecodeBounds set, decodeFile reads only the file header and fills outWidth and
     * outHeight without allocating pixels. If the file cannot be decoded, BitmapFactory reports -1
     * for both.
     */
    private void getIMGSize(Uri selectedImage) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(selectedImage.getPath()).getAbsolutePath(), options);
        // These replace the initial value of 1; for a 1080 by 1920 photo they become imageWidth
        // 1080 and imageHeight 1920.
        imageHeight = options.outHeight;
        imageWidth = options.outWidth;
        Log.d("TAG=======", "HEIGHT=" + imageHeight);
        Log.d("TAG=======", "WIDTH=" + imageWidth);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);

        // The full image is loaded here from the intent's Uri, not from the path read above.
        back_Image.setImageURI(getIntent().getData());
        layoutParams.gravity = Gravity.CENTER;

    }


    /**
     * Renders flMain, meaning the photo and every attached sticker, into a JPEG. It then hands the
     * file to the next screen and returns true. Any Throwable, including an I/O or out-of-memory
     * error, is logged and told to the user, and false is returned.
     */
    private boolean takeScreenshot() {

        // Any Throwable in the steps below lands in the catch, including a failed file create, a
        // write error or running out of memory while copying the capture.
        try {
            // image named by the current time, saved in the external storage root
            long imageTime = System.currentTimeMillis();
            // Builds a name from the current time in milliseconds, so a capture at 1234567890123
            // is written as 1234567890123.jpg in the external storage root. Two saves in the same
            // millisecond would share one name.
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + imageTime + ".jpg";

            // create bitmap screen capture
            // The drawing cache has to be enabled before getDrawingCache returns a bitmap.
            // createBitmap copies that bitmap, so the copy stays valid after the cache is disabled
            // again on the next lines.
            flMain.setDrawingCacheEnabled(true);
            // The capture covers flMain at its current size, so the saved image has the
            // container's dimensions, not the photo file's.
            Bitmap bitmap = Bitmap.createBitmap(flMain.getDrawingCache());
            Log.d("TAG=======", "SS HEIGHT=" + bitmap.getHeight());
            Log.d("TAG=======", "SS WIDTH=" + bitmap.getWidth());
            flMain.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            // FileOutputStream creates the file, or truncates one with the same name.
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            // Quality 100 is the highest JPEG setting; the compression is still lossy.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            // Flush and close run before openScreenshot so that the next screen finds a complete
            // file.
            outputStream.flush();
            outputStream.close();

            // Only after a complete write is the next screen started and true returned, which lets
            // the save menu finish this activity.
            openScreenshot(imageFile);
            return true;
        } catch (Throwable e) {
            Log.d("TAG", "ERROR " + e);
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Starts ThiredScreen with the saved file, given both as typed intent data and as a string
     * extra named url.
     */
    private void openScreenshot(File imageFile) {
        Uri uri = Uri.parse("file://"+imageFile);
        Intent intent = new Intent(ResultActivity.this, ThiredScreen.class);

        String url = String.valueOf(uri);
        // Sets the Uri and the image MIME type together, because setData alone would clear any
        // type already set.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("url", url);
        Log.d("url",String.valueOf(uri));
        startActivity(intent);

    }

    /**
     * Both the system back button and the toolbar arrow land here. The superclass closes the
     * screen, and stickers that have not been saved are discarded.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Request code 102 is consumed here without calling the superclass; every other code is passed
     * on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 102: {
                int grantResult = grantResults[0];
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Opens the hair picker as a three-column grid of 128 drawables, m0 through m127, at positions
     * 0 to 127. The list stays in hair_category after the dialog closes, because onColorListClick
     * later reloads the chosen entry by pos_hair.
     */
    private void hairStyleDialog() {
                // Each picker method makes a new builder and inflates the shared quotes_dailog
                // layout with no parent, since the dialog supplies the window it will be attached
                // to.
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 3);
                // Fixed size lets the grid skip re-measuring itself when items change, as its size
                // does not depend on its contents.
                recyclerView.setHasFixedSize(true);

                // A new list is built on every opening, in this fixed order. Reordering the adds
                // would change which drawable a stored pos_hair refers to.
                hair_category = new ArrayList<Integer>();
                hair_category.add(R.drawable.m0);
                hair_category.add(R.drawable.m1);
                hair_category.add(R.drawable.m2);
                hair_category.add(R.drawable.m3);
                hair_category.add(R.drawable.m4);
                hair_category.add(R.drawable.m5);
                hair_category.add(R.drawable.m6);
                hair_category.add(R.drawable.m7);
                hair_category.add(R.drawable.m8);
                hair_category.add(R.drawable.m9);
                hair_category.add(R.drawable.m10);
                hair_category.add(R.drawable.m11);
                hair_category.add(R.drawable.m12);
                hair_category.add(R.drawable.m13);
                hair_category.add(R.drawable.m14);
                hair_category.add(R.drawable.m15);
                hair_category.add(R.drawable.m16);
                hair_category.add(R.drawable.m17);
                hair_category.add(R.drawable.m18);
                hair_category.add(R.drawable.m19);
                hair_category.add(R.drawable.m20);
                hair_category.add(R.drawable.m21);
                hair_category.add(R.drawable.m22);
                hair_category.add(R.drawable.m23);
                hair_category.add(R.drawable.m24);
                hair_category.add(R.drawable.m25);
                hair_category.add(R.drawable.m26);
                hair_category.add(R.drawable.m27);
                hair_category.add(R.drawable.m28);
                hair_category.add(R.drawable.m29);
                hair_category.add(R.drawable.m30);
                hair_category.add(R.drawable.m31);
                hair_category.add(R.drawable.m32);
                hair_category.add(R.drawable.m33);
                hair_category.add(R.drawable.m34);
                hair_category.add(R.drawable.m35);
                hair_category.add(R.drawable.m36);
                hair_category.add(R.drawable.m37);
                hair_category.add(R.drawable.m38);
                hair_category.add(R.drawable.m39);
                hair_category.add(R.drawable.m40);
                hair_category.add(R.drawable.m41);
                hair_category.add(R.drawable.m42);
                hair_category.add(R.drawable.m43);
                hair_category.add(R.drawable.m44);
                hair_category.add(R.drawable.m45);
                hair_category.add(R.drawable.m46);
                hair_category.add(R.drawable.m47);
                hair_category.add(R.drawable.m48);
                hair_category.add(R.drawable.m49);
                hair_category.add(R.drawable.m50);
                hair_category.add(R.drawable.m51);
                hair_category.add(R.drawable.m52);
                hair_category.add(R.drawable.m53);
                hair_category.add(R.drawable.m54);
                hair_category.add(R.drawable.m55);
                hair_category.add(R.drawable.m56);
                hair_category.add(R.drawable.m57);
                hair_category.add(R.drawable.m58);
                hair_category.add(R.drawable.m59);
                hair_category.add(R.drawable.m60);
                hair_category.add(R.drawable.m61);
                hair_category.add(R.drawable.m62);
                hair_category.add(R.drawable.m63);
                hair_category.add(R.drawable.m64);
                hair_category.add(R.drawable.m65);
                hair_category.add(R.drawable.m66);
                hair_category.add(R.drawable.m67);
                hair_category.add(R.drawable.m68);
                hair_category.add(R.drawable.m69);
                hair_category.add(R.drawable.m70);
                hair_category.add(R.drawable.m71);
                hair_category.add(R.drawable.m72);
                hair_category.add(R.drawable.m73);
                hair_category.add(R.drawable.m74);
                hair_category.add(R.drawable.m75);
                hair_category.add(R.drawable.m76);
                hair_category.add(R.drawable.m77);
                hair_category.add(R.drawable.m78);
                hair_category.add(R.drawable.m79);
                hair_category.add(R.drawable.m80);
                hair_category.add(R.drawable.m81);
                hair_category.add(R.drawable.m82);
                hair_category.add(R.drawable.m83);
                hair_category.add(R.drawable.m84);
                hair_category.add(R.drawable.m85);
                hair_category.add(R.drawable.m86);
                hair_category.add(R.drawable.m87);
                hair_category.add(R.drawable.m88);
                hair_category.add(R.drawable.m89);
                hair_category.add(R.drawable.m90);
                hair_category.add(R.drawable.m91);
                hair_category.add(R.drawable.m92);
                hair_category.add(R.drawable.m93);
                hair_category.add(R.drawable.m94);
                hair_category.add(R.drawable.m95);
                hair_category.add(R.drawable.m96);
                hair_category.add(R.drawable.m97);
                hair_category.add(R.drawable.m98);
                hair_category.add(R.drawable.m99);
                hair_category.add(R.drawable.m100);
                hair_category.add(R.drawable.m101);
                hair_category.add(R.drawable.m102);
                hair_category.add(R.drawable.m103);
                hair_category.add(R.drawable.m104);
                hair_category.add(R.drawable.m105);
                hair_category.add(R.drawable.m106);
                hair_category.add(R.drawable.m107);
                hair_category.add(R.drawable.m108);
                hair_category.add(R.drawable.m109);
                hair_category.add(R.drawable.m110);
                hair_category.add(R.drawable.m111);
                hair_category.add(R.drawable.m112);
                hair_category.add(R.drawable.m113);
                hair_category.add(R.drawable.m114);
                hair_category.add(R.drawable.m115);
                hair_category.add(R.drawable.m116);
                hair_category.add(R.drawable.m117);
                hair_category.add(R.drawable.m118);
                hair_category.add(R.drawable.m119);
                hair_category.add(R.drawable.m120);
                hair_category.add(R.drawable.m121);
                hair_category.add(R.drawable.m122);
                hair_category.add(R.drawable.m123);
                hair_category.add(R.drawable.m124);
                hair_category.add(R.drawable.m125);
                hair_category.add(R.drawable.m126);
                hair_category.add(R.drawable.m127);


                // The activity is both the adapter's context and its OnHairStyleItemClick
                // listener, so a grid tap calls onHairStyleClick with the tapped position.
                HairStyleDataAdapter adapter = new HairStyleDataAdapter(this, this, hair_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                // Creating the dialog before show lets the window background be set first. The
                // transparent background leaves only the inflated layout visible, without the
                // default dialog frame.
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();


    }
    /**
     * Cap picker with 26 entries, cap0 through cap25, in a two-column grid. A tap calls
     * onCapStyleItemClick with a position from 0 to 25.
     */
    private void capStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                // Rebuilt per opening like the other lists; position n maps to capn.
                cap_category = new ArrayList<Integer>();
                cap_category.add(R.drawable.cap0);
                cap_category.add(R.drawable.cap1);
                cap_category.add(R.drawable.cap2);
                cap_category.add(R.drawable.cap3);
                cap_category.add(R.drawable.cap4);
                cap_category.add(R.drawable.cap5);
                cap_category.add(R.drawable.cap6);
                cap_category.add(R.drawable.cap7);
                cap_category.add(R.drawable.cap8);
                cap_category.add(R.drawable.cap9);
                cap_category.add(R.drawable.cap10);
                cap_category.add(R.drawable.cap11);
                cap_category.add(R.drawable.cap12);
                cap_category.add(R.drawable.cap13);
                cap_category.add(R.drawable.cap14);
                cap_category.add(R.drawable.cap15);
                cap_category.add(R.drawable.cap16);
                cap_category.add(R.drawable.cap17);
                cap_category.add(R.drawable.cap18);
                cap_category.add(R.drawable.cap19);
                cap_category.add(R.drawable.cap20);
                cap_category.add(R.drawable.cap21);
                cap_category.add(R.drawable.cap22);
                cap_category.add(R.drawable.cap23);
                cap_category.add(R.drawable.cap24);
                cap_category.add(R.drawable.cap25);


                CapStyleDataAdapter adapter = new CapStyleDataAdapter(this, this, cap_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();


    }

    /**
     * Picker for eye_lans drawables, 10 entries numbered 1 to 10, so position 0 is eye_lans1.
     * Picks alternate between the two eye_lans sticker views.
     */
    private void eyeLansStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                eye_lans_category = new ArrayList<Integer>();
                eye_lans_category.add(R.drawable.eye_lans1);
                eye_lans_category.add(R.drawable.eye_lans2);
                eye_lans_category.add(R.drawable.eye_lans3);
                eye_lans_category.add(R.drawable.eye_lans4);
                eye_lans_category.add(R.drawable.eye_lans5);
                eye_lans_category.add(R.drawable.eye_lans6);
                eye_lans_category.add(R.drawable.eye_lans7);
                eye_lans_category.add(R.drawable.eye_lans8);
                eye_lans_category.add(R.drawable.eye_lans9);
                eye_lans_category.add(R.drawable.eye_lans10);

                EyeLansStyleDataAdapter adapter = new EyeLansStyleDataAdapter(this, this, eye_lans_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();



    }

    /**
     * Eye shadow picker with 20 entries, shadow01 to shadow020, at positions 0 to 19. Picks
     * alternate between the two shadow views.
     */
    private void eyeShadowStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                eye_shadow_category = new ArrayList<Integer>();
                eye_shadow_category.add(R.drawable.shadow01);
                eye_shadow_category.add(R.drawable.shadow02);
                eye_shadow_category.add(R.drawable.shadow03);
                eye_shadow_category.add(R.drawable.shadow04);
                eye_shadow_category.add(R.drawable.shadow05);
                eye_shadow_category.add(R.drawable.shadow06);
                eye_shadow_category.add(R.drawable.shadow07);
                eye_shadow_category.add(R.drawable.shadow08);
                eye_shadow_category.add(R.drawable.shadow09);
                eye_shadow_category.add(R.drawable.shadow010);
                eye_shadow_category.add(R.drawable.shadow011);
                eye_shadow_category.add(R.drawable.shadow012);
                eye_shadow_category.add(R.drawable.shadow013);
                eye_shadow_category.add(R.drawable.shadow014);
                eye_shadow_category.add(R.drawable.shadow015);
                eye_shadow_category.add(R.drawable.shadow016);
                eye_shadow_category.add(R.drawable.shadow017);
                eye_shadow_category.add(R.drawable.shadow018);
                eye_shadow_category.add(R.drawable.shadow019);
                eye_shadow_category.add(R.drawable.shadow020);
                EyeShadowStyleDataAdapter adapter = new EyeShadowStyleDataAdapter(this, this, eye_shadow_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();



    }
    /**
     * Eyebrow picker with 44 entries, t0 through t43, whose callback alternates between
     * iv_sticker_eyebrow and iv_sticker_eyebrow1.
     */
    private void eyebrowStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                eyebrow_category = new ArrayList<Integer>();
                eyebrow_category.add(R.drawable.t0);
                eyebrow_category.add(R.drawable.t1);
                eyebrow_category.add(R.drawable.t2);
                eyebrow_category.add(R.drawable.t3);
                eyebrow_category.add(R.drawable.t4);
                eyebrow_category.add(R.drawable.t5);
                eyebrow_category.add(R.drawable.t6);
                eyebrow_category.add(R.drawable.t7);
                eyebrow_category.add(R.drawable.t8);
                eyebrow_category.add(R.drawable.t9);
                eyebrow_category.add(R.drawable.t10);
                eyebrow_category.add(R.drawable.t11);
                eyebrow_category.add(R.drawable.t12);
                eyebrow_category.add(R.drawable.t13);
                eyebrow_category.add(R.drawable.t14);
                eyebrow_category.add(R.drawable.t15);
                eyebrow_category.add(R.drawable.t16);
                eyebrow_category.add(R.drawable.t17);
                eyebrow_category.add(R.drawable.t18);
                eyebrow_category.add(R.drawable.t19);
                eyebrow_category.add(R.drawable.t20);
                eyebrow_category.add(R.drawable.t21);
                eyebrow_category.add(R.drawable.t22);
                eyebrow_category.add(R.drawable.t23);
                eyebrow_category.add(R.drawable.t24);
                eyebrow_category.add(R.drawable.t25);
                eyebrow_category.add(R.drawable.t26);
                eyebrow_category.add(R.drawable.t27);
                eyebrow_category.add(R.drawable.t28);
                eyebrow_category.add(R.drawable.t29);
                eyebrow_category.add(R.drawable.t30);
                eyebrow_category.add(R.drawable.t31);
                eyebrow_category.add(R.drawable.t32);
                eyebrow_category.add(R.drawable.t33);
                eyebrow_category.add(R.drawable.t34);
                eyebrow_category.add(R.drawable.t35);
                eyebrow_category.add(R.drawable.t36);
                eyebrow_category.add(R.drawable.t37);
                eyebrow_category.add(R.drawable.t38);
                eyebrow_category.add(R.drawable.t39);
                eyebrow_category.add(R.drawable.t40);
                eyebrow_category.add(R.drawable.t41);
                eyebrow_category.add(R.drawable.t42);
                eyebrow_category.add(R.drawable.t43);
                EyebrowStyleDataAdapter adapter = new EyebrowStyleDataAdapter(this, this, eyebrow_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();


    }

    /**
     * Picker for the eyebrow_color drawables, 10 entries at positions 0 to 9 for eyebrow_color1 to
     * eyebrow_color10. These are placed as image stickers, not applied as a tint.
     */
    private void eyebrowColorStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                eyebrow_color_category = new ArrayList<Integer>();
                        eyebrow_color_category.add(R.drawable.eyebrow_color1);
                        eyebrow_color_category.add(R.drawable.eyebrow_color2);
                        eyebrow_color_category.add(R.drawable.eyebrow_color3);
                        eyebrow_color_category.add(R.drawable.eyebrow_color4);
                        eyebrow_color_category.add(R.drawable.eyebrow_color5);
                        eyebrow_color_category.add(R.drawable.eyebrow_color6);
                        eyebrow_color_category.add(R.drawable.eyebrow_color7);
                        eyebrow_color_category.add(R.drawable.eyebrow_color8);
                        eyebrow_color_category.add(R.drawable.eyebrow_color9);
                        eyebrow_color_category.add(R.drawable.eyebrow_color10);


                EyebrowColorStyleDataAdapter adapter = new EyebrowColorStyleDataAdapter(this, this, eyebrow_color_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();

    }

    /**
     * Picker for the eyebrow_liner category, 14 entries, w0 through w13. Its picks alternate
     * between two views like the other paired categories.
     */
    private void eyebrowLinerStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                eyebrow_liner_category = new ArrayList<Integer>();
                eyebrow_liner_category.add(R.drawable.w0);
                eyebrow_liner_category.add(R.drawable.w1);
                eyebrow_liner_category.add(R.drawable.w2);
                eyebrow_liner_category.add(R.drawable.w3);
                eyebrow_liner_category.add(R.drawable.w4);
                eyebrow_liner_category.add(R.drawable.w5);
                eyebrow_liner_category.add(R.drawable.w6);
                eyebrow_liner_category.add(R.drawable.w7);
                eyebrow_liner_category.add(R.drawable.w8);
                eyebrow_liner_category.add(R.drawable.w9);
                eyebrow_liner_category.add(R.drawable.w10);
                eyebrow_liner_category.add(R.drawable.w11);
                eyebrow_liner_category.add(R.drawable.w12);
                eyebrow_liner_category.add(R.drawable.w13);

                EyebrowLinerStyleDataAdapter adapter = new EyebrowLinerStyleDataAdapter(this, this, eyebrow_liner_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();


    }

    /**
     * Flower crown picker with 10 entries, fc1 to fc10. A single sticker view holds the choice, so
     * each pick replaces the last.
     */
    private void flowerCrownStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                flower_crown_category = new ArrayList<Integer>();
                flower_crown_category.add(R.drawable.fc1);
                flower_crown_category.add(R.drawable.fc2);
                flower_crown_category.add(R.drawable.fc3);
                flower_crown_category.add(R.drawable.fc4);
                flower_crown_category.add(R.drawable.fc5);
                flower_crown_category.add(R.drawable.fc6);
                flower_crown_category.add(R.drawable.fc7);
                flower_crown_category.add(R.drawable.fc8);
                flower_crown_category.add(R.drawable.fc9);
                flower_crown_category.add(R.drawable.fc10);


                FlowerCrownStyleDataAdapter adapter = new FlowerCrownStyleDataAdapter(this, this, flower_crown_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();

    }

    /**
     * Frame picker with 10 entries that start at frame07, so position 0 is frame07 and position 9
     * is frame016.
     */
    private void frameStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                frame_category = new ArrayList<Integer>();
                frame_category.add(R.drawable.frame07);
                frame_category.add(R.drawable.frame08);
                frame_category.add(R.drawable.frame09);
                frame_category.add(R.drawable.frame010);
                frame_category.add(R.drawable.frame011);
                frame_category.add(R.drawable.frame012);
                frame_category.add(R.drawable.frame013);
                frame_category.add(R.drawable.frame014);
                frame_category.add(R.drawable.frame015);
                frame_category.add(R.drawable.frame016);



                FrameStyleDataAdapter adapter = new FrameStyleDataAdapter(this, this, frame_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();


    }

    /**
     * Glitter picker with 20 entries, glitter01 to glitter020. Picks alternate between
     * iv_sticker_glitter and iv_sticker_glitter1.
     */
    private void glitterStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                glitter_category = new ArrayList<Integer>();
                        glitter_category.add(R.drawable.glitter01);
                        glitter_category.add(R.drawable.glitter02);
                        glitter_category.add(R.drawable.glitter03);
                        glitter_category.add(R.drawable.glitter04);
                        glitter_category.add(R.drawable.glitter05);
                        glitter_category.add(R.drawable.glitter06);
                        glitter_category.add(R.drawable.glitter07);
                        glitter_category.add(R.drawable.glitter08);
                        glitter_category.add(R.drawable.glitter09);
                        glitter_category.add(R.drawable.glitter010);
                        glitter_category.add(R.drawable.glitter011);
                        glitter_category.add(R.drawable.glitter012);
                        glitter_category.add(R.drawable.glitter013);
                        glitter_category.add(R.drawable.glitter014);
                        glitter_category.add(R.drawable.glitter015);
                        glitter_category.add(R.drawable.glitter016);
                       glitter_category.add(R.drawable.glitter017);
                        glitter_category.add(R.drawable.glitter018);
                        glitter_category.add(R.drawable.glitter019);
                        glitter_category.add(R.drawable.glitter020);

                GlitterStyleDataAdapter adapter = new GlitterStyleDataAdapter(this, this, glitter_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();

    }

    /**
     * Lips picker with 10 entries, lips01 to lips010, shown in one sticker view that each pick
     * replaces.
     */
    private void lipsStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                lips_category = new ArrayList<Integer>();
                lips_category.add(R.drawable.lips01);
                lips_category.add(R.drawable.lips02);
                lips_category.add(R.drawable.lips03);
                lips_category.add(R.drawable.lips04);
                lips_category.add(R.drawable.lips05);
                lips_category.add(R.drawable.lips06);
                lips_category.add(R.drawable.lips07);
                lips_category.add(R.drawable.lips08);
                lips_category.add(R.drawable.lips09);
                lips_category.add(R.drawable.lips010);


                LipsStyleDataAdapter adapter = new LipsStyleDataAdapter(this, this, lips_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();

    }

    /**
     * General sticker picker with 10 entries starting at s271, so position 0 is s271 and position
     * 9 is s280.
     */
    private void stickerStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                sticker_category = new ArrayList<Integer>();
                sticker_category.add(R.drawable.s271);
                sticker_category.add(R.drawable.s272);
                sticker_category.add(R.drawable.s273);
                sticker_category.add(R.drawable.s274);
                sticker_category.add(R.drawable.s275);

                sticker_category.add(R.drawable.s276);
                sticker_category.add(R.drawable.s277);
                sticker_category.add(R.drawable.s278);
                sticker_category.add(R.drawable.s279);
                sticker_category.add(R.drawable.s280);


                StickerStyleDataAdapter adapter = new StickerStyleDataAdapter(this, this, sticker_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();

    }
    /**
     * Picker for text_quotes drawables, text1 to text10, each an image placed in
     * iv_sticker_text_quotes.
     */
    private void textQuoteStyleDialog() {
                builder = new AlertDialog.Builder(ResultActivity.this);
                View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
                builder.setView(view);
                recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
                lLayout = new GridLayoutManager(ResultActivity.this, 2);
                recyclerView.setHasFixedSize(true);

                text_quotes_category = new ArrayList<Integer>();
                text_quotes_category.add(R.drawable.text1);
                text_quotes_category.add(R.drawable.text2);
                text_quotes_category.add(R.drawable.text3);
                text_quotes_category.add(R.drawable.text4);
                text_quotes_category.add(R.drawable.text5);
                text_quotes_category.add(R.drawable.text6);
                text_quotes_category.add(R.drawable.text7);
                text_quotes_category.add(R.drawable.text8);
                text_quotes_category.add(R.drawable.text9);
                text_quotes_category.add(R.drawable.text10);

                TextStickerStyleDataAdapter adapter = new TextStickerStyleDataAdapter(this, this, text_quotes_category);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(lLayout);
                alertDialog2 = builder.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();

    }

    /**
     * Earring picker with 10 entries, earring1 to earring10. Picks alternate between two earring
     * views through isEarring.
     */
    private void earingStyleDialog() {
        builder = new AlertDialog.Builder(ResultActivity.this);
        View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
        builder.setView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(ResultActivity.this, 2);
        recyclerView.setHasFixedSize(true);


        earing_category = new ArrayList<Integer>();
        earing_category.add(R.drawable.earring1);
        earing_category.add(R.drawable.earring2);
        earing_category.add(R.drawable.earring3);
        earing_category.add(R.drawable.earring4);
        earing_category.add(R.drawable.earring5);
        earing_category.add(R.drawable.earring6);
        earing_category.add(R.drawable.earring7);
        earing_category.add(R.drawable.earring8);
        earing_category.add(R.drawable.earring9);
        earing_category.add(R.drawable.earring10);


        EaringStyleDataAdapter adapter = new EaringStyleDataAdapter(this, this, earing_category);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();
        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();

    }
    /**
     * Glass picker with 24 entries, goggle0 through goggle23, at positions 0 to 23; its listener
     * method is onGlassStyleClick.
     */
    private void glassStyleDialog() {
        builder = new AlertDialog.Builder(ResultActivity.this);
        View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
        builder.setView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(ResultActivity.this, 2);
        recyclerView.setHasFixedSize(true);


        glass_category = new ArrayList<Integer>();
        glass_category.add(R.drawable.goggle0);
        glass_category.add(R.drawable.goggle1);
        glass_category.add(R.drawable.goggle2);
        glass_category.add(R.drawable.goggle3);
        glass_category.add(R.drawable.goggle4);

        glass_category.add(R.drawable.goggle5);
        glass_category.add(R.drawable.goggle6);
        glass_category.add(R.drawable.goggle7);
        glass_category.add(R.drawable.goggle8);
        glass_category.add(R.drawable.goggle9);

        glass_category.add(R.drawable.goggle10);
        glass_category.add(R.drawable.goggle11);
        glass_category.add(R.drawable.goggle12);
        glass_category.add(R.drawable.goggle13);
        glass_category.add(R.drawable.goggle14);

        glass_category.add(R.drawable.goggle15);
        glass_category.add(R.drawable.goggle16);
        glass_category.add(R.drawable.goggle17);
        glass_category.add(R.drawable.goggle18);
        glass_category.add(R.drawable.goggle19);

        glass_category.add(R.drawable.goggle20);
        glass_category.add(R.drawable.goggle21);
        glass_category.add(R.drawable.goggle22);
        glass_category.add(R.drawable.goggle23);


        GlassStyleDataAdapter adapter = new GlassStyleDataAdapter(this, this, glass_category);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();
        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();

    }

    /**
     * Band picker with 13 entries, band0 through band12, shown in one sticker view.
     */
    private void bandStyleDialog() {
        builder = new AlertDialog.Builder(ResultActivity.this);
        View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
        builder.setView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(ResultActivity.this, 2);
        recyclerView.setHasFixedSize(true);

        band_category = new ArrayList<Integer>();
        band_category.add(R.drawable.band0);
        band_category.add(R.drawable.band1);
        band_category.add(R.drawable.band2);
        band_category.add(R.drawable.band3);
        band_category.add(R.drawable.band4);
        band_category.add(R.drawable.band5);
        band_category.add(R.drawable.band6);
        band_category.add(R.drawable.band7);
        band_category.add(R.drawable.band8);
        band_category.add(R.drawable.band9);
        band_category.add(R.drawable.band10);
        band_category.add(R.drawable.band11);
        band_category.add(R.drawable.band12);


        BandStyleDataAdapter adapter = new BandStyleDataAdapter(this, this, band_category);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();
        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();

    }
    /**
     * Crown picker with 12 entries, crown0 through crown11; each pick replaces the single crown
     * sticker.
     */
    private void crownStyleDialog() {
        builder = new AlertDialog.Builder(ResultActivity.this);
        View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
        builder.setView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(ResultActivity.this, 2);
        recyclerView.setHasFixedSize(true);

        crown_category = new ArrayList<Integer>();
        crown_category.add(R.drawable.crown0);
        crown_category.add(R.drawable.crown1);
        crown_category.add(R.drawable.crown2);
        crown_category.add(R.drawable.crown3);
        crown_category.add(R.drawable.crown4);
        crown_category.add(R.drawable.crown5);
        crown_category.add(R.drawable.crown6);
        crown_category.add(R.drawable.crown7);
        crown_category.add(R.drawable.crown8);
        crown_category.add(R.drawable.crown9);
        crown_category.add(R.drawable.crown10);
        crown_category.add(R.drawable.crown11);


        CrownStyleDataAdapter adapter = new CrownStyleDataAdapter(this, this, crown_category);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();
        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();

    }
    /**
     * Necklace picker with 15 entries, chain0 through chain14, shown in one sticker view.
     */
    private void necklaceStyleDialog() {
        builder = new AlertDialog.Builder(ResultActivity.this);
        View view = getLayoutInflater().inflate(R.layout.quotes_dailog, null);
        builder.setView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(ResultActivity.this, 2);
        recyclerView.setHasFixedSize(true);

        necklace_category = new ArrayList<Integer>();
        necklace_category.add(R.drawable.chain0);
        necklace_category.add(R.drawable.chain1);
        necklace_category.add(R.drawable.chain2);
        necklace_category.add(R.drawable.chain3);
        necklace_category.add(R.drawable.chain4);

        necklace_category.add(R.drawable.chain5);
        necklace_category.add(R.drawable.chain6);
        necklace_category.add(R.drawable.chain7);
        necklace_category.add(R.drawable.chain8);
        necklace_category.add(R.drawable.chain9);

        necklace_category.add(R.drawable.chain10);
        necklace_category.add(R.drawable.chain11);
        necklace_category.add(R.drawable.chain12);
        necklace_category.add(R.drawable.chain13);
        necklace_category.add(R.drawable.chain14);



        NecklaceStyleDataAdapter adapter = new NecklaceStyleDataAdapter(this, this, necklace_category);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();
        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();

    }


    /**
     * Tints the current hair sticker with the swatch colour. It needs pos_hair to index
     * hair_category, which holds once a hair style has been picked. Color.parseColor throws
     * IllegalArgumentException for a string it does not recognise, such as one without a leading #
     * or a known colour name.
     */
    @Override
    public void onColorListClick(String color) {


            // Reloads the drawable from its resource each time, so repeated colour picks always
            // start from the original art rather than stacking filters. It is mutated before the
            // filter is set, so other users of the same resource keep their colours.
            Drawable hairDrawable = getResources().getDrawable(hair_category.get(pos_hair)).mutate();
            // MULTIPLY scales each channel of the art by the swatch channel over 255. For example,
            // a grey pixel of 200 tinted with #808080 becomes about 200 × 128 / 255 ≈ 100, white
            // takes the swatch colour exactly, and black stays black. With an opaque swatch the
            // art's transparency is kept.
            hairDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.MULTIPLY));
            // The hair view is already in flMain, so only its drawable changes; its position, size
            // and alpha stay as they were.
            iv_sticker_hair.setImageDrawable(hairDrawable);



    }

    /**
     * Records the chosen index for later colour picks. setImageResource loads untinted art, so a
     * new hair pick drops any colour chosen before, while alpha set on the view carries over. The
     * parameter shadows the field, hence this.pos_hair.
     */
    @Override
    public void onHairStyleClick(int pos_hair) {
        hideSticker();
        this.pos_hair = pos_hair;
        // Removing first is needed because addView throws if the view already has a parent;
        // removeView does nothing on the first pick. Re-adding also puts the hair on top of all
        // other stickers.
        flMain.removeView(iv_sticker_hair);
        iv_sticker_hair.setImageResource(hair_category.get(pos_hair));
        flMain.addView(iv_sticker_hair);
        // Closes the picker that produced this tap, which is the one most recently stored in
        // alertDialog2.
        alertDialog2.dismiss();
    }

    /**
     * Single-view categories follow this shape: hide all handles, detach, set the new image,
     * re-attach on top, and dismiss the picker. A later pick replaces the earlier one rather than
     * adding another.
     */
    @Override
    public void onCapStyleItemClick(int position) {
        hideSticker();
        flMain.removeView(iv_sticker_cap);
        iv_sticker_cap.setImageResource(cap_category.get(position));
        flMain.addView(iv_sticker_cap);
        alertDialog2.dismiss();
    }

    /**
     * With isEyeLans true the pick goes to the first view and the flag flips, so the next pick
     * goes to the second view. A third pick returns to the first view and replaces its image. Each
     * view keeps its own position and size.
     */
    @Override
    public void onEyeLansStyleItemClick(int position) {
        hideSticker();
        if (isEyeLans) {
            isEyeLans = false;
            flMain.removeView(iv_sticker_eye_lans);
            iv_sticker_eye_lans.setImageResource(eye_lans_category.get(position));
            flMain.addView(iv_sticker_eye_lans);
        } else {
            isEyeLans = true;
            flMain.removeView(iv_sticker_eye_lans1);
            iv_sticker_eye_lans1.setImageResource(eye_lans_category.get(position));
            flMain.addView(iv_sticker_eye_lans1);
        }
        alertDialog2.dismiss();
    }

    /**
     * Same alternation for eye shadow: two shadow stickers can be shown, and each later pick
     * replaces the older of the two.
     */
    @Override
    public void onEyeShadowStyleItemClick(int position) {
        hideSticker();
        if(isEyeShadow) {
            isEyeShadow = false;
            flMain.removeView(iv_sticker_eye_shadow);
            iv_sticker_eye_shadow.setImageResource(eye_shadow_category.get(position));
            flMain.addView(iv_sticker_eye_shadow);
        }
        else
        {
            isEyeShadow = true;
            flMain.removeView(iv_sticker_eye_shadow1);
            iv_sticker_eye_shadow1.setImageResource(eye_shadow_category.get(position));
            flMain.addView(iv_sticker_eye_shadow1);

        }

        alertDialog2.dismiss();
    }

    @Override
    public void onEyebrowStyleItemClick(int position) {

        // Alternates eyebrow picks between the two eyebrow views, re-adding the chosen one above
        // every other sticker.
        hideSticker();
        if(isEyebrow) {
            isEyebrow = false;
            flMain.removeView(iv_sticker_eyebrow);
            iv_sticker_eyebrow.setImageResource(eyebrow_category.get(position));
            flMain.addView(iv_sticker_eyebrow);
        }
        else
        {
            isEyebrow = true;
            flMain.removeView(iv_sticker_eyebrow1);
            iv_sticker_eyebrow1.setImageResource(eyebrow_category.get(position));
            flMain.addView(iv_sticker_eyebrow1);

        }
        alertDialog2.dismiss();
    }

    @Override
    public void onEyebrowColorStyleItemClick(int position) {
        // Alternates between the two eyebrow_color views, using its own flag so it does not
        // disturb the plain eyebrow alternation.
        hideSticker();
        if(isEyebrowColor) {
            isEyebrowColor = false;
            flMain.removeView(iv_sticker_eyebrow_color);
            iv_sticker_eyebrow_color.setImageResource(eyebrow_color_category.get(position));
            flMain.addView(iv_sticker_eyebrow_color);
        }
        else
        {
            isEyebrowColor = true;
            flMain.removeView(iv_sticker_eyebrow_color1);
            iv_sticker_eyebrow_color1.setImageResource(eyebrow_color_category.get(position));
            flMain.addView(iv_sticker_eyebrow_color1);

        }
        alertDialog2.dismiss();

    }

    @Override
    public void onEyebrowLinerStyleItemClick(int position) {
        // Alternates between the two eyebrow_liner views. Every paired category keeps a separate
        // flag, so picks in one category never change which view another category fills next.
        hideSticker();
        if(isEyebrowLiner) {
            isEyebrowLiner = false;
            flMain.removeView(iv_sticker_eyebrow_liner);
            iv_sticker_eyebrow_liner.setImageResource(eyebrow_liner_category.get(position));
            flMain.addView(iv_sticker_eyebrow_liner);
        }
        else
        {
            isEyebrowLiner = true;
            flMain.removeView(iv_sticker_eyebrow_liner1);
            iv_sticker_eyebrow_liner1.setImageResource(eyebrow_liner_category.get(position));
            flMain.addView(iv_sticker_eyebrow_liner1);

        }
        alertDialog2.dismiss();
    }

    @Override
    public void onFlowerCrownStyleItemClick(int position) {
        // One flower crown view; re-adding it brings it above every other sticker.
        hideSticker();
        flMain.removeView(iv_sticker_flower_crown);
        iv_sticker_flower_crown.setImageResource(flower_crown_category.get(position));
        flMain.addView(iv_sticker_flower_crown);
        alertDialog2.dismiss();
    }

    @Override
    public void onFrameStyleItemClick(int position) {
        // The frame goes into a movable sticker view like any other pick, and it draws above
        // stickers placed before it.
        hideSticker();
        flMain.removeView(iv_sticker_frame);
        iv_sticker_frame.setImageResource(frame_category.get(position));
        flMain.addView(iv_sticker_frame);
        alertDialog2.dismiss();
    }

    @Override
    public void onGlitterStyleItemClick(int position) {
        // Alternates glitter picks between iv_sticker_glitter and iv_sticker_glitter1 through
        // isGlitter.
        hideSticker();
        if(isGlitter) {
            isGlitter = false;
            flMain.removeView(iv_sticker_glitter);
            iv_sticker_glitter.setImageResource(glitter_category.get(position));
            flMain.addView(iv_sticker_glitter);
        }
        else
        {
            isGlitter = true;
            flMain.removeView(iv_sticker_glitter1);
            iv_sticker_glitter1.setImageResource(glitter_category.get(position));
            flMain.addView(iv_sticker_glitter1);

        }
        alertDialog2.dismiss();
    }


    @Override
    public void onLipsStyleItemClick(int position) {
        // Replaces the single lips sticker and moves it to the top of flMain.
        hideSticker();
        flMain.removeView(iv_sticker_lips);
        iv_sticker_lips.setImageResource(lips_category.get(position));
        flMain.addView(iv_sticker_lips);
        alertDialog2.dismiss();
    }

    @Override
    public void onStickerStyleItemClick(int position) {
        // Replaces the single general sticker with the picked drawable.
        hideSticker();
        flMain.removeView(iv_sticker_sticker);
        iv_sticker_sticker.setImageResource(sticker_category.get(position));
        flMain.addView(iv_sticker_sticker);
        alertDialog2.dismiss();
    }

    @Override
    public void onTextStickerStyleItemClick(int position) {
        // Replaces the single text sticker image.
        hideSticker();
        flMain.removeView(iv_sticker_text_quotes);
        iv_sticker_text_quotes.setImageResource(text_quotes_category.get(position));
        flMain.addView(iv_sticker_text_quotes);
        alertDialog2.dismiss();
    }


    @Override
    public void onEaringStyleItemClick(int position) {
        // Alternates earring picks between two views, so a second pick adds a second earring
        // rather than replacing the first.
        hideSticker();
        if(isEarring) {
            isEarring = false;
            flMain.removeView(iv_sticker_earing);
            iv_sticker_earing.setImageResource(earing_category.get(position));
            flMain.addView(iv_sticker_earing);
        }
        else
        {
            isEarring = true;
            flMain.removeView(iv_sticker_earing1);
            iv_sticker_earing1.setImageResource(earing_category.get(position));
            flMain.addView(iv_sticker_earing1);

        }
        alertDialog2.dismiss();

    }

    @Override
    public void onGlassStyleClick(int position) {
        // Replaces the single glass sticker, detaching and re-adding it so it draws on top.
        hideSticker();
        flMain.removeView(iv_sticker_glass);
        iv_sticker_glass.setImageResource(glass_category.get(position));
        flMain.addView(iv_sticker_glass);
        alertDialog2.dismiss();
    }

    @Override
    public void onBandStyleItemClick(int position) {
        // Replaces the single band sticker with the picked drawable.
        hideSticker();
        flMain.removeView(iv_sticker_band);
        iv_sticker_band.setImageResource(band_category.get(position));
        flMain.addView(iv_sticker_band);
        alertDialog2.dismiss();
    }

    @Override
    public void onCrownStyleItemClick(int position) {
        // Replaces the single crown sticker, which is separate from the flower crown one, so both
        // can be shown together.
        hideSticker();
        flMain.removeView(iv_sticker_crown);
        iv_sticker_crown.setImageResource(crown_category.get(position));
        flMain.addView(iv_sticker_crown);
        alertDialog2.dismiss();
    }

    @Override
    public void onNecklaceStyleItemClick(int position) {
        // Replaces the single necklace sticker and closes the picker.
        hideSticker();
        flMain.removeView(iv_sticker_necklace);
        iv_sticker_necklace.setImageResource(necklace_category.get(position));
        flMain.addView(iv_sticker_necklace);
        alertDialog2.dismiss();
    }
}
