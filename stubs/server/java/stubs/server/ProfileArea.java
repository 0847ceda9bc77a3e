/*
 * Part of the exchange backend stand-in (see ExchangeServer): the user's preferences and profile
 * settings (language, time zone, number format, valuation currency, notification switches) and the
 * senior KYC paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class ProfileArea implements ExchangeServer.Area {
    private final ExchangeServer s;

    ProfileArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        if (path.startsWith("/code/sample-i18n/") || path.startsWith("/code-app/")) {
            return languageFile(path.substring(path.lastIndexOf('/') + 1));
        }
        switch (path) {
            default:
                return ExchangeServer.UNSERVED;
        }
    }

    /**
     * A language's text file (its key to text map). The stand-in holds no translations: the file
     * names only its language, so the app's texts keep showing their keys in every language.
     */
    private static MockResponse languageFile(String name) {
        JsonObject file = new JsonObject();
        file.addProperty("language", name.replace(".json", ""));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(file.toString());
    }
}
