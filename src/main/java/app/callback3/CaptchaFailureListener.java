/*
 * Adapts the captcha client's failure callback: it logs the raw description, reads its "code"
 * field and passes both to the subclass through onCaptchaFailed.
 */
package app.callback3;

import com.geetest.captcha.GTCaptcha4Client;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CaptchaFailureListener implements GTCaptcha4Client.OnFailureListener {
    @Override
    public void onFailure(String descJSONString) {
        app.log.AppLog.tag("CaptchaResult").log("onFailure:"+descJSONString);
        JSONObject jsonObject;
        String code="";
        try{
            jsonObject = new JSONObject(descJSONString);
            code = jsonObject.optString("code");
        }catch (JSONException e) {
            e.printStackTrace();
        }
        onCaptchaFailed(code,descJSONString);
    }
    public abstract void onCaptchaFailed(String code, String descJSONString);
}
