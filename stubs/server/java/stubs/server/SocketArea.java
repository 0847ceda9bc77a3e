/*
 * Part of the exchange backend stand-in (see ExchangeServer): the websocket protocol of its two
 * channels. Spot (/ws) takes {"method":"SUBSCRIPTION"|"UNSUBSCRIPTION","params":[topic, ...]}; the
 * contract channel (/edge) takes {"method":"login"|"sub.X"|"unsub.X","params":{...}} and pushes
 * "push.X" (its answers "rs.X"). Both answer {"method":"PING"} with {"msg":"PONG"}. Every push
 * carries c (channel), t (time), s (symbol) and d (data), the keys the app's reader renames.
 * A subscription gets the topic's current state; a price change from the console, and the
 * stand-in's orders and fills, are pushed to whoever subscribed.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.WebSocket;

class SocketArea {
    private final ExchangeServer s;
    /** How many of each spot symbol's fills its topic has sent. */
    private final Map<String, Integer> dealsSent = new HashMap<>();

    SocketArea(ExchangeServer s) {
        this.s = s;
    }

    void onMessage(ExchangeServer.Channel channel, WebSocket socket, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String method = message.has("method") ? message.get("method").getAsString() : "";
        JsonElement params = message.has("params") ? message.get("params") : new JsonArray();
        if (method.equalsIgnoreCase("PING")) {
            socket.send("{\"msg\":\"PONG\"}");
        } else if (params.isJsonArray()) {
            for (JsonElement e : params.getAsJsonArray()) {
                String topic = e.getAsString();
                if (method.equals("UNSUBSCRIPTION")) {
                    channel.topics.remove(topic);
                } else if (method.equals("SUBSCRIPTION")) {
                    channel.topics.add(topic);
                    JsonObject ack = new JsonObject();
                    ack.addProperty("code", 0);
                    ack.addProperty("msg", topic);
                    socket.send(ack.toString());
                    spotSnapshot(socket, topic);
                }
            }
        } else {
            contract(channel, socket, method, params.isJsonObject() ? params.getAsJsonObject() : new JsonObject());
        }
    }

    private void contract(ExchangeServer.Channel channel, WebSocket socket, String method, JsonObject params) {
        String symbol = ExchangeServer.str(params, "symbol");
        if (method.equals("login")) {
            synchronized (s) {
                channel.account = s.sessions.get(ExchangeServer.str(params, "token"));
            }
            socket.send(ExchangeServer.message("rs.login", null, new com.google.gson.JsonPrimitive(channel.account != null ? "success" : "failed")));
        } else if (method.startsWith("sub.")) {
            String topic = "push." + method.substring(4);
            channel.topics.add(symbol == null ? topic : topic + "@" + symbol);
            socket.send(ExchangeServer.message("rs." + method, symbol, new com.google.gson.JsonPrimitive("success")));
            contractSnapshot(socket, topic, symbol, ExchangeServer.str(params, "step"));
        } else if (method.startsWith("unsub.")) {
            String topic = "push." + method.substring(6);
            channel.topics.remove(symbol == null ? topic : topic + "@" + symbol);
        }
    }

    /** The current state of a spot topic, sent once on subscription. */
    private void spotSnapshot(WebSocket socket, String topic) {
        String[] parts = topic.split("@");
        synchronized (s) {
            if (topic.startsWith("spot@public.kline@") && parts.length == 4 && s.market.getAsJsonObject("klines").has(parts[2])) {
                JsonArray candles = s.candles(parts[2], parts[3], null, null, false);
                socket.send(ExchangeServer.message(topic, parts[2], candles.get(candles.size() - 1)));
            } else if (topic.startsWith("spot@public.miniTickers@")) {
                socket.send(ExchangeServer.message(topic, null, miniTickers()));
            } else if (topic.startsWith("spot@public.miniTicker@") && parts.length >= 3 && s.market.getAsJsonObject("klines").has(parts[2])) {
                socket.send(ExchangeServer.message(topic, parts[2], miniTicker(parts[2])));
            } else if (topic.startsWith("spot@public.symbol@") && parts.length == 3 && s.market.getAsJsonObject("klines").has(parts[2])) {
                socket.send(ExchangeServer.message(topic, parts[2], book(parts[2], false)));
            }
        }
    }

    /** The current state of a contract topic for its symbol, sent once on subscription. */
    private void contractSnapshot(WebSocket socket, String topic, String symbol, String step) {
        synchronized (s) {
            JsonObject ticker = contractTicker(symbol);
            if (ticker == null) {
                return;
            }
            if (topic.equals("push.ticker")) {
                socket.send(ExchangeServer.message(topic, symbol, ticker));
            } else if (topic.equals("push.fair.price")) {
                JsonObject fair = new JsonObject();
                fair.addProperty("symbol", symbol);
                fair.add("price", ticker.get("fairPrice"));
                socket.send(ExchangeServer.message(topic, symbol, fair));
            } else if (topic.equals("push.depth.step")) {
                socket.send(ExchangeServer.message(topic, symbol, s.futures.depthStep(symbol, step)));
            }
        }
    }

    private JsonObject contractTicker(String symbol) {
        for (JsonElement e : s.contractTickers()) {
            if (e.getAsJsonObject().get("symbol").getAsString().equals(symbol)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A spot ticker in the mini-ticker keys (WsMiniTicker). */
    private JsonObject miniTicker(String symbol) {
        for (JsonElement e : s.market.getAsJsonArray("symbols")) {
            if (ExchangeServer.symbolName(e.getAsJsonObject()).equals(symbol)) {
                JsonObject t = s.ticker(e.getAsJsonObject());
                JsonObject mini = new JsonObject();
                mini.addProperty("symbol", symbol);
                mini.add("price", t.get("closePrice"));
                mini.add("rate", t.get("rate"));
                mini.add("vol", t.get("quantity"));
                mini.add("amount", t.get("amt"));
                mini.add("high", t.get("highPrice"));
                mini.add("low", t.get("lowPrice"));
                return mini;
            }
        }
        return null;
    }

    private JsonArray miniTickers() {
        JsonArray out = new JsonArray();
        s.market.getAsJsonArray("symbols").forEach(e -> out.add(miniTicker(ExchangeServer.symbolName(e.getAsJsonObject()))));
        return out;
    }

    /**
     * The symbol's order book (asks, bids) and, with newDeals, the fills made since the topic last
     * sent its deals, oldest first, as the symbol topic sends them; a subscription gets no deals,
     * since the app loads those over REST and takes each socket deal as a new one.
     */
    private JsonObject book(String symbol, boolean newDeals) {
        JsonObject data = s.depth(symbol).getAsJsonObject("data").deepCopy();
        JsonArray deals = new JsonArray();
        if (newDeals) {
            JsonArray trades = s.spot.trades(symbol);
            for (int i = trades.size() - dealsSent.getOrDefault(symbol, 0) - 1; i >= 0; i--) {
                deals.add(trades.get(i));
            }
            dealsSent.put(symbol, trades.size());
        }
        data.add("deals", deals);
        return data;
    }

    /** Sends a public topic's state to every channel that subscribed to it. */
    void publish(String topic, String symbol, JsonElement data) {
        s.sockets.forEach((socket, channel) -> {
            if (channel.topics.contains(topic)) {
                socket.send(ExchangeServer.message(topic, symbol, data));
            }
        });
    }

    /** A personal push (push.personal.*): every contract channel logged in as the account gets it, unasked. */
    void personal(ExchangeServer.Account a, String topic, JsonElement data) {
        s.sockets.forEach((socket, channel) -> {
            if (channel.account == a) {
                socket.send(ExchangeServer.message(topic, null, data));
            }
        });
    }

    /** The symbol's order book or deals changed: its symbol topic gets the book and the new fills. */
    void bookChanged(String symbol) {
        publish("spot@public.symbol@" + symbol, symbol, book(symbol, true));
    }

    /**
     * Sets the symbol's last price (its last candle's close, widening its high and low) and
     * pushes the tickers, the symbol's mini-ticker and candles, its contract's ticker and the contracts' tick list.
     */
    void setLastPrice(String symbol, BigDecimal price) {
        JsonArray rows = s.market.getAsJsonObject("klines").getAsJsonArray(symbol);
        if (rows == null) {
            throw new IllegalArgumentException("Unknown symbol " + symbol);
        }
        JsonArray last = rows.get(rows.size() - 1).getAsJsonArray();
        last.set(3, new com.google.gson.JsonPrimitive(price));
        last.set(1, new com.google.gson.JsonPrimitive(price.max(last.get(1).getAsBigDecimal())));
        last.set(2, new com.google.gson.JsonPrimitive(price.min(last.get(2).getAsBigDecimal())));
        s.sockets.forEach((socket, channel) -> {
            for (String topic : channel.topics) {
                String[] parts = topic.split("@");
                if (topic.startsWith("spot@public.miniTickers@")) {
                    socket.send(ExchangeServer.message(topic, null, miniTickers()));
                } else if (topic.startsWith("spot@public.miniTicker@" + symbol + "@")) {
                    socket.send(ExchangeServer.message(topic, symbol, miniTicker(symbol)));
                } else if (topic.startsWith("spot@public.kline@" + symbol + "@") && parts.length == 4) {
                    JsonArray candles = s.candles(symbol, parts[3], null, null, false);
                    socket.send(ExchangeServer.message(topic, symbol, candles.get(candles.size() - 1)));
                } else if (topic.equals("push.ticker@" + symbol)) {
                    socket.send(ExchangeServer.message("push.ticker", symbol, contractTicker(symbol)));
                } else if (topic.equals("push.tick.list")) {
                    socket.send(ExchangeServer.message(topic, null, s.contractTickers()));
                }
            }
        });
    }
}
