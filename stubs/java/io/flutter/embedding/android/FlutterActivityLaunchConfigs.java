/* Stand-in for the Flutter engine (io.flutter, not served by the registry): no Dart side runs; the app's bridges register here and the host hands method calls to them. */
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {
    private FlutterActivityLaunchConfigs() {
    }

    public enum BackgroundMode {
        opaque, transparent
    }
}
