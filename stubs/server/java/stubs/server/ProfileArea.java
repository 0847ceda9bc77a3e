/*
 * Part of the exchange backend stand-in (see ExchangeServer): the user's preferences and profile
 * settings (language, time zone, number format, valuation currency, notification switches) and the
 * senior KYC paths.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class ProfileArea implements ExchangeServer.Area {
    private final ExchangeServer s;
    /** The valuation currencies, each with its rate to one US dollar (or USDT), from profile.json. */
    private final JsonArray currencies;

    ProfileArea(ExchangeServer s) {
        this.s = s;
        try (InputStreamReader in = new InputStreamReader(
                ProfileArea.class.getResourceAsStream("profile.json"), StandardCharsets.UTF_8)) {
            currencies = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("fiatCurrencies");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        if (path.startsWith("/code/sample-i18n/") || path.startsWith("/code-app/")) {
            return languageFile(path.substring(path.lastIndexOf('/') + 1));
        }
        switch (path) {
            case "/platform/asset/api/fiat/currencies": return fiatCurrencies();
            case "/platform/spot/market/currency/rate": return new ExchangeServer.Ok200(rates());
            case "/platform/spot/market/common/cny": return cnyPrices();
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

    private JsonObject fiatCurrencies() {
        JsonObject out = new JsonObject();
        out.add("items", currencies);
        return out;
    }

    /** One USDT in each valuation currency. */
    private JsonObject rates() {
        JsonObject out = new JsonObject();
        currencies.forEach(c -> out.add(c.getAsJsonObject().get("code").getAsString(), c.getAsJsonObject().get("rate")));
        return out;
    }

    /** Each coin's price in yuan: its last price in USDT (USDT itself 1) times the yuan's rate. */
    private JsonObject cnyPrices() {
        BigDecimal cny = rates().get("CNY").getAsBigDecimal();
        JsonObject out = new JsonObject();
        out.addProperty("USDT", cny.toPlainString());
        for (JsonElement e : s.market.getAsJsonArray("symbols")) {
            JsonObject symbol = e.getAsJsonObject();
            if ("USDT".equals(symbol.get("m").getAsString())) {
                out.addProperty(symbol.get("vn").getAsString(), s.lastPrice(ExchangeServer.symbolName(symbol)).multiply(cny).toPlainString());
            }
        }
        return out;
    }
}
