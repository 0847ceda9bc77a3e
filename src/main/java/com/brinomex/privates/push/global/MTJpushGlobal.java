/*
 * Resolves the language string for the user, taking the stored LocaleSettings value first.
 */
package com.brinomex.privates.push.global;

import android.content.Context;
import android.text.TextUtils;

import com.brinomex.privates.common.utils.DeviceUtil;
import com.brinomex.privates.common.LocaleSettings;

public class MTJpushGlobal {
  /**
   * 获取语言地域信息
   * @param context
   * @return 地域信息
   */
  public static String getUserLanguage(Context context) {
    String language = LocaleSettings.getLanguage(context);
    // Falls back to the device language when the stored value is null or empty.
    if (TextUtils.isEmpty(language)) {
      language = DeviceUtil.getLanguage(context);
    }
    return language;
  }
}
