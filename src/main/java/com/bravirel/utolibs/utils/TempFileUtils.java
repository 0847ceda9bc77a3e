package com.bravirel.utolibs.utils;

import java.io.File;

/**
 * New files for photos taken by the camera, in the app's temporary folder.
 */
public class TempFileUtils {

    public static File newTempFile() {
        return new File(System.getProperty("java.io.tmpdir"), "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
