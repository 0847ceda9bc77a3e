package timezone;

import android.content.Context;

import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Loads the time-zone rules that the date and time classes use, once at start, so the first
 * date shown does not wait for them. The rules ship inside the threetenbp library.
 */
public final class TimeZoneInitializer {
    private TimeZoneInitializer() {
    }

    public static void init(Context context) {
        ZoneRulesProvider.getAvailableZoneIds();
    }
}
