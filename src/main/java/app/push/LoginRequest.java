/*
 * Sends a "login" request through the PushManager singleton with params holding the given token; a
 * JSON failure is printed and nothing is sent.
 */
package app.push;

import app.context2.PushManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest {
    public static void login(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("token", str);
            PushManager.getInstance().send("login", jSONObject);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }
}
