/*
 * Resolves app typefaces from assets and installs a default Calligraphy font through ViewPump. A
 * single instance is created on the first getInstance call and keeps the Context passed then. A
 * static map, built on the first lookup, maps "fonts/<asset name up to its first dot>" and "icon"
 * to loaders that create each Typeface on first use. getTypeface turns a style number and the
 * family set by setFontFamily into a key "fonts/<family>_<weight>", and falls back to a key from
 * string resources when that entry is missing. setFontFamily also replaces the process-wide
 * ViewPump, which only affects inflation through contexts wrapped with wrapContext.
 */
package app.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.ixlatix.fontmodel.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FontManager {
    /**
     * Null until setFontFamily runs. Until then getTypeface builds keys such as "fonts/null_bold",
     * which only match an asset named that way; any other lookup goes to the resource fallback.
     */
    private String fontFamily;
    /**
     * Static, so it is shared by every use and filled once by getTypefaceCache; each entry reads
     * its font file only on first get.
     */
    private static HashMap<String, LazyFont<Typeface>> typefaceCache = null;

    @SuppressLint("StaticFieldLeak")
    private static volatile FontManager instance;
    /**
     * Kept from the first getInstance call and used for resources and assets for the rest of the
     * process.
     */
    private final Context context;
    // Views listed here skip Calligraphy's default font.
    private static final List<String> skippedViewClasses = new ArrayList<>();

    static {
        skippedViewClasses.add("com.ixlatix.mvp.ui.widget.textview.ObIconTextView");
        skippedViewClasses.add("com.ixlatix.mvp.ui.widget.textview.ExpandableTextView");
        skippedViewClasses.add("com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView");
        skippedViewClasses.add("com.ixlatix.mvp.ui.widget.textview.NumericalTextView");
        skippedViewClasses.add("com.ixlatix.uicomponents.button.FontButton");
        skippedViewClasses.add("com.ixlatix.uicomponents.button.ObButton");
        skippedViewClasses.add("com.ixlatix.uicomponents.button.LoadingButton");
        skippedViewClasses.add("com.ixlatix.uicomponents.text.FontTextView");
        skippedViewClasses.add("com.ixlatix.uicomponents.text.EllipsizeTextView");
        skippedViewClasses.add("com.ixlatix.uicomponents.text.UnderlineFontTextView");
        skippedViewClasses.add("com.ixlatix.uicomponents.edit.FontEditText");

    }


    private FontManager(Context context) {
        this.context = context;
    }

    /**
     * For the family "vi" the string resource is returned as is; for any other family, null
     * included, ".otf" is appended to the medium font resource. The result becomes Calligraphy's
     * default font path.
     */
    private String getFontFileName(String fontFamily) {
        if ("vi".equals(fontFamily)) {
            return context.getResources().getString(R.string.custom_font_avenir_vi_regular);
        }

        return context.getResources().getString(R.string.custom_font_medium) + ".otf";
    }

    /**
     * Maps getTypeface's style numbers to a font-name resource: 2 bold, 3 regular, 4 impact, and
     * anything else (5 included) medium. The result is used unchanged as a typefaceCache key in
     * getTypeface's fallback.
     */
    private String getFontNameForStyle(int style) {
        switch (style) {
            case 2:
                return context.getResources().getString(R.string.custom_font_bold);
            case 3:
                return context.getResources().getString(R.string.custom_font_regular);
            case 4:
                return context.getResources().getString(R.string.custom_font_impact);
            default:
                return context.getResources().getString(R.string.custom_font_medium);
        }
    }

    /**
     * Matches the keys loadFontAssets makes for files named "<family>_<name>.<ext>"; for example,
     * family "vi" and name "bold" give "fonts/vi_bold".
     */
    private String buildFontPath(String fontFamily, String fontName) {
        return "fonts/" + fontFamily + "_"  + fontName;
    }

    /**
     * Accepts null so a missing cache entry yields null, which lets getTypeface try its fallback
     * key.
     */
    private Typeface resolveTypeface(LazyFont<Typeface> fontLoader) {
        if (fontLoader == null) {
            return null;
        }

        return fontLoader.get();
    }

    /**
     * Double-checked locking on the volatile field ensures only one instance is created; the
     * context passed to any later call is ignored.
     */
    public static FontManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager(context);
                }
            }
        }
        return instance;
    }

    private void loadFontAssets() {
        try {
            AssetManager assetManager = context.getAssets();
            String[] fileList = assetManager.list("fonts");
            // Each file name needs a dot, because the key drops everything from the first dot.
            // "a.b.ttf" gives key "fonts/a" but loads "fonts/a.b.ttf". With no dot, indexOf
            // returns -1 and substring throws.
            for (String file : fileList) {
                String fontName = "fonts/" + file.substring(0, file.indexOf("."));
                String finalFilePath = "fonts/" + file;
                // Only a loader is stored; no font file is read while listing the folder.
                typefaceCache.put(fontName, new LazyFont<Typeface>() {
                    @Override
                    protected Typeface create() {
                        return Typeface.createFromAsset(context.getAssets(),
                                finalFilePath);
                    }
                });
            }

            // The icon font sits outside fonts/ and is registered under the fixed key "icon",
            // which style 5 looks up.
            typefaceCache.put("icon", new LazyFont<Typeface>() {
                @Override
                protected Typeface create() {
                    return Typeface.createFromAsset(context.getAssets(),
                            "iconfont/iconfont.ttf");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private HashMap<String, LazyFont<Typeface>> getTypefaceCache() {
        if (typefaceCache == null) {
            // The map is assigned before loading, so after a failed or partial load it is non-null
            // and later calls do not reload.
            typefaceCache = new HashMap<>();
            loadFontAssets();
        }
        return typefaceCache;
    }

    public Typeface getBoldTypeface() {
        return getTypeface(2);
    }

    public Context wrapContext(Context newBase) {
        return ViewPumpContextWrapper.wrap(newBase);
    }

    @Deprecated
    public Typeface getIconTypeface() {
        return getTypeface(5);
    }

    public Typeface getMediumTypeface() {
        return getTypeface(1);
    }

    public Typeface getRegularTypeface() {
        return getTypeface(3);
    }

    /**
     * Looks up "fonts/<family>_<weight>" for styles 2, 3 and 4, and "icon" for 5. Any other style
     * uses the regular weight for family "vi" and medium otherwise; for example, family "vi" with
     * style 1 gives "fonts/vi_regular". A null result retries with the key from
     * getFontNameForStyle, and null is returned if that also misses.
     */
    public Typeface getTypeface(int style) {
        Typeface typeface;
         switch (style) {
            case 2: {
                typeface = resolveTypeface(getTypefaceCache().get(buildFontPath(this.fontFamily, "bold")));
                break;
            }
            case 3:
                typeface = resolveTypeface(getTypefaceCache().get(buildFontPath(this.fontFamily, "regular")));
                break;
            case 4:
                typeface = resolveTypeface(getTypefaceCache().get(buildFontPath(this.fontFamily, "impact")));
                break;
            case 5:
                typeface = resolveTypeface(getTypefaceCache().get("icon"));
                break;
            default:
                if ("vi".equals(fontFamily)) {
                    typeface = resolveTypeface(getTypefaceCache().get(buildFontPath(this.fontFamily, "regular")));
                } else {
                    typeface = resolveTypeface(getTypefaceCache().get(buildFontPath(this.fontFamily, "medium")));
                }
        }

        if (typeface == null) {
            typeface = resolveTypeface(getTypefaceCache().get(getFontNameForStyle(style)));
        }

        return typeface;
    }

    /**
     * Stores the family for later getTypeface calls and rebuilds the global ViewPump; calling this
     * again replaces the earlier interceptor.
     */
    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;

        String customFont = getFontFileName(fontFamily);

        CalligraphyConfig calligraphyConfig = new CalligraphyConfig.Builder().setDefaultFontPath(customFont).build();
        CalligraphyInterceptor interceptor = new CalligraphyInterceptor(calligraphyConfig) {
            @Override
            @NonNull
            public io.github.inflationx.viewpump.InflateResult intercept(io.github.inflationx.viewpump.Interceptor.Chain chain) {
                // Matches the requested view name exactly against the list; for listed names,
                // inflation proceeds without applying the default font.
                if (skippedViewClasses.contains(chain.request().name())) {
                    return chain.proceed(chain.request());
                } else {
                    return super.intercept(chain);
                }
            }
        };

        ViewPump viewPump = ViewPump.builder()
                .addInterceptor(interceptor)
                .build();
        // ViewPump.init sets process-wide state, so this interceptor applies to every later
        // inflation through a wrapped context.
        ViewPump.init(viewPump);
    }

    /**
     * Holds the created value after the first get. If create returns null, nothing is cached and
     * create runs again on the next get.
     */
    private abstract static class LazyFont<T> {
        private T value;
        protected abstract T create();

        public T get() {
            if (value == null) {
                value = create();
            }
            return value;
        }
    }
}
