package cache;

import android.content.Context;

import com.ixlatix.app.utils.CacheManager;

import java.io.File;

/**
 * Clears what the app keeps as cache: the files in its cache folders and the in-memory cache.
 * Settings and account data stay.
 */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static void clear(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        CacheManager.clearCache();
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
