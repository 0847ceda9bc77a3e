/*
 * Part of the exchange backend stand-in (see ExchangeServer): the upgrade file and its package,
 * the maintenance check and the maintenance switch (set from the console), the config's domains
 * (the main port and the backup one) with the ping paths and the switch that closes either port,
 * and the device-info log jobs with their submissions.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

class UpgradeArea implements ExchangeServer.Area {
    /** The version the upgrade file offers: above the app's own (TextUtil.getVersionCode, 128000). */
    static final String VERSION = "128100";

    private final ExchangeServer s;
    /** "off", "on" (answers 500 "Maintenanceing") or "forbidden" (HTTP 403 with code 500). */
    String maintenance = "off";
    /** Device-info jobs waiting for each member, and the ones each member submitted. */
    final Map<String, List<String>> jobs = new HashMap<>();
    final Map<String, List<String>> submitted = new HashMap<>();

    UpgradeArea(ExchangeServer s) {
        this.s = s;
    }

    /** The answer every path gets while the stand-in is in maintenance, or null. */
    MockResponse closed(String path) {
        if (maintenance.equals("off") || path.equals("/api/maintain-check")) {
            return null;
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 500);
        body.addProperty("msg", "Maintenanceing");
        body.addProperty("url", s.url() + "/maintenance");
        return new MockResponse().setResponseCode(maintenance.equals("forbidden") ? 403 : 200)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            case "/config/AndroidUpgrade.json": return upgradeFile();
            case "/config/app-release.apk":
                return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                        .setBody(new Buffer().write(new byte[]{'P', 'K', 3, 4}));
            case "/config/OriginalConfigure.json": return domains();
            case "/api/maintain-check": return maintenanceCheck();
            case "/common/ping":
            case "/api/v1/contract/ping":
            case "/v1/contract/ping":
            // The futures module under a path of the main host (AppConfigs.getModuleUrlV2).
            case "/futures/v1/contract/ping": return "pong";
            // The device-info paths answer code 200 for success (BaseJson.isSuccess).
            case "/api/customer/monitor/device_info/job":
                return new ExchangeServer.Ok200(jobs.getOrDefault(ExchangeServer.str(p, "memberId"), new ArrayList<>()));
            case "/api/customer/monitor/device_info/submission": return new ExchangeServer.Ok200(submit(p));
            default: return ExchangeServer.UNSERVED;
        }
    }

    private MockResponse upgradeFile() {
        JsonObject release = new JsonObject();
        release.addProperty("path", s.url() + "/config/app-release.apk");
        release.addProperty("version", VERSION);
        release.addProperty("versionName", "1.28.1");
        release.addProperty("needPop", true);
        // 1: the dialog shows once per process.
        release.addProperty("upgradeStrategy", 1);
        JsonObject notes = new JsonObject();
        notes.addProperty("en", "Version " + VERSION);
        release.add("localMap", notes);
        JsonObject official = new JsonObject();
        official.addProperty("channelName", "official");
        official.addProperty("channelVersion", VERSION);
        JsonArray channels = new JsonArray();
        channels.add(official);
        release.add("verChannels", channels);
        JsonArray list = new JsonArray();
        list.add(release);
        JsonObject file = new JsonObject();
        file.add("release", list);
        file.add("beta", new JsonArray());
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(file.toString());
    }

    /** The original config: the main port is every country's base URL, and the backup port is listed after it. */
    private MockResponse domains() {
        JsonObject global = new JsonObject();
        global.addProperty("host", s.url());
        JsonObject backup = new JsonObject();
        backup.addProperty("host", s.backupUrl());
        backup.addProperty("enable", true);
        JsonArray backups = new JsonArray();
        backups.add(backup);
        JsonObject file = new JsonObject();
        file.add("globalHost", global);
        file.add("backupHosts", backups);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(file.toString());
    }

    /** Closes the port of the main or the backup URL ("off"), or opens it again on its number ("on"). */
    String domain(String[] words) {
        boolean main = words.length > 2 && words[2].equals(s.url());
        if (words.length < 3 || !main && !words[2].equals(s.backupUrl())) {
            return "domain off|on " + s.url() + "|" + s.backupUrl();
        }
        MockWebServer port = main ? s.server : s.backup;
        try {
            if (words[1].equals("off")) {
                // Its websockets go first: the port waits for the tasks of its open sockets.
                int number = port.getPort();
                s.sockets.keySet().stream().filter(w -> w.request().url().port() == number)
                        .forEach(w -> w.close(1001, "Going away"));
                port.shutdown();
            } else {
                MockWebServer again = new MockWebServer();
                s.listen(again, port.getPort());
                if (main) {
                    s.server = again;
                } else {
                    s.backup = again;
                }
            }
        } catch (IOException e) {
            return "domain " + words[2] + ": " + e.getMessage();
        }
        return "domain " + words[2] + " " + words[1];
    }

    private JsonObject maintenanceCheck() {
        JsonObject dto = new JsonObject();
        dto.addProperty("code", maintenance.equals("off") ? 0 : 500);
        dto.addProperty("message", maintenance.equals("off") ? "" : "Maintenanceing");
        dto.addProperty("announcement", maintenance.equals("off") ? "" : "Maintenance");
        JsonArray modules = new JsonArray();
        if (!maintenance.equals("off")) {
            for (String page : new String[]{"spot", "futures"}) {
                modules.add(page);
            }
        }
        dto.add("modules", modules);
        return dto;
    }

    /** Marks each job it names as received; its results say which ones were. */
    private JsonArray submit(JsonObject p) {
        List<String> done = submitted.computeIfAbsent(ExchangeServer.str(p, "memberId"), k -> new ArrayList<>());
        List<String> waiting = jobs.getOrDefault(ExchangeServer.str(p, "memberId"), new ArrayList<>());
        JsonArray results = new JsonArray();
        if (p.has("taskIds")) {
            p.getAsJsonArray("taskIds").forEach(id -> {
                JsonObject result = new JsonObject();
                result.addProperty("id", id.getAsString());
                boolean received = waiting.remove(id.getAsString());
                if (received) {
                    done.add(id.getAsString());
                }
                result.addProperty("result", received);
                results.add(result);
            });
        }
        System.out.println("[exchange stand-in] device info from " + ExchangeServer.str(p, "memberId") + ": " + p.get("deviceInfo"));
        return results;
    }
}
