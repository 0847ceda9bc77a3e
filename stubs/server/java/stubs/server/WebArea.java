/*
 * Part of the exchange backend stand-in (see ExchangeServer): web page and share paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class WebArea implements ExchangeServer.Area {
    private final ExchangeServer s;

    WebArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            // The page for the runs: it calls the app's JS bridge as a page of the site does.
            case "/h5/bridge": return page("bridge.html");
            default: return ExchangeServer.UNSERVED;
        }
    }

    /** A page of the stand-in's resources, answered as it is (not in the code/msg/data wrapper). */
    private static MockResponse page(String name) {
        try (InputStream in = WebArea.class.getResourceAsStream(name)) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ExchangeServer.Failure(404, name + ": " + e.getMessage());
        }
    }
}
