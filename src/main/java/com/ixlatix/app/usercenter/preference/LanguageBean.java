/*
 * Carries three strings (a coin ISO sign, a language code and a language name) with plain getters
 * and setters, and is Serializable so instances can travel in serialized form.
 */
package com.ixlatix.app.usercenter.preference;

import java.io.Serializable;

public class LanguageBean implements Serializable {
    /**
     * The fields are public, so callers can read and write them without going through the
     * accessors.
     */
    public String coinIsoSign;
    public String language;
    public String languageName;

    public String getCoinIsoSign() {
        return coinIsoSign;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setCoinIsoSign(String str) {
        this.coinIsoSign = str;
    }

    public void setLanguage(String str) {
        this.language = str;
    }

    public void setLanguageName(String str) {
        this.languageName = str;
    }
}
