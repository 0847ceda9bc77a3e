/*
 * Describes one country for area-code pickers, filled from JSON that may use either of two key
 * spellings for the name, the English name and the area code. It also builds search and sort text,
 * and computes a pinyin form of the name on first use and caches it. The Parcelable code writes
 * and reads the same eleven fields in the same order, including the cached pinyin.
 */
package com.ixlatix.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixlatix.app.utils.PinyinConverter;

public class CountryEntity implements Parcelable {

    /**
     * The alternate names let one class read both key formats. Gson uses the first name when
     * serializing.
     */
    @SerializedName(value = "name_cn", alternate = {"cn"})
    private String countryName;
    @SerializedName("country_id")
    private String countryCode;
    @SerializedName(value = "area_code", alternate = {"mobileCode"})
    private String areaCode;

    /**
     * Starts as "" rather than null, but setLetter or the Parcel constructor can still set it to
     * null.
     */
    private String letter = "";
    private String pinyin;
    private String code;

    private String flagsIcon;
    @SerializedName(value = "name_en", alternate = {"en"})
    private String englishName;
    private String moduleType;
    private String enableVoice;
    private int enable;

    public CountryEntity() {

    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCode() {
        return code;
    }


    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEnableVoice() {
        return enableVoice;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getFlagsIcon() {
        return flagsIcon;
    }

    public String getLetter() {
        return letter;
    }

    public String getModuleType() {
        return moduleType;
    }

    /**
     * Computes the value only when the field is null or empty, using the Chinese name and code,
     * and keeps it for later calls. If the converter returns an empty string, the next call tries
     * again.
     */
    public String getPinyin() {
        if (TextUtils.isEmpty(pinyin)) {
            pinyin = PinyinConverter.convert(getCountryName(), getCode());
        }
        return pinyin;
    }

    /**
     * Builds one string for substring matching. Example: englishName "Japan" with areaCode "81"
     * and isZh false gives "Japan81". With isZh true, the pinyin and Chinese name are placed
     * between them. A null part appears as the text "null".
     */
    public String getSearchContent(boolean isZh) {
        if (isZh) {
            return getEnglishName() + getPinyin() + getCountryName() + getAreaCode();

        }
        return getEnglishName() + getAreaCode();
    }

    /**
     * Sorting uses the English name only, whatever language the list is shown in.
     */
    public String getSort() {
        return getEnglishName();
    }

    /**
     * Only the value 1 counts as enabled; 0 or any other number returns false.
     */
    public boolean isEnable() {
        return enable == 1;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setEnableVoice(String enableVoice) {
        this.enableVoice = enableVoice;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFlagsIcon(String flagsIcon) {
        this.flagsIcon = flagsIcon;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the cached pinyin as well, so the copy does not need to recompute it; the order must
     * match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeString(this.areaCode);
        dest.writeString(this.letter);
        dest.writeString(this.pinyin);
        dest.writeString(this.code);
        dest.writeString(this.flagsIcon);
        dest.writeString(this.englishName);
        dest.writeString(this.moduleType);
        dest.writeString(this.enableVoice);
        dest.writeInt(this.enable);
    }

    /**
     * Reads back in write order. The int enable comes last, matching writeInt at the end of
     * writeToParcel.
     */
    protected CountryEntity(Parcel in) {
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.areaCode = in.readString();
        this.letter = in.readString();
        this.pinyin = in.readString();
        this.code = in.readString();
        this.flagsIcon = in.readString();
        this.englishName = in.readString();
        this.moduleType = in.readString();
        this.enableVoice = in.readString();
        this.enable = in.readInt();
    }

    public static final Creator<CountryEntity> CREATOR = new Creator<CountryEntity>() {
        @Override
        public CountryEntity createFromParcel(Parcel source) {
            return new CountryEntity(source);
        }

        @Override
        public CountryEntity[] newArray(int size) {
            return new CountryEntity[size];
        }
    };
}
