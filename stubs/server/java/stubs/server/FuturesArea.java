/*
 * Part of the exchange backend stand-in (see ExchangeServer): futures positions, TP/SL, leverage, modes, close and history paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.RecordedRequest;

class FuturesArea implements ExchangeServer.Area {
    private final ExchangeServer s;

    FuturesArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            default: return ExchangeServer.UNSERVED;
        }
    }
}
