/*
 * Persists a chart's user drawings as JSON, with one file per symbol and time interval under the
 * app's private files directory. Gson reads and writes only fields marked @Expose. Loading accepts
 * a plain list or a map of lists, and saving an empty list deletes the file instead of writing
 * one.
 */
package app.chart3;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.entity.DrawingBean;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.utilslib.TextFileUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawingStorage {

    private static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * Never returns null: missing, empty or unparseable content becomes a new empty list.
     */
    @NonNull
    public static List<DrawingBean> loadDrawings(Context context, String symbol, String timeInterval) {
        List<DrawingBean> drawingBeans = readDrawings(context, symbol, timeInterval);
        if (drawingBeans == null) {
            drawingBeans = new ArrayList<>();
        }
        return drawingBeans;
    }

    @Nullable
    private static List<DrawingBean> readDrawings(Context context, String symbol, String timeInterval) {
        String filePath = getFilePath(context, timeInterval, symbol);
        String json = TextFileUtils.readFile(filePath);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic ArrayList<DrawingBean> type that Gson
        // needs at run time.
        Type type = new TypeToken<ArrayList<DrawingBean>>() {
        }.getType();
        List<DrawingBean> result = null;
        try {
            result = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .create()
                    .fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            // If the text does not parse as a JSON list, the map-shaped form is tried before
            // giving up with null.
            result = parseDrawingMap(json);
        }
        return result;
    }

    /**
     * The path is filesDir/chart_draw_<symbol>/<timeInterval>, so the symbol and interval strings
     * become directory and file names.
     */
    private static String getFilePath(Context context, String timeInterval, String symbol) {
        File drawingsDir = getDrawingsDir(context, symbol);
        File file = new File(drawingsDir, timeInterval);
        return file.getAbsolutePath();
    }

    private static File getDrawingsDir(Context context, String symbol) {
        // mkdir runs on every path lookup, reads included, and its result is not checked; an
        // existing directory is left as it is.
        File file = new File(context.getFilesDir(), "chart_draw_" + symbol);
        file.mkdir();
        return file;
    }

    @Nullable
    private static List<DrawingBean> parseDrawingMap(String json) {
        Type type = new TypeToken<HashMap<String, List<DrawingBean>>>() {
        }.getType();
        try {
            Map<String, List<DrawingBean>> map = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .create()
                    .fromJson(json, type);
            if (map == null) {
                return null;
            }
            List<DrawingBean> result = new ArrayList<>();
            // Lists under all keys are merged into one, in HashMap iteration order, which is not
            // fixed.
            for (Map.Entry<String, List<DrawingBean>> entry : map.entrySet()) {
                result.addAll(entry.getValue());
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveDrawings(Context context, String symbol, String timeInterval, List<DrawingBean> drawings) {
        // Null or empty input deletes the stored file, so the next load returns an empty list.
        if (drawings == null || drawings.isEmpty()) {
            deleteFile(getFilePath(context, timeInterval, symbol));
            return;
        }
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .create()
                .toJson(drawings);
        TextFileUtils.writeFile(getFilePath(context, timeInterval, symbol), json);
    }
}
