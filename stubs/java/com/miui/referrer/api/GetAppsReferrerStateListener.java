/* Stand-in for Xiaomi's install-referrer client (com.miui.referrer, not served by the registry): AppsFlyer names this type in code that runs only when the client is present; the JVM's verifier loads it even so. */
package com.miui.referrer.api;

/** The type AppsFlyer's referrer callback implements; nothing calls it here. */
public interface GetAppsReferrerStateListener {
}
