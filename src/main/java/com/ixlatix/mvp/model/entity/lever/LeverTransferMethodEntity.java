/*
 * Option entry for a pick list, shown through DisplayItem. title is the displayed field, and
 * getFormatText hands the entity to DisplayFormatKt.formatDisplay to produce the final text.
 */
package com.ixlatix.mvp.model.entity.lever;

import com.ixlatix.uicomponents.dialog.DisplayFormatKt;
import com.ixlatix.uicomponents.dialog.DisplayItem;

public class LeverTransferMethodEntity implements DisplayItem {

  private String method;
  private String title;

  public LeverTransferMethodEntity(String method, String title, boolean isCheck) {
    this.method = method;
    this.title = title;
    this.isCheck = isCheck;
  }

  /**
   * Has no initializer, so the value passed to the constructor stands until setCheck changes it.
   */
  private boolean isCheck;

  @Override public String getDisplayField() {
    return title;
  }

  @Override public String getFormatText() {
    return DisplayFormatKt.formatDisplay(this);
  }

  public String getMethod() {
    return method;
  }

  public String getTitle() {
    return title;
  }

  public boolean isCheck() {
    return isCheck;
  }

  public void setCheck(boolean check) {
    isCheck = check;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
