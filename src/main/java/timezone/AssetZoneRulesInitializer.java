/*
 * Lets ThreeTenBP load its time-zone rules from a TZDB file packaged as an Android asset, using
 * the Context and asset name given at construction.
 */
package timezone;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

final class AssetZoneRulesInitializer extends ZoneRulesInitializer {

    private final Context context;
    private final String assetName;

    AssetZoneRulesInitializer(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    /**
     * Reads the whole rules file through TzdbZoneRulesProvider, closes the asset stream and only
     * then registers the provider.
     */
    @Override
    protected void initializeProviders() {
        TzdbZoneRulesProvider provider;
        InputStream is = null;
        try {
            AssetManager assets = context.getAssets();
            is = assets.open(assetName);
            provider = new TzdbZoneRulesProvider(is);
        } catch (IOException ex) {
            // A missing or unreadable asset becomes an IllegalStateException naming the asset, and
            // no provider is registered.
            throw new IllegalStateException(assetName + " missing from assets", ex);
        } finally {
            if (is != null) {
                try {
                    // Failures while closing are ignored, since the rules are already loaded into
                    // the provider.
                    is.close();
                } catch (IOException e) {}
            }
        }
        ZoneRulesProvider.registerProvider(provider);
    }
}
