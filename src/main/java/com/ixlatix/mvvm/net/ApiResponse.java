/*
 * Holds a decoded server reply: payload, status code and message text, which Gson can fill from
 * either a msg key or a message key. Success means a code of 200 or 0. The default of -1 makes a
 * reply without a code count as a failure.
 */
package com.ixlatix.mvvm.net;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ixlatix.utilslib.StringUtils;

public class ApiResponse<T> {

  @SerializedName("msg")
  protected String message;

  @SerializedName("data")
  protected T data;

  public T getData() {
    return data;
  }

  @SerializedName("code")
  protected int code = -1;


  @SerializedName("message")
  protected String messageText = "";

  private String error;

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return StringUtils.isNullOrEmptyString(messageText) ? message : messageText;
  }

  public String getMessageOrDefault(String defaultMsg) {
    // Returns messageText if it is non-empty, else msg if that is non-empty, else defaultMsg. For
    // example, messageText "" with msg null gives defaultMsg.
    return StringUtils.isNullOrEmptyString(messageText) && StringUtils.isNullOrEmptyString(message) ? defaultMsg : StringUtils.isNullOrEmptyString(messageText) ? message : messageText;
  }

  public String getError() {
    return error;
  }

  public boolean isSuccess() {
    return code == 200 || code == 0;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setMessageText(String messageText) {
    this.messageText = messageText;
  }
  
  @NonNull
  @Override
  public String toString() {
    return "ApiResponse{" + "message='" + messageText + '\'' + ", data=" + data + ", code=" + code + '}';
  }
}
