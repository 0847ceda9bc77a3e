/*
 * Part of the exchange backend stand-in (see ExchangeServer): the user's preferences and profile
 * settings (language, time zone, number format, valuation currency, notification switches) and the
 * senior KYC paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.RecordedRequest;

class ProfileArea implements ExchangeServer.Area {
    private final ExchangeServer s;

    ProfileArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            default:
                return ExchangeServer.UNSERVED;
        }
    }
}
