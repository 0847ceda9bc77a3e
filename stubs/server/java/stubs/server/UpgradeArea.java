/*
 * Part of the exchange backend stand-in (see ExchangeServer): upgrade, maintenance, ping, failover and log-upload paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.RecordedRequest;

class UpgradeArea implements ExchangeServer.Area {
    private final ExchangeServer s;

    UpgradeArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            default: return ExchangeServer.UNSERVED;
        }
    }
}
