/*
 * Passes messages from an H5 page to a Host callback object. initAllowedMethods adds six method
 * names to the inherited allowedMethods set, and handleCustomMessage turns each of those names
 * into one Host call. setHost has to be called before messages arrive. While host is null,
 * handleCustomMessage returns false without acting and openRoute does nothing. Names not matched
 * here go on to the JsBridge handling.
 */
package app.webjs;

import android.content.Context;
import android.net.Uri;

import com.ixlatix.app.webview.bean.JsMsg;

import org.json.JSONObject;

/**
 * 处理h5传过来的消息: 标题、返回键、标题栏和关闭按钮的显示、分享
 */
public class FuturesWebViewBridgeHandler extends JsBridge {

    /**
     * Receives every UI action. It stays null until setHost is called, and while it is null every
     * message reaching handleCustomMessage is dropped.
     */
    protected Host host;

    public FuturesWebViewBridgeHandler(Context context) {
        super(context);
    }

    public void setHost(Host host) {
        this.host = host;
    }


    public interface Host {

        void setTitle(String title);

        void setBackEnabled(boolean enabled);

        void openUrl(Uri uri);

        void setTitleBarVisible(boolean visible);

        void setCloseButtonVisible(boolean visible);

        void share();
    }

    @Override
    protected void initAllowedMethods() {
        // The super call runs first so that the parent's allowed names stay in the set and these
        // six are added to them.
        super.initAllowedMethods();
        allowedMethods.add("setTitle");
        allowedMethods.add("disableBack");
        allowedMethods.add("enableBack");
        allowedMethods.add("setTitleBarVisible");
        allowedMethods.add("setCloseButtonVisible");
        allowedMethods.add("share");
    }

    @Override
    protected void openRoute(Uri uri) {
        if (host != null) {
            host.openUrl(uri);
        }
    }

    @Override
    protected boolean handleCustomMessage(JsMsg jsMsg, JSONObject params) throws Exception {
        // Returning here also skips the default branch, so with no host even names the parent
        // would handle go unhandled.
        if(host == null) { return false; }
        switch (jsMsg.getMethod()) {
            case "disableBack":
                host.setBackEnabled(false);
                return false;
            case "enableBack":
                host.setBackEnabled(true);
                return false;
            case "setTitle":
                // The title is read from jsMsg's own params, not from the params argument. If
                // "title" is missing, optString gives an empty string, so the title is set to
                // empty rather than left as it was.
                JSONObject paramsData = jsMsg.getParams();
                if(paramsData == null) { return false; }
                String title = paramsData.optString("title");
                host.setTitle(title);
                return false;
            case "setCloseButtonVisible":
                // Params are not null-checked here. A null params object throws a
                // NullPointerException, which is caught below, so the host is not called and only
                // a stack trace is printed. A missing "visible" key reads as false and hides the
                // button.
                try {
                    JSONObject visisble =jsMsg.getParams();
                    boolean showCloseButton = visisble.optBoolean("visible");
                    host.setCloseButtonVisible(showCloseButton);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            case "setTitleBarVisible":
                try {
                    JSONObject titlebartVisisble =jsMsg.getParams();
                    // Same handling as the close-button case: null params are caught and skipped,
                    // and a missing key hides the title bar.
                    boolean showTitleButton = titlebartVisisble.optBoolean("visible");
                    host.setTitleBarVisible(showTitleButton);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            case "share":
                host.share();
                return false;
            default:
                // Only unknown names reach this branch, and it is the only path whose result can
                // differ from false. It passes the original params argument to JsBridge.
                return super.handleCustomMessage(jsMsg, params);
        }
    }
}
