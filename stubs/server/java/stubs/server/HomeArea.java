/*
 * Part of the exchange backend stand-in (see ExchangeServer): home modules, markets, favourites, search and price-alert paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.RecordedRequest;

class HomeArea implements ExchangeServer.Area {
    private final ExchangeServer s;

    HomeArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            default: return ExchangeServer.UNSERVED;
        }
    }
}
