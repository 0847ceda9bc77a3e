/*
 * Reads an activity configuration in which checks, images, texts and link URLs each arrive as a
 * string holding a JSON array. Each getter parses its string again on every call, using a new Gson
 * instance and one of two type tokens. A returned list is a fresh copy, so changes to it are not
 * kept on the object.
 */
package com.ixlatix.mvp.model.entity;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AppActivityConfigResponse {
    /**
     * Built once and shared, because the anonymous TypeToken subclass is what carries the generic
     * element type to Gson.
     */
    private static final Type sStringsType = new TypeToken<List<String>>(){}.getType();
    private static final Type sBooleanType = new TypeToken<List<Boolean>>(){}.getType();
    @SerializedName("lang")
    private String mLanguage;
    @SerializedName("checks")
    private String mChecks;
    @SerializedName("images")
    private String mImages;
    @SerializedName("texts")
    private String mTexts;
    @SerializedName("linkUrls")
    private String mUrls;


    /**
     * Parses on every call. For example, the stored string "[true,false]" yields the list [true,
     * false]. A null field gives null, and malformed JSON makes Gson throw.
     */
    public List<Boolean> getChecks() {
        return  new Gson().fromJson(mChecks, sBooleanType);
    }

    public List<String> getImages() {
        return new Gson().fromJson(mImages, sStringsType);
    }
    public List<String> getTexts(){return new Gson().fromJson(mTexts,sStringsType);}

    public List<String> getUrls() {
        return new Gson().fromJson(mUrls, sStringsType);
    }

    @NonNull
    @Override
    public String toString() {
        // Writes out the raw JSON strings rather than the parsed lists, and leaves out the
        // language field.
        return "texts:" + mTexts + ", images:" + mImages + "linkUrls, " + mUrls + ", checks:" +mChecks;
    }
}
