package locale;

import java.util.Locale;

/**
 * The rise/fall colour scheme that a locale expects when the user has chosen none: "2" (red
 * rise, green drop) for Chinese, Japanese and Korean, "1" (green rise, red drop) elsewhere.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static String getDefaultColorType(Locale locale) {
        String language = locale.getLanguage();
        if ("zh".equals(language) || "ja".equals(language) || "ko".equals(language)) {
            return "2";
        }
        return "1";
    }
}
