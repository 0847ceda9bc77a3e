/*
 * Expands {key} placeholders by asking a resolver for each key while scanning the source one
 * character at a time. Characters outside braces are copied, a '{' starts buffering a candidate
 * key, and a '}' closes it. A key whose value is null or empty stays in the output as written, and
 * an unclosed brace at the end is kept as literal text.
 */
package com.ixlatix.app.utils;

public final class TemplateUtils {

    public interface PlaceholderResolver {
        String resolve(String key);
    }

    public static String format(String source, PlaceholderResolver resolver) {
        if (resolver == null) {
            return source;
        }

        if (TemplateUtils.isEmpty(source)) {
            return source;
        }

        StringBuilder builder = new StringBuilder();
        StringBuilder key = new StringBuilder();

        // For "a{x{y}b" with y resolving to "Z", "{x" is flushed as literal at the second '{' and
        // "{y}" becomes "Z", which gives "a{xZb".
        for (int index = 0; index < source.length(); index++) {
            char c = source.charAt(index);

            if (key.length() > 0) {
                if (c == '{') {
                    String text = key.toString();
                    key.setLength(0);
                    builder.append(text);
                    key.append(c);
                    continue;
                }
                else if (c == '}') {
                    key.append(c);
                    String text = key.toString();
                    key.setLength(0);
                    // The braces are stripped before lookup, so "{}" asks the resolver for the
                    // empty key.
                    String value = resolver.resolve(text.substring(1, text.length() - 1));
                    if (!TemplateUtils.isEmpty(value)) {
                        builder.append(value);
                    }
                    else {
                        builder.append(text);
                    }
                    continue;
                }
                key.append(c);
                continue;
            }

            if (c == '{') {
                key.append(c);
                continue;
            }

            builder.append(c);
        }

        // This flushes any unclosed "{..." text still buffered when the source ends.
        builder.append(key);

        return builder.toString();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
