/*
 * A Handler that holds its listener only weakly, so queued messages don't keep the listener alive.
 * Messages that arrive after the listener has been collected are silently dropped.
 */
package app.webcache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
  private final WeakReference<MessageListener> callbackRef;

  public WeakHandler(Looper looper, MessageListener cb) {
    super(looper);
    callbackRef = new WeakReference<>(cb);
  }

  @Override
  public void handleMessage(@NonNull Message msg) {
    MessageListener cb = callbackRef.get();
    if (cb != null) {
      cb.handleMessage(msg);
    }
  }

  public interface MessageListener {
    void handleMessage(Message msg);
  }
}
