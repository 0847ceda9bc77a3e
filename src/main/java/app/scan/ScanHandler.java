package app.scan;

/**
 * 扫码处理接口
 */
public interface ScanHandler {

  /**
   * 处理扫码结果
   *
   * @param content  二维码内容
   * @param scanType 扫码类型
   * @return true - 已处理, false - 未处理
   */
  boolean handleScan(String content, String scanType);
}
