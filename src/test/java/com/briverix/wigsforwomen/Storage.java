package com.briverix.wigsforwomen;

import android.os.Environment;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * External storage as on a phone. Robolectric gives each test a new storage folder, while
 * FileProvider keeps the roots it first read in a static cache, so that cache is emptied too.
 */
final class Storage {

    /**
     * Call before anything uses FileProvider; a stale cached root would point into a previous
     * test's folder.
     */
    static void mount() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
