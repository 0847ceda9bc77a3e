/*
 * Part of the exchange backend stand-in (see ExchangeServer): sign-up, login, second step, password reset, QR login and captcha paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.RecordedRequest;

class AccountArea implements ExchangeServer.Area {
    private final ExchangeServer s;

    AccountArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            default: return ExchangeServer.UNSERVED;
        }
    }
}
