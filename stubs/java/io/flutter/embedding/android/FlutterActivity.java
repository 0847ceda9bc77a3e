/* Stand-in for the Flutter engine (io.flutter, not served by the registry): no Dart side runs; the app's bridges register here and the host hands method calls to them. */
package io.flutter.embedding.android;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that would show Flutter content; with no Dart side it shows nothing of its own. */
public class FlutterActivity extends AppCompatActivity {
}
