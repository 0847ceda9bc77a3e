/*
 * Builds, saves and loads the per-indicator settings of the K-line chart. getDefaultConfigs
 * assembles one IndicatorsConfig per indicator key from the create* factories.
 * saveIndicatorConfigs writes a map as Gson JSON to kChartIndicatorsConfig.json in the app files
 * directory, and loadIndicatorConfigs reads that file back through parseIndicatorConfigs, which
 * re-applies built-in default params for a few keys. The get*Indicators and to*Indicators methods
 * turn fixed or supplied period lists into MAIndicator rows with palette colors.
 */
package com.ixlatix.app.utils;

import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.entity.MAIndicator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.market.IndicatorsConfig;
import com.ixlatix.utilslib.TextFileUtils;
import app.context.AppContext;
import app.chart3.ColorPalette;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndicatorConfigStore {
    /**
     * Uses periods 6, 12 and 20, the same values createEmaConfig uses. A new list is built on each
     * call, so a caller may change it without affecting later calls.
     */
    private static List<Integer> getEmaParams() {
        List<Integer> params = new ArrayList<>();
        params.add(6);
        params.add(12);
        params.add(20);
        return params;
    }

    /**
     * Uses periods 5, 10, 30 and 60, matching createMaConfig; getMaIndicators enables one row per
     * entry.
     */
    private static List<Integer> getMaParams() {
        List<Integer> params = new ArrayList<>();
        params.add(5);
        params.add(10);
        params.add(30);
        params.add(60);
        return params;
    }

    /**
     * These are the fallback periods 6, 12 and 24, which toRsiIndicators uses when the caller's
     * list is null or not exactly three long.
     */
    private static List<Integer> getRsiParams() {
        List<Integer> params = new ArrayList<>();
        params.add(6);
        params.add(12);
        params.add(24);
        return params;
    }

    /**
     * These are the fallback periods 6, 10 and 14 for toWrIndicators, used under the same
     * null-or-not-three rule as RSI.
     */
    private static List<Integer> getWrParams() {
        List<Integer> params = new ArrayList<>();
        params.add(6);
        params.add(10);
        params.add(14);
        return params;
    }

    /**
     * The path is resolved from the application context on each call, and the same path serves
     * both save and load.
     */
    private static String getConfigFilePath() {
        File filesDir = AppContext.getContext().getApplicationContext().getFilesDir();
        File configFile = new File(filesDir, "kChartIndicatorsConfig.json");
        return configFile.getAbsolutePath();
    }

    public static void saveIndicatorConfigs(Map<String, IndicatorsConfig> map) {
        // Any serialization or write failure is printed and swallowed, so callers get no signal
        // that the file was not written.
        try {
            String jsonStr = new Gson().toJson(map);
            TextFileUtils.writeFile(getConfigFilePath(), jsonStr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * BOLL defaults to a single period of 20 and starts unselected; one list object is passed as
     * both the default and the current params.
     */
    private static IndicatorsConfig createBollConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(20);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    /**
     * CCI uses a single period of 14; parseIndicatorConfigs re-applies this default to stored CCI
     * entries.
     */
    private static IndicatorsConfig createCciConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(14);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    /**
     * DMI takes two periods, 14 and 14.
     */
    private static IndicatorsConfig createDmiConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(14);
        params.add(14);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    private static IndicatorsConfig createEmaConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(6);
        params.add(12);
        params.add(20);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    /**
     * Builds fifteen keys, and only MA starts selected. The OBV, ROC, CCI and StochRSI key strings
     * must match the ones parseIndicatorConfigs checks. APP_CONFIG_NEW gets a bare
     * IndicatorsConfig with no params or selection set.
     */
    public static Map<String, IndicatorsConfig> getDefaultConfigs() {
        Map<String, IndicatorsConfig> configs = new HashMap<>();
        configs.put("MA", createMaConfig());
        configs.put("EMA", createEmaConfig());
        configs.put("BOLL", createBollConfig());
        configs.put("SAR(APP)", createSarConfig());
        configs.put("MACD", createMacdConfig());
        configs.put("KDJ", createKdjConfig());
        configs.put("RSI", createRsiConfig());
        configs.put("WR", createWrConfig());
        configs.put("OBV", createObvConfig());
        configs.put("ROC", createRocConfig());
        configs.put("CCI", createCciConfig());
        configs.put("StochRSI", createStochRsiConfig());
        configs.put("DMI", createDmiConfig());
        configs.put("TRIX", createTrixConfig());
        configs.put("APP_CONFIG_NEW", new IndicatorsConfig());
        return configs;
    }

    /**
     * KDJ keeps its params in the order 9, 3, 3.
     */
    private static IndicatorsConfig createKdjConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(9);
        params.add(3);
        params.add(3);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    /**
     * MA is the only factory that marks its config selected.
     */
    private static IndicatorsConfig createMaConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(5);
        params.add(10);
        params.add(30);
        params.add(60);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(true);
        return config;
    }

    /**
     * MACD keeps its params in the order 12, 26, 9.
     */
    private static IndicatorsConfig createMacdConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(12);
        params.add(26);
        params.add(9);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    /**
     * OBV uses a single period of 30; stored OBV entries get this default re-applied on parse.
     */
    private static IndicatorsConfig createObvConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(30);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    /**
     * ROC keeps its params in the order 12, 6; stored ROC entries get this default re-applied on
     * parse.
     */
    private static IndicatorsConfig createRocConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(12);
        params.add(6);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    private static IndicatorsConfig createRsiConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(6);
        params.add(12);
        params.add(24);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    /**
     * SAR takes no period list. Its two factors are stored as strings, with String.valueOf giving
     * "0.02" and "0.2", and no default or current params are set.
     */
    private static IndicatorsConfig createSarConfig() {
        IndicatorsConfig config = new IndicatorsConfig();
        config.setAccelerationFactor(String.valueOf(0.02));
        config.setMaxAccelerationFactor(String.valueOf(0.2));
        config.setSelected(false);
        return config;
    }

    /**
     * StochRSI holds four values, 14, 14, 3 and 3, which parseIndicatorConfigs re-applies as
     * defaults.
     */
    private static IndicatorsConfig createStochRsiConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(14);
        params.add(14);
        params.add(3);
        params.add(3);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    private static IndicatorsConfig createTrixConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(12);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    private static IndicatorsConfig createWrConfig() {
        List<Integer> params = new ArrayList<>();
        params.add(6);
        params.add(10);
        params.add(14);
        IndicatorsConfig config = new IndicatorsConfig();
        config.setDefaultCalcParams(params);
        config.setCalcParams(params);
        config.setSelected(false);
        return config;
    }

    /**
     * Always returns ten rows. Row i is enabled and carries the i-th EMA period while i is below
     * the param count; otherwise it is disabled with an empty value. With 6, 12 and 20, rows 0 to
     * 2 hold those periods and rows 3 to 9 are blank, each colored by ColorPalette.getColor(i).
     */
    public static List<MAIndicator> getEmaIndicators() {
        List<MAIndicator> indicators = new ArrayList<>();
        List<Integer> params = getEmaParams();
        int i = 0;
        while (i < 10) {
            boolean enabled;
            String value = i < params.size() ? String.valueOf(params.get(i)) : "";
            if (i < params.size()) {
                enabled = true;
            } else {
                enabled = false;
            }
            indicators.add(new MAIndicator(enabled, value, "normal", ColorPalette.getColor(i)));
            i++;
        }
        return indicators;
    }

    /**
     * Uses the same ten-row layout as getEmaIndicators with the MA periods: rows 0 to 3 hold 5,
     * 10, 30 and 60, and rows 4 to 9 are disabled blanks.
     */
    public static List<MAIndicator> getMaIndicators() {
        List<MAIndicator> indicators = new ArrayList<>();
        List<Integer> params = getMaParams();
        for (int i = 0; i < 10; i++) {
            String value = "";
            boolean enabled = false;
            if (i < params.size()) {
                value = String.valueOf(params.get(i));
                enabled = true;
            }
            indicators.add(new MAIndicator(enabled, value, "normal", ColorPalette.getColor(i)));
        }
        return indicators;
    }

    /**
     * A null list, or one whose size is not three, is replaced by 6, 12 and 24; for example, [7,
     * 14] yields rows 6, 12 and 24. The result therefore always has three enabled rows, colored by
     * position through getMappedColor.
     */
    public static List<MAIndicator> toRsiIndicators(@Nullable List<Integer> params) {
        List<MAIndicator> indicators = new ArrayList<>();
        if (params == null || params.size() != 3) {
            params = getRsiParams();
        }
        for (int i = 0; i < params.size(); i++) {
            boolean enabled = true;
            int colorIndex = i;
            Integer value = params.get(i);
            indicators.add(new MAIndicator(enabled, String.valueOf(value), "normal", ColorPalette.getMappedColor(colorIndex)));
        }
        return indicators;
    }

    /**
     * Follows the same three-row rule as toRsiIndicators; a null or wrong-sized list falls back to
     * 6, 10 and 14.
     */
    public static List<MAIndicator> toWrIndicators(@Nullable List<Integer> params) {
        List<MAIndicator> indicators = new ArrayList<>();
        if (params == null || params.size() != 3) {
            params = getWrParams();
        }
        for (int i = 0; i < params.size(); i++) {
            boolean enabled = true;
            int colorIndex = i;
            Integer num = params.get(i);
            indicators.add(new MAIndicator(enabled, String.valueOf(num), "normal", ColorPalette.getMappedColor(colorIndex)));
        }
        return indicators;
    }

    /**
     * The text read from the file goes straight to the parser, so the same null rules apply here.
     */
    public static Map<String, IndicatorsConfig> loadIndicatorConfigs() {
        return parseIndicatorConfigs(TextFileUtils.readFile(getConfigFilePath()));
    }

    public static Map<String, IndicatorsConfig> parseIndicatorConfigs(String jsonStr) {
        Map<String, IndicatorsConfig> result;
        Type type = new TypeToken<Map<String, IndicatorsConfig>>() {
        }.getType();
        try {
            // Gson returns null for null or empty text, so such input yields null rather than an
            // empty map. Malformed JSON throws and is caught below, which also gives null.
            result = (Map) new Gson().fromJson(jsonStr, type);
            if (result != null) {
                // Default params of these indicators always come from the built-in defaults
                for (Map.Entry<String, IndicatorsConfig> entry : result.entrySet()) {
                    String key = entry.getKey();
                    IndicatorsConfig cfg = entry.getValue();
                    // Only the default params are overwritten; the stored calcParams keep the
                    // user's values, so a changed built-in default also reaches files saved
                    // earlier.
                    if ("OBV".equals(key)) {
                        cfg.setDefaultCalcParams(createObvConfig().getDefaultCalcParams());
                    }
                    if ("ROC".equals(key)) {
                        cfg.setDefaultCalcParams(createRocConfig().getDefaultCalcParams());
                    }
                    if ("CCI".equals(key)) {
                        cfg.setDefaultCalcParams(createCciConfig().getDefaultCalcParams());
                    }
                    if ("StochRSI".equals(key)) {
                        cfg.setDefaultCalcParams(createStochRsiConfig().getDefaultCalcParams());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Callers must null-check the result, because every parse failure ends here.
            return null;
        }
        return result;
    }
}
