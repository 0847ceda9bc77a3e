/* Stand-in for the Flutter engine (io.flutter, not served by the registry): no Dart side runs; the app's bridges register here and the host hands method calls to them. */
package io.flutter.plugin.common;

/** Where channels register their native handlers, by channel name. */
public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void setMessageHandler(String channel, BasicMessageChannel.MessageHandler<Object> handler);
}
