package defaults;

/**
 * Values a setting has before the user picks one.
 */
public final class SettingDefaults {
    private SettingDefaults() {
    }

    /** The contract trade view type read as open (0) when none is stored. */
    public static int defaultTradeViewType() {
        return 0;
    }
}
