/*
 * Returns a login-type scan to the calling activity. For the "scanLogin" type, the content goes
 * into a result intent and the activity finishes with result code 200. Any other type falls
 * through to the base handler, which declines it.
 */
package app.scan;

import android.app.Activity;
import android.content.Intent;

public class ActivityScanHandler extends ScanActionHandler {
  private Activity activity;

  public ActivityScanHandler(Activity activity) {
    this.activity = activity;
  }

  private void returnScanResult(String content) {
    Intent intent = new Intent();
    intent.putExtra("com.ixlatix.mvp.ui.activity.account.EXTRA_SCAN_RESULT", content);
    activity.setResult(200, intent);
    activity.finish();
  }

  @Override
  public boolean handleScan(String content, String scanType) {
    if ("scanLogin".equals(scanType)) {
      returnScanResult(content);
      return true;
    }
    return super.handleScan(content, scanType);
  }
}
