/*
 * Part of the exchange backend stand-in (see ExchangeServer): web page and share paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.RecordedRequest;

class WebArea implements ExchangeServer.Area {
    private final ExchangeServer s;

    WebArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            default: return ExchangeServer.UNSERVED;
        }
    }
}
