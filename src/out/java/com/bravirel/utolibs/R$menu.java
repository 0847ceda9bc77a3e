/*
 * Holds int constants for four menu names, in ascending value order from 2131755008 to 2131755029.
 */
package com.bravirel.utolibs;

public final class R$menu {
  public static final int menu_close = 2131755008;

  public static final int menu_design_preview = 2131755009;

  public static final int menu_home = 2131755014;

  public static final int ucrop_menu_activity = 2131755029;

  private R$menu() {
  }
}
