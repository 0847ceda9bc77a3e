/* Stand-in for the Flutter engine (io.flutter, not served by the registry): no Dart side runs; the app's bridges register here and the host hands method calls to them. */
package io.flutter.plugin.common;

/** How a channel's messages cross to Dart; messages stay objects here, as no Dart side runs. */
public interface MessageCodec<T> {
}
