/*
 * Read by CertificatePinning to decide whether to pin and which pins to add.
 */
package app.factory2;

import com.ixlatix.appconfig.data.DomainPinModel;

import java.util.List;

/**
 * HTTPS 证书固定的开关与域名配置来源。
 */
public interface PinSettings {
    boolean isEnabled();

    List<DomainPinModel> getDomainPins();
}
