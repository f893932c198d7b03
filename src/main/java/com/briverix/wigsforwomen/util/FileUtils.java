package com.briverix.wigsforwomen.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class FileUtils {

    /**
     * Tells the system's media scanner about a new file, so that gallery apps list it.
     */
    public static void refreshGallery(Context context, File file) {
        // Null MIME types let the scanner infer the type from the file name. With no callback,
        // nothing reports when the scan finishes.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
