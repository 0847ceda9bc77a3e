/* Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by the registry): a plain host for the app's bridges and routes; no Dart side runs. */
package com.idlefish.flutterboost.containers;

import android.app.Activity;

/** A screen that hosts a Flutter page. */
public interface FlutterViewContainer {
    Activity getContextActivity();
}
