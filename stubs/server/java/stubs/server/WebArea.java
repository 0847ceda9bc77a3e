/*
 * Part of the exchange backend stand-in (see ExchangeServer): web page and share paths.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;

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
            case "/h5/bridge": return file("bridge.html", "text/html; charset=utf-8");
            // Share posters: no background media or default posters are configured here, so the
            // poster keeps its "default" page, whose background the file download serves; the
            // profit share needs a session.
            case "/platform/profit_share/v3": {
                s.user(request);
                JsonObject share = new JsonObject();
                share.addProperty("id", 1);
                share.add("contents", new JsonArray());
                share.add("backgroundMedia", new JsonArray());
                return share;
            }
            case "/platform/profit_share/default_v3": {
                JsonObject sync = new JsonObject();
                sync.addProperty("lastSyncTime", System.currentTimeMillis());
                sync.add("list", new JsonArray());
                return sync;
            }
            default:
                // The stand-in stores no uploaded files: every key (a poster background, a coin
                // icon) downloads its one placeholder image.
                if (path.startsWith("/platform/file/download/")) {
                    return file("poster.png", "image/png");
                }
                return ExchangeServer.UNSERVED;
        }
    }

    /** A file of the stand-in's resources (a page, an image), answered as it is (not in the code/msg/data wrapper). */
    private static MockResponse file(String name, String type) {
        try (InputStream in = WebArea.class.getResourceAsStream(name)) {
            return new MockResponse().setHeader("Content-Type", type).setBody(new okio.Buffer().write(in.readAllBytes()));
        } catch (IOException e) {
            throw new ExchangeServer.Failure(404, name + ": " + e.getMessage());
        }
    }
}
