/*
 * Part of the exchange backend stand-in (see ExchangeServer): the app's config files and its Flutter
 * toggles (the A/B model), served as plain JSON files under /config/ from config.json beside
 * market.json. Each Flutter toggle is off where the app holds the native screens of that job.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class ConfigArea implements ExchangeServer.Area {
    private final ExchangeServer s;
    /** File name to its content. */
    private final JsonObject files;

    ConfigArea(ExchangeServer s) {
        this.s = s;
        try (InputStreamReader in = new InputStreamReader(
                ConfigArea.class.getResourceAsStream("config.json"), StandardCharsets.UTF_8)) {
            files = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        JsonElement file = path.startsWith("/config/") ? files.get(path.substring(8)) : null;
        if (file == null) {
            return ExchangeServer.UNSERVED;
        }
        System.out.println("[exchange stand-in] config " + path + ": " + file);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(file.toString());
    }
}
