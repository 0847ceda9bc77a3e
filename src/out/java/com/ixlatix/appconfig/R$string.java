/*
 * Holds the integer identifiers for string resources, one constant per string name, for Android
 * calls that take a string resource ID. Like the layout identifiers, these are plain static final
 * ints with no logic. They all share the upper bits 0x7f14, while the layout values use 0x7f0e, so
 * no string identifier here equals a layout identifier.
 */
package com.ixlatix.appconfig;

public final class R$string {
  /**
   * The values go up by one from 0x7f140004 to 0x7f14001e. Each name maps to exactly one value,
   * and the code relies on that value when it loads a string.
   */
  public static final int abc_action_bar_home_description = 0x7f140004;
  public static final int abc_action_bar_up_description = 0x7f140005;
  public static final int abc_action_menu_overflow_description = 0x7f140006;
  public static final int abc_action_mode_done = 0x7f140007;
  public static final int abc_activity_chooser_view_see_all = 0x7f140008;
  public static final int abc_activitychooserview_choose_application = 0x7f140009;
  public static final int abc_capital_off = 0x7f14000a;
  public static final int abc_capital_on = 0x7f14000b;
  public static final int abc_menu_alt_shortcut_label = 0x7f14000c;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f14000d;
  public static final int abc_menu_delete_shortcut_label = 0x7f14000e;
  public static final int abc_menu_enter_shortcut_label = 0x7f14000f;
  public static final int abc_menu_function_shortcut_label = 0x7f140010;
  public static final int abc_menu_meta_shortcut_label = 0x7f140011;
  public static final int abc_menu_shift_shortcut_label = 0x7f140012;
  public static final int abc_menu_space_shortcut_label = 0x7f140013;
  public static final int abc_menu_sym_shortcut_label = 0x7f140014;
  public static final int abc_prepend_shortcut_label = 0x7f140015;
  public static final int abc_search_hint = 0x7f140016;
  public static final int abc_searchview_description_clear = 0x7f140017;
  public static final int abc_searchview_description_query = 0x7f140018;
  public static final int abc_searchview_description_search = 0x7f140019;
  public static final int abc_searchview_description_submit = 0x7f14001a;
  public static final int abc_searchview_description_voice = 0x7f14001b;
  public static final int abc_shareactionprovider_share_with = 0x7f14001c;
  public static final int abc_shareactionprovider_share_with_application = 0x7f14001d;
  public static final int abc_toolbar_collapse_description = 0x7f14001e;
  /**
   * These last two values jump to 0x7f1419e5 and 0x7f141a02, leaving large gaps after 0x7f14001e.
   * A caller must reference each constant by name and never assume the identifiers form a dense
   * range.
   */
  public static final int search_menu_title = 0x7f1419e5;
  public static final int status_bar_notification_info_overflow = 0x7f141a02;

  /**
   * The private constructor prevents instances, so the class serves only as a holder for these
   * static identifiers.
   */
  private R$string() {}
}
