/*
 * Implemented by scanning screens; ScanResultDialogs calls restartScan when the user chooses
 * retry.
 */
package app.scan;

public interface ScanView {

  void showError(int code, String msg);

  void restartScan();
}
