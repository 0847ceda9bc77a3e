/*
 * Holds two server lists and converts each into a JSONArray, keeping list order.
 */
package com.ixlatix.appconfig.data;

import androidx.annotation.Keep;

import java.util.List;

import org.json.JSONArray;

@Keep
public class GeetestDomainDto {
    public List<String> apiServers;
    public List<String> staticServers;

    public JSONArray buildApiServers() {
        // A null or empty list yields null rather than an empty array, so callers must handle
        // null.
        if (apiServers == null || apiServers.isEmpty()) return null;
        JSONArray jsonArray = new JSONArray();
        for (String apiServer : apiServers) {
            jsonArray.put(apiServer);
        }
        return jsonArray;
    }

    public JSONArray buildStaticServers() {
        if (staticServers == null || staticServers.isEmpty()) return null;
        JSONArray jsonArray = new JSONArray();
        for (String staticServer : staticServers) {
            jsonArray.put(staticServer);
        }
        return jsonArray;
    }
}
