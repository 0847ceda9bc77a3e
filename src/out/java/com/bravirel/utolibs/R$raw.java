/*
 * Holds six int constants for raw names, ascending from 2131951616; the five main_tab_ entries run
 * consecutively from 2131951636 to 2131951640.
 */
package com.bravirel.utolibs;

public final class R$raw {
  public static final int beep = 2131951616;

  public static final int main_tab_assets = 2131951636;

  public static final int main_tab_futures = 2131951637;

  public static final int main_tab_home = 2131951638;

  public static final int main_tab_market = 2131951639;

  public static final int main_tab_trade = 2131951640;

  private R$raw() {
  }
}
