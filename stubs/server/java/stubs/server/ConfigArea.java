/*
 * Part of the exchange backend stand-in (see ExchangeServer): the app's config, A/B and Flutter-toggle paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.RecordedRequest;

class ConfigArea implements ExchangeServer.Area {
    private final ExchangeServer s;

    ConfigArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            default: return ExchangeServer.UNSERVED;
        }
    }
}
