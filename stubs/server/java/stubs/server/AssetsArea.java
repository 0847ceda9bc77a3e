/*
 * Part of the exchange backend stand-in (see ExchangeServer): asset details, records, transfers, PnL analysis, earn and export paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.RecordedRequest;

class AssetsArea implements ExchangeServer.Area {
    private final ExchangeServer s;

    AssetsArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            default: return ExchangeServer.UNSERVED;
        }
    }
}
