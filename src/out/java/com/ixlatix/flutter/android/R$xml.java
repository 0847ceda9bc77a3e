/*
 * Exposes three fixed integer identifiers for XML resources as static constants; never
 * instantiated.
 */
package com.ixlatix.flutter.android;

public final class R$xml {
    /**
     * Private, so callers only read the constants.
     */
    private R$xml() {}

    public static final int flutter_image_picker_file_paths = 2132279300;
    public static final int flutter_share_file_paths = 2132279301;
    public static final int image_share_filepaths = 2132279302;
}
