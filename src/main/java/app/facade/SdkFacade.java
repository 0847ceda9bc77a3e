/*
 * Lazily created singleton whose methods each forward to WebSocketController.getInstance(),
 * covering init, start, stop, token extraction, listener reset and debug toggling.
 */
package app.facade;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.socket2.WebSocketController;

public class SdkFacade {

    private SdkFacade() {

    }

    public void stop() {
        WebSocketController.getInstance().release();
    }

    public static SdkFacade getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(Application application) {
        WebSocketController.getInstance().init(application);
    }

    public void start() {
        WebSocketController.getInstance().start();
    }

    /**
     * May return null, as the annotation states. Whatever extractData returns for the given value
     * is passed straight back.
     */
    @Nullable
    public String getToken(@NonNull String value) {
        return WebSocketController.getInstance().extractData(value);
    }

    public void clearSession() {
        WebSocketController.getInstance().resetListeners();
    }

    public void setDebugMode(boolean debug) {
        WebSocketController.getInstance().setEnabled(debug);
    }

    /**
     * Holder idiom: the JVM initializes this class, and so creates INSTANCE exactly once, on the
     * first getInstance call.
     */
    private static final class InstanceHolder {
        static final SdkFacade INSTANCE = new SdkFacade();
    }
}
