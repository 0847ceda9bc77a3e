/*
 * Part of the exchange backend stand-in (see ExchangeServer): spot trading, order history, deals and K-line settings paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.RecordedRequest;

class SpotArea implements ExchangeServer.Area {
    private final ExchangeServer s;

    SpotArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            default: return ExchangeServer.UNSERVED;
        }
    }
}
