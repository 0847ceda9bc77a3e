/*
 * Tells whether a deep-link host is one of two app hosts, ignoring case; null gives false.
 */
package app.deeplink;

public class HostValidator {

    public static boolean isAppHost(String host) {
        if (host == null) {
            return false;
        }
        return "app.exchange.example".equalsIgnoreCase(host) || "app.exchange-alt.example".equalsIgnoreCase(host);
    }
}
