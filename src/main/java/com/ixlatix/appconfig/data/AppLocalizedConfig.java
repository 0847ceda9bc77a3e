/*
 * Carries language and valuation settings plus lookups built from the patch lists.
 * getLanguageConfig replaces a null or empty language list with one USD entry per LanguageType and
 * stores it, so later calls return that same list. The two patch maps are rebuilt on every call,
 * keyed by standard name and by ISO symbol.
 */
package com.ixlatix.appconfig.data;

import com.ixlatix.app.utils.LanguageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * app的配置，这里暂时只有语言和法币
 */
public class AppLocalizedConfig extends S3BaseConfig {

    /**
     * Has no accessor of its own and is read only through getLanguagePatchMap.
     */
    private List<LanguagePatch> languagePatch;
    private List<ValuationsPatch> valuationsPatch;
    public List<LanguageConfig> languageConfig;
    private boolean useRemoteLanguage;
    public List<ValuationConfig> valuationConfig;


    public List<LanguageConfig> getLanguageConfig() {
        // Null and empty both trigger the fallback. The result is stored, so it is built once
        // unless setLanguageConfig later sets null or an empty list again.
        if (this.languageConfig == null || this.languageConfig.isEmpty()) {
            this.languageConfig = defaultLanguages();
        }
        return this.languageConfig;
    }

    public Map<String, LanguagePatch> getLanguagePatchMap() {
        // Returns a new map on each call, empty when there are no patches. A duplicate standard
        // name keeps the last entry in list order, and a null standard name becomes a null key,
        // which HashMap allows.
        Map<String, LanguagePatch> map = new HashMap<>();
        if (languagePatch != null && languagePatch.size() > 0) {
            for (LanguagePatch l : languagePatch) {
                map.put(l.getStandardName(), l);
            }
        }
        return map;
    }

    /**
     * One config per LanguageType, priced in USD, for when the remote config lists none.
     */
    private static List<LanguageConfig> defaultLanguages() {
        List<LanguageConfig> list = new ArrayList<>();
        for (LanguageType type : LanguageType.values()) {
            // The standard name is the part of the code before the first hyphen, so en-US gives
            // en; a code with no hyphen is used whole.
            list.add(new LanguageConfig(type.getLanguage(), type.getName(), type.getLanguage().split("-")[0], "USD"));
        }
        return list;
    }

    public List<ValuationConfig> getValuationConfig() {
        // Unlike getLanguageConfig, there is no fallback here, so this may return null.
        return valuationConfig;
    }


    public Map<String, ValuationsPatch> getValuationsPatchMap() {
        // Follows the same rules as getLanguagePatchMap, keyed by ISO symbol: later duplicates
        // overwrite earlier ones.
        Map<String, ValuationsPatch> map = new HashMap<>();
        if (valuationsPatch != null && valuationsPatch.size() > 0) {
            for (ValuationsPatch l : valuationsPatch) {
                map.put(l.getIsoSymbol(), l);
            }
        }
        return map;
    }

    public boolean isUseRemoteLanguage() {
        return useRemoteLanguage;
    }


    public void setLanguageConfig(List<LanguageConfig> languageConfig) {
        this.languageConfig = languageConfig;
    }

    public void setUseRemoteLanguage(boolean useRemoteLanguage) {
        this.useRemoteLanguage = useRemoteLanguage;
    }

    public void setValuationConfig(List<ValuationConfig> valuationConfig) {
        this.valuationConfig = valuationConfig;
    }


    /**
     * Pairs an ISO symbol with a require value, both kept as raw strings.
     */
    public static class ValuationsPatch {
        private String require;
        private String isoSymbol;

        public String getIsoSymbol() {
            return isoSymbol;
        }

        public String getRequire() {
            return require;
        }

        public void setIsoSymbol(String isoSymbol) {
            this.isoSymbol = isoSymbol;
        }

        public void setRequire(String require) {
            this.require = require;
        }
    }

    public static class LanguagePatch {
        private String require;
        private String standardName;

        public String getRequire() {
            return require;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }
    }
}
