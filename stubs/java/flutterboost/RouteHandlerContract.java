/* Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by the registry): a plain host for the app's bridges and routes; no Dart side runs. */
package flutterboost;

/** The app's side of routing: opening a Flutter page, and a native page that Flutter asks for. */
public interface RouteHandlerContract {
    void pushRoute(RouteOptions options);

    void handleNativeRoute(RouteOptions options);
}
