/* Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by the registry): a plain host for the app's bridges and routes; no Dart side runs. */
package com.idlefish.flutterboost;

/** Removes the event listener it was returned for. */
public interface ListenerRemover {
    void remove();
}
