/*
 * Default handler that claims no scan; subclasses override handleScan.
 */
package app.scan;

/**
 * 扫码处理器基类
 */
public class ScanActionHandler implements ScanHandler {

  @Override
  public boolean handleScan(String content, String scanType) {
    // 子类重写此方法来处理特定类型的扫码
    return false;
  }
}
