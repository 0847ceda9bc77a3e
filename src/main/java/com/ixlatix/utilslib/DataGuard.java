/*
 * Holds two process-wide hooks for hiding data. A pluggable Transformer2 handles encrypt, decrypt,
 * encode and decode; while none is set, every one of these calls returns its input unchanged. The
 * mask methods read RemoteConfig and use the configured token as a marker. After the last
 * occurrence of that marker, each run of four or more '0' characters is shortened to the form
 * 0{n}.
 */
package com.ixlatix.utilslib;

import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

/**
 * 描述：数据掩藏器
 **/
public final class DataGuard {
    /**
     * Shared static hook, replaced by setTransformer; null means pass-through.
     */
    private static Transformer2 transformer;

    public interface Transformer2 {
        String decrypt(String input, boolean isPhone);
        String decode(String input);
        String encrypt(String input, boolean isPhone);
        String encode(String input, boolean needLengthCheck);
    }

    /**
     * Unmask the value
     *
     * @return the origin value
     */
    public static String decrypt(String value, boolean hasSignPrefix) {
        if (transformer == null) {
            return value;
        }

        return transformer.decrypt(value, hasSignPrefix);
    }

    /**
     * Unmask the value
     *
     * @return the origin value
     */
    public static String decode(String value) {
        if (transformer == null) {
            return value;
        }

        return transformer.decode(value);
    }

    /**
     * Mask the value.
     *
     * @return The value masked.
     */
    public static String encrypt(String value, boolean hasSignPrefix) {
        if (transformer == null) {
            return value;
        }

        return transformer.encrypt(value, hasSignPrefix);
    }

    /**
     * Mask the value.
     *
     * @return The value masked.
     */
    public static String encode(String value) {
        return encodeWith(value, true);
    }

    /**
     * Mask the value.
     *
     * @return The value masked.
     */
    public static String encodeWith(String value, boolean needLengthCheck) {
        if (transformer == null) {
            return value;
        }

        return transformer.encode(value, needLengthCheck);
    }

    /**
     * Writes a zero run in short form; a run of 5 zeros becomes "0{5}".
     */
    private static void appendZeroRun(StringBuilder sb, int length) {
        sb.append("0{");
        sb.append(length);
        sb.append("}");
    }

    /**
     * 描述：掩藏字符串数据，而不是简单的追加 0{n} 在字符串末尾即可的。<br>
     * <br>
     *
     * @param originText 要掩藏的数据
     */
    public static String maskIfConfigured(String originText) {
        // Masking happens only when the provider reports enabled and also supplies config data.
        if (!RemoteConfig.isEnabled()) {
            return originText;
        }

        RemoteConfig.ConfigData cd = RemoteConfig.getConfig();
        if (cd == null) {
            return originText;
        }

        return maskAfterMarker(originText, cd.token);
    }

    public static String maskWhen(String originText, boolean mask) {
        // When mask is true, the isEnabled check is skipped, but masking still needs config data
        // with a token.
        if (!mask && !RemoteConfig.isEnabled()) {
            return originText;
        }

        RemoteConfig.ConfigData cd = RemoteConfig.getConfig();
        if (cd == null) {
            return originText;
        }

        return maskAfterMarker(originText, cd.token);
    }

    /**
     * 设置数据处理器
     *
     * @param ft 数据处理器
     */
    public static void setTransformer(Transformer2 ft) {
        transformer = ft;
    }


    @VisibleForTesting
    static String maskAfterMarker(String originText, String marker) {
        // An empty marker or empty text leaves the text unchanged.
        if (TextUtils.isEmpty(marker)) {
            return originText;
        }
        if (TextUtils.isEmpty(originText)) {
            return originText;
        }

        final int lastIndex = originText.lastIndexOf(marker);
        if (lastIndex < 0) {
            return originText;
        }

        // Counts the characters after the marker's first character. Masking needs more than 7 of
        // them, so short tails stay as they are.
        int remainLenAfterMakert = originText.length() - lastIndex - 1;
        if (remainLenAfterMakert <= 7) {
            return originText;
        }

        StringBuilder sb = new StringBuilder();
        StringBuilder sbZero = new StringBuilder();
        // Example with marker "@" and text "ab@1000002345": lastIndex is 2 and 10 characters
        // follow it. "ab@1" is copied, five zeros collect, then '2' flushes them as "0{5}". The
        // result is "ab@10{5}2345".
        for (int i = 0; i < originText.length(); i++) {
            char c = originText.charAt(i);
            if (i <= lastIndex) {
                sb.append(c);
            } else {
                if (c == '0') {
                    sbZero.append(c);
                } else {
                    // A run shorter than 4 is copied back as plain zeros.
                    if (sbZero.length() >= 4) {
                        appendZeroRun(sb, sbZero.length());
                    } else {
                        sb.append(sbZero);
                    }
                    sb.append(c);

                    // Resets the run after each non-zero character, so runs never merge across
                    // other digits.
                    sbZero.delete(0, sbZero.length());
                }
            }
        }

        // Flushes a zero run that reaches the end of the text, which the loop never flushes.
        if (sbZero.length() >= 4) {
            appendZeroRun(sb, sbZero.length());
        } else {
            sb.append(sbZero);
        }

        return sb.toString();
    }

    /**
     * 描述：仅当支持脱敏且远程配置开启了脱敏功能时才执行脱敏。<br>
     */
    public static String maskIfAllowed(String originText) {
        // isSupported always returns true, so this currently acts exactly like maskIfConfigured.
        if (!RemoteConfig.isSupported()) {
            return originText;
        }

        return maskIfConfigured(originText);
    }

}
