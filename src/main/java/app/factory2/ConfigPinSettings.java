/*
 * Reads both the switch and the domain pin list from AppConfigs' original config on each call, and
 * keeps no copy of its own.
 */
package app.factory2;

import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.appconfig.data.DomainPinModel;

import java.util.List;

public class ConfigPinSettings implements PinSettings {
    @Override
    public boolean isEnabled() {
        return AppConfigs.getOriginalConfig().isHttpsCertEnable();
    }

    @Override
    public List<DomainPinModel> getDomainPins() {
        return AppConfigs.getOriginalConfig().getHttpsCertDomain();
    }
}
