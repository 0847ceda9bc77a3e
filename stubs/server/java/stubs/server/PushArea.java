/*
 * Part of the exchange backend stand-in (see ExchangeServer): push device binding paths.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

public class PushArea implements ExchangeServer.Area {
    private final ExchangeServer s;
    /** The push registration ids bound to each account. */
    private final Map<ExchangeServer.Account, Set<String>> devices = new HashMap<>();

    PushArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            case "/ucenter/api/bind_device":
            case "/user/device":
                return bind(s.user(request), ExchangeServer.str(p, "pushId"));
            // The app unbinds as it logs out, and its token may be gone by then: the device is
            // unbound from every account.
            case "/ucenter/api/unbind_device":
                devices.values().forEach(ids -> ids.remove(ExchangeServer.str(p, "pushId")));
                System.out.println("[exchange stand-in] push id " + ExchangeServer.str(p, "pushId") + " unbound");
                return "";
            default: return ExchangeServer.UNSERVED;
        }
    }

    private Object bind(ExchangeServer.Account a, String pushId) {
        if (pushId == null) {
            throw new ExchangeServer.Failure(3, "Push id required");
        }
        devices.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(pushId);
        System.out.println("[exchange stand-in] push id " + pushId + " bound to " + a.account);
        return "";
    }

    /** The push ids bound to the account, for the runs. */
    public static Set<String> devices(ExchangeServer server, String account) {
        synchronized (server) {
            for (ExchangeServer.Area area : server.areas) {
                if (area instanceof PushArea) {
                    return new LinkedHashSet<>(((PushArea) area).devices.getOrDefault(server.accounts.get(account), Set.of()));
                }
            }
            return Set.of();
        }
    }
}
