/*
 * Describes one language entry: its code, display name, standard name, currency and number
 * formatting options. The formatting getters return a fixed default whenever the stored string is
 * null or empty, so they always give a value, while the identity getters return fields unchanged.
 * The only constructor takes the four identity fields, and every formatting field starts null.
 */
package com.ixlatix.appconfig.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class LanguageConfig {

    private String language;            //mapping key, e.g en_US
    private String name;                //name of language, e.g English、简体中文
    private String standardName;        //标准的语言名称 e.g en、zh

    private String minAndroidVersion;   //支持的最小版本

    private String currency;

    /**
     * decimalSeparatorV2, groupingSeparatorV2, groupingSizeV2 and secondaryGroupingSizeV2 have no
     * setters. Unless they are filled another way, their getters return the defaults.
     */
    private String decimalSeparatorV2;

    private String groupingSeparatorV2;

    private String groupingSizeV2;

    private String secondaryGroupingSizeV2;

    private String percentPositionV2;

    private String inputStyleAndroid;

    private String zeroCuttedStyleAndroid;

    private String zeroCuttedStyleAndroidTest;

    private String isSpecialZeroCuttedAndroid; // 是否为特殊模式：是（特殊），否（直接 剪切0）

    private String inputGroupingStyle; // 数字输入键盘分隔符 return 0:使用 ，分隔；1:使用 . 分隔;

    /**
     * Leaves minAndroidVersion and every format field null. defaultLanguages in AppLocalizedConfig
     * builds its entries this way, with USD as the currency.
     */
    public LanguageConfig(String language, String name, String standardName,String currency) {
        this.language = language;
        this.name = name;
        this.standardName = standardName;
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDecimalSeparator() {
        // An empty string counts as unset, just like null, so a config cannot choose an empty
        // separator; it gets "." instead.
        return TextUtils.isEmpty(decimalSeparatorV2) ? "." : decimalSeparatorV2;
    }

    public String getGroupingSeparator() {
        return TextUtils.isEmpty(groupingSeparatorV2) ? "," : groupingSeparatorV2;
    }

    public String getGroupingSize() {
        // Sizes are returned as strings, with "3" as the default for both primary and secondary
        // grouping; callers must parse them.
        return TextUtils.isEmpty(groupingSizeV2) ? "3" : groupingSizeV2;
    }

    public String getInputGroupingStyle() {
        // The default "0" matches the comma option described in the field note.
        return TextUtils.isEmpty(inputGroupingStyle) ? "0" : inputGroupingStyle;
    }

    public String getInputStyleAndroid() {
        // Defaults differ: inputStyleAndroid and zeroCuttedStyleAndroidTest default to "1", while
        // the other style flags default to "0".
        return TextUtils.isEmpty(inputStyleAndroid) ? "1" : inputStyleAndroid;
    }

    public String getIsSpecialZeroCuttedAndroid() {
        return TextUtils.isEmpty(isSpecialZeroCuttedAndroid) ? "0" : isSpecialZeroCuttedAndroid;
    }

    public String getLanguage() {
        return language;
    }

    public String getMinAndroidVersion() {
        return minAndroidVersion;
    }

    public String getName() {
        return name;
    }

    public String getPercentPosition() {
        return TextUtils.isEmpty(percentPositionV2) ? "0" : percentPositionV2;
    }

    public String getSecondaryGroupingSize() {
        return TextUtils.isEmpty(secondaryGroupingSizeV2) ? "3" : secondaryGroupingSizeV2;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getZeroCuttedStyleAndroid() {
        return TextUtils.isEmpty(zeroCuttedStyleAndroid) ? "0" : zeroCuttedStyleAndroid;
    }

    public String getZeroCuttedStyleAndroidTest() {
        return TextUtils.isEmpty(zeroCuttedStyleAndroidTest) ? "1" : zeroCuttedStyleAndroidTest;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInputGroupingStyle(String inputGroupingStyle) {
        this.inputGroupingStyle = inputGroupingStyle;
    }

    public void setInputStyleAndroid(String inputStyleAndroid) {
        this.inputStyleAndroid = inputStyleAndroid;
    }

    public void setIsSpecialZeroCuttedAndroid(String isSpecialZeroCuttedAndroid) {
        this.isSpecialZeroCuttedAndroid = isSpecialZeroCuttedAndroid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMinAndroidVersion(String minAndroidVersion) {
        this.minAndroidVersion = minAndroidVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes percentPositionV2 even though the name lacks V2; getPercentPosition reads the same
     * field.
     */
    public void setPercentPosition(String percentPositionV2) {
        this.percentPositionV2 = percentPositionV2;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public void setZeroCuttedStyleAndroid(String zeroCuttedStyleAndroid) {
        this.zeroCuttedStyleAndroid = zeroCuttedStyleAndroid;
    }

    public void setZeroCuttedStyleAndroidTest(String zeroCuttedStyleAndroidTest) {
        this.zeroCuttedStyleAndroidTest = zeroCuttedStyleAndroidTest;
    }
}
