/*
 * Stores each string as a UTF-8 file, named by its key, under a root directory, and reads and
 * writes through Commons IO. Reads and writes of one path take a one-permit semaphore from a
 * static map keyed by absolute root plus key, so FileStore instances on the same directory share
 * locks. Errors are printed and come back as false or null.
 */
package app.storage;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.apache.commons.io.FileUtils;

import app.store.StringStore;

public class FileStore implements StringStore {
    /**
     * Entries are added per path and never removed here; the map is guarded by synchronizing on
     * itself.
     */
    private static final Map<String, Semaphore> semaphores = new HashMap<>();
    private final File rootDir;

    public FileStore(File rootDir) {
        this.rootDir = rootDir;
    }

    /**
     * Root /a with key b.txt locks "/a/b.txt". Lookup and insert share one synchronized block, so
     * one path never gets two semaphores.
     */
    private Semaphore semaphoreFor(String key) {
        final String lockKey = this.rootDir.getAbsolutePath() + "/" + key;
        synchronized (semaphores) {
            Semaphore semaphore = semaphores.get(lockKey);
            if (semaphore == null) {
                semaphore = new Semaphore(1);
                semaphores.put(lockKey, semaphore);
            }
            return semaphore;
        }
    }

    @Override
    public boolean putString(String key, String value) {
        return writeFile(key, value, /*false=覆盖写*/false);
    }

    public boolean writeFile(String key, String value, boolean append) {
        // A null value or an empty key returns false before any lock is taken.
        if (value == null) {
            return false;
        }

        if (TextUtils.isEmpty(key)) {
            return false;
        }

        final Semaphore semaphore = semaphoreFor(key);
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            // On interrupt the permit was never acquired, so the method returns without releasing
            // it.
            e.printStackTrace();
            return false;
        }

        boolean isOK = true;
        try {
            FileUtils.writeStringToFile(new File(rootDir, key), value, StandardCharsets.UTF_8, append);
        } catch (Throwable e) {
            isOK = false;
            e.printStackTrace();
        } finally {
            // Released in finally, so a failed write cannot leave the path locked.
            semaphore.release();
        }

        return isOK;
    }

    @Nullable
    @Override
    public String get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        final Semaphore semaphore = semaphoreFor(key);
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }

        // A missing file and a read error both leave this null.
        String value = null;

        try {
            value = FileUtils.readFileToString(new File(rootDir, key), StandardCharsets.UTF_8);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            semaphore.release();
        }

        return value;
    }

    @Override
    public boolean remove(String key) {
        try {
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            final File file = new File(rootDir, key);

            // A file that is already absent counts as removed.
            if (!file.exists()) {
                return true;
            }
            return file.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
