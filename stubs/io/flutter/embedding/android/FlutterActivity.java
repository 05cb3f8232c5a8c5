// A stand-in for Flutter's FlutterActivity (io.flutter:flutter_embedding, not served by any registry): a plain
// Activity. The Flutter engine is not rebuilt, so an activity built on it starts and shows nothing.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
