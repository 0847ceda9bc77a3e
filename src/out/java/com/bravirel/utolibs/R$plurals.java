/*
 * Holds one int constant, mtrl_badge_content_description, in a class that cannot be instantiated.
 */
package com.bravirel.utolibs;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131886082;

  private R$plurals() {
  }
}
