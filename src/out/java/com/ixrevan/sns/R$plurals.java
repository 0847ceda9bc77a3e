/*
 * Holds one public static final int constant in an uninstantiable class.
 */
package com.ixrevan.sns;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131886082;

  private R$plurals() {}
}
